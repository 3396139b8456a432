/*
 * Runs one search screen whose mode comes from the "SEARCHTYPE" intent extra: schools, majors,
 * experts, a school-name picker that returns a choice to its caller, or other schools offering one
 * major ("Search_CheckOther"). initView reads the extras, calls the single init method for that
 * mode, and that method builds the mode's adapter and wraps it in lRecyclerAdapter, which is then
 * attached to the paged LRecyclerView. Typing posts a delayed runnable that asks the presenter for
 * suggestions, and Enter in three of the modes resets keyword and pageIndex to 1 and fetches a
 * first page. Scrolling calls onLoadMore with the stored keyword and pageIndex. The presenter
 * answers through the show* callbacks, which append rows, advance pageIndex after a non-empty page
 * and turn on the list's no-more state when a later page comes back empty.
 */
package com.lorvito.sqtwin.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.OnRecyclerItemClickListener;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.AssociateInfo;
import com.lorvito.sqtwin.bean.ChooseBean;
import com.lorvito.sqtwin.bean.MajorCollectInfo;
import com.lorvito.sqtwin.bean.MajorReportSchInfo1;
import com.lorvito.sqtwin.bean.SameSchoolPublicBean;
import com.lorvito.sqtwin.bean.SearchExpertsBean;
import com.lorvito.sqtwin.bean.SearchMajorInfo;
import com.lorvito.sqtwin.bean.SearchSchoolInfo;
import com.lorvito.sqtwin.bean.StatusInfo;
import com.lorvito.sqtwin.bean.ToCollegesDetailInfo1;
import com.lorvito.sqtwin.ui.experts.activity.ExpertsDetailActivity;
import com.lorvito.sqtwin.ui.homepage.SchoolDetailActivity;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportPubZyActivity;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportSchActivity;
import com.lorvito.sqtwin.ui.main.contract.SearchContract;
import com.lorvito.sqtwin.ui.main.model.SearchModel;
import com.lorvito.sqtwin.ui.main.presenter.SearchPresenter;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.utils.helper.LoginCache;
import com.lorvito.sqtwin.utils.helper.ToastUtils;
import com.lorvito.sqtwin.widget.ClearEditText;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Implements the contract's View so the presenter can deliver results to the show* callbacks, and
 * OnLoadMoreListener so the list calls onLoadMore when the user scrolls to the end.
 */
