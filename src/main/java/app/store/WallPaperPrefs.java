/*
 * Wraps the private SharedPreferences file "wallPaper" as a singleton with a typed getter and
 * setter per key. Getters return a fixed default when a key is absent. Each setter writes one key:
 * some use commit, which writes synchronously, and others use apply, which writes in the
 * background. The locale field is chosen once in the constructor from the stored locale code and
 * then changes only through setLocale.
 */
package app.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;
import java.util.Set;

public class WallPaperPrefs {
    /**
     * volatile makes the fully constructed instance visible to threads that pass the unlocked
     * check in getInstance.
     */
    public static volatile WallPaperPrefs instance;
    public final SharedPreferences prefs;
    public Locale locale;

    public WallPaperPrefs(Context context) {
        // Starts from the system locale, and code 0 keeps it. Codes 1 to 3 index LOCALES, so code
        // 2 gives TRADITIONAL_CHINESE. A stored code outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException here.
        locale = Locale.getDefault();
        prefs = context.getSharedPreferences("wallPaper", context.MODE_PRIVATE);
        if (getLocaleCode() != 0) {
            locale = LOCALES[getLocaleCode()];
        }
    }

    // 应用语言代码 (getLocaleCode) 对应的语言，0 为跟随系统
    public static final Locale[] LOCALES = {null, Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE, Locale.ENGLISH};

