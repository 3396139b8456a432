// Part of the stand-in server: the colleges and home-tools endpoints (list/ajaxSchool, list/schoolList,
// recommend/collectSchool, list/search, list/searchName, list/schoolDetails, list/SchoolEdu,
// list/SchoolBrochure, list/schoolMajor, list/RecruitPlan, list/getThreeData, list/GetSchoolScoreData,
// list/GetMajorScoreData, VoReport/getAreaAndSchool,
// user/userIsBuyEvaluation, user/invitationUrl, user/rewardLog, site/Evaluation, site/InviteRule).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Colleges {
    private Colleges() {
    }

    static void register(StandInServer s) {
        Map<String, Set<String>> collected = s.state("collectedSchools", new HashMap<String, Set<String>>());

        s.route("list/schoolList", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            List<Object> areas = new ArrayList<>();
            areas.add(named(0, "全部"));
            for (JsonElement e : s.data.getAsJsonArray("regions")) {
                JsonObject region = e.getAsJsonObject();
                areas.add(named(region.get("id").getAsInt(), region.get("name").getAsString()));
            }
            data.put("schoolArea", areas);
            List<Object> types = new ArrayList<>();
            types.add(named(0, "全部"));
            Set<String> seen = new LinkedHashSet<>();
            for (JsonObject c : colleges(s)) {
                if (seen.add(c.get("schoolType").getAsString())) {
                    types.add(named(c.get("schoolType").getAsInt(), c.get("typeName").getAsString()));
                }
            }
            data.put("schoolType", types);
            data.put("degree", list(named(0, "全部"), named(1, "本科"), named(2, "专科")));
            data.put("fame", list(named(0, "全部"), named(1, "985"), named(2, "211"), named(3, "双一流")));
            return ok(data);
        });

        s.route("list/ajaxSchool", r -> {
            int area = r.integer("area", 0), type = r.integer("schoolType", 0), degree = r.integer("degree", 0), fame = r.integer("fame", 0);
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : colleges(s)) {
                if ((area == 0 || c.get("provinceId").getAsInt() == area)
                        && (type == 0 || c.get("schoolType").getAsInt() == type)
                        && (degree == 0 || c.get("degree").getAsInt() == degree)
                        && (fame == 0 || "1".equals(str(c, fame == 1 ? "is985" : fame == 2 ? "is211" : "isfirstRate")))) {
                    rows.add(schoolRow(c, isCollected(collected, r, c)));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("schoolData", page(rows, r.integer("page", 0), r.integer("pagesize", 10)));
            return ok(data);
        });

        s.route("recommend/collectSchool", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) {
                return fail(-1, "请先登录");
            }
            String schoolId = r.str("school_id");
            if (college(s, schoolId) == null) {
                return fail(-1, "没有这所学校");
            }
            Set<String> mine = collected.computeIfAbsent(r.str("gid"), k -> new LinkedHashSet<>());
            if (r.integer("collect_type", 1) == 1) {
                mine.add(schoolId);
            } else {
                mine.remove(schoolId);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("schoolId", schoolId);
            return ok(data);
        });

        s.route("list/search", r -> {
            String type = r.str("searchType");
            String key = r.str("searchContent") == null ? "" : r.str("searchContent").trim();
            int page = r.integer("page", 1) - 1, size = r.integer("pagesize", 10);
            Map<String, Object> data = new LinkedHashMap<>();
            if ("major".equals(type)) {
                List<Object> rows = new ArrayList<>();
                for (JsonElement e : s.data.getAsJsonArray("majors")) {
                    JsonObject m = e.getAsJsonObject();
                    if (m.get("name").getAsString().contains(key) && (r.str("majorType") == null || r.str("majorType").equals(str(m, "degree")))) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("majorIdBase", str(m, "majorIdBase"));
                        row.put("majorNameBase", str(m, "name"));
                        row.put("majorType", str(m, "degree"));
                        rows.add(row);
                    }
                }
                data.put("dataProvider", page(rows, page, size));
            } else if ("expert".equals(type)) {
                List<Object> rows = new ArrayList<>();
                if (s.data.has("experts")) {
                    for (JsonElement e : s.data.getAsJsonArray("experts")) {
                        if (str(e.getAsJsonObject(), "name").contains(key)) {
                            rows.add(e);
                        }
                    }
                }
                data.put("expert", page(rows, page, size));
            } else {
                List<Object> rows = new ArrayList<>();
                for (JsonObject c : colleges(s)) {
                    if (c.get("schoolName").getAsString().contains(key)) {
                        rows.add(schoolRow(c, isCollected(collected, r, c)));
                    }
                }
                data.put("schoolData", page(rows, page, size));
            }
            Map<String, Object> answer = ok(data);
            if (!"expert".equals(type) && ((List<?>) data.values().iterator().next()).isEmpty()) {
                answer.put("status", 0);   // SearchActivity shows 暂无数据 for a school or major search on status 0
            }
            return answer;
        });

        s.route("list/searchName", r -> {
            String key = r.str("searchContent") == null ? "" : r.str("searchContent").trim();
            List<Object> rows = new ArrayList<>();
            if (!key.isEmpty() && "major".equals(r.str("searchType"))) {
                for (JsonElement e : s.data.getAsJsonArray("majors")) {
                    JsonObject m = e.getAsJsonObject();
                    if (m.get("name").getAsString().contains(key) && (r.str("majorType") == null || r.str("majorType").equals(str(m, "degree")))) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("text", str(m, "name"));
                        row.put("majorId", str(m, "majorIdBase"));
                        row.put("year", latestYear(s));
                        rows.add(row);
                    }
                }
            } else if (!key.isEmpty()) {
                for (JsonObject c : colleges(s)) {
                    if (c.get("schoolName").getAsString().contains(key)) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("text", str(c, "schoolName"));
                        row.put("schoolId", str(c, "schoolId"));
                        rows.add(row);
                    }
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", 1);
            answer.put("msg", "");
            answer.put("data", rows);
            return answer;
        });

        s.route("list/schoolDetails", r -> {
            JsonObject c = college(s, r.str("schoolId"));
            if (c == null) {
                return fail(-1, "没有这所学校");
            }
            JsonObject more = details(s, str(c, "schoolId"));
            Map<String, Object> detail = schoolRow(c, isCollected(collected, r, c));
            detail.put("id", str(c, "schoolId"));
            detail.put("cityId", str(c, "provinceId"));
            detail.put("degree", "1".equals(str(c, "degree")) ? "本科" : "专科");
            detail.put("type", str(c, "typeName"));
            detail.put("tags", str(c, "typeName"));
            for (String k : new String[]{"address", "phone", "email", "url", "detailDesc"}) {
                detail.put(k, str(more, k));
            }
            List<Object> sections = new ArrayList<>();
            sections.add(section("school", detail, null));
            if (more.has("pics")) {
                Map<String, Object> pics = new LinkedHashMap<>();
                pics.put("picUrl", more.get("pics"));
                sections.add(section("picture", pics, null));
            }
            if (more.has("life")) {
                sections.add(section("校园生活", null, more.get("life")));
            }
            if (more.has("students")) {
                sections.add(section("学生情况", null, more.get("students")));
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", 1);
            answer.put("msg", "");
            answer.put("data", sections);
            return answer;
        });

        s.route("list/SchoolEdu", r -> {
            JsonObject c = college(s, r.str("schoolId"));
            if (c == null) {
                return fail(-1, "没有这所学校");
            }
            JsonObject research = details(s, str(c, "schoolId")).has("research")
                    ? details(s, str(c, "schoolId")).getAsJsonObject("research") : new JsonObject();
            List<Object> sections = new ArrayList<>();
            sections.add(section("base", research, null));
            Map<String, Object> keyMajors = new LinkedHashMap<>();
            keyMajors.put("category", "重点专业");
            List<Object> majorRows = new ArrayList<>();
            for (JsonObject m : majorsOf(s, str(c, "schoolId"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("majorName", str(m, "name"));
                row.put("majorIdPublic", str(m, "majorId"));
                row.put("schoolId", str(c, "schoolId"));
                row.put("year", latestYear(s));
                row.put("isMap", "1");
                majorRows.add(row);
            }
            keyMajors.put("list", majorRows);
            sections.add(keyMajors);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", 1);
            answer.put("data", sections);
            return answer;
        });

        s.route("list/SchoolBrochure", r -> {
            JsonObject c = college(s, r.str("schoolId"));
            if (c == null) {
                return fail(-1, "没有这所学校");
            }
            List<Object> rows = new ArrayList<>();
            JsonObject more = details(s, str(c, "schoolId"));
            if (more.has("brochures")) {
                for (JsonElement e : more.getAsJsonArray("brochures")) {
                    JsonObject b = e.getAsJsonObject();
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("title", str(b, "title"));
                    row.put("year", str(b, "year"));
                    row.put("url", s.baseUrl() + "site/Brochure?schoolId=" + str(c, "schoolId") + "&year=" + str(b, "year"));
                    rows.add(row);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("detail", rows);
            return ok(data);
        });

        s.route("site/Brochure", r -> {
            JsonObject c = college(s, r.str("schoolId"));
            return "<html><body><h3>" + (c == null ? "" : str(c, "schoolName")) + r.str("year") + "年招生章程</h3></body></html>";
        });

        s.route("list/schoolMajor", r -> {
            JsonObject c = college(s, r.str("schoolId"));
            if (c == null) {
                return fail(-1, "没有这所学校");
            }
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (JsonObject m : majorsOf(s, str(c, "schoolId"))) {
                Map<String, Object> group = groups.computeIfAbsent(str(m, "category"), Colleges::category);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("type", 3);
                row.put("isbuy", s.paid.contains("report:major:" + r.str("gid") + ":" + str(c, "schoolId") + ":" + str(m, "majorId")) ? 1 : 0);
                row.put("id", str(m, "majorId"));
                row.put("name", str(m, "name"));
                row.put("majorNamePublic", str(m, "name"));
                row.put("majorIdPublic", str(m, "majorId"));
                row.put("schoolId", str(c, "schoolId"));
                ((List<Object>) group.get("major")).add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("major", new ArrayList<>(groups.values()));
            return ok(data);
        });

        s.route("list/RecruitPlan", r -> {
            JsonObject c = college(s, r.str("schoolId"));
            if (c == null) {
                return fail(-1, "没有这所学校");
            }
            String subject = r.str("subject"), batch = r.str("batch");
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (JsonElement e : s.data.getAsJsonArray("schoolScoreLines")) {
                JsonObject line = e.getAsJsonObject();
                if (!str(line, "schoolId").equals(str(c, "schoolId")) || !str(line, "year").equals(latestYear(s))
                        || (subject != null && !"-1".equals(subject) && !subject.equals(str(line, "subject")))
                        || (batch != null && !"0".equals(batch) && !batch.equals(str(line, "batch")))) {
                    continue;
                }
                String area = regionName(s, str(line, "provinceId"));
                if (r.str("recruitArea") != null && !r.str("recruitArea").isEmpty() && !r.str("recruitArea").equals(area)) {
                    continue;
                }
                Map<String, Object> group = groups.computeIfAbsent(area + str(line, "subject") + str(line, "batch"), k -> {
                    Map<String, Object> g = new LinkedHashMap<>();
                    g.put("type", 1);
                    g.put("name", area);
                    g.put("isExpading", true);
                    g.put("recruit_city", area);
                    g.put("subject", str(line, "subject"));
                    g.put("admission_batch", batchName(s, str(line, "batch")));
                    g.put("year", str(line, "year"));
                    g.put("major", new ArrayList<Object>());
                    return g;
                });
                for (JsonObject m : majorsOf(s, str(c, "schoolId"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("type", 0);
                    row.put("schoolId", str(c, "schoolId"));
                    row.put("school_name", str(c, "schoolName"));
                    row.put("majorIdPublic", str(m, "majorId"));
                    row.put("major_name", str(m, "name"));
                    row.put("major_name_show", str(m, "name"));
                    row.put("admission_batch", batchName(s, str(line, "batch")));
                    row.put("recruit_city", area);
                    row.put("recruit_num", recruitNum(s, str(c, "schoolId"), str(m, "majorId")));
                    row.put("year", str(line, "year"));
                    row.put("subject", str(line, "subject"));
                    ((List<Object>) group.get("major")).add(row);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("recruitPlan", new ArrayList<>(groups.values()));
            return ok(data);
        });

        s.route("list/getThreeData", r -> {
            JsonObject c = college(s, r.str("schoolId"));
            if (c == null) {
                return fail(-1, "没有这所学校");
            }
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (JsonObject m : majorsOf(s, str(c, "schoolId"))) {
                Map<String, Object> group = groups.computeIfAbsent(str(m, "category"), Colleges::category);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("type", 3);
                row.put("name", str(m, "name"));
                row.put("majorNamePublic", str(m, "name"));
                boolean science = "工学".equals(str(m, "majorType")) || "医学".equals(str(m, "majorType"));
                row.put("subjectNum", science ? "2" : "0");
                row.put("subjectRange", science ? "物理、化学" : "不限");
                ((List<Object>) group.get("major")).add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("majorData", new ArrayList<>(groups.values()));
            return ok(data);
        });

        s.route("list/GetSchoolScoreData", r -> scoreTable(s, r, "schoolScoreLines"));

        s.route("list/GetMajorScoreData", r -> {
            JsonObject user = s.userOf(r);
            if (user == null || !s.paid.contains("majorScore:" + str(user, "gid"))) {
                return fail(3, "请先购买套餐服务");
            }
            return scoreTable(s, r, "majorScoreLines");
        });

        s.route("VoReport/getAreaAndSchool", r -> {
            int tag = r.integer("schoolType", 0), degree = r.integer("schoolDegree", 0);
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (JsonObject c : colleges(s)) {
                boolean famous = "1".equals(str(c, "is985")) || "1".equals(str(c, "is211"));
                if ((tag == 1 && !famous) || (tag == 2 && famous) || (degree != 0 && degree != c.get("degree").getAsInt())) {
                    continue;
                }
                Map<String, Object> group = groups.computeIfAbsent(str(c, "provinceId"), id -> {
                    Map<String, Object> area = new LinkedHashMap<>();
                    area.put("areaId", Integer.parseInt(id));
                    area.put("areaName", regionName(s, id));
                    Map<String, Object> g = new LinkedHashMap<>();
                    g.put("area", area);
                    g.put("schoolList", new ArrayList<Object>());
                    return g;
                });
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("schoolId", str(c, "schoolId"));
                row.put("schoolName", str(c, "schoolName"));
                row.put("is211", str(c, "is211"));
                row.put("is985", str(c, "is985"));
                row.put("degree", str(c, "degree"));
                row.put("areaId", str(c, "provinceId"));
                ((List<Object>) group.get("schoolList")).add(row);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", 1);
            answer.put("data", new ArrayList<>(groups.values()));
            return answer;
        });

        s.route("user/userIsBuyEvaluation", r -> {
            if (s.userOf(r) == null) {
                return fail(-1, "请先登录");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("isBuy", s.paid.contains("evaluation:" + r.str("gid")));
            data.put("url", s.baseUrl() + "site/Evaluation");   // MyAssessmentActivity appends ?gid=…
            return ok(data);
        });

        s.route("site/Evaluation", r -> {
            JsonObject user = s.userOf(r);
            if (user == null || !s.paid.contains("evaluation:" + r.str("gid"))) {
                return "<html><body>请购买“大数据报告套餐”</body></html>";
            }
            return "<html><body><h3>" + str(user, "name") + "的测评报告</h3></body></html>";
        });

        s.route("user/invitationUrl", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", s.baseUrl() + "site/InviteRule");
            data.put("num", String.valueOf(inviteReward(s)));
            return ok(data);
        });

        s.route("site/InviteRule", r -> "<html><body>每邀请一位好友注册，奖励" + inviteReward(s) + "元红包</body></html>");

        s.route("user/rewardLog", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) {
                return fail(-1, "请先登录");
            }
            int reward = inviteReward(s);
            List<Object> rows = new ArrayList<>();
            List<JsonObject> invited = new ArrayList<>(s.users.values());
            invited.sort((a, b) -> Long.compare(b.has("registeredAt") ? b.get("registeredAt").getAsLong() : 0,
                    a.has("registeredAt") ? a.get("registeredAt").getAsLong() : 0));   // newest first
            for (JsonObject other : invited) {
                if (str(user, "phone").equals(str(other, "invitation"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("createTime", other.has("createTime") ? str(other, "createTime") : "");
                    row.put("event", "邀请" + str(other, "phone").replaceAll("(\\d{3})\\d{4}(\\d*)", "$1****$2") + "注册，奖励" + reward + "元");
                    rows.add(row);
                }
            }
            if (user.has("money")) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("createTime", user.has("createTime") ? str(user, "createTime") : "");
                row.put("event", "新用户注册，奖励" + str(user, "money") + "元");
                rows.add(row);
            }
            int used = user.has("bonusUsed") ? user.get("bonusUsed").getAsInt() : 0;
            int left = bonuses(s, user).stream().mapToInt(Integer::intValue).sum();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("count", String.valueOf(rows.size()));
            data.put("sum", String.valueOf(left + used));
            data.put("numUsed", String.valueOf(used));
            data.put("num", String.valueOf(left));
            data.put("result", page(rows, r.integer("page", 0), 10));
            return ok(data);
        });
    }

    /**
     * One school's score lines in a province: one entry per batch (per major for majorScoreLines),
     * one row per year up to the chosen one, newest first; isShow "1" when an entry has more years.
     */
    private static Object scoreTable(StandInServer s, StandInServer.Request r, String key) {
        boolean majors = "majorScoreLines".equals(key);
        int year = r.integer("year", 0) > 0 ? r.integer("year", 0) : Integer.MAX_VALUE;   // "0" is 不限
        String subject = r.str("subject"), batch = r.str("batch"), words = r.str("majorName") == null ? "" : r.str("majorName");
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray(key)) {
            JsonObject line = e.getAsJsonObject();
            if (str(line, "schoolId").equals(r.str("schoolId")) && str(line, "provinceId").equals(r.str("provinceId"))
                    && (subject == null || subject.isEmpty() || subject.equals(str(line, "subject")))
                    && (batch == null || batch.isEmpty() || "0".equals(batch) || batch.equals(str(line, "batch")))
                    && line.get("year").getAsInt() <= year) {
                lines.add(line);
            }
        }
        lines.sort((a, b) -> b.get("year").getAsInt() - a.get("year").getAsInt());
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        boolean years = false;
        for (JsonObject line : lines) {
            String name = majors ? majorName(s, str(line, "majorId")) : null;
            if (majors && !name.contains(words)) {
                continue;
            }
            Map<String, Object> group = groups.computeIfAbsent(majors ? str(line, "majorId") : str(line, "batch"), k -> {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("schoolName", str(college(s, r.str("schoolId")), "schoolName"));
                g.put("majorNamePublic", name);
                g.put("data", new ArrayList<Object>());
                return g;
            });
            List<Object> rows = (List<Object>) group.get("data");
            if (rows.size() == 3) {
                continue;
            }
            years |= !rows.isEmpty();
            rows.add(list(cell("年份", str(line, "year")), cell("批次", batchName(s, str(line, "batch"))), cell("最低分", str(line, "minScore")),
                    cell("平均分", str(line, "avgScore")), cell("最高分", str(line, "maxScore")), cell("最低位次", str(line, "minRank"))));
        }
        for (Map<String, Object> group : groups.values()) {
            group.put("isShow", years ? "1" : "0");
        }
        if (groups.isEmpty()) {
            return fail(2, "暂无数据");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isShow", years ? "1" : "0");
        data.put("dataList", page(new ArrayList<>(groups.values()), r.integer("page", 1) - 1, r.integer("pageSize", 20)));
        return ok(data);
    }

    /** A collapsed group row of majors of one category (the adapters read expading true as collapsed). */
    private static Map<String, Object> category(String name) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("type", 1);
        g.put("name", name);
        g.put("expading", true);
        g.put("major", new ArrayList<Object>());
        return g;
    }

    private static Map<String, Object> cell(String name, String score) {
        Map<String, Object> cell = new LinkedHashMap<>();
        cell.put("name", name);
        cell.put("score", score);
        return cell;
    }

    private static String majorName(StandInServer s, String majorId) {
        for (JsonElement e : s.data.getAsJsonArray("majors")) {
            if (str(e.getAsJsonObject(), "majorId").equals(majorId)) {
                return str(e.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    private static List<JsonObject> colleges(StandInServer s) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("colleges")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject college(StandInServer s, String schoolId) {
        for (JsonObject c : colleges(s)) {
            if (str(c, "schoolId").equals(schoolId)) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject details(StandInServer s, String schoolId) {
        JsonObject all = s.data.getAsJsonObject("schoolDetails");
        return all != null && all.has(schoolId) ? all.getAsJsonObject(schoolId) : new JsonObject();
    }

    private static List<JsonObject> majorsOf(StandInServer s, String schoolId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("schoolMajors")) {
            if (str(e.getAsJsonObject(), "schoolId").equals(schoolId)) {
                for (JsonElement id : e.getAsJsonObject().getAsJsonArray("majorIds")) {
                    for (JsonElement m : s.data.getAsJsonArray("majors")) {
                        if (str(m.getAsJsonObject(), "majorId").equals(id.getAsString())) {
                            list.add(m.getAsJsonObject());
                        }
                    }
                }
            }
        }
        return list;
    }

    /** A school's plan for a major (schoolMajors' recruitNums), else 未发布. */
    private static String recruitNum(StandInServer s, String schoolId, String majorId) {
        for (JsonElement e : s.data.getAsJsonArray("schoolMajors")) {
            JsonObject nums = e.getAsJsonObject().getAsJsonObject("recruitNums");
            if (str(e.getAsJsonObject(), "schoolId").equals(schoolId) && nums != null && nums.has(majorId)) {
                return nums.get(majorId).getAsString();
            }
        }
        return "未发布";
    }

    private static boolean isCollected(Map<String, Set<String>> collected, StandInServer.Request r, JsonObject c) {
        Set<String> mine = r.str("gid") == null ? null : collected.get(r.str("gid"));
        return mine != null && mine.contains(str(c, "schoolId"));
    }

    private static Map<String, Object> schoolRow(JsonObject c, boolean collect) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("schoolId", str(c, "schoolId"));
        row.put("schoolName", str(c, "schoolName"));
        row.put("logo", "");
        row.put("desc", str(c, "desc"));
        row.put("rank", str(c, "rank"));
        row.put("is985", str(c, "is985"));
        row.put("is211", str(c, "is211"));
        row.put("isfirstRate", str(c, "isfirstRate"));
        row.put("is11", str(c, "isfirstRate"));
        row.put("multiplebatches", Integer.parseInt(str(c, "multiplebatches")));
        row.put("addressCity", str(c, "city"));
        row.put("collect", collect ? 1 : 0);
        return row;
    }

    private static Map<String, Object> section(String category, Object detail, Object vals) {
        Map<String, Object> section = new LinkedHashMap<>();
        section.put("category", category);
        section.put("detail", detail);
        section.put("vals", vals);
        return section;
    }

    private static String latestYear(StandInServer s) {
        int year = 0;
        for (JsonElement e : s.data.getAsJsonArray("schoolScoreLines")) {
            year = Math.max(year, e.getAsJsonObject().get("year").getAsInt());
        }
        return String.valueOf(year);
    }

    private static String regionName(StandInServer s, String id) {
        for (JsonElement e : s.data.getAsJsonArray("regions")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return str(e.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    private static String batchName(StandInServer s, String id) {
        for (JsonElement e : s.data.getAsJsonArray("batches")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return str(e.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    /** The user's red packets not yet used (yuan), oldest first: the one given on registering, then one per friend invited. */
    static List<Integer> bonuses(StandInServer s, JsonObject user) {
        List<Integer> packets = new ArrayList<>();
        if (user.has("money")) {
            packets.add(user.get("money").getAsInt());
        }
        for (JsonObject other : s.users.values()) {
            if (str(user, "phone").equals(str(other, "invitation"))) {
                packets.add(inviteReward(s));
            }
        }
        return packets.subList(Math.min(user.has("bonusesUsed") ? user.get("bonusesUsed").getAsInt() : 0, packets.size()), packets.size());
    }

    private static int inviteReward(StandInServer s) {
        return s.data.has("inviteReward") ? s.data.get("inviteReward").getAsInt() : 0;
    }

    private static List<Object> page(List<Object> rows, int page, int size) {
        int from = Math.max(page, 0) * size;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(from + size, rows.size())));
    }

    private static Map<String, Object> named(int id, String name) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("name", name);
        return row;
    }

    private static List<Object> list(Object... items) {
        List<Object> list = new ArrayList<>();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", 1);
        answer.put("msg", "");
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> fail(int status, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("msg", msg);
        return answer;
    }
}