public class SearchActivity extends BaseActivity<SearchPresenter, SearchModel>
        implements SearchContract.View,OnLoadMoreListener{
    @BindView(R.id.search_result)
    LRecyclerView rcysearchSuggest;
    @BindView(R.id.iv_transparent)
    ImageView ivTransparent;
    @BindView(R.id.ll_associate)
    LinearLayout llAssociate;
    @BindView(R.id.recycle_view_associate)
    RecyclerView recycleAssociate;
    @BindView(R.id.search_et)
    ClearEditText searchEt;
    /**
     * Holds the wrapper around whichever mode adapter initView built. Only one init method runs
     * per screen, so this wraps exactly one adapter, and notifyDataSetChanged on it is how the
     * callbacks refresh the visible list.
     */
    private LRecyclerViewAdapter lRecyclerAdapter;
    private CommonRecycleViewAdapter<SearchMajorInfo.DataBean.DataProviderBean> majorAdapter;
    private CommonRecycleViewAdapter<SearchSchoolInfo.DataBean.SchoolDataBean> schoolAdapter;
    /**
     * Only created when the mode is not "expert" (see the end of initView), yet the Enter handlers
     * for "Search_CheckOther" and "Search_school_name" clear it, which is fine because those modes
     * always create it.
     */
    private CommonRecycleViewAdapter associateAdapter;
    /**
     * School ids, as strings, that are drawn with the collected icon. The list is filled from
     * search results with collect == 1, from "SwitchCollect" bus events and from collect
     * responses, and it is read both when drawing rows and when choosing between collect and
     * cancel.
     */
    private List<String> collectedSchoolIds;//学校收藏id
    private List<SearchSchoolInfo.DataBean.SchoolDataBean> schoolList;
    private List<SearchMajorInfo.DataBean.DataProviderBean> majorList;
    /**
     * Records whether the last collect click meant "collect" (true) or "cancel" (false), so
     * showCollectStatus knows whether to add or remove the returned school id.
     */
    private Boolean pendingCollect;
    private String searchType;
    /**
     * Latest text handed over by UpdateSearchResult; searchRunnable reads it only when it finally
     * runs, so it always sees the last text typed.
     */
    private String pendingQuery;
    /**
     * Query reused for every page: set when Enter is pressed or a suggestion is tapped, then
     * passed unchanged by onLoadMore.
     */
    private String keyword;
    /**
     * Next page to request, starting at 1. Callbacks increment it only after appending a non-empty
     * page, and the value 1 also tells them that an empty result means "no results at all" rather
     * than "no more pages".
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Created in the constructor with the no-argument Handler, so it posts to the looper of the
     * thread that builds the activity; it carries the delayed suggestion lookup.
     */
    private Handler handler;
    private Runnable searchRunnable;
    private List<SearchExpertsBean.DataBean.ExpertBean> expertList;
    private CommonRecycleViewAdapter<SearchExpertsBean.DataBean.ExpertBean> expertAdapter;
    /**
     * Extras used only by the "Search_CheckOther" mode: majorType is appended to each row's major
     * name, tag picks the presenter call, majorId and schoolId filter it, year is parsed when
     * opening a report, and userGid is captured once in initView.
     */
    private String majorType,tag,majorId,schoolId,userGid,year;
    private CommonRecycleViewAdapter sameSchoolAdapter;
    @BindView(R.id.mLoad_tip)
    LoadingTip mLoad_tip;
    /**
     * Set from the "searchmajortype" extra (default true) in major mode, then sent to the
     * presenter as 1 when true and 2 when false.
     */
    private boolean majorSearchType;
    /**
     * Set true just before a suggestion tap writes its text into the box, so the next
     * UpdateSearchResult call skips posting a new lookup; that call always clears the flag again.
     */
    private boolean skipNextSearch = false;
    private CommonRecycleViewAdapter schoolFilterAdapter;

    /**
     * The runnable is built once per instance and reads searchType only when it fires, which
     * happens after initView has set the mode.
     */
    public SearchActivity() {
        handler = new Handler();
        //搜索联想词
        searchRunnable = new Runnable() {
            @Override
            public void run() {
                AppLogger.debug("String--" + pendingQuery);//联想词
                // "school" asks for suggestions with no type flag, and "major" sends the 1/2 flag.
                // "Search_school_name" and every other mode do nothing, so typing in them never
                // shows suggestions.
                if (searchType.equals("school"))
                    requestSearchSuggest(pendingQuery);//获取搜索提示 联想词
                else if (searchType.equals("major"))
                    requestAssociate(pendingQuery);//获取搜索提示 联想词
                else if (searchType.equals("Search_school_name")) {

                }
            }
        };
    }

    //专家搜索
    private void initExpertView() {
        // expertList backs expertAdapter; the presenter's pages are appended to it by showExperts.
        expertList = new ArrayList<>();
        expertAdapter = new CommonRecycleViewAdapter<SearchExpertsBean.DataBean.ExpertBean>(this, R.layout.item_expertscontent, expertList) {
            @Override
            public void convert(ViewHolderHelper helper, SearchExpertsBean.DataBean.ExpertBean item, int i) {
                helper.loadImageWithCache(R.id.iv_icon, item.getAvatar());
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_identity, item.getLevelName());
                helper.setText(R.id.tv_service_content, item.getRegions());
                helper.setText(R.id.tv_goodAt_content, item.getAdept());
            }
        };
        lRecyclerAdapter = new LRecyclerViewAdapter(expertAdapter);

        lRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The position reported by the wrapper is used directly as the index into the
                // expert list, and only the expert's PID is passed to the detail screen.
                SearchExpertsBean.DataBean.ExpertBean item = expertAdapter.getItem(i);
                Bundle bundle = new Bundle();
                bundle.putString("PID", item.getPid());
                startActivity(ExpertsDetailActivity.class, bundle);
            }
        });

    }


    //搜索联想词
    private void requestAssociate(String pendingQuery) {
        // Third argument: 1 when majorSearchType is true, 2 otherwise, matching requestMajorPage.
        mPresenter.loadAssociates(searchType,pendingQuery,majorSearchType?1:2);
    }
    //院校搜索分页
    private void requestSchoolPage(String keyword,int pageIndex) {
        // Sends the user gid only when logged in (null otherwise), so results can carry per-user
        // collect flags; page size is pageSize (10).
        mPresenter.searchSchools(searchType,keyword,pageIndex,pageSize,isLogin() ? LoginCache.getUser().getGid() : null);
    }
    /**
     * Builds the suggestion list that overlays the results inside llAssociate, plus the
     * transparent area that dismisses it.
     */
    private void initAssociateView() {//专业或学校搜索提示（联想词）
        recycleAssociate.setLayoutManager(new LinearLayoutManager(this));
        associateAdapter = new CommonRecycleViewAdapter<AssociateInfo.DataBean>(this, R.layout.item_associate_textview) {
            @Override
            public void convert(ViewHolderHelper helper, AssociateInfo.DataBean item, int i) {

                helper.setText(R.id.tv_pro_name, item.getText());

            }

            @Override
            public int getItemCount() {
                // Caps visible suggestions at 25: with 40 items the list shows 25 rows, with 10 it
                // shows 10. An empty list already falls under the "<= 25" case.
                if (data.size() == 0 || data.size() <= 25) {
                    return super.getItemCount();
                } else     //超过25条数据后不再显示
                    return 25;
            }
        };
        recycleAssociate.addItemDecoration(new SpacesItemDecoration(2));
        recycleAssociate.setAdapter(associateAdapter);
        associateAdapter.setOnItemClickListener(new OnRecyclerItemClickListener<AssociateInfo.DataBean>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View itemView, final AssociateInfo.DataBean item, final int position) {
                skipNextSearch = true;
                searchEt.setText(item.getText());
                // Puts the cursor after the inserted text, for example at index 6 for a
                // six-character school name.
                searchEt.setSelection(item.getText().length());
                associateAdapter.clearItems();
                llAssociate.setVisibility(View.GONE);

                //点击联想词后跳转界面
                pageIndex = 1;
                keyword = searchEt.getText().toString().trim();
                if (rcysearchSuggest != null) {
                    rcysearchSuggest.setNoMore(false);
                }
                // School suggestion: opens the detail screen with only the suggestion's school id,
                // using request code 66; onActivityResult only logs non-OK results.
                if ("school".equals(searchType)) {//点击学校
                    final SearchSchoolInfo.DataBean.SchoolDataBean dataBean = schoolAdapter.getItem(position);
                    Intent intent = new Intent(mContext, SchoolDetailActivity.class);
                    ToCollegesDetailInfo1 info = new ToCollegesDetailInfo1();
                    info.setSchoolId(item.getSchoolId()+"");
                    intent.putExtra("CollegesDetail", info);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 66);
                } else if ("major".equals(searchType)) {//点击专业
                    // Major suggestion: the suggestion's major id and year strings go through
                    // Integer.parseInt, which throws NumberFormatException if either is not a
                    // plain integer.
                    final SearchMajorInfo.DataBean.DataProviderBean dataBean = majorAdapter.getItem(position);
                    MajorCollectInfo info = new MajorCollectInfo();
                    info.setMajor_id(Integer.parseInt(item.getMajorId()));
                    info.setYear(Integer.parseInt(item.getYear()));
                    Intent intent = new Intent(mContext, MajorReportPubZyActivity.class);
                    intent.putExtra("flags", "0");
                    intent.putExtra("to_majrepub", info);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View itemView, AssociateInfo.DataBean item, int position) {
                return false;
            }
        });

        // Tapping the transparent area outside the suggestions empties and hides them without
        // changing the query.
        ivTransparent.setOnClickListener(new View.OnClickListener() {//可以直接点屏幕外区域隐藏联想词
            @Override
            public void onClick(View v) {
                associateAdapter.clearItems();
                llAssociate.setVisibility(View.GONE);
            }
        });
    }


    /**
     * School-mode suggestion lookup; null is passed where major mode passes its 1/2 flag.
     */
    private void requestSearchSuggest(String pendingQuery) {
        mPresenter.loadAssociates(searchType,pendingQuery,null);
    }

    //专家搜索
    private void requestExpertPage(String keyword,int pageIndex) {
        // Same paging shape as the school search: current keyword, pageIndex, pageSize and the gid
        // only when logged in.
        mPresenter.searchExperts(searchType,keyword,pageIndex,pageSize,isLogin()? LoginCache.getUser().getGid():null);
    }

    //学校名称选择
    private void initSchoolNameView() {
        // Picker mode: tapping a name returns it to the caller instead of opening a screen. The
        // click listener is set on the row view inside convert, so every bind replaces it with one
        // bound to the current item.
        schoolFilterAdapter = new CommonRecycleViewAdapter<SearchSchoolInfo.DataBean.SchoolDataBean>(this, R.layout.item_colleges_filtrate) {
            @Override
            public void convert(ViewHolderHelper helper, final SearchSchoolInfo.DataBean.SchoolDataBean item, int i) {
                helper.setText(R.id.tv_coll_filtrate, item.getSchoolName());
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The school id string is converted with Integer.valueOf, so a non-numeric
                        // id throws NumberFormatException before the result is set.
                        ChooseBean chooseBean = new ChooseBean(Integer.valueOf(item.getSchoolId()), item.getSchoolName());
                        Intent intent = new Intent();
                        intent.putExtra("data", chooseBean);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        };
        lRecyclerAdapter = new LRecyclerViewAdapter(schoolFilterAdapter);
    }

    //学校名称搜索分页
    private void requestSchoolNamePage(String keyword,int pageIndex){
        // Always queries type "school" with 20 rows per page, whatever searchType is; stopLoading
        // passes 20 in this mode so the list's footer matches that page size.
        mPresenter.searchSchoolsPaged("school", keyword, pageIndex, 20, isLogin() ? LoginCache.getUser().getGid() : null);
    }

    //查看其他学校 搜索
    private void initCheckOtherView() {
        // Shows other schools for one major; each row has two tap targets: part1 opens the school
        // and part2 opens that school's report on the major.
        List<SameSchoolPublicBean.DataBean.SchoolDataBean> list = new ArrayList<>();
        sameSchoolAdapter = new CommonRecycleViewAdapter<SameSchoolPublicBean.DataBean.SchoolDataBean>(this, R.layout.item_collegesall_recy1, list) {
            @Override
            public void convert(ViewHolderHelper helper, final SameSchoolPublicBean.DataBean.SchoolDataBean item, final int position) {
                // Collecting is not offered in this list, so the checkbox is hidden on every row.
                helper.setVisible(R.id.iv_collection, false);
                //设置文本
                TextView sch_type_type1 = (TextView) helper.getView(R.id.sch_type_type1);
                TextView sch_type_type2 = (TextView) helper.getView(R.id.sch_type_type2);
                TextView sc_ranking = (TextView) helper.getView(R.id.sch_ranking);
                // Recycled rows may still have these views hidden from a previous item, so each
                // bind makes them visible first and then hides them again as this item requires.
                sc_ranking.setVisibility(View.VISIBLE);
                sch_type_type1.setVisibility(View.VISIBLE);
                sch_type_type2.setVisibility(View.VISIBLE);
                helper.loadImageWithCache(R.id.iv_school, item.getLogo());
                helper.setText(R.id.school_detail, item.getDesc().trim());
                helper.setText(R.id.tv_school_name, item.getSchoolName());
                helper.setText(R.id.tv_major_type, item.getMajorName() + "  " + majorType);
                // The rank string is parsed as an integer, so a non-numeric rank throws
                // NumberFormatException.
                if (Integer.parseInt(item.getRank()) == -1) {//-1（无排名）
                    sc_ranking.setVisibility(View.GONE);
                } else {
                    sc_ranking.setText("院校排名 " + item.getRank());
                }
                //设置是985还是211
                if (item.getIs985().equals("1")) {
                    sch_type_type1.setText("985");
                } else {
                    sch_type_type1.setVisibility(View.GONE);
                }
                if (item.getIs211().equals("1")) {
                    sch_type_type2.setText("211");
                } else {
                    sch_type_type2.setVisibility(View.GONE);
                }
                // The multi-batch and "11" tags show only when their string flag is exactly "1".
                helper.setVisible(R.id.sch_type_type4, item.getMultiplebatches().equals("1"));
                helper.setVisible(R.id.sch_type_type3, item.getIs11().equals("1"));
                //学校详情
                helper.getView(R.id.part1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, SchoolDetailActivity.class);
                        // The collect string is parsed into the int slot of the detail info; the
                        // last two arguments are empty strings.
                        ToCollegesDetailInfo1 info = new ToCollegesDetailInfo1(item.getLogo(), item.getSchoolName(), item.getSchoolCity(), item.getIs211(), item.getIs985(), item.getIs11(), Integer.parseInt(item.getCollect()), item.getSchoolId(), "", "");
                        intent.putExtra("CollegesDetail", info);
                        intent.putExtra("position", position);
                        context.startActivity(intent);
                    }
                });
                //对某某学校某某专业的解析
                helper.getView(R.id.part2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MajorReportSchInfo1 info = new MajorReportSchInfo1();
                        info.setMajorIdPublic(Integer.parseInt(item.getMajorIdPublic()));
                        info.setSchoolId(Integer.parseInt(item.getSchoolId()));
                        // year comes from the "year" extra; if that extra was absent or not
                        // numeric, Integer.parseInt throws NumberFormatException when part2 is
                        // tapped.
                        info.setYear(Integer.parseInt(year));
                        Intent intent = new Intent(context, MajorReportSchActivity.class);
                        intent.putExtra("from_SchDetail", info);
                        context.startActivity(intent);
                    }
                });

            }
        };
        lRecyclerAdapter = new LRecyclerViewAdapter(sameSchoolAdapter);
        // Spacing decoration between result rows; major mode adds the same decoration.
        rcysearchSuggest.addItemDecoration(new SpacesItemDecoration(5));
    }
    private void requestCheckOtherPage(String keyword,int pageIndex){
        // tag "1" also filters by schoolId, and "2" filters by major only; any other value sends
        // no request. tag must be set, because a switch on a null String throws
        // NullPointerException.
        switch (tag){
            case "1":
                mPresenter.loadSameSchoolPublicFiltered(userGid,schoolId,majorId,"search","1","1",keyword,pageIndex,pageSize);
                break;
            case "2":
                mPresenter.loadSameSchoolPublic(userGid,majorId,"search","1","1",keyword,pageIndex,pageSize);
                break;
            default:
                break;
        }
    }

    //专业搜索
    private void initMajorView() {
        majorList = new ArrayList<>();
        // majorList backs majorAdapter; showMajors clears it when page 1 arrives and then appends.
        majorAdapter = new CommonRecycleViewAdapter<com.lorvito.sqtwin.bean.SearchMajorInfo.DataBean.DataProviderBean>(this, R.layout.item_serach_major, majorList) {
            @Override
            public void convert(ViewHolderHelper helper, com.lorvito.sqtwin.bean.SearchMajorInfo.DataBean.DataProviderBean item, int i) {
                helper.setText(R.id.tv_1, item.getMajorNameBase());
                // majorType "1" selects the first label, and any other value selects the second.
                helper.setText(R.id.tv_type, "(" + (item.getMajorType().equals("1") ? "本科" : "专科") + ")");
            }
        };
        lRecyclerAdapter = new LRecyclerViewAdapter(majorAdapter);
        rcysearchSuggest.addItemDecoration(new SpacesItemDecoration(5));
        //点击专业条目跳到专业解析界面
        lRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                com.lorvito.sqtwin.bean.SearchMajorInfo.DataBean.DataProviderBean item = majorAdapter.getItem(i);
                MajorCollectInfo info = new MajorCollectInfo();
                // Opens the major report using the base major id, parsed as an int, and a fixed
                // year rather than one taken from the item.
                info.setMajor_id(Integer.parseInt(item.getMajorIdBase()));
                info.setYear(2017);
                Intent intent = new Intent(mContext, MajorReportPubZyActivity.class);
                intent.putExtra("flags", "0");
                intent.putExtra("to_majrepub", info);
                mContext.startActivity(intent);
            }
        });
    }
    private void requestMajorPage(String keyword,int pageIndex){
        // Like requestAssociate, the last argument is 1 when majorSearchType is true and 2
        // otherwise.
        mPresenter.searchMajors(searchType,keyword,pageIndex,pageSize,isLogin()?LoginCache.getUser().getGid():null,majorSearchType?1:2);

    }
    //院校搜索（页面初始化）
    private void initSchoolView() {
        schoolList = new ArrayList<>();
        schoolAdapter = new CommonRecycleViewAdapter<SearchSchoolInfo.DataBean.SchoolDataBean>(this, R.layout.item_collegesall_recy, schoolList) {
            @Override
            public void convert(ViewHolderHelper helper, final SearchSchoolInfo.DataBean.SchoolDataBean item, int position) {
                TextView tv_sch_rank = (TextView) helper.getView(R.id.sch_rank);
				TextView tv_sch_985type = (TextView) helper.getView(R.id.sch_type_type1);
                TextView tv_sch_211type = (TextView) helper.getView(R.id.sch_type_type2);
                CheckBox cb_collect = (CheckBox) helper.getView(R.id.iv_collection);
                //排名
                tv_sch_rank.setVisibility(View.VISIBLE);
                if(Integer.parseInt(item.getRank())==-1){//-1（无排名）
                    tv_sch_rank.setVisibility(View.GONE);
                }else{
                    tv_sch_rank.setText("院校排名 "+item.getRank());
                }
                // The multi-batch tag is shown only to logged-in users, and only when the flag is
                // "1".
                if (isLogin()){
                    helper.setVisible(R.id.sch_type_type4, item.getMultiplebatches().equals("1"));//多批次录取
                }else
                    helper.setVisible(R.id.sch_type_type4, false);//多批次录取
                tv_sch_985type.setVisibility(View.VISIBLE);
                tv_sch_211type.setVisibility(View.VISIBLE);
                helper.loadImageWithCache(R.id.iv_school, item.getLogo());
                helper.setText(R.id.tv_school_name, item.getSchoolName().trim());
                helper.setText(R.id.school_detail, item.getDesc().trim());//学校描述
                if (item.getIs985().equals("1")) {
                    tv_sch_985type.setText("985");
                } else {
                    tv_sch_985type.setVisibility(View.GONE);
                }
                if (item.getIs211().equals("1")) {
                    tv_sch_211type.setText("211");
                } else {
                    tv_sch_211type.setVisibility(View.GONE);
                }
                helper.setVisible(R.id.sch_type_type3, item.getIs11().equals("1"));
                // The icon depends only on whether the school id string is in collectedSchoolIds,
                // so updating that list and notifying the adapter is enough to redraw it.
                cb_collect.setBackgroundResource(collectedSchoolIds.contains(item.getSchoolId()) ? R.mipmap.collected : R.mipmap.uncollect);
                //收藏
                cb_collect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends 2 (cancel) when the id is already collected and 1 otherwise, then
                        // stores the opposite state in pendingCollect so showCollectStatus knows
                        // which way the toggle went. Users who are not logged in are sent to the
                        // login screen instead.
                        if (isLogin()) {
                            mPresenter.searchStatus(LoginCache.getUser().getGid()
                                    , Integer.parseInt(item.getSchoolId())
                                    , collectedSchoolIds.contains(item.getSchoolId()) ? 2 : 1);//收藏 1   取消收藏 2
                            pendingCollect = collectedSchoolIds.contains(item.getSchoolId()) ? false : true;
                        } else LoginActivity.start(SearchActivity.this, null);
                    }
                });
            }
        };
        lRecyclerAdapter = new LRecyclerViewAdapter(schoolAdapter);
        lRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                if ("school".equals(searchType)) {//点击学校
                    SearchSchoolInfo.DataBean.SchoolDataBean item = schoolAdapter.getItem(i);
                    Intent intent = new Intent(mContext, SchoolDetailActivity.class);
                    // The detail screen gets collect flag 1 or 0 from the local list, not from the
                    // item's own field.
                    intent.putExtra("CollegesDetail", new ToCollegesDetailInfo1(item.getLogo(), item.getSchoolName(), item.getAddressCity(), item.getIs211(), item.getIs985(), item.getIs11(),
                            collectedSchoolIds.contains(item.getSchoolId()) ? 1 : 0, item.getSchoolId(), "", ""));
                    intent.putExtra("position", i);
                    startActivityForResult(intent, 66);
                } else {//专业
                    AppLogger.debug("SearchActivity专业");
                }
            }
        });

    }
    /**
     * Empties the school list and refreshes through the wrapper, which owns the rows that the list
     * actually displays.
     */
    private void resetSchoolList() {
        schoolAdapter.clearItems();
        lRecyclerAdapter.notifyDataSetChanged();
    }


    //给搜索框添加联想词和回车搜索的监听
    private void bindSearchListeners() {
        // Connects the box to the debounced suggestion lookup and to Enter-key searching.
        searchEt.setSearchInterface(new ClearEditText.SearchInterface() {
            @Override
            public void UpdateEmptyImpore() {
                AppLogger.info("输入联想============Empty");

            }

            @Override
            public void UpdateSearchResult(String result) {//作为联想词
                AppLogger.info("输入联想============Search==========");
                // Debounce: each change cancels the pending lookup and reposts it with a 500 ms
                // delay, so typing "a", "ab" and "abc" 200 ms apart sends a single lookup for
                // "abc".
                if (!skipNextSearch) {
                    if (searchRunnable != null) {
                        handler.removeCallbacks(searchRunnable);
                    }
                    pendingQuery = result;
                    handler.postDelayed(searchRunnable, 500);//延时500毫秒
                }
                skipNextSearch = false;
            }
        });

        //搜索框回车监听
        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-down of Enter; returning false leaves the event unconsumed.
                // The "school" and "major" modes have no Enter branch here.
                if (keyCode == KeyEvent.KEYCODE_ENTER//键盘回车按下
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // Each branch follows the same order: hide suggestions, store the trimmed
                    // keyword, reset pageIndex to 1 and no-more, clear the mode's adapter and
                    // refresh, then request page 1, so the new results replace the old ones
                    // instead of being appended.
                    if (searchType.equals("Search_CheckOther")) {
                        associateAdapter.clearItems();
                        llAssociate.setVisibility(View.GONE);

                        keyword = searchEt.getText().toString().trim();
                        AppLogger.debug("我是执行的搜索点击"+keyword);
                        pageIndex = 1;
                        if (rcysearchSuggest != null) {
                            rcysearchSuggest.setNoMore(false);
                        }
                        sameSchoolAdapter.clearItems();
                        lRecyclerAdapter.notifyDataSetChanged();
                        requestCheckOtherPage(keyword,pageIndex);
                    } else if (searchType.equals("expert")) {

                        llAssociate.setVisibility(View.GONE);
                        expertAdapter.clearItems();
                        keyword = searchEt.getText().toString().trim();
                        pageIndex = 1;
                        // Like the other Enter branches, the expert branch resets the no-more
                        // state of the list.
                        if (rcysearchSuggest != null) {
                            rcysearchSuggest.setNoMore(false);
                        }
                        lRecyclerAdapter.notifyDataSetChanged();
                        requestExpertPage(keyword,pageIndex);

                    } else if (searchType.equals("Search_school_name")) {
                        associateAdapter.clearItems();
                        llAssociate.setVisibility(View.GONE);

                        keyword = searchEt.getText().toString().trim();
                        AppLogger.debug("我是执行的搜索点击"+keyword);
                        pageIndex = 1;
                        if (rcysearchSuggest != null) {
                            rcysearchSuggest.setNoMore(false);
                        }
                        schoolFilterAdapter.clearItems();
                        lRecyclerAdapter.notifyDataSetChanged();
                        requestSchoolNamePage(keyword,pageIndex);
                    }
                }
                return false;
            }
        });

    }

    /**
     * The return button finishes the screen.
     */
    @OnClick({R.id.activity_search_return})
    public void ShowTrigonDialog(View view) {
        switch (view.getId()) {
            case R.id.activity_search_return:
                finish();
                break;
        }
    }

    //接口回调
    @Override
    public void showAssociate(AssociateInfo bean) {
        // Status 1 replaces the suggestions, but the panel is made visible only when there is at
        // least one item; an empty answer leaves the panel as it was. Any other status is ignored.
        switch (bean.getStatus()) {
            case 1:
                associateAdapter.clearItems();
                if (bean.getData().size() != 0) {
                    llAssociate.setVisibility(View.VISIBLE);
                    associateAdapter.addItems(bean.getData());
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void showSameSchool(SameSchoolPublicBean bean) {
        // The loading tip is hidden before any result is applied, and it is shown again below when
        // the outcome is "no result".
        if(mLoad_tip.getVisibility() == View.VISIBLE){mLoad_tip.setViewGone();}
        switch (bean.getStatus()) {
            case 1:
                List<SameSchoolPublicBean.DataBean.SchoolDataBean> list1 = bean.getData().getSchoolData();
                // An empty page 1 shows the no-result tip, and an empty later page turns on
                // no-more. Otherwise rows are appended and pageIndex advances: for example, a
                // first page of 10 rows moves pageIndex to 2, and an empty second page then stops
                // load-more while pageIndex stays at 2.
                if (pageIndex == 1 && list1.size() == 0) {
                    mLoad_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                    break;
                }
                if (pageIndex != 1 && list1.size() == 0) {
                    rcysearchSuggest.setNoMore(true);
                    break;
                }
                sameSchoolAdapter.addItems(list1);
                pageIndex++;
                break;
            default:
                mLoad_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                break;
        }
    }

    @Override
    public void showExperts(SearchExpertsBean bean) {
        if (mLoad_tip.getVisibility() == View.VISIBLE) {
            mLoad_tip.setViewGone();
        }
        switch (bean.getStatus()) {
            case 1:
                // Same paging rules as showSameSchool, applied to the expert list.
                List<SearchExpertsBean.DataBean.ExpertBean> list2 = bean.getData().getExpert();
                if (pageIndex == 1 && list2.size() == 0) {
                    mLoad_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                    break;
                }
                if (pageIndex != 1 && list2.size() == 0) {
                    rcysearchSuggest.setNoMore(true);
                    break;
                }
                expertAdapter.addItems(list2);
                pageIndex++;
                break;
            default:
                mLoad_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                break;
        }
    }

    @Override
    public void showMajors(SearchMajorInfo bean) {
        if (mLoad_tip.getVisibility() == View.VISIBLE) {
            mLoad_tip.setViewGone();
        }

        switch (bean.getStatus()) {
            case 1:
                // && binds tighter than ||, so this reads: data is null, or the provider list is
                // non-null and empty. Either case stops load-more without changing pageIndex.
                if (bean.getData() == null || bean.getData().getDataProvider() != null && bean.getData().getDataProvider().size() == 0) {
                    rcysearchSuggest.setNoMore(true);
                    break;
                }
                if (pageIndex == 1) {//新关键词的第一页替换旧结果
                    majorAdapter.clearItems();
                }
                majorAdapter.addItems(bean.getData().getDataProvider());
                pageIndex++;
                break;
            // Status 0 means no match: on page 1 this shows the no-result tip, and on later pages
            // it stops load-more.
            case 0:
                if (pageIndex == 1) {
                    mLoad_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                    break;
                }
                rcysearchSuggest.setNoMore(true);
                break;

            default:
                mLoad_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                break;
        }
    }

    @Override
    public void showSchools(SearchSchoolInfo bean) {
        if (mLoad_tip.getVisibility() == View.VISIBLE) {
            mLoad_tip.setViewGone();
        }
        switch (bean.getStatus()) {
            case 1:
                // The old rows are cleared only when page 1 brings at least one school, so an
                // empty first page leaves the previous results on screen.
                if (pageIndex == 1 && bean.getData().getSchoolData() != null && bean.getData().getSchoolData().size() != 0) {
                    resetSchoolList();//重置列表
                }
                if (bean.getData().getSchoolData() == null || bean.getData().getSchoolData().size() == 0) {
                    rcysearchSuggest.setNoMore(true);
                    break;
                }
                // Collect flags from the server are merged into collectedSchoolIds without
                // duplicates before the rows are drawn, so the icons come out right on the first
                // bind.
                for (SearchSchoolInfo.DataBean.SchoolDataBean collect : bean.getData().getSchoolData()) {//记录已收藏的学校id
                    if (collect.getCollect() == 1 && !collectedSchoolIds.contains(collect.getSchoolId()))
                        collectedSchoolIds.add(collect.getSchoolId());
                }
                schoolAdapter.addItems(bean.getData().getSchoolData());//追加item
                pageIndex++;
                break;
            case 0:
                if (pageIndex == 1) {
                    mLoad_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                    break;
                }
                rcysearchSuggest.setNoMore(true);
                break;
            default:
                showShortToast("请稍候重试");
                mLoad_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                break;
        }
    }

    @Override
    public void showCollectStatus(StatusInfo info) {
        switch (info.getStatus()) {
            case 1:
                if (pendingCollect) {
                    showShortToast("收藏成功");
                    collectedSchoolIds.add(info.getData().getSchoolId());//服务器返回过来
                    // Both the inner adapter and the wrapper are notified, and icons are
                    // recomputed from collectedSchoolIds during the rebind.
                    schoolAdapter.notifyDataSetChanged();
                    lRecyclerAdapter.notifyDataSetChanged();
                } else {
                    showShortToast("取消收藏成功");
                    collectedSchoolIds.remove(info.getData().getSchoolId());
                    schoolAdapter.notifyDataSetChanged();
                    lRecyclerAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same rules as showSameSchool: the no-result tip for an empty page 1, no-more for an empty
     * later page, otherwise append and advance.
     */
    @Override
    public void showSameSchoolMore(SameSchoolPublicBean bean) {
        if (mLoad_tip.getVisibility() == View.VISIBLE) {
            mLoad_tip.setViewGone();
        }

        switch (bean.getStatus()) {
            case 1:
                List<SameSchoolPublicBean.DataBean.SchoolDataBean> list3 = bean.getData().getSchoolData();
                if (pageIndex == 1 && list3.size() == 0) {
                    mLoad_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                    break;
                }
                if (pageIndex != 1 && list3.size() == 0) {
                    rcysearchSuggest.setNoMore(true);
                    break;
                }
                sameSchoolAdapter.addItems(list3);
                pageIndex++;
                break;
            default:
                mLoad_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                break;
        }
    }

    @Override
    public void showSchoolFilter(SearchSchoolInfo entity) {
        // The tip is hidden unconditionally here, unlike the other callbacks, which first check
        // that it is visible.
        mLoad_tip.setViewGone();
        switch (entity.getStatus()) {
            case 1:
                // Only a later page with no schools stops load-more; on page 1 the list goes
                // straight to addItems even if it is empty.
                if (pageIndex != 1 && (entity.getData().getSchoolData() == null || entity.getData().getSchoolData().size() == 0)) {//加载更多操作
                    rcysearchSuggest.setNoMore(true);
                    break;
                }
                schoolFilterAdapter.addItems(entity.getData().getSchoolData());//追加item
                pageIndex++;
                break;
            case 0:
                if (pageIndex == 1) {
                    mLoad_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                    break;
                }
                rcysearchSuggest.setNoMore(true);
                break;
            default:
                showShortToast("请稍候重试");
                mLoad_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                break;
        }
    }

    @Override
    public void stopLoading() {
        // Tells the list that loading finished, passing the page size that was used: 20 for the
        // name picker, pageSize (10) for every other mode.
        if (searchType.equals("Search_school_name"))
            rcysearchSuggest.refreshComplete(20);
        else rcysearchSuggest.refreshComplete(pageSize);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void showErrorTip(String msg) {
        // The list is refreshed even on failure, but the message is shown only when the first page
        // fails, so failures while loading more stay silent.
        lRecyclerAdapter.notifyDataSetChanged();
        if (pageIndex == 1) ToastUtils.showShort(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Created first because both the bus callback registered below and the school rows read
        // it.
        collectedSchoolIds = new ArrayList<>();//已收藏的学校id
        if (getIntent().getExtras()!= null) {
            // The mode defaults to "school" both when the extra is missing and when there are no
            // extras at all. The "SwitchCollect" subscription, which marks a school as collected,
            // is registered only when extras exist.
            searchType = getIntent().getExtras().getString("SEARCHTYPE", "school");
            mRxManager.on("SwitchCollect", new Action1<String>() {//学校收藏状态变化
                @Override
                public void call(String uid) {
                    collectedSchoolIds.add(uid);
                    if (schoolAdapter != null) schoolAdapter.notifyDataSetChanged();
                }
            });
        } else {
            searchType = "school";
        }
        // Each optional extra is copied only when present, so missing ones stay null.
        if (getIntent().getStringExtra("majorType") != null)
            majorType = getIntent().getStringExtra("majorType");
        if (getIntent().getStringExtra("tag") != null)
            tag = getIntent().getStringExtra("tag");
        if (getIntent().getStringExtra("majorId") != null)
            majorId = getIntent().getStringExtra("majorId");
        if (getIntent().getStringExtra("schoolId") != null)
            schoolId = getIntent().getStringExtra("schoolId");
        if (getIntent().getStringExtra("year") != null)
            year = getIntent().getStringExtra("year");

        // The gid is read once here, so a login that happens later on this screen does not change
        // the value used by requestCheckOtherPage.
        userGid = isLogin() ? getSqtUser().getGid() : null;

        bindSearchListeners();
        // Sets a mode-specific hint and builds that mode's adapter; any other searchType value
        // builds none, and lRecyclerAdapter stays null.
        if (searchType.equals("school")) {
            searchEt.setHint("学校搜索");//根据搜索的项目不同提示不一样
            initSchoolView();
        } else if (searchType.equals("major")) {
            majorSearchType = getIntent().getBooleanExtra("searchmajortype", true);
            searchEt.setHint("专业搜索");
            initMajorView();
        } else if (searchType.equals("Search_CheckOther")) {
            searchEt.setHint("学校搜索");
            initCheckOtherView();
        } else if (searchType.equals("Search_school_name")) {
            searchEt.setHint("学校搜索");
            initSchoolNameView();
        } else if (searchType.equals("expert")) {
            searchEt.setHint("专家搜索");
            initExpertView();
        }
        // Pull-to-refresh is turned off, so new pages arrive only through load-more, which calls
        // onLoadMore.
        rcysearchSuggest.setFooterViewColor(R.color.app_main, R.color.app_main, android.R.color.white);
        rcysearchSuggest.setPullRefreshEnabled(false);
        rcysearchSuggest.setOnLoadMoreListener(this);
        rcysearchSuggest.setLayoutManager(new LinearLayoutManager(this));//list布局
        rcysearchSuggest.setAdapter(lRecyclerAdapter);
        // Expert mode has no suggestion panel, so the associate adapter and the dismiss handler
        // are never created for it.
        if (!searchType.equals("expert")) {
            initAssociateView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from screens started with request code 66 are not used; a non-OK result is only
        // logged.
        if (resultCode != RESULT_OK)
            AppLogger.debug("ActivityResult resultCode error", new Object[0]);
    }

    @Override
    public void onBackPressed() {
        // finish() after super.onBackPressed() closes the screen even if the default back handling
        // did not.
        super.onBackPressed();
        finish();
    }

    //上拉加载
    @Override
    public void onLoadMore() {
        // Requests the next page for the current mode using the stored keyword and pageIndex; the
        // callbacks decide whether pageIndex advances or no-more is set.
        if (searchType.equals("school"))
            requestSchoolPage(keyword,pageIndex);//学校
        else if (searchType.equals("major"))
            requestMajorPage(keyword,pageIndex);//专业
        else if (searchType.equals("Search_CheckOther")) {
            requestCheckOtherPage(keyword,pageIndex);//查看其他学校
        } else if (searchType.equals("Search_school_name")) {
            requestSchoolNamePage(keyword,pageIndex);
        } else if (searchType.equals("expert")) {
            requestExpertPage(keyword,pageIndex);
        }

    }

}
