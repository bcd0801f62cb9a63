package login.bean;

import lombok.Setter;

/**
 * 短信验证的请求体
 */
@Setter
public class PhoneVerifyBody {
    private String phone;
    private String code;
    private String verifyToken;
}
