/*
 * Stand-in backend written for this project: the app's real REST server is not available.
 * This file loads the seed data (class-path resource standin/seed.json, else the file
 * stubs/resources/standin/seed.json) into a Store, and draws a small PNG for every seed picture
 * name (banner, merchant and avatar files) into the upload directory so GET /upload/<name> works.
 * Seed accounts (all with password 123456) are listed in the seed file's "_comment".
 * Seed times are relative to the load time ("minutesAgo", "daysAgo").
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.Set;

final class Seed {
    private Seed() {}

    static void load(Store st) {
        JsonObject root = read();
        st.clear();
        JsonObject settings = obj(root, "settings");
        st.orderWaitMinutes = Store.i(settings, "orderWaitMinutes", 10);
        st.serviceMinutes = Store.i(settings, "serviceMinutes", 30);
        st.cancelFreezeMinutes = Store.i(settings, "cancelFreezeMinutes", 30);
        st.codeValidMinutes = Store.i(settings, "codeValidMinutes", 5);
        st.config = obj(root, "config");
        st.integralConfig = obj(root, "integralConfig");
        Set<String> pictures = new LinkedHashSet<>();

        for (JsonObject t : list(root, "serviceTypes")) st.serviceTypes.put(Store.s(t, "serviceTypeId"), Store.s(t, "serviceTypeName"));
        for (JsonObject c : list(root, "cities")) {
            String cityId = Store.s(c, "cityId");
            st.cities.add(new Store.Area(cityId, null, Store.s(c, "simpleName"), Store.s(c, "lat"), Store.s(c, "lon")));
            for (JsonObject d : list(c, "districts"))
                st.districts.add(new Store.Area(cityId, Store.s(d, "countyId"), Store.s(d, "simpleName"), Store.s(d, "lat"), Store.s(d, "lon")));
        }
        for (JsonObject i : list(root, "images")) {
            st.images.add(new Store.Img(Store.s(i, "imgId"), Store.s(i, "imgUri"), Store.s(i, "jump"), Store.s(i, "type")));
            pictures.add(Store.s(i, "imgUri"));
        }
        for (JsonObject j : list(root, "merchants")) {
            Store.Merchant m = new Store.Merchant();
            m.merchantId = Store.s(j, "merchantId");
            m.name = Store.s(j, "merchantName");
            m.address = Store.s(j, "address");
            m.intro = Store.s(j, "merchantBriefIntroduction");
            m.imgsUri = Store.s(j, "imgsUri");
            m.cityId = Store.s(j, "cityId");
            m.districtId = Store.s(j, "districtId");
            m.phone = Store.s(j, "phone");
            m.consumptionMin = Store.s(j, "consumptionMin");
            m.consumptionMax = Store.s(j, "consumptionMax");
            m.lat = Store.d(j, "lat");
            m.lon = Store.d(j, "lon");
            for (JsonElement e : j.getAsJsonArray("serviceTypeIds")) m.serviceTypeIds.add(e.getAsString());
            st.merchants.put(m.merchantId, m);
            if (m.imgsUri != null) for (String p : m.imgsUri.split(",")) pictures.add(p.trim());
        }
        long now = Store.now();
        for (JsonObject j : list(root, "users")) {
            Store.User u = new Store.User();
            u.userId = Store.s(j, "userId");
            u.account = Store.s(j, "userAccount");
            u.password = Store.s(j, "password");
            u.openId = Store.s(j, "openId");
            u.nickName = Store.s(j, "userNickName");
            u.avatarUri = Store.s(j, "avatarUri");
            u.intro = Store.s(j, "briefIntroduction");
            u.userType = Store.s(j, "userType");
            u.lat = Store.s(j, "lat");
            u.lon = Store.s(j, "lon");
            u.merchantId = Store.s(j, "merchantId");
            u.orderStatus = "Y".equals(Store.s(j, "orderStatus")) ? "Y" : "N";
            u.userStatus = "N".equals(Store.s(j, "userStatus")) ? "N" : "Y";
            u.createTime = now - Store.i(j, "daysAgo", 60) * 86_400_000L;
            u.logins = 5;
            st.users.put(u.userId, u);
            if (u.avatarUri != null) pictures.add(u.avatarUri);
        }
        for (JsonObject j : list(root, "integralRecords")) {
            Store.User u = st.users.get(Store.s(j, "userId"));
            int integral = Store.i(j, "integral", 0);
            String type = Store.s(j, "variationType");
            st.records.add(new Store.IntegralRecord(u.userId, now - Store.i(j, "daysAgo", 0) * 86_400_000L, integral, type));
            u.integral += "2".equals(type) ? -integral : integral;
        }
        for (JsonObject j : list(root, "orders")) {
            Store.Order o = new Store.Order();
            o.orderId = Store.s(j, "orderId");
            o.orderNumber = Store.s(j, "orderNumber");
            o.customerId = Store.s(j, "customerId");
            o.staffId = Store.s(j, "staffId");
            o.serviceTypeId = Store.s(j, "serviceTypeId");
            o.customersNumber = Store.s(j, "customersNumber");
            o.phone = Store.s(j, "phone");
            o.targetArea = Store.s(j, "targetArea");
            o.lat = Store.d(j, "lat");
            o.lon = Store.d(j, "lon");
            o.status = Store.s(j, "status");
            o.createTime = now - Store.i(j, "minutesAgo", 0) * Store.MINUTE;
            o.cancelTime = o.createTime + st.orderWaitMinutes * Store.MINUTE;
            if (o.staffId != null) {
                o.receivingTime = o.createTime + 2 * Store.MINUTE;
                o.completionTime = o.receivingTime + st.serviceMinutes * Store.MINUTE;
                o.cost = Store.i(j, "cost", 0);
            }
            JsonObject review = j.has("review") ? j.getAsJsonObject("review") : null;
            if (review != null) {
                Store.Review r = new Store.Review();
                r.orderId = o.orderId;
                r.customerId = o.customerId;
                r.staffId = o.staffId;
                r.rating = Store.i(review, "rating", 5);
                r.content = Store.s(review, "evaluationContent");
                r.time = o.completionTime + 10 * Store.MINUTE;
                st.reviews.add(r);
                o.rating = String.valueOf(r.rating);
            }
            st.orders.put(o.orderId, o);
        }
        for (String name : pictures) draw(st.uploadDir.resolve(name), name);
    }

    private static JsonObject read() {
        InputStream in = Seed.class.getClassLoader().getResourceAsStream("standin/seed.json");
        try {
            if (in == null) {
                Path file = Path.of(System.getProperty("standin.seed", "stubs/resources/standin/seed.json"));
                in = Files.newInputStream(file);
            }
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException("stand-in seed data not found", e);
        }
    }

    private static JsonObject obj(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonObject(key).deepCopy() : new JsonObject();
    }

    private static Iterable<JsonObject> list(JsonObject o, String key) {
        JsonArray a = o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    /** A 2:1 PNG in a colour taken from the name, with a lighter band, as the picture's stand-in. */
    private static void draw(Path file, String name) {
        if (!name.matches("[A-Za-z0-9._-]+")) return;
        BufferedImage img = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.55f, 0.75f);
        g.setColor(c);
        g.fillRect(0, 0, 320, 160);
        g.setColor(c.brighter());
        g.fillRect(0, 110, 320, 50);
        g.dispose();
        try {
            ImageIO.write(img, "png", file.toFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
