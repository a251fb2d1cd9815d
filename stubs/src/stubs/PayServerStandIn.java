/*
 * Stand-in for the ChongChong pay SDK's server. Sign-in, content and billing are NOT rebuilt here:
 * this is a small HTTP server on the loopback address that answers every apiName the project sends,
 * in the reply shape the requests in com.garnorio.ccpay.net.api parse, from stubs/server-data.json
 * and the request's params. Tests start it through TestEnv.startServer(); by hand:
 *   java -cp <test classes + android-all> stubs.PayServerStandIn [port]   (default 18231)
 * Wire format: POST {"<apiName>": {params}} -> {"<apiName>": {"isSuccess", "code"?, "msg", "results"}}.
 * Billing always answers unpaid (isPaid); a test subclass may override that.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps all state in memory for the life of one instance: sessions keyed by the primaryToken from
 * signIn(), authorization tokens from flash sign-in, taken gift codes per uid and bag, orders by
 * order_no, and submitted role data. stop() closes the listener but keeps that state. Each request
 * runs answer() under the instance lock, which checks app_id, requires a known session for the
 * session APIs, then calls dispatch(). A Refusal becomes isSuccess false with an optional code and
 * results, while a non-POST request or malformed JSON gets HTTP 400 plain text. Gift codes are
 * removed from the loaded data, so remain falls, and a repeat take by the same uid returns the
 * same code.
 */
public class PayServerStandIn {

    /** Session APIs: they need a token issued at sign-in. */
    private static final List<String> SESSION_APIS = java.util.Arrays.asList("v3.app.activity.list",
            "v3.giftbag.take", "v3.user.realNameAuth", "v3.pay.createOrder", "v3.sdk.submitExtraData");

    private final JSONObject data;
    private final Map<String, JSONObject> sessions = new HashMap<>();   // primaryToken -> account
    private final Map<String, JSONObject> authTokens = new HashMap<>(); // authorization_token -> account
    private final Map<String, String> takenCodes = new HashMap<>();     // uid:giftBagId -> code
    private final Map<String, JSONObject> orders = new HashMap<>();     // order_no -> order
    private final List<JSONObject> roleData = Collections.synchronizedList(new ArrayList<JSONObject>());
    private HttpServer server;
    private int orderSeq = 0;

    public PayServerStandIn(File dataFile) {
        try {
            data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read " + dataFile, e);
        }
    }

