/*
 * Shows a paged list of one kind of collected item, picked by tabType 1, 2 or 3 (profession
 * templates, public majors or school majors), and lets the user uncollect entries or pick up to
 * five for comparison. setTabType must run before initView, which builds that tab's lists and
 * adapter and sends the first request. The presenter answers through showProCollect,
 * showMajorPublicCollect or showMajorCollect; each appends a page and advances pageIndex. Each tab
 * keeps a full list, a selectable sublist and a list of selected ids, and edit mode swaps the
 * adapter between the full and selectable lists. Load progress, empty lists, errors and selection
 * changes go to the owner through CollectCallback.
 */
package com.lorvito.sqtwin.ui.MyInfo.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseFragment;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.MajSchReToProReBean;
import com.lorvito.sqtwin.bean.MajorCollectInfo;
import com.lorvito.sqtwin.bean.MajorCollectbean;
import com.lorvito.sqtwin.bean.MajorPublicCollectbean;
import com.lorvito.sqtwin.bean.MajorReportSchInfo1;
import com.lorvito.sqtwin.bean.ProCollectbean;
import com.lorvito.sqtwin.ui.MyInfo.contract.ProfessionCollectContract;
import com.lorvito.sqtwin.ui.MyInfo.model.ProfessionCollectModel;
import com.lorvito.sqtwin.ui.MyInfo.presenter.ProfessionCollectPresenter;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportPubZyActivity;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportSchActivity;
import com.lorvito.sqtwin.ui.homepage.report.ProfessionReportActivity;
import com.lorvito.sqtwin.utils.helper.ImageLoader;
import com.lorvito.sqtwin.utils.helper.ToastUtils;
import com.lorvito.sqtwin.utils.helper.LoginCache;
import com.lorvito.sqtwin.widget.DividerLine;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 未过期
 */

