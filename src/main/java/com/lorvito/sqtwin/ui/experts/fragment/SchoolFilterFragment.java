/*
 * Shows a drawer of school filter categories, records one chosen option per category and reports
 * the four choices to the host activity. initView asks the presenter for the options and sets up
 * an outer list, and the result reaches showSchoolFilter, which fills that list. Each outer row
 * maps its category to an item type from 1 to 4. It hosts an inner grid whose adapter uses that
 * type to decide which of the four selected-id fields it reads and writes. Confirm hands the four
 * ids to the activity through FilterListener, while clear resets them to 0 and redraws.
 */
package com.lorvito.sqtwin.ui.experts.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseFragment;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemTypeSupport;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.SchoolFilterInfo;
import com.lorvito.sqtwin.ui.experts.contract.SchoolFilterContract;
import com.lorvito.sqtwin.ui.experts.model.SchoolFilterModel;
import com.lorvito.sqtwin.ui.experts.presenter.SchoolFilterPresenter;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.List;

public class SchoolFilterFragment extends BaseFragment<SchoolFilterPresenter,SchoolFilterModel> implements SchoolFilterContract.View {
    /***
     * 选中的地域，学校类型，层次，属性的存储。以便在点击确认和清空选择的不同的功能监听中使用
     */
    private int selectedAreaId;
    private int selectedTypeId;
    private int selectedDegreeId;
    private int selectedFameId;
    /**
     * Set to the host activity in onAttach and called on tv_confirm, so the host must implement
     * FilterListener.
     */
    FilterListener filterListener;
    //适配器的申明
    private SumListAdapter sumListAdapter;
    @BindView(R.id.mLoad_tip)
    LoadingTip mLoadTip;
    @BindView(R.id.recy_drawer)
    RecyclerView recyDrawer;

    /**
     * Implemented by the host activity. It receives one id per category, with 0 for any category
     * that has no pick since the last clear or since the fragment was created.
     */
    public interface FilterListener {
        void onFilterConfirm(int areaId, int typeId, int degreeId, int fameId);
    }

