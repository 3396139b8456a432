// Part of the stand-in server: report collections and comparisons (voReport/CollectMajor, recommend/collectMajorPublic,
// recommend/collectTpl, user/majorReport, user/majorReportPublic, user/occupationReport, user/schoolDetails,
// user/cancelCollection, user/goToCompareFromCollec, user/contrastMajorReport, user/contrastCareerReport,
// user/delCompareList, user/compareList, user/addAndDelCompare, user/goToCompare, VoReport/MajorComparison,
// VoReport/MajorPublicComparison, VoReport/ProfessionComparison, VoReport/ProfessionComparisonData).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class Compare {

    private Compare() {
    }

    /** A collected report, a comparison record or a comparison group of one user. */
    static final class Entry {
        String id;
        String type;
        String year;
        String createAt;
        final List<String> refs = new ArrayList<>();
        boolean compared;
    }

    static void register(StandInServer s) {
        Map<String, List<Entry>> collections = s.state("compare.collections", new HashMap<String, List<Entry>>());
        Map<String, List<Entry>> records = s.state("compare.records", new HashMap<String, List<Entry>>());
        Map<String, List<Entry>> groups = s.state("compare.groups", new HashMap<String, List<Entry>>());
        Map<String, Set<String>> schools = s.state("collectedSchools", new HashMap<String, Set<String>>());
        int[] ids = s.state("compare.nextId", new int[]{1});

        s.route("voReport/CollectMajor", r -> collect(s, r, collections, ids, "major", r.str("major_id"), r.integer("year", 2017)));
        s.route("recommend/collectMajorPublic", r -> collect(s, r, collections, ids, "majorPublic", r.str("major_id_base"), r.integer("year", 2017)));
        s.route("recommend/collectTpl", r -> collect(s, r, collections, ids, "profess", r.str("tpl_id"), r.integer("year", 2017)));

        s.route("VoReport/MajorComparison", r -> comparison(s, r, collections, "major"));
        s.route("VoReport/MajorPublicComparison", r -> comparison(s, r, collections, "majorPublic"));

        s.route("VoReport/ProfessionComparison", r -> {
            List<JsonObject> careers = careers(s, r);
            if (careers == null) {
                return status(s.userOf(r) == null ? -1 : 0, s.userOf(r) == null ? "请先登录" : "2-5个职业才能对比");
            }
            List<Object> tplData = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (JsonObject c : careers) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("tplId", str(c, "tplId"));
                row.put("tplName", str(c, "name"));
                tplData.add(row);
                names.add(str(c, "name"));
            }
            List<Integer> years = new ArrayList<>();
            for (JsonElement y : s.data.getAsJsonArray("years")) {
                years.add(y.getAsInt());
            }
            Map<String, Object> desc = new LinkedHashMap<>();
            desc.put("des", "职业对比：数据来源于往届毕业生就业情况抽样");
            desc.put("sampleNum", "对比职业：" + String.join("、", names));
            desc.put("data", new ArrayList<>());
            Map<String, Object> data = new LinkedHashMap<>();
            String host = r.headers.get("host");
            data.put("shareUrl", "http://" + (host == null ? "127.0.0.1" : host) + "/share/compare/" + r.str("tplId"));
            data.put("tplId", r.str("tplId"));
            data.put("tplNameData", String.join(",", names));
            data.put("year", String.valueOf(r.integer("year", years.get(years.size() - 1))));
            data.put("desc", desc);
            data.put("is_distribute", "1");
            data.put("tplYear", years);
            data.put("tplData", tplData);
            Map<String, Object> answer = status(1, "");
            answer.put("data", data);
            return answer;
        });
        s.route("VoReport/ProfessionComparisonData", r -> {
            List<JsonObject> careers = careers(s, r);
            return careers == null ? status(0, "2-5个职业才能对比") : careerData(s, careers);
        });

        s.route("user/majorReport", r -> collected(s, r, collections, "major"));
        s.route("user/majorReportPublic", r -> collected(s, r, collections, "majorPublic"));
        s.route("user/occupationReport", r -> collected(s, r, collections, "profess"));
        s.route("user/schoolDetails", r -> {
            if (s.userOf(r) == null) {
                return status(-1, "请先登录");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String schoolId : schools.getOrDefault(r.str("gid"), new LinkedHashSet<>())) {
                JsonObject c = find(s, "colleges", "schoolId", schoolId);
                if (c == null) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("schoolId", schoolId);
                row.put("entryId", schoolId);
                row.put("schoolName", str(c, "schoolName"));
                row.put("addressCity", str(c, "city"));
                row.put("logo", "");
                row.put("is985", str(c, "is985"));
                row.put("is211", str(c, "is211"));
                row.put("isfirstRate", str(c, "isfirstRate"));
                row.put("multiple", str(c, "multiplebatches"));
                row.put("schoolDesc", str(c, "desc"));
                row.put("rank", str(c, "rank"));
                rows.add(row);
            }
            Map<String, Object> answer = status(1, "");
            answer.put("data", page(rows, r.integer("page", 1)));
            return answer;
        });
        s.route("user/cancelCollection", r -> {
            if (s.userOf(r) == null) {
                return status(-1, "请先登录");
            }
            String type = "public".equals(r.str("type")) ? "majorPublic" : r.str("type");
            if ("school".equals(type)) {
                Set<String> mine = schools.get(r.str("gid"));
                return mine != null && mine.remove(r.str("entryId")) ? status(1, "已取消收藏") : status(-1, "没有这条收藏");
            }
            List<Entry> mine = collections.getOrDefault(r.str("gid"), new ArrayList<>());
            return mine.removeIf(e -> e.id.equals(r.str("entryId")) && e.type.equals(type))
                    ? status(1, "已取消收藏") : status(-1, "没有这条收藏");
        });

        s.route("user/goToCompareFromCollec", r -> {
            if (s.userOf(r) == null) {
                return status(-1, "请先登录");
            }
            String[] chosen = r.str("ids") == null ? new String[0] : r.str("ids").split(",");
            if (chosen.length < 2) {
                return status(-1, "2个以上才能对比");
            }
            Entry record = entry(ids, typeOf(r.str("type")), r.str("year"));
            for (String id : chosen) {
                record.refs.add(id);
            }
            records.computeIfAbsent(r.str("gid"), k -> new ArrayList<>()).add(0, record);
            return status(1, "");
        });
        s.route("user/contrastMajorReport", r -> contrasts(s, r, records, collections, "public".equals(r.str("type")) ? "majorPublic" : "major"));
        s.route("user/contrastCareerReport", r -> contrasts(s, r, records, collections, "profess"));
        s.route("user/delCompareList", r -> {
            if (s.userOf(r) == null) {
                return status(-1, "请先登录");
            }
            List<Entry> mine = records.getOrDefault(r.str("gid"), new ArrayList<>());
            return mine.removeIf(e -> e.id.equals(r.str("contrastId")) && e.type.equals(typeOf(r.str("type"))))
                    ? status(1, "删除成功") : status(-1, "没有这条对比记录");
        });

        s.route("user/compareList", r -> {
            if (s.userOf(r) == null) {
                return status(-1, "请先登录");
            }
            List<Object> up = new ArrayList<>();
            List<Object> down = new ArrayList<>();
            for (Entry g : groups.getOrDefault(r.str("gid"), new ArrayList<>())) {
                if (g.type.equals(r.str("type"))) {
                    (g.compared ? down : up).add(group(s, g));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("up", up);
            data.put("down", down);
            Map<String, Object> answer = status(1, "");
            answer.put("data", data);
            return answer;
        });
        s.route("user/addAndDelCompare", r -> {
            if (s.userOf(r) == null) {
                return status(-1, "请先登录");
            }
            List<Entry> mine = groups.computeIfAbsent(r.str("gid"), k -> new ArrayList<>());
            String id = major(s, r.str("gid"), r.str("type"), r.str("id"));
            if ("newone".equals(r.str("operation"))) {
                if (mine.size() >= 10) {
                    return status(-1209, "对比组数量已达上限");
                }
                Entry g = entry(ids, r.str("type"), r.str("year"));
                g.refs.add(id);
                mine.add(0, g);
                return withGroup(s, g);
            }
            Entry g = null;
            for (Entry e : mine) {
                if (e.id.equals(r.str("contrastId"))) {
                    g = e;
                }
            }
            if (g == null) {
                return status(-1208, "对比组不存在");
            }
            if ("add".equals(r.str("operation"))) {
                if (g.refs.contains(id)) {
                    return status(-1201, "重复加入");
                }
                if (g.refs.size() >= 5) {
                    return status(-1202, "最多为5个");
                }
                if (g.year != null && r.str("year") != null && !g.year.equals(r.str("year"))) {
                    return status(-1203, "年份不同");
                }
                g.refs.add(id);
                return withGroup(s, g);
            }
            g.refs.remove(id);
            if (g.refs.isEmpty()) {
                mine.remove(g);
                return status(-1208, "对比组已删除");
            }
            return withGroup(s, g);
        });
        s.route("user/goToCompare", r -> {
            if (s.userOf(r) == null) {
                return status(-1, "请先登录");
            }
            for (Entry g : groups.getOrDefault(r.str("gid"), new ArrayList<>())) {
                if (g.id.equals(r.str("contrastId"))) {
                    if (g.refs.size() < 2) {
                        return status(-1210, "对比组内至少需要两个报告才能对比");
                    }
                    g.compared = true;
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("ids", String.join(",", g.refs));
                    data.put("year", g.year);
                    Map<String, Object> answer = status(1, "");
                    answer.put("data", data);
                    return answer;
                }
            }
            return status(-1208, "对比组不存在");
        });
    }

    private static Object collect(StandInServer s, StandInServer.Request r, Map<String, List<Entry>> collections,
                                  int[] ids, String type, String ref, int year) {
        if (s.userOf(r) == null) {
            return status(-1, "请先登录");
        }
        if (ref == null || name(s, type, ref) == null) {
            return status(-1, "没有这个报告");
        }
        List<Entry> mine = collections.computeIfAbsent(r.str("gid"), k -> new ArrayList<>());
        boolean had = mine.removeIf(e -> e.type.equals(type) && e.refs.contains(ref) && e.year.equals(String.valueOf(year)));
        if (r.integer("collect_type", 1) != 1) {
            return had ? null : status(-1, "没有这条收藏");
        }
        Entry e = entry(ids, type, String.valueOf(year));
        e.refs.add(ref);
        if (r.str("school_id") != null) {
            e.refs.add(r.str("school_id"));
        }
        mine.add(0, e);
        // Reports' route then marks the report collected and answers.
        return null;
    }

    /** The user's collections of one type; overdue 1 lists those of past years, 0 the current ones. */
    private static Object collected(StandInServer s, StandInServer.Request r, Map<String, List<Entry>> collections, String type) {
        if (s.userOf(r) == null) {
            return status(-1, "请先登录");
        }
        String current = String.valueOf(s.data.getAsJsonArray("years").get(s.data.getAsJsonArray("years").size() - 1).getAsInt());
        boolean overdue = r.integer("overdue", 0) == 1;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Entry e : collections.getOrDefault(r.str("gid"), new ArrayList<>())) {
            if (!e.type.equals(type) || current.equals(e.year) == overdue) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            String ref = e.refs.get(0);
            row.put("id", ref);
            row.put("entryId", e.id);
            row.put("updateAt", e.createAt);
            row.put("createAt", e.createAt);
            row.put("year", e.year);
            row.put("is_distribute", "1");
            if ("profess".equals(type)) {
                row.put("tplId", ref);
                row.put("tplName", name(s, type, ref));
            } else {
                JsonObject m = find(s, "majors", "majorId", ref);
                row.put("majorId", ref);
                row.put("majorIdBase", str(m, "majorIdBase"));
                row.put("majorName", str(m, "name"));
                row.put("majorCode", str(m, "code"));
                row.put("majorType", str(m, "degree"));
                JsonObject c = e.refs.size() > 1 ? find(s, "colleges", "schoolId", e.refs.get(1)) : null;
                row.put("schoolId", c == null ? null : str(c, "schoolId"));
                row.put("schoolName", c == null ? null : str(c, "schoolName"));
            }
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("result", page(rows, r.integer("page", 1)));
        Map<String, Object> answer = status(1, "");
        answer.put("data", data);
        return answer;
    }

    /** The user's comparison records of one type, ten after lastEntryId (from the newest without it). */
    private static Object contrasts(StandInServer s, StandInServer.Request r, Map<String, List<Entry>> records,
                                    Map<String, List<Entry>> collections, String type) {
        if (s.userOf(r) == null) {
            return status(-1, "请先登录");
        }
        String current = String.valueOf(s.data.getAsJsonArray("years").get(s.data.getAsJsonArray("years").size() - 1).getAsInt());
        List<Map<String, Object>> rows = new ArrayList<>();
        Set<String> years = new LinkedHashSet<>();
        boolean after = r.str("lastEntryId") == null;
        for (Entry e : records.getOrDefault(r.str("gid"), new ArrayList<>())) {
            if (!e.type.equals(type) || !after || rows.size() == 10) {
                after |= e.id.equals(r.str("lastEntryId"));
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ids", String.join(",", e.refs));
            row.put("entryId", e.id);
            row.put("createAt", e.createAt);
            row.put("year", e.year);
            List<String> names = new ArrayList<>();
            for (String ref : e.refs) {
                names.add(name(s, type, ref));
            }
            row.put("names", names);
            if ("major".equals(type)) {
                List<Object> others = new ArrayList<>();
                for (String ref : e.refs) {
                    JsonObject school = null;
                    for (Entry c : collections.getOrDefault(r.str("gid"), new ArrayList<>())) {
                        if (c.type.equals(type) && c.refs.get(0).equals(ref) && c.refs.size() > 1) {
                            school = find(s, "colleges", "schoolId", c.refs.get(1));
                        }
                    }
                    Map<String, Object> other = new LinkedHashMap<>();
                    other.put("schoolId", school == null ? null : str(school, "schoolId"));
                    other.put("schoolName", school == null ? "" : str(school, "schoolName"));
                    other.put("majorIdPublic", ref);
                    other.put("majorIdBase", ref);
                    others.add(other);
                }
                row.put("others", others);
            }
            Map<String, Object> overdue = new LinkedHashMap<>();
            int expired = current.equals(e.year) ? 0 : e.refs.size();
            overdue.put("count", expired);
            overdue.put("str", expired == 0 ? "" : "有" + expired + "个报告已过期");
            row.put("overdue", overdue);
            rows.add(row);
            years.add(e.year);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("result", rows);
        data.put("years", new ArrayList<>(years));
        Map<String, Object> answer = status(1, "");
        answer.put("data", data);
        return answer;
    }

    /** The careers of "tplId" (comma-separated), or null for a missing user, too few or too many, or an unknown one. */
    private static List<JsonObject> careers(StandInServer s, StandInServer.Request r) {
        String[] chosen = r.str("tplId") == null ? new String[0] : r.str("tplId").split(",");
        if (s.userOf(r) == null || chosen.length < 2 || chosen.length > 5) {
            return null;
        }
        List<JsonObject> careers = new ArrayList<>();
        for (String id : chosen) {
            JsonObject c = find(s, "careers", "tplId", id);
            if (c == null) {
                return null;
            }
            careers.add(c);
        }
        return careers;
    }

    /** The careers' charts: their majors' graduates, salary growth, salary and counterpart rate by year, cities and industries. */
    private static Object careerData(StandInServer s, List<JsonObject> careers) {
        JsonArray years = s.data.getAsJsonArray("reportYears");
        List<List<JsonObject>> self = new ArrayList<>();
        List<List<JsonObject>> majorsOf = new ArrayList<>();
        List<JsonObject> first = new ArrayList<>();
        List<String> names = new ArrayList<>();
        Map<String, Object> growth = new LinkedHashMap<>();
        double maxSalary = 0;
        for (int i = 0; i < careers.size(); i++) {
            JsonObject c = careers.get(i);
            names.add(str(c, "name"));
            self.add(Collections.singletonList(c));
            List<JsonObject> employment = new ArrayList<>();
            for (JsonElement m : c.getAsJsonArray("majorIds")) {
                JsonObject e = find(s, "majorEmployment", "majorIdBase", m.getAsString());
                if (e != null) {
                    employment.add(e);
                }
            }
            majorsOf.add(employment);
            first.add(employment.isEmpty() ? null : employment.get(0));
            List<Map<String, Object>> points = new ArrayList<>();
            JsonArray salary = c.getAsJsonArray("growth");
            for (int p = 0; p <= Math.max(3, salary.size()); p++) {
                Map<String, Object> point = new LinkedHashMap<>();
                point.put("x", p < salary.size() ? String.valueOf(12 * (p + 1)) : "");
                point.put("y", p < salary.size() ? salary.get(p).getAsString() : "-");
                points.add(point);
                maxSalary = p < salary.size() ? Math.max(maxSalary, salary.get(p).getAsDouble()) : maxSalary;
            }
            growth.put("tpl_" + i, points);
        }
        growth.put("maxYAxis", String.valueOf(Math.round(maxSalary)));

        Map<String, Object> positions = new LinkedHashMap<>();
        for (int y = 0; y < years.size(); y++) {
            int yearIndex = years.size() - 1 - y;
            Map<String, Object> ofYear = new LinkedHashMap<>();
            int max = 0;
            for (int i = 0; i < careers.size(); i++) {
                String tplId = str(careers.get(i), "tplId");
                List<Object> list = new ArrayList<>();
                for (JsonElement m : careers.get(i).getAsJsonArray("majorIds")) {
                    JsonObject e = find(s, "majorEmployment", "majorIdBase", m.getAsString());
                    if (e == null || !e.getAsJsonObject("positions").has(tplId)) {
                        continue;
                    }
                    int count = e.getAsJsonObject("positions").getAsJsonArray(tplId).get(yearIndex).getAsInt();
                    max = Math.max(max, count);
                    Map<String, Object> o = new LinkedHashMap<>();
                    o.put("majorId", m.getAsString());
                    o.put("majorName", name(s, "major", m.getAsString()));
                    o.put("count", String.valueOf(count));
                    o.put("endDate", years.get(yearIndex).getAsString());
                    list.add(o);
                }
                ofYear.put("major_" + i, list);
            }
            ofYear.put("maxYAxis", String.valueOf(max));
            positions.put("year_" + y, ofYear);
        }
        Map<String, Object> distribution = new LinkedHashMap<>();
        distribution.put("summary", "从事该职业的毕业生所学专业");
        distribution.put("data", positions);

        Map<String, Object> cities = shares(first, "cities");
        cities.put("tplName", names);
        Map<String, Object> industries = shares(first, "industries");
        industries.put("tplName", names);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("name", Collections.singletonList("全国平均"));
        data.put("report_industry", "1");
        data.put("summaryCycle", "薪资随工作年限的增长");
        data.put("TplAverageSalary", series(s, self, all(s, "careers"), "tpl_", "salary", "averageSalary", 1, 2));
        data.put("TplCareerChange", series(s, majorsOf, all(s, "majorEmployment"), "tpl_", "counterpartRate", "rate", 100, 2));
        data.put("TplGrowthCycle", growth);
        data.put("TplMajorDistribution", distribution);
        data.put("cityRanking", cities);
        data.put("tplIndustry", industries);
        Map<String, Object> answer = status(1, "");
        answer.put("data", data);
        return answer;
    }

    /** Compares up to five majors ("id": comma-separated majorIds) from majorEmployment, against the mean of all majors. */
    private static Object comparison(StandInServer s, StandInServer.Request r, Map<String, List<Entry>> collections, String type) {
        if (s.userOf(r) == null) {
            return status(-1, "请先登录");
        }
        String[] chosen = r.str("id") == null ? new String[0] : r.str("id").split(",");
        if (chosen.length < 2 || chosen.length > 5) {
            return status(-1, "2-5个报告才能对比");
        }
        List<JsonObject> majors = new ArrayList<>();
        for (String id : chosen) {
            JsonObject m = find(s, "majors", "majorId", id);
            if (m == null) {
                return status(-1, "没有这个报告");
            }
            majors.add(m);
        }
        JsonArray years = s.data.getAsJsonArray("reportYears");
        String year = r.str("year") == null ? years.get(years.size() - 1).getAsString() : r.str("year");
        List<Object> info = new ArrayList<>();
        List<String> majorNames = new ArrayList<>();
        List<String> schoolNames = new ArrayList<>();
        List<JsonObject> schools = new ArrayList<>();
        boolean anyData = false;
        for (JsonObject m : majors) {
            JsonObject school = null;
            for (Entry e : collections.getOrDefault(r.str("gid"), new ArrayList<>())) {
                if (e.type.equals(type) && e.refs.get(0).equals(str(m, "majorId")) && e.refs.size() > 1) {
                    school = find(s, "colleges", "schoolId", e.refs.get(1));
                }
            }
            // A major a comparison group took from a college-major report: the school of that report.
            for (String key : school == null ? bought(s, r.str("gid")).keySet() : new LinkedHashSet<String>()) {
                if ("major".equals(type) && key.startsWith("report:major:") && key.endsWith(":" + str(m, "majorId"))) {
                    school = find(s, "colleges", "schoolId", key.split(":")[3]);
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("majorName", str(m, "name"));
            if ("major".equals(type)) {
                row.put("id", str(m, "majorId"));
                row.put("majorIdPublic", str(m, "majorIdBase"));
                row.put("schoolId", school == null ? "0" : str(school, "schoolId"));
                row.put("name", school == null ? "" : str(school, "schoolName"));
                row.put("logo", "");
                row.put("year", year);
            } else {
                row.put("majorIdBase", str(m, "majorIdBase"));
                row.put("majorCode", str(m, "code"));
                row.put("majorType", Integer.parseInt(str(m, "degree")));
            }
            info.add(row);
            majorNames.add(str(m, "name"));
            schoolNames.add(school == null ? "" : str(school, "schoolName"));
            schools.add(school);
            anyData |= find(s, "majorEmployment", "majorIdBase", str(m, "majorIdBase")) != null;
        }

        Map<String, Object> positions = new LinkedHashMap<>();
        for (int y = 0; y < years.size(); y++) {
            int yearIndex = years.size() - 1 - y;
            Map<String, Object> ofYear = new LinkedHashMap<>();
            int max = 0;
            for (int i = 0; i < majors.size(); i++) {
                JsonObject e = find(s, "majorEmployment", "majorIdBase", str(majors.get(i), "majorIdBase"));
                List<Object> list = new ArrayList<>();
                int total = 0;
                for (Map.Entry<String, JsonElement> p : e == null ? new JsonObject().entrySet() : e.getAsJsonObject("positions").entrySet()) {
                    total += p.getValue().getAsJsonArray().get(yearIndex).getAsInt();
                }
                for (Map.Entry<String, JsonElement> p : e == null ? new JsonObject().entrySet() : e.getAsJsonObject("positions").entrySet()) {
                    int count = p.getValue().getAsJsonArray().get(yearIndex).getAsInt();
                    max = Math.max(max, count);
                    Map<String, Object> o = new LinkedHashMap<>();
                    o.put("tplId", p.getKey());
                    o.put("tplName", name(s, "profess", p.getKey()));
                    o.put("endDate", years.get(yearIndex).getAsString());
                    o.put("count", String.valueOf(count));
                    o.put("rate", String.valueOf(total == 0 ? 0 : count * 100 / total));
                    list.add(o);
                }
                ofYear.put("major_" + i, list);
            }
            ofYear.put("maxYAxis", String.valueOf(max));
            ofYear.put("year", years.get(yearIndex).getAsString());
            positions.put("year_" + y, ofYear);
        }
        Map<String, Object> distribution = new LinkedHashMap<>();
        distribution.put("summary", anyData ? "毕业生主要从事的职业及人数" : "无");
        distribution.put("data", positions);

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("info", info);
        data.put("name", Collections.singletonList("全国平均"));
        data.put("majorId", Arrays.asList(chosen));
        List<Integer> majorYears = new ArrayList<>();
        for (JsonElement y : years) {
            majorYears.add(y.getAsInt());
        }
        data.put("majorYear", majorYears);
        data.put("is_distribute", anyData ? "1" : "0");
        data.put("report_industry", anyData ? "1" : "0");
        String host = r.headers.get("host");
        data.put("shareUrl", "http://" + (host == null ? "127.0.0.1" : host) + "/share/compare/" + r.str("id"));
        Map<String, Object> desc = new LinkedHashMap<>();
        desc.put("des", "专业对比：数据来源于往届毕业生就业情况抽样");
        desc.put("sampleNum", "对比专业：" + String.join("、", majorNames));
        desc.put("data", new ArrayList<>());
        data.put("desc", desc);
        data.put("majorPositionDistribution", distribution);
        data.put("majorAverageSalary", series(s, majors, schools, "salary", "averageSalary", 1));
        data.put("majorProfessionalCounterparts", series(s, majors, schools, "counterpartRate", "rate", 100));
        data.put("cityRanking", shares(s, majors, "cities", majorNames, schoolNames));
        data.put("majorIndustry", shares(s, majors, "industries", majorNames, schoolNames));
        Map<String, Object> answer = status(1, "");
        answer.put("data", data);
        return answer;
    }

    /**
     * A line of seven points a major and one for the mean of all majors: the last five years ("-" where
     * there is no data), the mean of the known years two years after the last, then an entry that holds
     * only the axis maximum. divisor turns percents into rates. A major with a school (a college-major
     * report) has that school's figures, as its report's 本校本专业 line.
     */
    private static Map<String, Object> series(StandInServer s, List<JsonObject> majors, List<JsonObject> schools, String field, String valueName, int divisor) {
        List<List<JsonObject>> sources = new ArrayList<>();
        for (int i = 0; i < majors.size(); i++) {
            JsonObject e = find(s, "majorEmployment", "majorIdBase", str(majors.get(i), "majorIdBase"));
            if (e != null && schools.get(i) != null) {
                JsonArray scaled = new JsonArray();
                for (JsonElement v : e.getAsJsonArray(field)) scaled.add(v.getAsDouble() * Reports.factor(schools.get(i)));
                e = e.deepCopy();
                e.add(field, scaled);
            }
            sources.add(e == null ? new ArrayList<>() : Collections.singletonList(e));
        }
        return series(s, sources, all(s, "majorEmployment"), "major_", field, valueName, divisor, 1);
    }

    private static List<JsonObject> all(StandInServer s, String key) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray(key)) {
            all.add(e.getAsJsonObject());
        }
        return all;
    }

    /** One line (prefix + index) a source, the mean of its records' field by year, then "national" for the mean of all, which ends in nationalTail entries after the projection. */
    private static Map<String, Object> series(StandInServer s, List<List<JsonObject>> sources, List<JsonObject> all, String prefix,
                                              String field, String valueName, int divisor, int nationalTail) {
        JsonArray years = s.data.getAsJsonArray("reportYears");
        Map<String, Object> out = new LinkedHashMap<>();
        double max = 0;
        List<List<Map<String, Object>>> lines = new ArrayList<>();
        sources = new ArrayList<>(sources);
        sources.add(all);
        for (List<JsonObject> source : sources) {
            List<Map<String, Object>> line = new ArrayList<>();
            double sum = 0;
            int known = 0;
            int last = years.get(years.size() - 1).getAsInt();
            for (int p = 0; p <= 5 + (source == all ? nationalTail : 1); p++) {
                int y = p < 5 ? last - 4 + p : last + 2;
                int index = -1;
                for (int i = 0; i < years.size(); i++) {
                    if (years.get(i).getAsInt() == y) {
                        index = i;
                    }
                }
                Double value = null;
                if (y > last) {
                    value = known == 0 || p > 5 ? null : sum / known;
                } else if (index >= 0 && !source.isEmpty()) {
                    double v = 0;
                    for (JsonObject e : source) {
                        v += e.getAsJsonArray(field).get(index).getAsDouble();
                    }
                    value = v / source.size();
                    sum += value;
                    known++;
                    max = Math.max(max, value);
                }
                Map<String, Object> point = new LinkedHashMap<>();
                point.put("year", String.valueOf(y));
                point.put(valueName, value == null ? "-" : divisor == 1 ? String.valueOf(Math.round(value)) : String.valueOf(value / divisor));
                line.add(point);
            }
            lines.add(line);
        }
        String maxAxis = divisor == 1 ? String.valueOf((long) Math.ceil(max / 1000) * 1000) : String.valueOf(max / divisor);
        for (int i = 0; i < lines.size(); i++) {
            for (Map<String, Object> point : lines.get(i)) {
                point.put("maxYAxis", maxAxis);
            }
            out.put(i == lines.size() - 1 ? "national" : prefix + i, lines.get(i));
        }
        out.put("maxYAxis", maxAxis);
        out.put("status", 1);
        return out;
    }

    /** The shares of cities or industries of each major; each name keeps one id across the majors. */
    private static Map<String, Object> shares(StandInServer s, List<JsonObject> majors, String field, List<String> majorNames, List<String> schoolNames) {
        List<JsonObject> employment = new ArrayList<>();
        for (JsonObject m : majors) {
            employment.add(find(s, "majorEmployment", "majorIdBase", str(m, "majorIdBase")));
        }
        Map<String, Object> out = shares(employment, field);
        out.put("majorName", majorNames);
        out.put("schoolName", schoolNames);
        return out;
    }

    private static Map<String, Object> shares(List<JsonObject> employment, String field) {
        List<String> names = new ArrayList<>();
        List<Object> data = new ArrayList<>();
        double max = 0;
        for (JsonObject e : employment) {
            List<Object> list = new ArrayList<>();
            for (JsonElement p : e == null ? new JsonArray() : e.getAsJsonArray(field)) {
                String name = p.getAsJsonArray().get(0).getAsString();
                if (!names.contains(name)) {
                    names.add(name);
                }
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("id", String.valueOf(names.indexOf(name) + 1));
                o.put("name", name);
                o.put("count", p.getAsJsonArray().get(1).getAsString());
                max = Math.max(max, p.getAsJsonArray().get(1).getAsDouble());
                list.add(o);
            }
            data.add(list);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("maxYAxis", String.valueOf(Math.round(max)));
        out.put("status", names.isEmpty() ? "0" : "1");
        out.put("data", data);
        return out;
    }

    /**
     * The majorId a comparison group holds for an id a report screen sends: a major or public report sends its
     * buyId, which names one of the user's bought reports (Reports' state); any other id is kept.
     */
    private static String major(StandInServer s, String gid, String type, String id) {
        String kind = "major".equals(type) ? "major" : "majorPublic".equals(type) ? "public" : null;
        String prefix = "report:" + kind + ":" + gid + ":";
        for (Map.Entry<String, String> b : bought(s, gid).entrySet()) {
            if (b.getKey().startsWith(prefix) && b.getValue().equals(id)) {
                String[] ids = b.getKey().substring(prefix.length()).split(":");
                JsonObject m = "major".equals(kind) ? find(s, "majors", "majorId", ids[1]) : find(s, "majors", "majorIdBase", ids[0]);
                return m == null ? id : str(m, "majorId");
            }
        }
        return id;
    }

    /** The user's bought reports, key to buyId: charged ones and those a test marked paid that a report screen opened. */
    private static Map<String, String> bought(StandInServer s, String gid) {
        Map<String, List<JsonObject>> charged = s.state("reports.charged", new ConcurrentHashMap<String, List<JsonObject>>());
        Map<String, Integer> paidIds = s.state("reports.paidIds", new ConcurrentHashMap<String, Integer>());
        Map<String, String> bought = new LinkedHashMap<>();
        for (JsonObject o : charged.getOrDefault(gid, new ArrayList<>())) {
            bought.put(o.get("key").getAsString(), o.get("id").getAsString());
        }
        for (Map.Entry<String, Integer> e : paidIds.entrySet()) {
            if (e.getKey().startsWith("report:") && e.getKey().split(":")[2].equals(gid)) {
                bought.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return bought;
    }

    private static Map<String, Object> withGroup(StandInServer s, Entry g) {
        Map<String, Object> answer = status(1, "");
        answer.put("data", group(s, g));
        return answer;
    }

    private static Map<String, Object> group(StandInServer s, Entry g) {
        List<Map<String, Object>> content = new ArrayList<>();
        for (String ref : g.refs) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", ref);
            item.put("name", name(s, typeOf(g.type), ref));
            item.put("status", 1);
            content.add(item);
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("contrastId", g.id);
        row.put("content", content);
        return row;
    }

    private static Entry entry(int[] ids, String type, String year) {
        Entry e = new Entry();
        e.id = String.valueOf(ids[0]++);
        e.type = type;
        e.year = year;
        e.createAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        return e;
    }

    /** Compare-group and record types as the screens send them. */
    private static String typeOf(String type) {
        return "public".equals(type) ? "majorPublic" : type;
    }

    private static String name(StandInServer s, String type, String ref) {
        JsonObject o = "profess".equals(type) ? find(s, "careers", "tplId", ref) : find(s, "majors", "majorId", ref);
        return o == null ? null : str(o, "name");
    }

    private static <T> List<T> page(List<T> rows, int page) {
        int from = Math.max(0, (page - 1) * 10);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10)));
    }

    private static JsonObject find(StandInServer s, String key, String field, String value) {
        if (!s.data.has(key) || value == null) {
            return null;
        }
        for (JsonElement e : s.data.getAsJsonArray(key)) {
            if (value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    private static Map<String, Object> status(int status, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("msg", msg);
        return answer;
    }
}
