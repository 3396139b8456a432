// Part of the stand-in server: aspiration planning and recommendation (list/VolunteerInterest, SaveInterestMajor; RecommendApi/GetSubject, GetFilterData, GetVoFilter, search, GetRedData, SaveParam, GetVoMajorData, GetVolunteerList, JumpVolunteer, JudgeFee, FeeDeduction, FilterSaveParam, SaveVolunteerByFid/Vid, CheckVolunteer, ChangeComment, GetCommentByFid; recommend/search, recCharge, getMajorList, getFilter; site/voluntFilter, VolunteerDetail, DeleteVolunteer, UpdateName, getNum; user/RecommendLog).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Aspirations {
    private static final int MAX_TABLES = 10;

    static void register(StandInServer s) {
        Map<String, List<JsonObject>> tables = s.state("aspiration.tables", new HashMap<>());
        Map<String, JsonObject> filters = s.state("aspiration.filters", new LinkedHashMap<>());
        Map<String, String> notes = s.state("aspiration.notes", new HashMap<>());
        Map<String, List<JsonObject>> logs = s.state("recommend.logs", new HashMap<>());
        Map<String, List<String>> charged = s.state("aspiration.charged", new HashMap<>());
        int[] ids = {0};

        s.route("RecommendApi/JudgeFee", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return status(-1, "请先登录");
            if (empty(r.str("score")) && empty(r.str("rank")) || empty(r.str("subject"))) return status(-1005, "必填项不能为空");
            // A condition already bought is answered as bought again, without another use.
            String same = boughtCondition(filters, r, user);
            if (same != null) r.body.addProperty("filter_id", same);
            if (same == null && !s.paid.contains("aspiration:" + user.get("gid").getAsString())) {
                int left = left(s, "aspirationPackage:", user, charged);
                if (left <= 0) return status(-1003, "请购买大数据报告套餐");
                JsonObject out = feeInfo("");
                out.addProperty("status", 4);
                out.getAsJsonObject("data").addProperty("fee_count", String.valueOf(left));
                out.getAsJsonObject("data").addProperty("city_id", r.str("i_id"));
                out.getAsJsonObject("data").addProperty("fee_msg", "本次推荐将扣除1次，剩余" + left + "次");
                return out;
            }
            return feeInfo(bought(filters, saveFilter(r, user, filters, ids)));
        });
        Map<String, JsonObject> interests = s.state("aspiration.interests", new HashMap<>());
        Map<String, JsonArray> drafts = s.state("aspiration.drafts", new HashMap<>());
        s.route("list/VolunteerInterest", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return status(-1, "请先登录");
            JsonObject mine = interests.get(r.str("gid"));
            JsonArray list = new JsonArray();
            for (JsonElement id : mine == null ? new JsonArray() : mine.getAsJsonArray("ids")) {
                JsonObject m = major(s, id.getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("id", id.getAsInt());
                row.addProperty("name", str(m, "name"));
                row.addProperty("year", s.data.getAsJsonArray("years").get(s.data.getAsJsonArray("years").size() - 1).getAsString());
                row.addProperty("targetNum", 0);
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("majorstamp", mine == null ? "" : str(mine, "majorstamp"));
            data.add("data", list);
            JsonObject out = status(1, "");
            out.add("data", data);
            return out;
        });
        s.route("list/SaveInterestMajor", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return status(-1, "请先登录");
            List<JsonObject> rows = new ArrayList<>();
            JsonElement sent = r.body.get("data");
            for (JsonElement e : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
                if (major(s, e.getAsJsonObject().get("majorId").getAsString()) == null) return status(-1, "专业不存在");
                rows.add(e.getAsJsonObject());
            }
            rows.sort((a, b) -> a.get("sort").getAsInt() - b.get("sort").getAsInt());
            JsonArray chosen = new JsonArray();
            for (JsonObject row : rows) chosen.add(row.get("majorId").getAsInt());
            JsonObject mine = new JsonObject();
            mine.addProperty("majorstamp", "ms" + (++ids[0]));
            mine.add("ids", chosen);
            interests.put(r.str("gid"), mine);
            String fid = r.str("fid");
            JsonObject f = empty(fid) ? null : filters.get(fid);
            JsonObject data = new JsonObject();
            data.addProperty("fid", f != null && r.str("gid").equals(str(f, "gid")) ? fid : "");
            data.addProperty("majorstamp", str(mine, "majorstamp"));
            data.addProperty("isMk", 0);
            data.add("filter", filterBean(s, user, f != null && r.str("gid").equals(str(f, "gid")) ? f : null));
            JsonObject out = status(1, "");
            out.add("data", data);
            return out;
        });
        s.route("RecommendApi/GetSubject", r -> {
            if (s.userOf(r) == null) return status(-1, "请先登录");
            JsonArray subjects = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("electiveSubjects")) subjects.add(pair(str(e.getAsJsonObject(), "name"), str(e.getAsJsonObject(), "id")));
            JsonObject data = new JsonObject();
            data.add("subject", subjects);
            JsonObject out = status(1, "");
            out.add("data", data);
            return out;
        });
        s.route("RecommendApi/GetFilterData", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return status(-1, "请先登录");
            JsonObject f = filters.get(r.str("filterId") == null ? "" : r.str("filterId"));
            if (f == null || !r.str("gid").equals(str(f, "gid"))) f = null;
            JsonArray lines = new JsonArray();
            JsonArray years = s.data.getAsJsonArray("years");
            JsonObject head = new JsonObject();
            head.addProperty("batchName", "批次");
            for (int i = 0; i < 3; i++) head.addProperty("score" + i, i < years.size() ? years.get(i).getAsString() : "");
            lines.add(head);
            for (JsonElement b : s.data.getAsJsonArray("batches")) {
                JsonObject line = new JsonObject();
                line.addProperty("batchName", str(b.getAsJsonObject(), "name"));
                boolean any = false;
                for (int i = 0; i < 3; i++) {
                    String score = "";
                    for (JsonElement l : s.data.getAsJsonArray("batchLines")) {
                        JsonObject bl = l.getAsJsonObject();
                        if (i < years.size() && str(bl, "provinceId").equals(str(user, "householdProvinceId")) && str(bl, "subject").equals(str(user, "subject"))
                                && str(bl, "batch").equals(str(b.getAsJsonObject(), "id")) && str(bl, "year").equals(years.get(i).getAsString())) score = str(bl, "score");
                    }
                    any |= !score.isEmpty();
                    line.addProperty("score" + i, score);
                }
                if (any) lines.add(line);
            }
            JsonObject data = new JsonObject();
            data.add("filter", filterBean(s, user, f));
            data.addProperty("isMk", str(user, "grade").matches("[12]") ? 1 : 0);   // before the exam: mock scores too
            data.addProperty("desc", "分数与排名至少填写一项，院校所在地最多选10个");
            data.addProperty("isDesc", "请如实填写高考成绩");
            data.addProperty("isShowOnce", "0");
            data.addProperty("xcDesc", "");
            data.addProperty("isChange", true);
            data.add("scoreLine", lines);
            JsonObject out = status(1, "");
            out.add("data", data);
            return out;
        });
        s.route("recommend/getFilter", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return status(-1, "请先登录");
            JsonArray list = new JsonArray(), years = new JsonArray();
            for (JsonObject f : filters.values()) {
                if (!r.str("gid").equals(str(f, "gid")) || !f.has("bought")) continue;
                if (!years.contains(f.get("year"))) years.add(f.get("year"));
                if (empty(r.str("year")) || r.str("year").equals(str(f, "year"))) list.add(filterBean(s, user, f));
            }
            if (list.size() == 0) return status(2, "暂无记录");
            JsonObject data = new JsonObject();
            data.add("year", years);
            data.add("filter", list);
            JsonObject out = status(1, "");
            out.add("data", data);
            return out;
        });
        s.route("RecommendApi/GetVoFilter", r -> {
            JsonObject f = filters.get(r.str("filter_id") == null ? "" : r.str("filter_id"));
            if (s.userOf(r) == null || f == null) return status(-1, "筛选条件不存在");
            JsonArray sort = new JsonArray(), filter = new JsonArray();
            sort.add(option("院校风险", "title", new JsonArray()));
            sort.add(option("", "content", pairs("不限", "0", "由低到高", "1", "由高到低", "2")));
            sort.add(option("冲、稳、保", "title", new JsonArray()));
            sort.add(option("", "content", pairs("不限", "0", "保", "1", "稳", "2", "冲", "3")));
            JsonArray batches = new JsonArray();
            for (JsonElement b : s.data.getAsJsonArray("batches")) batches.add(pair(str(b.getAsJsonObject(), "name"), str(b.getAsJsonObject(), "id")));
            filter.add(option("录取批次", "title", new JsonArray()));
            filter.add(option("", "content", batches));
            JsonArray cities = pairs("不限", "0");
            for (String id : str(f, "i_id").split(",")) if (!id.isEmpty()) cities.add(pair(regionName(s, id), id));
            filter.add(option("院校所在地", "title", new JsonArray()));
            filter.add(option("", "content", cities));
            JsonObject data = new JsonObject();
            data.add("sort", sort);
            data.add("filter", filter);
            JsonObject out = status(1, "");
            out.add("data", data);
            return out;
        });
        s.route("RecommendApi/search", r -> {
            JsonObject f = filters.get(r.str("filter_id") == null ? "" : r.str("filter_id"));
            if (s.userOf(r) == null || f == null) return status(-1, "筛选条件不存在");
            JsonElement sent = r.body.get("VolunteerData");
            if (sent != null && sent.isJsonArray()) drafts.put(r.str("gid") + ":" + r.str("filter_id"), sent.getAsJsonArray());
            List<JsonObject> found = schools(s, f, r.integer("admissionBatch", 1), r.integer("i_id", 0));
            int risk = r.integer("scoreStatus", 0);
            if (risk != 0) found.removeIf(c -> c.get("risk_grade").getAsInt() != risk);
            int order = r.integer("schoolSort", 0);
            if (order != 0) found.sort((a, b) -> (order == 1 ? 1 : -1) * (a.get("risk_grade").getAsInt() - b.get("risk_grade").getAsInt()));
            int page = r.integer("offset", 0), size = r.integer("size", 10), majors = 0;
            JsonArray rows = new JsonArray();
            for (int i = 0; i < found.size(); i++) {
                JsonObject c = found.get(i);
                majors += c.get("major_count").getAsInt();
                if (i >= page * size && i < (page + 1) * size) rows.add(c);
            }
            JsonObject data = new JsonObject();
            data.addProperty("type", 1);
            data.addProperty("showType", "");
            data.addProperty("count", found.size());
            data.addProperty("major_count", majors);
            JsonObject str = new JsonObject(), score = new JsonObject();
            score.addProperty("str", empty(str(f, "score")) ? "全省排名" + str(f, "rank") + "名" : ("1".equals(str(f, "scoreType")) ? "模考分数" : "高考分数") + str(f, "score") + "分");
            JsonArray highlight = new JsonArray();
            highlight.add(empty(str(f, "score")) ? str(f, "rank") : str(f, "score"));
            score.add("highlight", highlight);
            str.add("score_str", score);
            data.add("str", str);
            int[] counts = counts(drafts.get(r.str("gid") + ":" + r.str("filter_id")));
            JsonObject vocount = new JsonObject();
            vocount.addProperty("schoolTotal", counts[0]);
            vocount.addProperty("majorTotal", counts[1]);
            data.add("vocount", vocount);
            data.add("data", rows);
            data.add("data_major", new JsonArray());
            JsonObject out = status(rows.size() == 0 ? 2 : 1, "");
            out.add("data", data);
            return out;
        });
        s.route("RecommendApi/GetRedData", r -> {
            if (s.userOf(r) == null) return status(-1, "请先登录");
            JsonArray draft = drafts.getOrDefault(r.str("gid") + ":" + r.str("filter_id"), new JsonArray());
            JsonArray desc = new JsonArray();
            for (JsonElement b : s.data.getAsJsonArray("batches")) {
                JsonObject batch = b.getAsJsonObject();
                JsonObject d = new JsonObject();
                d.addProperty("batch", batch.get("id").getAsInt());
                d.addProperty("type", "school");
                d.addProperty("batchName", str(batch, "name"));
                JsonObject rule = new JsonObject();
                rule.addProperty("schoolNum", "6");
                rule.addProperty("volunteerNum", "6");
                d.add("batchRule", rule);
                JsonArray schools = new JsonArray();
                for (JsonElement v : draft) {
                    if (v.getAsJsonObject().get("batch").getAsInt() != batch.get("id").getAsInt() || !v.getAsJsonObject().get("data").isJsonArray()) continue;
                    for (JsonElement sc : v.getAsJsonObject().getAsJsonArray("data")) {
                        JsonObject school = new JsonObject(), c = college(s, sc.getAsJsonObject().get("schoolId").getAsString());
                        school.addProperty("schoolId", str(c, "schoolId"));
                        school.addProperty("schoolName", str(c, "schoolName"));
                        school.addProperty("type", "school");
                        school.addProperty("isRed", 0);
                        JsonArray list = new JsonArray();
                        for (JsonElement m : sc.getAsJsonObject().getAsJsonArray("majorId")) {
                            JsonObject major = new JsonObject(), url = new JsonObject();
                            major.addProperty("majorId", m.getAsString());
                            major.addProperty("majorName", str(major(s, m.getAsString()), "name"));
                            major.addProperty("type", "major");
                            major.addProperty("isRed", 0);
                            major.addProperty("score_status", "2");
                            url.addProperty("schoolId", str(c, "schoolId"));
                            url.addProperty("majorIdPublic", m.getAsString());
                            url.addProperty("type", "1");
                            url.addProperty("year", str(filters.getOrDefault(r.str("filter_id"), new JsonObject()), "year"));
                            url.addProperty("searchId", r.str("filter_id"));   // the condition (Reports' personal part)
                            url.addProperty("id", m.getAsString());
                            url.addProperty("fod", r.str("filter_id"));
                            major.add("majorUrl", url);
                            list.add(major);
                        }
                        school.add("major", list);
                        schools.add(school);
                    }
                }
                d.add("data", schools);
                desc.add(d);
            }
            JsonObject data = new JsonObject();
            data.addProperty("name", "");
            data.addProperty("isZj", 0);
            data.add("VolunteerDesc", desc);
            JsonObject out = status(1, "");
            out.add("data", data);
            return out;
        });
        s.route("RecommendApi/SaveParam", r -> {
            JsonObject user = s.userOf(r);
            JsonObject f = filters.get(r.str("filter_id") == null ? "" : r.str("filter_id"));
            if (user == null || f == null) return status(-1, "筛选条件不存在");
            JsonElement data = r.body.get("VolunteerData");
            drafts.put(r.str("gid") + ":" + r.str("filter_id"), data != null && data.isJsonArray() ? data.getAsJsonArray() : new JsonArray());
            JsonObject d = new JsonObject();
            d.addProperty("filterId", Integer.parseInt(r.str("filter_id")));
            d.add("filter", filterBean(s, user, f));
            JsonObject out = status(1, "");
            out.add("data", d);
            return out;
        });
        s.route("RecommendApi/GetVoMajorData", r -> {
            JsonObject f = filters.get(r.str("filter_id") == null ? "" : r.str("filter_id"));
            if (s.userOf(r) == null || f == null) return status(-1, "筛选条件不存在");
            String school = r.str("schoolId");
            int batch = r.integer("admissionBatch", 1);
            List<String> joined = new ArrayList<>();
            JsonElement sent = r.body.get("VolunteerData");
            for (JsonElement v : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
                if (v.getAsJsonObject().get("batch").getAsInt() != batch || !v.getAsJsonObject().get("data").isJsonArray()) continue;
                for (JsonElement sc : v.getAsJsonObject().getAsJsonArray("data")) {
                    if (!sc.getAsJsonObject().get("schoolId").getAsString().equals(school)) continue;
                    for (JsonElement m : sc.getAsJsonObject().getAsJsonArray("majorId")) joined.add(m.getAsString());
                }
            }
            JsonArray list = new JsonArray();
            for (JsonElement sm : s.data.getAsJsonArray("schoolMajors")) {
                if (!str(sm.getAsJsonObject(), "schoolId").equals(school)) continue;
                for (JsonElement id : sm.getAsJsonObject().getAsJsonArray("majorIds")) {
                    JsonObject row = new JsonObject(), m = major(s, id.getAsString());
                    row.addProperty("id", id.getAsString());
                    row.addProperty("search_id", r.str("filter_id"));
                    row.addProperty("majorIdPublic", id.getAsString());
                    row.addProperty("majorName", str(m, "name"));
                    row.addProperty("score_status", "2");
                    row.addProperty("is_show_report", 1);
                    row.addProperty("is_red", 0);
                    row.addProperty("is_join", joined.contains(id.getAsString()) ? 1 : 0);
                    row.add("score_line", scoreColumns(s, "majorScoreLines", f, school, id.getAsString()));
                    list.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("schoolIsJoin", joined.isEmpty() ? 0 : 1);
            data.add("data", list);
            JsonObject out = status(1, "");
            out.add("data", data);
            return out;
        });
        s.route("RecommendApi/FeeDeduction", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return status(-1003, "请购买大数据报告套餐");
            if (!s.paid.contains("aspiration:" + user.get("gid").getAsString())) {
                if (left(s, "aspirationPackage:", user, charged) <= 0) return status(-1003, "请购买大数据报告套餐");
                String fid = bought(filters, saveFilter(r, user, filters, ids));
                charged.computeIfAbsent("aspirationPackage:" + user.get("gid").getAsString(), k -> new ArrayList<>()).add(fid);
                Shop.useTaken(s, user.get("gid").getAsString(), "aspirationPackage");
                return feeInfo(fid);
            }
            return feeInfo(bought(filters, saveFilter(r, user, filters, ids)));
        });
        s.route("RecommendApi/FilterSaveParam", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return status(-1, "请先登录");
            return feeInfo(saveFilter(r, user, filters, ids));
        });
        s.route("RecommendApi/GetCommentByFid", r -> {
            JsonObject out = status(1, "");
            JsonObject data = new JsonObject();
            data.addProperty("comment", notes.getOrDefault(r.str("gid") + ":" + r.str("fid"), ""));
            out.add("data", data);
            return out;
        });
        s.route("RecommendApi/ChangeComment", r -> {
            if (s.userOf(r) == null || empty(r.str("fid"))) return status(-1, "参数错误");
            notes.put(r.str("gid") + ":" + r.str("fid"), r.str("comment") == null ? "" : r.str("comment"));
            return status(1, "保存成功");
        });
        s.route("RecommendApi/SaveVolunteerByFid", r -> saveTable(s, r, tables, drafts, ids, false));
        s.route("RecommendApi/SaveVolunteerByVid", r -> saveTable(s, r, tables, drafts, ids, true));
        s.route("RecommendApi/CheckVolunteer", r -> {
            JsonObject user = s.userOf(r);
            return user != null && find(tables, r.str("gid"), r.str("vid")) != null ? status(1, "") : status(-1, "志愿表不存在");
        });
        s.route("site/voluntFilter", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return status(-1, "请先登录");
            int page = Math.max(1, r.integer("page", 1)), size = r.integer("pageSize", 10);
            // One card a condition, with the names of the tables made from it.
            Map<String, List<JsonObject>> byFid = new LinkedHashMap<>();
            for (JsonObject t : tables.getOrDefault(r.str("gid"), new ArrayList<>())) byFid.computeIfAbsent(t.get("fid").getAsString(), k -> new ArrayList<>()).add(t);
            List<List<JsonObject>> mine = new ArrayList<>(byFid.values());
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * size; i < mine.size() && i < page * size; i++) {
                JsonObject t = mine.get(i).get(0);
                JsonObject row = new JsonObject();
                JsonObject f = filters.get(t.get("fid").getAsString());
                List<String> cities = new ArrayList<>(), batchScores = new ArrayList<>();
                for (String id : f == null ? new String[0] : str(f, "i_id").split(",")) if (!id.isEmpty()) cities.add(regionName(s, id));
                JsonElement sent = f == null ? null : f.get("batchScore");
                for (JsonElement b : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) batchScores.add(str(b.getAsJsonObject(), "name") + str(b.getAsJsonObject(), "score"));
                row.addProperty("id", t.get("fid").getAsString());
                row.addProperty("vid", t.get("vid").getAsString());
                row.addProperty("creatAt", t.get("creatAt").getAsString());
                row.addProperty("subject", f == null ? "" : subjectName(str(f, "subject")));
                row.addProperty("scoreType", f == null || empty(str(f, "scoreType")) ? "2" : str(f, "scoreType"));
                row.addProperty("batchScore", String.join(" ", batchScores));
                row.addProperty("score", f == null ? "" : str(f, "score"));
                row.addProperty("rank", f == null ? "" : str(f, "rank"));
                row.addProperty("schoolCity", String.join(",", cities));
                row.addProperty("subjects", f == null ? "" : str(f, "subjects"));
                row.addProperty("major", "");
                row.addProperty("householdCity", user.get("domicile").getAsString());
                // The app sends the calendar year with a condition: one of an earlier year has expired.
                row.addProperty("expired", f == null || !str(f, "year").isEmpty() && !str(f, "year").equals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
                JsonArray names = new JsonArray();
                for (JsonObject each : mine.get(i)) {
                    JsonObject name = new JsonObject();
                    name.addProperty("id", each.get("vid").getAsString());
                    name.addProperty("name", each.get("name").getAsString());
                    names.add(name);
                }
                row.add("name", names);
                data.add(row);
            }
            // The app shows 暂无记录 (and ends paging) on status 2.
            if (data.size() == 0) return status(2, "暂无记录");
            JsonObject out = status(1, "");
            out.add("data", data);
            return out;
        });
        s.route("site/DeleteVolunteer", r -> {
            JsonObject t = find(tables, r.str("gid"), r.str("vid"));
            if (t == null) return status(-1, "志愿表不存在");
            tables.get(r.str("gid")).remove(t);
            return status(1, "删除成功");
        });
        s.route("site/UpdateName", r -> {
            JsonObject t = find(tables, r.str("gid"), r.str("vid"));
            if (t == null || empty(r.str("name"))) return status(-1, "名称不能为空");
            t.addProperty("name", r.str("name"));
            return status(1, "修改成功");
        });
        s.route("site/getNum", r -> {
            JsonObject t = find(tables, r.str("gid"), r.str("vid"));
            if (t == null) return status(-1, "志愿表不存在");
            int schools = 0, majors = 0;
            for (JsonElement b : t.getAsJsonArray("volunteerData")) {
                JsonElement batch = b.getAsJsonObject().get("data");
                for (JsonElement sc : batch != null && batch.isJsonArray() ? batch.getAsJsonArray() : new JsonArray()) {
                    schools++;
                    JsonElement m = sc.getAsJsonObject().get("majorId");
                    majors += m != null && m.isJsonArray() ? m.getAsJsonArray().size() : 0;
                }
            }
            JsonArray data = new JsonArray();
            data.add("院校" + schools + "所，专业" + majors + "个");
            data.add("");
            JsonObject out = status(1, "");
            out.add("data", data);
            return out;
        });
        s.route("recommend/search", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return status(-1, "请先登录");
            if (s.paid.contains("recommend:" + user.get("gid").getAsString())
                    || charged.getOrDefault("recommendPackage:" + user.get("gid").getAsString(), new ArrayList<>()).contains(query(r))) return recommend(s, r, user, logs, 0);
            int left = left(s, "recommendPackage:", user, charged);
            if (left <= 0) return status(-1003, "需购买推荐商品");
            // A query not yet paid for from the package: the app asks before a use is deducted.
            JsonObject out = status(4, "");
            JsonObject data = new JsonObject();
            data.addProperty("fee_count", left);
            data.addProperty("city_id", r.str("i_id"));
            out.add("data", data);
            return out;
        });
        s.route("recommend/recCharge", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return status(-1003, "需购买推荐商品");
            if (s.paid.contains("recommend:" + user.get("gid").getAsString())) return recommend(s, r, user, logs, 0);
            int left = left(s, "recommendPackage:", user, charged);
            if (left <= 0) return status(-1003, "需购买推荐商品");
            // 无结果则不扣费: a use is taken only when the query finds schools.
            JsonObject out = recommend(s, r, user, logs, left - 1);
            if (out.getAsJsonObject("data").get("count").getAsInt() == 0) {
                out.getAsJsonObject("data").addProperty("fee_count", left);
                return out;
            }
            charged.computeIfAbsent("recommendPackage:" + user.get("gid").getAsString(), k -> new ArrayList<>()).add(query(r));
            Shop.useTaken(s, user.get("gid").getAsString(), "recommendPackage");
            return out;
        });
        s.route("recommend/getMajorList", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement m : s.data.getAsJsonArray("majors")) {
                JsonObject major = new JsonObject();
                major.addProperty("majorId", str(m.getAsJsonObject(), "majorId"));
                major.addProperty("majorName", str(m.getAsJsonObject(), "name"));
                list.add(major);
            }
            JsonObject data = new JsonObject();
            data.addProperty("suit_major", "");
            data.add("data", list);
            JsonObject out = status(1, "");
            out.add("data", data);
            return out;
        });
        s.route("user/RecommendLog", r -> {
            List<JsonObject> mine = logs.getOrDefault(r.str("gid"), new ArrayList<>());
            if (mine.isEmpty()) return status(0, "暂无记录");   // the screen shows its no-record tip on any status but 1
            JsonObject out = status(1, "");
            JsonArray data = new JsonArray();
            // Pages of 10 rows; the app asks for page 0 first.
            for (int i = r.integer("page", 0) * 10; i < mine.size() && i < r.integer("page", 0) * 10 + 10; i++) {
                JsonObject row = mine.get(i).deepCopy();
                // The region's own type: 2 where its lines are by 文科/理科, 1 for 3+3.
                row.addProperty("type", byKey(s.data.getAsJsonArray("regions"), "id", str(row, "householdCityId")).get("type").getAsInt());
                data.add(row);
            }
            out.add("data", data);
            return out;
        });
        // RecommendApi/GetVolunteerList, RecommendApi/JumpVolunteer, site/VolunteerDetail: pick a saved table, import it into a draft, edit it.
        s.route("RecommendApi/GetVolunteerList", r -> {
            if (s.userOf(r) == null) return status(-1, "请先登录");
            JsonArray data = new JsonArray();
            for (JsonObject t : tables.getOrDefault(r.str("gid"), new ArrayList<>())) {
                JsonObject row = new JsonObject();
                row.addProperty("id", t.get("vid").getAsString());
                row.addProperty("name", t.get("name").getAsString());
                data.add(row);
            }
            JsonObject out = status(data.size() == 0 ? 0 : 1, data.size() == 0 ? "暂无志愿表" : "");
            out.add("data", data);
            return out;
        });
        s.route("RecommendApi/JumpVolunteer", r -> {
            JsonObject from = s.userOf(r) == null ? null : find(tables, r.str("gid"), r.str("vid"));
            JsonObject draft = filters.get(r.str("fid"));
            if (from == null || draft == null) return status(-1, "志愿表不存在");
            List<JsonObject> mine = tables.get(r.str("gid"));
            if ("1".equals(r.str("type"))) {
                JsonElement rows = r.body.get("volunteerData");
                if (empty(r.str("name")) || rows == null || !rows.isJsonArray()) return status(-1, "参数错误");
                for (JsonObject t : mine) {
                    if (content(t.get("volunteerData")).equals(content(rows))) {
                        JsonObject out = status(-1401, "志愿表重复");
                        JsonObject d = new JsonObject();
                        d.addProperty("name", t.get("name").getAsString());
                        out.add("data", d);
                        return out;
                    }
                }
                if (mine.size() >= MAX_TABLES) return status(-1316, "最多保存10个志愿表");
                JsonObject saved = new JsonObject();
                saved.addProperty("vid", String.valueOf(++ids[0] + 1000));
                saved.addProperty("creatAt", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                saved.addProperty("fid", r.str("fid"));
                saved.addProperty("name", r.str("name"));
                saved.add("volunteerData", rows);
                mine.add(saved);
            }
            // The table's rows of the draft's batch replace the draft's; a draft with no batch chosen yet takes every batch.
            String batch = r.str("batch") == null || !r.str("batch").matches("\\d+") ? null : r.str("batch");
            JsonArray merged = new JsonArray();
            List<String> imported = new ArrayList<>();
            for (JsonElement b : from.getAsJsonArray("volunteerData")) {
                if (batch != null && !str(b.getAsJsonObject(), "batch").equals(batch)) continue;
                merged.add(b.deepCopy());
                imported.add(str(b.getAsJsonObject(), "batch"));
            }
            JsonElement old = drafts.get(r.str("gid") + ":" + r.str("fid"));
            for (JsonElement b : old != null && old.isJsonArray() ? old.getAsJsonArray() : new JsonArray()) {
                if (!imported.contains(str(b.getAsJsonObject(), "batch"))) merged.add(b);
            }
            drafts.put(r.str("gid") + ":" + r.str("fid"), merged);
            JsonObject out = status(1, "导入成功");
            JsonObject d = new JsonObject();
            d.addProperty("name", from.get("name").getAsString());
            d.addProperty("fid", r.str("fid"));
            d.addProperty("vid", from.get("vid").getAsString());
            out.add("data", d);
            return out;
        });
        s.route("site/VolunteerDetail", r -> {
            JsonObject user = s.userOf(r);
            JsonObject t = user == null ? null : find(tables, r.str("gid"), r.str("vid"));
            if (t == null) return status(-1, "志愿表不存在");
            JsonArray school = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("volunteerData")) {
                JsonObject b = e.getAsJsonObject(), batch = new JsonObject();
                batch.addProperty("batch", b.get("batch").getAsInt());
                batch.addProperty("batchName", str(byKey(s.data.getAsJsonArray("batches"), "id", str(b, "batch")), "name"));
                JsonArray rows = new JsonArray();
                for (JsonElement c : b.has("data") && b.get("data").isJsonArray() ? b.getAsJsonArray("data") : new JsonArray()) {
                    JsonObject choice = c.getAsJsonObject(), row = new JsonObject();
                    JsonObject college = college(s, str(choice, "schoolId"));
                    row.addProperty("schoolId", str(choice, "schoolId"));
                    for (String k : new String[]{"schoolName", "is211", "is985"}) row.addProperty(k, str(college, k));
                    row.addProperty("addressCity", str(college, "city"));
                    row.addProperty("picUrl", "");
                    row.addProperty("collect", "0");
                    JsonArray majors = new JsonArray(), majorIds = choice.getAsJsonArray("majorId"), urls = choice.getAsJsonArray("majorUrl");
                    for (int i = 0; majorIds != null && i < majorIds.size(); i++) {
                        JsonObject major = new JsonObject();
                        major.addProperty("majorId", majorIds.get(i).getAsString());
                        major.addProperty("majorName", str(byKey(s.data.getAsJsonArray("majors"), "majorId", majorIds.get(i).getAsString()), "name"));
                        JsonObject url = urls != null && i < urls.size() ? urls.get(i).getAsJsonObject().deepCopy() : new JsonObject();
                        if (url.has("majorIdPublic")) url.add("major", url.remove("majorIdPublic"));
                        major.add("majorUrl", url);
                        majors.add(major);
                    }
                    row.add("major", majors);
                    rows.add(row);
                }
                batch.add("data", rows);
                school.add(batch);
            }
            JsonObject data = new JsonObject();
            data.addProperty("isZj", "浙江".equals(str(user, "domicile")) ? 1 : 0);
            data.add("school", school);
            JsonObject out = status(1, "");
            out.add("data", data);
            return out;
        });
    }

    private static String saveFilter(StandInServer.Request r, JsonObject user, Map<String, JsonObject> filters, int[] ids) {
        String fid = r.str("filter_id");
        if (empty(fid) || !filters.containsKey(fid)) fid = String.valueOf(++ids[0]);
        JsonObject f = r.body.deepCopy();
        f.addProperty("gid", user.get("gid").getAsString());
        filters.put(fid, f);
        return fid;
    }

    /** The id of the user's bought condition with the request's subject, subjects, score, rank, score type, cities and batch scores, or null. */
    private static String boughtCondition(Map<String, JsonObject> filters, StandInServer.Request r, JsonObject user) {
        for (Map.Entry<String, JsonObject> e : filters.entrySet()) {
            if (e.getValue().has("bought") && str(e.getValue(), "gid").equals(str(user, "gid")) && condition(e.getValue()).equals(condition(r.body))) return e.getKey();
        }
        return null;
    }

    private static String condition(JsonObject f) {
        StringBuilder out = new StringBuilder();
        for (String k : new String[]{"subject", "subject_range", "score", "rank", "scoreType", "i_id", "batchScore"}) {
            JsonElement e = f.get(k);
            out.append(e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString()).append(':');
        }
        return out.toString();
    }

    private static String bought(Map<String, JsonObject> filters, String fid) {
        filters.get(fid).addProperty("bought", true);
        return fid;
    }

    /** A saved condition (JudgeFee's fields) in FilterBean's shape; null gives the user's defaults. */
    private static JsonObject filterBean(StandInServer s, JsonObject user, JsonObject f) {
        JsonObject out = new JsonObject();
        String cities = f == null ? str(user, "householdProvinceId") : str(f, "i_id");
        out.addProperty("gid", str(user, "gid"));
        out.addProperty("subject", f == null ? str(user, "subject") : str(f, "subject"));
        out.addProperty("score", f == null ? "" : str(f, "score"));
        out.addProperty("rank", f == null ? "" : str(f, "rank"));
        out.addProperty("scoreType", f == null || empty(str(f, "scoreType")) ? "2" : str(f, "scoreType"));
        out.addProperty("householdCityId", str(user, "householdProvinceId"));
        out.addProperty("householdCityName", str(user, "domicile"));
        out.addProperty("cityId", cities);
        List<String> names = new ArrayList<>();
        for (String id : cities.split(",")) if (!id.isEmpty()) names.add(regionName(s, id));
        out.addProperty("cityName", String.join(",", names));
        out.addProperty("subjectRange", f == null ? "" : str(f, "subject_range"));
        out.addProperty("majorstamp", f == null ? "" : str(f, "majorstamp"));
        out.addProperty("createAt", f == null ? "" : str(f, "year"));
        out.addProperty("isMk", "0");
        out.addProperty("type", 1);
        JsonElement sent = f == null ? null : f.get("batchScore");
        JsonArray batchScore = new JsonArray();
        for (JsonElement b : s.data.getAsJsonArray("batches")) {
            JsonObject row = new JsonObject();
            row.addProperty("id", str(b.getAsJsonObject(), "id"));
            row.addProperty("name", str(b.getAsJsonObject(), "name"));
            row.addProperty("score", "");
            for (JsonElement e : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
                if (str(e.getAsJsonObject(), "name").equals(str(row, "name"))) row.addProperty("score", str(e.getAsJsonObject(), "score"));
            }
            batchScore.add(row);
        }
        out.add("batchScore", batchScore);
        return out;
    }

    /** Colleges in the condition's cities (or one of them) whose latest line of the batch the score or rank reaches, or nearly. */
    private static List<JsonObject> schools(StandInServer s, JsonObject f, int batch, int city) {
        List<String> cities = new ArrayList<>();
        for (String id : str(f, "i_id").split(",")) if (!id.isEmpty() && (city == 0 || id.equals(String.valueOf(city)))) cities.add(id);
        int score = empty(str(f, "score")) ? -1 : (int) Double.parseDouble(str(f, "score"));
        int rank = empty(str(f, "rank")) ? -1 : (int) Double.parseDouble(str(f, "rank"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement c : s.data.getAsJsonArray("colleges")) {
            JsonObject college = c.getAsJsonObject(), latest = null;
            if (!cities.contains(str(college, "provinceId"))) continue;
            for (JsonElement l : s.data.getAsJsonArray("schoolScoreLines")) {
                JsonObject line = l.getAsJsonObject();
                if (str(line, "schoolId").equals(str(college, "schoolId")) && str(line, "provinceId").equals(str(f, "h_id")) && str(line, "subject").equals(str(f, "subject"))
                        && str(line, "batch").equals(String.valueOf(batch)) && (latest == null || line.get("year").getAsInt() > latest.get("year").getAsInt())) latest = line;
            }
            if (latest == null) continue;
            int min = latest.get("minScore").getAsInt(), avg = latest.get("avgScore").getAsInt();
            if (score >= 0 ? min > score + 15 : rank < 0 || latest.get("minRank").getAsInt() < rank) continue;
            JsonObject row = new JsonObject();
            for (String k : new String[]{"schoolId", "schoolName", "rank", "is985", "is211", "isfirstRate"}) row.addProperty(k, str(college, k));
            row.addProperty("schoolCity", str(college, "city"));
            row.addProperty("coll", "0");
            int majors = 0;
            for (JsonElement sm : s.data.getAsJsonArray("schoolMajors")) {
                if (str(sm.getAsJsonObject(), "schoolId").equals(str(college, "schoolId"))) majors = sm.getAsJsonObject().getAsJsonArray("majorIds").size();
            }
            row.addProperty("major_count", majors);
            row.addProperty("risk_grade", score < 0 ? 2 : score < min ? 3 : score >= avg ? 1 : 2);
            row.add("school_score_line", scoreColumns(s, "schoolScoreLines", f, str(college, "schoolId"), null));
            out.add(row);
        }
        return out;
    }

    /** One column a year of the school's (or the school major's) lines for the condition's province and subject: the year, then the lowest, average and highest scores. */
    private static JsonArray scoreColumns(StandInServer s, String key, JsonObject f, String schoolId, String majorId) {
        JsonArray columns = new JsonArray();
        for (JsonElement y : s.data.getAsJsonArray("years")) {
            JsonObject line = null;
            for (JsonElement l : s.data.getAsJsonArray(key)) {
                JsonObject o = l.getAsJsonObject();
                if (str(o, "schoolId").equals(schoolId) && (majorId == null || str(o, "majorId").equals(majorId)) && str(o, "provinceId").equals(str(f, "h_id"))
                        && str(o, "subject").equals(str(f, "subject")) && str(o, "year").equals(y.getAsString())) line = o;
            }
            JsonArray column = new JsonArray();
            String[][] cells = {{"年份", y.getAsString()}, {"最低分", "minScore"}, {"平均分", "avgScore"}, {"最高分", "maxScore"}};
            for (int i = 0; i < cells.length; i++) {
                JsonObject cell = new JsonObject();
                cell.addProperty("name", cells[i][0]);
                cell.addProperty("score", i == 0 ? cells[i][1] : line == null ? "--" : str(line, cells[i][1]));
                column.add(cell);
            }
            columns.add(column);
        }
        return columns;
    }

    private static int[] counts(JsonArray draft) {
        int[] counts = {0, 0};
        for (JsonElement v : draft == null ? new JsonArray() : draft) {
            if (!v.getAsJsonObject().get("data").isJsonArray()) continue;
            for (JsonElement sc : v.getAsJsonObject().getAsJsonArray("data")) {
                counts[0]++;
                counts[1] += sc.getAsJsonObject().getAsJsonArray("majorId").size();
            }
        }
        return counts;
    }

    private static JsonObject option(String name, String type, JsonArray content) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("type", type);
        o.add("content", content);
        return o;
    }

    private static JsonArray pairs(String... nameIds) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < nameIds.length; i += 2) out.add(pair(nameIds[i], nameIds[i + 1]));
        return out;
    }

    private static JsonObject pair(String name, String id) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("id", id);
        return o;
    }

    private static String regionName(StandInServer s, String id) {
        for (JsonElement e : s.data.getAsJsonArray("regions")) if (str(e.getAsJsonObject(), "id").equals(id)) return str(e.getAsJsonObject(), "name");
        return "";
    }

    private static JsonObject major(StandInServer s, String id) {
        for (JsonElement e : s.data.getAsJsonArray("majors")) if (str(e.getAsJsonObject(), "majorIdBase").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject college(StandInServer s, String id) {
        for (JsonElement e : s.data.getAsJsonArray("colleges")) if (str(e.getAsJsonObject(), "schoolId").equals(id)) return e.getAsJsonObject();
        return new JsonObject();
    }

    private static JsonObject feeInfo(String fid) {
        JsonObject out = status(1, "");
        JsonObject data = new JsonObject();
        data.addProperty("filterId", fid);
        data.addProperty("majorstamp", "");
        data.addProperty("fee_count", "0");
        out.add("data", data);
        return out;
    }

    /** The schools and majors of each batch, as text to compare two tables by. */
    private static String content(JsonElement data) {
        List<String> out = new ArrayList<>();
        for (JsonElement v : data != null && data.isJsonArray() ? data.getAsJsonArray() : new JsonArray()) {
            JsonElement schools = v.getAsJsonObject().get("data");
            for (JsonElement sc : schools != null && schools.isJsonArray() ? schools.getAsJsonArray() : new JsonArray()) {
                out.add(v.getAsJsonObject().get("batch").getAsString() + ":" + sc.getAsJsonObject().get("schoolId").getAsString() + ":" + sc.getAsJsonObject().get("majorId"));
            }
        }
        return out.toString();
    }

    private static JsonObject saveTable(StandInServer s, StandInServer.Request r, Map<String, List<JsonObject>> tables, Map<String, JsonArray> drafts, int[] ids, boolean byVid) {
        JsonObject user = s.userOf(r);
        if (user == null) return status(-1, "请先登录");
        List<JsonObject> mine = tables.computeIfAbsent(r.str("gid"), k -> new ArrayList<>());
        JsonObject table = byVid && "1".equals(r.str("type")) ? find(tables, r.str("gid"), r.str("vid")) : null;
        JsonElement data = r.body.get("VolunteerData");
        if (!byVid && empty(r.str("name"))) {
            drafts.put(r.str("gid") + ":" + r.str("fid"), data != null && data.isJsonArray() ? data.getAsJsonArray() : new JsonArray());
            JsonObject out = status(1, "");
            JsonObject d = new JsonObject();
            String vid = "";
            for (JsonObject t : mine) if (t.get("fid").getAsString().equals(r.str("fid"))) vid = t.get("vid").getAsString();
            d.addProperty("loadVid", vid);
            d.addProperty("descBatch", "");
            out.add("data", d);
            return out;
        }
        String name = empty(r.str("name")) ? "志愿表" + (mine.size() + 1) : r.str("name");
        for (JsonObject t : mine) {
            // Another table of the same schools and majors is refused, as JumpVolunteer refuses it; a name may repeat.
            if (t != table && content(t.get("volunteerData")).equals(content(data))) {
                JsonObject out = status(-1401, "志愿表完全一致");
                JsonObject d = new JsonObject();
                d.addProperty("name", t.get("name").getAsString());
                out.add("data", d);
                return out;
            }
        }
        boolean added = table == null;
        if (table == null) {
            if (mine.size() >= MAX_TABLES) return status(-1316, "最多保存10个志愿表");
            table = new JsonObject();
            table.addProperty("vid", String.valueOf(++ids[0] + 1000));
            table.addProperty("creatAt", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        }
        table.addProperty("fid", r.str("fid") == null ? "" : r.str("fid"));
        table.addProperty("name", name);
        table.add("volunteerData", data != null && data.isJsonArray() ? data : new JsonArray());
        // A new table joins the list only once filled, so a concurrent reader never sees it half made.
        if (added) mine.add(table);
        JsonObject out = status(1, "保存成功");
        JsonObject d = new JsonObject();
        d.addProperty("name", name);
        d.addProperty("loadVid", table.get("vid").getAsString());
        d.addProperty("otherSaveVid", table.get("vid").getAsString());
        d.addProperty("descBatch", "");
        out.add("data", d);
        return out;
    }

    private static JsonObject recommend(StandInServer s, StandInServer.Request r, JsonObject user, Map<String, List<JsonObject>> logs, int feeCount) {
        int score = r.integer("score", -1), rank = r.integer("rank", -1);
        String province = r.str("h_id"), subject = r.str("subject");
        List<String> cities = new ArrayList<>();
        for (String id : r.str("i_id") == null ? new String[0] : r.str("i_id").split(",")) if (!id.isEmpty()) cities.add(id);
        int offset = r.integer("offset", 0), size = r.integer("size", 10), type = r.integer("major_type", 0);
        // The 专业 menu's major ids and, for a 3+3 query (subject 2), the 科目 menu's subject ids; "0" or none is all.
        List<String> majorIds = ids(r.str("major_id")), range = "2".equals(subject) ? ids(r.str("subject_range")) : new ArrayList<>();
        JsonArray rows = new JsonArray();
        int majors = 0;
        for (JsonElement c : s.data.getAsJsonArray("colleges")) {
            JsonObject college = c.getAsJsonObject(), latest = null;
            if (!cities.contains(str(college, "provinceId"))) continue;
            boolean fits = false;
            for (JsonElement l : s.data.getAsJsonArray("schoolScoreLines")) {
                JsonObject line = l.getAsJsonObject();
                if (!str(line, "schoolId").equals(str(college, "schoolId")) || !str(line, "provinceId").equals(province)
                        || subject != null && !str(line, "subject").equals(subject)) continue;
                if (score >= 0 ? line.get("minScore").getAsInt() <= score : rank >= 0 && line.get("minRank").getAsInt() >= rank) fits = true;
                if (latest == null || line.get("year").getAsInt() > latest.get("year").getAsInt()) latest = line;
            }
            if (!fits) continue;
            JsonObject row = new JsonObject();
            for (String k : new String[]{"schoolId", "schoolName", "rank", "is985", "is211"}) row.addProperty(k, str(college, k));
            row.addProperty("schoolCity", str(college, "city"));
            row.addProperty("schoolCityId", str(college, "provinceId"));
            row.addProperty("collection_mark", 0);
            JsonArray list = new JsonArray();
            for (JsonElement sm : s.data.getAsJsonArray("schoolMajors")) {
                if (!str(sm.getAsJsonObject(), "schoolId").equals(str(college, "schoolId"))) continue;
                for (JsonElement id : sm.getAsJsonObject().getAsJsonArray("majorIds")) {
                    for (JsonElement m : s.data.getAsJsonArray("majors")) {
                        if (!str(m.getAsJsonObject(), "majorId").equals(id.getAsString()) || !majorIds.isEmpty() && !majorIds.contains(id.getAsString())) continue;
                        // A major that names elective subjects is open to a 3+3 student who takes one of them.
                        JsonArray needs = s.data.getAsJsonObject("majorSubjects").getAsJsonArray(str(m.getAsJsonObject(), "majorIdBase"));
                        boolean open = range.isEmpty() || needs == null || needs.size() == 0;
                        for (JsonElement need : needs == null ? new JsonArray() : needs) open |= range.contains(need.getAsString());
                        // 1 冲刺, 2 适合, 3 保底, as the header's popup numbers them: the major's latest line, else the school's.
                        JsonObject line = latest;
                        for (JsonElement l : s.data.getAsJsonArray("majorScoreLines")) {
                            JsonObject o = l.getAsJsonObject();
                            if (str(o, "schoolId").equals(str(college, "schoolId")) && str(o, "majorId").equals(id.getAsString()) && str(o, "provinceId").equals(province)
                                    && str(o, "subject").equals(str(latest, "subject")) && (line == latest || o.get("year").getAsInt() > line.get("year").getAsInt())) line = o;
                        }
                        int min = line.get("minScore").getAsInt(), minRank = line.get("minRank").getAsInt();
                        int mark = score >= 0 ? (score < min ? 1 : score >= line.get("avgScore").getAsInt() ? 3 : 2) : rank > minRank ? 1 : rank * 2 <= minRank ? 3 : 2;
                        if (!open || type != 0 && type != mark) continue;
                        JsonObject major = new JsonObject();
                        major.addProperty("id", id.getAsString());
                        major.addProperty("majorIdPublic", id.getAsString());
                        major.addProperty("majorName", str(m.getAsJsonObject(), "name"));
                        major.addProperty("degree", str(m.getAsJsonObject(), "degree"));
                        major.addProperty("major_mark", mark);
                        major.addProperty("is_buy", false);
                        list.add(major);
                    }
                }
            }
            if (list.size() == 0) continue;
            majors += list.size();
            row.add("majorList", list);
            rows.add(row);
        }
        JsonArray page = new JsonArray();
        for (int i = offset; i < rows.size() && i < offset + size; i++) page.add(rows.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("count", rows.size());
        data.addProperty("major_count", majors);
        data.addProperty("fee_count", feeCount);
        data.addProperty("city_id", r.str("i_id"));
        data.add("data", page);
        JsonArray cityList = new JsonArray(), subjects = new JsonArray();
        List<String> names = new ArrayList<>();
        for (String id : cities) {
            JsonObject city = new JsonObject();
            city.addProperty("city_id", id);
            city.addProperty("city_name", regionName(s, id));
            cityList.add(city);
            names.add(regionName(s, id));
        }
        for (JsonElement e : s.data.getAsJsonArray("electiveSubjects")) {
            JsonObject one = new JsonObject();
            one.addProperty("id", e.getAsJsonObject().get("id").getAsInt());
            one.addProperty("name", str(e.getAsJsonObject(), "name"));
            subjects.add(one);
        }
        data.add("city", cityList);
        data.add("subject", subjects);
        // A first page is logged once a query: the same province, subject, score and rank are not logged again.
        List<JsonObject> mine = logs.computeIfAbsent(user.get("gid").getAsString(), k -> new ArrayList<>());
        String key = province + ":" + subject + ":" + (score >= 0 ? score : "") + ":" + (rank >= 0 ? rank : "");
        boolean logged = false;
        for (JsonObject past : mine) logged |= key.equals(str(past, "householdCityId") + ":" + str(past, "subject") + ":" + str(past, "score") + ":" + str(past, "rank"));
        if (offset == 0 && !logged) {
            JsonObject log = new JsonObject();
            log.addProperty("subject", subject);
            if (score >= 0) log.addProperty("score", String.valueOf(score));
            if (rank >= 0) log.addProperty("rank", String.valueOf(rank));
            log.addProperty("isgrey", 0);
            log.addProperty("householdCityId", province);
            log.addProperty("householdCityName", regionName(s, province));
            log.addProperty("cityId", r.str("i_id"));
            log.addProperty("cityName", String.join(",", names));
            log.addProperty("createAt", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            log.addProperty("id", user.get("gid").getAsString() + "-" + mine.size());
            mine.add(0, log);
        }
        // Each major names the logged query (Reports' personal part reads its score) as its search_id.
        for (JsonObject past : mine) {
            if (!key.equals(str(past, "householdCityId") + ":" + str(past, "subject") + ":" + str(past, "score") + ":" + str(past, "rank"))) continue;
            for (JsonElement row : rows) for (JsonElement m : row.getAsJsonObject().getAsJsonArray("majorList")) m.getAsJsonObject().addProperty("search_id", str(past, "id"));
            break;
        }
        JsonObject out = status(1, "");
        out.add("data", data);
        return out;
    }

    /** The ids of a comma list, without "0" (all). */
    private static List<String> ids(String list) {
        List<String> out = new ArrayList<>();
        for (String id : list == null ? new String[0] : list.split(",")) if (!id.isEmpty() && !"0".equals(id)) out.add(id);
        return out;
    }

    /** Uses left in the user's package of that kind ("aspirationPackage:", "recommendPackage:"): each charged condition takes one. */
    private static int left(StandInServer s, String kind, JsonObject user, Map<String, List<String>> charged) {
        String key = kind + user.get("gid").getAsString();
        return Math.max(0, s.uses(key) - charged.getOrDefault(key, new ArrayList<>()).size());
    }

    /** A recommendation query as it is charged: province, subject, score and rank (the area and major filters are free). */
    private static String query(StandInServer.Request r) {
        return r.str("h_id") + ":" + r.str("subject") + ":" + r.str("score") + ":" + r.str("rank");
    }

    private static JsonObject byKey(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    /** 文科 "0", 理科 "1", 3+3 "2", as the app names a subject id. */
    private static String subjectName(String id) {
        return "0".equals(id) ? "文科" : "1".equals(id) ? "理科" : "2".equals(id) ? "3+3" : "";
    }

    private static JsonObject find(Map<String, List<JsonObject>> tables, String gid, String vid) {
        for (JsonObject t : tables.getOrDefault(gid, new ArrayList<>())) {
            if (t.get("vid").getAsString().equals(vid)) return t;
        }
        return null;
    }

    private static JsonObject status(int status, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        out.addProperty("msg", msg);
        return out;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
