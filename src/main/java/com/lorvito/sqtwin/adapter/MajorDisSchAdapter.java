/*
 * Binds each RecyclerView row to one year's entry: the year label, then up to five bar-and-count
 * slots filled in list order from that year's data. getItemCount caps the row count, and
 * onBindViewHolder reads it back to reverse the row order, so both depend on yearOffset. All bars
 * use maxValue as their ceiling and one percent of it as their floor. Each bar's colour comes from
 * colorById, keyed by the entry's tplId parsed as an int. Slots past the entry count are hidden,
 * and a year with an empty list hides every slot and shows nullText.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.MajorReportSchBean;
import com.lorvito.sqtwin.widget.RundConorPB;

import java.util.HashMap;
import java.util.List;

/**
 * Shows up to five year rows, each with up to five bars and count labels for that year's entries.
 * Every bar is scaled against the shared maxValue and coloured by looking up the entry's tplId in
 * colorById.
 */
public class MajorDisSchAdapter extends RecyclerView.Adapter {

    /**
     * Used only to get a LayoutInflater in onCreateViewHolder.
     */
    private Context context;
    /**
     * Keyed by each entry's tplId string after Integer.parseInt; the value found is what
     * setProgressColor receives, and an id that is not a number throws NumberFormatException
     * during binding.
     */
    private HashMap<Integer, Integer> colorById;
    /**
     * Only indices 0 to yearOffset ever get a row, so with seven entries, indices 5 and 6 are
     * never shown.
     */
    private List<MajorReportSchBean.DataBeanX.MajorPositionDistributionBean.DataBeanXX> yearDataList;
    /**
     * One ceiling for every bar in every row, so bar lengths compare across years; it also sets
     * the one-percent floor in onBindViewHolder.
     */
    private int maxValue;
    /**
     * Rows run in reverse list order: row p shows yearDataList entry 4 - p. With five entries, row
     * 0 shows index 4 and row 4 shows index 0. With fewer entries, row 0 shows the last entry.
     */
    private int yearOffset = 4;

    /**
     * Keeps the caller's list and map objects themselves rather than copies, so later changes the
     * caller makes to them are seen at the next bind.
     */
    public MajorDisSchAdapter(Context context, HashMap<Integer, Integer> colorById, List<MajorReportSchBean.DataBeanX.MajorPositionDistributionBean.DataBeanXX> yearDataList, int maxValue) {
        this.context = context;
        this.colorById = colorById;
        this.yearDataList = yearDataList;
        this.maxValue = maxValue;
    }

    /**
     * onBindViewHolder calls this too, to pick each row's entry, so changing the cap here also
     * changes which entry each row reads.
     */
    @Override
    public int getItemCount() {
        // The row count is yearOffset + 1, or the list size if that is smaller.
        return Math.min(yearOffset + 1, yearDataList.size());
    }

