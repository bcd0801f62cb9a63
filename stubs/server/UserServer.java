// 替身：App 自己的服务器（ApiMessages.BASE_URL 所指，代码里没有）。
// 用 JDK 的 HttpServer 回答 api.service.UserService 的七个接口，数据都在本进程内：
// 用户与 Token、会员状态、意见反馈、微信支付订单（永远未支付），推荐应用来自数据文件 new_apps.json。
// 请求签名按 App 的 RequestSigner 规则用 hash.HashUtil 核对；短信验证码按短信 SDK 替身的规则核对。
// 运行：java server.UserServer [端口，默认 8080] [推荐应用文件，默认 stubs/server/new_apps.json]
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import hash.HashUtil;

public class UserServer {

    public static class User {
        public long id;
        public String phone;
        public String name;
        public boolean member;
        public int membershipType;
        public String expiryDate = "";
    }

    public final Map<String, User> usersByPhone = new HashMap<>();
    public final Map<String, User> usersByToken = new HashMap<>();
    public final List<Map<String, Object>> feedbacks = new ArrayList<>();
    public final List<Map<String, Object>> orders = new ArrayList<>();
    public final JsonArray newApps;
    public final Gson gson = new Gson();
    public final HttpServer httpServer;
    public long nextUserId = 10001;

    public UserServer(int port, String newAppsFile) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(newAppsFile)), StandardCharsets.UTF_8);
        newApps = JsonParser.parseString(json).getAsJsonArray();
        httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        httpServer.createContext("/", this::handle);
    }

    public void start() {
        httpServer.start();
    }

    public void stop() {
        httpServer.stop(0);
    }

    public int getPort() {
        return httpServer.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String file = args.length > 1 ? args[1] : "stubs/server/new_apps.json";
        UserServer server = new UserServer(port, file);
        server.start();
        System.out.println("服务器已启动: http://127.0.0.1:" + server.getPort() + "/");
    }

    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = readBody(exchange.getRequestBody());
        Map<String, Object> result;
        try {
            result = answer(exchange, path, body);
        } catch (RuntimeException e) {
            result = error(0, "请求数据错误");
        }
        byte[] bytes = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(result == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public Map<String, Object> answer(HttpExchange exchange, String path, String body) {
        String method = exchange.getRequestMethod();
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> params = new HashMap<>();
        if ("POST".equals(method)) {
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            params = gson.fromJson(body, type);
        } else if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        // App 给 POST、带参数的 GET 和 getNewApplicationList 签名
        boolean signed = "POST".equals(method) || query != null || path.equals("/getNewApplicationList");
        if (signed && !signOk(exchange, params)) {
            return error(0, "签名错误");
        }
        User user = usersByToken.get(exchange.getRequestHeaders().getFirst("Authorization"));
        switch (path) {
            case "/user/login/one_click":
                // 没有运营商网关可以把一键登录的 Token 换成手机号
                return error(0, "本机号码认证失败");
            case "/sms/verify": {
                String phone = params.get("phone");
                String code = params.get("code");
                if (phone == null || code == null || !HashUtil.hash(phone + code).equals(params.get("verifyToken"))) {
                    return error(0, "验证码错误");
                }
                return login(phone);
            }
            case "/sms/refresh": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("bizToken", randomToken());
                data.put("stsAccessKeySecret", randomToken());
                data.put("stsAccessKeyId", randomToken());
                data.put("expireTime", System.currentTimeMillis() + 3600 * 1000L);
                data.put("stsToken", randomToken());
                Map<String, Object> smsToken = new LinkedHashMap<>();
                smsToken.put("code", "OK");
                smsToken.put("data", data);
                return success(smsToken);
            }
            case "/getNewApplicationList": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("mList", newApps);
                data.put("count", newApps.size());
                return success(data);
            }
            case "/user/getMemberShipInfo":
                return user == null ? error(401, "登录已失效，请重新登录") : success(memberShip(user));
            case "/feedback": {
                if (user == null) {
                    return error(401, "登录已失效，请重新登录");
                }
                Map<String, Object> feedback = new LinkedHashMap<>(params);
                feedback.put("userId", user.id);
                feedbacks.add(feedback);
                return success(null);
            }
            case "/pay/getWeiXinPayMessage": {
                if (user == null) {
                    return error(401, "登录已失效，请重新登录");
                }
                // 下单：订单保持未支付，不会把任何人变成会员
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("appId", "wx_stand_in");
                order.put("nonceStr", randomToken().substring(0, 16));
                order.put("isMember", user.member);
                order.put("memberShipType", Integer.parseInt(params.get("memberType")));
                order.put("timestamp", System.currentTimeMillis() / 1000);
                order.put("prepayId", "wx" + randomToken());
                order.put("signature", HashUtil.hash(order.toString()));
                Map<String, Object> stored = new LinkedHashMap<>(order);
                stored.put("userId", user.id);
                stored.put("total", Integer.parseInt(params.get("total")));
                stored.put("paid", false);
                orders.add(stored);
                return success(order);
            }
            default:
                return null;
        }
    }

    // 与 App 的 RequestSigner.sign 相同：参数加上 userId、secret、timestamp、nonce，按 key 忽略大小写排序，拼成 k=v& 再摘要
    public boolean signOk(HttpExchange exchange, Map<String, String> params) {
        String sign = exchange.getRequestHeaders().getFirst("sign");
        if (sign == null) {
            return false;
        }
        TreeMap<String, String> all = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        all.putAll(params);
        all.put("userId", String.valueOf(exchange.getRequestHeaders().getFirst("userId")));
        all.put("secret", "");
        all.put("timestamp", String.valueOf(exchange.getRequestHeaders().getFirst("timestamp")));
        all.put("nonce", String.valueOf(exchange.getRequestHeaders().getFirst("nonce")));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : all.entrySet()) {
            text.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        return HashUtil.hash(text.toString()).equals(sign);
    }

    public Map<String, Object> login(String phone) {
        User user = usersByPhone.get(phone);
        if (user == null) {
            user = new User();
            user.id = nextUserId++;
            user.phone = phone;
            user.name = phone.length() > 7 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
            usersByPhone.put(phone, user);
        }
        String token = randomToken();
        usersByToken.put(token, user);
        Map<String, Object> result = success(null);
        result.put("token", token);
        result.put("userid", String.valueOf(user.id));
        result.put("userName", user.name);
        result.put("memberShip", memberShip(user));
        return result;
    }

    public Map<String, Object> memberShip(User user) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("userId", user.id);
        bean.put("membershipType", user.membershipType);
        bean.put("isMember", user.member);
        bean.put("expiryDate", user.expiryDate);
        return bean;
    }

    public Map<String, Object> success(Object data) {
        Map<String, Object> result = error(1, "成功");
        result.put("Data", data);
        return result;
    }

    public Map<String, Object> error(int code, String message) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("Code", code);
        result.put("Message", message);
        return result;
    }

    public String randomToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String readBody(InputStream in) throws IOException {
        byte[] bytes = in.readAllBytes();
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
