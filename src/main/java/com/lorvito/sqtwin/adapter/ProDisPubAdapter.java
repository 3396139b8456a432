/*
 * Binds each year's distribution entry to a row of up to five rounded progress bars, each with a
 * count label, plus a year label and an empty-state text. The owner must call setMaxValue and
 * setTplColors before rows bind, because convert unboxes maxValue and reads tplColors for every
 * bar it fills. For each row, convert first makes every view visible. It then hides the slots
 * beyond the entry's list size, scales each bar against the shared maximum and colors it by the
 * item's tplId. Counts and ids arrive as strings and are parsed during binding, so a non-numeric
 * value throws there.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ForMajorPositionDisInfo;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.widget.RundConorPB;

import java.util.HashMap;
import java.util.List;

/**
 * 类的用途
 * 公共职位分布图的适配器
 */

public class ProDisPubAdapter extends CommonRecycleViewAdapter<ForMajorPositionDisInfo.DataBeanXX.ResultBean.MajorPositionDistributionBean.DataBeanX> {
    /**
     * Shared top of the scale for every bar in every row. convert passes it to setMax and also
     * derives the minimum bar length from it, so it must be non-null when a row binds.
     */
    private Integer maxValue;

    /**
     * Takes effect only for rows bound afterwards, because setting the field touches no view.
     */
    public void setMaxValue(Integer maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * Maps an integer template id to the color passed to setProgressColor. Keys come from each
     * entry's tplId string parsed with Integer.parseInt, so an id of "12" looks up key 12.
     */
    private HashMap<Integer,Integer> tplColors;

    /**
     * Stored by reference and read at bind time; an id with no key yields null from get.
     */
    public void setTplColors(HashMap<Integer, Integer> tplColors) {
        this.tplColors = tplColors;
    }

    /**
     * Every row inflates this one item layout, which must contain the five bars, five count
     * labels, year label and empty-state text that convert looks up.
     */
    public ProDisPubAdapter(Context context, List<ForMajorPositionDisInfo.DataBeanXX.ResultBean.MajorPositionDistributionBean.DataBeanX> datas) {
        super(context, R.layout.item_majordis_prg, datas);
    }



    /**
     * Fills one row from one year's entry and chooses which of the five slots to show from the
     * size of that entry's list; slot n shows element n-1.
     */
    @Override
    public void convert(ViewHolderHelper helper, ForMajorPositionDisInfo.DataBeanXX.ResultBean.MajorPositionDistributionBean.DataBeanX item, int position) {
        // Logs the list size, counting null as 0. The offset computed next is one percent of
        // maxValue and acts as a floor for bar length, so a tiny or zero count still shows a
        // sliver. With maxValue 200 the offset is 2.0, so a count of "0.5" draws progress 2.0 and
        // a count of "37.8" draws 37.8.
        AppLogger.debug("数据测试-----------"+(item.getData() == null ? 0 : item.getData().size()));
        //控制progressbar上面滑块到指定长度的补充数据
        float offset = (float) (maxValue * 0.01);
        RundConorPB progress1 = helper.getView(R.id.progress1);
        RundConorPB progress2 = helper.getView(R.id.progress2);
        RundConorPB progress3 = helper.getView(R.id.progress3);
        RundConorPB progress4 = helper.getView(R.id.progress4);
        RundConorPB progress5 = helper.getView(R.id.progress5);
        TextView tv1 = helper.getView(R.id.tv1);
        TextView tv2 = helper.getView(R.id.tv2);
        TextView tv3 = helper.getView(R.id.tv3);
        TextView tv4 = helper.getView(R.id.tv4);
        TextView tv5 = helper.getView(R.id.tv5);
        TextView tvYear = helper.getView(R.id.tv_year);
        TextView tv_null = helper.getView(R.id.tv_null);

        // Views are recycled, so an earlier row may have hidden some of them. Restoring all ten to
        // VISIBLE and hiding the empty text gives each binding the same starting state before the
        // branches below hide what this entry lacks.
        tv1.setVisibility(View.VISIBLE);
        tv2.setVisibility(View.VISIBLE);
        tv3.setVisibility(View.VISIBLE);
        tv4.setVisibility(View.VISIBLE);
        tv5.setVisibility(View.VISIBLE);
        progress1.setVisibility(View.VISIBLE);
        progress2.setVisibility(View.VISIBLE);
        progress3.setVisibility(View.VISIBLE);
        progress4.setVisibility(View.VISIBLE);
        progress5.setVisibility(View.VISIBLE);
        tv_null.setVisibility(View.GONE);
        // The year label is set in every case, including the null and empty ones.
        tvYear.setText(item.getYear());
        // A null list hides every bar and label and also keeps the empty-state text hidden,
        // leaving only the year. An empty list instead shows the empty text in case 0.
        if (item.getData() == null) {

            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
            tv4.setVisibility(View.GONE);
            tv5.setVisibility(View.GONE);
            progress1.setVisibility(View.GONE);
            progress2.setVisibility(View.GONE);
            progress3.setVisibility(View.GONE);
            progress4.setVisibility(View.GONE);
            progress5.setVisibility(View.GONE);
            tv_null.setVisibility(View.GONE);
        } else {

            // All five bars get the same maximum, so bar lengths compare across slots and across
            // rows; bars hidden below still receive it.
            progress1.setMax(maxValue);
            progress2.setMax(maxValue);
            progress3.setMax(maxValue);
            progress4.setMax(maxValue);
            progress5.setMax(maxValue);

            // Only sizes 0 through 5 have a case. Any other size matches nothing, so the row keeps
            // the all-visible state set above, with label text and bar values left from whatever
            // the views last showed.
            switch (item.getData().size()) {

                // Five entries fill every slot. Each label shows the count truncated toward zero
                // plus the unit suffix, so "37.8" becomes "37个".
                case 5:

                    tv1.setText((int)Float.parseFloat(item.getData().get(0).getCount()) + "个");
                    tv2.setText((int)Float.parseFloat(item.getData().get(1).getCount()) + "个");
                    tv3.setText((int)Float.parseFloat(item.getData().get(2).getCount()) + "个");
                    tv4.setText((int)Float.parseFloat(item.getData().get(3).getCount()) + "个");
                    tv5.setText((int)Float.parseFloat(item.getData().get(4).getCount()) + "个");
                    // Each bar gets the parsed count when it is above offset, and gets offset
                    // otherwise.
                    progress1.setProgress(Float.parseFloat(item.getData().get(0).getCount())>offset?Float.parseFloat(item.getData().get(0).getCount()):offset);
                    progress2.setProgress(Float.parseFloat(item.getData().get(1).getCount())>offset?Float.parseFloat(item.getData().get(1).getCount()):offset);
                    progress3.setProgress(Float.parseFloat(item.getData().get(2).getCount())>offset?Float.parseFloat(item.getData().get(2).getCount()):offset);
                    progress4.setProgress(Float.parseFloat(item.getData().get(3).getCount())>offset?Float.parseFloat(item.getData().get(3).getCount()):offset);
                    progress5.setProgress(Float.parseFloat(item.getData().get(4).getCount())>offset?Float.parseFloat(item.getData().get(4).getCount()):offset);
                    // Debug output of the entry list and the whole color map, which is logged only
                    // in this five-entry case.
                    AppLogger.debug("数据打印"+item.getData().toString());
                    AppLogger.debug("数据打印"+tplColors.toString());
                    // Colors come from tplColors keyed by each element's tplId, so a bar's color
                    // follows its template, not its slot position.
                    progress1.setProgressColor(tplColors.get(Integer.parseInt(item.getData().get(0).getTplId())));
                    progress2.setProgressColor(tplColors.get(Integer.parseInt(item.getData().get(1).getTplId())));
                    progress3.setProgressColor(tplColors.get(Integer.parseInt(item.getData().get(2).getTplId())));
                    progress4.setProgressColor(tplColors.get(Integer.parseInt(item.getData().get(3).getTplId())));
                    progress5.setProgressColor(tplColors.get(Integer.parseInt(item.getData().get(4).getTplId())));
                    tv_null.setVisibility(View.GONE);
                    break;
                // Four entries fill slots one to four. Slot five's label and bar are hidden, and
                // their earlier text, progress and color stay as they were.
                case 4:

                    tv1.setText((int)Float.parseFloat(item.getData().get(0).getCount()) + "个");
                    tv2.setText((int)Float.parseFloat(item.getData().get(1).getCount()) + "个");
                    tv3.setText((int)Float.parseFloat(item.getData().get(2).getCount()) + "个");
                    tv4.setText((int)Float.parseFloat(item.getData().get(3).getCount()) + "个");
                    tv5.setVisibility(View.GONE);

                    progress1.setProgress(Float.parseFloat(item.getData().get(0).getCount())>offset?Float.parseFloat(item.getData().get(0).getCount()):offset);
                    progress2.setProgress(Float.parseFloat(item.getData().get(1).getCount())>offset?Float.parseFloat(item.getData().get(1).getCount()):offset);
                    progress3.setProgress(Float.parseFloat(item.getData().get(2).getCount())>offset?Float.parseFloat(item.getData().get(2).getCount()):offset);
                    progress4.setProgress(Float.parseFloat(item.getData().get(3).getCount())>offset?Float.parseFloat(item.getData().get(3).getCount()):offset);
                    progress5.setVisibility(View.GONE);
                    progress1.setProgressColor(tplColors.get(Integer.parseInt(item.getData().get(0).getTplId())));
                    progress2.setProgressColor(tplColors.get(Integer.parseInt(item.getData().get(1).getTplId())));
                    progress3.setProgressColor(tplColors.get(Integer.parseInt(item.getData().get(2).getTplId())));
                    progress4.setProgressColor(tplColors.get(Integer.parseInt(item.getData().get(3).getTplId())));
                    tv_null.setVisibility(View.GONE);
                    break;
                // Three entries use slots one to three and hide four and five, with the same
                // parse, floor and color steps.
                case 3:

                    tv1.setText((int)Float.parseFloat(item.getData().get(0).getCount()) + "个");
                    tv2.setText((int)Float.parseFloat(item.getData().get(1).getCount()) + "个");
                    tv3.setText((int)Float.parseFloat(item.getData().get(2).getCount()) + "个");
                    tv4.setVisibility(View.GONE);
                    tv5.setVisibility(View.GONE);

                    progress1.setProgress(Float.parseFloat(item.getData().get(0).getCount())>offset?Float.parseFloat(item.getData().get(0).getCount()):offset);
                    progress2.setProgress(Float.parseFloat(item.getData().get(1).getCount())>offset?Float.parseFloat(item.getData().get(1).getCount()):offset);
                    progress3.setProgress(Float.parseFloat(item.getData().get(2).getCount())>offset?Float.parseFloat(item.getData().get(2).getCount()):offset);
                    progress4.setVisibility(View.GONE);
                    progress5.setVisibility(View.GONE);
                    progress1.setProgressColor(tplColors.get(Integer.parseInt(item.getData().get(0).getTplId())));
                    progress2.setProgressColor(tplColors.get(Integer.parseInt(item.getData().get(1).getTplId())));
                    progress3.setProgressColor(tplColors.get(Integer.parseInt(item.getData().get(2).getTplId())));
                    tv_null.setVisibility(View.GONE);
                    break;
                case 2:

                    tv1.setText((int)Float.parseFloat(item.getData().get(0).getCount()) + "个");
                    tv2.setText((int)Float.parseFloat(item.getData().get(1).getCount()) + "个");
                    tv3.setVisibility(View.GONE);
                    tv4.setVisibility(View.GONE);
                    tv5.setVisibility(View.GONE);

                    progress1.setProgress(Float.parseFloat(item.getData().get(0).getCount())>offset?Float.parseFloat(item.getData().get(0).getCount()):offset);
                    progress2.setProgress(Float.parseFloat(item.getData().get(1).getCount())>offset?Float.parseFloat(item.getData().get(1).getCount()):offset);
                    progress3.setVisibility(View.GONE);
                    progress4.setVisibility(View.GONE);
                    progress5.setVisibility(View.GONE);
                    progress1.setProgressColor(tplColors.get(Integer.parseInt(item.getData().get(0).getTplId())));
                    progress2.setProgressColor(tplColors.get(Integer.parseInt(item.getData().get(1).getTplId())));
                    tv_null.setVisibility(View.GONE);
                    break;
                // A single entry uses slot one only, and its bar is still scaled against the
                // shared maxValue rather than filling the row.
                case 1:

                    tv1.setText((int)Float.parseFloat(item.getData().get(0).getCount()) + "个");
                    tv2.setVisibility(View.GONE);
                    tv3.setVisibility(View.GONE);
                    tv4.setVisibility(View.GONE);
                    tv5.setVisibility(View.GONE);
                    progress1.setProgress(Float.parseFloat(item.getData().get(0).getCount())>offset?Float.parseFloat(item.getData().get(0).getCount()):offset);
                    progress2.setVisibility(View.GONE);
                    progress3.setVisibility(View.GONE);
                    progress4.setVisibility(View.GONE);
                    progress5.setVisibility(View.GONE);
                    progress1.setProgressColor(tplColors.get(Integer.parseInt(item.getData().get(0).getTplId())));
                    tv_null.setVisibility(View.GONE);
                    break;
                // An empty list hides all ten slot views and shows the empty-state text instead.
                case 0:
                    tv1.setVisibility(View.GONE);
                    tv2.setVisibility(View.GONE);
                    tv3.setVisibility(View.GONE);
                    tv4.setVisibility(View.GONE);
                    tv5.setVisibility(View.GONE);
                    progress1.setVisibility(View.GONE);
                    progress2.setVisibility(View.GONE);
                    progress3.setVisibility(View.GONE);
                    progress4.setVisibility(View.GONE);
                    progress5.setVisibility(View.GONE);
                    tv_null.setVisibility(View.VISIBLE);

                    break;
            }
        }
    }
}