    /**
     * Picks the year entry, sets the year text, and for a non-null data list sets every bar's max,
     * then branches on the entry count to fill slots 1 to n and hide slots n+1 to 5.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Keeps this holder out of the recycle pool: the branches below only set views to GONE and
        // never back to VISIBLE, so a reused holder would keep slots hidden by an earlier year
        // that had fewer entries.
        holder.setIsRecyclable(false);
        // Counts at or below one percent of maxValue are drawn at this value instead. With
        // maxValue 250 the floor is 2.5, so a count of "0" or "2" sets progress 2.5, while "40"
        // stays 40.
        float minProgress = (float) (0.01 * maxValue);
        ((ProgressViewHolder) holder).yearText.setText(yearDataList.get(getItemCount() - 1 - position).getYear());
        // Same index as the year text above, so the label and the bars always come from one entry.
        List<MajorReportSchBean.DataBeanX.MajorPositionDistributionBean.DataBean> data = yearDataList.get(getItemCount() - 1 - position).getData();
        // With a null list only the year is set; the bars and count labels are left as the layout
        // inflated them.
        if (data != null) {
            ((ProgressViewHolder) holder).progressBar1.setMax(maxValue);
            ((ProgressViewHolder) holder).progressBar2.setMax(maxValue);
            ((ProgressViewHolder) holder).progressBar3.setMax(maxValue);
            ((ProgressViewHolder) holder).progressBar4.setMax(maxValue);
            ((ProgressViewHolder) holder).progressBar5.setMax(maxValue);
            // Slot k (1 to 5) shows data.get(k - 1); the case number is how many slots get filled,
            // and the remaining slots are hidden.
            switch (data.size()) {
                // More than five entries matches no case, so that row gets only the max values set
                // above and no counts, colours or hiding.
                default:
                    break;
                // Empty year: every bar and count label is hidden, and nullText is made visible
                // beside the year.
                case 0:
                    //都无
                    ((ProgressViewHolder) holder).countText1.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).countText2.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).countText3.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).countText4.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).countText5.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).progressBar1.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).progressBar2.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).progressBar3.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).progressBar4.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).progressBar5.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).nullText.setVisibility(View.VISIBLE);
                    break;
                // Counts arrive as strings and are parsed as floats; the label casts toward zero,
                // so "12.7" shows "12个", while the bar gets 12.7 subject to the floor. A null or
                // non-numeric count throws from Float.parseFloat.
                case 1:
                    ((ProgressViewHolder) holder).countText1.setText((int) Float.parseFloat(data.get(0).getCount()) + "个");
                    ((ProgressViewHolder) holder).countText2.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).countText3.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).countText4.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).countText5.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).progressBar1.setProgress(Float.parseFloat(data.get(0).getCount()) > minProgress ? Float.parseFloat(data.get(0).getCount()) : minProgress);
                    ((ProgressViewHolder) holder).progressBar1.setProgressColor(colorById.get(Integer.parseInt(data.get(0).getTplId())));
                    ((ProgressViewHolder) holder).progressBar2.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).progressBar3.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).progressBar4.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).progressBar5.setVisibility(View.GONE);
                    break;
                case 2:
                    ((ProgressViewHolder) holder).countText1.setText((int) Float.parseFloat(data.get(0).getCount()) + "个");
                    ((ProgressViewHolder) holder).countText2.setText((int) Float.parseFloat(data.get(1).getCount()) + "个");
                    ((ProgressViewHolder) holder).countText3.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).countText4.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).countText5.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).progressBar1.setProgress(Float.parseFloat(data.get(0).getCount()) > minProgress ? Float.parseFloat(data.get(0).getCount()) : minProgress);
                    ((ProgressViewHolder) holder).progressBar2.setProgress(Float.parseFloat(data.get(1).getCount()) > minProgress ? Float.parseFloat(data.get(1).getCount()) : minProgress);
                    ((ProgressViewHolder) holder).progressBar1.setProgressColor(colorById.get(Integer.parseInt(data.get(0).getTplId())));
                    ((ProgressViewHolder) holder).progressBar2.setProgressColor(colorById.get(Integer.parseInt(data.get(1).getTplId())));
                    ((ProgressViewHolder) holder).progressBar3.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).progressBar4.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).progressBar5.setVisibility(View.GONE);
                    break;
                case 3:
                    ((ProgressViewHolder) holder).countText1.setText((int) Float.parseFloat(data.get(0).getCount()) + "个");
                    ((ProgressViewHolder) holder).countText2.setText((int) Float.parseFloat(data.get(1).getCount()) + "个");
                    ((ProgressViewHolder) holder).countText3.setText((int) Float.parseFloat(data.get(2).getCount()) + "个");
                    ((ProgressViewHolder) holder).countText4.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).countText5.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).progressBar1.setProgress(Float.parseFloat(data.get(0).getCount()) > minProgress ? Float.parseFloat(data.get(0).getCount()) : minProgress);
                    ((ProgressViewHolder) holder).progressBar2.setProgress(Float.parseFloat(data.get(1).getCount()) > minProgress ? Float.parseFloat(data.get(1).getCount()) : minProgress);
                    ((ProgressViewHolder) holder).progressBar3.setProgress(Float.parseFloat(data.get(2).getCount()) > minProgress ? Float.parseFloat(data.get(2).getCount()) : minProgress);
                    ((ProgressViewHolder) holder).progressBar4.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).progressBar5.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).progressBar1.setProgressColor(colorById.get(Integer.parseInt(data.get(0).getTplId())));
                    ((ProgressViewHolder) holder).progressBar2.setProgressColor(colorById.get(Integer.parseInt(data.get(1).getTplId())));
                    ((ProgressViewHolder) holder).progressBar3.setProgressColor(colorById.get(Integer.parseInt(data.get(2).getTplId())));
                    break;
                case 4:
                    ((ProgressViewHolder) holder).countText1.setText((int) Float.parseFloat(data.get(0).getCount()) + "个");
                    ((ProgressViewHolder) holder).countText2.setText((int) Float.parseFloat(data.get(1).getCount()) + "个");
                    ((ProgressViewHolder) holder).countText3.setText((int) Float.parseFloat(data.get(2).getCount()) + "个");
                    ((ProgressViewHolder) holder).countText4.setText((int) Float.parseFloat(data.get(3).getCount()) + "个");
                    ((ProgressViewHolder) holder).countText5.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).progressBar1.setProgress(Float.parseFloat(data.get(0).getCount()) > minProgress ? Float.parseFloat(data.get(0).getCount()) : minProgress);
                    ((ProgressViewHolder) holder).progressBar2.setProgress(Float.parseFloat(data.get(1).getCount()) > minProgress ? Float.parseFloat(data.get(1).getCount()) : minProgress);
                    ((ProgressViewHolder) holder).progressBar3.setProgress(Float.parseFloat(data.get(2).getCount()) > minProgress ? Float.parseFloat(data.get(2).getCount()) : minProgress);
                    ((ProgressViewHolder) holder).progressBar4.setProgress(Float.parseFloat(data.get(3).getCount()) > minProgress ? Float.parseFloat(data.get(3).getCount()) : minProgress);
                    ((ProgressViewHolder) holder).progressBar5.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).progressBar1.setProgressColor(colorById.get(Integer.parseInt(data.get(0).getTplId())));
                    ((ProgressViewHolder) holder).progressBar2.setProgressColor(colorById.get(Integer.parseInt(data.get(1).getTplId())));
                    ((ProgressViewHolder) holder).progressBar3.setProgressColor(colorById.get(Integer.parseInt(data.get(2).getTplId())));
                    ((ProgressViewHolder) holder).progressBar4.setProgressColor(colorById.get(Integer.parseInt(data.get(3).getTplId())));
                    break;
                // All five slots are filled, so this is the only non-empty case that changes no
                // visibility.
                case 5:
                    ((ProgressViewHolder) holder).countText1.setText((int) Float.parseFloat(data.get(0).getCount()) + "个");
                    ((ProgressViewHolder) holder).countText2.setText((int) Float.parseFloat(data.get(1).getCount()) + "个");
                    ((ProgressViewHolder) holder).countText3.setText((int) Float.parseFloat(data.get(2).getCount()) + "个");
                    ((ProgressViewHolder) holder).countText4.setText((int) Float.parseFloat(data.get(3).getCount()) + "个");
                    ((ProgressViewHolder) holder).countText5.setText((int) Float.parseFloat(data.get(4).getCount()) + "个");
                    ((ProgressViewHolder) holder).progressBar1.setProgress(Float.parseFloat(data.get(0).getCount()) > minProgress ? Float.parseFloat(data.get(0).getCount()) : minProgress);
                    ((ProgressViewHolder) holder).progressBar2.setProgress(Float.parseFloat(data.get(1).getCount()) > minProgress ? Float.parseFloat(data.get(1).getCount()) : minProgress);
                    ((ProgressViewHolder) holder).progressBar3.setProgress(Float.parseFloat(data.get(2).getCount()) > minProgress ? Float.parseFloat(data.get(2).getCount()) : minProgress);
                    ((ProgressViewHolder) holder).progressBar4.setProgress(Float.parseFloat(data.get(3).getCount()) > minProgress ? Float.parseFloat(data.get(3).getCount()) : minProgress);
                    ((ProgressViewHolder) holder).progressBar5.setProgress(Float.parseFloat(data.get(4).getCount()) > minProgress ? Float.parseFloat(data.get(4).getCount()) : minProgress);
                    ((ProgressViewHolder) holder).progressBar1.setProgressColor(colorById.get(Integer.parseInt(data.get(0).getTplId())));
                    ((ProgressViewHolder) holder).progressBar2.setProgressColor(colorById.get(Integer.parseInt(data.get(1).getTplId())));
                    ((ProgressViewHolder) holder).progressBar3.setProgressColor(colorById.get(Integer.parseInt(data.get(2).getTplId())));
                    ((ProgressViewHolder) holder).progressBar4.setProgressColor(colorById.get(Integer.parseInt(data.get(3).getTplId())));
                    ((ProgressViewHolder) holder).progressBar5.setProgressColor(colorById.get(Integer.parseInt(data.get(4).getTplId())));
                    break;
            }
        }
    }

    /**
     * Every row uses the same layout; inflating with attachToRoot false lets RecyclerView attach
     * the view itself while still applying the parent's layout params.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_majordis_prg, parent, false);
        ProgressViewHolder progressViewHolder = new ProgressViewHolder(view);
        return progressViewHolder;
    }

    /**
     * Holds the five bar and count-label pairs plus the year and empty labels, found by id in
     * item_majordis_prg; ids progress1 to progress5 and tv1 to tv5 are the slot numbers used in
     * onBindViewHolder.
     */
    class ProgressViewHolder extends RecyclerView.ViewHolder {

