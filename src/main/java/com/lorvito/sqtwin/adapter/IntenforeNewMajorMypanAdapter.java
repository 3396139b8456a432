/*
 * Drives a panel table of major score lines, one inner list per table row. The first score of each
 * list goes to the fixed left column, and the remaining scores go to up to six content cells. The
 * AbstractPanelListAdapter base pulls the column adapter, the content adapter, the column width
 * and the footer from the overrides below. Both adapters read the same scoreLines list, so row i
 * of each side comes from the same inner list. Rows at positions 3, 7, 11, ... are drawn in fake
 * bold, and every row takes the y52 height.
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
import com.lorvito.sqtwin.bean.IntentionListBean;
import com.lorvito.sqtwin.widget.table.AbstractPanelListAdapter;
import com.lorvito.sqtwin.widget.table.PanelListLayout;

import java.util.ArrayList;
import java.util.List;

public class IntenforeNewMajorMypanAdapter extends AbstractPanelListAdapter {
    /**
     * Rows of the table; each inner list must hold at least one entry, since element 0 supplies
     * the left-column text.
     */
    private List<List<IntentionListBean.DataBeanX.DataMajorBean.ScoreLineBean>> scoreLines;
    private Context context;

    public IntenforeNewMajorMypanAdapter(Context context, PanelListLayout panelListLayout,
                                         RecyclerView recyclerView, List<List<IntentionListBean.DataBeanX.DataMajorBean.ScoreLineBean>> scoreLines, boolean isReverseLayout) {
        super(context, panelListLayout, recyclerView);
        this.scoreLines = scoreLines;
        this.context = context;
    }

    /**
     * Left-column adapter: each row shows the first score of the matching inner list, left-aligned
     * with an x10 margin.
     */
    private class IntenforeNewMajorColumnAdapter extends CommonRecycleViewAdapter<String> {
        public IntenforeNewMajorColumnAdapter(Context context, List<String> firstNames) {
            super(context, R.layout.simple_list_item_1, firstNames);
        }

        @Override
        public void convert(ViewHolderHelper holder, String name, int position) {
            holder.getView(R.id.iv_bottom).setVisibility(View.GONE);
            ViewGroup.LayoutParams lp = holder.getView().getLayoutParams();
            // Matches the y52 height set in ContentAdapter so both halves of the table keep equal
            // row heights.
            lp.height = (int) context.getResources().getDimension(R.dimen.y52);
            holder.getView().setLayoutParams(lp);
            // Every fourth row, counting from position 3, is shown in fake bold; the rest use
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
            // Left gravity here is what sets this column apart from the right-aligned content
            // cells.
            textView.setGravity(Gravity.LEFT);
        }
    }

    /**
     * Content-side adapter filling cells id_tv_01 to id_tv_06 from entries 1 onward; cells 07 to
     * 09 are hidden on every bind.
     */
    public class ContentAdapter extends CommonRecycleViewAdapter<List<IntentionListBean.DataBeanX.DataMajorBean.ScoreLineBean>> {

        private ContentAdapter(Context context, List<List<IntentionListBean.DataBeanX.DataMajorBean.ScoreLineBean>> scoreLines) {
            super(context, R.layout.item_content, scoreLines);
        }

        @Override
        public void convert(ViewHolderHelper holder, List<IntentionListBean.DataBeanX.DataMajorBean.ScoreLineBean> datas, int position) {
            // The inner container is set to wrap its content before the row height is forced to
            // y52.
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
            // dataSize is the number of scores after the heading. For a list of three entries it
            // is 2, so cells 0 and 1 show entries 1 and 2, and cells 2 to 5 are GONE. Entries past
            // index 6 are never shown.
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
                    views.get(i).setVisibility(View.VISIBLE);
                    // The index is shifted by one because entry 0 is shown in the left column
                    // instead.
                    views.get(i).setText(datas.get(i+1).getScore());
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
     * Collects element 0 of every inner list for the left column; an empty inner list throws
     * IndexOutOfBoundsException.
     */
    private List<String> collectFirstScores() {
        ArrayList<String> firstNames = new ArrayList<>();
        for (List<IntentionListBean.DataBeanX.DataMajorBean.ScoreLineBean> list : scoreLines) {
            firstNames.add(list.get(0).getScore());
        }
        return firstNames;
    }

    @Override
    protected int getWidth() {
        // The x160 dimension is read in pixels, as getDimension returns, for the column width.
        return (int) context.getResources().getDimension(R.dimen.x160); /* px */
    }

    @Override
    protected RecyclerView.Adapter getContentAdapter() {
        // A new adapter is built on each call from the shared scoreLines list.
        return new ContentAdapter(context, scoreLines);
    }

    @Override
    protected RecyclerView.Adapter getColumnAdapter() {
        return new IntenforeNewMajorColumnAdapter(context, collectFirstScores());
    }

    @Override
    protected View getFooterView() {
        // No footer view is supplied.
        return null;
    }



}
