/*
 * Turns year entries of position-distribution data into rows from item_majordis_prg, each holding
 * up to five RundConorPB bars with count labels. The caller supplies the entries, a map from
 * template id to bar color, and a bar maximum used for every row. onCreateViewHolder inflates a
 * row and DistributionViewHolder caches its views. onBindViewHolder then picks a year entry in
 * reverse order, fills one bar and one label for each of that year's data entries, and hides the
 * unused slots. Counts arrive as strings and are parsed as floats, and template ids are parsed as
 * ints before the color lookup.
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
import com.lorvito.sqtwin.bean.MajorReportBean;
import com.lorvito.sqtwin.widget.RundConorPB;

import java.util.HashMap;
import java.util.List;

/**
 * Shows up to five year rows of position distribution. Each row has up to five bars measured
 * against one shared maximum, so bars from different years compare directly.
 */
public class MajorDisAdapter extends RecyclerView.Adapter {
    /**
     * Highest row index; getItemCount adds one to it to cap the list at five rows.
     */
    private final int lastIndex = 4;
    /**
     * Caches a row's views once at creation so binding does no lookups.
     */
    class DistributionViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout progressLayout;
        private final TextView nullAllText;
        /**
         * Bar slots 1 to 5 take entries 0 to 4 of a year's data list, in that order.
         */
        private RundConorPB progressBar1;
        private RundConorPB progressBar2;
        private RundConorPB progressBar3;
        private RundConorPB progressBar4;
        private RundConorPB progressBar5;
        /**
         * Label k shows the count of the entry drawn in bar k, truncated to a whole number and
         * followed by 个.
         */
        private TextView countText1;
        private TextView countText2;
        private TextView countText3;
        private TextView countText4;
        private TextView countText5;
        /**
         * Receives the year string of the entry bound to this row.
         */
        private final TextView yearText;
        /**
         * Made visible only when the year's data list is empty.
         */
        private final TextView nullText;
        public DistributionViewHolder(View itemView) {
            super(itemView);
            progressBar1 = itemView.findViewById(R.id.progress1);
            progressBar2 = itemView.findViewById(R.id.progress2);
            progressBar3 = itemView.findViewById(R.id.progress3);
            progressBar4 = itemView.findViewById(R.id.progress4);
            progressBar5 = itemView.findViewById(R.id.progress5);
            progressLayout = itemView.findViewById(R.id.rl_progressbar);
            nullAllText = itemView.findViewById(R.id.tv_nullall);
            countText1 = itemView.findViewById(R.id.tv1);
            countText2 = itemView.findViewById(R.id.tv2);
            countText3 = itemView.findViewById(R.id.tv3);
            countText4 = itemView.findViewById(R.id.tv4);
            countText5 = itemView.findViewById(R.id.tv5);
            yearText = itemView.findViewById(R.id.tv_year);
            nullText = itemView.findViewById(R.id.tv_null);
        }
    }

    /**
     * Rows read up to its last five entries. A shorter list gives one row per entry.
     */
    private final List<MajorReportBean.DataBeanXX.MajorPositionDistributionBean.DataBeanX> distributions;
    /**
     * Set as the max of every bar in every row, and also the base of the 1% minimum bar length
     * used while binding.
     */
    private final int maxValue;
    private Context context;
    /**
     * Looked up with each entry's tplId parsed as an int to give that bar its progress color.
     */
    private HashMap<Integer,Integer> colorMap;

    /**
     * The list and map references are stored as given, so binding reads whatever they hold at that
     * time.
     */
    public MajorDisAdapter(Context context,HashMap<Integer,Integer> colorMap,List<MajorReportBean.DataBeanXX.MajorPositionDistributionBean.DataBeanX> distributions,int maxValue) {
        this.context=context;
        this.colorMap=colorMap;
        this.distributions = distributions;
        this.maxValue=maxValue;
    }

    /**
     * Five rows, or one per entry if the distribution list is shorter.
     */
    @Override
    public int getItemCount() {
        // With seven entries this returns 5, so entries 0 to 4 are shown and entries 5 and 6 are
        // never bound; with two entries it returns 2.
        return Math.min(lastIndex + 1, distributions.size());
    }

    /**
     * Position 0 binds list entry 4 and position 4 binds entry 0, so the last entry appears at the
     * top. With fewer entries, position 0 binds the last one.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With the holder kept out of the recycle pool, visibility changes made for one year are
        // not carried into another year's row, which is why the branches below only hide slots and
        // never make them visible again.
        holder.setIsRecyclable(false);
        // smallest progress shown, 1% of the maximum
        float increment= (float) (maxValue*0.01);
        // rows are bound in reverse list order
        ((DistributionViewHolder) holder).yearText.setText(distributions.get(getItemCount() - 1 - position).getYear());
        // A null data list skips everything below, leaving the row with only its year set and its
        // bars as inflated.
        List<MajorReportBean.DataBeanXX.MajorPositionDistributionBean.DataBean> progress = distributions.get(getItemCount() - 1 - position).getData();
        // The shared maximum is set on all five bars before any progress, so every filled bar is
        // measured against the same scale.
        if(progress!=null) {
            ((DistributionViewHolder) holder).progressBar1.setMax(maxValue);
            ((DistributionViewHolder) holder).progressBar2.setMax(maxValue);
            ((DistributionViewHolder) holder).progressBar3.setMax(maxValue);
            ((DistributionViewHolder) holder).progressBar4.setMax(maxValue);
            ((DistributionViewHolder) holder).progressBar5.setMax(maxValue);
            // The branch is chosen by how many entries the year has; a size above five matches no
            // case, so such a row keeps its max values but no progress, labels or colors from this
            // method.
            switch (progress.size()) {
                // No entries: all five labels and bars are hidden and the empty-year text is shown
                // instead.
                case 0:
                    ((DistributionViewHolder) holder).countText1.setVisibility(View.GONE);
                    ((DistributionViewHolder) holder).countText2.setVisibility(View.GONE);
                    ((DistributionViewHolder) holder).countText3.setVisibility(View.GONE);
                    ((DistributionViewHolder) holder).countText4.setVisibility(View.GONE);
                    ((DistributionViewHolder) holder).countText5.setVisibility(View.GONE);

                    ((DistributionViewHolder) holder).progressBar1.setVisibility(View.GONE);
                    ((DistributionViewHolder) holder).progressBar2.setVisibility(View.GONE);
                    ((DistributionViewHolder) holder).progressBar3.setVisibility(View.GONE);
                    ((DistributionViewHolder) holder).progressBar4.setVisibility(View.GONE);
                    ((DistributionViewHolder) holder).progressBar5.setVisibility(View.GONE);
                    ((DistributionViewHolder) holder).nullText.setVisibility(View.VISIBLE);

                    break;
                // One entry: each count string is parsed as a float and truncated for the label,
                // so "12.7" shows as 12个, and a non-numeric count throws NumberFormatException.
                // The bar gets the untruncated value raised to the 1% floor: with maxValue 200 the
                // floor is 2.0, so a count of 0.5 draws as 2.0 and a count of 30 draws as 30.
                case 1:
                    ((DistributionViewHolder) holder).countText1.setText((int) Float.parseFloat(progress.get(0).getCount()) + "个");
                    ((DistributionViewHolder) holder).countText2.setVisibility(View.GONE);
                    ((DistributionViewHolder) holder).countText3.setVisibility(View.GONE);
                    ((DistributionViewHolder) holder).countText4.setVisibility(View.GONE);
                    ((DistributionViewHolder) holder).countText5.setVisibility(View.GONE);
                    ((DistributionViewHolder) holder).progressBar1.setProgress(Float.parseFloat(progress.get(0).getCount())>increment?Float.parseFloat(progress.get(0).getCount()):increment);
                    ((DistributionViewHolder) holder).progressBar2.setVisibility(View.GONE);
                    ((DistributionViewHolder) holder).progressBar3.setVisibility(View.GONE);
                    ((DistributionViewHolder) holder).progressBar4.setVisibility(View.GONE);
                    ((DistributionViewHolder) holder).progressBar5.setVisibility(View.GONE);

                    ((DistributionViewHolder) holder).progressBar1.setProgressColor(colorMap.get(Integer.parseInt(progress.get(0).getTplId())));
                    // The color is set after the progress and comes from colorMap keyed by
                    // Integer.parseInt of the tplId, so a tplId that is not an integer throws
                    // NumberFormatException.
                    break;
                // Two entries fill slots 1 and 2 in entry order and hide slots 3 to 5; the
                // following cases extend the same pattern one slot at a time.
                case 2:
                    ((DistributionViewHolder) holder).countText1.setText((int) Float.parseFloat(progress.get(0).getCount()) + "个");
                    ((DistributionViewHolder) holder).countText2.setText((int) Float.parseFloat(progress.get(1).getCount()) + "个");
                    ((DistributionViewHolder) holder).countText3.setVisibility(View.GONE);
                    ((DistributionViewHolder) holder).countText4.setVisibility(View.GONE);
                    ((DistributionViewHolder) holder).countText5.setVisibility(View.GONE);
                    ((DistributionViewHolder) holder).progressBar1.setProgress(Float.parseFloat(progress.get(0).getCount())>increment?Float.parseFloat(progress.get(0).getCount()):increment);
                    ((DistributionViewHolder) holder).progressBar2.setProgress(Float.parseFloat(progress.get(1).getCount())>increment?Float.parseFloat(progress.get(1).getCount()):increment);
                    ((DistributionViewHolder) holder).progressBar3.setVisibility(View.GONE);
                    ((DistributionViewHolder) holder).progressBar4.setVisibility(View.GONE);
                    ((DistributionViewHolder) holder).progressBar5.setVisibility(View.GONE);

                    ((DistributionViewHolder) holder).progressBar1.setProgressColor(colorMap.get(Integer.parseInt(progress.get(0).getTplId())));
                    ((DistributionViewHolder) holder).progressBar2.setProgressColor(colorMap.get(Integer.parseInt(progress.get(1).getTplId())));
                    break;
                // Three entries: slots 1 to 3 get label, progress and color, and slots 4 and 5 are
                // hidden.
                case 3:
                    ((DistributionViewHolder) holder).countText1.setText((int) Float.parseFloat(progress.get(0).getCount()) + "个");
                    ((DistributionViewHolder) holder).countText2.setText((int) Float.parseFloat(progress.get(1).getCount()) + "个");
                    ((DistributionViewHolder) holder).countText3.setText((int) Float.parseFloat(progress.get(2).getCount()) + "个");
                    ((DistributionViewHolder) holder).countText4.setVisibility(View.GONE);
                    ((DistributionViewHolder) holder).countText5.setVisibility(View.GONE);
                    ((DistributionViewHolder) holder).progressBar1.setProgress(Float.parseFloat(progress.get(0).getCount())>increment?Float.parseFloat(progress.get(0).getCount()):increment);
                    ((DistributionViewHolder) holder).progressBar2.setProgress(Float.parseFloat(progress.get(1).getCount())>increment?Float.parseFloat(progress.get(1).getCount()):increment);
                    ((DistributionViewHolder) holder).progressBar3.setProgress(Float.parseFloat(progress.get(2).getCount())>increment?Float.parseFloat(progress.get(2).getCount()):increment);
                    ((DistributionViewHolder) holder).progressBar4.setVisibility(View.GONE);
                    ((DistributionViewHolder) holder).progressBar5.setVisibility(View.GONE);

                    ((DistributionViewHolder) holder).progressBar1.setProgressColor(colorMap.get(Integer.parseInt(progress.get(0).getTplId())));
                    ((DistributionViewHolder) holder).progressBar2.setProgressColor(colorMap.get(Integer.parseInt(progress.get(1).getTplId())));
                    ((DistributionViewHolder) holder).progressBar3.setProgressColor(colorMap.get(Integer.parseInt(progress.get(2).getTplId())));
                    break;
                // Four entries: only slot 5's label and bar are hidden.
                case 4:
                    ((DistributionViewHolder) holder).countText1.setText((int) Float.parseFloat(progress.get(0).getCount()) + "个");
                    ((DistributionViewHolder) holder).countText2.setText((int) Float.parseFloat(progress.get(1).getCount()) + "个");
                    ((DistributionViewHolder) holder).countText3.setText((int) Float.parseFloat(progress.get(2).getCount()) + "个");
                    ((DistributionViewHolder) holder).countText4.setText((int) Float.parseFloat(progress.get(3).getCount()) + "个");
                    ((DistributionViewHolder) holder).countText5.setVisibility(View.GONE);
                    ((DistributionViewHolder) holder).progressBar1.setProgress(Float.parseFloat(progress.get(0).getCount())>increment?Float.parseFloat(progress.get(0).getCount()):increment);
                    ((DistributionViewHolder) holder).progressBar2.setProgress(Float.parseFloat(progress.get(1).getCount())>increment?Float.parseFloat(progress.get(1).getCount()):increment);
                    ((DistributionViewHolder) holder).progressBar3.setProgress(Float.parseFloat(progress.get(2).getCount())>increment?Float.parseFloat(progress.get(2).getCount()):increment);
                    ((DistributionViewHolder) holder).progressBar4.setProgress(Float.parseFloat(progress.get(3).getCount())>increment?Float.parseFloat(progress.get(3).getCount()):increment);
                    ((DistributionViewHolder) holder).progressBar5.setVisibility(View.GONE);

                    ((DistributionViewHolder) holder).progressBar1.setProgressColor(colorMap.get(Integer.parseInt(progress.get(0).getTplId())));
                    ((DistributionViewHolder) holder).progressBar2.setProgressColor(colorMap.get(Integer.parseInt(progress.get(1).getTplId())));
                    ((DistributionViewHolder) holder).progressBar3.setProgressColor(colorMap.get(Integer.parseInt(progress.get(2).getTplId())));
                    ((DistributionViewHolder) holder).progressBar4.setProgressColor(colorMap.get(Integer.parseInt(progress.get(3).getTplId())));
                    break;
                // Five entries fill every slot and nothing is hidden; this is the only case that
                // sets label 5 and bar 5.
                case 5:
                    ((DistributionViewHolder) holder).countText1.setText((int) Float.parseFloat(progress.get(0).getCount()) + "个");
                    ((DistributionViewHolder) holder).countText2.setText((int) Float.parseFloat(progress.get(1).getCount()) + "个");
                    ((DistributionViewHolder) holder).countText3.setText((int) Float.parseFloat(progress.get(2).getCount()) + "个");
                    ((DistributionViewHolder) holder).countText4.setText((int) Float.parseFloat(progress.get(3).getCount()) + "个");
                    ((DistributionViewHolder) holder).countText5.setText((int) Float.parseFloat(progress.get(4).getCount()) + "个");
                    ((DistributionViewHolder) holder).progressBar1.setProgress(Float.parseFloat(progress.get(0).getCount())>increment?Float.parseFloat(progress.get(0).getCount()):increment);
                    ((DistributionViewHolder) holder).progressBar2.setProgress(Float.parseFloat(progress.get(1).getCount())>increment?Float.parseFloat(progress.get(1).getCount()):increment);
                    ((DistributionViewHolder) holder).progressBar3.setProgress(Float.parseFloat(progress.get(2).getCount())>increment?Float.parseFloat(progress.get(2).getCount()):increment);
                    ((DistributionViewHolder) holder).progressBar4.setProgress(Float.parseFloat(progress.get(3).getCount())>increment?Float.parseFloat(progress.get(3).getCount()):increment);
                    ((DistributionViewHolder) holder).progressBar5.setProgress(Float.parseFloat(progress.get(4).getCount())>increment?Float.parseFloat(progress.get(4).getCount()):increment);

                    ((DistributionViewHolder) holder).progressBar1.setProgressColor(colorMap.get(Integer.parseInt(progress.get(0).getTplId())));
                    ((DistributionViewHolder) holder).progressBar2.setProgressColor(colorMap.get(Integer.parseInt(progress.get(1).getTplId())));
                    ((DistributionViewHolder) holder).progressBar3.setProgressColor(colorMap.get(Integer.parseInt(progress.get(2).getTplId())));
                    ((DistributionViewHolder) holder).progressBar4.setProgressColor(colorMap.get(Integer.parseInt(progress.get(3).getTplId())));
                    ((DistributionViewHolder) holder).progressBar5.setProgressColor(colorMap.get(Integer.parseInt(progress.get(4).getTplId())));
                    break;
            }
        }
    }

    /**
     * Every row has the same layout, so viewType is not used.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout parameters with attachToRoot false, because RecyclerView
        // adds the row view to itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_majordis_prg, parent,false);
        return new DistributionViewHolder(view);
    }

}
