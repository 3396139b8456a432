/*
 * Shows each report percentage entry as a rounded progress bar out of 100, colored by its row
 * position from the LocationColorArray resource and labeled "name  value%".
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.MajorReportBean1;
import com.lorvito.sqtwin.widget.RundConorPB;

import java.util.List;

public class LocationDisAdapter1 extends CommonRecycleViewAdapter<MajorReportBean1.DataBeanXXX.ReportPercentBean>{

    /**
     * Fixed at 100 for every bar; the constructor argument of the same name is never stored here.
     */
    private float maxValue = 100f; //最大值100

    private final int[] colorArray;

    public LocationDisAdapter1(Context context,List<MajorReportBean1.DataBeanXXX.ReportPercentBean> mDatas ,float maxValue) {
        super(context, R.layout.item_location_dis_recy, mDatas);
        colorArray=context.getResources().getIntArray(R.array.LocationColorArray);
    }

    @Override
    public void convert(ViewHolderHelper viewHolder, MajorReportBean1.DataBeanXXX.ReportPercentBean item, int position) {
        RundConorPB progressBar= (RundConorPB) viewHolder.getView(R.id.progress_bar);
        progressBar.setMax(maxValue);
        // Anything under 1.0 (1% of 100) is raised to 1.0 so the bar stays visible, for example
        // "0.5" draws 1 but is labeled 0.5%. A non-numeric value makes parseFloat throw.
        if(Float.parseFloat(item.getValue())< maxValue *0.01){
            progressBar.setProgress((float) (maxValue *0.01));
        }else{
            progressBar.setProgress(Float.parseFloat(item.getValue()));
        }
        // Each row takes the color at its own position, so the list can be no longer than the
        // color array.
        progressBar.setProgressColor(colorArray[position]);
        viewHolder.setText(R.id.tv_item_name,item.getName()+"  "+item.getValue()+"%");


    }
}
