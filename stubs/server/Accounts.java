// Part of the stand-in server: the account endpoints user/login, sendPhoneCode, register, getAllRegion,
// getRegisterSchool, findPass, resetPassword, updateUser, registerNinetyDays and getMyBalance.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

final class Accounts {
    /** A new user's bonus on registering (yuan). */
    private static final int REGISTER_BONUS = 10;
    private static final long NINETY_DAYS = 90L * 24 * 60 * 60 * 1000;
    private static final Random RANDOM = new Random();

    private Accounts() {
    }

    static void register(StandInServer s) {
        // The SMS codes sent, by phone.
        Map<String, String> codes = s.state("smsCodes", new ConcurrentHashMap<String, String>());

        s.route("user/sendPhoneCode", r -> {
            String phone = r.str("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return answer(-1, "手机号格式不正确");
            }
            String code = String.valueOf(100000 + RANDOM.nextInt(900000));
            codes.put(phone, code);
            // In this stub the code is only printed to the server's console and no SMS goes out,
            // although the answer below still reports it as sent. A tester reads the code from
            // this output and passes it to user/register or user/findPass.
            System.out.println("SMS to " + phone + ": " + code);
            return answer(1, "验证码已发送");
        });

        s.route("user/login", r -> {
            JsonObject user = r.str("phone") == null ? null : s.users.get(r.str("phone"));
            if (user == null) {
                return answer(-1, "该手机号尚未注册");
            }
            if (!user.get("password").getAsString().equals(r.str("password"))) {
                return answer(-1, "密码错误");
            }
            return withUser(answer(1, "登录成功"), user);
        });

        s.route("user/register", r -> {
            String phone = r.str("phone");
            String password = r.str("password");
            if (empty(phone) || empty(password) || empty(r.str("code"))) {
                return answer(-1114, "信息递交不完整");
            }
            if (s.users.containsKey(phone)) {
                return answer(-1, "该手机号已注册");
            }
            if (!r.str("code").equals(codes.get(phone))) {
                return answer(-1, "验证码错误");
            }
            codes.remove(phone);
            JsonObject user = s.addUser(phone, password);
            user.addProperty("registeredAt", System.currentTimeMillis());
            user.addProperty("money", String.valueOf(REGISTER_BONUS));
            user.addProperty("registerType", "0");
            user.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            copy(r, "invitationCode", user, "invitation");   // the inviter's phone (user/rewardLog)
            update(s, user, r);
            JsonObject answer = withUser(answer(1, "注册成功"), user);
            answer.getAsJsonObject("data").addProperty("money", user.get("money").getAsString());
            return answer;
        });

        s.route("user/getAllRegion", r -> {
            JsonObject answer = answer(1, "");
            answer.add("data", s.data.get("regions"));
            return answer;
        });

        s.route("user/getRegisterSchool", r -> {
            JsonArray schools = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("highSchools")) {
                if (e.getAsJsonObject().get("areaId").getAsString().equals(r.str("id"))) {
                    schools.add(e);
                }
            }
            JsonObject answer = answer(1, "");
            answer.add("data", schools);
            return answer;
        });

        s.route("user/findPass", r -> {
            String phone = r.str("phone");
            JsonObject user = phone == null ? null : s.users.get(phone);
            if (empty(r.str("password")) || empty(r.str("code"))) {
                return answer(-1114, "信息递交不完整");
            }
            if (user == null) {
                return answer(-1, "该手机号尚未注册");
            }
            if (!r.str("code").equals(codes.get(phone))) {
                return answer(-1, "验证码错误");
            }
            codes.remove(phone);
            user.addProperty("password", r.str("password"));
            return answer(1, "密码重置成功");
        });

        s.route("user/resetPassword", r -> {
            JsonObject user = s.userOf(r);
            if (user == null || empty(r.str("old_password")) || empty(r.str("password"))) {
                return answer(-1114, "信息递交不完整");
            }
            if (!user.get("password").getAsString().equals(r.str("old_password"))) {
                return answer(-1117, "旧密码错误");
            }
            user.addProperty("password", r.str("password"));
            return answer(1, "密码修改成功");
        });

