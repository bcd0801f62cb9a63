package com.dornera.universaltoolbox.others.requestDao;

import lombok.Setter;

/**
 * 一键登录的请求体
 */
@Setter
public class OneKeyLoginDao {
    private String token;
}
