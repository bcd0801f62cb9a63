package login.bean;

import lombok.Setter;

/**
 * 意见反馈的请求体
 */
@Setter
public class FeedbackBody {
    private String local;
    private String content;
    private String email;
}
