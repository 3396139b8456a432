/*
 * Shows a paged list of colleges under a four-tab drop-down filter bar. setupViews builds the tab
 * pages and the list, then asks the presenter for the filter options and the first page.
 * showCollegesFiltrate stores the options; after that, opening a tab fills one shared option list,
 * and picking an option records its id in headerTitleValue, resets paging and reloads. Results
 * arrive in showAllColleges, which appends rows and advances pageIndex; load-more, error retries
 * and the reload tip all call loadSchools again with the current filters. Collect state is a set
 * of school ids in the adapter, updated from bus events, the presenter's status reply and the
 * detail screen's result.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.callback.Typed;
import com.lorvito.sqtwin.adapter.CollegesAllAdapter;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.OnRecyclerItemClickListener;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.CollectSchoolPosition;
import com.lorvito.sqtwin.bean.CollegesAllInfo;
import com.lorvito.sqtwin.bean.CollegesFiltrateInfo;
import com.lorvito.sqtwin.bean.StatusInfo;
import com.lorvito.sqtwin.bean.ToCollegesDetailInfo1;
import com.lorvito.sqtwin.ui.homepage.contract.CollegesAllContract;
import com.lorvito.sqtwin.ui.homepage.model.CollegesModel;
import com.lorvito.sqtwin.ui.homepage.presenter.CollegesPresenter;
import com.lorvito.sqtwin.ui.main.activity.LoginActivity;
import com.lorvito.sqtwin.ui.main.activity.SearchActivity;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.utils.helper.ToastUtils;
import com.lorvito.sqtwin.utils.helper.LoginCache;
import com.lorvito.sqtwin.widget.DividerLine;
import com.lorvito.sqtwin.widget.DropDownMenu;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * Acts as the contract's view: the presenter answers through showAllColleges,
 * showCollegesFiltrate, showCollegesStatus and showErrorTip, while the list and the drop menu call
 * back into onLoadMore and DropOnclickListener.
 */
public class CollegesAllActivity extends BaseActivity<CollegesPresenter, CollegesModel> implements OnLoadMoreListener,CollegesAllContract.View,DropDownMenu.OnItemDropClickListener {