        private RundConorPB progressBar1;
        private TextView countText1;
        private RundConorPB progressBar2;
        private TextView countText2;
        private RundConorPB progressBar3;
        private TextView countText3;
        private RundConorPB progressBar4;
        private TextView countText4;
        private RundConorPB progressBar5;
        private TextView countText5;
        private final TextView yearText;
        private final TextView nullText;

        public ProgressViewHolder(View view) {
            super(view);
            progressBar1 = (RundConorPB) view.findViewById(R.id.progress1);
            progressBar2 = (RundConorPB) view.findViewById(R.id.progress2);
            progressBar3 = (RundConorPB) view.findViewById(R.id.progress3);
            progressBar4 = (RundConorPB) view.findViewById(R.id.progress4);
            progressBar5 = (RundConorPB) view.findViewById(R.id.progress5);

            countText1 = (TextView) view.findViewById(R.id.tv1);
            countText2 = (TextView) view.findViewById(R.id.tv2);
            countText3 = (TextView) view.findViewById(R.id.tv3);
            countText4 = (TextView) view.findViewById(R.id.tv4);
            countText5 = (TextView) view.findViewById(R.id.tv5);
            yearText = view.findViewById(R.id.tv_year);
            nullText = view.findViewById(R.id.tv_null);
        }
    }
}
