// Stand-in for the app's own server, which can't be had here: a small working replacement on the
// JDK's HTTP server and Gson. It answers the paths that api/SqtwinApi.java posts to, from the data
// file beside it (data.json) and from the state it keeps in memory. Start: see README.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StandInServer {

    /** One endpoint: returns a bean-shaped object (written as JSON), or a String written as it is. */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** What a call sent: form fields, headers and the JSON body. */
    public static class Request {
        public final String path;
        public final Map<String, String> form = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public JsonObject body = new JsonObject();

        Request(String path) {
            this.path = path;
        }

        /** A form field, else the JSON body's member of that name, else null. */
        public String str(String name) {
            String value = form.get(name);
            if (value == null && body.has(name) && !body.get(name).isJsonNull()) {
                JsonElement e = body.get(name);
                value = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return value;
        }

        public int integer(String name, int fallback) {
            String value = str(name);
            try {
                return value == null || value.isEmpty() ? fallback : (int) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    /** The data file, read at start. */
    public final JsonObject data;
    /** State kept by the areas, by name. */
    public final Map<String, Object> state = new LinkedHashMap<>();
    /** Users by phone, and the phone of each session id (gid). */
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** What has been paid for, by key (e.g. "report:public:" + gid + ":" + id): what a test marks, and what its paid orders buy. */
    public final Set<String> paid = ConcurrentHashMap.newKeySet();
    /** Uses a package key holds (e.g. "reportPackage:" + gid) as the goods bought grant them. */
    private final Map<String, Integer> uses = new ConcurrentHashMap<>();
    /** Uses of a package that a test marks paid itself. */
    public static final int PACKAGE_USES = 3;

    public StandInServer(int port) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/server/data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        registerAreas();
    }

    /** Each area of the app registers its endpoints here. */
    private void registerAreas() {
        Scores.register(this);
        Majors.register(this);
        Colleges.register(this);
        Aspirations.register(this);
        Accounts.register(this);
        Experts.register(this);
        Reports.register(this);
        Shop.register(this);
        Compare.register(this);
        Misc.register(this);
    }

    /** A path registered again tries the new handler first and falls back to the earlier one when it answers null. */
    public void route(String path, Route route) {
        Route earlier = routes.get(path.toLowerCase());
        routes.put(path.toLowerCase(), earlier == null ? route : r -> {
            Object answer = route.handle(r);
            return answer != null ? answer : earlier.handle(r);
        });
    }

    @SuppressWarnings("unchecked")
    public <T> T state(String name, T initial) {
        Object value = state.get(name);
        if (value == null) {
            state.put(name, initial);
            value = initial;
        }
        return (T) value;
    }

    /** Adds a user with a fresh session id and a default profile, and returns it. */
    public JsonObject addUser(String phone, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("gid", UUID.randomUUID().toString().replace("-", ""));
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("name", "");
        user.addProperty("sex", "1");
        user.addProperty("householdProvinceId", "2");
        user.addProperty("domicile", "河北");
        user.addProperty("subject", "1");
        user.addProperty("grade", "3");
        user.addProperty("semester", "高三上学期");
        user.addProperty("registerType", "1");
        users.put(phone, user);
        sessions.put(user.get("gid").getAsString(), phone);
        return user;
    }

    /** The user whose session id the request sends as gid, or null. */
    public JsonObject userOf(Request request) {
        String phone = request.str("gid") == null ? null : sessions.get(request.str("gid"));
        return phone == null ? null : users.get(phone);
    }

    /** Marks a key paid; an order marked paid ("order:" + orderId) buys the goods it holds. */
    public void markPaid(String key) {
        if (paid.add(key) && key.startsWith("order:")) {
            Shop.orderPaid(this, key.substring(6));
        }
    }

    /** A purchase of num of goodsId (a paid order's line, a redeemed code): the keys its goods grant are paid, with their uses. */
    public void buy(String gid, String goodsId, int num) {
        for (JsonElement e : data.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("goodsId").getAsString().equals(goodsId)) {
                for (Map.Entry<String, JsonElement> grant : e.getAsJsonObject().getAsJsonObject("grants").entrySet()) {
                    uses.merge(grant.getKey() + ":" + gid, grant.getValue().getAsInt() * num, Integer::sum);
                    paid.add(grant.getKey() + ":" + gid);
                }
            }
        }
    }

    /** Uses a paid package key holds: what its goods granted, else PACKAGE_USES; 0 when unpaid. */
    public int uses(String key) {
        return paid.contains(key) ? uses.getOrDefault(key, PACKAGE_USES) : 0;
    }

    /** Makes code redeem num of goodsId; the data file holds no code, only a test adds one. */
    public void addActivationCode(String code, String goodsId, int num) {
        JsonObject c = new JsonObject();
        c.addProperty("code", code);
        c.addProperty("goodsId", goodsId);
        c.addProperty("num", num);
        synchronized (data) {
            data.getAsJsonArray("activationCodes").add(c);
        }
    }

    public StandInServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        Request request = new Request(path);
        int code = 200;
        String answer;
        try {
            exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
            byte[] raw = readAll(exchange.getRequestBody());
            String type = request.headers.getOrDefault("content-type", "");
            if (exchange.getRequestURI().getRawQuery() != null) {
                parseForm(exchange.getRequestURI().getRawQuery(), request.form);
            }
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(raw, StandardCharsets.UTF_8), request.form);
            } else if (type.startsWith("application/json") && raw.length > 0) {
                JsonElement e = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    request.body = e.getAsJsonObject();
                }
            }
            Route route = routes.get(path.toLowerCase());
            if (route == null) {
                code = 404;
                answer = "{\"status\":-1,\"msg\":\"没有这个接口: " + path + "\"}";
            } else {
                Object result = route.handle(request);
                answer = result instanceof String ? (String) result : GSON.toJson(result);
            }
        } catch (Exception e) {
            code = 500;
            answer = "{\"status\":-1,\"msg\":\"服务器错误\"}";
            e.printStackTrace();
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        boolean html = answer.startsWith("<");
        exchange.getResponseHeaders().set("Content-Type", (html ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer server = new StandInServer(port).start();
        System.out.println("stand-in server on " + server.baseUrl());
    }
}
