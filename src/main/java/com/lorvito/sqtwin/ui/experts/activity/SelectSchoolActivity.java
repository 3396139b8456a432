/*
 * Lets the user build a list of at most ten schools, starting from a JSON list passed in by the
 * caller. The presenter loads a filtered school list page by page, and showCollegesAll appends
 * each page. Schools can be picked from that list, picked through SearchActivity (request code
 * 55), or dropped from a collapsible two-column grid. Both lists read the same pair of
 * collections, selectedIds and selectedSchools, so every change updates both adapters and the
 * "n/10" counter. The filter drawer reports through onFilterConfirm, which restarts paging, and
 * the back button returns the choice to the caller.
 */
package com.lorvito.sqtwin.ui.experts.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.reflect.TypeToken;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ChooseBean;
import com.lorvito.sqtwin.bean.CollegesAllInfo;
import com.lorvito.sqtwin.ui.experts.contract.SelectSchoolContract;
import com.lorvito.sqtwin.ui.experts.fragment.SchoolFilterFragment;
import com.lorvito.sqtwin.ui.experts.model.SelectSchoolModel;
import com.lorvito.sqtwin.ui.experts.presenter.SelectSchoolPresenter;
import com.lorvito.sqtwin.ui.main.activity.SearchActivity;
import com.lorvito.sqtwin.utils.helper.JsonUtils;
import com.lorvito.sqtwin.utils.IdListUtils;
import com.lorvito.sqtwin.widget.DividerLine;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;

