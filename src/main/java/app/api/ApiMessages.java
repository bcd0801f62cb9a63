package app.api;

/**
 * 网络请求相关的常量
 */
public class ApiMessages {
    // 服务器地址，可用系统属性 api.base.url 指向别的服务器（须以 "/" 结尾），默认本机
    public static final String BASE_URL = System.getProperty("api.base.url", "http://127.0.0.1:8080/");
    // 登录接口，返回 401 时不跳转登录界面
    public static final String LOGIN_URL = BASE_URL + "user/login/one_click";

    // 不显示加载框的请求名
    public static final String NO_LOADING_LOGIN = "静默登录";
    public static final String NO_LOADING_REFRESH = "静默刷新";
    public static final String NO_LOADING_SYNC = "静默同步";
    public static final String NO_LOADING_PING = "心跳";
    // 计时请求：完成后不关闭加载框，出错时才关闭
    public static final String TIMED_REQUEST = "计时请求";
    // 完成后不关闭加载框
    public static final String NO_DISMISS = "保持加载框";

    public static final String MEMBERSHIP_INFO_MESSAGE = "获取会员信息";
    public static final String NEW_APPLICATION_MESSAGE = "获取新应用列表";

    // 界面请求码、结果码
    public static final int LOGIN_REQUEST_CODE = 2001;
    public static final int OTHER_SETTING_REQUEST_CODE = 2002;
    public static final int VIP_PAY_REQUEST_CODE = 2003;
    public static final int PAY_SUCCESS_RESULT_CODE = 2004;
}
