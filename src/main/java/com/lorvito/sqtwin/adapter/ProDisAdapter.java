/*
 * Fills a RecyclerView with at most five rows, one per year of a major-distribution report, each
 * showing up to five colored bars with count labels. The caller passes the year list, a map from
 * major id to bar color, and a shared maximum. onCreateViewHolder inflates the row layout into a
 * MajorViewHolder that caches its views. onBindViewHolder then hands each holder to
 * bindDistribution, which reads the year list back to front. Every bar in every row uses the same
 * maxValue as its scale, so bar lengths can be compared across years.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.ProReportTplBean;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.widget.RundConorPB;

import java.util.HashMap;
import java.util.List;

public class ProDisAdapter extends RecyclerView.Adapter {
    /**
     * Used only to get a LayoutInflater in onCreateViewHolder.
     */
    private Context context;
    /**
     * Maps a major id, parsed with Integer.parseInt from each entry's string majorId, to the value
     * passed to a bar's setProgressColor. HashMap.get returns null for an id that is not in the
     * map.
     */
    private HashMap<Integer, Integer> majorColors;
    /**
     * Year entries, read back to front by row position. Each entry gives a year label and a
     * possibly null list of per-major counts, and the order of that list decides which bar each
     * major lands in.
     */
    private List<ProReportTplBean.DataBeanXX.TplMajorDistributionBean.DataBeanX> dataList;
    /**
     * Shared scale: it becomes the max of all five bars in every row and the base of the one
     * percent floor in bindDistribution.
     */
    private int maxValue;
    /**
     * Highest list index read by a row. Rows are drawn newest-last: position 0 reads dataList[4]
     * and position 4 reads dataList[0]. With fewer entries, position 0 reads the last one.
     */
    private int yearOffset = 4;

    /**
     * Keeps the caller's list and map by reference with no checks. dataList must be non-null
     * before getItemCount runs, because getItemCount calls size() on it.
     */
    public ProDisAdapter(Context context, HashMap<Integer, Integer> majorColors, List<ProReportTplBean.DataBeanXX.TplMajorDistributionBean.DataBeanX> dataList, int maxValue) {
        this.context = context;
        this.majorColors = majorColors;
        this.dataList = dataList;
        this.maxValue = maxValue;
    }

    /**
     * Binds the row at a position to the year at index getItemCount() - 1 - position. Each year's
     * entries fill bars 1 to 5 in list order, with one count label per bar. A null entry list binds
     * only the year label. A list of more than five entries binds nothing beyond that.
     */
    private void bindDistribution(RecyclerView.ViewHolder holder, List<ProReportTplBean.DataBeanXX.TplMajorDistributionBean.DataBeanX> list, int position) {
        // One percent of maxValue, used as the smallest progress a bound bar gets so that a tiny
        // or zero count still draws a sliver. For example, maxValue 200 gives 2.0: a count of
        // "0.5" draws at 2.0 and a count of "37" draws at 37.
        float offsetProgress = (float) (maxValue * 0.01);
        ((MajorViewHolder) holder).yearText.setText(list.get(getItemCount() - 1 - position).getYear());
        // Same index as the year label. When getData is null, nothing below runs, so bars and
        // labels keep whatever the inflated layout gives them.
        List<ProReportTplBean.DataBeanXX.TplMajorDistributionBean.DataBean> beanList = list.get(getItemCount() - 1 - position).getData();
        // Logs each row's entry list on every bind, including when it is null.
        AppLogger.info("职业报告     beanList       " + beanList);
        // The max is set on all five bars, including ones that end up hidden, before any
        // setProgress call below.
        if (beanList != null) {
            ((MajorViewHolder) holder).progressBar1.setMax(maxValue);
            ((MajorViewHolder) holder).progressBar2.setMax(maxValue);
            ((MajorViewHolder) holder).progressBar3.setMax(maxValue);
            ((MajorViewHolder) holder).progressBar4.setMax(maxValue);
            ((MajorViewHolder) holder).progressBar5.setMax(maxValue);

            // The size decides how many slots are filled, and entry n-1 always goes to bar n and
            // label n. A label shows the count parsed as a float, truncated to an int and followed
            // by a fixed suffix, so "37.9" shows 37. A count or majorId that is not numeric makes
            // parseFloat or parseInt throw NumberFormatException.
            switch (beanList.size()) {
                // An empty list hides all five bars and labels and shows nullText in their place.
                case 0:
                    ((MajorViewHolder) holder).countText1.setVisibility(View.GONE);
                    ((MajorViewHolder) holder).countText2.setVisibility(View.GONE);
                    ((MajorViewHolder) holder).countText3.setVisibility(View.GONE);
                    ((MajorViewHolder) holder).countText4.setVisibility(View.GONE);
                    ((MajorViewHolder) holder).countText5.setVisibility(View.GONE);
                    ((MajorViewHolder) holder).progressBar1.setVisibility(View.GONE);
                    ((MajorViewHolder) holder).progressBar2.setVisibility(View.GONE);
                    ((MajorViewHolder) holder).progressBar3.setVisibility(View.GONE);
                    ((MajorViewHolder) holder).progressBar4.setVisibility(View.GONE);
                    ((MajorViewHolder) holder).progressBar5.setVisibility(View.GONE);
                    ((MajorViewHolder) holder).nullText.setVisibility(View.VISIBLE);
                    break;
                // One entry fills bar 1 and label 1 and hides slots 2 to 5. Each case below fills
                // one more slot and hides the rest.
                case 1:
                    ((MajorViewHolder) holder).countText1.setText((int) (Float.parseFloat(beanList.get(0).getCount())) + "个");
                    ((MajorViewHolder) holder).countText2.setVisibility(View.GONE);
                    ((MajorViewHolder) holder).countText3.setVisibility(View.GONE);
                    ((MajorViewHolder) holder).countText4.setVisibility(View.GONE);
                    ((MajorViewHolder) holder).countText5.setVisibility(View.GONE);
                    ((MajorViewHolder) holder).progressBar1.setProgress(Float.parseFloat(beanList.get(0).getCount()) > offsetProgress ? Float.parseFloat(beanList.get(0).getCount()) : offsetProgress);
                    ((MajorViewHolder) holder).progressBar2.setVisibility(View.GONE);
                    ((MajorViewHolder) holder).progressBar3.setVisibility(View.GONE);
                    ((MajorViewHolder) holder).progressBar4.setVisibility(View.GONE);
                    ((MajorViewHolder) holder).progressBar5.setVisibility(View.GONE);
                    ((MajorViewHolder) holder).progressBar1.setProgressColor(majorColors.get(Integer.parseInt(beanList.get(0).getMajorId())));
                    break;
                // Two entries fill slots 1 and 2 and hide 3 to 5. The floor and color lookup work
                // the same way for each slot.
                case 2:
                    ((MajorViewHolder) holder).countText1.setText((int) (Float.parseFloat(beanList.get(0).getCount())) + "个");
                    ((MajorViewHolder) holder).countText2.setText((int) (Float.parseFloat(beanList.get(1).getCount())) + "个");
                    ((MajorViewHolder) holder).countText3.setVisibility(View.GONE);
                    ((MajorViewHolder) holder).countText4.setVisibility(View.GONE);
                    ((MajorViewHolder) holder).countText5.setVisibility(View.GONE);
                    ((MajorViewHolder) holder).progressBar1.setProgress(Float.parseFloat(beanList.get(0).getCount()) > offsetProgress ? Float.parseFloat(beanList.get(0).getCount()) : offsetProgress);
                    ((MajorViewHolder) holder).progressBar2.setProgress(Float.parseFloat(beanList.get(1).getCount()) > offsetProgress ? Float.parseFloat(beanList.get(1).getCount()) : offsetProgress);
                    ((MajorViewHolder) holder).progressBar3.setVisibility(View.GONE);
                    ((MajorViewHolder) holder).progressBar4.setVisibility(View.GONE);
                    ((MajorViewHolder) holder).progressBar5.setVisibility(View.GONE);
                    ((MajorViewHolder) holder).progressBar1.setProgressColor(majorColors.get(Integer.parseInt(beanList.get(0).getMajorId())));
                    ((MajorViewHolder) holder).progressBar2.setProgressColor(majorColors.get(Integer.parseInt(beanList.get(1).getMajorId())));
                    break;
                // Three entries fill slots 1 to 3 and hide slots 4 and 5.
                case 3:
                    ((MajorViewHolder) holder).countText1.setText((int) (Float.parseFloat(beanList.get(0).getCount())) + "个");
                    ((MajorViewHolder) holder).countText2.setText((int) (Float.parseFloat(beanList.get(1).getCount())) + "个");
                    ((MajorViewHolder) holder).countText3.setText((int) (Float.parseFloat(beanList.get(2).getCount())) + "个");
                    ((MajorViewHolder) holder).countText4.setVisibility(View.GONE);
                    ((MajorViewHolder) holder).countText5.setVisibility(View.GONE);
                    ((MajorViewHolder) holder).progressBar1.setProgress(Float.parseFloat(beanList.get(0).getCount()) > offsetProgress ? Float.parseFloat(beanList.get(0).getCount()) : offsetProgress);
                    ((MajorViewHolder) holder).progressBar2.setProgress(Float.parseFloat(beanList.get(1).getCount()) > offsetProgress ? Float.parseFloat(beanList.get(1).getCount()) : offsetProgress);
                    ((MajorViewHolder) holder).progressBar3.setProgress(Float.parseFloat(beanList.get(2).getCount()) > offsetProgress ? Float.parseFloat(beanList.get(2).getCount()) : offsetProgress);
                    ((MajorViewHolder) holder).progressBar4.setVisibility(View.GONE);
                    ((MajorViewHolder) holder).progressBar5.setVisibility(View.GONE);
                    ((MajorViewHolder) holder).progressBar1.setProgressColor(majorColors.get(Integer.parseInt(beanList.get(0).getMajorId())));
                    ((MajorViewHolder) holder).progressBar2.setProgressColor(majorColors.get(Integer.parseInt(beanList.get(1).getMajorId())));
                    ((MajorViewHolder) holder).progressBar3.setProgressColor(majorColors.get(Integer.parseInt(beanList.get(2).getMajorId())));
                    break;
                // Four entries fill slots 1 to 4 and hide only slot 5.
                case 4:
                    ((MajorViewHolder) holder).countText1.setText((int) (Float.parseFloat(beanList.get(0).getCount())) + "个");
                    ((MajorViewHolder) holder).countText2.setText((int) (Float.parseFloat(beanList.get(1).getCount())) + "个");
                    ((MajorViewHolder) holder).countText3.setText((int) (Float.parseFloat(beanList.get(2).getCount())) + "个");
                    ((MajorViewHolder) holder).countText4.setText((int) (Float.parseFloat(beanList.get(3).getCount())) + "个");
                    ((MajorViewHolder) holder).countText5.setVisibility(View.GONE);
                    ((MajorViewHolder) holder).progressBar1.setProgress(Float.parseFloat(beanList.get(0).getCount()) > offsetProgress ? Float.parseFloat(beanList.get(0).getCount()) : offsetProgress);
                    ((MajorViewHolder) holder).progressBar2.setProgress(Float.parseFloat(beanList.get(1).getCount()) > offsetProgress ? Float.parseFloat(beanList.get(1).getCount()) : offsetProgress);
                    ((MajorViewHolder) holder).progressBar3.setProgress(Float.parseFloat(beanList.get(2).getCount()) > offsetProgress ? Float.parseFloat(beanList.get(2).getCount()) : offsetProgress);
                    ((MajorViewHolder) holder).progressBar4.setProgress(Float.parseFloat(beanList.get(3).getCount()) > offsetProgress ? Float.parseFloat(beanList.get(3).getCount()) : offsetProgress);
                    ((MajorViewHolder) holder).progressBar5.setVisibility(View.GONE);
                    ((MajorViewHolder) holder).progressBar1.setProgressColor(majorColors.get(Integer.parseInt(beanList.get(0).getMajorId())));
                    ((MajorViewHolder) holder).progressBar2.setProgressColor(majorColors.get(Integer.parseInt(beanList.get(1).getMajorId())));
                    ((MajorViewHolder) holder).progressBar3.setProgressColor(majorColors.get(Integer.parseInt(beanList.get(2).getMajorId())));
                    ((MajorViewHolder) holder).progressBar4.setProgressColor(majorColors.get(Integer.parseInt(beanList.get(3).getMajorId())));
                    break;
                // Five entries fill every slot. No case sets a bar or label VISIBLE, so the slots
                // filled here depend on the visibility they had when inflated.
                case 5:
                    ((MajorViewHolder) holder).countText1.setText((int) (Float.parseFloat(beanList.get(0).getCount())) + "个");
                    ((MajorViewHolder) holder).countText2.setText((int) (Float.parseFloat(beanList.get(1).getCount())) + "个");
                    ((MajorViewHolder) holder).countText3.setText((int) (Float.parseFloat(beanList.get(2).getCount())) + "个");
                    ((MajorViewHolder) holder).countText4.setText((int) (Float.parseFloat(beanList.get(3).getCount())) + "个");
                    ((MajorViewHolder) holder).countText5.setText((int) (Float.parseFloat(beanList.get(4).getCount())) + "个");
                    ((MajorViewHolder) holder).progressBar1.setProgress(Float.parseFloat(beanList.get(0).getCount()) > offsetProgress ? Float.parseFloat(beanList.get(0).getCount()) : offsetProgress);
                    ((MajorViewHolder) holder).progressBar2.setProgress(Float.parseFloat(beanList.get(1).getCount()) > offsetProgress ? Float.parseFloat(beanList.get(1).getCount()) : offsetProgress);
                    ((MajorViewHolder) holder).progressBar3.setProgress(Float.parseFloat(beanList.get(2).getCount()) > offsetProgress ? Float.parseFloat(beanList.get(2).getCount()) : offsetProgress);
                    ((MajorViewHolder) holder).progressBar4.setProgress(Float.parseFloat(beanList.get(3).getCount()) > offsetProgress ? Float.parseFloat(beanList.get(3).getCount()) : offsetProgress);
                    ((MajorViewHolder) holder).progressBar5.setProgress(Float.parseFloat(beanList.get(4).getCount()) > offsetProgress ? Float.parseFloat(beanList.get(4).getCount()) : offsetProgress);
                    ((MajorViewHolder) holder).progressBar1.setProgressColor(majorColors.get(Integer.parseInt(beanList.get(0).getMajorId())));
                    ((MajorViewHolder) holder).progressBar2.setProgressColor(majorColors.get(Integer.parseInt(beanList.get(1).getMajorId())));
                    ((MajorViewHolder) holder).progressBar3.setProgressColor(majorColors.get(Integer.parseInt(beanList.get(2).getMajorId())));
                    ((MajorViewHolder) holder).progressBar4.setProgressColor(majorColors.get(Integer.parseInt(beanList.get(3).getMajorId())));
                    ((MajorViewHolder) holder).progressBar5.setProgressColor(majorColors.get(Integer.parseInt(beanList.get(4).getMajorId())));
                    break;
                // Six or more entries fall through here, so no bar or label is set beyond the max
                // values and the year label.
                default:
                    break;
            }
        }
    }

    /**
     * Because the same count is used for the index in bindDistribution, raising yearOffset changes
     * both how many rows appear and which entry each position reads.
     */
    @Override
    public int getItemCount() {
        // yearOffset + 1 rows, or the size of dataList if that is smaller.
        return Math.min(yearOffset + 1, dataList.size());
    }

    /**
     * Each bind goes straight to bindDistribution with the full list. The position alone picks the
     * year.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Marks the holder as not reusable. bindDistribution hides views with GONE but never makes
        // them visible again, so a reused holder would keep slots hidden by an earlier, shorter
        // year.
        holder.setIsRecyclable(false);
        bindDistribution(holder, dataList, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes parent without attaching, so the row's root gets layout params from the
        // RecyclerView, and the RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_majordis_prg, parent, false);
        return new MajorViewHolder(view);
    }

    /**
     * Holds one row's views, looked up once when the row is created. The outer adapter reads these
     * fields directly when binding.
     */
    class MajorViewHolder extends RecyclerView.ViewHolder {
        private RundConorPB progressBar1;
        private RundConorPB progressBar2;
        private RundConorPB progressBar3;
        private RundConorPB progressBar4;
        private RundConorPB progressBar5;
        private final TextView nullAllText;
        private final RelativeLayout progressContainer;
        private TextView countText1;
        private TextView countText2;
        private TextView countText3;
        private TextView countText4;
        private TextView countText5;
        private final TextView yearText;
        private final TextView nullText;

        public MajorViewHolder(View itemView) {
            super(itemView);

            // Each cast assumes the view with that id in item_majordis_prg has that type;
            // otherwise a ClassCastException is thrown here. Ids progress1 to progress5 become
            // bars 1 to 5, in the slot order bindDistribution fills.
            progressBar1 = (RundConorPB) itemView.findViewById(R.id.progress1);
            progressBar2 = (RundConorPB) itemView.findViewById(R.id.progress2);
            progressBar3 = (RundConorPB) itemView.findViewById(R.id.progress3);
            progressBar4 = (RundConorPB) itemView.findViewById(R.id.progress4);
            progressBar5 = (RundConorPB) itemView.findViewById(R.id.progress5);
            nullAllText = (TextView) itemView.findViewById(R.id.tv_nullall);
            progressContainer = (RelativeLayout) itemView.findViewById(R.id.rl_progressbar);
            // Labels tv1 to tv5 pair with progress1 to progress5 in the same slot order, so label
            // n always shows the count drawn by bar n.
            countText1 = (TextView) itemView.findViewById(R.id.tv1);
            countText2 = (TextView) itemView.findViewById(R.id.tv2);
            countText3 = (TextView) itemView.findViewById(R.id.tv3);
            countText4 = (TextView) itemView.findViewById(R.id.tv4);
            countText5 = (TextView) itemView.findViewById(R.id.tv5);
            // Set on every bind from the year entry's getYear, even when its entry list is null.
            yearText = (TextView) itemView.findViewById(R.id.tv_year);
            // Only the empty-list case of bindDistribution makes this placeholder visible.
            nullText = (TextView) itemView.findViewById(R.id.tv_null);

        }
    }
}
