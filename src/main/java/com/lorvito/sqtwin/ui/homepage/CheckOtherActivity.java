/*
 * Shows a paged list of schools for a school or major passed in the launching intent, narrowed by
 * two drop-down filter tabs whose options come from the presenter. initView reads the extras,
 * starts the first filter and list requests through the presenter, and sets up the drop-down menu,
 * one option adapter and a load-more list. The presenter answers through the View callbacks:
 * showCheckOtherFilter keeps the filter data and enables tab clicks, and the two list callbacks
 * append each page and advance page. Picking an option writes filterParams, resets page to 1 and
 * clears the rows before loadData requests again.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.callback.Typed;
import com.lorvito.sqtwin.adapter.CheckOtherAdapter;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.OnRecyclerItemClickListener;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.CheckOtherFilterBean;
import com.lorvito.sqtwin.bean.MajorReportSchInfo1;
import com.lorvito.sqtwin.bean.SameSchoolPublicBean;
import com.lorvito.sqtwin.ui.homepage.contract.CheckOtherContract;
import com.lorvito.sqtwin.ui.homepage.model.CheckOtherModel;
import com.lorvito.sqtwin.ui.homepage.presenter.CheckOtherPresenter;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportSchActivity;
import com.lorvito.sqtwin.ui.main.activity.SearchActivity;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.widget.DividerLine;
import com.lorvito.sqtwin.widget.DropDownMenu;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class CheckOtherActivity extends BaseActivity<CheckOtherPresenter, CheckOtherModel>
        implements OnLoadMoreListener, CheckOtherContract.View, DropDownMenu.OnItemDropClickListener {
    @BindView(R.id.dropmenu)
    DropDownMenu dropmenu;
    @BindView(R.id.loading_tip)
    LoadingTip loading_tip;
    @BindView(R.id.rel_back)
    RelativeLayout relBack;
    @BindView(R.id.rel_search)
    RelativeLayout relSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.title)
    TextView title;

    /**
     * Panels shown under the tabs, added in the same order as tabTitles so each panel pairs with
     * the title at the same index.
     */
    private List<View> tabViews = new ArrayList<>();
    private String[] tabTitles = {"地区","院校属性"};

    /**
     * Backing list of the option adapter, refilled by DropOnclickListener with the region or
     * degree entries of the tab that was opened.
     */
    private ArrayList<Typed> filterItems;
    /**
     * A single option adapter is set on both tab panels, so both panels show whatever filterItems
     * currently holds.
     */
    private CommonRecycleViewAdapter<Typed> adapter;
    /**
     * Current filter ids keyed by the Typed type strings "type_one" and "type_two". Both start at
     * "1", the same values sent by the first requests in initView, and setFilterTextColor
     * highlights the option whose id equals the stored one.
     */
    private HashMap<String, String> filterParams = new HashMap<>();
    private LRecyclerViewAdapter lRecyclerAdapter;
    private LRecyclerView recyclerView;
    private LoadingTip loadTip;

    /**
     * Filter options from the last status-1 filter response; null until then, and
     * DropOnclickListener does nothing while it is null.
     */
    private CheckOtherFilterBean filterBean;
    private String schoolId;
    private String majorId;
    /**
     * Login gid, or null when not logged in; sent with every list request.
     */
    private String gid;
    /**
     * Chooses the request pair: "1" uses loadSameSchoolByType with schoolId, "2" uses
     * loadSameSchool without it; any other value makes no list request at all.
     */
    private String tag;
    private String majorType;
    private CheckOtherAdapter schoolAdapter;
    /**
     * Backing list for schoolAdapter; each page is appended through schoolAdapter.addItems.
     */
    private ArrayList<SameSchoolPublicBean.DataBean.SchoolDataBean> schools;
    //第一页
    private int page = 1;
    //每页的条数
    private int pageSize = 10;
    /**
     * Year from the latest status-1 list response; read when opening a report and passed to
     * search, so it is null until that response arrives.
     */
    private String year;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_other;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Reads the extras, starts the filter request and the page-1 list request, then builds the
     * option panels, the result list and the click handling for both.
     */
    @Override
    public void initView() {

        // Default filter ids, equal to the literal "1" arguments of the first list request, so a
        // later loadData without any selection repeats the same filter.
        filterParams.put("type_one", "1");
        filterParams.put("type_two", "1");

        // This local gid shadows the field: it is copied to the field here and reassigned in the
        // switch, where only the filter requests use it.
        String gid = isLogin() ? getSqtUser().getGid() : null;
        this.gid = gid;


        String name = getIntent().getStringExtra("title");
        schoolId = getIntent().getStringExtra("schoolId");
        majorId = getIntent().getStringExtra("majorId");
        majorType = getIntent().getStringExtra("type");

        tag = getIntent().getStringExtra("tag");

        switch (tag) {
            case "1":
                gid = isLogin() ? getSqtUser().getGid() : null;
                // The tag "1" filter request uses "public" with schoolId; the tag "2" branch uses
                // "base" with "0".
                mPresenter.loadAreaFilter(gid, majorId, "public", schoolId);

                mPresenter.loadSameSchoolByType(this.gid, schoolId, majorId, "filter", "1", "1", "",
                        page, pageSize);
                break;
            case "2":
                gid = isLogin() ? getSqtUser().getGid() : null;
                mPresenter.loadAreaFilter(gid, majorId, "base", "0");

                mPresenter.loadSameSchool(this.gid, majorId, "filter", "1", "1", "",
                        page, pageSize);
                break;
        }
        // Stays empty until a tab is opened and DropOnclickListener fills it.
        filterItems = new ArrayList<>();

        title.setText(name);

        adapter = new CommonRecycleViewAdapter<Typed>(this, R.layout.item_colleges_filtrate, filterItems) {
            @Override
            public void convert(ViewHolderHelper holder, Typed typed, int position) {
                TextView text = holder.getView(R.id.tv_coll_filtrate);
                // The Typed type string decides which bean class the item is cast to; an item of
                // any other type gets no text.
                switch (typed.getType()) {
                    case "type_one":
                        text.setText(((CheckOtherFilterBean.DataBean.RegionBean) typed).getName());
                        setFilterTextColor(text, "type_one", typed);
                        break;
                    case "type_two":
                        text.setText(((CheckOtherFilterBean.DataBean.DegreeBean) typed).getName());
                        setFilterTextColor(text, "type_two", typed);
                        break;
                }
            }
        };
        adapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int pos) {
                return false;
            }

            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int pos) {
                // Order matters: the choice is stored first, then page goes back to 1 and old rows
                // are cleared so loadData fetches page 1 with the new filterParams;
                // setNoMore(false) re-enables load more after an earlier empty page switched it
                // off.
                onFilterSelected(pos, ((Typed) o).getType(), o);
                dropmenu.closeMenu();
                page = 1;
                schoolAdapter.clearItems();
                recyclerView.setNoMore(false);
                loadData();
            }
        });
        // One divider object is added to both option panels.
        DividerLine dividerLine = new DividerLine();
        dividerLine.setColor(getResources().getColor(R.color.app_bottom_colour));

        // Both tab panels inflate the same layout and share the one option adapter.
        View area = getLayoutInflater().inflate(R.layout.recommend_area1, null);
        RecyclerView recy0 = ButterKnife.findById(area, R.id.recy);
        recy0.setLayoutManager(new LinearLayoutManager(this));
        recy0.setAdapter(adapter);
        recy0.addItemDecoration(dividerLine);

        View attribute = getLayoutInflater().inflate(R.layout.recommend_area1, null);
        RecyclerView recy1 = ButterKnife.findById(attribute, R.id.recy);
        recy1.setLayoutManager(new LinearLayoutManager(this));
        recy1.setAdapter(adapter);
        recy1.addItemDecoration(dividerLine);

        tabViews.add(area);
        tabViews.add(attribute);

        View contentView = getLayoutInflater().inflate(R.layout.item_colleges_all, null);
        recyclerView = ButterKnife.findById(contentView, R.id.Lrecycler_view);
        loadTip = ButterKnife.findById(contentView, R.id.mLoad_tip);
        recyclerView.setBackgroundResource(R.color.app_bottom_colour);
        recyclerView.setFooterViewColor(R.color.app_main, R.color.app_main, android.R.color.white);

        // The menu gets the titles, one panel per title in matching order, and the content view
        // that holds the result list.
        dropmenu.setDropDownMenu(Arrays.asList(tabTitles), tabViews, contentView);

        schools = new ArrayList<>();
        schoolAdapter = new CheckOtherAdapter(this, schools, majorType);

        //顶部刷新移除
        recyclerView.setOnRefreshListener(null);
        //顶部下拉刷新false
        recyclerView.setPullRefreshEnabled(false);
        //加载更多
        recyclerView.setOnLoadMoreListener(this);

        //线性布局显示
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The load-more list wraps schoolAdapter, so rows added to schoolAdapter are shown through
        // this wrapper.
        lRecyclerAdapter = new LRecyclerViewAdapter(schoolAdapter);
        //设置适配器
        recyclerView.setAdapter(lRecyclerAdapter);

        schoolAdapter.setListener(new CheckOtherAdapter.ItemClickListener() {
            @Override
            public void onPartClick(View view, SameSchoolPublicBean.DataBean.SchoolDataBean schoolData) {
                // Builds the report key from the row's string ids and the response year with
                // Integer.parseInt; a missing or non-numeric value throws NumberFormatException.
                MajorReportSchInfo1 schInfo = new MajorReportSchInfo1();
                schInfo.setMajorIdPublic(Integer.parseInt(schoolData.getMajorIdPublic()));
                schInfo.setSchoolId(Integer.parseInt(schoolData.getSchoolId()));
                schInfo.setYear(Integer.parseInt(year));

                Intent i1 = new Intent(mContext, MajorReportSchActivity.class);
                i1.putExtra("from_SchDetail", schInfo);
                mContext.startActivity(i1);
            }
        });
    }

    /**
     * Called by the list when scrolled to its end; loads the page held in page, which each
     * non-empty response has already advanced.
     */
    @Override
    public void onLoadMore() {
        AppLogger.info("onLoadMore           "+page);
        loadData();
    }

    /**
     * Same branch on tag as initView, but the two filter values come from filterParams instead of
     * the fixed "1" literals.
     */
    private void loadData() {
        AppLogger.info("page          ======    " + page);
        switch (tag) {
            case "1":
                mPresenter.loadSameSchoolByType(gid, schoolId, majorId, "filter",
                        filterParams.get("type_one"), filterParams.get("type_two"), "",
                        page, pageSize);
                break;
            case "2":
                mPresenter.loadSameSchool(gid, majorId, "filter",
                        filterParams.get("type_one"), filterParams.get("type_two"), "",
                        page, pageSize);
                break;
        }
    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {
        // refreshComplete receives pageSize, the number of rows asked for per page.
        recyclerView.refreshComplete(pageSize);
    }

    @Override
    public void showErrorTip(String msg) {
        // Only the "error_net" message is handled, and only past page 1: a retry listener calls
        // loadData again with the unchanged page, since page advances only on a non-empty
        // response.
        if (TextUtils.equals("error_net", msg)) {
            //设置网络异常监听
            if (page != 1) {
                recyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                    @Override
                    public void reload() {
                        // 重新加载数据
                        loadData();
                    }
                });
            }
        }
    }

    @Override
    public void showCheckOtherFilter(CheckOtherFilterBean filterBean) {
        loading_tip.setViewGone();
        // Status 1 keeps the options and only then registers this activity for tab clicks, so a
        // tab opened before that shows no options; -1313 shows a no-record tip, any other status a
        // toast.
        switch (filterBean.getStatus()) {
            case 1:
                this.filterBean = filterBean;
                dropmenu.setOnItemDropClickListener(this);
                break;
            case -1313:
                loading_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                break;
            default:
                showShortToast("请稍候再试");
                break;
        }
    }

    @Override
    public void showSameSchoolPublic(SameSchoolPublicBean SchoolPublic) {
        loadTip.setViewGone();
        // Example with pageSize 10: page 1 returns 10 rows, they are appended and page becomes 2;
        // a later response with 0 rows leaves page at 2 and turns load more off. If page 1 is
        // already empty the no-result tip is shown as well. Statuses other than 1 only hide
        // loadTip.
        switch (SchoolPublic.getStatus()) {
            case 1:
                year = SchoolPublic.getData().getYear();
                List<SameSchoolPublicBean.DataBean.SchoolDataBean> schoolData = SchoolPublic.getData().getSchoolData();

                if (page == 1 && schoolData.size() == 0) {
                    loadTip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                    recyclerView.setNoMore(true);
                } else if (page != 1 && schoolData.size() == 0) {
                    recyclerView.setNoMore(true);
                } else {
                    schoolAdapter.addItems(schoolData);
                    page++;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showSameSchoolPublicMore(SameSchoolPublicBean SchoolPublic) {
        loadTip.setViewGone();
        // Handles a response exactly as showSameSchoolPublic does, so whichever callback the
        // presenter uses, a page is appended and page advances.
        switch (SchoolPublic.getStatus()) {
            case 1:
                year = SchoolPublic.getData().getYear();
                List<SameSchoolPublicBean.DataBean.SchoolDataBean> schoolData = SchoolPublic.getData().getSchoolData();
                if (page == 1 && schoolData.size() == 0) {
                    loadTip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                    recyclerView.setNoMore(true);
                } else if (page != 1 && schoolData.size() == 0) {
                    recyclerView.setNoMore(true);
                } else {
                    schoolAdapter.addItems(schoolData);
                    page++;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void LinearLayoutClickerListener(boolean what) {

    }

    /**
     * Fills the shared option list for the opened tab: position 0 gives region entries, 1 gives
     * degree entries, any other position leaves the list cleared; nothing happens before a
     * status-1 filter response.
     */
    @Override
    public void DropOnclickListener(int position) {
        if (filterBean != null) {
            adapter.clearItems();
            switch (position) {
                case 0:
                    List<CheckOtherFilterBean.DataBean.RegionBean> regionData = filterBean.getData().getRegion();
                    for (CheckOtherFilterBean.DataBean.RegionBean data : regionData) {
                        filterItems.add(data);
                    }
                    break;
                case 1:
                    List<CheckOtherFilterBean.DataBean.DegreeBean> degreeData = filterBean.getData().getDegree();
                    for (CheckOtherFilterBean.DataBean.DegreeBean data : degreeData) {
                        filterItems.add(data);
                    }
                    break;
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the chosen option's id under its type key, replacing the earlier choice for that tab,
     * and shows the option's name as tab text; unknown types change nothing.
     */
    private void onFilterSelected(int position, String type, Object data) {
        switch (type) {
            case "type_one":
                filterParams.put(type, ((CheckOtherFilterBean.DataBean.RegionBean) data).getId());
                dropmenu.setTabText(((CheckOtherFilterBean.DataBean.RegionBean) data).getName());
                break;
            case "type_two":
                filterParams.put(type, ((CheckOtherFilterBean.DataBean.DegreeBean) data).getId());
                dropmenu.setTabText(((CheckOtherFilterBean.DataBean.DegreeBean) data).getName());
                break;
        }
    }

    /**
     * Colours an option app_main when its id equals the stored id for its type, otherwise font_2;
     * both calls from convert pass a type equal to typed.getType().
     */
    private void setFilterTextColor(TextView text, String type, Typed typed) {
        switch (typed.getType()) {
            case "type_one":
                String region_id = ((CheckOtherFilterBean.DataBean.RegionBean) typed).getId();
                if (filterParams.get(type) != null && filterParams.get(type).equals(region_id)) {
                    text.setTextColor(getResources().getColor(R.color.app_main));
                } else {
                    text.setTextColor(getResources().getColor(R.color.font_2));
                }
                break;
            case "type_two":
                String degree_id = ((CheckOtherFilterBean.DataBean.DegreeBean) typed).getId();
                if (filterParams.get(type) != null && filterParams.get(type).equals(degree_id)) {
                    text.setTextColor(getResources().getColor(R.color.app_main));
                } else {
                    text.setTextColor(getResources().getColor(R.color.font_2));
                }
        }
    }


    @OnClick({R.id.rel_back, R.id.rel_search})
    public void onViewClicked(View view) {
        // Back finishes; search opens SearchActivity with the current ids, tag, year (null before
        // the first list response) and a search-type marker.
        Bundle bundle;

        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.rel_search:
                bundle = new Bundle();
                bundle.putString("schoolId", schoolId);
                bundle.putString("majorId", majorId);
                bundle.putString("majorType", majorType);
                bundle.putString("tag", tag);
                bundle.putString("year",year);
                bundle.putString("SEARCHTYPE", "Search_CheckOther");
                startActivity(SearchActivity.class,bundle);
                break;
        }
    }

    /**
     * Puts the given strings into the "title", "schoolId", "majorId", "tag" and "type" extras read
     * by initView.
     */
    public static void start(Activity context, String title, String schoolId,
                             String majorId, String tag, String type) {
        Intent intent = new Intent(context, CheckOtherActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("schoolId", schoolId);
        intent.putExtra("majorId", majorId);
        intent.putExtra("type", type);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }
}
