/*
 * Sends a batch of ACM records as one request signed with the current STS credentials from
 * TokenManager. It returns true only when there is nothing to send or the response carries Code
 * "OK". It returns false when credentials are missing or the response does not parse.
 */
package com.pellalix.prd.sms.auth.logger;

import sdk.sms.auth.net.request.client.RequestClient;

import android.text.TextUtils;

import com.pellalix.prd.sms.auth.TokenManager;
import com.pellalix.prd.sms.auth.Tokens;
import com.pellalix.prd.sms.auth.net.UploadInfoRequest;
import com.pellalix.tools.logger.model.ACMRecord;
import com.pellalix.tools.logger.upload.ACMUpload;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportInfoUploader<T extends ACMRecord> implements ACMUpload<T> {

    public TokenManager tokenManager;

    /**
     * Throws unconditionally, so an uploader can only be made with a TokenManager.
     */
    public ReportInfoUploader() throws IllegalAccessException {
        throw new IllegalAccessException("Need TokenManager");
    }

    public ReportInfoUploader(TokenManager tokenManager){
        this.tokenManager = tokenManager;
    }

    @Override
    public boolean upload(List<T> records) {
        // An empty batch counts as a success without any request.
        if(records == null || records.isEmpty()){
            return true;
        }
        // getValidTokens checks only the STS token, so the access-key fields are checked here as
        // well.
        Tokens token = tokenManager.getValidTokens();
        if(token == null || (TextUtils.isEmpty(token.getStsToken()) ||
                TextUtils.isEmpty(token.getAccessKeyId()) || TextUtils.isEmpty(token.getAccessKeySecret()))){
            return false;
        }
        UploadInfoRequest uploadInfoRequest = new UploadInfoRequest();
        uploadInfoRequest.setStsToken(token.getStsToken());
        uploadInfoRequest.setAccessKeyId(token.getAccessKeyId());
        uploadInfoRequest.setAccessKeySecret(token.getAccessKeySecret());

        JSONArray jsonArray = new JSONArray();
        // Records whose content is not a JSON object are printed and skipped; the rest are still
        // sent.
        for(T t:records){
            try {
                jsonArray.put(new JSONObject(t.getContent()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        uploadInfoRequest.setUploadLogInfo(jsonArray.toString());

        // Synchronous call on the caller's thread; the body is the JSON array of record contents.
        String response = RequestClient.send(uploadInfoRequest);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A response with any other Code, or no Code, falls through to false.
            if("OK".equals(jsonObject.optString("Code"))){
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