public class SelectSchoolActivity extends BaseActivity<SelectSchoolPresenter, SelectSchoolModel> implements OnLoadMoreListener,
        SelectSchoolContract.View, SchoolFilterFragment.FilterListener {
    @BindView(R.id.rl_sum_list)
    RelativeLayout rlSumList;
    @BindView(R.id.selected_recy)
    RecyclerView selectedRecy;
    @BindView(R.id.Lrecycler_view)
    LRecyclerView Lrecycler_view;
    @BindView(R.id.iv_down)
    ImageView iv_down;
    @BindView(R.id.load_tip)
    LoadingTip loadTip;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.rl_recyView)
    RelativeLayout rlRecyView;
    @BindView(R.id.tv_limit_num)
    TextView tv_limit_num;
    /**
     * Set only by DrawerStateListener, so back handling and the filter button can tell whether the
     * drawer is showing.
     */
    private boolean drawerOpen;
    private SchoolFilterFragment filterFragment;
    /**
     * The four filter values start at 0 and are passed unchanged to every page request until
     * onFilterConfirm replaces them.
     */
    private int filterLevel;
    private int filterProvince;
    private int filterSubject;
    private int filterType;
    private CommonRecycleViewAdapter selectedAdapter;
    /**
     * Kept in step with selectedIds: each add or remove touches both, and selectedIds holds the
     * same ids as strings so the school rows can test membership directly.
     */
    private ArrayList<ChooseBean> selectedSchools;
    private SchoolAdapter schoolAdapter;
    private LRecyclerViewAdapter wrapAdapter;
    private boolean expanded = false;
    /**
     * Counts the non-empty pages appended so far and is sent as the next page number; while it is
     * 0, errors and empty results are shown as whole-screen states rather than in the list footer.
     */
    private int pageIndex = 0;
    private int pageSize = 20;
    private ArrayList<String> selectedIds;

    /**
     * Every page request goes through here, so reloads after an error use the current filters and
     * the current page number.
     */
    private void loadSchools() {
        mPresenter.requestCollegesAll(filterProvince, filterType, filterLevel, filterSubject,
                pageSize, pageIndex, getSqtUser().getGid());
    }

    /**
     * The selection travels as a JSON string under "data" and is parsed in initView; the caller
     * gets its result through onActivityResult under the same requestCode.
     */
    public static void start(Activity activity, String jsonList, int requestCode) {
        Intent intent = new Intent(activity, SelectSchoolActivity.class);
        intent.putExtra("data", jsonList);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Fills selectedIds from a parsed list so membership checks match the incoming selection.
     */
    private void addIds(ArrayList<ChooseBean> selectedSchools) {
        for (int i = 0; i < selectedSchools.size(); i++) {
            selectedIds.add(String.valueOf(selectedSchools.get(i).getId()));
        }
    }

    /**
     * Keeps the arrow icon and the grid's visibility in step; list_up is shown only while the grid
     * is visible.
     */
    private void setExpanded(boolean b) {
        expanded = b;
        iv_down.setBackgroundResource(expanded ? R.mipmap.list_up : R.mipmap.list_down);
        selectedRecy.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFilterConfirm(int pro, int type1, int level, int subject) {
        filterProvince = pro;
        filterType = type1;
        filterLevel = level;
        filterSubject = subject;
        drawerLayout.closeDrawers();
        pageIndex = 0;
        schoolAdapter.clearItems();
        Lrecycler_view.setNoMore(false);
        loadSchools();
    }

    @Override
    public void showCollegesAll(CollegesAllInfo collegesAllInfo) {
        loadTip.setViewGone();
        Lrecycler_view.setVisibility(View.VISIBLE);
        switch (collegesAllInfo.getStatus()) {
            case 1:
                // An empty first page hides the list entirely. An empty later page only marks the
                // end of data. For example, after two full pages pageIndex is 2, and an empty
                // third response sets no-more without touching the rows.
                if (pageIndex == 0 && (collegesAllInfo.getData().getSchoolData() == null ||
                        collegesAllInfo.getData().getSchoolData().size() == 0)) {
                    Lrecycler_view.setVisibility(View.GONE);
                } else {
                    if (collegesAllInfo.getData().getSchoolData() == null || collegesAllInfo.getData().getSchoolData().size() == 0) {
                        Lrecycler_view.setNoMore(true);
                    } else {
                        schoolAdapter.addItems(collegesAllInfo.getData().getSchoolData());
                        // Advanced only after rows are added, so a failed or empty request repeats
                        // the same page number.
                        pageIndex++;
                    }
                }
                break;
            default:
                // Any status other than 1 leaves the list and pageIndex unchanged and only shows a
                // retry toast.
                showShortToast("请稍候重试");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_school;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(SelectSchoolActivity.this, mModel);
    }

    @Override
    public void initView() {
        // The first page is requested before the selection is parsed.
        String jsonList = getIntent().getStringExtra("data");
        loadSchools();
        selectedIds = new ArrayList<>();
        // No extra or an empty string starts with an empty selection; otherwise the JSON is parsed
        // and its ids are copied into selectedIds.
        if (TextUtils.isEmpty(jsonList)) {
            selectedSchools = new ArrayList<>();
        } else {
            selectedSchools = JsonUtils.fromJsonType(jsonList, new TypeToken<List<ChooseBean>>() {
            }.getType());
            addIds(selectedSchools);
        }
        // The grid opens only when the caller passed schools in; for example, three schools give
        // an open grid and "3/10".
        setExpanded(selectedSchools.size() != 0);
        tv_limit_num.setText(selectedIds.size() + "/10");
        filterFragment = (SchoolFilterFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_id);
        drawerLayout.addDrawerListener(new DrawerStateListener());
        // Swiping cannot open the drawer; only the filter button opens it, through openDrawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        selectedRecy.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        selectedAdapter = new CommonRecycleViewAdapter<ChooseBean>(this, R.layout.item_select_school, selectedSchools) {
            @Override
            public void convert(ViewHolderHelper holder, final ChooseBean ChooseBean, int position) {
                holder.setText(R.id.tv_name, ChooseBean.getName());
                holder.getView(R.id.ll_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the school from both collections, then refreshes the main list
                        // too so its tick on this school disappears.
                        selectedIds.remove(String.valueOf(ChooseBean.getId()));
                        selectedSchools.remove(ChooseBean);
                        notifyDataSetChanged();
                        schoolAdapter.notifyDataSetChanged();
                        tv_limit_num.setText(selectedIds.size() + "/10");
                        // Collapses the grid once the last school is removed, so no empty panel
                        // stays open.
                        if (selectedIds.size() == 0) setExpanded(false);
                    }
                });
            }
        };
        selectedRecy.setAdapter(selectedAdapter);
        //recycleview
        schoolAdapter = new SchoolAdapter(this);
        // Pull-to-refresh is off; new data comes only from load-more and from filter changes.
        Lrecycler_view.setOnRefreshListener(null);
        Lrecycler_view.setPullRefreshEnabled(false);//禁用刷新
        Lrecycler_view.setOnLoadMoreListener(this);
        Lrecycler_view.setFooterViewColor(R.color.app_main, R.color.app_main, android.R.color.white);
        Lrecycler_view.setLayoutManager(new LinearLayoutManager(this));
        wrapAdapter = new LRecyclerViewAdapter(schoolAdapter);
        Lrecycler_view.setAdapter(wrapAdapter);
        DividerLine divider1 = new DividerLine(this, LinearLayoutManager.VERTICAL);
        divider1.setColor(getResources().getColor(R.color.app_bottom_colour));
        Lrecycler_view.addItemDecoration(divider1);
        // Any drag or fling of the school list collapses the selected grid to free space.
        Lrecycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING ||
                        newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    setExpanded(false);
                }


            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 55:
                    //添加到已选志愿表
                    ChooseBean ChooseBean = data.getParcelableExtra("data");
                    // A duplicate id and a full list both leave the selection unchanged and show
                    // the same limit toast.
                    if (selectedIds.contains(String.valueOf(ChooseBean.getId())) ||
                            selectedIds.size() >= 10) {
                        showShortToast("最多选择10个");
                    } else {
                        selectedIds.add(String.valueOf(ChooseBean.getId()));
                        selectedSchools.add(ChooseBean);
                        tv_limit_num.setText(selectedIds.size() + "/10");
                        selectedAdapter.notifyDataSetChanged();
                        schoolAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. Otherwise the screen finishes without setting a
        // result, so only ll_back hands the selection to the caller.
        if (drawerOpen) {
            drawerLayout.closeDrawers();
        } else {
            finish();
        }
    }

    @Override
    public void onLoadMore() {
        loadSchools();
    }

    @Override
    public void showErrorTip(String msg) {
        // A failed first page shows the no-network tip with its own reload button. A failed later
        // page hooks reload into the list footer instead, keeping the rows already loaded.
        if (pageIndex == 0) {
            loadTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
            loadTip.setOnReloadListener(new LoadingTip.onReloadListener() {
                @Override
                public void reload() {
                    loadSchools();
                }
            });
        }
        if (pageIndex != 0) {
            Lrecycler_view.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                @Override
                public void reload() {
                    loadSchools();
                }
            });
        }
    }


    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
        // Ends the list's loading state after each request, passing the page size of 20.
        Lrecycler_view.refreshComplete(pageSize);
    }

    @OnClick({R.id.ll_back, R.id.activity_search_return, R.id.rl_sum_list, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                Intent intent = new Intent();
                // The result carries the selection three ways: JSON under "data", joined names
                // under "content" and joined ids under "ids".
                intent.putExtra("data", JsonUtils.toJson(selectedSchools));
                intent.putExtra("content", IdListUtils.joinNames(selectedSchools));
                intent.putExtra("ids", IdListUtils.joinIds((List) selectedIds));
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.activity_search_return:
                // The filter button toggles the drawer based on drawerOpen.
                if (drawerOpen) {
                    drawerLayout.closeDrawers();
                } else {
                    drawerLayout.openDrawer(rlRecyView);
                }
                break;
            case R.id.rl_sum_list:
                setExpanded(!expanded);
                break;
            case R.id.rl_search:
                Bundle bundle = new Bundle();
                bundle.putString("SEARCHTYPE", "Search_school_name");
                // Request code 55 matches the case that onActivityResult handles.
                startActivityForResult(SearchActivity.class, bundle, 55);
                break;
        }
    }

    /**
     * Rows of the paged school list. Each row shows a tick and a blue name when its schoolId is in
     * selectedIds, and a tap toggles that school in both collections.
     */
    private class SchoolAdapter extends CommonRecycleViewAdapter<CollegesAllInfo.DataBean.SchoolDataBean> {
        public SchoolAdapter(Context context) {
            super(context, R.layout.item_textview);
        }

        @Override
        public void convert(ViewHolderHelper holder, final CollegesAllInfo.DataBean.SchoolDataBean item, int position) {
            holder.setText(R.id.tv_pro_name, item.getSchoolName());
            // The tick and the colour are recomputed from selectedIds on every bind, so
            // notifyDataSetChanged calls elsewhere keep rows in step with the grid.
            holder.setVisible(R.id.iv_tick, selectedIds.contains(item.getSchoolId()));
            holder.setTextColor(R.id.tv_pro_name, selectedIds.contains(item.getSchoolId()) ? context.getResources().getColor(R.color.main_blue) :
                    context.getResources().getColor(R.color.font_1));
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removing a school drops its id string, then scans selectedSchools for the
                    // first entry whose numeric id equals the parsed schoolId.
                    if (selectedIds.contains(item.getSchoolId())) {
                        selectedIds.remove(item.getSchoolId());
                        for (int i = 0; i < selectedSchools.size(); i++) {
                            if (selectedSchools.get(i).getId() == Integer.valueOf(item.getSchoolId())) {
                                selectedSchools.remove(selectedSchools.get(i));
                                break;
                            }
                        }
                        setExpanded(false);
                    } else {
                        // Adding a school is refused at 10 ids; the new ChooseBean is built from
                        // this row's id and name.
                        if (selectedIds.size() >= 10) {
                            showShortToast("最多选择10个");
                        } else {
                            selectedIds.add(item.getSchoolId());
                            selectedSchools.add(new ChooseBean(Integer.valueOf(item.getSchoolId()),
                                    item.getSchoolName()));
                            setExpanded(false);
                        }
                    }
                    // The tapped row is restyled in place, and only the grid adapter is notified,
                    // so the counter and the grid follow without rebinding the whole school list.
                    holder.setVisible(R.id.iv_tick, selectedIds.contains(item.getSchoolId()));
                    holder.setTextColor(R.id.tv_pro_name, selectedIds.contains(item.getSchoolId()) ?
                            context.getResources().getColor(R.color.main_blue) :
                            context.getResources().getColor(R.color.font_1));
                    selectedAdapter.notifyDataSetChanged();
                    tv_limit_num.setText(selectedIds.size() + "/10");
                }
            });
        }
    }

    /**
     * Tracks drawer state for onBackPressed and the filter button, since the drawer can be closed
     * by gesture or by code.
     */
    private class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {
        @Override
        public void onDrawerClosed(View drawerView) {
            drawerOpen = false;
        }

        @Override
        public void onDrawerOpened(View drawerView) {
            drawerOpen = true;
        }
    }
}
