/*
 * Binds each school–major row of a diagnosis list: school name, tag badges, area and rank, a
 * set/cancel target button and a nested score table. Whether a row is already a target is looked
 * up in a LongSparseArray of ItemBean keyed by school and major id, which callers replace through
 * setSelectedItems or updateItemTarget before the list redraws. The two button taps go to an
 * OnItemActionListener set with setListener, while a tap on the detail area opens
 * MajorReportSchActivity directly. Each row's scoreNeed list feeds an inner ScoreTableAdapter: its
 * fixed column holds each row's index-0 score and its content cells hold the scores at indices 1
 * to 9.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ItemBean;
import com.lorvito.sqtwin.bean.MajorDetailsInfo;
import com.lorvito.sqtwin.bean.MajorReportSchInfo1;
import com.lorvito.sqtwin.bean.ScoreResultBean;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportSchActivity;
import com.lorvito.sqtwin.widget.table.AbstractPanelListAdapter;
import com.lorvito.sqtwin.widget.table.PanelListLayout;

import java.util.ArrayList;
import java.util.List;

public class DiagnoseThreeAdapter extends CommonRecycleViewAdapter<MajorDetailsInfo.DataBean.ListBean> {


    private boolean shouldShowTitle = true;
    /**
     * Kept alongside the inherited context; only ScoreTableAdapter.getWidth reads it.
     */
    private final Context context2;
    /**
     * Current targets, keyed the way convert builds its lookup key; replaced, not merged, by
     * updateItemTarget and setSelectedItems, so the caller owns the map's contents.
     */
    private LongSparseArray<ItemBean> selectedItems;

    /**
     * Callbacks for the two row buttons; setListener must be called before any row button is
     * tapped, since the click handlers call listener directly.
     */
    public interface OnItemActionListener {
        void onAddTargetClick(String majorId, String majorName, String schoolId,
                              String schoolName, boolean isTarget, int position, String subjectIds);

        void onScoreClick(String year, String majorName, String schoolName, String areaCode, String schoolArea, String majorId);
    }

    public DiagnoseThreeAdapter(Context context, LongSparseArray<ItemBean> selectedItems) {
        super(context, R.layout.item_diagnosethree);
        context2 = context;
        this.selectedItems = selectedItems;
    }

    // 绑定点击事件接口
    private OnItemActionListener listener;

    /**
     * Undoes the GONE state that the content adapter puts on every cell before filling it.
     */
    private void showText(TextView view, String text) {
        view.setVisibility(View.VISIBLE);
        view.setText(text);
    }

    /**
     * Builds the table's row titles from the first score row only, taking its results after index
     * 0. Example: results named A, B, C give [B, C]. The list passed in must hold at least one
     * row, or get(0) throws.
     */
    private List<String> getResultNames(List<ScoreResultBean> scoreResultBeen) {
        List<String> names = new ArrayList<>();
        List<ScoreResultBean> list = scoreResultBeen.get(0).getResultBeen();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) continue;
            names.add(list.get(i).getName());
        }
        return names;
    }

    // 刷新指定位置的列表选中状态
    public void updateItemTarget(int itemIndex, boolean isInTarget,
                                 LongSparseArray<ItemBean> newTargets, String scheme) {
        // Scheme "1" redraws the whole list from the new map; any other scheme also writes the
        // row's isObjectMajor flag ("0" when isInTarget is true, "1" otherwise) and redraws only
        // that row. The scheme is compared with equals, so it must not be null.
        selectedItems = newTargets;
        if (scheme.equals("1")) {
            notifyDataSetChanged();
        } else {
            data.get(itemIndex).setIsObjectMajor(isInTarget ? "0" : "1");
            notifyItemChanged(itemIndex);
        }
    }

    // 设置专业列表选中状态
    public void setSelectedItems(LongSparseArray<ItemBean> schoolMajorList) {
        // Replaces the target map and redraws every row so all buttons follow it.
        selectedItems = schoolMajorList;
        notifyDataSetChanged();
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolderHelper h, final MajorDetailsInfo.DataBean.ListBean item, final int p) {
        h.setText(R.id.tv_school_name, item.getSchoolName());
        h.setVisible(R.id.sch_type_type1, item.getIs985().equals("1"));   // 985
        h.setVisible(R.id.sch_type_type2, item.getIs211().equals("1"));   // 211
        h.setVisible(R.id.sch_type_type3, item.getIsfirstRate().equals("1"));   // 双一流
        h.setVisible(R.id.sch_type_type4, item.getMultiplebatches().equals("1"));
        // A null rank or "-1" shows no rank text; rank "12" appends " 院校排名 12" after the area
        // name.
        String rankText = item.getRank() == null ? "" : item.getRank().equals("-1") ? "" : " 院校排名 " + item.getRank();
        h.setText(R.id.tv_area_rank, item.getAreaName() + rankText);
        // The key holds the school id in the high 32 bits and the major id in the low 32 bits.
        // Non-numeric ids throw NumberFormatException.
        ItemBean itemBean = selectedItems.get((Long.parseLong(item.getSchoolId()) << 32) | Long.parseLong(item.getMajorIdPublic()));
        // isMajor is true when the row is not a target, and the button then offers to add it. A
        // found entry still counts as not a target unless both its school and major ids equal the
        // row's. Example: school 12 and major 345 give key 12×2^32+345 = 51539607897; an entry
        // there with school 12 and major 345 sets isMajor false.
        boolean isMajor;
        if (itemBean == null) {
            isMajor = true;
        } else {
            isMajor = !itemBean.getSchoolId().equals(item.getSchoolId())
                    || !itemBean.getMajorId().equals(item.getMajorIdPublic());
        }
        // Non-targets show white "设为目标" on app_login_shape; targets show main_color "取消目标" on
        // login_shape_focus.
        TextView tvTarget=(TextView) h.getView(R.id.tv_add);
        tvTarget.setTextColor(isMajor ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.main_color));
        tvTarget.setBackground(isMajor ? context.getResources().getDrawable(R.drawable.app_login_shape) : context.getResources().getDrawable(R.drawable.login_shape_focus));
        tvTarget.setText(isMajor ? "设为目标" : "取消目标");
        h.setText(R.id.tv_major_name, item.getMajorName());
        // A null subject name hides the subjects view; otherwise only its text is set here.
        if (item.getSubjectName() == null)
            h.setVisible(R.id.tv_subjects, false);
        else h.setText(R.id.tv_subjects, item.getSubjectName());
        // This local list shadows the adapter's data field for the rest of convert.
        List<ScoreResultBean> data = item.getScoreNeed();
        // ------------------------------表格----------------------
        PanelListLayout panelListLayout = (PanelListLayout) h.getView(R.id.id_pl_root);
        // A new ScoreTableAdapter is built on every bind, so a recycled row's table is rebuilt
        // from this item's scores.
        ScoreTableAdapter adapter = new ScoreTableAdapter(context, panelListLayout, (RecyclerView) h.getView(R.id.id_lv_content), data);
        adapter.setShouldBottomTitle(true);
        adapter.setInitPosition(data.size());
        adapter.setRowDataList(getResultNames(data));
        panelListLayout.setAdapter(adapter);
        // -----------------------------数据添加监听--------------------------
        final boolean isInsideTarget = isMajor;
        h.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAddTargetClick(item.getMajorIdPublic(), item.getMajorName(), item.getSchoolId(),
                        item.getSchoolName(), isInsideTarget, p, item.getSubjectIds());
            }
        });
        h.getView(R.id.tv_score).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onScoreClick(item.getUrlYear(), item.getMajorName(), item.getSchoolName(), item.getUrlType(), item.getSchoolCityId(), item.getMajorIdPublic());
            }
        });
        // ---------------------进入详情----------------------------
        h.getView(R.id.ll_part2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the school's major report for the enrollment year. Major id, school id and
                // year are parsed with Integer.parseInt, so a non-numeric value throws
                // NumberFormatException on tap.
                MajorReportSchInfo1 majorReportSchInfo1 = new MajorReportSchInfo1();
                majorReportSchInfo1.setMajorIdPublic(Integer.parseInt(item.getMajorIdPublic()));
                majorReportSchInfo1.setSchoolId(Integer.parseInt(item.getSchoolId()));
                majorReportSchInfo1.setYear(Integer.parseInt(item.getUrlYear()));  // 招生年度
                Intent intent = new Intent(context, MajorReportSchActivity.class);
                intent.putExtra("from_SchDetail", majorReportSchInfo1);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Feeds PanelListLayout with one table row per ScoreResultBean in scoreList, at a column width
     * taken from getWidth.
     */
    private class ScoreTableAdapter extends AbstractPanelListAdapter {
        private final List<ScoreResultBean> scoreList;

        public ScoreTableAdapter(Context context, PanelListLayout panelListLayout, RecyclerView recyclerView, List<ScoreResultBean> scoreList) {
            super(context, panelListLayout, recyclerView);
            this.scoreList = scoreList;
        }

        @Override
        protected RecyclerView.Adapter getColumnAdapter() {
            // Fixed left column: each row shows the score at index 0 of its results, the same
            // entry getResultNames leaves out of the titles.
            return new CommonRecycleViewAdapter<ScoreResultBean>(DiagnoseThreeAdapter.this.context, R.layout.simple_list_item_d, scoreList) {
                @Override
                public void convert(ViewHolderHelper h, ScoreResultBean s, int p) {
                    h.setVisible(R.id.iv_bottom, false);
                    h.setText(R.id.text1, s.getResultBeen().get(0).getScore());
                }
            };
        }

        @Override
        protected RecyclerView.Adapter getContentAdapter() {
            return new CommonRecycleViewAdapter<ScoreResultBean>(DiagnoseThreeAdapter.this.context, R.layout.item_content_d, scoreList) {
                @Override
                public void convert(ViewHolderHelper h, ScoreResultBean s, int p) {
                    List<ScoreResultBean> list = s.getResultBeen();
                    // Results beyond index 9 have no cell and are not shown. Every cell is hidden
                    // first, so a recycled row keeps none of the scores it showed before.
                    for (int id : new int[]{R.id.id_tv_01, R.id.id_tv_02, R.id.id_tv_03, R.id.id_tv_04,
                            R.id.id_tv_05, R.id.id_tv_06, R.id.id_tv_07, R.id.id_tv_08, R.id.id_tv_09}) {
                        h.getView(id).setVisibility(View.GONE);
                    }
                    // Index i fills cell i, leaving index 0 to the fixed column. Example: a row
                    // with 4 results shows indices 1–3 in cells 01–03 and leaves 04–09 hidden.
                    for (int i = 0; i < list.size(); i++) {
                        if (i == 1) showText((TextView) h.getView(R.id.id_tv_01), list.get(i).getScore());
                        if (i == 2) showText((TextView) h.getView(R.id.id_tv_02), list.get(i).getScore());
                        if (i == 3) showText((TextView) h.getView(R.id.id_tv_03), list.get(i).getScore());
                        if (i == 4) showText((TextView) h.getView(R.id.id_tv_04), list.get(i).getScore());
                        if (i == 5) showText((TextView) h.getView(R.id.id_tv_05), list.get(i).getScore());
                        if (i == 6) showText((TextView) h.getView(R.id.id_tv_06), list.get(i).getScore());
                        if (i == 7) showText((TextView) h.getView(R.id.id_tv_07), list.get(i).getScore());
                        if (i == 8) showText((TextView) h.getView(R.id.id_tv_08), list.get(i).getScore());
                        if (i == 9) showText((TextView) h.getView(R.id.id_tv_09), list.get(i).getScore());
                    }
                }
            };
        }

        @Override
        protected View getFooterView() {
            // An empty ImageView, so the table gets a footer view with no content.
            ImageView footerView = new ImageView(DiagnoseThreeAdapter.this.context);
            return footerView;
        }

        @Override
        protected int getWidth() {
            // Column width comes from the x230 dimension, read through context2.
            return (int) context2.getResources().getDimension(R.dimen.x230);
        }
    }
}