    @BindView(R.id.rel_back)
    RelativeLayout relBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rel_search)
    RelativeLayout relSearch;
    @BindView(R.id.dropmenu)
    DropDownMenu dropmenu;
    private CollegesAllAdapter adapter;
    private List<CollegesAllInfo.DataBean.SchoolDataBean> schoolList;
    /**
     * Index of the next page to request. It starts at 0, goes up by one only when a page comes
     * back with rows, and is reset to 0 when a filter changes, so a retry after an error asks for
     * the same page again.
     */
    private int pageIndex = 0;
    private LRecyclerViewAdapter lRecyclerAdapter;
    private LRecyclerView recyclerView;
    private LoadingTip loadingTip;
    private int areaId = 0, typeId = 0, degreeId = 0, fameId = 0;
    /**
     * Rows per request; also handed to refreshComplete whenever a load ends.
     */
    private int pageSize = 10;
    private final String logTag = "CollegesAllActivity--------------";
    /**
     * Tab order here is the index DropOnclickListener receives (0 SchoolArea, 1 SchoolType, 2
     * Degree, 3 Fame) and the order the four pages are added to pageviews.
     */
    private String[] headtitle = {"地区", "类型", "级别", "属性"};
    /**
     * Selected filter id per key (SchoolArea, SchoolType, Degree, Fame); loadSchools sends these,
     * and option rows compare against them to pick their highlight colour.
     */
    private HashMap<String, Integer> headerTitleValue = new HashMap<>();
    private HashMap<String, Integer> headerTitleCacheValue = new HashMap<>();
    private CollegesFiltrateInfo filtrateInfo;
    /**
     * Options of the tab currently open; the single filtrateAdapter over this list serves all four
     * tab pages, so it is refilled on each tab open.
     */
    private List<Typed> filtrateList;
    private CommonRecycleViewAdapter<Typed> filtrateAdapter;
    private List<View> pageviews = new ArrayList<>();
    /**
     * Row and direction of the last collect request, set by the isCollect event and read by
     * showCollegesStatus when the reply arrives.
     */
    private int selectedPosition;
    private Boolean isCollect = false;
    /**
     * Row last tapped to open the detail screen; the SwitchCollect handler logs the row at this
     * index.
     */
    private int itemPosition;

    private void setupViews() {
        filtrateList = new ArrayList<>();
        title.setText("院校大全");
        // Each option row is labelled by casting to the bean type named by getType; area rows
        // compare the stored id with the item id, type and degree rows pass their row position,
        // fame rows pass the item id.
        filtrateAdapter = new CommonRecycleViewAdapter<Typed>(this, R.layout.item_colleges_filtrate, filtrateList) {
            @Override
            public void convert(ViewHolderHelper helper, Typed item, int position) {
                TextView tv_coll_filtrate = (TextView) helper.getView(R.id.tv_coll_filtrate);
                switch (item.getType()){
                    case "SchoolArea":
                        setAreaTextColor(tv_coll_filtrate, item.getType(), (CollegesFiltrateInfo.DataBean.SchoolAreaBean) item);
                        tv_coll_filtrate.setText(((CollegesFiltrateInfo.DataBean.SchoolAreaBean) item).getName());
                        break;
                    case "SchoolType":
                        setFilterTextColor(tv_coll_filtrate, position, item.getType());
                        tv_coll_filtrate.setText(((CollegesFiltrateInfo.DataBean.SchoolTypeBean) item).getName());
                        break;
                    case "Degree":
                        setFilterTextColor(tv_coll_filtrate, position, item.getType());
                        tv_coll_filtrate.setText(((CollegesFiltrateInfo.DataBean.DegreeBean) item).getName());
                        break;
                    case "Fame":
                        setFilterTextColor(tv_coll_filtrate, ((CollegesFiltrateInfo.DataBean.FameBean) item).getId(), item.getType());
                        tv_coll_filtrate.setText(((CollegesFiltrateInfo.DataBean.FameBean) item).getName());
                        break;
                }
            }
        };
        filtrateAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public boolean onItemLongClick(ViewGroup parent, View itemView, Object item, int position) {
                return false;
            }
            @Override
            public void onItemClick(ViewGroup parent, View itemView, Object item, int position) {
                // Order matters: the id is stored before loadSchools reads it, and pageIndex is
                // zeroed, old rows cleared and the no-more flag lifted so the new filter starts
                // from the first page.
                setFilterValue(position, ((Typed) item).getType(), item);
                AppLogger.debug(logTag + headerTitleValue.toString());
                dropmenu.closeMenu();
                pageIndex = 0;
                adapter.clearItems();
                recyclerView.setNoMore(false);
                loadSchools();
            }
        });
        // One divider and one adapter are shared by all four pages, which are inflated from the
        // same layout; only the content of filtrateList differs between tabs.
        DividerLine dividerLine = new DividerLine();
        dividerLine.setColor(getResources().getColor(R.color.app_bottom_colour));
        View view1 = getLayoutInflater().inflate(R.layout.recommend_area1, null);
        RecyclerView rv_areas = ButterKnife.findById(view1, R.id.recy);
        rv_areas.setLayoutManager(new LinearLayoutManager(this));
        rv_areas.setAdapter(filtrateAdapter);
        rv_areas.addItemDecoration(dividerLine);

        View view2 = getLayoutInflater().inflate(R.layout.recommend_area1, null);
        RecyclerView rv_areas1 = ButterKnife.findById(view2, R.id.recy);
        rv_areas1.setLayoutManager(new LinearLayoutManager(this));
        rv_areas1.setAdapter(filtrateAdapter);
        rv_areas1.addItemDecoration(dividerLine);

        View view3 = getLayoutInflater().inflate(R.layout.recommend_area1, null);
        RecyclerView rv_areas2 = ButterKnife.findById(view3, R.id.recy);
        rv_areas2.setLayoutManager(new LinearLayoutManager(this));
        rv_areas2.setAdapter(filtrateAdapter);
        rv_areas2.addItemDecoration(dividerLine);

        View view4 = getLayoutInflater().inflate(R.layout.recommend_area1, null);
        RecyclerView rv_areas3 = ButterKnife.findById(view4, R.id.recy);
        rv_areas3.setLayoutManager(new LinearLayoutManager(this));
        rv_areas3.setAdapter(filtrateAdapter);
        rv_areas3.addItemDecoration(dividerLine);

        // Added in headtitle order so page i belongs to tab i.
        pageviews.add(view1);
        pageviews.add(view2);
        pageviews.add(view3);
        pageviews.add(view4);


        // Content under the menu: the paged list plus the loading tip that covers it for empty or
        // failed first pages.
        View view = getLayoutInflater().inflate(R.layout.item_colleges_all, null);
        recyclerView = ButterKnife.findById(view, R.id.Lrecycler_view);
        loadingTip = ButterKnife.findById(view, R.id.mLoad_tip);
        recyclerView.setBackgroundResource(R.color.app_bottom_colour);
        // 设置底部加载颜色
        recyclerView.setFooterViewColor(R.color.app_main, R.color.app_main, android.R.color.white);
        dropmenu.setDropDownMenu(Arrays.asList(headtitle), pageviews, view);

        schoolList = new ArrayList<>();
        adapter = new CollegesAllAdapter(this, schoolList);

        // Pull-to-refresh is off; new rows only come through load-more or a filter change.
        recyclerView.setOnRefreshListener(null);
        recyclerView.setPullRefreshEnabled(false);

        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerAdapter);
        lRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen with request code 69, which onActivityResult matches; a
                // null first-rate flag is sent as "0", and the collected flag is 1 when the
                // adapter's collected id set holds this school.
                itemPosition = position;
                CollegesAllInfo.DataBean.SchoolDataBean schoolBean = adapter.getItem(position);
                Intent intent = new Intent(mContext, SchoolDetailActivity.class);
                intent.putExtra("CollegesDetail", new ToCollegesDetailInfo1(schoolBean.getLogo(),schoolBean.getSchoolName(), schoolBean.getAddressCity(),schoolBean.getIs211(), schoolBean.getIs985(), schoolBean.getIsfirstRate() == null ? "0" : schoolBean.getIsfirstRate(),adapter.getCollectedSchoolIds().contains(schoolBean.getSchoolId()) ? 1 : 0, schoolBean.getSchoolId(), "", ""));
                intent.putExtra("position", position);
                startActivityForResult(intent, 69);
            }
        });
        // Filters and the first page are requested together; tab taps do nothing until
        // showCollegesFiltrate succeeds and registers this activity as the menu's listener.
        mPresenter.loadCollegesFiltrate(isLogin() ? getSqtUser().getGid() : null);
        loadSchools();
    }

    /**
     * Stores the chosen option's id under its type key and shows its name on the open tab; an
     * unknown type changes nothing.
     */
    private void setFilterValue(int position, String type, Object item) {
        switch (type) {
            case "SchoolArea":
                headerTitleValue.put(type, ((CollegesFiltrateInfo.DataBean.SchoolAreaBean) item).getId());
                dropmenu.setTabText(((CollegesFiltrateInfo.DataBean.SchoolAreaBean) item).getName());
                break;
            case "SchoolType":
                headerTitleValue.put(type, ((CollegesFiltrateInfo.DataBean.SchoolTypeBean) item).getId());
                dropmenu.setTabText(((CollegesFiltrateInfo.DataBean.SchoolTypeBean) item).getName());
                break;
            case "Degree":
                headerTitleValue.put(type, ((CollegesFiltrateInfo.DataBean.DegreeBean) item).getId());
                dropmenu.setTabText(((CollegesFiltrateInfo.DataBean.DegreeBean) item).getName());
                break;
            case "Fame":
                headerTitleValue.put(type, ((CollegesFiltrateInfo.DataBean.FameBean) item).getId());
                dropmenu.setTabText(((CollegesFiltrateInfo.DataBean.FameBean) item).getName());
                break;
        }
    }

    /**
     * Highlights in the main colour when the id stored for type equals filtrateId (the Integer is
     * unboxed for the comparison), otherwise uses the normal font colour; with no value stored the
     * row is never highlighted.
     */
    private void setFilterTextColor(TextView textView, int filtrateId, String type) {
        if (headerTitleValue.get(type) != null) {
            if (headerTitleValue.get(type) == filtrateId)
                textView.setTextColor(getResources().getColor(R.color.app_main));
            else
                textView.setTextColor(getResources().getColor(R.color.font_2));
        } else {
            textView.setTextColor(getResources().getColor(R.color.font_2));
        }
    }
    /**
     * Same rule as setFilterTextColor, but compares against the area bean's own id.
     */
    private void setAreaTextColor(TextView textView, String type, CollegesFiltrateInfo.DataBean.SchoolAreaBean schoolArea) {
        if (headerTitleValue.get(type) != null) {
            if (headerTitleValue.get(type) == schoolArea.getId())
                textView.setTextColor(getResources().getColor(R.color.app_main));
            else
                textView.setTextColor(getResources().getColor(R.color.font_2));
        } else {
            textView.setTextColor(getResources().getColor(R.color.font_2));
        }
    }

    /**
     * Sends the four stored filter ids, the page size, the current pageIndex and the user's gid
     * (null when logged out); thanks to initView's seeding, a filter never chosen goes out as 0.
     * The reply comes back in showAllColleges or showErrorTip.
     */
    private void loadSchools() {
        AppLogger.info("area  " + String.valueOf(headerTitleValue.get("SchoolArea")) + "\n"
                + "schoolType   " + String.valueOf(headerTitleValue.get("SchoolType")) + "\n"
                + "degree   " + String.valueOf(headerTitleValue.get("Degree")) + "\n"
                + "fame   " + String.valueOf(headerTitleValue.get("Fame")) + "\n"
                + "pagesize  " + pageSize + "\n"
                + "page  " + pageIndex);

        mPresenter.loadColleges(headerTitleValue.get("SchoolArea"),
                headerTitleValue.get("SchoolType"),
                headerTitleValue.get("Degree"),
                headerTitleValue.get("Fame"),pageSize, pageIndex,isLogin() ? LoginCache.getUser().getGid(): null);
    }


    @OnClick({R.id.rel_back, R.id.rel_search})
    public void CollegesAll_Onclick(View view) {
        // Back closes the screen; search opens SearchActivity with SEARCHTYPE set to "school".
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.rel_search:
                Bundle bundle =new Bundle();
                bundle.putString("SEARCHTYPE","school");
                startActivity(SearchActivity.class, bundle);
                break;
        }
    }
    @Override
    public void DropOnclickListener(int requestType) {
        AppLogger.debug(logTag + requestType + "-------" + (filtrateInfo != null));
        if (filtrateInfo != null) {
            filtrateAdapter.clearItems();
            switch (requestType) {
                case 0:
                    for (CollegesFiltrateInfo.DataBean.SchoolAreaBean filtrate : filtrateInfo.getData().getSchoolArea()) {
                        filtrateList.add(filtrate);
                    }
                    break;
                case 1:
                    for (CollegesFiltrateInfo.DataBean.SchoolTypeBean filtrate : filtrateInfo.getData().getSchoolType()) {
                        filtrateList.add(filtrate);
                    }
                    break;
                case 2:
                    for (CollegesFiltrateInfo.DataBean.DegreeBean filtrate : filtrateInfo.getData().getDegree()) {
                        filtrateList.add(filtrate);
                    }
                    break;
                case 3:
                    for (CollegesFiltrateInfo.DataBean.FameBean filtrate : filtrateInfo.getData().getFame()) {
                        filtrateList.add(filtrate);
                    }
                    break;
            }
            filtrateAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void LinearLayoutClickerListener(boolean b) {

    }

    @Override
    public void showAllColleges(CollegesAllInfo collegesAllInfo) {
        if (loadingTip.getVisibility() == View.VISIBLE)
            loadingTip.setViewGone();
        switch (collegesAllInfo.getStatus()) {
            case 1:
                if (pageIndex == 0 && (collegesAllInfo.getData().getSchoolData() == null || collegesAllInfo.getData().getSchoolData().size() == 0)) {
                    loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                } else {
                    if (collegesAllInfo.getData().getSchoolData() == null || collegesAllInfo.getData().getSchoolData().size() == 0) {
                        recyclerView.setNoMore(true);
                    } else {
                        for (CollegesAllInfo.DataBean.SchoolDataBean list : collegesAllInfo.getData().getSchoolData()) {
                            if (list.getCollect() == 1 && !adapter.getCollectedSchoolIds().contains(list.getSchoolId())) {
                                adapter.addCollectedSchoolId(list.getSchoolId());
                            }
                        }
                        adapter.addItems(collegesAllInfo.getData().getSchoolData());
                        pageIndex++;
                    }
                }
                break;
            default:
                showShortToast("请稍候重试");
        }
    }

    @Override
    public void showCollegesFiltrate(CollegesFiltrateInfo collegesFiltrateInfo) {
        switch (collegesFiltrateInfo.getStatus()) {
            case 1:
                filtrateInfo = collegesFiltrateInfo;
                dropmenu.setOnItemDropClickListener(this);
                break;
            default:
                showShortToast("请稍候再试");
        }
    }

    @Override
    public void showCollegesStatus(StatusInfo statusInfo) {
        switch (statusInfo.getStatus()) {
            case 1:
                if (isCollect) {
                    showShortToast("收藏成功");
                    adapter.addCollectedSchoolId(statusInfo.getData().getSchoolId());
                    adapter.notifyItemChanged(selectedPosition);

                } else {
                    showShortToast("取消收藏成功");
                    adapter.removeCollectedSchoolId(statusInfo.getData().getSchoolId());
                    adapter.notifyItemChanged(selectedPosition);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collegesall;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Each filter key is seeded with 0 before setupViews, because setupViews issues the first
        // loadSchools that reads them.
        headerTitleValue.put("SchoolArea", 0);
        headerTitleValue.put("SchoolType", 0);
        headerTitleValue.put("Degree", 0);
        headerTitleValue.put("Fame", 0);
        setupViews();
        // Collect tap from a row: when logged in, asks the presenter to set the collect state (tag
        // 1 means collect) and remembers row and direction for showCollegesStatus; when logged
        // out, opens login instead. The school id string goes through Integer.parseInt, so a
        // non-numeric id throws NumberFormatException.
        mRxManager.on("isCollect", new Action1<CollectSchoolPosition>() {
            @Override
            public void call(CollectSchoolPosition collectSchoolPosition) {
                if (isLogin()) {

                    mPresenter.loadCollegeStatus(LoginCache.getUser().getGid(), Integer.parseInt(collectSchoolPosition.getSchoolId()), collectSchoolPosition.getCollectTag().intValue());
                    selectedPosition = collectSchoolPosition.getPosition();
                    isCollect = collectSchoolPosition.getCollectTag().intValue() == 1;

                } else {
                    LoginActivity.startAction(CollegesAllActivity.this,null);
                }
            }
        });
        // Flips the given school id in the collected set, then redraws the whole list because the
        // row holding that id is not looked up.
        mRxManager.on("SwitchCollect", new Action1<String>() {
            @Override
            public void call(String s) {
                if (adapter.getCollectedSchoolIds().contains(s)) {
                    adapter.removeCollectedSchoolId(s);
                    AppLogger.debug("CollectCallBack-----" + itemPosition + "---" + adapter.getData().get(itemPosition).toString());
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.addCollectedSchoolId(s);
                    AppLogger.debug("CollectCallBack-----" + itemPosition + "---" + adapter.getData().get(itemPosition).toString());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            AppLogger.debug("ActivityResult resultCode error");
        } else {
            switch (requestCode) {
                case 69:
                    int position = data.getIntExtra("return_iscollect", -1);
                    int firstItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    int lastItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    if (position != -1 && firstItem < position && lastItem > position) {
                        adapter.notifyItemChanged(position);
                    }
                    lRecyclerAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onLoadMore() {
        // 加载更多
        AppLogger.debug("ALLTAG-------------" + "加载更多");
        loadSchools();
    }

    @Override
    public void showErrorTip(String msg) {
        recyclerView.refreshComplete(pageSize);
        lRecyclerAdapter.notifyDataSetChanged();
        if (pageIndex == 0 && loadingTip != null) {
            ToastUtils.showShort(msg);
            loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
            loadingTip.setOnReloadListener(new LoadingTip.onReloadListener() {
                @Override
                public void reload() {
                    mPresenter.loadCollegesFiltrate(isLogin() ? getSqtUser().getGid() : null);
                    loadSchools();
                }
            });
        }
        if (pageIndex!=0){
            recyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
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
        recyclerView.refreshComplete(pageSize);

    }
}
