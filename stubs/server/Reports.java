// Part of the stand-in server: the report endpoints (VoReport/* reports and chart data, the report charges of
// RecommendApi and VoReport, the report collects, user/majorReportPay and user/occupationReportPay).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A report is bought when {@code paid} holds its key ("report:public:gid:majorIdBase",
 * "report:major:gid:schoolId:majorId", "report:tpl:gid:tplId") or when a charge spent one of the
 * reports of a paid "reportPackage:gid" on it. A report without employment data is free
 * (data status 0).
 */
final class Reports {

    private static final int PAGE_SIZE = 20;

    private final StandInServer s;
    /** Charged reports by gid: key, kind, ids, year, createAt, id. */
    private final Map<String, List<JsonObject>> charged;
    /** Collected report keys ("gid|key"). */
    private final Set<String> collected;
    /** Purchase ids of the reports a test marked paid, by key (a charged report has its record's id). */
    private final Map<String, Integer> paidIds;

    private Reports(StandInServer s) {
        this.s = s;
        charged = s.state("reports.charged", new ConcurrentHashMap<String, List<JsonObject>>());
        collected = s.state("reports.collected", ConcurrentHashMap.<String>newKeySet());
        paidIds = s.state("reports.paidIds", new ConcurrentHashMap<String, Integer>());
    }

    static void register(StandInServer s) {
        Reports r = new Reports(s);
        s.route("VoReport/PublicMajorReport", r::publicReport);
        s.route("VoReport/MajorReport", q -> r.majorReport(q, false));
        s.route("VoReport/VoRecMajorReport", q -> r.majorReport(q, true));
        s.route("VoReport/ProfessionReport", r::professionReport);
        s.route("VoReport/TplData", r::tplData);
        s.route("VoReport/DataForMajorPositionDistribution", r::positionData);
        s.route("VoReport/DataForMajorAverageSalary", q -> r.lineData(q, "salary"));
        s.route("VoReport/DataForMajorProfessionalCounterparts", q -> r.lineData(q, "counterpartRate"));
        s.route("VoReport/DataForMajorPercent", q -> r.percentData(q, "enterprise"));
        s.route("VoReport/DataForCityRanking", q -> r.percentData(q, "cities"));
        s.route("VoReport/DataForIndustryData", q -> r.percentData(q, "industries"));
        s.route("RecommendApi/publicCharge", q -> r.charge(q, "public", q.str("major_id")));
        s.route("VoReport/PublicAgainCharge", q -> r.charge(q, "public", q.str("majorIdBase")));
        s.route("RecommendApi/majorCharge", q -> r.charge(q, "major", q.str("school_id") + ":" + q.str("major_id")));
        s.route("VoReport/MajorAgainCharge", q -> r.charge(q, "major", q.str("schoolId") + ":" + q.str("majorIdPublic")));
        s.route("RecommendApi/tplCharge", q -> r.tplCharge(q, q.str("tpl_id")));
        s.route("VoReport/TplAgainCharge", q -> r.tplCharge(q, q.str("tpl_id")));
        s.route("recommend/collectMajorPublic", q -> r.collect(q, "public", q.str("major_id_base"), q.integer("collect_type", 1)));
        s.route("voReport/CollectMajor", q -> r.collect(q, "major", q.str("school_id") + ":" + q.str("major_id"), q.integer("collect_type", 1)));
        s.route("recommend/collectTpl", q -> r.collect(q, "tpl", q.str("tpl_id"), q.integer("collect_type", 1)));
        s.route("user/majorReportPay", r::boughtMajorReports);
        s.route("user/occupationReportPay", r::boughtCareerReports);
    }

    // ---- data ----

