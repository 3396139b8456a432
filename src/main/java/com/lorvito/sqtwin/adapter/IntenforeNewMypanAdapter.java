/*
 * Feeds a PanelListLayout table of score lines for one school. Each inner list of scoreLines is
 * one table row: its first element's score becomes that row's label in the left column, and its
 * remaining elements fill up to six content cells. The left-column adapter and the content adapter
 * are both built from the same scoreLines, so they have equal row counts and row indices line up.
 * Both adapters give rows a fixed y52 height and draw every fourth row (index 3, 7, 11 …) in fake
 * bold.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.IntentionListBean;
import com.lorvito.sqtwin.widget.table.AbstractPanelListAdapter;
import com.lorvito.sqtwin.widget.table.PanelListLayout;

import java.util.ArrayList;
import java.util.List;

public class IntenforeNewMypanAdapter extends AbstractPanelListAdapter{
     /**
      * Each inner list is one row. Element 0 is the label shown in the left column, and elements 1
      * to 6 are the content cells. Every inner list must have at least one element, because
      * collectScores calls get(0) on it.
      */
     private List<List<IntentionListBean.DataBeanX.DataBean.SchoolScoreLineBean>> scoreLines;
     private Context context;
     private boolean schoolMode;
    public IntenforeNewMypanAdapter(Context context,
                                    PanelListLayout panelListLayout, RecyclerView recycleView, List<List<IntentionListBean.DataBeanX.DataBean.SchoolScoreLineBean>> scoreLines,boolean schoolMode) {
        super(context,panelListLayout, recycleView);
        this.scoreLines=scoreLines;
        this.context=context;
        this.schoolMode=schoolMode;
    }

    /**
     * Builds the left-column texts by taking the score of the first element of each row, in row
     * order. For example, rows [[A,B,C],[D,E]] give [A.score, D.score]. An empty inner list throws
     * IndexOutOfBoundsException.
     */
    private List<String> collectScores(){
        List<String> scores = new ArrayList<>();
        for (List<IntentionListBean.DataBeanX.DataBean.SchoolScoreLineBean> schoolScoreLineBeans : scoreLines) {
            scores.add(schoolScoreLineBeans.get(0).getScore());
        }
        return scores;
    }

    @Override
    protected RecyclerView.Adapter getColumnAdapter() {
        // Each call builds a new ColumnAdapter over a freshly collected label list, so later
        // changes to scoreLines appear only after this is called again.
        return new ColumnAdapter(context,collectScores());
    }

    @Override
    protected RecyclerView.Adapter getContentAdapter() {
        return new ContentAdapter(context,scoreLines);
    }

    @Override
    protected View getFooterView() {
        return null;
    }

    @Override
    protected int getWidth() {
        //获取标题栏宽度和内容栏单元格宽度
        int titleWidth = (int) context.getResources().getDimension(R.dimen.x160);
        // Uses the same x160 dimension that IntentionForeAdapter passes to setTitleWidth, so the
        // title width and the width reported here agree.
        return titleWidth;
    }

    private class ColumnAdapter extends CommonRecycleViewAdapter<String>{

        public ColumnAdapter(Context context, List<String> datas) {
            super(context, R.layout.simple_list_item_1, datas);
        }

        @Override
        public void convert(ViewHolderHelper helper, String item, int position) {
            //隐藏下划线
            helper.getView(R.id.iv_bottom).setVisibility(View.GONE);
            // Both adapters force the same y52 row height, which keeps each left-column label
            // level with its content row.
            ViewGroup.LayoutParams layoutParams = helper.getView().getLayoutParams();
            layoutParams.height = (int)context.getResources().getDimension(R.dimen.y52);
            helper.getView().setLayoutParams(layoutParams);
            // Rows 3, 7, 11 and so on get fake-bold text. Every other row is set through the
            // helper's default-colour path instead.
            if(position%4==3){
                TextView textView= (TextView) helper.getView(R.id.text1);
                textView.getPaint().setFakeBoldText(true);
                textView.setText(item);
            }else{
                helper.setTextWithDefaultColor(R.id.text1,item);
            }
            TextView tv = (TextView) helper.getView(R.id.text1);
            // The cast assumes text1 sits in a parent that supplies margin layout parameters. The
            // x10 left margin and the LEFT gravity are applied on every bind.
            ViewGroup.MarginLayoutParams ll = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
            ll.leftMargin = (int)context.getResources().getDimension(R.dimen.x10);
            tv.setLayoutParams(ll);
            tv.setGravity(Gravity.LEFT);
        }
    }
    public class  ContentAdapter extends CommonRecycleViewAdapter<List<IntentionListBean.DataBeanX.DataBean.SchoolScoreLineBean>>{

        private ContentAdapter(Context context,List<List<IntentionListBean.DataBeanX.DataBean.SchoolScoreLineBean>> datas) {
            super(context, R.layout.item_content, datas);
        }
        @Override
        public void convert(ViewHolderHelper helper, List<IntentionListBean.DataBeanX.DataBean.SchoolScoreLineBean> data, int position) {

            // Gives ll_item new wrap_content RelativeLayout params on every bind, replacing
            // whatever the layout inflated.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            helper.getView(R.id.ll_item).setLayoutParams(params);



            //设置每一行高度
            ViewGroup.LayoutParams layoutParams = helper.getView().getLayoutParams();
            layoutParams.height = (int)context.getResources().getDimension(R.dimen.y52);
            helper.getView().setLayoutParams(layoutParams);
            TextView tv_01 = (TextView) helper.getView(R.id.id_tv_01);
            TextView tv_02 = (TextView) helper.getView(R.id.id_tv_02);
            TextView tv_03 = (TextView) helper.getView(R.id.id_tv_03);
            TextView tv_04 = (TextView) helper.getView(R.id.id_tv_04);
            TextView tv_05 = (TextView) helper.getView(R.id.id_tv_05);
            TextView tv_06 = (TextView) helper.getView(R.id.id_tv_06);

            tv_01.setGravity(Gravity.RIGHT);
            tv_02.setGravity(Gravity.RIGHT);
            tv_03.setGravity(Gravity.RIGHT);
            tv_04.setGravity(Gravity.RIGHT);
            tv_05.setGravity(Gravity.RIGHT);
            tv_06.setGravity(Gravity.RIGHT);

            List<TextView> views = new ArrayList<>();
            views.add(tv_01);
            views.add(tv_02);
            views.add(tv_03);
            views.add(tv_04);
            views.add(tv_05);
            views.add(tv_06);

            // size is the number of cells after the row label. For example, a row of 4 elements
            // gives size 3: tv_01 to tv_03 show the scores of data[1] to data[3], and tv_04 to
            // tv_06 are hidden. Elements beyond index 6 are never shown.
            int size = data.size() - 1;
            for (int i = 0; i < views.size(); i++) {
                if(i<size){
                    views.get(i).setVisibility(View.VISIBLE);
                    views.get(i).setText(data.get(i + 1).getScore());
                }else{
                    views.get(i).setVisibility(View.GONE);
                }
                // Only visible cells are styled. Both branches set the same app_main colour, so
                // the bold text on every fourth row is the only difference between them.
                if(views.get(i).getVisibility()==View.VISIBLE){
                    if(position%4==3){
                        views.get(i).getPaint().setFakeBoldText(true);
                        views.get(i).setTextColor(context.getResources().getColor(R.color.app_main));
                    }else {
                        views.get(i).setTextColor(context.getResources().getColor(R.color.app_main));
                    }
                }
            }
            // These three cells are always hidden, so a row never shows more than six values.
            helper.getView(R.id.id_tv_07).setVisibility(View.GONE);
            helper.getView(R.id.id_tv_08).setVisibility(View.GONE);
            helper.getView(R.id.id_tv_09).setVisibility(View.GONE);
        }
   }
}