public class UnexpiredCollectFragment extends BaseFragment<ProfessionCollectPresenter,ProfessionCollectModel>
implements ProfessionCollectContract.View, OnLoadMoreListener{
    @BindView(R.id.recycle_view)
    LRecyclerView mLrecycler;
    @BindView(R.id.loading_tip)
    LoadingTip loadingTip;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    /**
     * Only passed to refreshComplete in stopLoading; requests send a fixed 0 in that slot instead.
     */
    private int pageSize = 10;
    /**
     * Count of non-empty pages appended since the last reset. At 0 the next request goes without a
     * cursor, and an empty or failed answer shows the full-screen tip instead of just ending the
     * footer.
     */
    private int pageIndex = 0;
    /**
     * Chooses which of the three list groups and adapters this instance uses; the fields of the
     * other two groups are never created.
     */
    private int tabType;
    private LRecyclerViewAdapter wrapperAdapter;

    /**
     * Every loaded template item in server order. Outside edit mode the adapter holds the same
     * items in the same order, so one position indexes both lists.
     */
    private ArrayList<ProCollectbean.DataBean.ResultBean> proResults;
    private CommonRecycleViewAdapter<ProCollectbean.DataBean.ResultBean> proAdapter;

    private ArrayList<MajorPublicCollectbean.DataBean.ResultBean> publicResults;
    private CommonRecycleViewAdapter<MajorPublicCollectbean.DataBean.ResultBean> publicAdapter;

    private ArrayList<MajorCollectbean.DataBean.ResultBean> majorResults;
    private CommonRecycleViewAdapter<MajorCollectbean.DataBean.ResultBean> majorAdapter;
    /**
     * Set by the owner before loading starts. Selection changes check it for null, but the load,
     * empty and error paths call it directly.
     */
    private CollectCallback callback;
    /**
     * Adapter position of the row whose uncollect button was last tapped. showChargeInfo reads it
     * when the reply arrives, so a second tap before that reply replaces it.
     */
    private int clickedPosition;
    /**
     * Raised after a first-page load error; the next non-empty page reports onLoaded once and
     * lowers it.
     */
    private boolean firstLoadPending;

    /**
     * tplIds of templates picked for comparison, at most five, as enforced by the row click
     * handler.
     */
    private List<String> selectedProIds;

    /**
     * Ids of public majors picked for comparison, capped at five like the template list.
     */
    private List<String> selectedPublicIds;

    /**
     * Ids of school majors picked for comparison, capped at five.
     */
    private List<String> selectedMajorIds;
    /**
     * Each edit flag decides how that tab's rows are bound: check box and toggle click when true,
     * uncollect button and report click when false.
     */
    private boolean proEditMode;
    private boolean publicEditMode;
    private boolean majorEditMode;
    /**
     * Subsets of the full lists that may be picked. Each page adds the server's selectable items,
     * and filterDistributed rebuilds these from is_distribute after a removal.
     */
    private ArrayList<ProCollectbean.DataBean.ResultBean> selectableProResults;
    private ArrayList<MajorPublicCollectbean.DataBean.ResultBean> selectablePublicResults;
    private ArrayList<MajorCollectbean.DataBean.ResultBean> selectableMajorResults;


    /**
     * Only the current tab's lists and adapter are created here, so only those fields can be used
     * afterwards. The common adapter is wrapped in an LRecyclerViewAdapter, the adapter type
     * LRecyclerView takes.
     */
    private LRecyclerViewAdapter createAdapter(){
        switch (tabType) {
            case 1:
                selectedProIds = new ArrayList<>();
                selectableProResults=new ArrayList<>();
                proResults =new ArrayList<>();
                setupProAdapter();
                wrapperAdapter = new LRecyclerViewAdapter(proAdapter);
                return wrapperAdapter;
            case 2:
                selectedPublicIds = new ArrayList<>();
                selectablePublicResults= new ArrayList<>();
                publicResults = new ArrayList<>();
                setupPublicAdapter();
                wrapperAdapter = new LRecyclerViewAdapter(publicAdapter);
                return wrapperAdapter;
            case 3:
                selectedMajorIds = new ArrayList<>();
                selectableMajorResults = new ArrayList<>();
                majorResults = new ArrayList<>();
                setupMajorAdapter();
                wrapperAdapter = new LRecyclerViewAdapter(majorAdapter);
                return wrapperAdapter;
        }
        // For a tabType outside 1 to 3 nothing is built and the field is returned as it was, null
        // if never set.
        return wrapperAdapter;
    }

    /**
     * Binds school-major rows: names, collect time, an optional recommendation line, logo and
     * check box. Click handlers are chosen from majorEditMode when a row is bound, so
     * setMajorEditMode refills the adapter to rebind every row.
     */
    private void setupMajorAdapter() {
        majorAdapter=new CommonRecycleViewAdapter<MajorCollectbean.DataBean.ResultBean>(getActivity(),R.layout.item_majorcollect_recy) {
            @Override
            public void convert(final ViewHolderHelper helper, final MajorCollectbean.DataBean.ResultBean item, final int position) {
                helper.setText(R.id.tv_major_name,item.getMajorName());
                helper.setText(R.id.tv_school_name,item.getSchoolName());
                helper.setText(R.id.tv_time, "收藏于" + item.getCreateAt());
                // Example: city "A", subject "S", score type "1", score "600", empty rank and
                // batch score give "推荐条件: A S 模考600分 ", then the filter's city is appended if
                // present.
                String ss = "";
                if (item.getFilter() != null) {
                    ss += ("推荐条件: " + item.getHouseholdCityName() + " " + item.getFilter().getSubject() + " ");
                    if (!TextUtils.isEmpty(item.getFilter().getScore())) {
                        // Only score type "1" is labelled 模考; null, empty or any other value falls
                        // back to 高考.
                        String name = TextUtils.isEmpty(item.getFilter().getScoreType()) ? "高考" : (item.getFilter().getScoreType().equals("1") ? "模考" : "高考");
                        ss += (name + item.getFilter().getScore() + "分 ");
                    }
                    if (!TextUtils.isEmpty(item.getFilter().getRank())) {
                        ss += ("排名" + item.getFilter().getRank() + "名 ");
                    }
                    if (!TextUtils.isEmpty(item.getFilter().getBatchScore())) {
                        ss += ("批次分数线:" + item.getFilter().getBatchScore() + " ");
                    }
                    helper.setText(R.id.tv_condition, !TextUtils.isEmpty(item.getFilter().getCity()) ? ss + item.getFilter().getCity() : ss);
                    helper.setVisible(R.id.tv_condition, true);
                } else {
                    helper.setVisible(R.id.tv_condition, false);
                }

                ImageLoader.loadImage(context, (ImageView) helper.getView(R.id.iv_school), item.getLogo());
                final ImageView checkBox=(ImageView) helper.getView(R.id.iv_check_box);
                // A selected id shows select_no, any other shows select_off. Ids persist across
                // rebinds, so the icon reflects selectedMajorIds rather than view state.
                checkBox.setImageResource(selectedMajorIds.contains(item.getId())? R.mipmap.select_no:R.mipmap.select_off);
                // Edit mode hides the uncollect button and shows the left check column; normal
                // mode does the reverse.
                helper.setVisible(R.id.ll_collect, !majorEditMode);
                helper.getView(R.id.rel_left).setVisibility(majorEditMode ? View.VISIBLE : View.GONE);
                if (majorEditMode) {
                    helper.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String id = item.getId();
                            // Deselecting is always allowed. Selecting is refused once five ids
                            // are held.
                            if (selectedMajorIds.contains(id)) {
                                selectedMajorIds.remove(id);
                                checkBox.setImageResource(R.mipmap.select_off);
                            } else {
                                // With five selected, tapping a sixth row shows the toast and
                                // returns before adding or notifying, so its icon stays off.
                                if (selectedMajorIds.size() >= 5) {
                                    ToastUtils.showShort("最多对比五项");
                                    return;
                                }
                                selectedMajorIds.add(id);
                                checkBox.setImageResource(R.mipmap.select_no);
                            }
                            // Passes the field list itself, so the owner's reference also reflects
                            // later toggles and clears.
                            if (callback != null)
                                callback.onSelectionChanged(selectedMajorIds);
                        }
                    });
                } else {
                    helper.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // Opens the school major report. majorId, schoolId and year must be
                            // decimal integer strings, because Integer.parseInt throws
                            // NumberFormatException otherwise.
                            MajorReportSchInfo1 info = new MajorReportSchInfo1();
                            info.setId(item.getId());
                            info.setMajorIdPublic(Integer.parseInt(item.getMajorId()));
                            info.setSchoolId(Integer.parseInt(item.getSchoolId()));
                            info.setGid(LoginCache.getUser().getGid());
                            info.setYear(Integer.parseInt(item.getYear()));
                            Intent intent = new Intent(context, MajorReportSchActivity.class);
                            intent.putExtra("from_SchDetail", info);
                            context.startActivity(intent);
                        }
                    });
                }
                // The uncollect tap stores the row position and asks the presenter to submit kind
                // "major" with the item's entryId. The row is removed only when showChargeInfo
                // gets a success status.
                helper.getView(R.id.ll_collect).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!majorEditMode) {
                            clickedPosition = position;
                            mPresenter.submitCollect(getSqtUser().getGid(), "major", item.getEntryId());
                        }
                    }

                });
            }
        };
    }

    /**
     * Binds public-major rows with name, level, code and check box, switching click handlers on
     * publicEditMode the same way as the school-major rows.
     */
    private void setupPublicAdapter() {
        publicAdapter=new CommonRecycleViewAdapter<MajorPublicCollectbean.DataBean.ResultBean>(getActivity(), R.layout.item_collect_public) {
            @Override
            public void convert(final ViewHolderHelper helper, final MajorPublicCollectbean.DataBean.ResultBean item, final int position) {
                helper.setText(R.id.tv_major_name,item.getMajorName());
                // majorType "1" reads 本科 and anything else 专科. The value must be non-null because
                // equals is called on it.
                helper.setText(R.id.tv_type,item.getMajorType().equals("1")?"本科":"专科");
                helper.setText(R.id.tv_code,"专业代码:"+item.getMajorCode());
                final ImageView checkBox=(ImageView) helper.getView(R.id.iv_check_box);
                // Selection for public majors is keyed by the item id.
                checkBox.setImageResource(selectedPublicIds.contains(item.getId())? R.mipmap.select_no:R.mipmap.select_off);
                helper.setVisible(R.id.ll_collect, !publicEditMode);
                helper.getView(R.id.rel_left).setVisibility(publicEditMode ? View.VISIBLE : View.GONE);
                if (publicEditMode) {
                    helper.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String id = item.getId();
                            if (selectedPublicIds.contains(id)) {
                                selectedPublicIds.remove(id);
                                checkBox.setImageResource(R.mipmap.select_off);
                            } else {

                                // Same five-item cap: the sixth pick is refused with a toast and
                                // no callback.
                                if (selectedPublicIds.size() >= 5) {
                                    ToastUtils.showShort("最多对比五项");
                                    return;
                                }
                                selectedPublicIds.add(id);
                                checkBox.setImageResource(R.mipmap.select_no);
                            }
                            if (callback != null)
                                callback.onSelectionChanged(selectedPublicIds);
                        }
                    });
                } else {
                    helper.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // Opens the public major report with the base major id and year, both
                            // parsed as integers, and flags "0".
                            MajorCollectInfo info = new MajorCollectInfo();
                            info.setMajor_id(Integer.parseInt(item.getMajorIdBase()));
                            info.setYear(Integer.parseInt(item.getYear()));
                            Intent intent = new Intent(context, MajorReportPubZyActivity.class);
                            intent.putExtra("flags", "0");
                            intent.putExtra("to_majrepub", info);
                            context.startActivity(intent);
                        }
                    });
                }
                helper.getView(R.id.ll_collect).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!publicEditMode) {
                            clickedPosition = position;
                            // Submits the uncollect as kind "majorPublic"; the reply is handled in
                            // showChargeInfo at clickedPosition.
                            mPresenter.submitCollect(getSqtUser().getGid(), "majorPublic", item.getEntryId());
                        }
                    }
                });
            }
        };
    }

    /**
     * Binds template rows, keying selection by tplId instead of the item id used by the other two
     * tabs.
     */
    private void setupProAdapter() {
        proAdapter=new CommonRecycleViewAdapter<ProCollectbean.DataBean.ResultBean>(getActivity(), R.layout.item_professioncollect_recy) {
            @Override
            public void convert(final ViewHolderHelper helper, final ProCollectbean.DataBean.ResultBean item, final int position) {
                helper.setText(R.id.tv_pro_name,item.getTplName());
                final ImageView checkBox=(ImageView) helper.getView(R.id.iv_check_box);
                checkBox.setImageResource(selectedProIds.contains(item.getTplId())? R.mipmap.select_no:R.mipmap.select_off);
                helper.setVisible(R.id.ll_collect, !proEditMode);
                helper.getView(R.id.rel_left).setVisibility(proEditMode ? View.VISIBLE : View.GONE);
                if (proEditMode) {
                    helper.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String id = item.getTplId();
                            if (selectedProIds.contains(id)) {
                                selectedProIds.remove(id);
                                checkBox.setImageResource(R.mipmap.select_off);
                            } else {

                                if (selectedProIds.size() >= 5) {
                                    ToastUtils.showShort("最多对比五项");
                                    return;
                                }
                                selectedProIds.add(id);
                                checkBox.setImageResource(R.mipmap.select_no);
                            }
                            if (callback != null)
                                callback.onSelectionChanged(selectedProIds);
                        }
                    });
                } else {
                    helper.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            MajSchReToProReBean bean = new MajSchReToProReBean();
                            bean.setGid(LoginCache.getUser().getGid());
                            bean.setTplid(Integer.parseInt(item.getTplId()));
                            // The report year is the current calendar year, not a year stored with
                            // the item.
                            bean.setYear(Calendar.getInstance().get(Calendar.YEAR));
                            Intent intent = new Intent(context, ProfessionReportActivity.class);
                            intent.putExtra("flags", "0");
                            intent.putExtra("majschre_to_prore", bean);
                            context.startActivity(intent);
                        }
                    });
                }
                helper.getView(R.id.ll_collect).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!proEditMode) {
                            clickedPosition = position;
                            // Submits the uncollect as kind "profess"; the reply is handled in
                            // showChargeInfo.
                            mPresenter.submitCollect(getSqtUser().getGid(), "profess", item.getEntryId());
                        }
                    }
                });
            }
        };
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_professioncollect_e;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, so its load and submit calls can answer
        // through the show methods.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // The adapter must exist before requestData, because the show methods append into it. It
        // also depends on tabType already being set.
        wrapperAdapter = createAdapter();
        mLrecycler.setAdapter(wrapperAdapter);
        mLrecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerLine dividerLine = new DividerLine();
        dividerLine.setColor(getResources().getColor(R.color.app_bottom_colour));
        mLrecycler.addItemDecoration(dividerLine);
        mLrecycler.setmAutomaticLoadMore(true);
        mLrecycler.setFooterViewColor(R.color.app_main, R.color.app_main, android.R.color.white);
        // Pull to refresh is off, so paging moves only forward through the auto load-more footer;
        // reloadFirstPage is the way to restart.
        mLrecycler.setPullRefreshEnabled(false);
        mLrecycler.setOnLoadMoreListener(this);
        requestData();
    }

    /**
     * Sends a keyset-style request. Example: after two pages of 10, pageIndex is 2 and proResults
     * holds 20 items, so the entryId and updateAt of item 20 go along; on the first page both stay
     * null. The cursor comes from the full list even in edit mode.
     */
    private void requestData(){
        String entryId = null;
        String updateTime = null;
        switch (tabType) {
            case 1:
                // later pages continue after the last loaded entry
                if (pageIndex != 0 && proResults.size() != 0) {
                    entryId = proResults.get(proResults.size() - 1).getEntryId();
                    updateTime = proResults.get(proResults.size() - 1).getUpdateAt();
                }
                mPresenter.loadProfessionCollect(getSqtUser().getGid(),pageIndex,0,entryId,updateTime);
                break;
            case 2:
                if (pageIndex != 0&&publicResults.size() != 0) {
                    entryId = publicResults.get(publicResults.size() - 1).getEntryId();
                    updateTime=publicResults.get(publicResults.size() - 1).getUpdateAt();
                }
                mPresenter.loadPublicCollect(getSqtUser().getGid(),pageIndex,0,entryId, updateTime);
                break;
            case 3:
                if (pageIndex != 0 && majorResults.size() != 0) {
                    entryId = majorResults.get(majorResults.size() - 1).getEntryId();
                    updateTime = majorResults.get(majorResults.size() - 1).getUpdateAt();
                }
                mPresenter.loadMajorCollect(getSqtUser().getGid(), pageIndex,0,entryId, updateTime);
                break;
        }
    }


    /**
     * Called by LRecyclerView when the footer is reached. It reuses the current pageIndex, which
     * advances only after a non-empty page, so a failed or empty load repeats the same request.
     */
    @Override
    public void onLoadMore() {
        requestData();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {
        // Passes pageSize to the recycler's refreshComplete to end its current load-more state.
        mLrecycler.refreshComplete(pageSize);
    }

    @Override
    public void showErrorTip(String msg) {
        // The message "collect" marks a failed uncollect: only a toast is shown and the lists stay
        // as they were.
        if(TextUtils.equals("collect",msg))
        {
            showShortToast("网络异常，请稍候再试");
        }else
        {
            // A first-page failure replaces the list with the no-network tip and tells the owner,
            // whose callback must be set. The tip's reload retries the same first-page request.
            if (pageIndex == 0&&loadingTip!=null) {
                // Marks that a later successful page must report onLoaded, so the owner can undo
                // its error state.
                firstLoadPending =true;
                loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
                callback.onError(tabType);
                loadingTip.setOnReloadListener(new LoadingTip.onReloadListener() {
                    @Override
                    public void reload() {
                        requestData();
                    }
                });
            }
            // A later-page failure hooks the footer's retry. pageIndex has not advanced, so the
            // retry asks for the same page with the same cursor.
            if(pageIndex!=0)
            {
                mLrecycler.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                    @Override
                    public void reload() {
                        requestData();
                    }
                });
            }
        }

    }


    @Override
    public void showProCollect(ProCollectbean result) {
        // Hides any earlier tip, such as a network error, before the new outcome is applied.
        loadingTip.setViewGone();
        switch (result.getStatus()) {
            case 1:
                if (pageIndex == 0 && (result.getData() == null || result.getData().getResult() == null || result.getData().getResult().size() == 0)) {
                    loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                    callback.onEmpty(1);
                } else {
                    if(result.getData() != null && result.getData().getResult() != null &&result.getData().getResult().size() != 0)
                    {
                        if (firstLoadPending) {
                            callback.onLoaded(tabType);
                            firstLoadPending = false;
                        }
                        // Both lists grow together, so toggling edit mode later shows every loaded
                        // page, not just the last.
                        selectableProResults.addAll(result.getData().getResultCanSelected());
                        proResults.addAll(result.getData().getResult());
                        // Only the list matching the current mode is appended, keeping the adapter
                        // equal to either the full or the selectable list.
                        proAdapter.addItems(proEditMode ? result.getData().getResultCanSelected() : result.getData().getResult());
                        pageIndex++;
                    }else {
                        // A later page with no items stops further load-more calls until
                        // reloadFirstPage lifts it.
                        mLrecycler.setNoMore(true);
                    }

                }
                break;
            // Any other status leaves pageIndex and lists unchanged, so the next load-more repeats
            // the request.
            default:
                showLongToast("网络异常，请稍候再试");
                break;
        }
    }

    @Override
    public void showMajorPublicCollect(MajorPublicCollectbean result) {
        loadingTip.setViewGone();
        switch (result.getStatus()) {
            case 1:
                if (pageIndex == 0 && (result.getData() == null || result.getData().getResult() == null || result.getData().getResult().size() == 0)) {
                    loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                    callback.onEmpty(2);
                } else {
                    if(result.getData()!=null&&result.getData().getResult()!=null&&result.getData().getResult().size()!=0)
                    {
                        if (firstLoadPending) {
                            callback.onLoaded(tabType);
                            firstLoadPending = false;
                        }
                        // The selectable and full public lists are appended together, as on the
                        // template tab.
                        selectablePublicResults.addAll(result.getData().getResultCanSelected());
                        publicResults.addAll(result.getData().getResult());
                        publicAdapter.addItems(publicEditMode ? result.getData().getResultCanSelected() : result.getData().getResult());
                        pageIndex++;
                    }else {
                        mLrecycler.setNoMore(true);
                    }

                }
                break;
            default:
                showLongToast("网络异常，请稍候再试");
                break;
        }
    }

    @Override
    public void showChargeInfo(ChargeInfo result) {
        switch (result.getStatus()) {
            case 1:
                switch (tabType) {
                    case 1:
                        proResults.remove(clickedPosition);
                        proAdapter.getData().remove(clickedPosition);
                        // Rebinding matters here: each row's handlers captured its position at
                        // bind time, and without this the rows after the removed one would keep
                        // stale positions.
                        proAdapter.notifyDataSetChanged();
                        // The selectable list is rebuilt from the shortened full list, so a
                        // removed item cannot stay pickable.
                        filterDistributed();
                        if (proAdapter.getData().size() == 0) {
                            loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                            callback.onEmpty(1);
                            // When the last item goes, the no-record tip replaces the list and the
                            // return skips the 取消收藏 toast.
                            return;
                        }
                        break;
                    case 2:
                        publicResults.remove(clickedPosition);
                        publicAdapter.getData().remove(clickedPosition);
                        publicAdapter.notifyDataSetChanged();
                        filterDistributed();
                        if (publicAdapter.getData().size() == 0) {
                            loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                            callback.onEmpty(2);
                            return;
                        }
                        break;
                    case 3:
                        // Same removal for school majors; emptiness is tested on majorResults,
                        // which matches the adapter outside edit mode.
                        majorResults.remove(clickedPosition);
                        majorAdapter.getData().remove(clickedPosition);
                        majorAdapter.notifyDataSetChanged();
                        filterDistributed();
                        if (majorResults.size() == 0) {
                            loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                            callback.onEmpty(3);
                            return;
                        }
                        break;
                }
                showShortToast("取消收藏");
                break;
            // On failure nothing is removed and clickedPosition stays until the next uncollect
            // tap.
            default:
                showShortToast("网络异常，请稍候再试");
                break;
        }
    }

    @Override
    public void showMajorCollect(MajorCollectbean result) {
        loadingTip.setViewGone();
        switch (result.getStatus()) {
            case 1:
                if (pageIndex == 0 && (result.getData() == null || result.getData().getResult() == null || result.getData().getResult().size() == 0)) {
                    loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                    callback.onEmpty(3);
                } else {
                    if(result.getData()!=null&&result.getData().getResult()!=null&&result.getData().getResult().size()!=0)
                    {
                        if (firstLoadPending) {
                            callback.onLoaded(tabType);
                            firstLoadPending = false;
                        }
                        // The selectable and full school-major lists grow together, as on the
                        // other tabs.
                        selectableMajorResults.addAll(result.getData().getResultCanSelected());
                        majorResults.addAll(result.getData().getResult());
                        majorAdapter.addItems(majorEditMode ? result.getData().getResultCanSelected() : result.getData().getResult());
                        pageIndex++;
                    }else {
                        mLrecycler.setNoMore(true);
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Restarts paging from the first page. It clears this tab's lists and rows and re-allows
     * load-more; since pageIndex is 0, the request goes without a cursor. Selected ids and edit
     * mode are kept.
     */
    public void reloadFirstPage(){
        pageIndex = 0;
        mLrecycler.setNoMore(false);
        switch (tabType) {
            case 1:
                proResults.clear();
                selectableProResults.clear();
                proAdapter.clearItems();
                break;
            case 2:
                publicResults.clear();
                selectablePublicResults.clear();
                publicAdapter.clearItems();
                break;
            case 3:
                majorResults.clear();
                selectableMajorResults.clear();
                majorAdapter.clearItems();
                break;
        }
        requestData();
    }

    /**
     * Must be called before the view is created, because initView builds the lists and adapter
     * from this value.
     */
    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    /**
     * Should be set before loading starts, since load and error results call it without a null
     * check.
     */
    public void setCallback(CollectCallback collectCallback){
        this.callback = collectCallback;
    }


    /**
     * Needs initView to have run, since proAdapter is created there. Refilling the adapter from
     * the selectable or full list rebinds every row with the new mode's check box and click
     * handlers. The hint shows only in edit mode when nothing is selectable.
     */
    public void setProEditMode(boolean editMode){
        this.proEditMode = editMode;
        proAdapter.clearItems();
        if(editMode&&selectableProResults.size()==0)
        {
            tv_hint.setVisibility(View.VISIBLE);
        }else {
            tv_hint.setVisibility(View.GONE);
        }
        proAdapter.addItems(editMode?selectableProResults:proResults);
    }

    /**
     * Clears only the id list of the given tab, which must be this fragment's own tab since the
     * others are never created. Rows already shown keep their icons until rebound, for example by
     * a set...EditMode call.
     */
    public void clearSelected(int tabType){
        switch (tabType) {
            case 1:
                selectedProIds.clear();
                break;

            case 2:
                selectedPublicIds.clear();
                break;

            case 3:
                selectedMajorIds.clear();
                break;
        }
    }

    /**
     * Same as setProEditMode for public majors; needs publicAdapter from initView.
     */
    public void setPublicEditMode(boolean editMode){
        this.publicEditMode = editMode;
        publicAdapter.clearItems();
        if(editMode&&selectablePublicResults.size()==0)
        {
            tv_hint.setVisibility(View.VISIBLE);
        }else {
            tv_hint.setVisibility(View.GONE);
        }

        publicAdapter.addItems(editMode?selectablePublicResults:publicResults);
    }

    /**
     * Same as setProEditMode for school majors; needs majorAdapter from initView.
     */
    public void setMajorEditMode(boolean editMode){
        this.majorEditMode = editMode;
        majorAdapter.clearItems();
        if(editMode&&selectableMajorResults.size()==0)
        {
            tv_hint.setVisibility(View.VISIBLE);
        }else {
            tv_hint.setVisibility(View.GONE);
        }
        majorAdapter.addItems(editMode?selectableMajorResults:majorResults);
    }

    /**
     * Rebuilds this tab's selectable list from its full list, keeping items whose is_distribute
     * equals "1". Every item needs a non-null is_distribute because equals is called on it. The
     * adapter is not refilled here.
     */
    private void filterDistributed() {
        switch (tabType) {
            case 1:
                selectableProResults.clear();
                for (ProCollectbean.DataBean.ResultBean bean : proResults) {
                    if (bean.getIs_distribute().equals("1")) {
                        selectableProResults.add(bean);
                    }
                }
                break;
            case 2:
                selectablePublicResults.clear();
                for (MajorPublicCollectbean.DataBean.ResultBean bean : publicResults) {
                    if (bean.getIs_distribute().equals("1")) {
                        selectablePublicResults.add(bean);
                    }
                }
                break;
            case 3:
                selectableMajorResults.clear();
                for (MajorCollectbean.DataBean.ResultBean bean : majorResults) {
                    if (bean.getIs_distribute().equals("1")) {
                        selectableMajorResults.add(bean);
                    }
                }
                break;
        }
    }

    /**
     * Implemented by the owner of this fragment. onLoaded follows recovery from a first-page
     * error, onEmpty and onError carry the tab number, and onSelectionChanged receives the tab's
     * live id list.
     */
    interface CollectCallback {
        void onLoaded(int tabType);

        void onEmpty(int tabType);

        void onSelectionChanged(List<String> selectedIds);

        void onError(int tabType);
    }


}
