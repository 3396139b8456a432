// Part of the stand-in server: the score area (score/GetRegionSubject, score/SchoolAreaData, score/GetProvinceInfo2, score/GetSchoolScoreData, score/IsShow, score/GetMajorScoreData2, score/GetRegionScoreData2, score/GetScoreListData, score/GetScoreRankData, score/SearchRankOrScore, site/GetScore, site/SaveScore, site/ScoreChart).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

final class Scores {
    private static final String[] SUBJECTS = {"文科", "理科", "3+3"};

    private Scores() {
    }

    /** The provinces, greyed where no batch line is kept. */
    private static JsonArray regions(StandInServer s) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("regions")) {
            JsonObject region = e.getAsJsonObject();
            JsonObject info = new JsonObject();
            info.addProperty("id", region.get("id").getAsInt());
            info.addProperty("name", region.get("name").getAsString());
            info.addProperty("type", region.get("type").getAsInt());
            info.addProperty("isgrey", years(s, "batchLines", region.get("id").getAsString()).isEmpty() ? 1 : 0);
            list.add(info);
        }
        return list;
    }

    static void register(StandInServer s) {
        s.route("score/GetRegionSubject", r -> answer(1, "", regions(s)));
        s.route("score/SchoolAreaData", r -> {
            JsonObject data = new JsonObject();
            data.add("data", regions(s));
            return answer(1, "", data);
        });
        s.route("score/GetProvinceInfo2", r -> {
            String key = "1".equals(r.str("type")) ? "majorScoreLines" : "schoolScoreLines";
            JsonArray list = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("regions")) {
                String id = e.getAsJsonObject().get("id").getAsString();
                int type = e.getAsJsonObject().get("type").getAsInt();
                TreeSet<Integer> years = years(s, key, id);
                years.addAll(years(s, "scoreRanks", id));
                List<String> names = new ArrayList<>();
                for (Integer year : years.descendingSet()) {
                    names.add(String.valueOf(year));
                }
                names.add("不限");   // sent as year "0" (一分一位: as 不限 itself): every year, in the three-year view
                JsonArray data = new JsonArray();
                for (String year : names) {
                    JsonObject y = new JsonObject();
                    y.addProperty("year", year);
                    JsonArray types = new JsonArray();
                    for (int i = type == 1 ? 2 : 0; i < (type == 2 ? 2 : 3); i++) {
                        types.add(value(SUBJECTS[i], String.valueOf(i)));
                    }
                    y.add("types", types);
                    JsonArray batch = new JsonArray();
                    for (JsonElement b : s.data.getAsJsonArray("batches")) {
                        batch.add(value(b.getAsJsonObject().get("name").getAsString(), b.getAsJsonObject().get("id").getAsString()));
                    }
                    y.add("batch", batch);
                    data.add(y);
                }
                JsonObject province = new JsonObject();
                province.addProperty("id", id);
                province.addProperty("name", e.getAsJsonObject().get("name").getAsString());
                province.add("data", data);
                list.add(province);
            }
            return answer(1, "", list);
        });
        s.route("score/GetSchoolScoreData", r -> scoreLines(s, r, "schoolScoreLines", false));
        s.route("score/IsShow", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) {
                return answer(-1, "请先登录", null);
            }
            return s.paid.contains("majorScore:" + user.get("gid").getAsString()) ? answer(1, "可用", null) : answer(2, "请先购买套餐服务", null);
        });
        s.route("score/GetMajorScoreData2", r -> {
            JsonObject user = s.userOf(r);
            if (user == null || !s.paid.contains("majorScore:" + user.get("gid").getAsString())) {
                return answer(3, "请先购买套餐服务", null);
            }
            return scoreLines(s, r, "majorScoreLines", true);
        });
        s.route("score/GetRegionScoreData2", r -> {
            Map<String, JsonArray> byBatch = new TreeMap<>();
            for (JsonObject line : rows(s, "batchLines", r.str("provinceId"), r.str("subject"), "0")) {
                JsonArray row = new JsonArray();
                row.add(cell("年份", line.get("year").getAsString()));
                row.add(cell("分数线", line.get("score").getAsString()));
                byBatch.computeIfAbsent(line.get("batch").getAsString(), k -> new JsonArray()).add(row);
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byBatch.entrySet()) {
                JsonObject batch = new JsonObject();
                batch.addProperty("batchName", named(s, "batches", "id", e.getKey()));
                batch.add("batchData", e.getValue());
                list.add(batch);
            }
            JsonArray page = page(list, r.integer("page", 1), r.integer("pageSize", 20));
            return answer(page.size() == 0 ? 2 : 1, "", page);
        });
        s.route("score/GetScoreListData", r -> {
            TreeSet<Integer> years = new TreeSet<>();
            for (JsonObject rank : rows(s, "scoreRanks", r.str("provinceId"), r.str("subject"), r.str("year"))) {
                years.add(rank.get("year").getAsInt());
            }
            JsonArray list = new JsonArray();
            String province = named(s, "regions", "id", r.str("provinceId"));
            for (Integer year : years.descendingSet()) {
                JsonObject item = new JsonObject();
                item.addProperty("year", String.valueOf(year));
                item.addProperty("title", year + "年" + province + subjectName(r.str("subject")) + "一分一档表");
                item.addProperty("province", province);
                item.addProperty("provinceId", r.str("provinceId"));
                item.addProperty("subject", subjectName(r.str("subject")));
                item.addProperty("subjectId", r.str("subject"));
                list.add(item);
            }
            return answer(list.size() == 0 ? 2 : 1, "", list);
        });
        s.route("score/GetScoreRankData", r -> {
            List<JsonObject> ranks = ranks(s, r.str("provinceId"), r.str("subject"), r.str("year"));
            JsonArray list = new JsonArray();
            int above = 0;
            for (JsonObject rank : ranks) {
                JsonObject item = new JsonObject();
                item.addProperty("score", rank.get("from").getAsInt() + "-" + rank.get("to").getAsInt());
                item.addProperty("num", String.valueOf(rank.get("rank").getAsInt() - above));
                item.addProperty("rank", rank.get("rank").getAsString());
                above = rank.get("rank").getAsInt();
                list.add(item);
            }
            JsonArray page = page(list, r.integer("page", 1), r.integer("pageSize", 20));
            return answer(page.size() == 0 ? 2 : 1, "", page);
        });
        s.route("score/SearchRankOrScore", r -> {
            int param = r.integer("param", -1);
            if (param < 0) {
                return answer(0, "请输入正确的分数或位次", null);
            }
            boolean byScore = !"3".equals(r.str("type"));
            TreeSet<Integer> years = years(s, "scoreRanks", r.str("provinceId"));
            JsonArray list = new JsonArray();
            int min = Integer.MAX_VALUE;
            int max = Integer.MIN_VALUE;
            for (Integer year : years) {
                int above = 0;
                for (JsonObject rank : ranks(s, r.str("provinceId"), r.str("subject"), String.valueOf(year))) {
                    int from = rank.get("from").getAsInt();
                    int to = rank.get("to").getAsInt();
                    int bottom = rank.get("rank").getAsInt();
                    boolean hit = byScore ? param >= from && param <= to : param > above && param <= bottom;
                    if (hit) {
                        int top = byScore ? above + 1 : to;
                        int low = byScore ? bottom : from;
                        JsonObject item = new JsonObject();
                        item.addProperty("year", String.valueOf(year));
                        item.addProperty("top", String.valueOf(top));
                        item.addProperty("bottom", String.valueOf(low));
                        item.addProperty("avg", String.valueOf((top + low) / 2));
                        list.add(item);
                        min = Math.min(min, Math.min(top, low));
                        max = Math.max(max, Math.max(top, low));
                        break;
                    }
                    above = bottom;
                }
            }
            if (list.size() == 0) {
                return answer(2, "暂无数据", null);
            }
            JsonObject data = new JsonObject();
            data.addProperty("max", String.valueOf(byScore ? min : max));
            data.addProperty("min", String.valueOf(byScore ? max : min));
            data.add("list", list);
            return answer(1, "", data);
        });
        s.route("site/GetScore", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) {
                return answer(-1, "请先登录", null);
            }
            Map<String, String> saved = saved(s, user);
            JsonArray semesters = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("examSemesters")) {
                JsonObject semester = e.getAsJsonObject().deepCopy();
                JsonArray scoreArr = new JsonArray();
                for (int sort : sorts(saved, semester.get("semesterId").getAsString())) {
                    String prefix = semester.get("semesterId").getAsString() + ":" + sort + ":";
                    JsonObject exam = new JsonObject();
                    exam.addProperty("sort", sort);
                    exam.addProperty("canChange", 1);
                    exam.addProperty("tips", 0);
                    exam.addProperty("canChangeTimes", 3);
                    exam.addProperty("name", saved.get(prefix + "name"));
                    JsonArray score = new JsonArray();
                    for (JsonElement sub : s.data.getAsJsonArray("examSubjects")) {
                        String id = sub.getAsJsonObject().get("subjectId").getAsString();
                        if (saved.containsKey(prefix + id)) {
                            JsonObject item = new JsonObject();
                            item.addProperty("name", sub.getAsJsonObject().get("name").getAsString());
                            item.addProperty("value", saved.get(prefix + id));
                            item.addProperty("subjectId", Integer.parseInt(id));
                            score.add(item);
                        }
                    }
                    exam.add("score", score);
                    scoreArr.add(exam);
                }
                semester.addProperty("tips", 0);
                semester.add("scoreArr", scoreArr);
                semesters.add(semester);
            }
            JsonArray abroad = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("abroadExams")) {
                JsonObject exam = e.getAsJsonObject().deepCopy();
                exam.addProperty("value", saved.getOrDefault("abroad:" + exam.get("subjectId").getAsString(), ""));
                exam.add("score", new JsonArray());
                abroad.add(exam);
            }
            JsonObject data = new JsonObject();
            data.add("1", semesters);
            data.add("2", abroad);
            return answer(1, "", data);
        });
        s.route("site/SaveScore", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) {
                return answer(-1, "请先登录", null);
            }
            Map<String, String> changes = new LinkedHashMap<>();
            for (JsonElement e : r.body.has("data") ? r.body.getAsJsonArray("data") : new JsonArray()) {
                JsonObject item = e.getAsJsonObject();
                String subject = item.get("subject").getAsString();
                String score = item.has("score") && !item.get("score").isJsonNull() ? item.get("score").getAsString() : "";
                if (score.isEmpty()) {   // a new exam sends all its subjects, the empty ones too
                    continue;
                }
                boolean civil = item.has("semesterId") && !item.get("semesterId").isJsonNull();
                Integer upper = upper(s, civil ? "examSubjects" : "abroadExams", subject);
                if (upper == null) {
                    return answer(0, "科目不存在", null);
                }
                try {
                    double value = Double.parseDouble(score);
                    if (value < 0 || value > upper) {
                        return answer(0, "分数超出范围", null);
                    }
                } catch (NumberFormatException ex) {
                    return answer(0, "分数填写不对", null);
                }
                if (civil) {
                    String prefix = item.get("semesterId").getAsString() + ":" + (item.has("sort") && !item.get("sort").isJsonNull() ? item.get("sort").getAsString()
                            : String.valueOf(sorts(saved(s, user), item.get("semesterId").getAsString()).stream().max(Integer::compare).orElse(0) + 1)) + ":";
                    changes.put(prefix + subject, score);
                    if (item.has("name") && !item.get("name").isJsonNull()) {
                        changes.put(prefix + "name", item.get("name").getAsString());
                    }
                } else {
                    changes.put("abroad:" + subject, score);
                }
            }
            if (changes.isEmpty()) {
                return answer(0, "没有要保存的成绩", null);
            }
            saved(s, user).putAll(changes);
            return answer(1, "保存成功", null);
        });
        s.route("site/ScoreChart", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) {
                return answer(-1, "请先登录", null);
            }
            Map<String, String> saved = saved(s, user);
            JsonArray list = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("examSemesters")) {
                String semesterId = e.getAsJsonObject().get("semesterId").getAsString();
                for (int sort : sorts(saved, semesterId)) {
                    String prefix = semesterId + ":" + sort + ":";
                    JsonArray score = new JsonArray();
                    for (JsonElement sub : s.data.getAsJsonArray("examSubjects")) {
                        String id = sub.getAsJsonObject().get("subjectId").getAsString();
                        if (saved.containsKey(prefix + id)) {
                            JsonObject item = new JsonObject();
                            item.addProperty("subject", sub.getAsJsonObject().get("name").getAsString());
                            item.addProperty("score", (int) Double.parseDouble(saved.get(prefix + id)));
                            score.add(item);
                        }
                    }
                    JsonObject exam = new JsonObject();
                    exam.addProperty("grade", e.getAsJsonObject().get("semester").getAsString());
                    exam.addProperty("name", saved.get(prefix + "name"));
                    exam.add("score", score);
                    list.add(exam);
                }
            }
            return answer(list.size() == 0 ? 2 : 1, "", list);
        });
    }

    /** School (or school-major) score lines grouped into one entry per school (and major), one row per year. */
    private static Object scoreLines(StandInServer s, StandInServer.Request r, String key, boolean majors) {
        List<String> areas = r.str("schoolArea") == null || r.str("schoolArea").isEmpty() ? null : Arrays.asList(r.str("schoolArea").split(","));
        String schoolWords = r.str("schoolName") == null ? "" : r.str("schoolName");
        String majorWords = r.str("majorName") == null ? "" : r.str("majorName");
        boolean byRank = "2".equals(r.str("state"));
        int min = r.integer("min", Integer.MIN_VALUE);
        int max = r.integer("max", Integer.MAX_VALUE);
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject line : rows(s, key, r.str("provinceId"), r.str("subject"), r.str("year"))) {
            if (r.str("batch") != null && !r.str("batch").isEmpty() && !r.str("batch").equals(line.get("batch").getAsString())) {
                continue;
            }
            JsonObject college = find(s, "colleges", "schoolId", line.get("schoolId").getAsString());
            if (college == null || (areas != null && !areas.contains(college.get("provinceId").getAsString()))
                    || !college.get("schoolName").getAsString().contains(schoolWords)) {
                continue;
            }
            int value = line.get(byRank ? "minRank" : "minScore").getAsInt();
            if (value < min || value > max) {
                continue;
            }
            String majorName = majors ? find(s, "majors", "majorId", line.get("majorId").getAsString()).get("name").getAsString() : null;
            if (majors && !majorName.contains(majorWords)) {
                continue;
            }
            String id = line.get("schoolId").getAsString() + (majors ? ":" + line.get("majorId").getAsString() : "");
            JsonObject group = groups.get(id);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("schoolName", college.get("schoolName").getAsString());
                if (majors) {
                    group.addProperty("majorNamePublic", majorName);
                }
                group.add("data", new JsonArray());
                groups.put(id, group);
            }
            JsonArray row = new JsonArray();
            row.add(cell("年份", line.get("year").getAsString()));
            row.add(cell("批次", named(s, "batches", "id", line.get("batch").getAsString())));
            row.add(cell("最低分", line.get("minScore").getAsString()));
            row.add(cell("平均分", line.get("avgScore").getAsString()));
            row.add(cell("最高分", line.get("maxScore").getAsString()));
            row.add(cell("最低位次", line.get("minRank").getAsString()));
            group.getAsJsonArray("data").add(row);
        }
        JsonArray all = new JsonArray();
        groups.values().forEach(all::add);
        JsonArray page = page(all, r.integer("page", 1), r.integer("pageSize", 20));
        JsonObject data = new JsonObject();
        data.addProperty("isShow", "0".equals(r.str("year")) ? "1" : "0");
        data.add("dataList", page);
        return answer(page.size() == 0 ? 2 : 1, page.size() == 0 ? "暂无数据" : "", data);
    }

    /** Records of a data key for a province and subject, and a year unless it is "0" or empty; newest year first. */
    private static List<JsonObject> rows(StandInServer s, String key, String provinceId, String subject, String year) {
        List<JsonObject> rows = new ArrayList<>();
        if (!s.data.has(key)) {
            return rows;
        }
        for (JsonElement e : s.data.getAsJsonArray(key)) {
            JsonObject line = e.getAsJsonObject();
            if (line.get("provinceId").getAsString().equals(provinceId)
                    && (subject == null || subject.isEmpty() || line.get("subject").getAsString().equals(subject))
                    && (year == null || year.isEmpty() || "0".equals(year) || "不限".equals(year) || line.get("year").getAsString().equals(year))) {
                rows.add(line);
            }
        }
        rows.sort((a, b) -> b.get("year").getAsInt() - a.get("year").getAsInt());
        return rows;
    }

    /** One year's rank segments, highest scores first. */
    private static List<JsonObject> ranks(StandInServer s, String provinceId, String subject, String year) {
        List<JsonObject> ranks = rows(s, "scoreRanks", provinceId, subject, year == null || year.isEmpty() ? "-" : year);
        ranks.sort((a, b) -> b.get("from").getAsInt() - a.get("from").getAsInt());
        return ranks;
    }

    private static TreeSet<Integer> years(StandInServer s, String key, String provinceId) {
        TreeSet<Integer> years = new TreeSet<>();
        for (JsonObject line : rows(s, key, provinceId, null, "0")) {
            years.add(line.get("year").getAsInt());
        }
        return years;
    }

    /** The user's saved exam scores: "semesterId:sort:subjectId", "semesterId:sort:name" and "abroad:subjectId". */
    private static Map<String, String> saved(StandInServer s, JsonObject user) {
        Map<String, Map<String, String>> all = s.state("scores.exams", new java.util.concurrent.ConcurrentHashMap<>());
        return all.computeIfAbsent(user.get("gid").getAsString(), k -> new java.util.concurrent.ConcurrentHashMap<>());
    }

    private static TreeSet<Integer> sorts(Map<String, String> saved, String semesterId) {
        TreeSet<Integer> sorts = new TreeSet<>();
        for (String key : saved.keySet()) {
            String[] parts = key.split(":");
            if (parts.length == 3 && parts[0].equals(semesterId)) {
                sorts.add(Integer.parseInt(parts[1]));
            }
        }
        return sorts;
    }

    private static Integer upper(StandInServer s, String key, String subjectId) {
        JsonObject subject = find(s, key, "subjectId", subjectId);
        return subject == null ? null : subject.get(subject.has("max") ? "max" : "upper").getAsInt();
    }

    private static JsonObject find(StandInServer s, String key, String field, String value) {
        for (JsonElement e : s.data.getAsJsonArray(key)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String named(StandInServer s, String key, String field, String value) {
        JsonObject found = find(s, key, field, value);
        return found == null ? "" : found.get("name").getAsString();
    }

    private static String subjectName(String id) {
        try {
            return SUBJECTS[Integer.parseInt(id)];
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static JsonArray page(JsonArray all, int page, int pageSize) {
        JsonArray list = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * pageSize; i < all.size() && i < Math.max(page, 1) * pageSize; i++) {
            list.add(all.get(i));
        }
        return list;
    }

    private static JsonObject cell(String name, String score) {
        JsonObject cell = new JsonObject();
        cell.addProperty("name", name);
        cell.addProperty("score", score);
        return cell;
    }

    private static JsonObject value(String value, String valueId) {
        JsonObject item = new JsonObject();
        item.addProperty("value", value);
        item.addProperty("valueId", valueId);
        return item;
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
