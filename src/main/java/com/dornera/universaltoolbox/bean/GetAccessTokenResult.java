/*
 * Access-token request result; localRetCode starts as ERR_OTHER until code records another
 * outcome.
 */
package com.dornera.universaltoolbox.bean;

/**
 * @ClassName GetAccessTokenResult
 */
public class GetAccessTokenResult {
    private static final String TAG = "GetAccessTokenResult";

    public String accessToken;
    public int expiresIn;
    public int errCode;
    public String errMsg;
    public LocalRetCode localRetCode = LocalRetCode.ERR_OTHER;
}
