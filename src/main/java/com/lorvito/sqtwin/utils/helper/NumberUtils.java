/*
 * Small numeric and list helpers: the extremes and sum of integer lists, the largest numeric
 * string among employment rows, and conversion between three parallel comma-separated strings and
 * a list of ChooseBean1 items. createChooseList splits strings in the same comma-joined form that
 * the join methods build from a list.
 */
package com.lorvito.sqtwin.utils.helper;

import android.text.TextUtils;

import com.lorvito.sqtwin.bean.ChooseBean1;
import com.lorvito.sqtwin.bean.ForMajorEmployInfo;

import java.util.ArrayList;
import java.util.List;

public class NumberUtils {

    public static int max(List<Integer> list) {
        int max = 0;
        for (int i = 0; i < list.size(); i++) {
            // The first element seeds the result so that all-negative lists work; an empty list
            // returns 0.
            if (i == 0 || list.get(i) > max) {
                max = list.get(i);
            }
        }
        return max;
    }

    public static int min(List<Integer> list) {
        int min = 0;
        for (int i = 0; i < list.size(); i++) {
            if (i == 0 || list.get(i) < min) {
                min = list.get(i);
            }
        }
        return min;
    }

    public static int sum(List<Integer> list) {
        int sum = 0;
        for (Integer n : list) {
            // Unboxing a null element throws NullPointerException, and totals beyond the int range
            // wrap around.
            sum += n;
        }
        return sum;
    }

    /** Largest value of the rows, e.g. "12.5". */
    public static float getMaxValue(List<ForMajorEmployInfo.DataBean> data) {
        // Because max starts at 0, rows that are all negative still give 0; a value that
        // Float.parseFloat cannot read throws NumberFormatException.
        float max = 0;
        for (ForMajorEmployInfo.DataBean bean : data) {
            max = Math.max(max, Float.parseFloat(bean.getValue()));
        }
        return max;
    }

    /** Rebuilds chosen areas from comma-separated positions, names and ids. */
    public static ArrayList<ChooseBean1> createChooseList(String positions, String names, String ids) {
        ArrayList<ChooseBean1> list = new ArrayList<>();
        if (TextUtils.isEmpty(positions) || TextUtils.isEmpty(names) || TextUtils.isEmpty(ids)) {
            return list;
        }
        String[] p = positions.split(",");
        String[] n = names.split(",");
        String[] d = ids.split(",");
        // Stops at the shortest of the three arrays, so positions "0,3", names "A,B,C" and ids
        // "11,12" yield two items; positions and ids are trimmed before parsing, names are not.
        for (int i = 0; i < p.length && i < n.length && i < d.length; i++) {
            list.add(new ChooseBean1(Integer.parseInt(p[i].trim()), n[i], Integer.parseInt(d[i].trim())));
        }
        return list;
    }

    public static String joinNames(List<ChooseBean1> list) {
        StringBuilder sb = new StringBuilder();
        for (ChooseBean1 bean : list) {
            // A comma is added only once the buffer holds text, giving "a,b,c" with no leading
            // separator.
            sb.append(sb.length() == 0 ? "" : ",").append(bean.getName());
        }
        return sb.toString();
    }

    public static String joinIds(List<ChooseBean1> list) {
        StringBuilder sb = new StringBuilder();
        for (ChooseBean1 bean : list) {
            sb.append(sb.length() == 0 ? "" : ",").append(bean.getId());
        }
        return sb.toString();
    }

    public static String joinPositions(List<ChooseBean1> list) {
        StringBuilder sb = new StringBuilder();
        for (ChooseBean1 bean : list) {
            sb.append(sb.length() == 0 ? "" : ",").append(bean.getCurrentId());
        }
        return sb.toString();
    }
}
