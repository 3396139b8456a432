/*
 * Binds the option rows of a sort-or-filter drawer, where each row is a Typed item cast to a sort
 * or filter bean by its getType value. The current choice is stored under filterKey in the map
 * taken from the shared RxBusSelectFiltrateBean, so every write here changes that bean's state
 * directly. Each row is styled from that map, highlighted with a check icon, tv_select background
 * and app_main text, or else gray with font_1. Clicks write the new choice into the map, update a
 * few bean fields for particular keys, and redraw the whole list. The multi-select key stores a
 * comma-separated list of ids, with "0" standing for the whole set.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.app.AppConstants;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.IntentionFragmentBean;
import com.lorvito.sqtwin.bean.RxBusSelectFiltrateBean;
import com.lorvito.sqtwin.callback.Typed;
import com.lorvito.sqtwin.utils.helper.AppLogger;

import java.util.HashMap;
import java.util.List;

/**
 * desc: 意向指导筛选条件中的内容
 */

public class IntentionForeFragmentcontentAdapter extends CommonRecycleViewAdapter<Typed> {

    /**
     * The same map object held by the bean, not a copy, so selections persist in the bean after
     * this adapter is gone.
     */
    private HashMap<String, String> selectedValues;
    private String filterKey;
    private String tag = "IntentionForeFragmentcontentAdapter";
    private RxBusSelectFiltrateBean selectFiltrate;
    /**
     * Makes the default selection happen once per adapter instance, on the first bind of position
     * 0.
     */
    private boolean firstItem = true;

    public IntentionForeFragmentcontentAdapter(Context context, List<Typed> datas, RxBusSelectFiltrateBean filtrateBean, String filterKey) {
        super(context, R.layout.item_fragment_drawer_content, datas);
        this.selectedValues = filtrateBean.getmHashmap();
        this.filterKey = filterKey;
        this.selectFiltrate = filtrateBean;
    }