    public void start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot listen on port " + port, e);
        }
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Billing's answer for a new order; the stand-in never takes payments. */
    protected boolean isPaid(JSONObject order) {
        return false;
    }

    /** Role data received through v3.sdk.submitExtraData, oldest first. */
    public List<JSONObject> getSubmittedRoleData() {
        synchronized (roleData) {
            return new ArrayList<>(roleData);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String reply;
        try {
            if (!"POST".equals(ex.getRequestMethod())) {
                throw new JSONException("POST only");
            }
            JSONObject body = new JSONObject(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            String api = body.keys().next();
            JSONObject answer;
            synchronized (this) {
                answer = answer(api, body.getJSONObject(api));
            }
            reply = new JSONObject().put(api, answer).toString();
        } catch (Exception e) {
            status = 400;
            reply = "bad request: " + e.getMessage();
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", status == 200 ? "application/json; charset=utf-8" : "text/plain");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    /** A refusal: {"isSuccess": false, "msg": msg}. */
    private static final class Refusal extends Exception {
        final int code;
        final Object results;

        Refusal(String msg) {
            this(0, msg, null);
        }

        Refusal(int code, String msg, Object results) {
            super(msg);
            this.code = code;
            this.results = results;
        }
    }

    private JSONObject answer(String api, JSONObject p) throws JSONException {
        JSONObject out = new JSONObject();
        try {
            if (p.optInt("app_id") != data.getInt("appId")) {
                throw new Refusal("应用不存在");
            }
            JSONObject user = null;
            if (SESSION_APIS.contains(api)) {
                user = sessions.get(p.optString("token"));
                if (user == null) {
                    throw new Refusal("登录已失效，请重新登录");
                }
            }
            Object results = dispatch(api, p, user);
            out.put("isSuccess", true).put("msg", "成功").put("results", results == null ? JSONObject.NULL : results);
        } catch (Refusal r) {
            out.put("isSuccess", false).put("msg", r.getMessage());
            if (r.code != 0) {
                out.put("code", r.code);
            }
            if (r.results != null) {
                out.put("results", r.results);
            }
        }
        return out;
    }

    private Object dispatch(String api, JSONObject p, JSONObject user) throws JSONException, Refusal {
        switch (api) {
            case "v3.user.login": {
                String name = p.optString("username");
                JSONObject acc = find("accounts", "account", name);
                if (acc == null && !name.isEmpty()) {
                    acc = find("accounts", "phone", name);
                }
                if (acc == null || !acc.getString("password").equals(p.optString("password"))) {
                    throw new Refusal("账号或密码错误");
                }
                return signIn(acc);
            }
            case "v3.user.loginByPhoneNum": {
                String phone = checkCode(p.optString("phone"), p.optString("validate_code"));
                JSONObject acc = find("accounts", "phone", phone);
                if (acc == null) {
                    throw new Refusal("该手机号未注册");
                }
                return signIn(acc);
            }
            case "v4.sdkUser.getUserNameByPhone": {
                JSONObject acc = find("accounts", "phone", checkCode(p.optString("phone"), p.optString("validateCode")));
                if (acc == null) {
                    throw new Refusal("该手机号未绑定账号");
                }
                return acc.getString("account");
            }
            case "v3.user.sdk.loginByFlash": {
                String phone = data.getJSONObject("flashTokens").optString(p.optString("flashToken"), null);
                JSONObject acc = phone == null ? null : find("accounts", "phone", phone);
                if (acc == null) {
                    throw new Refusal("一键登录失败，请使用其他方式登录");
                }
                JSONObject r = signIn(acc);
                String authorization = UUID.randomUUID().toString();
                authTokens.put(authorization, acc);
                r.put("authorization_token", authorization).put("phone", phone);
                JSONObject flash = data.getJSONObject("flash");
                for (String key : new String[]{"flashStatus", "flashMode", "flashState", "flashExtra"}) {
                    r.put(key, flash.get(key));
                }
                return r;
            }
            case "v3.user.sdk.loginByLocalFlash": {
                JSONObject acc = find("accounts", "account", data.optString("localFlashAccount"));
                if (acc == null) {
                    throw new Refusal("本机号码登录不可用");
                }
                return signIn(acc);
            }
            case "v3.user.loginByToken": {
                JSONObject acc = authTokens.get(p.optString("new_authorization_token"));
                if (acc == null) {
                    throw new Refusal("授权已过期，请重新登录");
                }
                return signIn(acc);
            }
            case "v3.user.sdk.checkFlashStatus":
                return new JSONObject(data.getJSONObject("flash").toString()).put("phone", "");
            case "v3.app.activity.flagList":
                return data.getJSONArray("activityFlags");
            case "v3.app.activity.list": {
                int flag = p.has("activityFlag") ? p.getInt("activityFlag") : -1;
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject a : items("activities")) {
                    if (flag < 0 || a.getInt("activityFlag") == flag) {
                        list.add(a);
                    }
                }
                return page(list, p);
            }
            case "v3.sdk.msgList": {
                int packageId = p.optInt("package_id");
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject m : items("messages")) {
                    if (m.getInt("packageId") == 0 || m.getInt("packageId") == packageId) {
                        list.add(m);
                    }
                }
                return page(list, p);
            }
            case "v3.sdk.faqList":
                return data.getJSONArray("faq");
            case "v3.giftbag.detail": {
                return giftBag(p.optString("id"), null);
            }
            case "v3.giftbag.take": {
                JSONObject bag = find("giftBags", "id", p.optString("id"));
                if (bag == null) {
                    throw new Refusal("礼包不存在");
                }
                String phone = user.optString("phone");
                if (phone.isEmpty()) {
                    throw new Refusal(1204, "领取礼包需先绑定手机", null);
                }
                if (!p.has("validateCode")) {
                    throw new Refusal(3506, "请输入绑定手机收到的验证码", phone);
                }
                checkCode(phone, p.optString("validateCode"));
                return giftBag(bag.getString("id"), user);
            }
            case "v4.content.rebateDetail": {
                JSONObject rebate = find("rebates", "id", String.valueOf(p.optInt("id")));
                if (rebate == null) {
                    throw new Refusal("返利活动不存在");
                }
                return rebate;
            }
            case "v4.report.ccIp.loadInfo": {
                String ip = p.optString("ip");
                if (!ip.matches("(\\d{1,3}\\.){3}\\d{1,3}")) {
                    throw new Refusal("IP格式错误");
                }
                for (JSONObject region : items("ipRegions")) {
                    if (ip.startsWith(region.getString("prefix"))) {
                        return new JSONObject().put("ip", ip).put("province", region.getString("province"))
                                .put("city", region.getString("city"));
                    }
                }
                return null; // known format, unknown region
            }
            case "v3.sdk.clientPackageDownload": {
                JSONObject pkg = find("clientPackages", "packageName", p.optString("client_package_name"));
                if (pkg == null) {
                    throw new Refusal("安装包不存在");
                }
                return pkg;
            }
            case "v3.user.realNameAuth":
                return realNameAuth(user, p.optString("real_name").trim(), p.optString("id_number").trim());
            case "v3.pay.createOrder":
                return createOrder(user, p);
            case "v3.sdk.submitExtraData": {
                int type = p.optInt("data_type");
                if (type < 1 || type > 5) {
                    throw new Refusal("数据类型错误");
                }
                roleData.add(new JSONObject(p.toString()).put("uid", user.getString("uid")));
                return null;
            }
            default:
                throw new Refusal("未知接口：" + api);
        }
    }

    /** Issues fresh tokens and builds the SdkUser JSON of an account. */
    private JSONObject signIn(JSONObject acc) throws JSONException {
        String primaryToken = UUID.randomUUID().toString();
        sessions.put(primaryToken, acc);
        JSONObject bean = new JSONObject().put("isAuth", acc.getBoolean("isAuth")).put("birthday", acc.getString("birthday"));
        return new JSONObject()
                .put("uid", acc.getString("subUid")).put("userName", acc.getString("subName"))
                .put("token", UUID.randomUUID().toString())
                .put("primaryUid", acc.getString("uid")).put("primaryUserName", acc.getString("userName"))
                .put("primaryToken", primaryToken).put("account", acc.getString("account"))
                .put("bean", bean);
    }

    /** Checks a phone's code; returns the phone. */
    private String checkCode(String phone, String code) throws JSONException, Refusal {
        if (!phone.matches("1[3-9]\\d{9}")) {
            throw new Refusal("手机号格式错误");
        }
        String expected = data.getJSONObject("phoneCodes").optString(phone, null);
        if (expected == null || !expected.equals(code)) {
            throw new Refusal("验证码错误");
        }
        return phone;
    }

    /** A gift bag without its codes; with a taker, the code it takes (the same one on a second take). */
    private JSONObject giftBag(String id, JSONObject taker) throws JSONException, Refusal {
        JSONObject bag = find("giftBags", "id", id);
        if (bag == null) {
            throw new Refusal("礼包不存在");
        }
        JSONObject r = new JSONObject(bag.toString());
        r.remove("codes");
        if (taker != null) {
            String key = taker.getString("uid") + ":" + id;
            String code = takenCodes.get(key);
            if (code == null) {
                JSONArray codes = bag.getJSONArray("codes");
                if (codes.length() == 0) {
                    throw new Refusal("礼包已领完");
                }
                code = (String) codes.remove(0);
                bag.put("remain", codes.length());
                takenCodes.put(key, code);
            }
            r.put("code", code).put("remain", bag.getInt("remain"));
        }
        return r;
    }

    private JSONObject realNameAuth(JSONObject user, String name, String id) throws JSONException, Refusal {
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,20}")) {
            throw new Refusal("请输入正确的真实姓名");
        }
        if (!id.matches("\\d{17}[\\dXx]")) {
            throw new Refusal("请输入正确的身份证号");
        }
        String birthday = id.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date date = format.parse(birthday);
            if (date.after(new Date()) || birthday.compareTo("19000101") < 0) {
                throw new Refusal("身份证号中的出生日期无效");
            }
        } catch (ParseException e) {
            throw new Refusal("身份证号中的出生日期无效");
        }
        user.put("isAuth", true).put("birthday", birthday);
        return new JSONObject().put("isAuth", true).put("birthday", birthday);
    }

    private JSONObject createOrder(JSONObject user, JSONObject p) throws JSONException, Refusal {
        String orderNo = p.optString("order_no");
        if (orderNo.isEmpty()) {
            throw new Refusal("订单号不能为空");
        }
        if (orders.containsKey(orderNo)) {
            throw new Refusal("订单号重复");
        }
        double money;
        try {
            money = Double.parseDouble(p.optString("money"));
        } catch (NumberFormatException e) {
            money = -1;
        }
        if (!(money > 0)) {
            throw new Refusal("金额错误");
        }
        JSONObject order = new JSONObject(p.toString());
        order.remove("token");
        order.put("orderId", "CC" + System.currentTimeMillis() + (++orderSeq)).put("uid", user.getString("uid"));
        boolean paid = isPaid(order);
        order.put("paid", paid);
        orders.put(orderNo, order);
        return new JSONObject().put("orderId", order.getString("orderId")).put("paid", paid);
    }

    /** One page (page from 1) of a list. */
    private static JSONArray page(List<JSONObject> list, JSONObject p) throws Refusal {
        int page = p.optInt("page", 1);
        int size = p.optInt("page_size", 10);
        if (page < 1 || size < 1 || size > 50) {
            throw new Refusal("分页参数错误");
        }
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            out.put(list.get(i));
        }
        return out;
    }

    private List<JSONObject> items(String listName) throws JSONException {
        JSONArray array = data.getJSONArray(listName);
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            out.add(array.getJSONObject(i));
        }
        return out;
    }

    /** The first entry of a list whose field (read as text) equals value. */
    private JSONObject find(String listName, String field, String value) throws JSONException {
        for (JSONObject item : items(listName)) {
            if (item.optString(field).equals(value)) {
                return item;
            }
        }
        return null;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18231;
        PayServerStandIn standIn = new PayServerStandIn(new File("stubs/server-data.json"));
        standIn.start(port);
        System.out.println("pay server stand-in on http://127.0.0.1:" + port + "/api");
    }
}
