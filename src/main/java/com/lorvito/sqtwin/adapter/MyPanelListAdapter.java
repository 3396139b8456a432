/*
 * Drives a two-part table of school results: a frozen first column of names, and a content column
 * in which each row holds its own small list of score rows. The boolean passed to the constructor
 * picks which first-column adapter getColumnAdapter builds. The content adapter's expanded flag
 * sets the row height for both parts, so the two columns stay aligned. Collapsed rows show only
 * the first score entry at the short height, and expanded rows show every entry at the tall
 * height. getContentAdapter must have run before setExpanded or any column bind, because both read
 * contentAdapter.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ScoreResultBean;
import com.lorvito.sqtwin.bean.ScoreResultData;
import com.lorvito.sqtwin.widget.table.AbstractPanelListAdapter;
import com.lorvito.sqtwin.widget.table.PanelListLayout;

import java.util.List;

public class MyPanelListAdapter extends AbstractPanelListAdapter {

    private final Context context;
    private final RecyclerView contentView;
    private final List<ScoreResultData.DataBean> dataList;
    private TextColumnAdapter textColumnAdapter;
    private ColumnAdapter columnAdapter;
    private ContentAdapter contentAdapter;
    private int itemHeight; //item的高度
    private int expandedHeight;
    private boolean twoColumns;

    public MyPanelListAdapter(Context context, PanelListLayout panelListLayout, RecyclerView recyclerView, List<ScoreResultData.DataBean> dataList, boolean flag) {
        super(context, panelListLayout, recyclerView);
        this.context = context;
        this.contentView = recyclerView;
        this.dataList = dataList;
        // Both heights are read once here and truncated to pixels. A row is itemHeight (y108) when
        // collapsed and expandedHeight (y208) when expanded, in both columns.
        itemHeight = (int) context.getResources().getDimension(R.dimen.y108);
        expandedHeight = (int) context.getResources().getDimension(R.dimen.y208);

        twoColumns = flag;
    }

    /**
     * This only stores the flag; rows pick up the new height and entry count when they are next
     * bound. contentAdapter is null until getContentAdapter runs, so calling this earlier throws
     * NullPointerException.
     */
    public void setExpanded(boolean expanded) {
        contentAdapter.expanded = expanded;
    }

    @Override
    protected RecyclerView.Adapter getColumnAdapter() {
        CommonRecycleViewAdapter adapter;
        // A true flag gives a single text per row holding the school name. A false flag gives two
        // texts per row, the major and then the school.
        if (twoColumns) {
            textColumnAdapter = new TextColumnAdapter(context, dataList);
            adapter = textColumnAdapter;
        } else {
            columnAdapter = new ColumnAdapter(context, dataList);
            adapter = columnAdapter;
        }
        return adapter;
    }

    @Override
    protected RecyclerView.Adapter getContentAdapter() {
        contentAdapter = new ContentAdapter(context, dataList);
        return contentAdapter;
    }

    /**
     * The body is empty, so column data passed here is ignored; the first column comes only from
     * dataList.
     */
    @Override
    public void setColumnDataList(List<String> dataList) {
    }

    @Override
    public View getFooterView() {
        return null;
    }

    @Override
    protected int getWidth() {
        return (int) context.getResources().getDimension(R.dimen.x200);
    }

    // 两个数据的columnAdapter
    private class ColumnAdapter extends CommonRecycleViewAdapter<ScoreResultData.DataBean> {

        public ColumnAdapter(Context context, List<ScoreResultData.DataBean> dataList) {
            super(context, R.layout.simple_list_item_3, dataList);
        }

        @Override
        public void convert(ViewHolderHelper helper, ScoreResultData.DataBean data, int position) {
            LinearLayout ll_item = helper.getView(R.id.ll_item);
            ViewGroup.LayoutParams layoutParams = ll_item.getLayoutParams();
            // Reads the content adapter's flag so this cell matches the height of the content row
            // beside it.
            layoutParams.height = contentAdapter.expanded ? expandedHeight : itemHeight;
            ll_item.setLayoutParams(layoutParams);
            helper.setText(R.id.text1, data.getMajorNamePublic());
            helper.setText(R.id.text2, data.getSchoolName());
        }
    }

    // 一个数据的columnAdapter
    private class TextColumnAdapter extends CommonRecycleViewAdapter<ScoreResultData.DataBean> {

        public TextColumnAdapter(Context context, List dataList) {
            super(context, R.layout.simple_list_item_1, dataList);
        }

        @Override
        public void convert(ViewHolderHelper helper, ScoreResultData.DataBean data, int position) {
            TextView textView = helper.getView(R.id.text1);
            // Applies the same height rule as ColumnAdapter, but with setHeight on the text view
            // itself.
            textView.setHeight(contentAdapter.expanded ? expandedHeight : itemHeight);
            helper.setText(R.id.text1, data.getSchoolName());
        }
    }

    //contentAdapter
    public class ContentAdapter extends CommonRecycleViewAdapter<ScoreResultData.DataBean> {
        /**
         * Read by both column adapters and written by setExpanded, this is the single source of
         * the expanded state.
         */
        public boolean expanded;

        private ContentAdapter(Context context, List<ScoreResultData.DataBean> dataList) {
            super(context, R.layout.item_content_r, dataList);
        }

        @Override
        public void convert(ViewHolderHelper helper, ScoreResultData.DataBean data, int position) {
            List<ScoreResultBean> dataneed = data.getDataneed();
            List<ScoreResultBean> beenList = dataneed;
            // Collapsed rows keep only entry 0 through a subList view; for example, 3 entries show
            // 1. subList(0, 1) throws if dataneed is empty.
            if (!expanded) {
                beenList = beenList.subList(0, 1);
            }
            RecyclerView recyclerView = helper.getView(R.id.recycler_view);
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            layoutParams.height = expanded ? expandedHeight : itemHeight;
            recyclerView.setLayoutParams(layoutParams);
            // Each bind gives the inner list a new layout manager and a new ScoreItemAdapter. The
            // flag is set before setAdapter so the first inner bind already uses it.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            ScoreItemAdapter adapter = new ScoreItemAdapter(context, R.layout.item_content_l, beenList);
            adapter.setExpanded(expanded);
            recyclerView.setAdapter(adapter);
        }

    }

    private class ScoreItemAdapter extends CommonRecycleViewAdapter<ScoreResultBean> {

        private boolean expanded;

        public ScoreItemAdapter(Context context, int layoutId, List<ScoreResultBean> scoreResultBeen) {
            super(context, layoutId, scoreResultBeen);
        }

        @Override
        public void convert(ViewHolderHelper helper, ScoreResultBean scoreResultBean2, int position) {
            ViewGroup.LayoutParams layoutParams = helper.getView(R.id.ll_item).getLayoutParams();
            // Inner rows are y52 tall when expanded, so several fit inside the y208 row. When
            // collapsed, the single inner row takes the whole itemHeight.
            layoutParams.height = expanded ? (int) MyPanelListAdapter.this.context.getResources().getDimension(R.dimen.y52) : itemHeight;
            helper.getView(R.id.ll_item).setLayoutParams(layoutParams);


            // Entries 0 to 8 fill id_tv_01 through id_tv_09, so here entry 0 is a content cell.
            // Entries past index 8 are not shown.
            List<ScoreResultBean> resultBean = scoreResultBean2.getResultBeen();
            for (int i = 0; i < resultBean.size(); i++) {
                if (i == 0) {
                    showText((TextView) helper.getView(R.id.id_tv_01), resultBean.get(i).getScore());
                }
                if (i == 1) {
                    showText((TextView) helper.getView(R.id.id_tv_02), resultBean.get(i).getScore());
                }
                if (i == 2) {
                    showText((TextView) helper.getView(R.id.id_tv_03), resultBean.get(i).getScore());
                }
                if (i == 3) {
                    showText((TextView) helper.getView(R.id.id_tv_04), resultBean.get(i).getScore());
                }
                if (i == 4) {
                    showText((TextView) helper.getView(R.id.id_tv_05), resultBean.get(i).getScore());
                }
                if (i == 5) {
                    showText((TextView) helper.getView(R.id.id_tv_06), resultBean.get(i).getScore());
                }
                if (i == 6) {
                    showText((TextView) helper.getView(R.id.id_tv_07), resultBean.get(i).getScore());
                }
                if (i == 7) {
                    showText((TextView) helper.getView(R.id.id_tv_08), resultBean.get(i).getScore());
                }
                if (i == 8) {
                    showText((TextView) helper.getView(R.id.id_tv_09), resultBean.get(i).getScore());
                }
            }
            int[] cellIds = {R.id.id_tv_01, R.id.id_tv_02, R.id.id_tv_03, R.id.id_tv_04, R.id.id_tv_05,
                    R.id.id_tv_06, R.id.id_tv_07, R.id.id_tv_08, R.id.id_tv_09};
            // Hides the cells past the entry count so a reused row does not keep values from a
            // longer one. For example, 5 entries hide id_tv_06 to id_tv_09, and with 9 or more
            // entries nothing is hidden.
            for (int i = resultBean.size(); i < cellIds.length; i++) {
                helper.setVisible(cellIds[i], false);
            }
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }
    }

    /**
     * Sets the cell visible before writing, which undoes any hiding from an earlier bind of the
     * same view.
     */
    private void showText(TextView tv, String text) {
        tv.setVisibility(View.VISIBLE);
        tv.setText(text);
    }
}