    @Override
    public void convert(ViewHolderHelper holder, Typed data, int position) {
        //设置默认选中第一项
        TextView textView = (TextView) holder.getView(R.id.tv_content);
        AppLogger.debug(tag + "-----" + data.getType());
        if (data.getType().equals("Sort")) {
            //排序内容
            final IntentionFragmentBean.DataBean.SortBean.ContentBeanX sortBean = (IntentionFragmentBean.DataBean.SortBean.ContentBeanX) data;
            // Sort lists only clear the flag here and write no default, so nothing is highlighted
            // until a sort option is clicked or the map already holds a value.
            if (position == 0 && firstItem) {
                firstItem = false;
            }
            holder.setVisible(R.id.iv_right, sortBean.getId().equals(selectedValues.get(filterKey)));
            textView.setText(sortBean.getName());
            textView.setBackgroundColor(sortBean.getId().equals(selectedValues.get(filterKey)) ? context.getResources().getColor(R.color.tv_select) : context.getResources().getColor(R.color.gray));
            textView.setTextColor(sortBean.getId().equals(selectedValues.get(filterKey)) ? context.getResources().getColor(R.color.app_main) : context.getResources().getColor(R.color.font_1));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Besides storing the id, the two known sort keys mark which sort level was
                    // chosen by setting equal to 1 or 2.
                    if (filterKey.equals(AppConstants.SORT_KEY_FIRST)) {
                        selectFiltrate.setEqual(1);
                    }
                    if (filterKey.equals(AppConstants.SORT_KEY_SECOND)) {
                        selectFiltrate.setEqual(2);
                    }
                    selectedValues.put(filterKey, sortBean.getId());
                    // A full refresh is needed because the previously selected row must lose its
                    // highlight too.
                    notifyDataSetChanged();
                }
            });
        } else {
            //筛选内容
            final IntentionFragmentBean.DataBean.FilterBean.ContentBean contentBean = (IntentionFragmentBean.DataBean.FilterBean.ContentBean) data;
            // The first filter option is written into the map the first time position 0 binds,
            // replacing any value the key already held.
            if (position == 0 && firstItem) {
                selectedValues.put(filterKey, contentBean.getId());
                firstItem = false;
            }
            // For multi-select the row counts as chosen when its id occurs within the stored comma
            // string; an empty or missing value leaves every row unselected.
            if (filterKey.equals(AppConstants.FILTER_MULTI_SELECT)) {
                String type = selectedValues.get(filterKey);
                boolean select = false;
                if (!TextUtils.isEmpty(type)) {
                    select = type.contains(contentBean.getId());
                }
                holder.setVisible(R.id.iv_right, select);
                holder.setText(R.id.tv_content, contentBean.getName());
                textView.setBackgroundColor(select ? context.getResources().getColor(R.color.tv_select) : context.getResources().getColor(R.color.gray));
                textView.setTextColor(select ? context.getResources().getColor(R.color.app_main) : context.getResources().getColor(R.color.font_1));
            } else {
                holder.setVisible(R.id.iv_right, contentBean.getId().equals(selectedValues.get(filterKey)) ? true : false);
                holder.setText(R.id.tv_content, contentBean.getName());
                textView.setBackgroundColor(contentBean.getId().equals(selectedValues.get(filterKey)) ? context.getResources().getColor(R.color.tv_select) : context.getResources().getColor(R.color.gray));
                textView.setTextColor(contentBean.getId().equals(selectedValues.get(filterKey)) ? context.getResources().getColor(R.color.app_main) : context.getResources().getColor(R.color.font_1));
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the option with id "0" replaces any list with just "0"; other ids
                    // are toggled in or out of the stored list.
                    if (filterKey.equals(AppConstants.FILTER_MULTI_SELECT)) {
                        //多选的情况
                        if (contentBean.getId().equals("0")) {
                            //选中全部
                            selectedValues.put(filterKey, "0");
                            notifyDataSetChanged();
                            AppLogger.debug("我是测试type-------" + selectedValues.get(filterKey));
                        } else {
                            //已选择的type
                            String old_type = selectedValues.get(filterKey).trim();
                            // Toggling only happens when a non-empty previous value exists.
                            if (!TextUtils.isEmpty(old_type)) {
                                //判断此项是否已选中，选中则取消
                                if (old_type.contains(contentBean.getId())) {
                                    // Removal example: stored "2,5,7" and click 5 splits to
                                    // [2,5,7], finds index 1 and rejoins the rest as "2,7";
                                    // removing the last id leaves an empty string.
                                    String[] old_type_spilt = old_type.split(",");
                                    int position = 0;
                                    // The search runs from the end and stops at the first exact
                                    // match, and falls back to index 0 if no piece matches
                                    // exactly.
                                    for (int i = old_type_spilt.length - 1; i >= 0; i--) {
                                        if (old_type_spilt[i].equals(contentBean.getId())) {
                                            position = i;
                                            break;
                                        }
                                    }

                                    String[] remove = removeItemAt(old_type_spilt, position);
                                    StringBuilder builder = new StringBuilder();
                                    for (int a = 0; a < remove.length; a++) {
                                        if (a != (remove.length - 1)) {
                                            builder.append(remove[a]).append(",");
                                        } else {
                                            builder.append(remove[a]);
                                        }
                                    }
                                    selectedValues.put(filterKey, builder.toString());
                                    notifyDataSetChanged();
                                } else {
                                    //未选中添加选中如果传入的值选的有全部则去掉全部剩余保留新值
                                    if (old_type.contains("0")) {
                                        // A stored "0" must go before another id is added; if the
                                        // first comma follows the first "0", every "0," is
                                        // stripped, otherwise every "0", e.g. "0" becomes "".
                                        int indexComma = old_type.indexOf(",");
                                        if (indexComma == old_type.indexOf("0") + 1) {
                                            old_type = old_type.replace("0,", "");
                                        } else {
                                            old_type = old_type.replace("0", "");
                                        }
                                    }
                                    // Empty pieces are skipped and the new id is appended last, so
                                    // "2,7" plus 9 gives "2,7,9" and "" plus 3 gives "3".
                                    String[] old_type_spilt = old_type.trim().split(",");
                                    StringBuilder builder = new StringBuilder();
                                    for (int a = 0; a < old_type_spilt.length; a++) {
                                        if (!TextUtils.isEmpty(old_type_spilt[a])) {
                                            builder.append(old_type_spilt[a]).append(",");
                                        }
                                    }
                                    builder.append(contentBean.getId());
                                    selectedValues.put(filterKey, builder.toString());
                                    notifyDataSetChanged();
                                }


                            }
                            AppLogger.debug("我是测试type-------" + selectedValues.get(filterKey));
                        }
                    } else {
                        // Single-choice keys just overwrite the stored id; the batch key also
                        // copies the option's display name into the bean.
                        selectedValues.put(filterKey, contentBean.getId());
                        if (filterKey.equals(AppConstants.FILTER_BATCH)) {
                            //batchName
                            selectFiltrate.setBatchName(contentBean.getName());
                        }
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Returns a copy of str with the element at pos dropped, e.g. [a, b, c] at 1 gives [a, c]; pos
     * must be a valid index and str non-empty, or the copy overruns or cannot be allocated.
     */
    private String[] removeItemAt(String[] str, int pos) {
        String[] temp = new String[str.length - 1];
        boolean flag = false;
        for (int i = 0, j = 0; i < str.length; i++) {
            if (!flag && i == pos) {
                flag = true;
                continue;
            }
            temp[j++] = str[i];
        }
        return temp;
    }
}
