/*
 * Prepay-id request result with error fields; localRetCode defaults to ERR_OTHER.
 */
package com.dornera.universaltoolbox.bean;

/**
 * @ClassName GetPrepayIdResult
 */
public class GetPrepayIdResult {
    private static final String TAG = "GetPrepayIdResult";

    public String prepayId;
    public int errCode;
    public String errMsg;
    public LocalRetCode localRetCode = LocalRetCode.ERR_OTHER;
}
