/*
 * Feeds a panel table of score lines in which each inner list is one table row: its first score
 * fills the fixed left column, and the rest fill the content cells. The AbstractPanelListAdapter
 * base asks for a column adapter, a content adapter, a column width and a footer. Both adapters
 * are built from the same scoreLines list, so their rows line up by index. Every fourth row
 * (positions 3, 7, 11, ...) is drawn in fake bold, and each row is forced to the y52 height.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.IntentForeMajorListBean;
import com.lorvito.sqtwin.widget.table.AbstractPanelListAdapter;
import com.lorvito.sqtwin.widget.table.PanelListLayout;

import java.util.ArrayList;
import java.util.List;

public class IntenforeMajorNewMypanAdapter extends AbstractPanelListAdapter {
    /**
     * One inner list per table row. Each inner list needs at least one entry, because its first
     * element becomes the row heading.
     */
    private List<List<IntentForeMajorListBean.DataBeanX.DataBean.ScoreLineBean>> scoreLines;
    private Context context;

    public IntenforeMajorNewMypanAdapter(Context context, PanelListLayout panelListLayout,
                                         RecyclerView recyclerView, List<List<IntentForeMajorListBean.DataBeanX.DataBean.ScoreLineBean>> scoreLines, boolean isReverseLayout) {
        super(context, panelListLayout, recyclerView);
        this.scoreLines = scoreLines;
        this.context = context;
    }

    /**
     * Renders the left column, one TextView per row holding that row's first score.
     */
    private class IntenforeMajorColumnAdapter extends CommonRecycleViewAdapter<String> {
        public IntenforeMajorColumnAdapter(Context context, List<String> firstNames) {
            super(context, R.layout.simple_list_item_1, firstNames);
        }

        @Override
        public void convert(ViewHolderHelper holder, String name, int position) {
            holder.getView(R.id.iv_bottom).setVisibility(View.GONE);
            ViewGroup.LayoutParams lp = holder.getView().getLayoutParams();
            // Uses the same y52 height as ContentAdapter, so the left column and the content rows
            // stay aligned.
            lp.height = (int) context.getResources().getDimension(R.dimen.y52);
            holder.getView().setLayoutParams(lp);
            // Rows 3, 7, 11 and so on get a fake-bold face; other rows go through
            // setTextWithDefaultColor.
            if (position % 4 ==3){
                TextView tv = (TextView) holder.getView(R.id.text1);
                TextPaint tp = tv.getPaint();
                tp.setFakeBoldText(true);
                tv.setText(name);
            }else {
                holder.setTextWithDefaultColor(R.id.text1, name);
            }
            TextView textView = (TextView)holder.getView(R.id.text1);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)textView.getLayoutParams();
            marginLayoutParams.leftMargin = (int) context.getResources().getDimension(R.dimen.x10);
            textView.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * Renders the rest of a row across six fixed cells, id_tv_01 to id_tv_06, with cells 07 to 09
     * always hidden.
     */
    public class ContentAdapter extends CommonRecycleViewAdapter<List<IntentForeMajorListBean.DataBeanX.DataBean.ScoreLineBean>> {

        private ContentAdapter(Context context, List<List<IntentForeMajorListBean.DataBeanX.DataBean.ScoreLineBean>> scoreLines) {
            super(context, R.layout.item_content, scoreLines);
        }

        @Override
        public void convert(ViewHolderHelper holder, List<IntentForeMajorListBean.DataBeanX.DataBean.ScoreLineBean> datas, int position) {
            // The item container is reset to wrap its content before the row height is fixed
            // below.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.getView(R.id.ll_item).setLayoutParams(params);
            ViewGroup.LayoutParams lp = holder.getView().getLayoutParams();
            lp.height = (int) context.getResources().getDimension(R.dimen.y52);
            holder.getView().setLayoutParams(lp);
            TextView one = (TextView) holder.getView(R.id.id_tv_01);
            TextView two = (TextView) holder.getView(R.id.id_tv_02);
            TextView three = (TextView) holder.getView(R.id.id_tv_03);
            TextView four = (TextView) holder.getView(R.id.id_tv_04);
            TextView five = (TextView) holder.getView(R.id.id_tv_05);
            TextView six = (TextView) holder.getView(R.id.id_tv_06);
            one.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.RIGHT);
            two.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.RIGHT);
            three.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.RIGHT);
            four.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.RIGHT);
            five.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.RIGHT);
            six.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.RIGHT);
            List<TextView> views = new ArrayList<>();
            views.add(one);
            views.add(two);
            views.add(three);
            views.add(four);
            views.add(five);
            views.add(six);
            // dataSize counts the scores after the heading. With four entries dataSize is 3, so
            // cells 0 to 2 show entries 1 to 3 and cells 3 to 5 are GONE. A list of more than
            // seven entries shows only entries 1 to 6.
            int dataSize = datas.size() - 1;
            final int viewSize = views.size() - 1;
            //数据填充
            for (int i = viewSize; i >= 0; i--) {
                if (position%4 ==3){
                    views.get(i).getPaint().setFakeBoldText(true);
                    views.get(i).setTextColor(context.getResources().getColor(R.color.app_main));
                }else {
                    views.get(i).setTextColor(context.getResources().getColor(R.color.app_main));
                }
                if(i < dataSize) {
                    // Offset by one because entry 0 already appears in the left column.
                    views.get(i).setText(datas.get(i+1).getScore());
                    views.get(i).setVisibility(View.VISIBLE);
                }else {
                    views.get(i).setVisibility(View.GONE);
                }
            }
            holder.getView(R.id.id_tv_07).setVisibility(View.GONE);
            holder.getView(R.id.id_tv_08).setVisibility(View.GONE);
            holder.getView(R.id.id_tv_09).setVisibility(View.GONE);
        }
    }

    /**
     * Builds the left column's text from each row's first score; an empty inner list throws
     * IndexOutOfBoundsException here.
     */
    private List<String> collectFirstScores() {
        ArrayList<String> firstNames = new ArrayList<>();
        for (List<IntentForeMajorListBean.DataBeanX.DataBean.ScoreLineBean> list : scoreLines) {
            firstNames.add(list.get(0).getScore());
        }
        return firstNames;
    }

    @Override
    protected int getWidth() {
        // getDimension returns pixels, so the width is the x160 dimension scaled for the device.
        return (int) context.getResources().getDimension(R.dimen.x160); /* px */
    }

    @Override
    protected RecyclerView.Adapter getContentAdapter() {
        // Each call builds a new adapter over the shared scoreLines list.
        return new ContentAdapter(context, scoreLines);
    }

    @Override
    protected RecyclerView.Adapter getColumnAdapter() {
        return new IntenforeMajorColumnAdapter(context, collectFirstScores());
    }

    @Override
    protected View getFooterView() {
        // No footer view is supplied.
        return null;
    }



}