        s.route("user/updateUser", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) {
                return answer(-1, "请先登录");
            }
            update(s, user, r);
            return withUser(answer(1, "保存成功"), user);
        });

        s.route("user/registerNinetyDays", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) {
                return answer(-1, "请先登录");
            }
            long at = user.has("registeredAt") ? user.get("registeredAt").getAsLong() : System.currentTimeMillis();
            JsonObject data = new JsonObject();
            data.addProperty("change", System.currentTimeMillis() - at < NINETY_DAYS);
            data.addProperty("grade", user.get("grade").getAsString());
            JsonObject answer = answer(1, "");
            answer.add("data", data);
            return answer;
        });

        s.route("user/getMyBalance", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) {
                return answer(-1, "请先登录");
            }
            String gid = user.get("gid").getAsString();
            JsonObject data = new JsonObject();
            data.addProperty("bonus", String.valueOf(Colleges.bonuses(s, user).stream().mapToInt(Integer::intValue).sum()));
            data.addProperty("assessment", countPaid(s, "evaluation:" + gid) + countPaid(s, "aspiration:" + gid));
            data.addProperty("recommend", countPaid(s, "recommend:" + gid));
            data.addProperty("report", countReports(s, gid));
            JsonArray messageList = Misc.unanswered(s, user);
            data.add("messageList", messageList);
            data.addProperty("message", messageList.size());
            JsonObject answer = answer(1, "");
            answer.add("data", data);
            return answer;
        });
    }

    private static JsonObject answer(int status, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** Adds data.user: the user record as SQTUser reads it, without the password and the state. */
    private static JsonObject withUser(JsonObject answer, JsonObject user) {
        JsonObject shown = user.deepCopy();
        shown.remove("password");
        shown.remove("money");
        shown.remove("registeredAt");
        shown.remove("unread");
        JsonObject data = new JsonObject();
        data.add("user", shown);
        answer.add("data", data);
        return answer;
    }

    private static int countPaid(StandInServer s, String key) {
        return s.paid.contains(key) ? 1 : 0;
    }

    /** The user's reports: keys "report:<kind>:<gid>:..." marked paid, and those charged against a package (Reports). */
    private static long countReports(StandInServer s, String gid) {
        java.util.Set<String> keys = new java.util.HashSet<>();
        s.paid.stream().filter(k -> k.startsWith("report:") && k.split(":")[2].equals(gid)).forEach(keys::add);
        Map<String, java.util.List<JsonObject>> charged = s.state("reports.charged", new ConcurrentHashMap<String, java.util.List<JsonObject>>());
        for (JsonObject o : charged.getOrDefault(gid, new java.util.ArrayList<>())) {
            keys.add(o.get("key").getAsString());
        }
        return keys.size();
    }

    /** Writes the profile fields the request sends (register and updateUser), with the region names. */
    private static void update(StandInServer s, JsonObject user, StandInServer.Request r) {
        copy(r, "name", user, "name");
        copy(r, "sex", user, "sex");
        copy(r, "grade", user, "grade");
        copy(r, "classname", user, "classname");
        copy(r, "school", user, "schoolName");
        if (!empty(r.str("household"))) {
            JsonObject province = find(s.data.getAsJsonArray("regions"), r.str("household"));
            user.addProperty("householdProvinceId", r.str("household"));
            user.addProperty("domicile", province == null ? "" : province.get("name").getAsString());
        }
        if (!empty(r.str("province"))) {
            JsonObject province = find(s.data.getAsJsonArray("regions"), r.str("province"));
            JsonObject city = province == null ? null : find(province.getAsJsonArray("city"), r.str("city"));
            JsonObject area = city == null ? null : find(city.getAsJsonArray("area"), r.str("area"));
            user.addProperty("provinceId", r.str("province"));
            user.addProperty("provinceName", province == null ? "" : province.get("name").getAsString());
            user.addProperty("cityId", r.str("city"));
            user.addProperty("cityName", city == null ? "" : city.get("name").getAsString());
            user.addProperty("areaId", r.str("area"));
            user.addProperty("areaName", area == null ? "" : area.get("name").getAsString());
        }
    }

    private static void copy(StandInServer.Request r, String field, JsonObject user, String key) {
        if (r.str(field) != null) {
            user.addProperty(key, r.str(field));
        }
    }

    private static JsonObject find(JsonArray list, String id) {
        if (list != null) {
            for (JsonElement e : list) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
