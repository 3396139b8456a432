// Part of the stand-in server: the experts area (Expert/*, expert/expertDetail, list/search for experts, pay/SubmitOrder and pay/GetOrderStatus for consultation orders).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Experts {
    private static final int PAGE = 10;

    private Experts() {
    }

    static void register(final StandInServer s) {
        final JsonObject experts = s.data.getAsJsonObject("experts");
        // consultation applications by id; each holds pid, gid, the form, its order and its messages
        final Map<String, JsonObject> applications = s.state("experts.applications", new LinkedHashMap<String, JsonObject>());
        final Map<String, List<JsonObject>> tables = s.state("aspiration.tables", new java.util.HashMap<String, List<JsonObject>>());

        s.route("Expert/ExpertListFilter", r -> {
            JsonObject data = new JsonObject();
            data.add("region", experts.get("regions"));
            data.add("level", experts.get("levels"));
            return ok(data);
        });

        s.route("Expert/ExpertList", r -> {
            int region = r.integer("region", 0);
            int level = r.integer("level", 0);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : experts.getAsJsonArray("list")) {
                JsonObject x = e.getAsJsonObject();
                if ((level == 0 || x.get("level").getAsInt() == level)
                        && (region == 0 || x.getAsJsonArray("regions").contains(new com.google.gson.JsonPrimitive(region)))) {
                    found.add(x);
                }
            }
            return expertPage(experts, found, r.integer("page", 1), PAGE);
        });

        s.route("list/search", r -> {
            if (!"expert".equals(r.str("searchType"))) {
                return null;
            }
            String key = r.str("searchContent") == null ? "" : r.str("searchContent").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : experts.getAsJsonArray("list")) {
                JsonObject x = e.getAsJsonObject();
                if (!key.isEmpty() && (x.get("name").getAsString().contains(key) || x.get("adept").getAsString().contains(key))) {
                    found.add(x);
                }
            }
            return expertPage(experts, found, r.integer("page", 1), r.integer("pagesize", PAGE));
        });

        s.route("expert/expertDetail", r -> {
            JsonObject x = expert(experts, r.str("pid"));
            JsonObject data = new JsonObject();
            JsonObject user = s.userOf(r);
            JsonObject app = user == null || x == null ? null : applicationOf(applications, user, x.get("pid").getAsString());
            data.addProperty("isBuy", app != null && bought(s, app));
            data.addProperty("apply_id", app == null ? null : app.get("id").getAsString());
            if (x == null) {
                JsonObject answer = fail(0, "专家不存在");
                answer.add("data", data);
                return answer;
            }
            data.add("info", info(experts, x));
            JsonArray basic = new JsonArray();
            basic.add(basicInfo(1, "个人简介", x.get("intro").getAsString()));
            basic.add(basicInfo(1, "擅长领域", x.get("adept").getAsString()));
            basic.add(basicInfo(1, "服务地区", regionNames(experts, x)));
            data.add("basicInfo", basic);
            return ok(data);
        });

        s.route("Expert/ApplyAppointment", r -> {
            JsonObject x = expert(experts, r.str("pid"));
            if (x == null) {
                return fail(0, "专家不存在");
            }
            JsonObject data = info(experts, x);
            data.addProperty("price", x.get("price").getAsString());
            JsonArray contents = new JsonArray();
            JsonObject c1 = new JsonObject();
            c1.addProperty("title", "服务内容");
            c1.addProperty("content", "一对一咨询：" + x.get("adept").getAsString());
            contents.add(c1);
            JsonObject c2 = new JsonObject();
            c2.addProperty("title", "服务价格");
            c2.addProperty("content", "￥" + x.get("price").getAsString());
            contents.add(c2);
            data.add("contents", contents);
            return ok(data);
        });

        s.route("Expert/ApplyConstants", r -> {
            JsonObject data = new JsonObject();
            data.add("eyesight", experts.get("eyesight"));
            data.add("apisubject", experts.get("apisubject"));
            data.addProperty("stuImg", "");
            return ok(data);
        });

        s.route("Expert/GetMajorData", r -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            String level = r.str("level");
            for (JsonElement e : s.data.getAsJsonArray("majors")) {
                JsonObject m = e.getAsJsonObject();
                if (level != null && m.has("degree") && !level.equals(m.get("degree").getAsString())) {
                    continue;
                }
                JsonObject major = new JsonObject();
                major.addProperty("id", m.get("majorId").getAsInt());
                major.addProperty("name", m.get("name").getAsString());
                groups.computeIfAbsent(m.get("category").getAsString(), k -> new JsonArray()).add(major);
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("firstname", g.getKey());
                group.add("majorArr", g.getValue());
                list.add(group);
            }
            JsonObject data = new JsonObject();
            data.add("data", list);
            return ok(data);
        });

        s.route("Expert/GetApiScore", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : experts.getAsJsonArray("scoreItems")) {
                JsonObject item = new JsonObject();
                item.addProperty("name", e.getAsString());
                item.addProperty("value", "");
                list.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", 1);
            answer.add("data", list);
            return answer;
        });

        s.route("Expert/GetVolunteerText", r -> {
            if (s.userOf(r) == null) {
                return fail(-1, "请先登录");
            }
            String vid = r.str("vid");
            if (vid == null || vid.isEmpty()) {
                return fail(0, "请选择志愿表");
            }
            // the user's volunteer tables are the aspiration area's: one paragraph per chosen table
            List<String> chosen = java.util.Arrays.asList(vid.split(","));
            List<String> texts = new ArrayList<>();
            for (JsonObject table : tables.getOrDefault(r.str("gid"), new ArrayList<JsonObject>())) {
                if (chosen.contains(table.get("vid").getAsString())) {
                    texts.add(table.get("name").getAsString() + "（" + table.get("creatAt").getAsString() + "）");
                }
            }
            if (texts.isEmpty()) {
                return fail(0, "志愿表不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("text", String.join("\n\n", texts));
            return ok(data);
        });

        s.route("Expert/ProfessorSave", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) {
                return fail(-1, "请先登录");
            }
            JsonObject x = expert(experts, r.str("pid"));
            if (x == null) {
                return fail(0, "专家不存在");
            }
            JsonObject form = r.body.has("data") && r.body.get("data").isJsonObject() ? r.body.getAsJsonObject("data") : new JsonObject();
            if (!form.has("contact") || !form.has("contact_phone")) {
                return fail(0, "联系人信息不完整");
            }
            String pid = x.get("pid").getAsString();
            JsonObject app = applicationOf(applications, user, pid);
            if (app == null) {
                app = new JsonObject();
                app.addProperty("id", String.valueOf(applications.size() + 1));
                app.addProperty("pid", pid);
                app.addProperty("gid", user.get("gid").getAsString());
                app.addProperty("ended", false);
                JsonArray messages = new JsonArray();
                messages.add(message(1, 11, x, user, null, "您好，我已收到您的咨询申请，请描述您的问题。", now()));
                app.add("messages", messages);
                applications.put(app.get("id").getAsString(), app);
            }
            app.add("form", form);
            app.addProperty("orderId", "E" + app.get("id").getAsString() + "-" + System.currentTimeMillis());
            app.addProperty("orderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            int postage = form.has("invoice_status") && form.get("invoice_status").getAsInt() == 1 ? x.get("postage").getAsInt() : 0;
            app.addProperty("postage", postage);
            JsonObject data = new JsonObject();
            data.addProperty("orderId", app.get("orderId").getAsString());
            return ok(data);
        });

        s.route("Expert/GetOrderPage", r -> {
            JsonObject app = order(s, applications, r);
            if (app == null) {
                return fail(0, "订单不存在");
            }
            JsonObject x = expert(experts, app.get("pid").getAsString());
            JsonObject goods = new JsonObject();
            goods.addProperty("serverPrice", x.get("price").getAsString());
            goods.addProperty("postage", app.get("postage").getAsDouble());
            JsonObject data = new JsonObject();
            data.add("info", info(experts, x));
            data.add("orderGoods", goods);
            data.addProperty("totalPrice", String.valueOf(Integer.parseInt(x.get("price").getAsString()) + app.get("postage").getAsInt()));
            return ok(data);
        });

        s.route("pay/SubmitOrder", r -> {
            JsonObject app = order(s, applications, r);
            if (app == null) {
                return fail(0, "订单不存在");
            }
            String type = r.str("type");
            if (!"alipay".equals(type) && !"wxpay".equals(type)) {
                return fail(0, "请选择支付方式");
            }
            JsonObject data = new JsonObject();
            data.addProperty("type", type);
            data.addProperty("pay", bought(s, app) ? "success" : "nopay");
            data.addProperty("alipay", "out_trade_no=" + app.get("orderId").getAsString());
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "YOUR_WX_APP_ID");
            wx.addProperty("partnerid", "0");
            wx.addProperty("prepayid", app.get("orderId").getAsString());
            wx.addProperty("noncestr", app.get("id").getAsString());
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("sign", "");
            data.add("wxpay", wx);
            return ok(data);
        });

        s.route("pay/GetOrderStatus", r -> {
            JsonObject app = order(s, applications, r);
            if (app == null) {
                return fail(0, "订单不存在");
            }
            JsonObject x = expert(experts, app.get("pid").getAsString());
            JsonObject professor = new JsonObject();
            professor.addProperty("name", x.get("name").getAsString());
            professor.addProperty("level", levelName(experts, x));
            professor.addProperty("apply_id", app.get("id").getAsString());
            JsonObject data = new JsonObject();
            data.addProperty("orderStatus", bought(s, app) ? 1 : 0);
            data.add("professor", professor);
            return ok(data);
        });

        s.route("Expert/GetFeedbackList", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) {
                return fail(-1, "请先登录");
            }
            JsonArray list = new JsonArray();
            int unread = 0;
            for (JsonObject app : applications.values()) {
                if (!app.get("gid").getAsString().equals(user.get("gid").getAsString()) || !bought(s, app)) {
                    continue;
                }
                JsonObject x = expert(experts, app.get("pid").getAsString());
                JsonArray messages = app.getAsJsonArray("messages");
                JsonObject last = messages.get(messages.size() - 1).getAsJsonObject();
                int notRead = unread(app);
                unread += notRead;
                JsonObject row = new JsonObject();
                row.addProperty("apply_id", app.get("id").getAsString());
                row.addProperty("img", "");
                row.addProperty("name", x.get("name").getAsString());
                row.addProperty("identity", levelName(experts, x));
                row.addProperty("message", last.get("ask").getAsString());
                row.addProperty("notReadNum", notRead);
                list.add(row);
            }
            int page = r.integer("page", 0);
            JsonArray paged = new JsonArray();
            for (int i = page * PAGE; i < Math.min(list.size(), (page + 1) * PAGE); i++) {
                paged.add(list.get(i));
            }
            JsonObject data = new JsonObject();
            data.addProperty("num", unread);
            data.add("datalist", paged);
            return ok(data);
        });

        s.route("Expert/IsRed", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) {
                return fail(-1, "请先登录");
            }
            int unread = 0;
            for (JsonObject app : applications.values()) {
                if (app.get("gid").getAsString().equals(user.get("gid").getAsString()) && bought(s, app)) {
                    unread += unread(app);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("isRed", unread > 0 ? 1 : 0);
            return ok(data);
        });

        s.route("Expert/FeedbackDetail", r -> {
            JsonObject app = chat(s, applications, r);
            if (app == null) {
                return fail(0, "尚未购买咨询服务");
            }
            JsonArray messages = app.getAsJsonArray("messages");
            int end = messages.size();
            String before = r.str("msg_id");
            if (before != null && !"0".equals(before) && r.str("state") != null) {
                end = Math.min(end, Integer.parseInt(before) - 1);
            }
            int size = r.integer("pageSize", 20);
            JsonArray page = new JsonArray();
            for (int i = Math.max(0, end - size); i < end; i++) {
                JsonObject m = messages.get(i).getAsJsonObject();
                m.addProperty("read", true);
                JsonObject copy = m.deepCopy();
                copy.remove("read");
                page.add(copy);
            }
            JsonObject data = new JsonObject();
            data.addProperty("phone", expert(experts, app.get("pid").getAsString()).get("phone").getAsString());
            // the screen shows its input while "stop" is true: the consultation is still open
            data.addProperty("stop", !app.get("ended").getAsBoolean());
            data.add("data", page);
            return ok(data);
        });

        s.route("Expert/GetStudentBack", r -> {
            JsonObject app = chat(s, applications, r);
            if (app == null) {
                return fail(0, "尚未购买咨询服务");
            }
            JsonObject user = s.userOf(r);
            JsonObject x = expert(experts, app.get("pid").getAsString());
            JsonArray messages = app.getAsJsonArray("messages");
            String content = r.str("content");
            String date = now();
            JsonObject data = new JsonObject();
            data.addProperty("askname", name(user));
            data.addProperty("askImg", "");
            data.addProperty("date", date);
            data.addProperty("answerName", name(user));
            data.addProperty("answerImg", "");
            switch (String.valueOf(r.str("type"))) {
                case "1":
                    if (content == null || content.trim().isEmpty()) {
                        return fail(0, "内容不能为空");
                    }
                    JsonObject ask = message(messages.size() + 1, 12, null, user, null, content.trim(), date);
                    ask.addProperty("read", true);
                    messages.add(ask);
                    break;
                case "4":
                    JsonObject asked = null;
                    for (JsonElement e : messages) {
                        if (e.getAsJsonObject().get("msg_id").getAsString().equals(r.str("msg_id"))) {
                            asked = e.getAsJsonObject();
                        }
                    }
                    if (asked == null || asked.get("apiType").getAsInt() != 40) {
                        return fail(0, "消息不存在");
                    }
                    String answer = "1".equals(content) ? "同意" : "不同意";
                    asked.addProperty("apiType", "1".equals(content) ? 41 : 42);
                    asked.addProperty("answername", name(user));
                    asked.addProperty("answer", answer);
                    asked.addProperty("answertime", date);
                    if ("1".equals(content)) {
                        app.addProperty("ended", true);
                    }
                    data.addProperty("answerString", answer);
                    break;
                case "3":
                    JsonObject end = message(messages.size() + 1, 30, null, user, null, "已申请结束本次咨询", date);
                    end.addProperty("read", true);
                    messages.add(end);
                    data.addProperty("answerString", "已申请结束本次咨询");
                    break;
                default:
                    return fail(0, "未知操作");
            }
            return ok(data);
        });
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("msg", "");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject fail(int status, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static String name(JsonObject user) {
        String name = user.get("name").getAsString();
        return name.isEmpty() ? user.get("phone").getAsString() : name;
    }

    private static JsonObject expert(JsonObject experts, String pid) {
        for (JsonElement e : experts.getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("pid").getAsString().equals(pid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String levelName(JsonObject experts, JsonObject x) {
        for (JsonElement e : experts.getAsJsonArray("levels")) {
            if (e.getAsJsonObject().get("id").getAsInt() == x.get("level").getAsInt()) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    private static String regionNames(JsonObject experts, JsonObject x) {
        StringBuilder names = new StringBuilder();
        for (JsonElement id : x.getAsJsonArray("regions")) {
            for (JsonElement e : experts.getAsJsonArray("regions")) {
                if (e.getAsJsonObject().get("id").getAsInt() == id.getAsInt()) {
                    names.append(names.length() == 0 ? "" : "、").append(e.getAsJsonObject().get("name").getAsString());
                }
            }
        }
        return names.toString();
    }

    private static JsonObject info(JsonObject experts, JsonObject x) {
        JsonObject info = new JsonObject();
        info.addProperty("avatar", "");
        info.addProperty("name", x.get("name").getAsString());
        info.addProperty("level", levelName(experts, x));
        return info;
    }

    private static JsonObject basicInfo(int type, String title, String desc) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("titleName", title);
        item.addProperty("desc", desc);
        return item;
    }

    private static JsonObject expertPage(JsonObject experts, List<JsonObject> found, int page, int size) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(found.size(), page * size); i++) {
            JsonObject x = found.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("pid", x.get("pid").getAsString());
            row.addProperty("name", x.get("name").getAsString());
            row.addProperty("avatar", "");
            row.addProperty("levelName", levelName(experts, x));
            row.addProperty("regions", regionNames(experts, x));
            row.addProperty("adept", x.get("adept").getAsString());
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("expert", list);
        return ok(data);
    }

    /** A message of the chat; apiType 11 is the expert's, 12 the student's, 30 an end request, 40 a question to agree on. */
    private static JsonObject message(int id, int apiType, JsonObject x, JsonObject user, String answer, String ask, String time) {
        JsonObject m = new JsonObject();
        m.addProperty("msg_id", String.valueOf(id));
        m.addProperty("apiType", apiType);
        m.addProperty("askname", x != null ? x.get("name").getAsString() : name(user));
        m.addProperty("ask", ask);
        m.addProperty("askTime", time);
        m.addProperty("askImg", "");
        m.addProperty("answername", "");
        m.addProperty("answer", answer);
        m.addProperty("answertime", "");
        m.addProperty("answerImg", "");
        m.addProperty("read", false);
        return m;
    }

    private static int unread(JsonObject app) {
        int n = 0;
        for (JsonElement e : app.getAsJsonArray("messages")) {
            if (!e.getAsJsonObject().get("read").getAsBoolean()) {
                n++;
            }
        }
        return n;
    }

    /** Bought once a test has marked the user's consultation with this expert paid. */
    static boolean bought(StandInServer s, JsonObject app) {
        return s.paid.contains("expert:" + app.get("gid").getAsString() + ":" + app.get("pid").getAsString());
    }

    /** Drops the user's unpaid consultation with that order id; false when there is none. */
    static boolean deleteOrder(StandInServer s, String gid, String orderId) {
        Map<String, JsonObject> applications = s.state("experts.applications", new LinkedHashMap<String, JsonObject>());
        return applications.values().removeIf(app -> app.has("orderId") && app.get("orderId").getAsString().equals(orderId)
                && app.get("gid").getAsString().equals(gid) && !bought(s, app));
    }

    /** The user's consultation orders, bought or not, as rows of the shop's order lists (type "2": not a shop order). */
    static List<JsonObject> orders(StandInServer s, String gid, boolean paid) {
        JsonObject experts = s.data.getAsJsonObject("experts");
        Map<String, JsonObject> applications = s.state("experts.applications", new LinkedHashMap<String, JsonObject>());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject app : applications.values()) {
            if (!app.has("orderId") || !app.get("gid").getAsString().equals(gid) || bought(s, app) != paid) {
                continue;
            }
            JsonObject x = expert(experts, app.get("pid").getAsString());
            JsonObject line = new JsonObject();
            line.addProperty("goodsName", x.get("name").getAsString() + levelName(experts, x));
            line.addProperty("num", "1");
            JsonArray shop = new JsonArray();
            shop.add(line);
            JsonObject row = new JsonObject();
            row.addProperty("orderId", app.get("orderId").getAsString());
            row.addProperty("orderTime", app.get("orderTime").getAsString());
            row.addProperty("totalPrice", String.valueOf(Integer.parseInt(x.get("price").getAsString()) + app.get("postage").getAsInt()));
            row.addProperty("type", "2");
            row.add("shop", shop);
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject applicationOf(Map<String, JsonObject> applications, JsonObject user, String pid) {
        for (JsonObject app : applications.values()) {
            if (app.get("gid").getAsString().equals(user.get("gid").getAsString()) && app.get("pid").getAsString().equals(pid)) {
                return app;
            }
        }
        return null;
    }

    private static JsonObject order(StandInServer s, Map<String, JsonObject> applications, StandInServer.Request r) {
        JsonObject user = s.userOf(r);
        if (user == null) {
            return null;
        }
        for (JsonObject app : applications.values()) {
            if (app.has("orderId") && app.get("orderId").getAsString().equals(r.str("orderId"))
                    && app.get("gid").getAsString().equals(user.get("gid").getAsString())) {
                return app;
            }
        }
        return null;
    }

    private static JsonObject chat(StandInServer s, Map<String, JsonObject> applications, StandInServer.Request r) {
        JsonObject user = s.userOf(r);
        JsonObject app = r.str("apply_id") == null ? null : applications.get(r.str("apply_id"));
        if (user == null || app == null || !app.get("gid").getAsString().equals(user.get("gid").getAsString()) || !bought(s, app)) {
            return null;
        }
        return app;
    }
}
