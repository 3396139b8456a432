/*
 * Hosts a DropDownMenu with two filter lists, region and level, above an LRecyclerView of experts.
 * Filter options arrive through showExpertsFilter and fill parallel lists of labels and ids.
 * Choosing an option stores its id, resets to page 1 and reloads. page holds the next page to
 * fetch: showExpertsContent advances it after each non-empty page, and load-more simply requests
 * the current page. gid comes from the logged-in user or is null when logged out, and the
 * unread-reply check runs only when logged in.
 */
package com.lorvito.sqtwin.ui.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.ExpertsContentAdapter;
import com.lorvito.sqtwin.base.BaseFragment;
import com.lorvito.sqtwin.bean.ExpertReadMessage;
import com.lorvito.sqtwin.bean.ExpertsContentBean;
import com.lorvito.sqtwin.bean.ExpertsFilterBean;
import com.lorvito.sqtwin.ui.experts.activity.ExpertsDetailActivity;
import com.lorvito.sqtwin.ui.experts.activity.FeedBackActivity;
import com.lorvito.sqtwin.ui.main.activity.LoginActivity;
import com.lorvito.sqtwin.ui.main.activity.SearchActivity;
import com.lorvito.sqtwin.ui.main.contract.ExpertsContract;
import com.lorvito.sqtwin.ui.main.model.ExpertsModel;
import com.lorvito.sqtwin.ui.main.presenter.ExpertsPresenter;
import com.lorvito.sqtwin.widget.DropDownMenu;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;

/**
 * The experts tab: experts filtered by region and level (paged), search, and the expert replies
 * behind remindMessage, which is marked while a reply is unread.
 */
public class ExpertsFragment extends BaseFragment<ExpertsPresenter, ExpertsModel> implements ExpertsContract.View, OnLoadMoreListener {

    @BindView(R.id.remindMessage)
    ImageView remindMessage;
    @BindView(R.id.activity_search_head)
    RelativeLayout activitySearchHead;
    @BindView(R.id.dropmenu)
    DropDownMenu dropmenu;
    @BindView(R.id.rel_search)
    RelativeLayout mRelSearch;

