// Part of the stand-in server: aspiration planning and recommendation (RecommendApi/JudgeFee, FeeDeduction, FilterSaveParam, SaveVolunteerByFid/Vid, CheckVolunteer, ChangeComment, GetCommentByFid; recommend/search, recCharge, getMajorList; site/voluntFilter, DeleteVolunteer, UpdateName, getNum; user/RecommendLog).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
        int[] ids = {0};

        s.route("RecommendApi/JudgeFee", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return status(-1, "请先登录");
            if (empty(r.str("score")) && empty(r.str("rank")) || empty(r.str("subject"))) return status(-1005, "必填项不能为空");
            if (!s.paid.contains("aspiration:" + user.get("gid").getAsString())) return status(-1003, "请购买大数据报告套餐");
            return feeInfo(saveFilter(r, user, filters, ids));
        });
        s.route("RecommendApi/FeeDeduction", r -> {
            JsonObject user = s.userOf(r);
            if (user == null || !s.paid.contains("aspiration:" + user.get("gid").getAsString())) return status(-1003, "请购买大数据报告套餐");
            return feeInfo(saveFilter(r, user, filters, ids));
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
        s.route("RecommendApi/SaveVolunteerByFid", r -> saveTable(s, r, tables, ids, false));
        s.route("RecommendApi/SaveVolunteerByVid", r -> saveTable(s, r, tables, ids, true));
        s.route("RecommendApi/CheckVolunteer", r -> {
            JsonObject user = s.userOf(r);
            return user != null && find(tables, r.str("gid"), r.str("vid")) != null ? status(1, "") : status(-1, "志愿表不存在");
        });
        s.route("site/voluntFilter", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) return status(-1, "请先登录");
            int page = Math.max(1, r.integer("page", 1)), size = r.integer("pageSize", 10);
            List<JsonObject> mine = tables.getOrDefault(r.str("gid"), new ArrayList<>());
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * size; i < mine.size() && i < page * size; i++) {
                JsonObject t = mine.get(i);
                JsonObject row = new JsonObject();
                JsonObject f = filters.get(t.get("fid").getAsString());
                row.addProperty("id", t.get("fid").getAsString());
                row.addProperty("vid", t.get("vid").getAsString());
                row.addProperty("creatAt", t.get("creatAt").getAsString());
                row.addProperty("subject", f == null ? "" : str(f, "subject"));
                row.addProperty("score", f == null ? "" : str(f, "score"));
                row.addProperty("rank", f == null ? "" : str(f, "rank"));
                row.addProperty("schoolCity", f == null ? "" : str(f, "citynames"));
                row.addProperty("subjects", f == null ? "" : str(f, "subjects"));
                row.addProperty("major", "");
                row.addProperty("householdCity", user.get("domicile").getAsString());
                row.addProperty("expired", f == null || !str(f, "year").isEmpty() && !str(f, "year").equals(latestYear(s)));
                JsonArray names = new JsonArray();
                JsonObject name = new JsonObject();
                name.addProperty("id", t.get("vid").getAsString());
                name.addProperty("name", t.get("name").getAsString());
                names.add(name);
                row.add("name", names);
                data.add(row);
            }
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
                for (JsonElement sc : b.getAsJsonObject().getAsJsonArray("data")) {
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
            if (!s.paid.contains("recommend:" + user.get("gid").getAsString())) return status(-1003, "需购买推荐商品");
            return recommend(s, r, user, logs);
        });
        s.route("recommend/recCharge", r -> {
            JsonObject user = s.userOf(r);
            if (user == null || !s.paid.contains("recommend:" + user.get("gid").getAsString())) return status(-1003, "需购买推荐商品");
            return recommend(s, r, user, logs);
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
            JsonObject out = status(1, "");
            JsonArray data = new JsonArray();
            for (JsonObject log : logs.getOrDefault(r.str("gid"), new ArrayList<>())) data.add(log);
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
                    if (t.get("name").getAsString().equals(r.str("name")) || t.get("volunteerData").equals(rows)) {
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
            JsonElement old = draft.get("VolunteerData");
            for (JsonElement b : old != null && old.isJsonArray() ? old.getAsJsonArray() : new JsonArray()) {
                if (!imported.contains(str(b.getAsJsonObject(), "batch"))) merged.add(b);
            }
            draft.add("VolunteerData", merged);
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
                for (JsonElement c : b.has("data") ? b.getAsJsonArray("data") : new JsonArray()) {
                    JsonObject choice = c.getAsJsonObject(), row = new JsonObject();
                    JsonObject college = byKey(s.data.getAsJsonArray("colleges"), "schoolId", str(choice, "schoolId"));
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

    private static JsonObject feeInfo(String fid) {
        JsonObject out = status(1, "");
        JsonObject data = new JsonObject();
        data.addProperty("filterId", fid);
        data.addProperty("majorstamp", "");
        data.addProperty("fee_count", "0");
        out.add("data", data);
        return out;
    }

    private static JsonObject saveTable(StandInServer s, StandInServer.Request r, Map<String, List<JsonObject>> tables, int[] ids, boolean byVid) {
        JsonObject user = s.userOf(r);
        if (user == null) return status(-1, "请先登录");
        List<JsonObject> mine = tables.computeIfAbsent(r.str("gid"), k -> new ArrayList<>());
        JsonObject table = byVid && "1".equals(r.str("type")) ? find(tables, r.str("gid"), r.str("vid")) : null;
        String name = empty(r.str("name")) ? "志愿表" + (mine.size() + 1) : r.str("name");
        for (JsonObject t : mine) {
            if (t != table && t.get("name").getAsString().equals(name)) return status(-1401, "志愿表名称重复");
        }
        if (table == null) {
            if (mine.size() >= MAX_TABLES) return status(-1316, "最多保存10个志愿表");
            table = new JsonObject();
            table.addProperty("vid", String.valueOf(++ids[0] + 1000));
            table.addProperty("creatAt", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            mine.add(table);
        }
        table.addProperty("fid", r.str("fid") == null ? "" : r.str("fid"));
        table.addProperty("name", name);
        JsonElement data = r.body.get("VolunteerData");
        table.add("volunteerData", data != null && data.isJsonArray() ? data : new JsonArray());
        JsonObject out = status(1, "保存成功");
        JsonObject d = new JsonObject();
        d.addProperty("name", name);
        d.addProperty("loadVid", table.get("vid").getAsString());
        d.addProperty("otherSaveVid", table.get("vid").getAsString());
        d.addProperty("descBatch", "");
        out.add("data", d);
        return out;
    }

    private static JsonObject recommend(StandInServer s, StandInServer.Request r, JsonObject user, Map<String, List<JsonObject>> logs) {
        int score = r.integer("score", -1), rank = r.integer("rank", -1);
        String province = user.get("householdProvinceId").getAsString(), subject = r.str("subject");
        int offset = r.integer("offset", 0), size = r.integer("size", 10);
        JsonArray rows = new JsonArray();
        int majors = 0;
        for (JsonElement c : s.data.getAsJsonArray("colleges")) {
            JsonObject college = c.getAsJsonObject();
            boolean fits = false;
            for (JsonElement l : s.data.getAsJsonArray("schoolScoreLines")) {
                JsonObject line = l.getAsJsonObject();
                if (!str(line, "schoolId").equals(str(college, "schoolId")) || !str(line, "provinceId").equals(province)
                        || subject != null && !str(line, "subject").equals(subject)) continue;
                if (score >= 0 ? line.get("minScore").getAsInt() <= score : rank >= 0 && line.get("minRank").getAsInt() >= rank) fits = true;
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
                        if (!str(m.getAsJsonObject(), "majorId").equals(id.getAsString())) continue;
                        JsonObject major = new JsonObject();
                        major.addProperty("id", id.getAsString());
                        major.addProperty("majorName", str(m.getAsJsonObject(), "name"));
                        major.addProperty("degree", str(m.getAsJsonObject(), "degree"));
                        major.addProperty("major_mark", 0);
                        major.addProperty("is_buy", false);
                        list.add(major);
                    }
                }
            }
            majors += list.size();
            row.add("majorList", list);
            rows.add(row);
        }
        JsonArray page = new JsonArray();
        for (int i = offset; i < rows.size() && i < offset + size; i++) page.add(rows.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("count", rows.size());
        data.addProperty("major_count", majors);
        data.addProperty("fee_count", 0);
        data.add("data", page);
        data.add("city", new JsonArray());
        data.add("subject", new JsonArray());
        if (offset == 0) {
            JsonObject log = new JsonObject();
            log.addProperty("subject", subject);
            log.addProperty("score", score >= 0 ? String.valueOf(score) : "");
            log.addProperty("rank", rank >= 0 ? String.valueOf(rank) : "");
            log.addProperty("type", 1);
            log.addProperty("isgrey", 0);
            log.addProperty("householdCityId", province);
            log.addProperty("householdCityName", user.get("domicile").getAsString());
            log.addProperty("createAt", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            logs.computeIfAbsent(user.get("gid").getAsString(), k -> new ArrayList<>()).add(0, log);
        }
        JsonObject out = status(1, "");
        out.add("data", data);
        return out;
    }

    private static JsonObject byKey(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    private static String latestYear(StandInServer s) {
        JsonArray years = s.data.getAsJsonArray("years");
        return years.get(years.size() - 1).getAsString();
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
