/*
 * Stand-in backend written for this project: the app's real REST server is not available, so this
 * small server (JDK HttpServer + Gson, loopback only) answers exactly the endpoints the app calls.
 * This file: HTTP plumbing, routing, the envelope, multipart upload, file serving, the test API and
 * the stand-in of WeChat's sign-in server (the code-for-openid exchange only).
 * Envelope: {"code":200,"msg":"...","data":...}; business errors {"code":500,"msg":"<中文>","data":null}
 * (HTTP status 200, so the app shows msg). The `token` header names the user.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;

public final class StandInServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern NAME = Pattern.compile("(?<![A-Za-z])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    /** The billing service's stand-in: whether a payment went through. It answers unpaid. */
    private static final BooleanSupplier UNPAID = () -> false;
    private static volatile BooleanSupplier billing = UNPAID;

    /** One request as the routes see it. */
    private record Call(String token, JsonObject body, String host, String contentType, byte[] raw) {}

    private interface Route {
        Object handle(Call c);
    }

    private final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;

    private StandInServer(int port) throws IOException {
        Seed.load(store);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        defineRoutes();
    }

    /** Starts the stand-in on the loopback address; port 0 picks a free port (see {@link #port()}). */
    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        synchronized (store) {
            store.deleteFiles();
        }
    }

    /** Back to the seed data: users, tokens, codes, orders, uploads; billing back to unpaid. */
    public void reset() {
        synchronized (store) {
            Seed.load(store);
        }
        billing = UNPAID;
    }

    /** The last SMS code sent to the phone (the SMS gateway stand-in), or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.lastCode(phone);
        }
    }

    /** Hands in another billing service (test code only); reset() goes back to unpaid. */
    public static void setBilling(BooleanSupplier service) {
        billing = service;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL for the app's Retrofit, e.g. http://localhost:18080/ */
    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        StandInServer s = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("[standin] backend listening on " + s.baseUrl());
    }

    private void defineRoutes() {
        Store st = store;
        routes.put("adminApi/common/getBaseUploadUrl", c -> st.baseUploadUrl(c.host()));
        routes.put("adminApi/common/uploadImage", c -> {
            Part p = c.contentType() != null && c.contentType().startsWith("multipart/") ? filePart(c.contentType(), c.raw(), "file") : null;
            return st.uploadImage(p == null ? null : p.fileName(), p == null ? null : p.data());
        });
        routes.put("adminApi/common/city", c -> st.city());
        routes.put("adminApi/common/district", c -> st.district(c.body()));

        routes.put("appApi/login/appCodeLogin", c -> st.appCodeLogin(c.body()));
        routes.put("appApi/login/userLogin", c -> st.userLogin(c.body()));
        routes.put("appApi/login/sendMSM", c -> st.sendMSM(c.body()));
        routes.put("appApi/login/verifyCode", c -> st.verifyCode(c.body()));
        routes.put("appApi/login/loginUserOrderDetails", c -> st.loginUserOrderDetails(c.token()));
        routes.put("appApi/login/isExist", c -> st.isExist(c.body()));
        routes.put("appApi/login/updPwd", c -> st.updPwd(c.token(), c.body()));
        routes.put("appApi/login/bindPhone", c -> st.bindPhone(c.token(), c.body()));
        routes.put("appApi/login/updUserInfo", c -> st.updUserInfo(c.token(), c.body()));
        routes.put("appApi/login/feedback", c -> st.feedback(c.token(), c.body()));
        routes.put("appApi/login/queryConfig", c -> st.queryConfig());
        routes.put("appApi/login/userInfo", c -> st.userInfo(c.token()));
        routes.put("appApi/login/userLocation", c -> st.userLocation(c.token(), c.body()));
        routes.put("appApi/login/loginOut", c -> st.loginOut(c.token()));
        routes.put("appApi/login/cancellation", c -> st.cancellation(c.token()));
        routes.put("appApi/login/imgList", c -> st.imgList());
        routes.put("appApi/login/wxLogin", c -> st.wxLogin(c.body()));
        routes.put("appApi/login/bindWx", c -> st.bindWx(c.token(), c.body()));

        routes.put("appApi/nearby/appMerchantPageQuery", c -> st.merchantPage(c.body()));
        routes.put("appApi/nearby/appMerChantDetails", c -> st.merchantDetails(c.token(), c.body()));

        routes.put("appApi/call/service/postOrder", c -> st.postOrder(c.token(), c.body()));
        routes.put("appApi/call/service/serviceTypeList", c -> st.serviceTypeList());
        routes.put("appApi/user/order/cancelOrder", c -> st.cancelOrder(c.token(), c.body()));
        routes.put("appApi/user/order/delOrder", c -> st.delOrder(c.token(), c.body()));
        routes.put("appApi/user/order/completeOrder", c -> st.completeOrder(c.token(), c.body()));
        routes.put("appApi/user/order/unfreeze", c -> st.unfreeze(c.token(), c.body()));
        routes.put("appApi/user/order/appServiceUserList", c -> st.appServiceUserList(c.token(), c.body()));
        routes.put("appApi/user/order/checkedUser", c -> st.checkedUser(c.token(), c.body()));
        routes.put("appApi/user/order/appServiceUserDetails", c -> st.appServiceUserDetails(c.body()));
        routes.put("appApi/user/order/appUserOrderDetails", c -> st.orderDetails(c.token(), c.body()));
        routes.put("appApi/user/order/appUserOrderPageQuery", c -> st.orderPage(c.token(), c.body()));
        routes.put("appApi/user/order/evaluation", c -> st.evaluation(c.token(), c.body()));
        routes.put("appApi/user/order/reviewList", c -> st.reviewList(c.body()));

        routes.put("appApi/service/user/appMerchantPageQuery", c -> st.merchantPage(c.body()));
        routes.put("appApi/service/user/appPay", c -> st.appPay(c.token(), c.body(), billing.getAsBoolean()));
        routes.put("appApi/service/user/bindMerchant", c -> st.bindMerchant(c.token(), c.body()));
        routes.put("appApi/service/user/queryIntegralConfig", c -> st.queryIntegralConfig());
        routes.put("appApi/service/user/updOrderStatus", c -> st.updOrderStatus(c.token(), c.body()));
        routes.put("appApi/service/user/uploadMerchant", c -> st.uploadMerchant(c.token(), c.body()));
        routes.put("appApi/service/user/userIntegralList", c -> st.userIntegralList(c.token()));
        routes.put("appApi/service/user/userPendingOrder", c -> st.userPendingOrder(c.token()));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/upload/") && "GET".equals(ex.getRequestMethod())) {
                serveFile(ex, path.substring("/upload/".length()));
                return;
            }
            if (path.equals("/sns/oauth2/access_token") && "GET".equals(ex.getRequestMethod())) {
                send(ex, 200, GSON.toJson(wxAccessToken(ex.getRequestURI().getRawQuery())));
                return;
            }
            Route route = routes.get(path.startsWith("/") ? path.substring(1) : path);
            if (route == null) {
                send(ex, 404, envelope(404, "接口不存在", null));
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, envelope(405, "请求方式错误", null));
                return;
            }
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String token = ex.getRequestHeaders().getFirst("token");
            String host = ex.getRequestHeaders().getFirst("Host");
            JsonObject body = type != null && type.startsWith("multipart/") ? new JsonObject() : json(raw);
            Call call = new Call(token == null || token.isBlank() ? null : token.trim(), body, host, type, raw);
            String answer;
            try {
                Object result;
                synchronized (store) {
                    store.tick();
                    result = route.handle(call);
                }
                Store.Reply reply = result instanceof Store.Reply r ? r : new Store.Reply("操作成功", result);
                answer = envelope(200, reply.msg(), reply.data());
            } catch (Store.ApiError e) {
                answer = envelope(500, e.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = envelope(500, "服务器繁忙，请稍后再试", null);
            }
            send(ex, 200, answer);
        } finally {
            ex.close();
        }
    }

    /**
     * Stand-in of WeChat's sign-in server (sns/oauth2/access_token): an auth code always gives the
     * same openid, derived from the code; an empty code gets WeChat's error body.
     */
    private static Map<String, Object> wxAccessToken(String query) {
        String code = "";
        // Only the code parameter is read here; appid, secret and grant_type are ignored, whereas
        // WeChat refuses the request when the appid or secret is wrong.
        for (String p : query == null ? new String[0] : query.split("&")) {
            if (p.startsWith("code=")) code = URLDecoder.decode(p.substring("code=".length()), StandardCharsets.UTF_8);
        }
        // Only an empty code is refused; any other string is accepted, and the same code can be
        // sent any number of times, whereas WeChat accepts a code only once and lets it expire
        // soon after it is issued.
        if (code.isEmpty()) return Store.map("errcode", 40029, "errmsg", "invalid code");
        // The openid is a name-based UUID of the code, so two different codes give two different
        // openids in this stub, while WeChat gives one openid per user and app whichever code that
        // user signs in with.
        String openId = "wx_" + UUID.nameUUIDFromBytes(code.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        return Store.map("access_token", UUID.randomUUID().toString().replace("-", ""), "expires_in", 7200,
                "refresh_token", UUID.randomUUID().toString().replace("-", ""), "openid", openId, "scope", "snsapi_userinfo");
    }

    private static JsonObject json(byte[] raw) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw new Store.ApiError("请求参数格式错误");
        }
    }

    private static String envelope(int code, String msg, Object data) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return GSON.toJson(m);
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Path p;
        synchronized (store) {
            p = store.uploaded(name);
        }
        if (p == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        byte[] bytes = Files.readAllBytes(p);
        String lower = name.toLowerCase(Locale.ROOT);
        String type = lower.endsWith(".png") ? "image/png" : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".gif") ? "image/gif" : lower.endsWith(".webp") ? "image/webp" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private record Part(String fileName, byte[] data) {}

    /** The multipart/form-data part with the given field name, or null. */
    private static Part filePart(String contentType, byte[] raw, String field) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) boundary = p.substring("boundary=".length()).replace("\"", "");
        }
        if (boundary == null) return null;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(raw, delim, start);
            if (next < 0) return null;
            int hdr = indexOf(raw, headEnd, start);
            if (hdr >= 0 && hdr < next) {
                String headers = new String(raw, start, hdr - start, StandardCharsets.UTF_8);
                Matcher n = NAME.matcher(headers), f = FILENAME.matcher(headers);
                if (n.find() && field.equals(n.group(1)))
                    return new Part(f.find() ? f.group(1) : null, Arrays.copyOfRange(raw, hdr + 4, Math.max(hdr + 4, next - 2)));
            }
            pos = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
