/*
 * Draws a fixed five-row chart in a RecyclerView. Each row shows one year's label and up to five
 * horizontal bars, one per entry in that year's data list, each with a count caption. The
 * constructor takes the year list, a shared maximum and a map from integer template ids to colors.
 * onCreateViewHolder inflates a row and ProgressViewHolder caches its widgets. onBindViewHolder
 * then picks the year for the position, scales each bar against the same maximum, colors it from
 * the map and hides the slots the year has no entry for.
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
import com.lorvito.sqtwin.bean.MajorReportBean1;
import com.lorvito.sqtwin.widget.RundConorPB;

import java.util.HashMap;
import java.util.List;

/**
 * The row count does not depend on the list length, so the year list must hold at least five
 * entries, because binding reads indexes 0 through 4.
 */
public class MajorDisAdapter1 extends RecyclerView.Adapter {
    private Context context;
    /**
     * Keyed by the integer parsed from each entry's tplId; the value found becomes that bar's
     * progress color, so two entries with the same tplId get the same color.
     */
    private HashMap<Integer, Integer> colorMap;
    private List<MajorReportBean1.DataBeanXXX.MajorPositionDistributionBean.DataBeanXX> yearDataList;
    /**
     * Upper bound given to every bar in every row, so bar lengths compare directly across years;
     * it is also the base for the 1% floor computed during binding.
     */
    private int maxValue;
    private final int rowCount = 4;
    /**
     * Only stores the references; the lists and the map are read again on every bind, not copied
     * here.
     */
    public MajorDisAdapter1(Context context, HashMap<Integer, Integer> colorMap, List<MajorReportBean1.DataBeanXXX.MajorPositionDistributionBean.DataBeanXX> yearDataList, int maxValue){
        this.context = context;
        this.colorMap = colorMap;
        this.yearDataList = yearDataList;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemCount() {
        // Fixed at five to match the 4-position lookup in onBindViewHolder: position 0 reads
        // yearDataList.get(4) and position 4 reads yearDataList.get(0).
        return 5;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding only ever hides slots and never makes a bar or caption visible again, and only
        // the empty case shows the placeholder. A recycled holder could therefore carry hidden
        // slots or a visible placeholder into another row; keeping every holder out of the pool
        // avoids that.
        holder.setIsRecyclable(false);
        // Bars never drop below 1% of the maximum so small counts stay visible
        float minProgress=(float)(maxValue*0.01);
        // Years are listed in reverse order of the data list
        ((ProgressViewHolder) holder).yearText.setText(yearDataList.get(4-position).getYear());
        // When this is null, only the year label is set and the bars and captions keep whatever
        // state the inflated layout gives them.
        List<MajorReportBean1.DataBeanXXX.MajorPositionDistributionBean.DataBeanXX.DataBeanX> data = yearDataList.get(4-position).getData();
        if(data!=null){
            ((ProgressViewHolder) holder).progressBar1.setMax(maxValue);
            ((ProgressViewHolder) holder).progressBar2.setMax(maxValue);
            ((ProgressViewHolder) holder).progressBar3.setMax(maxValue);
            ((ProgressViewHolder) holder).progressBar4.setMax(maxValue);
            ((ProgressViewHolder) holder).progressBar5.setMax(maxValue);
            // The size picks how many of the five slots are filled: entries 0 to n-1 go to slots 1
            // to n in list order, and slots n+1 to 5 are set GONE. A list with more than five
            // entries matches no case, so none of its counts are drawn, though the bar maximums
            // were already set above.
            switch (data.size()){
                // An empty year hides every caption and every bar and shows the placeholder text
                // in their place.
                case 0:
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
                // Each filled slot parses the count string twice. It is truncated to an int for
                // the caption with the 个 suffix, so "12.7" shows "12个". As a float it sets the bar
                // and is raised to minProgress: with maxValue 200 the floor is 2.0, so a count of
                // "0.5" draws 2.0 while its caption reads "0个". A count or tplId that is not
                // numeric throws NumberFormatException here.
                case 1:
                    ((ProgressViewHolder) holder).countText1.setText((int)Float.parseFloat(data.get(0).getCount()) +"个");
                    ((ProgressViewHolder) holder).countText2.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).countText3.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).countText4.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).countText5.setVisibility(View.GONE);

                    ((ProgressViewHolder) holder).progressBar1.setProgress(Float.parseFloat(data.get(0).getCount())>minProgress?Float.parseFloat(data.get(0).getCount()):minProgress);
                    ((ProgressViewHolder) holder).progressBar2.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).progressBar3.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).progressBar4.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).progressBar5.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).progressBar1.setProgressColor(colorMap.get(Integer.parseInt(data.get(0).getTplId())));
                    break;
                // Same steps as the one-entry case, applied to slots 1 and 2, with slots 3 to 5
                // hidden.
                case 2:
                    ((ProgressViewHolder) holder).countText1.setText((int)Float.parseFloat(data.get(0).getCount()) +"个");
                    ((ProgressViewHolder) holder).countText2.setText((int)Float.parseFloat(data.get(1).getCount()) +"个");
                    ((ProgressViewHolder) holder).countText3.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).countText4.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).countText5.setVisibility(View.GONE);

                    ((ProgressViewHolder) holder).progressBar1.setProgress(Float.parseFloat(data.get(0).getCount())>minProgress?Float.parseFloat(data.get(0).getCount()):minProgress);
                    ((ProgressViewHolder) holder).progressBar2.setProgress(Float.parseFloat(data.get(1).getCount())>minProgress?Float.parseFloat(data.get(1).getCount()):minProgress);
                    ((ProgressViewHolder) holder).progressBar3.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).progressBar4.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).progressBar5.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).progressBar1.setProgressColor(colorMap.get(Integer.parseInt(data.get(0).getTplId())));
                    ((ProgressViewHolder) holder).progressBar2.setProgressColor(colorMap.get(Integer.parseInt(data.get(1).getTplId())));
                    break;
                // Same steps for slots 1 to 3; slots 4 and 5 are hidden.
                case 3:
                    ((ProgressViewHolder) holder).countText1.setText((int)Float.parseFloat(data.get(0).getCount()) +"个");
                    ((ProgressViewHolder) holder).countText2.setText((int)Float.parseFloat(data.get(1).getCount()) +"个");
                    ((ProgressViewHolder) holder).countText3.setText((int)Float.parseFloat(data.get(2).getCount()) +"个");
                    ((ProgressViewHolder) holder).countText4.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).countText5.setVisibility(View.GONE);

                    ((ProgressViewHolder) holder).progressBar1.setProgress(Float.parseFloat(data.get(0).getCount())>minProgress?Float.parseFloat(data.get(0).getCount()):minProgress);
                    ((ProgressViewHolder) holder).progressBar2.setProgress(Float.parseFloat(data.get(1).getCount())>minProgress?Float.parseFloat(data.get(1).getCount()):minProgress);
                    ((ProgressViewHolder) holder).progressBar3.setProgress(Float.parseFloat(data.get(2).getCount())>minProgress?Float.parseFloat(data.get(2).getCount()):minProgress);
                    ((ProgressViewHolder) holder).progressBar4.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).progressBar5.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).progressBar1.setProgressColor(colorMap.get(Integer.parseInt(data.get(0).getTplId())));
                    ((ProgressViewHolder) holder).progressBar2.setProgressColor(colorMap.get(Integer.parseInt(data.get(1).getTplId())));
                    ((ProgressViewHolder) holder).progressBar3.setProgressColor(colorMap.get(Integer.parseInt(data.get(2).getTplId())));
                    break;
                // Same steps for slots 1 to 4; only slot 5 is hidden.
                case 4:
                    ((ProgressViewHolder) holder).countText1.setText((int)Float.parseFloat(data.get(0).getCount()) +"个");
                    ((ProgressViewHolder) holder).countText2.setText((int)Float.parseFloat(data.get(1).getCount()) +"个");
                    ((ProgressViewHolder) holder).countText3.setText((int)Float.parseFloat(data.get(2).getCount()) +"个");
                    ((ProgressViewHolder) holder).countText4.setText((int)Float.parseFloat(data.get(3).getCount()) +"个");
                    ((ProgressViewHolder) holder).countText5.setVisibility(View.GONE);

                    ((ProgressViewHolder) holder).progressBar1.setProgress(Float.parseFloat(data.get(0).getCount())>minProgress?Float.parseFloat(data.get(0).getCount()):minProgress);
                    ((ProgressViewHolder) holder).progressBar2.setProgress(Float.parseFloat(data.get(1).getCount())>minProgress?Float.parseFloat(data.get(1).getCount()):minProgress);
                    ((ProgressViewHolder) holder).progressBar3.setProgress(Float.parseFloat(data.get(2).getCount())>minProgress?Float.parseFloat(data.get(2).getCount()):minProgress);
                    ((ProgressViewHolder) holder).progressBar4.setProgress(Float.parseFloat(data.get(3).getCount())>minProgress?Float.parseFloat(data.get(3).getCount()):minProgress);
                    ((ProgressViewHolder) holder).progressBar5.setVisibility(View.GONE);
                    ((ProgressViewHolder) holder).progressBar1.setProgressColor(colorMap.get(Integer.parseInt(data.get(0).getTplId())));
                    ((ProgressViewHolder) holder).progressBar2.setProgressColor(colorMap.get(Integer.parseInt(data.get(1).getTplId())));
                    ((ProgressViewHolder) holder).progressBar3.setProgressColor(colorMap.get(Integer.parseInt(data.get(2).getTplId())));
                    ((ProgressViewHolder) holder).progressBar4.setProgressColor(colorMap.get(Integer.parseInt(data.get(3).getTplId())));
                    break;
                // All five slots are filled, so nothing is hidden and the placeholder keeps its
                // layout state.
                case 5:
                    ((ProgressViewHolder) holder).countText1.setText((int)Float.parseFloat(data.get(0).getCount()) +"个");
                    ((ProgressViewHolder) holder).countText2.setText((int)Float.parseFloat(data.get(1).getCount()) +"个");
                    ((ProgressViewHolder) holder).countText3.setText((int)Float.parseFloat(data.get(2).getCount()) +"个");
                    ((ProgressViewHolder) holder).countText4.setText((int)Float.parseFloat(data.get(3).getCount()) +"个");
                    ((ProgressViewHolder) holder).countText5.setText((int)Float.parseFloat(data.get(4).getCount()) +"个");
                    ((ProgressViewHolder) holder).progressBar1.setProgress(Float.parseFloat(data.get(0).getCount())>minProgress?Float.parseFloat(data.get(0).getCount()):minProgress);
                    ((ProgressViewHolder) holder).progressBar2.setProgress(Float.parseFloat(data.get(1).getCount())>minProgress?Float.parseFloat(data.get(1).getCount()):minProgress);
                    ((ProgressViewHolder) holder).progressBar3.setProgress(Float.parseFloat(data.get(2).getCount())>minProgress?Float.parseFloat(data.get(2).getCount()):minProgress);
                    ((ProgressViewHolder) holder).progressBar4.setProgress(Float.parseFloat(data.get(3).getCount())>minProgress?Float.parseFloat(data.get(3).getCount()):minProgress);
                    ((ProgressViewHolder) holder).progressBar5.setProgress(Float.parseFloat(data.get(4).getCount())>minProgress?Float.parseFloat(data.get(4).getCount()):minProgress);

                    ((ProgressViewHolder) holder).progressBar1.setProgressColor(colorMap.get(Integer.parseInt(data.get(0).getTplId())));
                    ((ProgressViewHolder) holder).progressBar2.setProgressColor(colorMap.get(Integer.parseInt(data.get(1).getTplId())));
                    ((ProgressViewHolder) holder).progressBar3.setProgressColor(colorMap.get(Integer.parseInt(data.get(2).getTplId())));
                    ((ProgressViewHolder) holder).progressBar4.setProgressColor(colorMap.get(Integer.parseInt(data.get(3).getTplId())));
                    ((ProgressViewHolder) holder).progressBar5.setProgressColor(colorMap.get(Integer.parseInt(data.get(4).getTplId())));

                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent lets the row take its layout parameters from the RecyclerView, while
        // false leaves attaching it to the RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_majordis_prg, parent, false);
        return new ProgressViewHolder(view);
    }

    /**
     * Looks each widget up once when the row is created, so binding does not repeat findViewById
     * calls. Every cast assumes the row layout declares these ids with these widget types; a
     * mismatch fails with ClassCastException when the holder is built.
     */
    class ProgressViewHolder extends RecyclerView.ViewHolder {
       private RundConorPB progressBar1;
        private RundConorPB progressBar2;
        private RundConorPB progressBar3;
        private RundConorPB progressBar4;
        private RundConorPB progressBar5;
        private final RelativeLayout progressLayout;
        private final TextView nullAllText;
        private TextView countText1;
        private TextView countText2;
        private TextView countText3;
        private TextView countText4;
        private TextView countText5;
        private final TextView yearText;
        private final TextView nullText;

        public ProgressViewHolder(View view) {
            super(view);
            // The five bars are matched to the five count captions below by their digit, progress1
            // with tv1 and so on, and onBindViewHolder fills each pair from the same data entry.
            progressBar1 = (RundConorPB) view.findViewById(R.id.progress1);
            progressBar2 = (RundConorPB) view.findViewById(R.id.progress2);
            progressBar3 = (RundConorPB) view.findViewById(R.id.progress3);
            progressBar4 = (RundConorPB) view.findViewById(R.id.progress4);
            progressBar5 = (RundConorPB) view.findViewById(R.id.progress5);
            progressLayout = (RelativeLayout) view.findViewById(R.id.rl_progressbar);
            nullAllText = (TextView) view.findViewById(R.id.tv_nullall);
            countText1 =(TextView) view.findViewById(R.id.tv1);
            countText2 =(TextView) view.findViewById(R.id.tv2);
            countText3 =(TextView) view.findViewById(R.id.tv3);
            countText4 =(TextView) view.findViewById(R.id.tv4);
            countText5 =(TextView) view.findViewById(R.id.tv5);
            yearText = (TextView) view.findViewById(R.id.tv_year);
            nullText = (TextView) view.findViewById(R.id.tv_null);
        }
    }
}