    private LRecyclerView recyclerView;
    private LoadingTip loadingTip;
    private ExpertsContentAdapter adapter;
    private LRecyclerViewAdapter lRecyclerAdapter;
    private List<ExpertsContentBean.DataBean.ExpertBean> experts = new ArrayList<>();
    private ArrayAdapter<String> regionAdapter;
    private ArrayAdapter<String> levelAdapter;
    /**
     * Runs parallel to regionAdapter: index i holds the id for label i. Index 0 holds null for the
     * no-filter entry.
     */
    private List<Integer> regionIds = new ArrayList<>();
    private List<Integer> levelIds = new ArrayList<>();
    /**
     * Null means no region filter. It starts null and goes back to null when the first entry is
     * chosen.
     */
    private Integer region;
    private Integer level;
    /**
     * The next page to request, starting at 1. It advances only after a non-empty page arrives.
     */
    private int page = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_experts;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Both adapters start empty and are filled by showExpertsFilter. Until that reply arrives,
        // the drop-down lists open empty.
        regionAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        levelAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView regionList = new ListView(getActivity());
        regionList.setBackgroundColor(Color.WHITE);
        regionList.setAdapter(regionAdapter);
        regionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps to the id at the same index. For example, position 0 gives
                // null and removes the filter.
                region = regionIds.get(position);
                dropmenu.setTabText(regionAdapter.getItem(position));
                dropmenu.closeMenu();
                // A changed filter has to restart paging. Without reload, the next page for the
                // old filter would be appended to the list.
                reload();
            }
        });
        ListView levelList = new ListView(getActivity());
        levelList.setBackgroundColor(Color.WHITE);
        levelList.setAdapter(levelAdapter);
        levelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                level = levelIds.get(position);
                dropmenu.setTabText(levelAdapter.getItem(position));
                dropmenu.closeMenu();
                reload();
            }
        });
        // The popup views must be added in the same order as the tab titles given to
        // setDropDownMenu: region first, then level.
        List<View> popupViews = new ArrayList<>();
        popupViews.add(regionList);
        popupViews.add(levelList);

        View content = getActivity().getLayoutInflater().inflate(R.layout.item_experts_list, null);
        recyclerView = (LRecyclerView) content.findViewById(R.id.mRecyclerView);
        loadingTip = (LoadingTip) content.findViewById(R.id.loading_tip);
        dropmenu.setDropDownMenu(Arrays.asList("地区", "级别"), popupViews, content);

        adapter = new ExpertsContentAdapter(getActivity(), experts);
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        lRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped expert's pid goes to the detail screen under "PID".
                bundle.putString("PID", adapter.getItem(position).getPid());
                startActivity(ExpertsDetailActivity.class, bundle);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-to-refresh is off, so only load-more and filter changes fetch data.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setAdapter(lRecyclerAdapter);

        // The filters, the first page and, only when logged in, the unread flag are each requested
        // at once, without one waiting on another.
        mPresenter.loadExpertsFilter(gid());
        loadExperts();
        if (isLogin()) {
            mPresenter.loadExpertReadMessage(gid());
        }
    }

    private String gid() {
        // Returns null when logged out, so requests then carry no gid.
        return isLogin() ? getSqtUser().getGid() : null;
    }

    /**
     * Resets to page 1, empties the list and re-enables load-more, which an earlier empty page may
     * have switched off, then fetches.
     */
    private void reload() {
        page = 1;
        adapter.clearItems();
        recyclerView.setNoMore(false);
        loadExperts();
    }

    private void loadExperts() {
        mPresenter.loadExpertsContent(gid(), region, level, page);
    }

    /**
     * Requests the current page. Because page grows only on success, a page that failed is
     * requested again on the next load-more.
     */
    @Override
    public void onLoadMore() {
        loadExperts();
    }

    public void ExpertsOnclick(View view) {
        switch (view.getId()) {
            case R.id.remindMessage:
                // Logged-out users are sent to login instead. Otherwise the red mark is cleared on
                // the device before the replies screen opens, without waiting for the server.
                if (!isLogin()) {
                    LoginActivity.start(getActivity(), null);
                } else {
                    remindMessage.clearColorFilter();
                    startActivity(FeedBackActivity.class, null);
                }
                break;
            case R.id.rel_search:
                Bundle bundle = new Bundle();
                // Search opens in expert mode through the "SEARCHTYPE" extra.
                bundle.putString("SEARCHTYPE", "expert");
                startActivity(SearchActivity.class, bundle);
                break;
        }
    }

    @Override
    public void showExpertsFilter(ExpertsFilterBean expertsFilterBean) {
        // Any status other than 1 leaves the current filter lists unchanged.
        if (expertsFilterBean.getStatus() != 1) {
            return;
        }
        regionAdapter.clear();
        regionIds.clear();
        // Index 0 in both lists is the "不限" entry with a null id, which keeps list positions and
        // ids aligned.
        regionAdapter.add("不限");
        regionIds.add(null);
        for (ExpertsFilterBean.DataBean.RegionBean item : expertsFilterBean.getData().getRegion()) {
            regionAdapter.add(item.getName());
            regionIds.add(item.getId());
        }
        levelAdapter.clear();
        levelIds.clear();
        levelAdapter.add("不限");
        levelIds.add(null);
        for (ExpertsFilterBean.DataBean.LevelBean item : expertsFilterBean.getData().getLevel()) {
            levelAdapter.add(item.getName());
            levelIds.add(item.getId());
        }
    }

    @Override
    public void showExpertsContent(ExpertsContentBean expertsContentBean) {
        // The loading tip is hidden on every reply and may be shown again below as a no-result
        // tip.
        loadingTip.setViewGone();
        switch (expertsContentBean.getStatus()) {
            case 1:
                List<ExpertsContentBean.DataBean.ExpertBean> list = expertsContentBean.getData().getExpert();
                // An empty page shows the no-result tip on page 1, while on later pages it only
                // stops load-more, and page is not advanced. For example, pages 1 and 2 load so
                // page becomes 3; an empty reply for page 3 then sets no-more and page stays 3.
                if (list == null || list.size() == 0) {
                    if (page == 1) {
                        loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                    } else {
                        recyclerView.setNoMore(true);
                    }
                    break;
                }
                adapter.addItems(list);
                // page advances only here, so the next load asks for the following page.
                page++;
                break;
            default:
                // A failed status after the first page is dropped without a message, and the list
                // stays as it is.
                if (page == 1) {
                    loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                }
                break;
        }
    }

    @Override
    public void showExpertReadMessage(ExpertReadMessage expertReadMessage) {
        // The icon is tinted red only when the status is 1 and isRed is 1. Any other reply clears
        // the tint.
        if (expertReadMessage.getStatus() == 1 && expertReadMessage.getData().getIsRed() == 1) {
            remindMessage.setColorFilter(Color.RED);
        } else {
            remindMessage.clearColorFilter();
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
        // Completes the LRecyclerView's loading state whenever stopLoading is called.
        recyclerView.refreshComplete(10);
    }

    @Override
    public void showErrorTip(String msg) {
        // Network failures on later pages show nothing. On page 1 the no-network tip appears, and
        // its reload repeats the page-1 request.
        if (page == 1) {
            loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
            loadingTip.setOnReloadListener(new LoadingTip.onReloadListener() {
                @Override
                public void reload() {
                    loadExperts();
                }
            });
        }
    }
}
