/*
 * Binds each major in a diagnosis list: its base details, a button adding it to or removing it
 * from a shortlist, a purchase overlay and, once bought, a nested list of report entries.
 * Shortlist state is a SparseArray of SelectMajorBean keyed by the numeric major id, which callers
 * swap in through refreshItemSelection, refreshSelectedMajors or setSelectedMajors. Buy and
 * shortlist taps go to an OnMajorActionListener, and updatePurchaseState marks a row bought and
 * swaps in its sub-items, matching the "1" and "2" flags that onBuyClick sends. The nested
 * ProfessionItemAdapter picks one of three layouts from each ItemData's type string.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemTypeSupport;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ItemData;
import com.lorvito.sqtwin.bean.MajSchReToProReBean;
import com.lorvito.sqtwin.bean.MajorCollectInfo;
import com.lorvito.sqtwin.bean.MajorListDetailsData;
import com.lorvito.sqtwin.bean.SelectMajorBean;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportPubZyActivity;
import com.lorvito.sqtwin.ui.homepage.report.ProfessionReportActivity;

import java.util.Calendar;
import java.util.List;

public class DiagnoseTwoAdapter extends CommonRecycleViewAdapter<MajorListDetailsData.MajorListDetails> {

    private SparseArray<SelectMajorBean> selectedMajors;

    /**
     * setListener must be called before any button or the report area is tapped, since every
     * handler calls listener directly.
     */
    public interface OnMajorActionListener {
        void onBuyClick(String majorId, String majorType, int position, String flag);

        void onSelectToggle(String majorId, String majorName, int position, boolean isAdd);

        void onReportOpened();
    }

    // 刷新指定位置购买状态
    public void updatePurchaseState(int itemIndex, List<ItemData> subItems, String purchaseType) {
        // purchaseType "1" sets isBuy, which removes the full-report overlay; any other value,
        // null included, sets is_period, which removes the latest-report prompt. The row's
        // sub-items are then replaced and only that row is redrawn.
        if (TextUtils.equals(purchaseType, "1")) {
            data.get(itemIndex).setIsBuy("1");
        } else {
            data.get(itemIndex).setIs_period("1");
        }
        data.get(itemIndex).setList(subItems);
        notifyItemChanged(itemIndex);
    }

    public void refreshItemSelection(int itemIndex, boolean isSelected, SparseArray<SelectMajorBean> majorList) {
        // Only the row at itemIndex is redrawn; other rows keep their old button state until they
        // are rebound.
        selectedMajors = majorList;
        notifyItemChanged(itemIndex);   // 刷新指定位置
    }
    public DiagnoseTwoAdapter(Context context, SparseArray<SelectMajorBean> selectedMajorList) {
        super(context, R.layout.item_diagnose);
        selectedMajors = selectedMajorList;
    }

    // 设置已选专业（不刷新）
    public void setSelectedMajors(SparseArray<SelectMajorBean> majorList) {
        // Swaps the map without a redraw, so visible buttons change only when rows are next bound
        // or the caller notifies.
        selectedMajors = majorList;
    }

    // 刷新指定位置列表数据
    public void refreshSelectedMajors(SparseArray<SelectMajorBean> majorList, int itemIndex) {
        selectedMajors = majorList;
        // A negative index stands for no single position, so every row is redrawn.
        if (itemIndex < 0) {
            notifyDataSetChanged();    // 刷新全部
        } else {
            notifyItemChanged(itemIndex);   // 刷新指定位置
        }
    }

    // 绑定点击事件接口
    private OnMajorActionListener listener;
    public void setListener(OnMajorActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolderHelper h, final MajorListDetailsData.MajorListDetails item, final int position) {

        h.setText(R.id.tv_major_name, item.getMajorNameBase());
        h.setText(R.id.major_type, item.getDegree());
        h.setText(R.id.major_code, item.getMajorCode());
        h.setText(R.id.tv_term, item.getMajorTerm());
        h.setText(R.id.tv_degree, item.getMajorDegree());
        h.setText(R.id.tv_recruit_num, item.getRecruitNum());
        h.setText(R.id.tv_recruit_sch_num, item.getSchoolNum());

        RelativeLayout rlBuyLayout = (RelativeLayout) h.getView(R.id.rl_shade);
        // isBuy "0" means the major's report is not bought and is_period "0" means the latest
        // report is not bought; either one shows the overlay.
        boolean showBuyReportMajor = item.getIsBuy().equals("0");
        boolean showBuyLatest = item.getIs_period().equals("0");    // 购买最新报告
        // Looks up the major id as an int key; absent means the button offers to add. A
        // non-numeric id throws NumberFormatException.
        boolean isToAdd = selectedMajors.indexOfKey(Integer.parseInt(item.getMajorIdBase())) < 0;   // true加入优选,false取消加入
        h.setBackgroundRes(R.id.tv_add_select, isToAdd ? R.drawable.shape_bt_bg : R.drawable.login_shape_focus);
        h.setText(R.id.tv_add_select, isToAdd ? "加入优选" : "取消加入");
        h.setTextColor(R.id.tv_add_select,  isToAdd ? context.getResources().getColor(R.color.white) :  context.getResources().getColor(R.color.main_blue));
        // -------------------购买遮罩设置-------------------------
        rlBuyLayout.setVisibility((showBuyReportMajor || showBuyLatest) ? View.VISIBLE : View.GONE);
        // When both flags are "0", this text and listener are overwritten by the block below, so
        // the overlay then offers the full report with flag "1".
        if (showBuyLatest) {    // 购买最新报告
            h.setText(R.id.textView, "购买最新报告");
            h.getView(R.id.tv_to_buy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onBuyClick(item.getMajorIdBase(), item.getMajorType(), position, "2");
                }
            });
        }

        if (showBuyReportMajor) {
            h.setText(R.id.textView, "将扣除一个大数据报告费用");
            h.getView(R.id.tv_to_buy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onBuyClick(item.getMajorIdBase(), item.getMajorType(), position, "1");
                }
            });
        } else {
            // Once the report is bought, the nested list gets a fresh layout manager and adapter
            // built from the item's sub-items on every bind.
            RecyclerView recyclerView = (RecyclerView) h.getView(R.id.recycle_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            ProfessionItemAdapter itemAdapter = new ProfessionItemAdapter(context, item.getList());
            recyclerView.setAdapter(itemAdapter);
        }

        // -----------------------事件监听-------------------------------
        final boolean isAdd = isToAdd;
        h.getView(R.id.tv_add_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSelectToggle(item.getMajorIdBase(), item.getMajorNameBase(), position, isAdd);
            }
        });

        // 打开专业报告
        h.getView(R.id.rl_part).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the public major report for the current calendar year, not a year from the
                // item, then tells the listener a report was opened. The major id is parsed with
                // Integer.parseInt, so a non-numeric id throws on tap.
                MajorCollectInfo info = new MajorCollectInfo();
                info.setMajor_id(Integer.parseInt(item.getMajorIdBase()));
                info.setYear(Calendar.getInstance().get(Calendar.YEAR));    // 当前日期的年份
                Intent intent = new Intent(context, MajorReportPubZyActivity.class);
                intent.putExtra("flags", "0");
                intent.putExtra("to_majrepub", info);
                intent.putExtra("need_refresh", true);
                context.startActivity(intent);
                listener.onReportOpened();
            }
        });
    }

    /**
     * 专业列表适配器
     */
    private class ProfessionItemAdapter extends MultiItemRecycleViewAdapter<ItemData> {

        /**
         * Maps each ItemData type string to a view type and each view type to a layout: "title" to
         * 1 and item_diagnosetwo_one, "profession" to 2 and item_diagnosetwo_two, "content" to 3
         * and item_diagnosetwo_three. Any other string gives type 0, which gets layout 0 and is
         * not bound in convert.
         */
        public ProfessionItemAdapter(Context context, List<ItemData> data) {
            super(context, data, new MultiItemTypeSupport<ItemData>() {
                @Override
                public int getLayoutId(int itemType) {
                    switch (itemType) {
                        case 1:
                            return R.layout.item_diagnosetwo_one;
                        case 2:
                            return R.layout.item_diagnosetwo_two;
                        case 3:
                            return R.layout.item_diagnosetwo_three;

                    }
                    return 0;
                }

                @Override
                public int getItemViewType(int position, ItemData itemData) {
                    switch (itemData.getType()) {
                        case "title":
                            return 1;
                        case "profession":
                            return 2;
                        case "content":
                            return 3;
                    }
                    return 0;
                }
            });
        }
        // 标题信息
        private void bindTitle(ViewHolderHelper h, ItemData item, int p) {
            h.setText(R.id.tv_title_name, item.getName());
            // The empty-data label shows only when isHasData is "0".
            h.setVisible(R.id.tv_null, item.getIsHasData().equals("0"));
        }
        // 专业报告列表
        private void bindProfession(ViewHolderHelper h, final ItemData item, int p) {
            h.setText(R.id.tv_profession_name, item.getName());
            // The whole row is clickable; year and template id come from the item's url and are
            // parsed as ints, so non-numeric values throw on tap.
            h.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MajSchReToProReBean s = new MajSchReToProReBean();
                    s.setYear(Integer.parseInt(item.getUrl().getYear()));
                    s.setTplid(Integer.parseInt(item.getUrl().getTplId()));
                    Intent intent = new Intent(context, ProfessionReportActivity.class);
                    intent.putExtra("majschre_to_prore", s);
                    intent.putExtra("flags", "0");
                    context.startActivity(intent);
                }
            });
        }
        // 内容信息
        private void bindContent(ViewHolderHelper h, ItemData item, int p) {
            h.setText(R.id.tv_content, item.getName());
        }

        @Override
        public void convert(ViewHolderHelper helper, ItemData item, int position) {
            // Dispatches on the view type chosen in getItemViewType; type 0 matches no case and
            // binds nothing.
            switch (helper.getItemViewType()) {
                case 1:
                    bindTitle(helper, item, position);
                    break;
                case 2:
                    bindProfession(helper, item, position);
                    break;
                case 3:
                    bindContent(helper, item, position);
                    break;
            }
        }
    }
}
