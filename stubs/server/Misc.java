// Part of the stand-in server: settings, messages and the rest (site/AppVersions, download/sqtwin.apk, user/getMyMessage, user/replyTeacherMsg, user/getProvincePy, VoReport/GetIndustry, site/ServiceAgreementForWap).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Misc {
    private static final int PAGE = 10;

    private Misc() {
    }

    static void register(StandInServer s) {
        s.route("site/AppVersions", r -> {
            JsonObject version = s.data.getAsJsonObject("appVersion").deepCopy();
            version.addProperty("downloadurl", "http://" + r.headers.getOrDefault("host", "127.0.0.1") + "/"
                    + version.get("downloadurl").getAsString());
            return answer(1, "", version);
        });
        // In this stub the download returns only a short text that names the current version, not
        // an installable Android package.
        s.route("download/sqtwin.apk", r -> "SQTWIN-APK " + s.data.getAsJsonObject("appVersion").get("currentversion").getAsString());
        s.route("site/ServiceAgreementForWap", r -> "<html><head><title>用户协议</title></head><body><h3>用户协议</h3><p>"
                + s.data.get("agreement").getAsString() + "</p></body></html>");
        s.route("user/getProvincePy", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("regions")) {
                JsonObject info = new JsonObject();
                info.addProperty("id", e.getAsJsonObject().get("id").getAsInt());
                info.addProperty("name", e.getAsJsonObject().get("name").getAsString());
                info.addProperty("type", e.getAsJsonObject().get("type").getAsInt());
                info.addProperty("isgrey", 0);
                list.add(info);
            }
            return answer(1, "", list);
        });
        s.route("VoReport/GetIndustry", r -> answer(1, "", s.data.getAsJsonArray("industries")));
        s.route("user/getMyMessage", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) {
                return answer(-1, "请先登录", null);
            }
            String type = r.str("type");
            String minTime = r.str("minTime");
            List<JsonObject> found = new ArrayList<>();
            synchronized (s.state) {
                for (JsonObject m : messages(s, user)) {
                    if (m.get("type").getAsString().equals(type)
                            && (minTime == null || minTime.isEmpty() || m.get("askTime").getAsString().compareTo(minTime) < 0)) {
                        found.add(m.deepCopy());
                    }
                }
            }
            found.sort((a, b) -> b.get("askTime").getAsString().compareTo(a.get("askTime").getAsString()));
            JsonArray list = new JsonArray();
            for (JsonObject m : found.subList(0, Math.min(PAGE, found.size()))) {
                list.add(m);
            }
            JsonObject data = new JsonObject();
            data.addProperty("also", found.size() > PAGE);
            data.addProperty("minTime", list.size() == 0 ? minTime : list.get(list.size() - 1).getAsJsonObject().get("askTime").getAsString());
            data.add("list", list);
            return answer(1, "", data);
        });
        s.route("user/replyTeacherMsg", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) {
                return answer(-1, "请先登录", null);
            }
            String answer = r.str("answer");
            if (answer == null || answer.isEmpty()) {
                return answer(-1, "请输入回复内容", null);
            }
            synchronized (s.state) {
                List<JsonObject> messages = messages(s, user);
                JsonObject message = null;
                for (JsonObject m : messages) {
                    if (m.get("id").getAsString().equals(r.str("msgId"))) {
                        message = m;
                    }
                }
                if (message == null) {
                    return answer(-1, "消息不存在", null);
                }
                if ("1".equals(message.get("type").getAsString())) {
                    if (!message.get("answer").getAsString().isEmpty()) {
                        return answer(-1, "已处理过该请求", null);
                    }
                    // 同意一位老师的关联，其余未处理的请求即被拒绝
                    if ("1".equals(answer)) {
                        for (JsonObject m : messages) {
                            if ("1".equals(m.get("type").getAsString()) && m.get("answer").getAsString().isEmpty()) {
                                m.addProperty("answer", "2");
                            }
                        }
                    }
                }
                message.addProperty("answer", answer);
                message.addProperty("answerTime", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
            }
            return answer(1, "回复成功", null);
        });
    }

    /** The kinds ("1" to "4") of the user's messages still unanswered, for the red dots of 我的消息. */
    static JsonArray unanswered(StandInServer s, JsonObject user) {
        JsonArray kinds = new JsonArray();
        synchronized (s.state) {
            for (JsonObject m : messages(s, user)) {
                if (m.get("answer").getAsString().isEmpty() && !kinds.contains(m.get("type"))) {
                    kinds.add(m.get("type"));
                }
            }
        }
        return kinds;
    }

    /** The user's messages: the teachers' messages of data.json, copied for each user on first use. */
    private static List<JsonObject> messages(StandInServer s, JsonObject user) {
        Map<String, List<JsonObject>> all = s.state("messages", new LinkedHashMap<String, List<JsonObject>>());
        String gid = user.get("gid").getAsString();
        List<JsonObject> mine = all.get(gid);
        if (mine == null) {
            mine = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("teacherMessages")) {
                mine.add(e.getAsJsonObject().deepCopy());
            }
            all.put(gid, mine);
        }
        return mine;
    }

    private static JsonObject answer(int status, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }
}
