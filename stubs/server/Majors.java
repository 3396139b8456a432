// Part of the stand-in server: the major library, similar-major schools, the four major-diagnosis steps
// and the major goal (list/majorlist, list/getArea, list/getSameSchoolBase, list/getSameSchoolPublic,
// list/VolunteerTalent, list/VolunteerAllMajor, list/VolunteerSearchMajor, MajorDiagnost/*).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registers JSON routes on the given server for the major catalogue, the schools offering a major
 * and a per-user major diagnosis, reading catalogue arrays such as majors, colleges, schoolMajors,
 * regions and years from the server's data and answering with status, msg and data fields.
 * Diagnosis objects are kept in shared server state keyed by the user's gid and are created on a
 * user's first diagnosis call; every MajorDiagnost route answers -1 when no user is found.
 * Submitting 1 to 10 known interest majors keeps only the optimised majors among the new ids and
 * drops goals whose base id is not among them. Goals can be added only for a school that offers
 * the major. Unlocking a major's report takes one bigDataPackage use, refused once the user's use
 * count is no more than the number of majors already unlocked.
 */
final class Majors {

    private Majors() {
    }

    /** One user's diagnosis: interest majors, optimised majors, goal school-majors, elective subjects. */
    static final class Diagnosis {
        final List<String> interest = new ArrayList<>();
        final List<String> optimised = new ArrayList<>();
        final List<String[]> goals = new ArrayList<>(); // {schoolId, majorId}
        final List<String> subjects = new ArrayList<>();
        final List<String> unlocked = new ArrayList<>();
    }

