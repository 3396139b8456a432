/*
 * Feeds a two-part score table built from one scores list. A column adapter shows each score's
 * first result entry as the row header, and a content adapter spreads that score's remaining
 * entries over up to nine cells. Row n of the header and row n of the content therefore describe
 * the same ScoreResultBean. getWidth and getFooterView give the base class the cell width and an
 * empty footer.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ScoreResultBean;
import com.lorvito.sqtwin.widget.table.AbstractPanelListAdapter;
import com.lorvito.sqtwin.widget.table.PanelListLayout;

import java.util.List;

/**
 * 分数详情主体数据页面
 */
public class PanelTableAdapter extends AbstractPanelListAdapter {


    private final List<ScoreResultBean> scores;
    private Context context;
    private int columnIndex;

    public PanelTableAdapter(Context context, PanelListLayout panelListLayout,
                             RecyclerView columnRecyclerView, List<ScoreResultBean> scores, int  columnIndex) {
        super(context, panelListLayout, columnRecyclerView);
        this.context = context;
        this.scores = scores;
        this.columnIndex=columnIndex;
    }

    @Override
    protected RecyclerView.Adapter getColumnAdapter() {
        // Each call builds a new adapter over the shared scores list.
        return createColumnAdapter();
    }

    private RecyclerView.Adapter createContentAdapter() {

        return new CommonRecycleViewAdapter<ScoreResultBean>(context, R.layout.item_content_l, scores) {
            @Override
            public void convert(ViewHolderHelper helper, ScoreResultBean item, int position) {
                LinearLayout llItem = helper.getView(R.id.ll_item);
                ViewGroup.LayoutParams layoutParams=  llItem.getLayoutParams();
                // Row height is set to the y46 dimension on every bind, converted to pixels and
                // truncated to an int.
                layoutParams.height= (int) context.getResources().getDimension(R.dimen.y46);
                llItem.setLayoutParams(layoutParams);

                // 第0项显示在列头，其余依次填入内容格
                List<ScoreResultBean> resultBeen = item.getResultBeen();
                // All nine cells are cleared and hidden first because a reused row view may still
                // show the previous row's scores. Without this, a row with fewer entries would
                // keep stale cells.
                for (int cellId : new int[]{R.id.id_tv_01, R.id.id_tv_02, R.id.id_tv_03, R.id.id_tv_04,
                        R.id.id_tv_05, R.id.id_tv_06, R.id.id_tv_07, R.id.id_tv_08, R.id.id_tv_09}) {
                    TextView cell = helper.getView(cellId);
                    cell.setText("");
                    cell.setVisibility(View.GONE);
                }
                // Entry i goes to cell i for i from 1 to 9, and entry 0 is skipped because the
                // column adapter shows it. For example, four entries fill cells 01 to 03 and leave
                // 04 to 09 hidden; entries past index 9 are not shown.
                for (int i = 0;i<resultBeen.size();i++){
                    if(i==1){
                        setScoreText(helper.<TextView>getView(R.id.id_tv_01),resultBeen.get(i).getScore());
                    }
                    if(i==2){
                        setScoreText(helper.<TextView>getView(R.id.id_tv_02),resultBeen.get(i).getScore());
                    }
                    if(i==3){
                        setScoreText(helper.<TextView>getView(R.id.id_tv_03),resultBeen.get(i).getScore());
                    }
                    if(i==4){
                        setScoreText(helper.<TextView>getView(R.id.id_tv_04),resultBeen.get(i).getScore());
                    }
                    if(i==5){
                        setScoreText(helper.<TextView>getView(R.id.id_tv_05),resultBeen.get(i).getScore());
                    }
                    if(i==6){
                        setScoreText(helper.<TextView>getView(R.id.id_tv_06),resultBeen.get(i).getScore());
                    }
                    if(i==7){
                        setScoreText(helper.<TextView>getView(R.id.id_tv_07),resultBeen.get(i).getScore());
                    }
                    if(i==8){
                        setScoreText(helper.<TextView>getView(R.id.id_tv_08),resultBeen.get(i).getScore());
                    }
                    if(i==9){
                        setScoreText(helper.<TextView>getView(R.id.id_tv_09),resultBeen.get(i).getScore());
                    }
                }


            }
        };
    }


    /**
     * A cell is made visible only when a score is written to it; a cell with no entry is left
     * cleared and hidden.
     */
    private void setScoreText(TextView textView,String appendText) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(appendText);

    }




    @Override
    protected RecyclerView.Adapter getContentAdapter() {
        return createContentAdapter();
    }

    @Override
    protected int getWidth() {
        // getDimension returns pixels as a float, and the cast drops the fraction.
        return (int) context.getResources().getDimension(R.dimen.x200);
    }

    @Override
    protected View getFooterView() {
        return new ImageView(context);
    }

    private RecyclerView.Adapter createColumnAdapter() {

        return new CommonRecycleViewAdapter<ScoreResultBean>(context, R.layout.simple_list_item_d, scores) {
            @Override
            public void convert(ViewHolderHelper helper, ScoreResultBean item, int position) {
                // The bottom image is hidden and the header shows entry 0, so every score must
                // carry at least one entry or get(0) throws.
                helper.setVisible(R.id.iv_bottom,false);
                helper.setText(R.id.text1,item.getResultBeen().get(0).getScore());
            }
        };
    }

}
