/*
 * Keeps one in-memory Tokens set, stores it encrypted through a cache handler, and replaces it by
 * calling a pluggable TokenUpdater. The constructor registers the cache handler and posts
 * loadTokens to the named core worker, so cached tokens arrive asynchronously. setTokenUpdater
 * posts a refresh to the same worker. getTokens returns the held tokens while every field is
 * present and more than 20 s from expiry; otherwise it calls the updater synchronously and
 * persists a valid result. getTokens, refreshTokensIfExpiring, loadTokens and clearTokens all
 * synchronize on the instance.
 */
package com.pellalix.prd.sms.auth;

import android.content.Context;
import android.text.TextUtils;

import com.pellalix.prd.sms.auth.utils.PackageUtils;
import com.pellalix.tools.cache.CacheHandler;
import com.pellalix.tools.cache.CacheManager;
import com.pellalix.tools.cache.SharedPreferenceTemplate;
import com.pellalix.tools.core.CryptUtil;
import com.pellalix.tools.core.ExecutorManager;
import com.pellalix.tools.core.Worker;
import com.pellalix.tools.jsoner.JSONUtils;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenManager {
    /**
     * Replaced as a whole by clear, getTokens and refresh, but loadTokens fills the existing
     * object in place.
     */
    public volatile Tokens tokens;

    public CacheManager cacheManager;
    public CacheHandler cacheHandler;

    // 工作线程
    public Worker worker = null;
    // 使用接口查询token
    public TokenUpdater tokenUpdater = null;

    public Context context;

    public String namespace;
    /**
     * Random per instance, so two managers never share a registration even with the same
     * namespace.
     */
    public String cacheKey = null; //缓存标志

    public TokenManager(Context context, String namespace, String coreWorkerName) {
        this.tokens = new Tokens();
        this.context = context.getApplicationContext();
        this.namespace = namespace;
        this.cacheManager = CacheManager.getInstance(this.context);

        //使用cacheKey直接保存缓存
        this.cacheKey = "SMS_AUTH.TokenManger_" + UUID.randomUUID().toString();
        // The registration key is random, while the template's arguments include the namespace.
        this.cacheHandler = this.cacheManager.registerCacheHandler(this.cacheKey,
                new SharedPreferenceTemplate(1,false, "AUTH_APP_INFO", "SMS_AUTH.TokenManger_"+ namespace));

        // Construction fails when no worker is registered under coreWorkerName, before any load is
        // posted.
        this.worker = ExecutorManager.getInstance().getWorker(coreWorkerName);
        if (null == this.worker) {
            throw new IllegalStateException("Core worker not exist");
        }

        //加载缓存中的认证Token
        this.worker.post(new Runnable() {
            @Override
            public void run() {
                loadTokens();
            }
        });
    }

    //清理token
    public synchronized void clearTokens() {
        // Wipes the persisted copy first, so a later loadTokens cannot bring the old tokens back.
        this.cacheHandler.save(null);
        this.tokens = new Tokens();
    }

    public void setTokenUpdater(TokenUpdater tokenUpdater) {
        this.tokenUpdater = tokenUpdater;
        // The refresh runs on the worker, so installing an updater never blocks the caller on
        // updateToken.
        this.worker.post(new Runnable() {
            @Override
            public void run() {
                refreshTokensIfExpiring();
            }
        });
    }

    /**
     * The key is the package name joined with the signing signature, so loadTokens must derive it
     * the same way. Encryption failures are only printed, leaving the previously saved value in
     * place.
     */
    public void saveTokens(Tokens t) {
        String json = JSONUtils.toJson(t, null).toString();
        if (!TextUtils.isEmpty(json)) {
            try {
                String cryptedContent = CryptUtil.encryptBy3DesAndBase64(json, PackageUtils.getPackageName(context) + PackageUtils.getSign(context));
                this.cacheHandler.save(cryptedContent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Example: with expiry 30 000 ms away and a 20 000 threshold, 30 000 > 20 000 gives true; 15
     * 000 away gives false.
     */
    public boolean isTokenValid(long expiringThresholdInMills) {
        if (tokens == null) {
            return false;
        }
        return !TextUtils.isEmpty(tokens.getStsToken()) &&
                tokens.getExpiredTimeMills() - System.currentTimeMillis() > expiringThresholdInMills;
    }

    /**
     * Checks only the STS token and its expiry with a 20 s margin, and never calls the updater.
     */
    public synchronized Tokens getValidTokens() {
        if (isTokenValid(20000L)) {
            return this.tokens;
        } else {
            return null;
        }
    }

    /**
     * The access-key pair is checked only for presence, since it has no expiry of its own.
     */
    public boolean areAllTokensValid(long expiringThresholdInMills) {
        if (tokens == null) {
            return false;
        }
        boolean stsTokenValid = !TextUtils.isEmpty(tokens.getStsToken()) &&
                tokens.getExpiredTimeMills() - System.currentTimeMillis() > expiringThresholdInMills;
        boolean bizTokenValid = !TextUtils.isEmpty(tokens.getBizToken()) &&
                tokens.getExpiredTimeMills() - System.currentTimeMillis() > expiringThresholdInMills;
        boolean bizAkValid = !TextUtils.isEmpty(tokens.getAccessKeyId()) &&
                !TextUtils.isEmpty(tokens.getAccessKeySecret());
        return stsTokenValid && bizTokenValid && bizAkValid;
    }

    // 获取最新的 token，如果当前 token 不可用，就更新并返回
    public synchronized Tokens getTokens() {
        TokenUpdater tu = this.tokenUpdater;
        if (areAllTokensValid(20000L)) {
            tokens.setFromCache(true);
            return this.tokens;
        }
        if (tu != null) {
            // Blocking call made while holding the instance lock, so other synchronized calls wait
            // for it.
            this.tokens = tu.updateToken();
            if (this.tokens != null) {
                this.tokens.setFromCache(false);
                if (areAllTokensValid(20000L)) {
                    saveTokens(this.tokens);
                    return this.tokens;
                }
            }
        }
        return null;
    }

    // 刷新 token，如果 token 即将过期，就更新并保存
    public final synchronized void refreshTokensIfExpiring() {
        TokenUpdater tu = this.tokenUpdater;
        if (!areAllTokensValid(600000L)) {
            if (tu != null) {
                Tokens updated = tu.updateToken();
                // 更新失败时保留原有 token
                if (updated != null) {
                    this.tokens = updated;
                }
                // The validity check uses the 20 s margin, so old tokens kept after a failed
                // update are saved again if still usable.
                if (areAllTokensValid(20000L)) {
                    saveTokens(this.tokens);
                }
            }
        }
    }

    /**
     * Reverses saveTokens. Decryption and JSON errors are printed and leave the current tokens
     * unchanged.
     */
    public synchronized void loadTokens() {
        String cryptedContent = this.cacheHandler.load();
        try {
            if (!TextUtils.isEmpty(cryptedContent)) {
                cryptedContent = CryptUtil.decryptBy3DesAndBase64(cryptedContent, PackageUtils.getPackageName(context) + PackageUtils.getSign(context));
                JSONUtils.fromJson(new JSONObject(cryptedContent), this.tokens, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only unregisters the cache handler; the persisted data stays in place.
     */
    public void destroy() {
        this.cacheManager.unRegisterCacheHandler(cacheKey);
    }
}