    @Override
    public void showSchoolFilter(SchoolFilterInfo schoolFilterInfo) {
        // Only status 1 is handled: its sum list is appended to the outer adapter, which initView
        // must already have created. Any other status leaves the list unchanged.
        switch (schoolFilterInfo.getStatus()) {
            case 1:// 获取筛选院校数据成功
                List<SchoolFilterInfo.DataBean.SumListBean> sb = schoolFilterInfo.getData().getSumList();
                sumListAdapter.addItems(sb);
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_filter_diagnose;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this fragment as its View and to mModel as its Model.
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void initView() {
        //对界面的控件初始化
        mPresenter.requestSchoolFilter(getSqtUser().getGid());
        recyDrawer.setLayoutManager(new LinearLayoutManager(getContext()));
        sumListAdapter = new SumListAdapter(getContext());
        recyDrawer.setAdapter(sumListAdapter);
    }

    /**
     * 让碎片依附在activity对象中来获取接口，以使用监听回调的方式获取回调。
     * @param activity
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host is cast here, so attaching to an activity that does not implement
        // FilterListener throws ClassCastException.
        filterListener = (FilterListener) getActivity();
    }

    @OnClick({R.id.tv_clear, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm://确定筛选回调接口
                    // Confirm leaves the picks in place; only tv_clear resets them.
                    filterListener.onFilterConfirm(selectedAreaId, selectedTypeId, selectedDegreeId, selectedFameId);
                break;
            case R.id.tv_clear://清空已经筛选的选项
                // Zero is the value each grid compares against when binding, so after clear an
                // option shows as selected only if its id is 0.
                selectedAreaId = 0;
                selectedTypeId = 0;
                selectedDegreeId = 0;
                selectedFameId = 0;
                // Redrawing the outer list rebinds every row, which builds new inner adapters that
                // read the reset ids. Each row again shows at most its first six options.
                sumListAdapter.notifyDataSetChanged();
                break;
        }

    }
    /**
     * 内部类，学校区域的元素类型的适配器
     */
    private class SchoolAreaAdapter extends CommonRecycleViewAdapter<SchoolFilterInfo.DataBean.SchoolAreaBean> {
        //过滤类型
        private int filterType;

        /**
         * filterType is the outer row's item type, from 1 to 4. It chooses which selected-id field
         * this grid compares and writes: area, school type, degree or fame.
         */
        public SchoolAreaAdapter(Context context, int filterType) {
            super(context, R.layout.item_filter_md_optmajor);
            this.filterType = filterType;
        }

        /**
         * A selected cell shows the check icon and puts app_main text on background_app_main; an
         * unselected cell hides the icon and puts font_1 text on gray.
         */
        private void highlightItem(ImageView icon, TextView label, boolean isSelected) {
            icon.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            label.setBackgroundColor(isSelected ? context.getResources().getColor(R.color.background_app_main) : context.getResources().getColor(R.color.gray));
            label.setTextColor(isSelected ? context.getResources().getColor(R.color.app_main) : context.getResources().getColor(R.color.font_1));
        }

        @Override
        public void convert(ViewHolderHelper helper, final SchoolFilterInfo.DataBean.SchoolAreaBean bean, int position) {
            final ImageView ivChoose = helper.getView(R.id.iv_choose);
            final TextView tvContent = helper.getView(R.id.tv_content);
            //设置选择或非选择状态
            highlightItem(ivChoose, tvContent, true);
            tvContent.setText(bean.getName());
            // The selected state comes from comparing this option's id with the field chosen by
            // filterType. For example, in an area grid with selectedAreaId 5, only the option
            // whose id is 5 is highlighted.
            switch (filterType) {
                case 1:
                    highlightItem(ivChoose, tvContent, selectedAreaId == bean.getId());
                    break;
                case 2:
                    highlightItem(ivChoose, tvContent, selectedTypeId == bean.getId());
                    break;
                case 3:
                    highlightItem(ivChoose, tvContent, selectedDegreeId == bean.getId());
                    break;
                case 4:
                    highlightItem(ivChoose, tvContent, selectedFameId == bean.getId());
                    break;
            }
            //点击事件的添加
            helper.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (filterType) {
                        case 1:
                            // Tapping the option that is already selected does nothing, so a pick
                            // can be changed here but not undone; only clear resets it. Otherwise
                            // the id is stored and the whole grid rebinds, so the old pick loses
                            // its highlight.
                            if (selectedAreaId != bean.getId()) {
                                highlightItem(ivChoose, tvContent, true);
                                selectedAreaId = bean.getId();
                                notifyDataSetChanged();
                            }
                            break;
                        case 2:
                            if (selectedTypeId != bean.getId()) {
                                highlightItem(ivChoose, tvContent, true);
                                selectedTypeId = bean.getId();
                                notifyDataSetChanged();
                            }
                            break;
                        case 3:
                            if (selectedDegreeId != bean.getId()) {
                                highlightItem(ivChoose, tvContent, true);
                                selectedDegreeId = bean.getId();
                                notifyDataSetChanged();
                            }
                            break;
                        case 4:
                            if (selectedFameId != bean.getId()) {
                                highlightItem(ivChoose, tvContent, true);
                                selectedFameId = bean.getId();
                                notifyDataSetChanged();
                            }
                            break;
                    }
                }
            });
        }

    }

    /**
     * The outer list has one row per category, and every row uses item_filter_md. The item type
     * chosen from the category name drives both the row title and the inner grid's filterType.
     */
    private class SumListAdapter extends MultiItemRecycleViewAdapter<SchoolFilterInfo.DataBean.SumListBean> {
        public SumListAdapter(Context context) {
            super(context, new MultiItemTypeSupport<SchoolFilterInfo.DataBean.SumListBean>() {
                @Override
                public int getLayoutId(int itemType) {
                    return R.layout.item_filter_md;
                }

                @Override
                public int getItemViewType(int position, SchoolFilterInfo.DataBean.SumListBean bean) {
                    // An unknown type string stays 0: the row still inflates item_filter_md, but
                    // convert has no case for 0, so nothing in it is bound. For example, "Degree"
                    // gives 3, which is shown as 院校级别 and tied to selectedDegreeId.
                    int itemType = 0;
                    switch (bean.getType()) {
                        case "SchoolArea":
                            itemType = 1;
                            break;
                        case "SchoolType":
                            itemType = 2;
                            break;
                        case "Degree":
                            itemType = 3;
                            break;
                        case "Fame":
                            itemType = 4;
                            break;
                    }
                    return itemType;
                }
            });
        }


        /**
         * 每个子项的绑定
         * */
        private void bindSchoolArea(final ViewHolderHelper helper, final SchoolFilterInfo.DataBean.SumListBean bean, int position) {
            // Fills one category row with a three-column grid of its options, plus an expand
            // toggle for long lists.
            RecyclerView recycleView = helper.getView(R.id.recycle_view);
            final ImageView ivList = helper.getView(R.id.iv_list);
            //两个数据源有相互包含关系：前者在后者内部，关联性紧凑

            final List<SchoolFilterInfo.DataBean.SchoolAreaBean> proper = bean.getSchoolArea()
                    .subList(0, bean.getSchoolArea().size() > 6 ? 6 : bean.getSchoolArea().size());
            // proper is a view of the first six options of the same list, or of all of them if
            // there are six or fewer. With 10 options proper holds 6, filling two grid rows; with
            // 4 options it holds all 4.
            final List<SchoolFilterInfo.DataBean.SchoolAreaBean> saList = bean.getSchoolArea();
            // The all label and the arrow appear only when there are more than six options,
            // matching the check in the click handler below.
            helper.setVisible(R.id.tv_all, saList.size() > 6);
            helper.setVisible(R.id.iv_list, saList.size() > 6);
            recycleView.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
            // A new inner adapter is built at every bind, with the row's item type as its
            // filterType.
            final SchoolAreaAdapter schoolAreaAdapter = new SchoolAreaAdapter(context, helper.getItemViewType());
            recycleView.setAdapter(schoolAreaAdapter);
            //recycleView渲染数据
            schoolAreaAdapter.addItems(proper);
            //ll_part1的点击事件：展开或收起全部选项
            helper.getView(R.id.ll_part1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //对全部在进行开关判断
                    if (saList.size() > 6) {
                        // When the expend flag is true, the tap shows every option and turns the
                        // arrow to list_up; when it is false, the list goes back to the first six
                        // with icon_next_down. The flag lives on the bean, so it keeps its value
                        // across rebinds of the row.
                        if (bean.isExpend()) {
                            schoolAreaAdapter.clearItems();
                            schoolAreaAdapter.addItems(saList);
                            ivList.setImageResource(R.mipmap.list_up);
                            bean.setExpend(false);
                        } else {
                            schoolAreaAdapter.clearItems();
                            schoolAreaAdapter.addItems(proper);
                            ivList.setImageResource(R.mipmap.icon_next_down);
                            bean.setExpend(true);
                        }
                    }
                }
            });
        }

        @Override
        public void convert(ViewHolderHelper helper, SchoolFilterInfo.DataBean.SumListBean bean, int position) {
            // All four cases share bindSchoolArea and differ only in the title: the school's
            // location, type, level and attribute.
            switch (helper.getItemViewType()) {
                case 1:
                    helper.setText(R.id.tv_class, "院校所在地");
                    bindSchoolArea(helper, bean, position);
                    break;
                case 2:
                    helper.setText(R.id.tv_class, "院校类型");
                    bindSchoolArea(helper, bean, position);
                    break;
                case 3:
                    helper.setText(R.id.tv_class, "院校级别");
                    bindSchoolArea(helper, bean, position);
                    break;
                case 4:
                    helper.setText(R.id.tv_class, "院校属性");
                    bindSchoolArea(helper, bean, position);
                    break;
            }
        }
    }

    /**
     * The loading, error and stop callbacks from BaseView are left empty, and this fragment never
     * updates mLoadTip.
     */
    @Override
    public void showLoading(String loadMsg) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }
}
