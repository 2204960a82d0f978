// Replacement for the app's own backend (user, config, prices, orders, version, ad report), which can't be had.
// Plain JDK HTTP server on 127.0.0.1, state in memory, data files in stubs/server/data.
package server;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.math.BigDecimal;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;

public class AppServer {
    static class User { long id; String avatarUrl = "", nickname; int memberType; Long expireTime; int expireStatus = 1; }
    static class Order { String id; long userId; JsonObject type; boolean paid; }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final int requestedPort;
    private final Path dataDir;
    private final Map<String, String> config = new LinkedHashMap<>();
    private final JsonObject memberTypes, version, secret;
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> identities = new HashMap<>(), tokens = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<String> adReports = new ArrayList<>();
    private long nextUserId = 10001, nextOrder = 1;
    private Headers lastHeaders = new Headers();
    private HttpServer http;

    public AppServer(int port) {
        requestedPort = port;
        String dir = System.getProperty("server.data");
        dataDir = Paths.get(dir != null ? dir : "stubs/server/data");
        readJson("config.json").entrySet().forEach(e -> config.put(e.getKey(), e.getValue().getAsString()));
        memberTypes = readJson("member_types.json");
        version = readJson("version.json");
        secret = readJson("secret.json");
    }

    private JsonObject readJson(String name) {
        try { return JsonParser.parseString(Files.readString(dataDir.resolve(name))).getAsJsonObject(); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public AppServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        http.createContext("/api/app/p/", this::handle);
        http.start();
        return this;
    }

    public void stop() { if (http != null) http.stop(0); }
    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/api/app/p/"; }
    public synchronized int userCount() { return users.size(); }
    public synchronized List<String> adReports() { return new ArrayList<>(adReports); }
    public synchronized void setConfig(String key, String value) { config.put(key, value); }
    /** Headers of the last request (case-insensitive lookup, e.g. getFirst("Authorization")). */
    public synchronized Headers lastHeaders() { return lastHeaders; }

    /** What the pay notification would do: the order's user gets the order's member type. */
    public synchronized boolean markPaid(String orderId) {
        Order o = orders.get(orderId);
        User u = o == null ? null : users.get(o.userId);
        if (u == null) return false;
        o.paid = true;
        u.memberType = o.type.get("memberType").getAsInt();
        u.expireTime = u.memberType == 1 ? null : System.currentTimeMillis() + o.type.get("days").getAsLong() * 86_400_000L;
        return true;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try (ex) {
            lastHeaders = new Headers();
            lastHeaders.putAll(ex.getRequestHeaders());
            String path = ex.getRequestURI().getPath().substring("/api/app/p/".length());
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("file/") && ex.getRequestMethod().equals("GET")) { sendFile(ex, path.substring(5)); return; }
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) parseForm(new String(body, StandardCharsets.UTF_8), p);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            User me = tokens.containsKey(token) ? users.get(tokens.get(token)) : null;
            JsonObject reply = route(ex.getRequestMethod() + " " + path, p, body, me, token);
            byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        }
    }

    private JsonObject route(String call, Map<String, String> p, byte[] body, User me, String token) {
        switch (call) {
            case "POST user/deviceLogin": {
                String random = p.getOrDefault("random", "");
                if (random.isEmpty()) return fail(400, "参数错误");
                String sign = md5("<SIGN_PREFIX>" + md5(random + "<SIGN_SALT>" + secret.get("appSecret").getAsString()));
                if (!sign.equals(p.get("secret"))) return fail(403, "签名错误");
                return login("device:" + random, null, null);
            }
            case "POST user/innerLogin": {
                String name = p.getOrDefault("username", "");
                return name.isEmpty() ? fail(400, "账号不能为空") : login("inner:" + name, name, null);
            }
            case "POST user/qqLogin":
                if (p.getOrDefault("openId", "").isEmpty()) return fail(400, "参数错误");
                return login("qq:" + p.get("openId"), p.get("nickname"), p.get("avatar"));
            case "POST user/wxLogin":
                if (p.getOrDefault("accessToken", "").isEmpty() || p.getOrDefault("openId", "").isEmpty()) return fail(400, "参数错误");
                return login("wx:" + p.get("openId"), null, null);
            case "GET app/config": return ok(GSON.toJsonTree(config));
            case "GET app/version": {
                JsonObject v = version.deepCopy();
                v.addProperty("url", baseUrl() + "file/" + v.remove("file").getAsString());
                return ok(v);
            }
            case "POST member/types": {
                JsonElement list = memberTypes.get(p.getOrDefault("type", "1"));
                return ok(list != null ? list : new JsonArray());
            }
            case "POST ad/report": {
                JsonElement arr;
                try { arr = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)); } catch (JsonParseException e) { arr = null; }
                if (arr == null || !arr.isJsonArray()) return fail(400, "参数错误");
                arr.getAsJsonArray().forEach(e -> adReports.add(e.toString()));
                return ok(new JsonPrimitive(adReports.size()));
            }
        }
        if (!call.matches("(GET|POST) (user|pay)/.*")) return fail(404, "接口不存在");
        if (me == null) return fail(401, "登录已失效");
        switch (call) {
            case "GET user/info": return ok(userJson(me));
            case "GET user/refreshToken": {
                tokens.remove(token);
                JsonObject d = new JsonObject();
                d.addProperty("token", newToken(me.id));
                return ok(d);
            }
            case "POST user/delete":
                users.remove(me.id);
                tokens.values().removeIf(id -> id == me.id);
                identities.values().removeIf(id -> id == me.id);
                return ok(null);
            case "POST user/config": {
                Order paid = null;
                for (Order o : orders.values()) if (o.userId == me.id && o.paid) paid = o;
                JsonObject d = new JsonObject();
                d.addProperty("refundConfirm", paid != null ? 1 : 0);
                d.addProperty("pkgInfo", paid != null ? "transfer:" + paid.id : "");
                d.addProperty("mchId", secret.get("mchId").getAsString());
                return ok(d);
            }
            case "POST pay/order": return order(me, p);
        }
        return fail(404, "接口不存在");
    }

    private JsonObject order(User me, Map<String, String> p) {
        JsonObject type = null;
        for (Map.Entry<String, JsonElement> l : memberTypes.entrySet())
            for (JsonElement t : l.getValue().getAsJsonArray())
                if (t.getAsJsonObject().get("id").getAsString().equals(p.get("memTypeId"))) type = t.getAsJsonObject();
        if (type == null) return fail(404, "会员类型不存在");
        String payWay = p.getOrDefault("payWay", "");
        if (!payWay.equals("1") && !payWay.equals("3")) return fail(400, "支付方式错误");
        Order o = new Order();
        o.id = "O" + nextOrder++;
        o.userId = me.id;
        o.type = type;
        orders.put(o.id, o);
        JsonObject d = new JsonObject();
        if (payWay.equals("3")) {
            String yuan = BigDecimal.valueOf(type.get("realPrice").getAsLong(), 2).toPlainString();
            // Only app_id, out_trade_no and total_amount, unsigned; an Alipay app-pay order string
            // carries the last two inside biz_content, alongside method, charset, timestamp,
            // version, sign_type and sign.
            d.addProperty("orderInfo", "app_id=" + secret.get("aliAppId").getAsString() + "&out_trade_no=" + o.id + "&total_amount=" + yuan);
            return ok(d);
        }
        TreeMap<String, String> m = new TreeMap<>();
        m.put("appid", secret.get("wxAppId").getAsString());
        m.put("partnerid", secret.get("mchId").getAsString());
        // Here prepayid is the server's own order id; with WeChat Pay it comes from the unified
        // order call.
        m.put("prepayid", o.id);
        m.put("package", "Sign=WXPay");
        m.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder s = new StringBuilder();
        m.forEach((k, v) -> s.append(k).append('=').append(v).append('&'));
        m.put("sign", md5(s + "key=" + secret.get("payKey").getAsString()));
        return ok(GSON.toJsonTree(m));
    }

    private JsonObject login(String identity, String nickname, String avatar) {
        Long id = identities.get(identity);
        User u = id == null ? null : users.get(id);
        if (u == null) {
            u = new User();
            u.id = nextUserId++;
            u.nickname = "用户" + u.id;
            users.put(u.id, u);
            identities.put(identity, u.id);
        }
        if (nickname != null && !nickname.isEmpty()) u.nickname = nickname;
        if (avatar != null) u.avatarUrl = avatar;
        JsonObject d = new JsonObject();
        d.addProperty("token", newToken(u.id));
        d.add("user", userJson(u));
        return ok(d);
    }

    private String newToken(long userId) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, userId);
        return t;
    }

    private static JsonElement userJson(User u) {
        boolean valid = u.memberType != 0 && (u.expireTime == null || u.expireTime > System.currentTimeMillis());
        u.expireStatus = valid ? 0 : 1;
        return GSON.toJsonTree(u);
    }

    private void sendFile(HttpExchange ex, String name) throws IOException {
        Path f = dataDir.resolve(name).normalize();
        if (name.contains("/") || name.endsWith(".json") || !Files.isRegularFile(f)) { ex.sendResponseHeaders(404, -1); return; }
        byte[] all = Files.readAllBytes(f);
        String range = ex.getRequestHeaders().getFirst("Range");
        boolean ranged = range != null && range.matches("bytes=\\d+-.*");
        int from = 0;
        if (ranged) {
            from = Integer.parseInt(range.substring(6, range.indexOf('-')));
            if (from >= all.length) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + all.length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (all.length - 1) + "/" + all.length);
        }
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(ranged ? 206 : 200, all.length - from);
        ex.getResponseBody().write(all, from, all.length - from);
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) into.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject r = fail(200, "success");
        r.add("data", data);
        return r;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        return r;
    }

    public static void main(String[] args) throws IOException {
        AppServer s = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println(s.baseUrl());
    }
}