    /**
     * Only the first caller's context is used to open the preferences file; later contexts are
     * ignored.
     */
    public static WallPaperPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (WallPaperPrefs.class) {
                if (instance == null) {
                    instance = new WallPaperPrefs(context);
                }
            }
        }
        return instance;
    }

    public String getAdInformationFlow() {
        // When the key is unset, the getter returns the fixed default string written here, as the
        // other ad getters below also do.
        return prefs.getString( "ad_information_flow", "Qxj8soIjUCEHbAuMlKuDCw==");
    }

    public String getAdApplication() {
        return prefs.getString("ad_application", "/Yhfl6SpeprY6i0+7lsZJA==");
    } 
    public String getAdApplicationBackup() {
        return prefs.getString("ad_application_backup", "1+l+4HT/IlRzzkk9mgxhkg==");
    }

    public String getExpireTime() {
        return prefs.getString("expireTime", "1990-01-01 15:51:55");
    }

    public String getFileOneUrl(){
        // This getter and the next two return an empty string when no URL is stored.
        return prefs.getString("file_one_url","");
    }

    public String getFileTwoUrl(){
        return prefs.getString("file_two_url","");
    }

    public String getFileThirdUrl(){
        return prefs.getString("file_third_url","");
    }

    public String getAdFullScreenManner() {
        return prefs.getString( "ad_full_screen_manner", "Ctpxba9aAOUKDa7807njww==");
    }

    public String getAdFullScreenMannerOppo() {
        return prefs.getString( "ad_full_screen_manner_oppo", "JUGvxoXzv4pBMo87klsGLA==");
    }

    public String getAdInformationFlowOppo() {
        return prefs.getString("ad_information_flow_oppo", "VFI9k7ctoYkWrNGOmimOfw==");
    }

    public boolean isCoolStart() {
        return prefs.getBoolean("is_cool_start", false);
    }

    public boolean isMemberShip() {
        return prefs.getBoolean("isMemberShip", false);
    }

    public boolean isFirstInstall() {
        // Defaults to true, so a fresh install reads as a first install until
        // setFirstInstall(false) is stored.
        return prefs.getBoolean("is_first_install", true);
    }

    public Integer getMemberType() {
        // Returns -1 when no member type has been stored.
        return prefs.getInt("memberType", -1);
    }

    public Set<String> getNewAppIds() {
        // Returns null rather than an empty set when nothing is stored, so callers must check for
        // null.
        return prefs.getStringSet("new_app_id", null);
    }

    public String getRecentUsed() {
        return prefs.getString("recentUsed", "");
    }

    public String getPassword() {
        return prefs.getString("password", "");
    }

    public String getSecret() {
        // Read by RequestSigner.sign; when unset, the signed string contains "secret=" with an
        // empty value.
        return prefs.getString("secret", "");
    }

    public float getTransformFactor3() {
        // Each of the three transform factors reads as 0 when unset.
        return prefs.getFloat("transform_factor_3", 0);
    }

    public Locale getLocale() {
        return locale;
    }

    public int getLocaleCode() {
        // Code 0 means follow the system locale, and it is also the value returned when the key is
        // unset.
        return prefs.getInt("locale", 0);
    }

    public String getToken() {
        return prefs.getString("token", "");
    }

    public float getTransformFactor1() {
        return prefs.getFloat("transform_factor_1", 0);
    }

    public String getUserId() {
        return prefs.getString("user_id", "");
    }

    public float getTransformFactor2() {
        return prefs.getFloat("transform_factor_2", 0);
    }

    public String getUserName() {
        return prefs.getString("user_name", "");
    }

    public String getWebSiteGesturePwdKey() {
        return prefs.getString("web_site_gesture_pwd_key", "");
    }

    public String getVideoPath(){
        return prefs.getString("video_path", "");
    }

    public String getAdWebSiteInformationFlow(){
        return prefs.getString("ad_web_site_information_flow","ZI040uVEy+SuwvvCcrfwZQ==");
    }

    public void setRoleAge(int age){
        SharedPreferences.Editor editor = prefs.edit();
        // commit writes synchronously and returns whether the write succeeded; that result is not
        // used here.
        editor.putInt("role_age", age);
        editor.commit();
    }

    public void setWebSiteGesturePwdKey(String webSiteGesturePwdKey) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("web_site_gesture_pwd_key", webSiteGesturePwdKey);
        // apply updates memory at once and writes to disk in the background, so a later getter in
        // the same process already sees the new value.
        editor.apply();
    }

    public void setMemberType(Integer type) {
        SharedPreferences.Editor editor = prefs.edit();
        // A null type throws NullPointerException when it is unboxed for putInt.
        editor.putInt("memberType", type);
        editor.apply();
    }

    public void setExpireTime(String endTime) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("expireTime", endTime);
        editor.apply();
    }

    public void setFirstRoleSet(boolean firstRoleSet){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("is_first_role_set", firstRoleSet);
        editor.commit();
    }

    public void setMemberShip(boolean isMemberShip) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isMemberShip", isMemberShip);
        editor.apply();
    }

    public void setNewAppIds(Set<String> ids) {
        SharedPreferences.Editor editor = prefs.edit();
        // Passing null removes the key, so getNewAppIds returns null again.
        editor.putStringSet("new_app_id", ids); // 直接存储Set<String>类型的数据
        editor.commit();
    }

    public void setRecentUsed(String recentUsed) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("recentUsed", recentUsed);
        editor.apply();
    }

    public void setToken(String token) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("token", token);
        editor.apply();
    }

    public void setSex(int sex) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("sex", sex);
        editor.commit();
    }

    public void setUserId(String userId) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("user_id", userId);
        editor.commit();
    }

    public void setUserName(String userName) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("user_name", userName);
        editor.apply();
    }

    public void setLocale(Locale locale) {
        // Changes only the in-memory locale and stores nothing; setLocaleCode persists the code,
        // which the constructor reads when it next runs.
        this.locale = locale;
    }

    public void setLocaleCode(int localeCode) {
        SharedPreferences.Editor editor = prefs.edit();
        // Does not update the locale field; the new code takes effect only when a WallPaperPrefs
        // is constructed again.
        editor.putInt("locale", localeCode);
        editor.apply();
    }

    public void setFirstInstall(boolean isFirstInstall) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("is_first_install", isFirstInstall);
        editor.commit();
    }

    public void setCoolStart(boolean coolStart) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("is_cool_start", coolStart);
        editor.apply();
    }

    public void setPassword(String password) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("password", password);
        editor.apply();
    }

}