    static void register(StandInServer s) {
        Map<String, Diagnosis> diagnoses = s.state("majors.diagnosis", new LinkedHashMap<String, Diagnosis>());

        s.route("list/majorlist", r -> {
            String degree = r.integer("majorType", 1) == 2 ? "2" : "1";
            Map<String, Map<String, List<JsonObject>>> tree = new LinkedHashMap<>();
            for (JsonObject m : list(s, "majors")) {
                if (degree.equals(str(m, "degree"))) {
                    tree.computeIfAbsent(str(m, "majorType"), k -> new LinkedHashMap<>())
                            .computeIfAbsent(str(m, "category"), k -> new ArrayList<>()).add(m);
                }
            }
            JsonObject user = s.userOf(r);
            Diagnosis d = user == null ? null : diagnoses.get(str(user, "gid"));
            JsonArray top = new JsonArray();
            for (Map.Entry<String, Map<String, List<JsonObject>>> type : tree.entrySet()) {
                JsonArray categories = new JsonArray();
                for (Map.Entry<String, List<JsonObject>> category : type.getValue().entrySet()) {
                    JsonArray majors = new JsonArray();
                    for (JsonObject m : category.getValue()) {
                        JsonObject row = node(3, m.get("name").getAsString(), degree, null);
                        row.addProperty("majorId", str(m, "majorId"));
                        row.addProperty("majorIdBase", str(m, "majorIdBase"));
                        row.addProperty("isbuy", d != null && d.unlocked.contains(str(m, "majorIdBase")) ? 1 : 0);
                        majors.add(row);
                    }
                    categories.add(node(2, category.getKey(), degree, majors));
                }
                top.add(node(1, type.getKey(), degree, categories));
            }
            JsonObject data = new JsonObject();
            data.add("major", top);
            return ok(data);
        });

        s.route("list/getArea", r -> {
            List<JsonObject> schools = schoolsOffering(s, r.str("majorId"));
            if ("public".equals(r.str("type"))) {
                schools.removeIf(c -> str(c, "schoolId").equals(r.str("schoolId")));
            }
            if (schools.isEmpty()) {
                return status(-1313, "暂无记录");
            }
            // Both lists start with "1", all (CheckOtherActivity's first request and its highlighted rows).
            JsonArray regions = new JsonArray();
            regions.add(pair("1", "全部地区"));
            for (JsonObject region : list(s, "regions")) {
                if (schools.stream().anyMatch(c -> str(c, "provinceId").equals(str(region, "id")))) {
                    regions.add(pair(areaId(str(region, "id")), str(region, "name")));
                }
            }
            JsonArray degrees = new JsonArray();
            degrees.add(pair("1", "全部层次"));
            degrees.add(pair("2", "本科"));
            degrees.add(pair("3", "专科"));
            JsonObject data = new JsonObject();
            data.add("region", regions);
            data.add("degree", degrees);
            return ok(data);
        });

        s.route("list/getSameSchoolBase", r -> sameSchools(s, r, r.str("majorIdBase"), null));
        s.route("list/getSameSchoolPublic", r -> sameSchools(s, r, r.str("majorIdPublic"), r.str("schoolId")));

        s.route("list/VolunteerTalent", r -> {
            JsonObject user = s.userOf(r);
            if (user == null) {
                return status(-1, "请先登录");
            }
            JsonObject data = new JsonObject();
            boolean bought = s.paid.contains("evaluation:" + str(user, "gid"));
            data.addProperty("status", bought ? 2 : 0);
            data.addProperty("url", bought ? "site/Evaluation?gid=" + str(user, "gid") : "");
            JsonArray talents = new JsonArray();
            if (bought) {
                Diagnosis d = diagnosis(s, diagnoses, r);
                for (JsonElement id : s.data.getAsJsonArray("talentMajors")) {
                    talents.add(selectMajor(s, d, major(s, id.getAsString())));
                }
            }
            data.add("data", talents);
            return ok(data);
        });

        s.route("list/VolunteerAllMajor", r -> {
            Diagnosis d = diagnosis(s, diagnoses, r);
            if (d == null) {
                return status(-1, "请先登录");
            }
            Map<String, JsonArray> byCategory = new LinkedHashMap<>();
            for (JsonObject m : list(s, "majors")) {
                byCategory.computeIfAbsent(str(m, "category"), k -> new JsonArray()).add(selectMajor(s, d, m));
            }
            JsonArray groups = new JsonArray();
            byCategory.forEach((name, majors) -> {
                JsonObject group = new JsonObject();
                group.addProperty("firstname", name);
                group.add("majorArr", majors);
                groups.add(group);
            });
            JsonObject answer = status(1, "");
            answer.add("data", groups);
            return answer;
        });

        s.route("list/VolunteerSearchMajor", r -> {
            Diagnosis d = diagnosis(s, diagnoses, r);
            if (d == null) {
                return status(-1, "请先登录");
            }
            String content = r.str("content") == null ? "" : r.str("content").trim();
            JsonArray found = new JsonArray();
            for (JsonObject m : list(s, "majors")) {
                if (!content.isEmpty() && str(m, "name").contains(content)) {
                    found.add(selectMajor(s, d, m));
                }
            }
            JsonObject answer = status(1, "");
            answer.add("data", found);
            return answer;
        });

        s.route("MajorDiagnost/getINTRSEDMajorList", r -> {
            Diagnosis d = diagnosis(s, diagnoses, r);
            if (d == null) {
                return status(-1, "请先登录");
            }
            JsonObject data = new JsonObject();
            data.add("data", selectMajors(s, d, d.interest));
            return ok(data);
        });

        s.route("MajorDiagnost/submitIntrsedMajorList", r -> {
            Diagnosis d = diagnosis(s, diagnoses, r);
            if (d == null) {
                return status(-1, "请先登录");
            }
            List<String> ids = r.str("majorId") == null || r.str("majorId").isEmpty()
                    ? new ArrayList<>() : Arrays.asList(r.str("majorId").split(","));
            if (ids.isEmpty() || ids.size() > 10) {
                return status(-1202, "请选择1到10个感兴趣的专业");
            }
            for (String id : ids) {
                if (major(s, id) == null) {
                    return status(-1202, "专业不存在");
                }
            }
            d.interest.clear();
            d.interest.addAll(ids);
            d.optimised.retainAll(ids);
            d.goals.removeIf(g -> !ids.contains(baseOf(s, g[1])));
            return status(1, "提交成功");
        });

        s.route("MajorDiagnost/getOptimizationMajorList", r -> {
            Diagnosis d = diagnosis(s, diagnoses, r);
            if (d == null) {
                return status(-1, "请先登录");
            }
            JsonObject data = new JsonObject();
            data.add("list", selectMajors(s, d, d.optimised));
            return ok(data);
        });

        s.route("MajorDiagnost/getIntrsedMajorListDetails", r -> {
            Diagnosis d = diagnosis(s, diagnoses, r);
            if (d == null) {
                return status(-1, "请先登录");
            }
            JsonObject salaries = s.data.getAsJsonObject("majorSalaries");
            List<JsonObject> majors = new ArrayList<>();
            for (String id : d.interest) {
                majors.add(major(s, id));
            }
            boolean bySalary = r.integer("order", 1) == 2;
            int sort = bySalary ? r.integer("avgSalaryOrder", 0) : r.integer("proCpsOrder", 0);
            if (sort != 0) {
                Comparator<JsonObject> c = bySalary
                        ? Comparator.comparingInt(m -> salaries.get(str(m, "majorIdBase")).getAsInt())
                        : Comparator.comparing(m -> str(m, "code"));
                majors.sort(sort == 1 ? c : c.reversed());
            }
            JsonArray rows = new JsonArray();
            for (JsonObject m : majors) {
                String id = str(m, "majorIdBase");
                JsonObject row = new JsonObject();
                row.addProperty("majorIdBase", id);
                row.addProperty("majorNameBase", str(m, "name"));
                row.addProperty("majorCode", str(m, "code"));
                row.addProperty("majorType", str(m, "degree"));
                row.addProperty("degree", "1".equals(str(m, "degree")) ? "本科" : "专科");
                row.addProperty("majorTerm", "1".equals(str(m, "degree")) ? "四年" : "三年");
                row.addProperty("majorDegree", degreeTitle(m));
                row.addProperty("recruitNum", String.valueOf(schoolsOffering(s, id).size() * 60));
                row.addProperty("schoolNum", String.valueOf(schoolsOffering(s, id).size()));
                boolean unlocked = d.unlocked.contains(id);
                row.addProperty("isBuy", unlocked ? "1" : "0");
                row.addProperty("is_period", "1");
                row.add("list", unlocked ? reportItems(s, m) : new JsonArray());
                rows.add(row);
            }
            JsonObject answer = status(1, "");
            answer.add("data", rows);
            return answer;
        });

        s.route("MajorDiagnost/ADOptimizationMajor", r -> {
            Diagnosis d = diagnosis(s, diagnoses, r);
            if (d == null) {
                return status(-1, "请先登录");
            }
            String id = r.str("majorId");
            if (!d.interest.contains(id)) {
                return status(-1202, "该专业不在感兴趣的专业中");
            }
            d.optimised.remove(id);
            if ("2".equals(r.str("type"))) {
                d.optimised.add(id);
            }
            return status(1, "操作成功");
        });

        StandInServer.Route charge = r -> {
            Diagnosis d = diagnosis(s, diagnoses, r);
            if (d == null) {
                return status(-1, "请先登录");
            }
            JsonObject m = major(s, r.str("majorId"));
            if (m == null) {
                return status(-1, "专业不存在");
            }
            // Each major unlocked takes one use of the package; with none left the app is asked to buy it.
            if (!d.unlocked.contains(str(m, "majorIdBase"))) {
                if (s.uses("bigDataPackage:" + str(s.userOf(r), "gid")) <= d.unlocked.size()) {
                    return status(-1003, "请购买大数据报告套餐");
                }
                d.unlocked.add(str(m, "majorIdBase"));
                Shop.useTaken(s, str(s.userOf(r), "gid"), "bigDataPackage");
            }
            JsonObject answer = status(1, "扣费成功");
            answer.add("data", reportItems(s, m));
            return answer;
        };
        s.route("MajorDiagnost/publicMajorCharge", charge);
        s.route("MajorDiagnost/PublicAgainCharge", charge);

        s.route("MajorDiagnost/getMDFilterInfo", r -> {
            Diagnosis d = diagnosis(s, diagnoses, r);
            if (d == null) {
                return status(-1, "请先登录");
            }
            JsonArray groups = new JsonArray();
            JsonArray areas = new JsonArray();
            areas.add(pair("0", "全部"));
            for (JsonObject region : list(s, "regions")) {
                areas.add(pair(str(region, "id"), str(region, "name")));
            }
            groups.add(group("地区", "areaId", areas));
            JsonArray opt = new JsonArray();
            for (String id : d.optimised.isEmpty() ? d.interest : d.optimised) {
                opt.add(pair(id, str(major(s, id), "name")));
            }
            groups.add(group("优选专业", "optMajorId", opt));
            JsonArray attrs = new JsonArray();
            attrs.add(pair("0", "全部"));
            attrs.add(pair("1", "985"));
            attrs.add(pair("2", "211"));
            groups.add(group("院校属性", "schoolAttr", attrs));
            JsonArray modes = new JsonArray();
            modes.add(pair("1", "不限选考科目"));
            groups.add(group("选考模式", "mode", modes));
            JsonObject answer = status(1, "");
            answer.add("data", groups);
            return answer;
        });

        s.route("MajorDiagnost/getMajorDetails", r -> {
            Diagnosis d = diagnosis(s, diagnoses, r);
            if (d == null) {
                return status(-1, "请先登录");
            }
            JsonObject m = major(s, r.str("optMajorId"));
            if (m == null) {
                return status(-1, "专业不存在");
            }
            JsonObject user = s.userOf(r);
            // Each filter is a comma list of the picked ids: a school fits one of its areas and one of its attributes.
            List<String> areas = Arrays.asList((r.str("areaId") == null ? "0" : r.str("areaId")).split(","));
            List<String> attrs = Arrays.asList((r.str("schoolAttr") == null ? "0" : r.str("schoolAttr")).split(","));
            List<JsonObject> schools = schoolsOffering(s, str(m, "majorId"));
            schools.removeIf(c -> !areas.contains("0") && !areas.contains(str(c, "provinceId"))
                    || !attrs.contains("0") && !(attrs.contains("1") && "1".equals(str(c, "is985"))
                    || attrs.contains("2") && "1".equals(str(c, "is211"))));
            int pageSize = 10;
            int from = Math.min(schools.size(), r.integer("pageId", 0) * pageSize);
            JsonArray rows = new JsonArray();
            for (JsonObject c : schools.subList(from, Math.min(schools.size(), from + pageSize))) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"schoolId", "schoolName", "rank", "is985", "is211", "isfirstRate"}) {
                    row.addProperty(key, str(c, key));
                }
                row.addProperty("schoolCityId", str(c, "provinceId"));
                row.addProperty("areaName", str(c, "city"));
                row.addProperty("multiplebatches", str(c, "multiplebatches"));
                row.addProperty("majorIdPublic", str(m, "majorId"));
                row.addProperty("majorName", str(m, "name"));
                row.addProperty("subjectName", "不限");
                row.addProperty("subjectIds", "");
                row.addProperty("urlYear", lastYear(s));
                row.addProperty("urlType", "2");
                row.addProperty("isObjectMajor", isGoal(d, str(c, "schoolId"), str(m, "majorId")) ? "1" : "0");
                row.add("score", scoreTable(s, user, str(c, "schoolId")));
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("majorName", str(m, "name"));
            data.addProperty("majorCode", str(m, "code"));
            data.addProperty("acaYear", "1".equals(str(m, "degree")) ? "四年" : "三年");
            data.addProperty("qualification", degreeTitle(m));
            data.addProperty("count", String.valueOf(schools.size()));
            data.addProperty("pagesize", String.valueOf(pageSize));
            data.add("list", rows);
            return ok(data);
        });

        s.route("MajorDiagnost/ADObjectMajorList", r -> {
            Diagnosis d = diagnosis(s, diagnoses, r);
            if (d == null) {
                return status(-1, "请先登录");
            }
            String schoolId = r.str("schoolId");
            String majorId = r.str("majorIdPublic");
            if (schoolsOffering(s, majorId).stream().noneMatch(c -> str(c, "schoolId").equals(schoolId))) {
                return status(-1, "该院校未开设此专业");
            }
            d.goals.removeIf(g -> g[0].equals(schoolId) && g[1].equals(majorId));
            if ("2".equals(r.str("type"))) {
                d.goals.add(new String[]{schoolId, majorId});
            }
            return status(1, "操作成功");
        });

        s.route("MajorDiagnost/getObjectMajor", r -> {
            Diagnosis d = diagnosis(s, diagnoses, r);
            if (d == null) {
                return status(-1, "请先登录");
            }
            JsonArray items = new JsonArray();
            for (String[] g : d.goals) {
                JsonObject item = new JsonObject();
                item.addProperty("schoolId", g[0]);
                item.addProperty("schoolName", str(college(s, g[0]), "schoolName"));
                item.addProperty("majorId", g[1]);
                item.addProperty("majorName", str(major(s, g[1]), "name"));
                items.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", items);
            return ok(data);
        });

        s.route("MajorDiagnost/ElectiveSubject", r -> {
            Diagnosis d = diagnosis(s, diagnoses, r);
            if (d == null) {
                return status(-1, "请先登录");
            }
            JsonArray subjects = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("electiveSubjects")) {
                subjects.add(pair(str(e.getAsJsonObject(), "id"), str(e.getAsJsonObject(), "name")));
            }
            JsonArray targets = new JsonArray();
            for (String[] g : d.goals) {
                JsonObject t = new JsonObject();
                t.add("subjectRangeId", s.data.getAsJsonObject("majorSubjects").get(baseOf(s, g[1])));
                t.addProperty("schoolId", g[0]);
                t.addProperty("schoolName", str(college(s, g[0]), "schoolName"));
                t.addProperty("majorIdPublic", g[1]);
                t.addProperty("majorNamePublic", str(major(s, g[1]), "name"));
                targets.add(t);
            }
            JsonObject data = new JsonObject();
            data.add("subject", subjects);
            data.add("target", targets);
            return ok(data);
        });

        s.route("MajorDiagnost/AjaxSaveDiagSubject", r -> {
            Diagnosis d = diagnosis(s, diagnoses, r);
            if (d == null) {
                return status(-1, "请先登录");
            }
            String text = r.str("subjectString") == null ? "" : r.str("subjectString");
            List<String> ids = text.isEmpty() ? new ArrayList<>() : Arrays.asList(text.split(","));
            for (String id : ids) {
                if (subjectName(s, id) == null) {
                    return status(-1, "科目不存在");
                }
            }
            if (ids.size() != 3) {
                return status(-1, "3+3模式下必须选择3个选考科目");
            }
            d.subjects.clear();
            d.subjects.addAll(ids);
            return status(1, "保存成功");
        });

        s.route("MajorDiagnost/getMyObjectMajorDetails", r -> {
            Diagnosis d = diagnosis(s, diagnoses, r);
            if (d == null) {
                return status(-1, "请先登录");
            }
            JsonObject user = s.userOf(r);
            JsonArray list = new JsonArray();
            for (String id : d.interest) {
                JsonObject m = major(s, id);
                JsonArray schools = new JsonArray();
                for (String[] g : d.goals) {
                    if (!baseOf(s, g[1]).equals(id)) {
                        continue;
                    }
                    JsonObject c = college(s, g[0]);
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"schoolId", "schoolName", "is985", "is211", "isfirstRate"}) {
                        row.addProperty(key, str(c, key));
                    }
                    row.addProperty("isMoreBatch", "0");
                    row.addProperty("areaName", str(c, "city"));
                    row.addProperty("majorIdPublic", g[1]);
                    row.addProperty("majorName", str(major(s, g[1]), "name"));
                    row.addProperty("subjects", "");
                    row.addProperty("year", lastYear(s));
                    row.add("score", scoreTable(s, user, g[0]));
                    schools.add(row);
                }
                JsonObject item = new JsonObject();
                item.addProperty("majorName", str(m, "name"));
                item.addProperty("majorIdBase", id);
                item.addProperty("majorCount", schools.size());
                item.add("schoolList", schools);
                list.add(item);
            }
            JsonArray subjects = new JsonArray();
            for (String id : d.subjects) {
                subjects.add(subjectName(s, id));
            }
            JsonObject data = new JsonObject();
            data.addProperty("ST", d.interest.size() + "个感兴趣的专业，" + d.goals.size() + "个目标院校专业");
            data.add("list", list);
            data.add("subject", subjects);
            return ok(data);
        });
    }

    private static Object sameSchools(StandInServer s, StandInServer.Request r, String majorId, String excludeSchool) {
        JsonObject m = major(s, majorId);
        if (m == null) {
            return status(-1, "专业不存在");
        }
        String region = r.str("region") == null ? "1" : r.str("region");
        String degree = r.str("degree") == null ? "1" : r.str("degree");
        String name = r.str("searchName") == null ? "" : r.str("searchName");
        List<JsonObject> schools = schoolsOffering(s, majorId);
        schools.removeIf(c -> str(c, "schoolId").equals(excludeSchool)
                || !"1".equals(region) && !region.equals(areaId(str(c, "provinceId")))
                || ("2".equals(degree) || "3".equals(degree)) && Integer.parseInt(degree) - 1 != c.get("degree").getAsInt()
                || !str(c, "schoolName").contains(name));
        Set<String> mine = r.str("gid") == null ? null : s.state("collectedSchools", new HashMap<String, Set<String>>()).get(r.str("gid"));
        int page = Math.max(1, r.integer("page", 1));
        int size = Math.max(1, r.integer("pagesize", 10));
        int from = Math.min(schools.size(), (page - 1) * size);
        JsonArray rows = new JsonArray();
        for (JsonObject c : schools.subList(from, Math.min(schools.size(), from + size))) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"schoolName", "desc", "schoolId", "is211", "is985", "rank"}) {
                row.addProperty(key, str(c, key));
            }
            row.addProperty("logo", "");
            row.addProperty("schoolCity", str(c, "city"));
            row.addProperty("majorName", str(m, "name"));
            row.addProperty("majorIdPublic", str(m, "majorId"));
            row.addProperty("is11", str(c, "isfirstRate"));
            row.addProperty("multiplebatches", str(c, "multiplebatches"));
            row.addProperty("collect", mine != null && mine.contains(str(c, "schoolId")) ? "1" : "0");
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("year", lastYear(s));
        data.add("schoolData", rows);
        return ok(data);
    }

    /** The degree a major gives: its discipline's 学士 for a 本科 major; a 专科 major gives none. */
    static String degreeTitle(JsonObject major) {
        return "1".equals(str(major, "degree")) ? str(major, "majorType") + "学士" : "无";
    }

    /** A province's id in list/getArea's areas, where "1" is all areas: 北京 (province "1") is "11" there. */
    private static String areaId(String provinceId) {
        return "1".equals(provinceId) ? "11" : provinceId;
    }

    private static Diagnosis diagnosis(StandInServer s, Map<String, Diagnosis> all, StandInServer.Request r) {
        JsonObject user = s.userOf(r);
        return user == null ? null : all.computeIfAbsent(str(user, "gid"), k -> new Diagnosis());
    }

    private static JsonArray reportItems(StandInServer s, JsonObject m) {
        JsonArray items = new JsonArray();
        items.add(item("title", "就业方向", "1", null));
        JsonObject url = new JsonObject();
        url.addProperty("year", lastYear(s));
        url.addProperty("tplId", str(m, "majorIdBase"));
        items.add(item("profession", str(m, "category") + "相关职业", "1", url));
        JsonObject salaries = s.data.getAsJsonObject("majorSalaries");
        items.add(item("content", "平均月薪" + salaries.get(str(m, "majorIdBase")).getAsInt() + "元", "1", null));
        return items;
    }

    private static JsonObject item(String type, String name, String hasData, JsonObject url) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("name", name);
        o.addProperty("isHasData", hasData);
        o.add("url", url);
        return o;
    }

    /** Score rows of a school for the user's province and subject, one per year: year, min, avg, max. */
    private static JsonArray scoreTable(StandInServer s, JsonObject user, String schoolId) {
        JsonArray rows = new JsonArray();
        for (JsonObject line : list(s, "schoolScoreLines")) {
            if (str(line, "schoolId").equals(schoolId) && str(line, "provinceId").equals(str(user, "householdProvinceId"))
                    && str(line, "subject").equals(str(user, "subject"))) {
                JsonArray row = new JsonArray();
                row.add(cell("年份", str(line, "year")));
                row.add(cell("最低分", str(line, "minScore")));
                row.add(cell("平均分", str(line, "avgScore")));
                row.add(cell("最高分", str(line, "maxScore")));
                rows.add(row);
            }
        }
        if (rows.size() == 0) {
            JsonArray row = new JsonArray();
            row.add(cell("年份", lastYear(s)));
            for (String name : new String[]{"最低分", "平均分", "最高分"}) {
                row.add(cell(name, "--"));
            }
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject cell(String name, String score) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("score", score);
        return o;
    }

    private static JsonObject node(int type, String name, String degree, JsonArray children) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("name", name);
        o.addProperty("majorNameBase", name);
        o.addProperty("majorType", degree);
        o.addProperty("isbuy", 0);
        o.addProperty("expading", true);
        o.add("major", children == null ? new JsonArray() : children);
        return o;
    }

    private static JsonArray selectMajors(StandInServer s, Diagnosis d, List<String> ids) {
        JsonArray out = new JsonArray();
        for (String id : ids) {
            out.add(selectMajor(s, d, major(s, id)));
        }
        return out;
    }

    private static JsonObject selectMajor(StandInServer s, Diagnosis d, JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(str(m, "majorIdBase")));
        o.addProperty("name", str(m, "name"));
        o.addProperty("year", lastYear(s));
        o.addProperty("targetNum", d.goals.stream().filter(g -> baseOf(s, g[1]).equals(str(m, "majorIdBase"))).count());
        return o;
    }

    private static boolean isGoal(Diagnosis d, String schoolId, String majorId) {
        return d.goals.stream().anyMatch(g -> g[0].equals(schoolId) && g[1].equals(majorId));
    }

    private static String baseOf(StandInServer s, String majorId) {
        JsonObject m = major(s, majorId);
        return m == null ? "" : str(m, "majorIdBase");
    }

    private static List<JsonObject> schoolsOffering(StandInServer s, String majorId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sm : list(s, "schoolMajors")) {
            for (JsonElement id : sm.getAsJsonArray("majorIds")) {
                if (id.getAsString().equals(majorId)) {
                    out.add(college(s, str(sm, "schoolId")));
                }
            }
        }
        return out;
    }

    private static String subjectName(StandInServer s, String id) {
        for (JsonElement e : s.data.getAsJsonArray("electiveSubjects")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return str(e.getAsJsonObject(), "name");
            }
        }
        return null;
    }

    private static JsonObject major(StandInServer s, String id) {
        return find(s, "majors", "majorId", id);
    }

    private static JsonObject college(StandInServer s, String id) {
        return find(s, "colleges", "schoolId", id);
    }

    private static JsonObject find(StandInServer s, String key, String field, String value) {
        for (JsonObject o : list(s, key)) {
            if (str(o, field).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static List<JsonObject> list(StandInServer s, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray(key)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static String lastYear(StandInServer s) {
        JsonArray years = s.data.getAsJsonArray("years");
        return years.get(years.size() - 1).getAsString();
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static JsonObject pair(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    private static JsonObject group(String name, String type, JsonArray items) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("type", type);
        o.addProperty("expend", false);
        o.add("list", items);
        return o;
    }

    private static JsonObject status(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject ok(JsonObject data) {
        JsonObject o = status(1, "");
        o.add("data", data);
        return o;
    }
}