    private JsonObject find(String array, String field, String value) {
        if (value == null || !s.data.has(array)) {
            return null;
        }
        for (JsonElement e : s.data.getAsJsonArray(array)) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray years() {
        return s.data.getAsJsonArray("reportYears");
    }

    private int latestYear() {
        return years().get(years().size() - 1).getAsInt();
    }

    /** The index of the year a request asks for, the latest one's for a year the data lacks. */
    private int yearIndex(StandInServer.Request q) {
        for (int i = 0; i < years().size(); i++) {
            if (years().get(i).getAsInt() == q.integer("year", latestYear())) {
                return i;
            }
        }
        return years().size() - 1;
    }

    private JsonObject employment(String majorIdBase) {
        return find("majorEmployment", "majorIdBase", majorIdBase);
    }

    private static String degreeName(JsonObject major) {
        return "1".equals(major.get("degree").getAsString()) ? "本科" : "专科";
    }

    private static JsonObject status(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject pair(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", value);
        return o;
    }

    private static String maxAxis(double max) {
        return String.valueOf((int) (Math.ceil(max / 10.0) * 10));
    }

    /** One value a year of a major ("salary" or "counterpartRate"), or the mean over the given majors. */
    private double yearValue(List<String> majorIds, String field, int yearIndex) {
        double sum = 0;
        int n = 0;
        for (String id : majorIds) {
            JsonObject e = employment(id);
            if (e != null) {
                sum += e.getAsJsonArray(field).get(yearIndex).getAsDouble();
                n++;
            }
        }
        return n == 0 ? 0 : Math.round(sum / n);
    }

    private List<String> allMajorIds() {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("majors")) {
            ids.add(e.getAsJsonObject().get("majorIdBase").getAsString());
        }
        return ids;
    }

    private List<String> sameCategory(JsonObject major) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("majors")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("category").equals(major.get("category"))
                    && !m.get("majorIdBase").equals(major.get("majorIdBase"))) {
                ids.add(m.get("majorIdBase").getAsString());
            }
        }
        return ids;
    }

    /**
     * A school's graduates earn more, and more of them work in their field, the higher it ranks: rank 1 is 18% above
     * the national figures, rank 10 or lower 2% to 20% under them (data.json's rates reach 80% at most, so a school's
     * stays under 100%).
     */
    static double factor(JsonObject college) {
        int rank = college.get("rank").getAsInt();
        return rank < 10 ? 1 + 0.02 * (10 - rank) : 1 - Math.min(0.2, 0.002 * rank);
    }

    private static List<String> one(String id) {
        List<String> ids = new ArrayList<>();
        ids.add(id);
        return ids;
    }

    private JsonArray line(List<String> majorIds, String field, String valueName, double factor) {
        return line(majorIds, field, valueName, factor, years().size() - 1);
    }

    /** A line per year: {year, valueName: value, maxYAxis}, as many years as the data has, ending at the year at index last; factor scales the values (a school's share). */
    private JsonArray line(List<String> majorIds, String field, String valueName, double factor, int last) {
        List<Double> values = new ArrayList<>();
        for (int i = last - years().size() + 1; i <= last; i++) {
            values.add(i >= 0 ? yearValue(majorIds, field, i) * factor : 0);
        }
        return points(values, valueName, field.equals("counterpartRate") ? 100 : 1, years().get(last).getAsInt());
    }

    private JsonArray points(List<Double> values, String valueName, int divisor) {
        return points(values, valueName, divisor, latestYear());
    }

    /** A point a year ("-" where there is no data), the mean of the known years as the projection two years after the last, then an entry that holds only the axis maximum; divisor turns percents into rates. */
    private JsonArray points(List<Double> values, String valueName, int divisor, int lastYear) {
        double max = 0;
        double sum = 0;
        int known = 0;
        for (double v : values) {
            if (v != 0) {
                max = Math.max(max, v);
                sum += v;
                known++;
            }
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i <= values.size() + 1; i++) {
            double v = i < values.size() ? values.get(i) : known == 0 || i > values.size() ? 0 : sum / known;
            JsonObject o = new JsonObject();
            o.addProperty("year", String.valueOf(i < values.size() ? lastYear - values.size() + 1 + i : lastYear + 2));
            o.addProperty(valueName, v == 0 ? "-" : divisor == 1 ? String.valueOf(Math.round(v)) : String.valueOf(Math.round(v * 10) / (10.0 * divisor)));
            o.addProperty("maxYAxis", divisor == 1 ? maxAxis(max) : String.valueOf(max / divisor));
            list.add(o);
        }
        return list;
    }

    private JsonArray percents(String majorIdBase, String field) {
        JsonArray list = new JsonArray();
        JsonObject e = employment(majorIdBase);
        if (e != null) {
            for (JsonElement p : e.getAsJsonArray(field)) {
                list.add(pair(p.getAsJsonArray().get(0).getAsString(), p.getAsJsonArray().get(1).getAsString()));
            }
        }
        return list;
    }

    /** Graduates of a major by career for one year: {tplId, tplName, endDate, count, rate}. */
    private JsonObject positionsOfYear(String majorIdBase, int yearIndex) {
        JsonObject e = employment(majorIdBase);
        JsonArray data = new JsonArray();
        int total = 0;
        int max = 0;
        if (e != null) {
            for (Map.Entry<String, JsonElement> p : e.getAsJsonObject("positions").entrySet()) {
                int count = p.getValue().getAsJsonArray().get(yearIndex).getAsInt();
                total += count;
                max = Math.max(max, count);
            }
            for (Map.Entry<String, JsonElement> p : e.getAsJsonObject("positions").entrySet()) {
                int count = p.getValue().getAsJsonArray().get(yearIndex).getAsInt();
                JsonObject career = find("careers", "tplId", p.getKey());
                JsonObject o = new JsonObject();
                o.addProperty("tplId", p.getKey());
                o.addProperty("tplName", career == null ? "" : career.get("name").getAsString());
                o.addProperty("endDate", years().get(yearIndex).getAsString());
                o.addProperty("count", String.valueOf(count));
                o.addProperty("rate", String.valueOf(total == 0 ? 0 : count * 100 / total));
                data.add(o);
            }
        }
        JsonObject year = new JsonObject();
        year.addProperty("year", years().get(yearIndex).getAsString());
        year.addProperty("maxYAxis", maxAxis(max));
        year.add("data", data);
        return year;
    }

    private JsonObject positionDistribution(String majorIdBase) {
        JsonObject o = new JsonObject();
        JsonArray perYear = new JsonArray();
        for (int i = 0; i < years().size(); i++) {
            perYear.add(positionsOfYear(majorIdBase, i));
        }
        o.addProperty("summary", employment(majorIdBase) == null ? "无" : "毕业生主要从事的职业及人数");
        o.add("data", perYear);
        o.add("data1", positionsOfYear(majorIdBase, years().size() - 1));
        return o;
    }

    /** The report's note: where the data comes from, and the reading list of NormalRecyclerViewActivity. */
    private JsonObject desc(String title, int sample) {
        JsonObject o = new JsonObject();
        o.addProperty("des", title + "：数据来源于往届毕业生就业情况抽样");
        o.addProperty("sampleNum", "样本数量：" + sample);
        JsonArray data = new JsonArray();
        data.add(note("样本数量", sample + "名毕业生"));
        data.add(note("统计年份", years().get(0).getAsString() + "-" + latestYear()));
        o.add("data", data);
        return o;
    }

    private static JsonObject note(String title, String dis) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("dis", dis);
        return o;
    }

    private int sample(String majorIdBase) {
        JsonObject e = employment(majorIdBase);
        int n = 0;
        if (e != null) {
            for (Map.Entry<String, JsonElement> p : e.getAsJsonObject("positions").entrySet()) {
                for (JsonElement c : p.getValue().getAsJsonArray()) {
                    n += c.getAsInt();
                }
            }
        }
        return n;
    }

    private String shareUrl(StandInServer.Request q, String kind, String id) {
        String host = q.headers.get("host");
        return "http://" + (host == null ? "127.0.0.1" : host) + "/share/" + kind + "/" + id;
    }

    // ---- purchases ----

    private List<JsonObject> chargedOf(String gid) {
        List<JsonObject> list = charged.get(gid);
        if (list == null) {
            list = new ArrayList<>();
            charged.put(gid, list);
        }
        return list;
    }

    private boolean bought(String gid, String key) {
        return boughtYear(gid, key) > 0;
    }

    /** The latest year the user bought a report for (one a test marked paid is of the latest year), 0 if none. */
    private int boughtYear(String gid, String key) {
        if (gid == null) {
            return 0;
        }
        int year = s.paid.contains(key) ? latestYear() : 0;
        for (JsonObject o : chargedOf(gid)) {
            if (o.get("key").getAsString().equals(key)) {
                year = Math.max(year, o.get("year").getAsInt());
            }
        }
        return year;
    }

    private int buyId(String gid, String key) {
        if (gid != null) {
            int id = 0;
            for (JsonObject o : chargedOf(gid)) {
                if (o.get("key").getAsString().equals(key)) {
                    id = o.get("id").getAsInt();   // the latest charge
                }
            }
            if (id != 0) {
                return id;
            }
            if (s.paid.contains(key)) {
                synchronized (paidIds) {
                    return paidIds.computeIfAbsent(key, k -> 5001 + paidIds.size());
                }
            }
        }
        return 0;
    }

    /** Reports left in the user's paid report package. */
    private int left(String gid) {
        return gid != null ? Math.max(0, s.uses("reportPackage:" + gid) - chargedOf(gid).size()) : 0;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : "";
    }

    private static String leftText(int left) {
        return "您还可以查看" + left + "份报告";
    }

    /** Charges the report for a year (a later one than the data's is the latest); a renewal charges it again for the latest year. */
    private JsonObject spend(String gid, String kind, String ids, int year) {
        String key = "report:" + kind + ":" + gid + ":" + ids;
        year = Math.min(year, latestYear());
        if (boughtYear(gid, key) >= year) {
            JsonObject o = status(-1006, "已购买");
            o.addProperty("buyId", Math.max(buyId(gid, key), 1));
            return o;
        }
        if (left(gid) <= 0) {
            return status(-1003, "请购买大数据报告套餐");
        }
        JsonObject record = new JsonObject();
        record.addProperty("key", key);
        record.addProperty("kind", kind);
        record.addProperty("ids", ids);
        record.addProperty("id", 1000 + chargedOf(gid).size() + 1);
        record.addProperty("year", String.valueOf(year));
        record.addProperty("createAt", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        chargedOf(gid).add(record);
        Shop.useTaken(s, gid, "reportPackage");
        JsonObject o = status(1, "扣费成功");
        o.addProperty("buyId", record.get("id").getAsInt());
        return o;
    }

    private Object charge(StandInServer.Request q, String kind, String ids) {
        if (s.userOf(q) == null) {
            return status(-1, "请先登录");
        }
        JsonObject spent = spend(q.str("gid"), kind, ids, q.integer("year", latestYear()));
        JsonObject o = status(spent.get("status").getAsInt(), spent.get("msg").getAsString());
        if (spent.has("buyId")) {
            JsonObject data = new JsonObject();
            data.addProperty("buyId", spent.get("buyId").getAsInt());
            o.add("data", data);
        }
        return o;
    }

    private Object tplCharge(StandInServer.Request q, String tplId) {
        if (s.userOf(q) == null) {
            return status(-1, "请先登录");
        }
        if (find("careers", "tplId", tplId) == null) {
            return status(0, "职业不存在");
        }
        JsonObject spent = spend(q.str("gid"), "tpl", tplId, q.integer("year", latestYear()));
        return status(spent.get("status").getAsInt(), spent.get("msg").getAsString());
    }

    private Object collect(StandInServer.Request q, String kind, String ids, int type) {
        if (s.userOf(q) == null) {
            return status(-1, "请先登录");
        }
        String key = q.str("gid") + "|report:" + kind + ":" + q.str("gid") + ":" + ids;
        if (type == 2) {
            collected.remove(key);
        } else {
            collected.add(key);
        }
        return status(1, type == 2 ? "取消收藏" : "收藏成功");
    }

    private boolean isCollected(String gid, String key) {
        return gid != null && collected.contains(gid + "|" + key);
    }

    /** Fields every report shares: purchase state, counts, flags and the share address. */
    private void common(JsonObject data, StandInServer.Request q, String kind, String key, boolean hasData, String id) {
        String gid = s.userOf(q) == null ? null : q.str("gid");
        boolean bought = bought(gid, key);
        int left = left(gid);
        data.addProperty("status", hasData ? 1 : 0);
        data.addProperty("buyId", buyId(gid, key));
        data.addProperty("id", buyId(gid, key));
        data.addProperty("report_count", String.valueOf(left));
        data.addProperty("report_count_str", leftText(left));
        data.addProperty("report_place", hasData ? 1 : 0);
        data.addProperty("report_property", hasData ? 1 : 0);
        data.addProperty("report_industry", hasData ? 1 : 0);
        int year = boughtYear(gid, key);
        data.addProperty("is_period", year > 0 && year < latestYear() ? "0" : "1");   // "0": bought for an older year, renewable
        data.addProperty("period_year", String.valueOf(year > 0 ? year : latestYear()));
        data.addProperty("is_distribute", hasData ? "1" : "0");
        data.addProperty("shareUrl", shareUrl(q, kind, id));
        data.addProperty("collection_bool", isCollected(gid, key));
        data.addProperty(kind.equals("tpl") ? "buy_tpl_bool" : "buy_report_bool", bought);
    }

    // ---- reports ----

    private Object publicReport(StandInServer.Request q) {
        JsonObject major = find("majors", "majorIdBase", q.str("majorIdBase"));
        if (major == null) {
            return status(0, "专业不存在");
        }
        String id = major.get("majorIdBase").getAsString();
        String gid = s.userOf(q) == null ? null : q.str("gid");
        JsonObject data = new JsonObject();
        common(data, q, "public", "report:public:" + gid + ":" + id, employment(id) != null, id);
        data.addProperty("isShow", java.util.stream.StreamSupport.stream(s.data.getAsJsonArray("schoolMajors").spliterator(), false).anyMatch(e -> e.getAsJsonObject().getAsJsonArray("majorIds").contains(new com.google.gson.JsonPrimitive(id))));
        data.addProperty("year", String.valueOf(q.integer("year", latestYear())));
        JsonObject info = new JsonObject();
        info.addProperty("majorIdBase", id);
        info.addProperty("majorName", major.get("name").getAsString());
        info.addProperty("majorType", degreeName(major));
        JsonObject majorInfo = new JsonObject();
        majorInfo.add("majorCourses", new JsonArray());
        majorInfo.addProperty("majorCode", major.get("code").getAsString());
        majorInfo.addProperty("majorDegree", Majors.degreeTitle(major));
        majorInfo.addProperty("majorInstruction", major.get("intro").getAsString());
        majorInfo.addProperty("majorTerm", "1".equals(major.get("degree").getAsString()) ? "四年" : "三年");
        info.add("majorInfo", majorInfo);
        data.add("info", info);
        JsonArray related = new JsonArray();
        for (String other : sameCategory(major)) {
            JsonObject o = new JsonObject();
            o.addProperty("majorIdBase", other);
            o.addProperty("majorNameBase", find("majors", "majorIdBase", other).get("name").getAsString());
            related.add(o);
        }
        data.add("relatedMajor", related);
        data.add("desc", desc("专业报告说明", sample(id)));
        JsonObject o = status(1, "");
        o.add("data", data);
        return o;
    }

    private Object majorReport(StandInServer.Request q, boolean personal) {
        String schoolId = q.str("schoolId");
        String majorId = q.str("majorIdPublic");
        JsonObject college = find("colleges", "schoolId", schoolId);
        JsonObject major = find("majors", "majorId", majorId);
        JsonObject offered = find("schoolMajors", "schoolId", schoolId);
        if (college == null || major == null || offered == null
                || !offered.getAsJsonArray("majorIds").contains(new com.google.gson.JsonPrimitive(majorId))) {
            return status(0, "该院校未开设此专业");
        }
        String id = major.get("majorIdBase").getAsString();
        String gid = s.userOf(q) == null ? null : q.str("gid");
        boolean hasData = employment(id) != null;
        JsonObject data = new JsonObject();
        common(data, q, "major", "report:major:" + gid + ":" + schoolId + ":" + majorId, hasData, schoolId + "-" + majorId);
        JsonObject info = new JsonObject();
        info.addProperty("majorName", major.get("name").getAsString());
        info.addProperty("majorType", degreeName(major));
        info.addProperty("schoolName", college.get("schoolName").getAsString());
        info.addProperty("subjectName", "");
        info.addProperty("specialMajor", false);
        JsonObject majorInfo = new JsonObject();
        majorInfo.addProperty("majorDegree", Majors.degreeTitle(major));
        majorInfo.addProperty("majorTerm", "1".equals(major.get("degree").getAsString()) ? "四年" : "三年");
        majorInfo.addProperty("majorCode", major.get("code").getAsString());
        majorInfo.addProperty("majorInstruction", major.get("intro").getAsString());
        majorInfo.addProperty("majorCourses", "");
        info.add("majorInfo", majorInfo);
        data.add("info", info);
        data.add("desc", desc(personal ? "个性专业报告说明" : "院校专业报告说明", sample(id)));
        JsonArray names = new JsonArray();
        names.add("本校本专业");
        names.add("全国同专业");
        names.add("全国平均");
        data.add("name", names);
        double factor = factor(college);
        data.add("majorPositionDistribution", positionDistribution(id));
        for (String[] chart : new String[][]{{"majorAverageSalary", "salary", "averageSalary"},
                {"majorProfessionalCounterparts", "counterpartRate", "rate"}}) {
            JsonObject c = new JsonObject();
            c.addProperty("type", "1");
            c.addProperty("year", String.valueOf(latestYear()));
            c.addProperty("majorIdBase", id);
            c.add("thisMajor", line(one(id), chart[1], chart[2], factor));
            c.add("publicMajor", line(one(id), chart[1], chart[2], 1));
            c.add("nationalMajor", line(allMajorIds(), chart[1], chart[2], 1));
            data.add(chart[0], c);
        }
        data.add("ReportPercent", percents(id, "enterprise"));
        data.add("cityRanking", percents(id, "cities"));
        data.add("industryData", percents(id, "industries"));
        JsonArray scores = new JsonArray();
        JsonObject user = s.userOf(q);
        if (user != null) {
            for (JsonElement e : s.data.getAsJsonArray("schoolScoreLines")) {
                JsonObject line = e.getAsJsonObject();
                if (line.get("schoolId").getAsString().equals(schoolId)
                        && line.get("provinceId").getAsString().equals(user.get("householdProvinceId").getAsString())
                        && line.get("subject").getAsString().equals(user.get("subject").getAsString())) {
                    JsonObject score = new JsonObject();
                    score.addProperty("name", line.get("year").getAsString() + "年最低分");
                    score.addProperty("score", line.get("minScore").getAsString());
                    score.add("resultBeen", new JsonArray());
                    scores.add(score);
                }
            }
        }
        data.add("scoreResult", scores);
        data.add("majorScoreLine", new JsonArray());
        if (personal) {
            data.addProperty("major_list_id", q.str("id"));
            personal(data, user, schoolId, q.str("searchId"));
        }
        JsonObject o = status(1, "");
        o.add("data", data);
        return o;
    }

    /**
     * The personalised part: the score of the user's saved condition or recommendation query that
     * searchId names (Aspirations' filters and recommendation log) against the college's latest lowest score (冲/稳/保).
     */
    private void personal(JsonObject data, JsonObject user, String schoolId, String searchId) {
        JsonObject f = searchId == null ? null : s.state("aspiration.filters", new java.util.LinkedHashMap<String, JsonObject>()).get(searchId);
        for (JsonObject log : user == null || f != null ? new ArrayList<JsonObject>()
                : s.state("recommend.logs", new java.util.HashMap<String, List<JsonObject>>()).getOrDefault(user.get("gid").getAsString(), new ArrayList<>())) {
            if (log.has("id") && log.get("id").getAsString().equals(searchId)) {   // a recommendation query
                f = log.deepCopy();
                f.addProperty("gid", user.get("gid").getAsString());
                f.addProperty("i_id", text(log, "cityId"));
            }
        }
        if (f == null || user == null || !user.get("gid").getAsString().equals(text(f, "gid"))) {
            f = new JsonObject();
        }
        String score = text(f, "score");
        String subject = !text(f, "subject").isEmpty() ? text(f, "subject") : user == null ? "1" : user.get("subject").getAsString();
        String province = user == null ? "" : user.get("householdProvinceId").getAsString();
        List<String> cities = new ArrayList<>();
        for (String id : text(f, "i_id").split(",")) {
            if (find("regions", "id", id) != null) {
                cities.add(find("regions", "id", id).get("name").getAsString());
            }
        }
        JsonArray lines = new JsonArray();
        int lastMin = 0;
        for (JsonElement e : s.data.getAsJsonArray("schoolScoreLines")) {
            JsonObject line = e.getAsJsonObject();
            if (line.get("schoolId").getAsString().equals(schoolId) && line.get("provinceId").getAsString().equals(province)
                    && line.get("subject").getAsString().equals(subject)) {
                JsonObject o = new JsonObject();
                o.addProperty("year", line.get("year").getAsInt());
                o.addProperty("admission_average", line.get("avgScore").getAsString());
                lines.add(o);
                lastMin = line.get("minScore").getAsInt();
            }
        }
        // score_status 1 保, 2 稳, 3 冲 (0: no score); riskGrade is the admission chance in percent.
        String status = "0";
        String rate = "0";
        if (score.matches("\\d+") && lastMin > 0) {
            int diff = Integer.parseInt(score) - lastMin;
            status = diff >= 20 ? "1" : diff >= 0 ? "2" : "3";
            rate = String.valueOf(Math.max(5, Math.min(95, 50 + diff * 2)));
        }
        JsonObject filter = new JsonObject();
        for (String key : new String[]{"batchScore", "subjectRange", "not_city"}) {
            filter.addProperty(key, "");
        }
        filter.addProperty("rank", text(f, "rank"));
        filter.addProperty("city", cities.isEmpty() ? user == null ? "" : user.get("domicile").getAsString() : String.join(",", cities));
        filter.addProperty("score", score);
        filter.addProperty("scoreType", text(f, "scoreType").isEmpty() ? "2" : text(f, "scoreType"));
        filter.addProperty("score_status", status);
        // the name the report prints (MajorReportZyAdapter: "理科;高考分数:600分;…")
        filter.addProperty("subject", "0".equals(subject) ? "文科" : "2".equals(subject) ? "3+3模式" : "理科");
        filter.addProperty("subjectStr", "1".equals(subject) ? "理科" : "文科");
        filter.addProperty("subjectType", subject);
        filter.addProperty("city_count", String.valueOf(cities.size()));
        filter.addProperty("riskGrade", rate);
        data.add("filter", filter);
        JsonObject search = new JsonObject();
        search.addProperty("city", filter.get("city").getAsString());
        search.addProperty("house", province);
        search.addProperty("rank", text(f, "rank"));
        search.addProperty("score", score);
        search.addProperty("scoreType", filter.get("scoreType").getAsString());
        search.addProperty("search_id", searchId);
        search.addProperty("subject", subject);
        data.add("search", search);
        JsonObject admission = new JsonObject();
        admission.addProperty("searchScore", score);
        admission.addProperty("accept_rate", rate);
        admission.add("scoreLine", lines);
        data.add("admissionProbability", admission);
    }

    private Object professionReport(StandInServer.Request q) {
        JsonObject career = find("careers", "tplId", q.str("tplId"));
        if (career == null) {
            return status(0, "职业不存在");
        }
        String tplId = career.get("tplId").getAsString();
        String gid = s.userOf(q) == null ? null : q.str("gid");
        JsonObject data = new JsonObject();
        common(data, q, "tpl", "report:tpl:" + gid + ":" + tplId, true, tplId);
        data.addProperty("year", String.valueOf(q.integer("year", latestYear())));
        data.add("desc", desc("职业报告说明", career.getAsJsonArray("majorIds").size()));
        JsonObject result = new JsonObject();
        result.addProperty("name", career.get("name").getAsString());
        result.addProperty("description", career.get("description").getAsString());
        result.addProperty("industryName", career.get("industry").getAsString());
        JsonArray certificates = new JsonArray();
        JsonObject certificate = new JsonObject();
        certificate.addProperty("list", "相关证书");
        certificate.add("data", career.getAsJsonArray("certificates"));
        certificates.add(certificate);
        result.add("certificateList", certificates);
        JsonArray skills = new JsonArray();
        JsonObject skill = new JsonObject();
        skill.addProperty("list", "专业技能");
        JsonArray skillData = new JsonArray();
        for (JsonElement e : career.getAsJsonArray("skills")) {
            JsonObject o = new JsonObject();
            o.addProperty("name", e.getAsString());
            o.addProperty("level", "熟练");
            skillData.add(o);
        }
        skill.add("data", skillData);
        skills.add(skill);
        result.add("skillList", skills);
        data.add("result", result);
        JsonArray related = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("careers")) {
            JsonObject other = e.getAsJsonObject();
            if (other.get("industry").equals(career.get("industry")) && !other.get("tplId").equals(career.get("tplId"))) {
                JsonObject o = new JsonObject();
                o.addProperty("name", other.get("name").getAsString());
                o.addProperty("tplId", other.get("tplId").getAsInt());
                related.add(o);
            }
        }
        data.add("related", related);
        JsonObject o = status(1, "");
        o.add("data", data);
        return o;
    }

    private Object tplData(StandInServer.Request q) {
        JsonObject career = find("careers", "tplId", q.str("tplId"));
        if (career == null) {
            return status(0, "职业不存在");
        }
        String tplId = career.get("tplId").getAsString();
        List<String> majors = new ArrayList<>();
        for (JsonElement e : career.getAsJsonArray("majorIds")) {
            majors.add(e.getAsString());
        }
        JsonObject data = new JsonObject();
        JsonArray names = new JsonArray();
        names.add("本职业");
        names.add("同行业职业");
        names.add("全部职业");
        data.add("name", names);
        JsonArray growth = new JsonArray();
        JsonArray stages = career.getAsJsonArray("growth");
        for (int i = 0; i <= stages.size(); i++) {
            JsonObject p = new JsonObject();
            p.addProperty("x", i < stages.size() ? String.valueOf(12 * (i + 1)) : "");
            p.addProperty("y", i < stages.size() ? stages.get(i).getAsString() : "");
            p.addProperty("maxYAxis", maxAxis(stages.get(stages.size() - 1).getAsDouble()));
            growth.add(p);
        }
        data.add("tplGrowthCycle", growth);
        JsonObject distribution = new JsonObject();
        JsonArray perYear = new JsonArray();
        JsonObject last = null;
        for (int y = 0; y < years().size(); y++) {
            JsonArray rows = new JsonArray();
            int max = 0;
            for (String m : majors) {
                JsonObject e = employment(m);
                if (e == null || !e.getAsJsonObject("positions").has(tplId)) {
                    continue;
                }
                int count = e.getAsJsonObject("positions").getAsJsonArray(tplId).get(y).getAsInt();
                max = Math.max(max, count);
                JsonObject row = new JsonObject();
                row.addProperty("majorId", m);
                row.addProperty("majorName", find("majors", "majorIdBase", m).get("name").getAsString());
                row.addProperty("count", String.valueOf(count));
                rows.add(row);
            }
            last = new JsonObject();
            last.addProperty("year", years().get(y).getAsString());
            last.addProperty("maxYAxis", maxAxis(max));
            last.add("data", rows);
            perYear.add(last);
        }
        distribution.addProperty("summary", "从事该职业的毕业生所学专业");
        distribution.add("data", perYear);
        distribution.add("data1", last);
        data.add("tplMajorDistribution", distribution);
        JsonObject salaries = new JsonObject();
        salaries.add("tplAverageSalary", careerLine(career, "averageSalary", false));
        salaries.add("relatedTplAverageSalary", industryLine(career, "averageSalary", true));
        salaries.add("nationalTplAverageSalary", industryLine(career, "averageSalary", false));
        data.add("tplAverageSalary", salaries);
        JsonObject change = new JsonObject();
        change.addProperty("summary", "毕业生在该职业的留存情况");
        change.add("tplCareerChange", careerLine(career, "rate", true));
        List<String> related = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("careers")) {
            for (JsonElement m : e.getAsJsonObject().getAsJsonArray("majorIds")) {
                if (e.getAsJsonObject().get("industry").equals(career.get("industry")) && !related.contains(m.getAsString())) {
                    related.add(m.getAsString());
                }
            }
        }
        change.add("relatedTplCareerChange", line(related, "counterpartRate", "rate", 1));
        change.add("nationalTplCareerChange", line(allMajorIds(), "counterpartRate", "rate", 1));
        data.add("tplCareerChange", change);
        String first = majors.get(0);
        data.add("reportPercent", percents(first, "enterprise"));
        data.add("cityRanking", percents(first, "cities"));
        data.add("industryData", percents(first, "industries"));
        JsonObject o = status(1, "");
        o.add("data", data);
        return o;
    }

    /** A career's salary by year, or (rate) its majors' counterpart rate. */
    private JsonArray careerLine(JsonObject career, String valueName, boolean rate) {
        if (rate) {
            List<String> majors = new ArrayList<>();
            for (JsonElement e : career.getAsJsonArray("majorIds")) {
                majors.add(e.getAsString());
            }
            return line(majors, "counterpartRate", valueName, 1);
        }
        List<Double> values = new ArrayList<>();
        for (JsonElement v : career.getAsJsonArray("salary")) {
            values.add(v.getAsDouble());
        }
        return points(values, valueName, 1);
    }

    /** Mean salary by year of the careers of the same industry (sameIndustry) or of all careers. */
    private JsonArray industryLine(JsonObject career, String valueName, boolean sameIndustry) {
        List<Double> values = new ArrayList<>();
        for (int i = 0; i < years().size(); i++) {
            double sum = 0;
            int n = 0;
            for (JsonElement e : s.data.getAsJsonArray("careers")) {
                JsonObject c = e.getAsJsonObject();
                if (!sameIndustry || c.get("industry").equals(career.get("industry"))) {
                    sum += c.getAsJsonArray("salary").get(i).getAsDouble();
                    n++;
                }
            }
            values.add((double) Math.round(sum / n));
        }
        return points(values, valueName, 1);
    }

    // ---- public report tabs ----

    /** The tab data of a public report: only for a report that is bought or free. */
    private boolean open(StandInServer.Request q, String majorIdBase) {
        String gid = s.userOf(q) == null ? null : q.str("gid");
        return employment(majorIdBase) == null || bought(gid, "report:public:" + gid + ":" + majorIdBase);
    }

    private Object positionData(StandInServer.Request q) {
        String id = q.str("majorIdBase");
        if (find("majors", "majorIdBase", id) == null) {
            return status(0, "专业不存在");
        }
        if (!open(q, id)) {
            return status(-1003, "未购买");
        }
        JsonObject result = new JsonObject();
        result.add("MajorPositionDistribution", positionDistribution(id));
        result.getAsJsonObject("MajorPositionDistribution").add("data1", positionsOfYear(id, yearIndex(q)));
        JsonObject data = new JsonObject();
        data.add("result", result);
        JsonObject o = status(1, "");
        o.add("data", data);
        return o;
    }

    private Object lineData(StandInServer.Request q, String field) {
        String id = q.str("majorIdBase");
        JsonObject major = find("majors", "majorIdBase", id);
        if (major == null) {
            return status(0, "专业不存在");
        }
        if (!open(q, id)) {
            return status(-1003, "未购买");
        }
        boolean salary = field.equals("salary");
        String value = salary ? "averageSalary" : "rate";
        String name = salary ? "MajorAverageSalary" : "majorProfessionalCounterparts";
        JsonObject chart = new JsonObject();
        chart.add(name, line(one(id), field, value, 1, yearIndex(q)));
        List<String> related = sameCategory(major).isEmpty() ? allMajorIds() : sameCategory(major);
        related.remove(id);
        chart.add(salary ? "RelatedMajorAverageSalary" : "relatedMajorProfessionalCounterparts", line(related, field, value, 1, yearIndex(q)));
        chart.add(salary ? "NationalMajorAverageSalary" : "nationalMajorProfessionalCounterparts", line(allMajorIds(), field, value, 1, yearIndex(q)));
        JsonArray names = new JsonArray();
        names.add("本专业");
        names.add("相关专业");
        names.add("全国平均");
        JsonObject result = new JsonObject();
        result.add(name, chart);
        result.add("name", names);
        JsonObject data = new JsonObject();
        data.add("result", result);
        JsonObject o = status(1, "");
        o.add("data", data);
        return o;
    }

    private Object percentData(StandInServer.Request q, String field) {
        String id = q.str("majorIdBase");
        if (find("majors", "majorIdBase", id) == null) {
            return status(0, "专业不存在");
        }
        JsonObject o = status(1, "");
        o.add("data", percents(id, field));
        return o;
    }

    // ---- bought reports ----

    /** The user's bought reports of a kind: charged ones, then those a test marked paid. */
    private List<JsonObject> boughtOf(String gid, String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : chargedOf(gid)) {
            if (o.get("kind").getAsString().equals(kind)) {
                list.add(o);
            }
        }
        String prefix = "report:" + kind + ":" + gid + ":";
        for (String key : s.paid) {
            if (key.startsWith(prefix)) {
                JsonObject o = new JsonObject();
                o.addProperty("key", key);
                o.addProperty("ids", key.substring(prefix.length()));
                o.addProperty("id", buyId(gid, key));
                o.addProperty("year", String.valueOf(latestYear()));
                o.addProperty("createAt", "");
                list.add(o);
            }
        }
        return list;
    }

    private List<JsonObject> page(String gid, List<JsonObject> all, int page, int overdue) {
        // A report is listed once, by the latest year bought: valid if that is the latest report year, else expired (overdue 1).
        all.removeIf(o -> o.get("year").getAsInt() != boughtYear(gid, o.get("key").getAsString())
                || (o.get("year").getAsInt() < latestYear()) != (overdue == 1));
        List<JsonObject> list = new ArrayList<>();
        for (int i = page * PAGE_SIZE; i < Math.min(all.size(), (page + 1) * PAGE_SIZE); i++) {
            list.add(all.get(i));
        }
        return list;
    }

    private Object boughtMajorReports(StandInServer.Request q) {
        if (s.userOf(q) == null) {
            return status(-1, "请先登录");
        }
        boolean pub = q.integer("type", 1) == 2;
        JsonArray result = new JsonArray();
        for (JsonObject b : page(q.str("gid"), boughtOf(q.str("gid"), pub ? "public" : "major"), q.integer("page", 0), q.integer("overdue", 0))) {
            String[] ids = b.get("ids").getAsString().split(":");
            JsonObject major = pub ? find("majors", "majorIdBase", ids[0]) : find("majors", "majorId", ids[1]);
            JsonObject college = pub ? null : find("colleges", "schoolId", ids[0]);
            if (major == null || (!pub && college == null)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", b.get("id").getAsString());
            o.addProperty("majorName", major.get("name").getAsString());
            o.addProperty("majorType", major.get("degree").getAsString());
            o.addProperty("majorCode", major.get("code").getAsString());
            o.addProperty("majorIdBase", major.get("majorIdBase").getAsString());
            o.addProperty("majorIdPublic", major.get("majorId").getAsString());
            o.addProperty("year", b.get("year").getAsString());
            o.addProperty("schoolId", pub ? "" : college.get("schoolId").getAsString());
            o.addProperty("schoolName", pub ? "" : college.get("schoolName").getAsString());
            o.addProperty("createAt", b.get("createAt").getAsString());
            o.addProperty("logo", "");
            result.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("result", result);
        JsonObject o = status(1, "");
        o.add("data", data);
        return o;
    }

    private Object boughtCareerReports(StandInServer.Request q) {
        if (s.userOf(q) == null) {
            return status(-1, "请先登录");
        }
        JsonArray result = new JsonArray();
        for (JsonObject b : page(q.str("gid"), boughtOf(q.str("gid"), "tpl"), q.integer("page", 0), q.integer("overdue", 0))) {
            JsonObject career = find("careers", "tplId", b.get("ids").getAsString());
            if (career != null) {
                JsonObject o = new JsonObject();
                o.addProperty("tplName", career.get("name").getAsString());
                o.addProperty("tplId", career.get("tplId").getAsString());
                result.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("result", result);
        JsonObject o = status(1, "");
        o.add("data", data);
        return o;
    }
}
