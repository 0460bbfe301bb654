/*
 * Stand-in backend written for this project: the app's real REST server is not available, so this
 * in-process server answers the endpoints the app calls. This file holds the state (users, tokens,
 * SMS codes, merchants, orders, reviews, integral records, uploads) and the endpoint logic.
 * Callers hold the Store's monitor (StandInServer synchronizes every request on it).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Keeps every account, order, merchant, review and integral change in in-memory collections, keyed
 * by ids that nextId builds from one shared counter. Each endpoint method reads its JSON body
 * through s, req, d and i, finds the caller from a token through me or staff, and reports any
 * business failure by throwing ApiError with the message shown to the app. An order's status goes
 * from "1" (posted) to "2" when checkedUser picks one of the staff that candidates offers, then to
 * "3" (completed) or "4" (cancelled). Time-based expiry happens only when tick runs, and no method
 * in this class calls it. Every change to a user's integral is paired with an IntegralRecord,
 * which userIntegralList later groups by month.
 */
final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter RECORD_TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
    static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");
    static final DateTimeFormatter NUMBER = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    static final long MINUTE = 60_000L;

    /** A business error: answered as {"code":500,"msg":message,"data":null}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;

        ApiError(String msg) { super(msg, null, false, false); }
    }

    /** A success answer with its own msg. */
    record Reply(String msg, Object data) {}

    static final class User {
        String userId, account, password, openId, nickName, avatarUri, intro, userType, lat, lon;
        String orderStatus = "N", userStatus = "Y", merchantId, reservedBy;
        long createTime, openTime, reservedUntil;
        int integral, logins;
    }

    static final class Merchant {
        String merchantId, name, address, locationAddress, intro, imgsUri, cityId, districtId, phone;
        String consumptionMin, consumptionMax, creatorId;
        double lat, lon;
        List<String> serviceTypeIds = new ArrayList<>();
    }

    static final class Order {
        String orderId, orderNumber, customerId, staffId, serviceTypeId, customersNumber, phone, targetArea;
        String status = "1", rating;
        Double lat, lon;
        long createTime, cancelTime, receivingTime, completionTime;
        int cost;
        boolean hiddenForCustomer, hiddenForStaff;
    }

    static final class Review {
        String orderId, customerId, staffId, content;
        int rating;
        long time;
    }

    record IntegralRecord(String userId, long time, int integral, String type) {}
    record Area(String cityId, String countyId, String name, String lat, String lon) {}
    record Img(String imgId, String imgUri, String jump, String type) {}
    record Code(String code, long expires) {}

    // Seed-provided data and settings.
    final List<Area> cities = new ArrayList<>();
    final List<Area> districts = new ArrayList<>();
    final Map<String, String> serviceTypes = new LinkedHashMap<>();
    final List<Img> images = new ArrayList<>();
    JsonObject config = new JsonObject();
    JsonObject integralConfig = new JsonObject();
    int orderWaitMinutes = 10, serviceMinutes = 30, cancelFreezeMinutes = 30, codeValidMinutes = 5;

    // Live state.
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Merchant> merchants = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Review> reviews = new ArrayList<>();
    final List<IntegralRecord> records = new ArrayList<>();
    final List<Map<String, Object>> feedbacks = new ArrayList<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, Long> verifiedPhones = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    final Path uploadDir;
    long seq;

    Store() {
        try {
            uploadDir = Files.createTempDirectory("standin-upload");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void clear() {
        cities.clear(); districts.clear(); serviceTypes.clear(); images.clear();
        users.clear(); merchants.clear(); orders.clear(); reviews.clear(); records.clear();
        feedbacks.clear(); tokens.clear(); codes.clear(); lastCodes.clear(); verifiedPhones.clear();
        config = new JsonObject();
        integralConfig = new JsonObject();
        seq = 0;
        try (var files = Files.list(uploadDir)) {
            for (Path p : (Iterable<Path>) files::iterator) Files.deleteIfExists(p);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void deleteFiles() {
        clear();
        try {
            Files.deleteIfExists(uploadDir);
        } catch (IOException ignored) {
            // a file being served at shutdown keeps the directory; the OS temp cleaner takes it
        }
    }

    String lastCode(String phone) { return lastCodes.get(phone); }

    // ---------------------------------------------------------------- helpers

    static long now() { return System.currentTimeMillis(); }

    static String fmt(long ms) {
        return ms == 0 ? null : TIME.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()));
    }

    static String fmt(long ms, DateTimeFormatter f) {
        return f.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A trimmed, non-empty string value of any JSON primitive (numbers included), else null. */
    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        String v = e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        return v.isEmpty() ? null : v;
    }

    static String req(JsonObject o, String key, String msg) {
        String v = s(o, key);
        if (v == null) throw new ApiError(msg);
        return v;
    }

    static Double d(JsonObject o, String key) {
        String v = s(o, key);
        try {
            return v == null ? null : Double.valueOf(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static int i(JsonObject o, String key, int def) {
        String v = s(o, key);
        try {
            return v == null ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static <T> List<T> page(List<T> all, JsonObject b) {
        int page = Math.max(1, i(b, "page", 1));
        int limit = Math.max(1, Math.min(100, i(b, "limit", 10)));
        int from = (page - 1) * limit;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6_371_000, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static Double parse(String v) {
        try {
            return v == null ? null : Double.valueOf(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    String cfg(String key) { return s(integralConfig, key); }

    int cfgInt(String key) { return i(integralConfig, key, 0); }

    boolean integralOn() { return "Y".equals(cfg("status")); }

    String nextId(String prefix) { return prefix + (1000 + ++seq); }

    static String phone(JsonObject b, String key) {
        String p = req(b, key, "请输入手机号");
        if (!p.matches("1\\d{10}")) throw new ApiError("请输入正确的手机号");
        return p;
    }

    User me(String token) {
        String id = token == null ? null : tokens.get(token);
        User u = id == null ? null : users.get(id);
        if (u == null) throw new ApiError("请先登录");
        return u;
    }

    User staff(String token) {
        User u = me(token);
        if (!"2".equals(u.userType)) throw new ApiError("仅服务人员可以操作");
        return u;
    }

    User byAccount(String phone) {
        return users.values().stream().filter(u -> phone.equals(u.account)).findFirst().orElse(null);
    }

    User byOpenId(String openId) {
        return users.values().stream().filter(u -> openId.equals(u.openId)).findFirst().orElse(null);
    }

    void record(User u, int integral, String type) {
        records.add(new IntegralRecord(u.userId, now(), integral, type));
    }

    /** Lazy clock: unpicked orders expire at cancelOrderTime, taken orders end at completionTime. */
    void tick() {
        long now = now();
        for (Order o : orders.values()) {
            if ("1".equals(o.status) && now >= o.cancelTime) o.status = "4";
            else if ("2".equals(o.status) && now >= o.completionTime) o.status = "3";
        }
        codes.values().removeIf(c -> c.expires < now);
    }

    // ---------------------------------------------------------------- common

    Object baseUploadUrl(String host) {
        return map("baseUploadUrl", "http://" + (host == null ? "localhost" : host) + "/upload/");
    }

    Object uploadImage(String fileName, byte[] data) {
        if (data == null || data.length == 0) throw new ApiError("请选择要上传的图片");
        String ext = "";
        if (fileName != null && fileName.lastIndexOf('.') >= 0) {
            ext = fileName.substring(fileName.lastIndexOf('.')).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9.]", "");
            if (ext.length() > 6) ext = "";
        }
        String name = "img" + now() + "_" + (++seq) + ext;
        try {
            Files.write(uploadDir.resolve(name), data);
        } catch (IOException e) {
            throw new ApiError("图片保存失败");
        }
        return map("cmpImgName", fileName, "cmpImgUrl", name, "imgName", fileName, "imgUrl", name);
    }

    /** An uploaded file by name, or null. */
    Path uploaded(String name) {
        if (!name.matches("[A-Za-z0-9._-]+") || name.startsWith(".")) return null;
        Path p = uploadDir.resolve(name);
        return Files.isRegularFile(p) ? p : null;
    }

    Object city() {
        return cities.stream().map(c -> map("cityId", c.cityId(), "countyId", null, "lat", c.lat(), "lon", c.lon(),
                "simpleName", c.name())).collect(Collectors.toList());
    }

    Object district(JsonObject b) {
        String cityId = req(b, "cityId", "请先选择城市");
        return districts.stream().filter(d -> d.cityId().equals(cityId)).map(d -> map("cityId", d.cityId(),
                "countyId", d.countyId(), "lat", d.lat(), "lon", d.lon(), "simpleName", d.name())).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- login & account

    Object sendMSM(JsonObject b) {
        String phone = phone(b, "phone");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new Code(code, now() + codeValidMinutes * MINUTE));
        lastCodes.put(phone, code);
        System.out.println("[sms] " + phone + " -> " + code);
        return "发送成功";
    }

    void checkCode(String phone, String code, boolean consume) {
        Code c = codes.get(phone);
        if (c == null || c.expires() < now()) throw new ApiError("验证码已失效，请重新获取");
        if (!c.code().equals(code)) throw new ApiError("验证码错误");
        if (consume) codes.remove(phone);
    }

    Object verifyCode(JsonObject b) {
        String phone = phone(b, "phone");
        checkCode(phone, req(b, "code", "请输入验证码"), false);
        verifiedPhones.put(phone, now() + 10 * MINUTE);
        return "验证成功";
    }

    User register(String userType) {
        User u = new User();
        u.userId = nextId("u");
        u.userType = userType;
        u.createTime = now();
        users.put(u.userId, u);
        if ("2".equals(userType) && "Y".equals(cfg("registerIntegralStatus")) && cfgInt("registerIntegral") > 0) {
            u.integral += cfgInt("registerIntegral");
            record(u, cfgInt("registerIntegral"), "5");
        }
        return u;
    }

    Object login(User u) {
        u.logins++;
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.userId);
        return userInfo(u, token);
    }

    Map<String, Object> userInfo(User u, String token) {
        return map("avatarUri", u.avatarUri, "briefIntroduction", u.intro, "lat", u.lat, "lon", u.lon,
                "openId", u.openId, "openTime", u.openTime > now() ? fmt(u.openTime) : null,
                "orderStatus", u.orderStatus, "userAccount", u.account, "userId", u.userId,
                "userNickName", u.nickName, "userType", u.userType, "createTime", fmt(u.createTime),
                "isFirstLogin", u.logins <= 1 ? "Y" : "N", "userToken", token, "userStatus", u.userStatus);
    }

    Object appCodeLogin(JsonObject b) {
        String phone = phone(b, "phone");
        checkCode(phone, req(b, "code", "请输入验证码"), true);
        User u = byAccount(phone);
        if (u == null) {
            String type = s(b, "userType");
            if (!"1".equals(type) && !"2".equals(type)) throw new ApiError("请选择身份");
            u = register(type);
            u.account = phone;
            u.nickName = "用户" + phone.substring(7);
        }
        return login(u);
    }

    Object userLogin(JsonObject b) {
        String account = req(b, "userAccount", "请输入账号");
        String password = req(b, "userPassword", "请输入密码");
        User u = byAccount(account);
        if (u == null || u.password == null || !u.password.equals(password)) throw new ApiError("账号或密码错误");
        return login(u);
    }

    Object isExist(JsonObject b) {
        String account = s(b, "userAccount"), openId = s(b, "openId");
        if (account != null) return byAccount(account) != null;
        if (openId != null) return byOpenId(openId) != null;
        throw new ApiError("缺少账号参数");
    }

    /** The signed-in owner of the phone may change its password; anyone else needs the SMS check first. */
    Object updPwd(String token, JsonObject b) {
        String phone = phone(b, "phone");
        String pwd = req(b, "nwePassword", "请输入新密码");
        if (pwd.length() < 6 || pwd.length() > 20) throw new ApiError("密码长度为6-20位");
        User u = byAccount(phone);
        if (u == null) throw new ApiError("该手机号未注册");
        Long until = verifiedPhones.remove(phone);
        boolean owner = token != null && u.userId.equals(tokens.get(token));
        if (!owner && (until == null || until < now())) throw new ApiError("请先完成短信验证");
        u.password = pwd;
        tokens.values().removeIf(u.userId::equals);
        return "密码修改成功";
    }

    Object bindPhone(String token, JsonObject b) {
        User u = me(token);
        String phone = phone(b, "phone");
        checkCode(phone, req(b, "code", "请输入验证码"), true);
        User other = byAccount(phone);
        if (other != null && other != u) throw new ApiError("该手机号已被其他账号绑定");
        u.account = phone;
        return "绑定成功";
    }

    Object updUserInfo(String token, JsonObject b) {
        User u = me(token);
        String id = s(b, "userId");
        if (id != null && !id.equals(u.userId)) throw new ApiError("无权修改他人信息");
        String nick = s(b, "userNickName"), intro = s(b, "briefIntroduction"), avatar = s(b, "avatarUri");
        if (nick != null) {
            if (nick.length() > 20) throw new ApiError("昵称不能超过20个字");
            u.nickName = nick;
        }
        if (intro != null) u.intro = intro;
        if (avatar != null) u.avatarUri = avatar;
        return "修改成功";
    }

    Object feedback(String token, JsonObject b) {
        User u = me(token);
        String content = req(b, "content", "请输入反馈内容");
        feedbacks.add(map("userId", u.userId, "content", content, "createTime", fmt(now())));
        return new Reply("感谢您的反馈，我们会尽快处理", "");
    }

    Object queryConfig() { return config.deepCopy(); }

    Object userInfo(String token) { return userInfo(me(token), token); }

    Object userLocation(String token, JsonObject b) {
        User u = me(token);
        Double lat = d(b, "lat"), lon = d(b, "lon");
        if (lat == null || lon == null) throw new ApiError("定位信息不完整");
        u.lat = String.valueOf(lat);
        u.lon = String.valueOf(lon);
        return "定位已更新";
    }

    Object loginOut(String token) {
        me(token);
        tokens.remove(token);
        return "已退出登录";
    }

    Object cancellation(String token) {
        User u = me(token);
        boolean running = orders.values().stream().anyMatch(o -> "2".equals(o.status)
                && (u.userId.equals(o.customerId) || u.userId.equals(o.staffId)));
        if (running) throw new ApiError("您有进行中的订单，暂时无法注销");
        orders.values().stream().filter(o -> "1".equals(o.status) && u.userId.equals(o.customerId)).forEach(o -> {
            o.status = "4";
            o.cancelTime = now();
        });
        users.remove(u.userId);
        tokens.values().removeIf(u.userId::equals);
        return "账号已注销";
    }

    Object imgList() {
        return images.stream().map(i -> map("imgId", i.imgId(), "imgUri", i.imgUri(), "jump", i.jump(), "type", i.type()))
                .collect(Collectors.toList());
    }

    Object wxLogin(JsonObject b) {
        String openId = req(b, "openid", "微信授权失败");
        User u = byOpenId(openId);
        if (u == null) {
            String type = s(b, "userType");
            if (!"1".equals(type) && !"2".equals(type)) throw new ApiError("该微信尚未注册，请先使用验证码登录并绑定微信");
            u = register(type);
            u.openId = openId;
            u.nickName = "微信用户" + u.userId.substring(1);
        }
        Double lat = d(b, "lat"), lon = d(b, "lon");
        if (lat != null && lon != null && lat != 0 && lon != 0) {
            u.lat = String.valueOf(lat);
            u.lon = String.valueOf(lon);
        }
        return login(u);
    }

    Object bindWx(String token, JsonObject b) {
        User u = me(token);
        String openId = req(b, "openId", "微信授权失败");
        User other = byOpenId(openId);
        if (other != null && other != u) throw new ApiError("该微信已绑定其他账号");
        u.openId = openId;
        return "绑定成功";
    }

    // ---------------------------------------------------------------- merchants

    Map<String, Object> merchantJson(Merchant m, Double metres) {
        List<Object> types = m.serviceTypeIds.stream().filter(serviceTypes::containsKey)
                .map(id -> map("serviceTypeId", id, "serviceTypeName", serviceTypes.get(id))).collect(Collectors.toList());
        return map("address", m.address, "distance", metres == null ? null : String.format(Locale.ROOT, "%.1f", (double) Math.round(metres)),
                "imgsUri", m.imgsUri, "merchantBriefIntroduction", m.intro, "merchantId", m.merchantId,
                "merchantName", m.name, "serviceTypeList", types, "lat", m.lat, "lon", m.lon,
                "cityId", m.cityId, "districtId", m.districtId, "phone", m.phone,
                "consumptionMin", m.consumptionMin, "consumptionMax", m.consumptionMax);
    }

    /** Both merchant list endpoints: page/limit, cityId, districtId, merchantName contains, nearest first. */
    Object merchantPage(JsonObject b) {
        String cityId = s(b, "cityId"), districtId = s(b, "districtId"), name = s(b, "merchantName");
        Double lat = d(b, "lat"), lon = d(b, "lon");
        boolean geo = lat != null && lon != null && !(lat == 0 && lon == 0);
        List<Merchant> all = merchants.values().stream()
                .filter(m -> cityId == null || cityId.equals(m.cityId))
                .filter(m -> districtId == null || districtId.equals(m.districtId))
                .filter(m -> name == null || (m.name != null && m.name.contains(name)))
                .collect(Collectors.toList());
        if (geo) all.sort(Comparator.comparingDouble(m -> distance(lat, lon, m.lat, m.lon)));
        return page(all, b).stream().map(m -> merchantJson(m, geo ? distance(lat, lon, m.lat, m.lon) : null))
                .collect(Collectors.toList());
    }

    Object merchantDetails(String token, JsonObject b) {
        Merchant m = merchants.get(req(b, "merchantId", "缺少商家id"));
        if (m == null) throw new ApiError("商家不存在");
        String id = token == null ? null : tokens.get(token);
        User u = id == null ? null : users.get(id);
        Double lat = d(b, "lat"), lon = d(b, "lon");
        if ((lat == null || lon == null) && u != null) { lat = parse(u.lat); lon = parse(u.lon); }
        return merchantJson(m, lat != null && lon != null ? distance(lat, lon, m.lat, m.lon) : null);
    }

    Object serviceTypeList() {
        return serviceTypes.entrySet().stream().map(e -> map("serviceTypeId", e.getKey(), "serviceTypeName", e.getValue()))
                .collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- staff facts

    Order busyOrder(User s) {
        return orders.values().stream().filter(o -> s.userId.equals(o.staffId) && "2".equals(o.status))
                .max(Comparator.comparingLong(o -> o.receivingTime)).orElse(null);
    }

    long takenCount(User s) {
        return orders.values().stream().filter(o -> s.userId.equals(o.staffId) && ("2".equals(o.status) || "3".equals(o.status))).count();
    }

    List<Review> reviewsOf(String staffId) {
        return reviews.stream().filter(r -> staffId.equals(r.staffId))
                .sorted(Comparator.comparingLong((Review r) -> r.time).reversed()).collect(Collectors.toList());
    }

    /** Good review: rating 4 or 5. Bad review: rating 1 or 2. Rating 3 is neither. */
    static boolean good(Review r) { return r.rating >= 4; }

    static boolean bad(Review r) { return r.rating <= 2; }

    String score(User s) {
        List<Review> rs = reviewsOf(s.userId);
        double avg = rs.stream().mapToInt(r -> r.rating).average().orElse(0);
        return String.format(Locale.ROOT, "%.1f", avg);
    }

    String favorableRate(User s) {
        List<Review> rs = reviewsOf(s.userId);
        return rs.isEmpty() ? "0" : String.valueOf(Math.round(100.0 * rs.stream().filter(Store::good).count() / rs.size()));
    }

    double[] position(User s) {
        Double lat = parse(s.lat), lon = parse(s.lon);
        if (lat != null && lon != null && !(lat == 0 && lon == 0)) return new double[]{lat, lon};
        Merchant m = s.merchantId == null ? null : merchants.get(s.merchantId);
        return m == null ? null : new double[]{m.lat, m.lon};
    }

    int cost(Order o) {
        Double n = parse(o.customersNumber);
        return integralOn() ? cfgInt("consumptionIntegral") * Math.max(1, n == null ? 1 : n.intValue()) : 0;
    }

    /** Staff who may take the order: open, not frozen, bound to a merchant offering the type, idle, near, enough integral. */
    List<User> candidates(Order o) {
        long now = now();
        double maxMetres = cfgInt("orderDistance") * 1000.0;
        int limit = cfgInt("orderLimit") > 0 ? cfgInt("orderLimit") : 20;
        int cost = cost(o);
        boolean geo = o.lat != null && o.lon != null && !(o.lat == 0 && o.lon == 0);
        List<User> list = users.values().stream()
                .filter(s -> "2".equals(s.userType) && "Y".equals(s.orderStatus) && "Y".equals(s.userStatus) && s.openTime <= now)
                .filter(s -> {
                    Merchant m = s.merchantId == null ? null : merchants.get(s.merchantId);
                    return m != null && m.serviceTypeIds.contains(o.serviceTypeId);
                })
                .filter(s -> {
                    Order r = s.reservedBy == null ? null : orders.get(s.reservedBy);
                    return r == null || r == o || !"1".equals(r.status) || s.reservedUntil < now;
                })
                .filter(s -> busyOrder(s) == null && s.integral >= cost && !s.userId.equals(o.customerId))
                .filter(s -> {
                    double[] p = position(s);
                    return !geo || maxMetres <= 0 || (p != null && distance(o.lat, o.lon, p[0], p[1]) <= maxMetres);
                })
                .collect(Collectors.toList());
        if (geo) list.sort(Comparator.comparingDouble(s -> {
            double[] p = position(s);
            return p == null ? Double.MAX_VALUE : distance(o.lat, o.lon, p[0], p[1]);
        }));
        return list.size() > limit ? list.subList(0, limit) : list;
    }

    /** OrderServiceUser / SubDto shape. */
    Map<String, Object> staffCard(User s, boolean intOrderNumber) {
        Merchant m = s.merchantId == null ? null : merchants.get(s.merchantId);
        long n = takenCount(s);
        return map("avatarUri", s.avatarUri, "consumptionMax", m == null ? null : m.consumptionMax,
                "consumptionMin", m == null ? null : m.consumptionMin, "integral", String.valueOf(s.integral),
                "merchantName", m == null ? null : m.name, "orderNumber", intOrderNumber ? (int) n : String.valueOf(n),
                "score", score(s), "userId", s.userId, "userNickName", s.nickName);
    }

    Map<String, Object> commitJson(Review r) {
        User c = users.get(r.customerId);
        return map("avatarUri", c == null ? null : c.avatarUri, "evaluationContent", r.content,
                "evaluationTime", fmt(r.time), "orderId", r.orderId, "rating", String.valueOf(r.rating),
                "userNickName", c == null ? "已注销用户" : c.nickName);
    }

    // ---------------------------------------------------------------- orders

    Order activeOrder(User u) {
        return orders.values().stream().filter(o -> u.userId.equals(o.customerId) && ("1".equals(o.status) || "2".equals(o.status)))
                .max(Comparator.comparingLong(o -> o.createTime)).orElse(null);
    }

    Order visibleOrder(User u, JsonObject b) {
        Order o = orders.get(req(b, "orderId", "缺少订单id"));
        boolean mine = o != null && ((u.userId.equals(o.customerId) && !o.hiddenForCustomer)
                || (u.userId.equals(o.staffId) && !o.hiddenForStaff));
        if (!mine) throw new ApiError("订单不存在");
        return o;
    }

    Order ownOrder(User u, JsonObject b) {
        Order o = visibleOrder(u, b);
        if (!u.userId.equals(o.customerId)) throw new ApiError("订单不存在");
        return o;
    }

    /** OrderBean. userAccount, userNickName and avatarUri describe the other party: the staff for the customer, the customer for the staff. */
    Map<String, Object> orderJson(Order o, User viewer) {
        User c = users.get(o.customerId), s = o.staffId == null ? null : users.get(o.staffId);
        Merchant m = s == null || s.merchantId == null ? null : merchants.get(s.merchantId);
        User other = viewer.userId.equals(o.staffId) ? c : s;
        return map("createTime", fmt(o.createTime), "cancelOrderTime", fmt(o.cancelTime),
                "completionTime", fmt(o.completionTime), "receivingOrdersTime", fmt(o.receivingTime),
                "customersNumber", o.customersNumber, "lat", o.lat == null ? null : String.valueOf(o.lat),
                "lon", o.lon == null ? null : String.valueOf(o.lon), "merchantName", m == null ? null : m.name,
                "orderId", o.orderId, "phone", o.phone, "serviceContent", serviceTypes.get(o.serviceTypeId),
                "serviceTypeId", o.serviceTypeId, "serviceTypeName", serviceTypes.get(o.serviceTypeId),
                "serviceUserId", o.staffId, "serviceUserNickName", s == null ? null : s.nickName, "status", o.status,
                "targetArea", o.targetArea, "userAccount", other == null ? null : other.account, "userId", o.customerId,
                "userNickName", other == null ? null : other.nickName, "rating", o.rating,
                "avatarUri", other == null ? null : other.avatarUri, "orderNumber", o.orderNumber);
    }

    Object postOrder(String token, JsonObject b) {
        User u = me(token);
        if (!"1".equals(u.userType)) throw new ApiError("服务人员不能发布需求");
        if (!"Y".equals(u.userStatus)) throw new ApiError("账号已被冻结，无法下单");
        if (activeOrder(u) != null) throw new ApiError("您有进行中的订单，请先处理后再发布");
        String typeId = req(b, "serviceTypeId", "请选择服务类型");
        if (!serviceTypes.containsKey(typeId)) throw new ApiError("服务类型不存在");
        int n = i(b, "customersNumber", 1);
        if (n < 1) throw new ApiError("请选择服务人数");
        Order o = new Order();
        o.orderId = nextId("o");
        o.orderNumber = fmt(now(), NUMBER) + String.format("%04d", seq % 10000);
        o.customerId = u.userId;
        o.serviceTypeId = typeId;
        o.customersNumber = String.valueOf(n);
        o.targetArea = req(b, "targetArea", "请选择服务区域");
        o.phone = req(b, "phone", "请输入联系电话");
        o.lat = d(b, "lat");
        o.lon = d(b, "lon");
        o.createTime = now();
        o.cancelTime = o.createTime + orderWaitMinutes * MINUTE;
        orders.put(o.orderId, o);
        return o.orderId;
    }

    Object appServiceUserList(String token, JsonObject b) {
        Order o = ownOrder(me(token), b);
        if (!"1".equals(o.status)) throw new ApiError("订单已不在待选择状态");
        List<User> list = candidates(o);
        for (User s : list) {
            s.reservedBy = o.orderId;
            s.reservedUntil = o.cancelTime;
        }
        return list.stream().map(s -> staffCard(s, false)).collect(Collectors.toList());
    }

    Object unfreeze(String token, JsonObject b) {
        User u = me(token);
        JsonElement ids = b.get("userIds");
        if (ids == null || !ids.isJsonArray()) throw new ApiError("缺少服务人员id");
        for (JsonElement e : ids.getAsJsonArray()) {
            User s = e.isJsonNull() ? null : users.get(e.getAsString());
            Order r = s == null || s.reservedBy == null ? null : orders.get(s.reservedBy);
            if (r != null && u.userId.equals(r.customerId)) s.reservedBy = null;
        }
        return "解冻成功";
    }

    Object checkedUser(String token, JsonObject b) {
        Order o = ownOrder(me(token), b);
        if (!"1".equals(o.status)) throw new ApiError("订单已不在待选择状态");
        User s = users.get(req(b, "userId", "请选择服务人员"));
        if (s == null || !candidates(o).contains(s)) throw new ApiError("该服务人员暂时无法接单，请选择其他人员");
        o.cost = cost(o);
        if (o.cost > 0) {
            s.integral -= o.cost;
            record(s, o.cost, "2");
        }
        o.status = "2";
        o.staffId = s.userId;
        o.receivingTime = now();
        o.completionTime = o.receivingTime + serviceMinutes * MINUTE;
        s.orderStatus = "N";
        s.reservedBy = null;
        return "选择成功";
    }

    Object cancelOrder(String token, JsonObject b) {
        User u = me(token);
        Order o = visibleOrder(u, b);
        boolean byStaff = u.userId.equals(o.staffId);
        if (byStaff ? !"2".equals(o.status) : !("1".equals(o.status) || "2".equals(o.status)))
            throw new ApiError("当前订单状态不可取消");
        User s = o.staffId == null ? null : users.get(o.staffId);
        if ("2".equals(o.status) && s != null && o.cost > 0) {
            s.integral += o.cost;
            record(s, o.cost, "4");
        }
        if (byStaff) {
            u.orderStatus = "N";
            u.openTime = now() + cancelFreezeMinutes * MINUTE;
        }
        o.status = "4";
        o.cancelTime = now();
        return new Reply("取消成功", "取消成功");
    }

    Object delOrder(String token, JsonObject b) {
        User u = me(token);
        Order o = visibleOrder(u, b);
        if (!"3".equals(o.status) && !"4".equals(o.status)) throw new ApiError("进行中的订单不能删除");
        if (u.userId.equals(o.customerId)) o.hiddenForCustomer = true;
        if (u.userId.equals(o.staffId)) o.hiddenForStaff = true;
        if (o.hiddenForCustomer && (o.staffId == null || o.hiddenForStaff)) orders.remove(o.orderId);
        return new Reply("删除成功", "删除成功");
    }

    Object completeOrder(String token, JsonObject b) {
        Order o = ownOrder(me(token), b);
        if (!"2".equals(o.status)) throw new ApiError("当前订单状态不可完成");
        o.status = "3";
        o.completionTime = now();
        return new Reply("订单已完成", "订单已完成");
    }

    Object orderDetails(String token, JsonObject b) {
        User u = me(token);
        return orderJson(visibleOrder(u, b), u);
    }

    Object orderPage(String token, JsonObject b) {
        User u = me(token);
        String status = s(b, "status");
        List<Order> all = orders.values().stream()
                .filter(o -> (u.userId.equals(o.customerId) && !o.hiddenForCustomer) || (u.userId.equals(o.staffId) && !o.hiddenForStaff))
                .filter(o -> status == null || status.equals(o.status))
                .sorted(Comparator.comparingLong((Order o) -> o.createTime).reversed()).collect(Collectors.toList());
        return page(all, b).stream().map(o -> orderJson(o, u)).collect(Collectors.toList());
    }

    Object loginUserOrderDetails(String token) {
        User u = me(token);
        Order o = activeOrder(u);
        if (o == null) return map("orderId", "", "subDtoList", new ArrayList<>());
        User s = o.staffId == null ? null : users.get(o.staffId);
        Merchant m = s == null || s.merchantId == null ? null : merchants.get(s.merchantId);
        List<User> subs = s != null ? List.of(s) : candidates(o);
        return map("address", o.targetArea, "merchantName", m == null ? null : m.name, "nickName", s == null ? null : s.nickName,
                "orderId", o.orderId, "orderNumber", s == null ? null : (int) takenCount(s), "phone", s == null ? null : s.account,
                "score", s == null ? null : score(s), "serviceUserId", o.staffId, "status", o.status,
                "subDtoList", subs.stream().map(x -> staffCard(x, true)).collect(Collectors.toList()),
                "receivingOrdersTime", fmt(o.receivingTime), "completionTime", fmt(o.completionTime));
    }

    Object evaluation(String token, JsonObject b) {
        User u = me(token);
        Order o = ownOrder(u, b);
        if (!"3".equals(o.status)) throw new ApiError("订单完成后才能评价");
        if (o.rating != null) throw new ApiError("该订单已评价");
        int rating = i(b, "rating", 0);
        if (rating < 1 || rating > 5) throw new ApiError("请选择评分");
        Review r = new Review();
        r.orderId = o.orderId;
        r.customerId = u.userId;
        r.staffId = o.staffId;
        r.content = s(b, "evaluationContent");
        r.rating = rating;
        r.time = now();
        reviews.add(r);
        o.rating = String.valueOf(rating);
        User s = o.staffId == null ? null : users.get(o.staffId);
        if (s != null && good(r) && "Y".equals(cfg("evaluateIntegralStatus")) && cfgInt("evaluateIntegral") > 0) {
            s.integral += cfgInt("evaluateIntegral");
            record(s, cfgInt("evaluateIntegral"), "6");
        }
        return new Reply("评价成功", "评价成功");
    }

    /** type: none = all, 1 = with text, 2 = good (4-5), 3 = bad (1-2). */
    Object reviewList(JsonObject b) {
        List<Review> all = reviewsOf(req(b, "userId", "缺少服务人员id"));
        String type = s(b, "type");
        List<Review> shown = all.stream().filter(r -> type == null
                || ("1".equals(type) && r.content != null)
                || ("2".equals(type) && good(r))
                || ("3".equals(type) && bad(r))).collect(Collectors.toList());
        return map("badReviewNumber", String.valueOf(all.stream().filter(Store::bad).count()),
                "goodReviewNumber", String.valueOf(all.stream().filter(Store::good).count()),
                "subDtoList", page(shown, b).stream().map(this::commitJson).collect(Collectors.toList()));
    }

    // ---------------------------------------------------------------- staff

    Object appServiceUserDetails(JsonObject b) {
        User s = users.get(req(b, "userId", "缺少服务人员id"));
        if (s == null || !"2".equals(s.userType)) throw new ApiError("服务人员不存在");
        Merchant m = s.merchantId == null ? null : merchants.get(s.merchantId);
        List<Review> rs = reviewsOf(s.userId);
        return map("avatarUri", s.avatarUri, "briefIntroduction", s.intro,
                "evaluationListSubDtos", rs.stream().limit(3).map(this::commitJson).collect(Collectors.toList()),
                "evaluationNumber", String.valueOf(rs.size()), "favorableRate", favorableRate(s),
                "imgsUri", m == null ? null : m.imgsUri, "merchantName", m == null ? null : m.name,
                "orderNumber", String.valueOf(takenCount(s)), "score", score(s), "userNickName", s.nickName,
                "userAccount", s.account, "address", m == null ? null : m.address, "integral", String.valueOf(s.integral));
    }

    Object updOrderStatus(String token, JsonObject b) {
        User u = staff(token);
        String want = req(b, "orderStatus", "缺少接单状态");
        if (!"Y".equals(want) && !"N".equals(want)) throw new ApiError("接单状态不正确");
        String id = s(b, "userId");
        if (id != null && !id.equals(u.userId)) throw new ApiError("无权操作");
        if ("Y".equals(want)) {
            if (!"Y".equals(u.userStatus)) throw new ApiError("账号已被冻结，无法接单");
            if (u.openTime > now()) throw new ApiError("接单功能已冻结，解冻时间：" + fmt(u.openTime));
            if (u.merchantId == null) throw new ApiError("请先绑定商家");
            Order running = busyOrder(u);
            if (running != null)
                return map("completionTime", fmt(running.completionTime), "consumptionIntegral", cfg("consumptionIntegral"),
                        "integral", String.valueOf(u.integral), "isSuccess", "N");
            if (integralOn() && u.integral < cfgInt("consumptionIntegral")) throw new ApiError("积分不足，请先充值");
        }
        u.orderStatus = want;
        return map("completionTime", null, "consumptionIntegral", cfg("consumptionIntegral"),
                "integral", String.valueOf(u.integral), "isSuccess", "Y");
    }

    Object bindMerchant(String token, JsonObject b) {
        User u = staff(token);
        if (u.merchantId != null && merchants.containsKey(u.merchantId)) throw new ApiError("已绑定商家，不可重复绑定");
        Merchant m = merchants.get(req(b, "merchantId", "请选择商家"));
        if (m == null) throw new ApiError("商家不存在");
        u.merchantId = m.merchantId;
        return "绑定成功";
    }

    Object uploadMerchant(String token, JsonObject b) {
        User u = staff(token);
        Merchant m = new Merchant();
        m.name = req(b, "merchantName", "请输入商家名称");
        Double lat = d(b, "lat"), lon = d(b, "lon");
        if (lat == null || lon == null || (lat == 0 && lon == 0)) throw new ApiError("请选择商家位置");
        m.cityId = req(b, "cityId", "请选择城市");
        if (cities.stream().noneMatch(c -> c.cityId().equals(m.cityId))) throw new ApiError("城市不存在");
        m.districtId = req(b, "districtId", "请选择区县");
        if (districts.stream().noneMatch(x -> x.countyId().equals(m.districtId) && x.cityId().equals(m.cityId)))
            throw new ApiError("区县不存在");
        m.imgsUri = req(b, "imgsUri", "请上传商家图片");
        JsonElement types = b.get("serviceTypeIds");
        if (types != null && types.isJsonArray())
            for (JsonElement e : (JsonArray) types) if (!e.isJsonNull() && serviceTypes.containsKey(e.getAsString())) m.serviceTypeIds.add(e.getAsString());
        if (m.serviceTypeIds.isEmpty()) throw new ApiError("请选择服务类型");
        m.merchantId = nextId("m");
        m.lat = lat;
        m.lon = lon;
        m.address = req(b, "address", "请输入详细地址");
        m.locationAddress = s(b, "locationAddress");
        m.intro = s(b, "merchantBriefIntroduction");
        m.phone = s(b, "phone");
        m.consumptionMin = s(b, "consumptionMin");
        m.consumptionMax = s(b, "consumptionMax");
        m.creatorId = u.userId;
        merchants.put(m.merchantId, m);
        return new Reply("提交成功", "提交成功");
    }

    Object queryIntegralConfig() { return integralConfig.deepCopy(); }

    /** Grouped by month, newest first; each group's integral is the user's current balance (the app shows data[0].integral as the total). */
    Object userIntegralList(String token) {
        User u = me(token);
        Map<String, List<Object>> months = new LinkedHashMap<>();
        records.stream().filter(r -> r.userId().equals(u.userId))
                .sorted(Comparator.comparingLong(IntegralRecord::time).reversed())
                .forEach(r -> months.computeIfAbsent(fmt(r.time(), MONTH), k -> new ArrayList<>())
                        .add(map("createTime", fmt(r.time(), RECORD_TIME), "integral", String.valueOf(r.integral()),
                                "variationType", r.type())));
        List<Object> out = new ArrayList<>();
        months.forEach((month, list) -> out.add(map("date", month, "dtoList", list, "integral", String.valueOf(u.integral))));
        return out;
    }

    /** Billing stand-in: unpaid unless test code handed in a billing service that takes the payment. */
    Object appPay(String token, JsonObject b, boolean paid) {
        User u = staff(token);
        int integral = i(b, "integral", 0);
        if (integral <= 0) throw new ApiError("充值金额不正确");
        if (!paid) throw new ApiError("支付未完成");
        u.integral += integral;
        record(u, integral, "1");
        if ("Y".equals(cfg("giveIntegralStatus"))) {
            int bonus = integral / Math.max(1, cfgInt("chargingIntegral")) * cfgInt("giveIntegral");
            if (bonus > 0) {
                u.integral += bonus;
                record(u, bonus, "3");
            }
        }
        return new Reply("充值成功", map("appid", "", "body", "", "noncestr", "", "package1", "", "partnerid", "",
                "prepayid", "", "sign", "", "timestamp", ""));
    }

    Object userPendingOrder(String token) {
        User u = staff(token);
        Order o = busyOrder(u);
        if (o == null) return null;
        User c = users.get(o.customerId);
        return map("completionTime", fmt(o.completionTime), "customersNumber", o.customersNumber,
                "nikeName", c == null ? null : c.nickName, "orderId", o.orderId, "phone", o.phone,
                "serviceTypeId", o.serviceTypeId, "serviceTypeName", serviceTypes.get(o.serviceTypeId),
                "targetArea", o.targetArea);
    }
}
