/*
 * Lets the user pick up to 20 majors from two tabs of grouped major lists and returns the pick to
 * the caller. The selection is held twice, and each handler changes both copies together:
 * selectedIds holds each id as a string for membership tests, and selectedChooses holds id and
 * name pairs for display and for the result. The outer list shows groups through
 * ExpandableMajorAdapter, and each group nests a MajorAdapter whose rows toggle membership. A
 * collapsible grid lists the chosen items with remove buttons, a counter shows the count out of
 * 20, and an earlier pick comes in as JSON in the "data" extra.
 */
package com.lorvito.sqtwin.ui.experts.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ChooseBean;
import com.lorvito.sqtwin.bean.RegularMajorInfo;
import com.lorvito.sqtwin.bean.SelectMajorBean;
import com.lorvito.sqtwin.ui.experts.contract.SelectMajorContract;
import com.lorvito.sqtwin.ui.experts.model.SelectMajorModel;
import com.lorvito.sqtwin.ui.experts.presenter.SelectMajorPresenter;
import com.lorvito.sqtwin.utils.helper.JsonUtils;
import com.lorvito.sqtwin.utils.IdListUtils;
import com.lorvito.sqtwin.widget.ChooseTab;
import com.lorvito.sqtwin.widget.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectMajorActivity extends BaseActivity<SelectMajorPresenter, SelectMajorModel>
        implements SelectMajorContract.View {
    @BindView(R.id.choose_tab)
    ChooseTab chooseTab;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.selected_recy)
    MaxHeightRecyclerView selectedRecy;
    @BindView(R.id.tv_limit_num)
    TextView tv_limit_num;
    @BindView(R.id.rl_sum_list)
    RelativeLayout rl_sum_list;
    private CommonRecycleViewAdapter<ChooseBean> selectedAdapter;
    @BindView(R.id.iv_down)
    ImageView iv_down;

    /**
     * Set to "1" or "2" by the tab clicks, matching the codes sent in requestMajors.
     */
    private String currentTab = "1";
    /**
     * Group lists for the left and right tabs. Each tab click swaps the outer adapter's items for
     * one of these lists.
     */
    private List<RegularMajorInfo.DataBean.DataInfo> leftMajors = new ArrayList<>();
    private List<RegularMajorInfo.DataBean.DataInfo> rightMajors = new ArrayList<>();
    private ExpandableMajorAdapter majorAdapter;
    private ArrayList<ChooseBean> selectedChooses;
    private ArrayList<String> selectedIds;
    /**
     * 是否展开已选列表
     */
    private boolean selectedListShown = false;

    /**
     * 获取学科
     */
    private void requestMajors() {
        // Code "1" loads the groups the left tab shows at once. Code "2" loads the right tab's
        // groups, which are only stored until that tab is clicked.
        mPresenter.requestRegularMajor("1");
        mPresenter.requestMajorByCategory("2");
    }

    /**
     * @param data     已选专业列表的 JSON
     */
    public static void start(Activity activity, String data, int requestCode) {
        Intent intent = new Intent(activity, SelectMajorActivity.class);
        intent.putExtra("data", data);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Appends the id of each passed item as a string. It keeps duplicates and does not clear the
     * list first; initView calls it once, on a fresh list.
     */
    private void setSelectedIds(ArrayList<ChooseBean> selectedSchools) {
        for (int i = 0; i < selectedSchools.size(); i++) {
            selectedIds.add(String.valueOf(selectedSchools.get(i).getId()));
        }
    }

    @Override
    public void showRegularMajor(RegularMajorInfo info) {
        switch (info.getStatus()) {
            case 1:
                // Adds to whatever the outer adapter already holds instead of replacing it, and
                // does so whichever tab is current.
                leftMajors = info.getData().getData();
                majorAdapter.addItems(leftMajors);
                break;
        }
    }

    @Override
    public void showOptionalMajor(RegularMajorInfo info) {
        switch (info.getStatus()) {
            case 1:
                // Only stored here; the outer list shows these groups once the right tab is
                // clicked.
                rightMajors = info.getData().getData();
                break;
        }
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_major;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        requestMajors();//获取学科
        selectedIds = new ArrayList<>();
        String stringExtra = getIntent().getStringExtra("data");
        // Without the extra the activity starts with no selection. Otherwise the JSON list of
        // ChooseBean is parsed and its ids are copied into selectedIds.
        if (TextUtils.isEmpty(stringExtra)) {
            selectedChooses = new ArrayList<>();
        } else {
            selectedChooses = (ArrayList<ChooseBean>) JsonUtils.fromJsonType(stringExtra, new TypeToken<List<ChooseBean>>() {
            }.getType());
            setSelectedIds(selectedChooses);
        }
        //判断是否展开已选列表
        setIvRight(selectedChooses.size() == 0 ? false : true);
        // The counter is the selection size over the fixed cap, for example "3/20".
        tv_limit_num.setText(selectedIds.size() + "/20");
        selectedRecy.setLayoutManager(new GridLayoutManager(this, 2, OrientationHelper.VERTICAL, false));
        // The two-column grid is given selectedChooses as its items. Each cell shows a name and a
        // close button.
        selectedAdapter = new CommonRecycleViewAdapter<ChooseBean>(this, R.layout.item_select_school, selectedChooses) {
            @Override
            public void convert(ViewHolderHelper helper, final ChooseBean item, int position) {
                helper.setText(R.id.tv_name, item.getName());
                helper.getView(R.id.ll_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removing the string id and the bean together keeps the two lists in
                        // step. The outer adapter is refreshed so the removed major loses its
                        // tick, and the grid is hidden once nothing is left.
                        selectedIds.remove(String.valueOf(item.getId()));
                        selectedChooses.remove(item);
                        notifyDataSetChanged();
                        majorAdapter.notifyDataSetChanged();
                        tv_limit_num.setText(selectedIds.size() + "/20");
                        if (selectedIds.size() == 0) {
                            selectedRecy.setVisibility(View.GONE);
                        }
                    }
                });
            }
        };
        selectedRecy.setAdapter(selectedAdapter);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        majorAdapter = new ExpandableMajorAdapter(this);
        recycleView.setAdapter(majorAdapter);
        // A tab click swaps the outer list between the two stored group lists. Groups keep their
        // expanded state because the flag lives on each item.
        chooseTab.setTabClickListener(new ChooseTab.onTabClickListener() {
            @Override
            public void onLeftClick() {
                currentTab = "1";
                majorAdapter.clearItems();
                majorAdapter.addItems(leftMajors);
            }

            @Override
            public void onRightClick() {
                currentTab = "2";
                majorAdapter.clearItems();
                majorAdapter.addItems(rightMajors);
            }
        });
        // Any drag or fling of the major list collapses the selected grid; going idle leaves the
        // grid as it is.
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {//拖动时收回列表
                    case RecyclerView.SCROLL_STATE_SETTLING:
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        setIvRight(false);
                        break;
                }
            }
        });
    }

    /**
     * Sets the flag, the arrow icon and the grid's visibility together. The icon points up when
     * the grid is shown and down when it is hidden.
     */
    private void setIvRight(boolean shown) {
        this.selectedListShown = shown;
        iv_down.setBackgroundResource(this.selectedListShown ? R.mipmap.list_up : R.mipmap.list_down);
        selectedRecy.setVisibility(this.selectedListShown ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.rel_back, R.id.rl_sum_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                Intent intent = new Intent();
                // The result carries the selection three ways: JSON under "data", which start
                // accepts back as input, a string built from the beans under "content", and the
                // joined ids under "ids".
                intent.putExtra("data", JsonUtils.toJson(selectedChooses));
                intent.putExtra("content", IdListUtils.joinChooseBeans(selectedChooses));
                intent.putExtra("ids", IdListUtils.joinIds(selectedIds));
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rl_sum_list://展开收回
                setIvRight(!selectedListShown);
                break;
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Lists the majors of one group. A row is shown in blue with a tick when its id is in
     * selectedIds.
     */
    private class MajorAdapter extends CommonRecycleViewAdapter<SelectMajorBean> {
        public MajorAdapter(Context context) {
            super(context, R.layout.item_textview);
        }

        @Override
        public void convert(final ViewHolderHelper helper, final SelectMajorBean item, int position) {
            helper.setText(R.id.tv_pro_name, item.getName());
            helper.setTextColor(R.id.tv_pro_name, selectedIds.contains(String.valueOf(item.getId())) ? context.getResources().getColor(R.color.main_blue) : context.getResources().getColor(R.color.font_1));
            helper.setVisible(R.id.iv_tick, selectedIds.contains(String.valueOf(item.getId())));
            helper.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap removes a chosen major from both lists, refuses a new one once 20 are
                    // chosen, and otherwise adds it. With 20 chosen, tapping a chosen row drops
                    // the count to 19, while tapping an unchosen row only shows the toast.
                    if (selectedIds.contains(String.valueOf(item.getId()))) {
                        //移除
                        selectedIds.remove(String.valueOf(item.getId()));
                        for (int i = 0; i < selectedChooses.size(); i++) {
                            // Only the first bean with a matching id is removed.
                            if (selectedChooses.get(i).getId() == item.getId()) {
                                selectedChooses.remove(selectedChooses.get(i));
                                break;
                            }
                        }
                        setIvRight(false);
                    } else if (selectedIds.size() >= 20) {
                        showShortToast("最多选择20个");
                    } else {
                        selectedIds.add(String.valueOf(item.getId()));
                        selectedChooses.add(new ChooseBean(item.getId(), item.getName()));
                        setIvRight(false);
                    }
                    tv_limit_num.setText(selectedIds.size() + "/20");
                    // The tapped row is restyled directly instead of through a notify on its own
                    // adapter, and the grid is refreshed to show the new selection.
                    helper.setTextColor(R.id.tv_pro_name, selectedIds.contains(String.valueOf(item.getId())) ? context.getResources().getColor(R.color.main_blue) : context.getResources().getColor(R.color.font_1));
                    helper.setVisible(R.id.iv_tick, selectedIds.contains(String.valueOf(item.getId())));
                    selectedAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Shows one row per major group, each with a nested list of its majors that opens and closes
     * when the title is tapped.
     */
    private class ExpandableMajorAdapter extends CommonRecycleViewAdapter<RegularMajorInfo.DataBean.DataInfo> {
        private final SparseIntArray expandStates = new SparseIntArray();

        public ExpandableMajorAdapter(Context context) {
            super(context, R.layout.select_item_expand);
        }

        @Override
        public void convert(ViewHolderHelper helper, final RegularMajorInfo.DataBean.DataInfo item, int position) {
            helper.setText(R.id.tv_name, item.getFirstname());
            final ImageView expandIcon = (ImageView) helper.getView(R.id.iv_expand);
            final RecyclerView expandRecycler = (RecyclerView) helper.getView(R.id.recycle_view);
            List<SelectMajorBean> majorArr = item.getMajorArr();
            expandRecycler.setLayoutManager(new LinearLayoutManager(context));
            // A new nested adapter is built each time a group row is bound, so rebinding the outer
            // list, as the grid's close button does, refreshes the ticks.
            MajorAdapter majorAdapter = new MajorAdapter(context);
            expandRecycler.setAdapter(majorAdapter);
            majorAdapter.addItems(majorArr);
            // The expanded state is stored on the item itself, so a recycled row shows the right
            // state when rebound. Expanded rows show the list_down icon and collapsed rows show
            // list_enter.
            expandRecycler.setVisibility(item.isExpand() ? View.VISIBLE : View.GONE);
            expandIcon.setImageResource(item.isExpand() ? R.mipmap.list_down : R.mipmap.list_enter);
            helper.getView(R.id.rl_item_title).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap toggles only this row's views and the item's flag, without notifying
                    // the adapter.
                    if (item.isExpand()) {
                        expandRecycler.setVisibility(View.GONE);
                        expandIcon.setImageResource(R.mipmap.list_enter);
                        item.setExpand(false);
                    } else {
                        expandRecycler.setVisibility(View.VISIBLE);
                        expandIcon.setImageResource(R.mipmap.list_down);
                        item.setExpand(true);
                    }
                }
            });
        }
    }
}
