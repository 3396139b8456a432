/*
 * Converts between comma-separated id strings and lists, joins the names of chosen items, and maps
 * category type codes and subject ids to display names. Everything is static and holds no state.
 * splitIds is the only parsing path, and getSubjectNames runs each id it yields through
 * getSubjectName. Several methods delegate to another method under a second name and return the
 * same result.
 */
package com.lorvito.sqtwin.utils;

import android.text.TextUtils;

import com.lorvito.sqtwin.bean.ChooseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 逗号分隔的 id 串与列表互转，以及文理科类型、科目 id 与名称的对照
 */
public class IdListUtils {

    /**
     * SUBJECT_IDS and SUBJECT_NAMES are parallel arrays matched by index, so "22" maps to 技术 at
     * index 11; edit both together or the names shift.
     */
    private static final String[] SUBJECT_IDS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "22"};
    private static final String[] SUBJECT_NAMES = {"语文", "数学", "英语", "物理", "化学", "生物", "历史", "地理", "政治", "文综", "理综", "技术"};

    /**
     * "3,7,9" → ["3","7","9"]，空串或 null 得到空列表
     */
    public static ArrayList<String> splitIds(String ids) {
        ArrayList<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(ids)) {
            // Each piece is trimmed and blank pieces are dropped, so " 3, ,7" yields ["3","7"].
            for (String id : ids.split(",")) {
                if (!id.trim().isEmpty()) {
                    list.add(id.trim());
                }
            }
        }
        return list;
    }

    public static ArrayList<String> toIdList(String ids) {
        return splitIds(ids);
    }

    /**
     * ["3","7","9"] → "3,7,9"
     */
    public static String joinIds(List ids) {
        // Elements are written with their toString, so any element type works; only a null list is
        // mapped to the empty string.
        return ids == null ? "" : TextUtils.join(",", ids);
    }

    /**
     * 所选项的名称用逗号相连
     */
    public static String joinNames(List<ChooseBean> beans) {
        List<String> names = new ArrayList<>();
        // beans must not be null; an empty list yields the empty string.
        for (ChooseBean bean : beans) {
            names.add(bean.getName());
        }
        return TextUtils.join(",", names);
    }

    public static String joinChooseBeans(List<ChooseBean> beans) {
        return joinNames(beans);
    }

    /**
     * 地区的考试类型对应的科类：1 为 3+3，3 为文科、理科、3+3，其余为文科、理科
     */
    public static ArrayList<String> typeNamesOf(int type) {
        ArrayList<String> names = new ArrayList<>();
        if (type == 1) {
            names.add("3+3");
        } else {
            names.add("文科");
            names.add("理科");
            if (type == 3) {
                names.add("3+3");
            }
        }
        return names;
    }

    public static ArrayList<String> parseIds(int type) {
        return typeNamesOf(type);
    }

    /**
     * 文科 "0"、理科 "1"、3+3 "2"，其他为 ""
     */
    public static String typeIdOf(String typeName) {
        // typeName must not be null, because switching on a null String throws
        // NullPointerException.
        switch (typeName) {
            case "文科":
                return "0";
            case "理科":
                return "1";
            case "3+3":
                return "2";
            default:
                return "";
        }
    }

    public static String toTypeId(String typeName) {
        return typeIdOf(typeName);
    }

    /**
     * 科目 id 对应的名称，"0" 为不限，未知 id 原样返回
     */
    public static String getSubjectName(String id) {
        if ("0".equals(id)) {
            return "不限";
        }
        // Linear scan of the parallel arrays; a null id matches nothing and is returned as null.
        for (int i = 0; i < SUBJECT_IDS.length; i++) {
            if (SUBJECT_IDS[i].equals(id)) {
                return SUBJECT_NAMES[i];
            }
        }
        return id;
    }

    /**
     * "4,5" → "物理,化学"
     */
    public static String getSubjectNames(String ids) {
        List<String> names = new ArrayList<>();
        // Unknown ids pass through unchanged, so "0,22,99" becomes "不限,技术,99".
        for (String id : splitIds(ids)) {
            names.add(getSubjectName(id));
        }
        return TextUtils.join(",", names);
    }

    public static String toText(String ids) {
        return getSubjectNames(ids);
    }
}
