/*
 * Shows a paged list of recommended schools for exam conditions passed in through the Intent, and
 * lets the user narrow it with a three-tab drop-down menu (area, major, subject) and a category
 * pop-up in the list header. Every filter writes into the shared conditionInfo, resets offset to
 * 0, sets isReload and calls mPresenter.recommend. The presenter answers through showRecommend or
 * refreshRecommend, which fill the first page or append later pages and advance offset by 10;
 * other status codes lead to charge or purchase dialogs, empty views or retry tips. The area and
 * subject panels are built from the first successful response, and the major panel from
 * loadMajorList. Collected schools are tracked in schoolAdapter's id set, fed by server marks,
 * RxManager events and showStatus.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.activity.ActivityStack;
import com.lorvito.sqtwin.adapter.AreaAdapter;
import com.lorvito.sqtwin.adapter.MajorListZyAdapter;
import com.lorvito.sqtwin.adapter.RecommendAdapterZYAdapter;
import com.lorvito.sqtwin.adapter.SubjectAdapter;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.OnRecyclerItemClickListener;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.CollectSchoolPosition;
import com.lorvito.sqtwin.bean.ConditionInfo;
import com.lorvito.sqtwin.bean.MajorListBean;
import com.lorvito.sqtwin.bean.RecChargeInfo;
import com.lorvito.sqtwin.bean.RecommendBean;
import com.lorvito.sqtwin.bean.RecommendInfo;
import com.lorvito.sqtwin.bean.StatusInfo;
import com.lorvito.sqtwin.bean.ToCollegesDetailInfo1;
import com.lorvito.sqtwin.ui.homepage.contract.RecommendContract;
import com.lorvito.sqtwin.ui.homepage.model.RecommendModel;
import com.lorvito.sqtwin.ui.homepage.presenter.RecommendPresenter;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.utils.helper.LoginCache;
import com.lorvito.sqtwin.widget.DividerLine;
import com.lorvito.sqtwin.widget.DropDownMenu;
import com.lorvito.sqtwin.widget.NormalDialog;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Implements OnLoadMoreListener so the list footer can request the next page through onLoadMore,
 * and RecommendContract.View so the presenter's results arrive in the show and refresh methods
 * below.
 */
public class RecommendActivity extends BaseActivity<RecommendPresenter, RecommendModel> implements OnLoadMoreListener, RecommendContract.View {
    @BindView(R.id.tv_areas)
    TextView tvAreas;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.dropmenu)
    DropDownMenu dropmenu;
    /**
     * Tab order must match the order of panels added to menuViews in initView: area, major,
     * subject. onActivityResult reuses this list to restore the tab captions after the conditions
     * are edited.
     */
    private List<String> menuTitles = new ArrayList<String>() {{
        add("地区");
        add("专业");
        add("科目");
    }};
    private List<View> menuViews = new ArrayList<>();
    private SubjectAdapter subjectAdapter;
    private RecommendAdapterZYAdapter schoolAdapter;
    List<RecommendInfo.DataBeanX.DataBean> schoolList;
    private LRecyclerView recyclerView;
    private LRecyclerViewAdapter lRecyclerAdapter;
    /**
     * Start index of the next page request. Every filter change resets it to 0, and a successful
     * non-empty page adds a literal 10 to it, the same as pageSize. showEmptyList, showErrorTip
     * and showRecommend also read it to tell the first page from later ones.
     */
    private int offset = 0;
    private int pageSize = 10;
    private ConditionInfo conditionInfo;
    private ToCollegesDetailInfo1 collegeDetail;
    private RecommendBean recommendBean;
    private ImageView shadeView;
    /**
     * When true, showRecommendList replaces the list contents instead of appending to them.
     */
    private boolean isReload = false;
    /**
     * Set only by the header category pop-up. It makes the next showEmptyList push the no-result
     * tip below the header, and is cleared after one use.
     */
    private boolean needHeaderOffset;
    private RecyclerView cityRecycler;
    /**
     * Once true, showRecommendList no longer builds the area panel. Area and major clicks also set
     * it, so a reload they trigger cannot build the panel again.
     */
    private boolean cityInitialized = false;
    /**
     * Selected subject ids as strings, where "0" is the synthetic "全部" row. The click handler
     * keeps at most three non-zero ids. The same list object is given to SubjectAdapter, so
     * changes here show on the next notifyDataSetChanged.
     */
    private ArrayList<String> selectedSubjectIds;
    /**
     * Position of the subject row tapped last. The confirm button takes the tab caption from this
     * row's name.
     */
    private int subjectIndex;
    /**
     * Once true, showRecommendList no longer builds the subject panel. Any subject click or the
     * first build sets it.
     */
    private boolean filterChanged = false;
    private View majorView;
    private View areaView;
    private View subjectView;
    private ArrayList<MajorListBean.DataBeanX.DataBean> majorList;
    /**
     * Boxed value set by the RecommendSchoolMajor event. showStatus unboxes it, so that event must
     * come before a status reply.
     */
    private Boolean isCollect;
    private AreaAdapter areaAdapter;
    private List<RecommendInfo.DataBeanX.CityBean> cityList;
    private List<RecommendInfo.DataBeanX.SubjectBean> subjectList;
    private DividerLine divider;
    private RecChargeInfo chargeInfo;
    private LoadingTip loadingTip;
    /**
     * True when the condition type is 2, which the purchased branch labels "3+3". It controls
     * whether the subject tab is shown and whether the subject panel is built.
     */
    private Boolean isThreeAndThree;
    /**
     * Caption of the chosen header category. The pop-up compares each row's text to it to colour
     * the active row orange.
     */
    private String selectedMajor = "全部";
    private int collectPosition;

    /**
     * Bolds and colours two number runs: the text between 校 and 所, and the text between 业 and 个.
     * For "共有院校12所，专业30个", indexOf("校") is 3, so the first span covers 4 to 6 ("12"), and the
     * second covers 10 to 12 ("30"). The flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE. The input
     * must contain all four characters in that order; otherwise indexOf returns -1 and the span
     * range is invalid.
     */
    @NonNull
    private SpannableString buildHighlightTitle(String str) {
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), str.indexOf("校") + 1, str.indexOf("所"), 18);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_1)), str.indexOf("校") + 1, str.indexOf("所"), 18);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), str.indexOf("业") + 1, str.indexOf("个"), 18);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_1)), str.indexOf("业") + 1, str.indexOf("个"), 18);
        return spannableString;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend;
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter, so that recommend, loadMajorList and the
        // other presenter calls can call back into this activity.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        schoolList = new ArrayList<>();
        selectedSubjectIds = new ArrayList<>();
        cityList = new ArrayList<>();
        areaAdapter = new AreaAdapter(this, cityList);
        subjectList = new ArrayList<>();
        subjectAdapter = new SubjectAdapter(this, subjectList, selectedSubjectIds);
        Intent intent = getIntent();
        // Expected to be "0", which reads the "detail" extra, or "1", which reads the
        // "from_purchased" extra. A switch on a null String throws NullPointerException, and any
        // other value leaves recommendBean and conditionInfo unset for the code that follows.
        String flags = intent.getStringExtra("flags");
        switch (flags) {
            case "0":
                recommendBean = intent.getParcelableExtra("detail");
                isThreeAndThree = recommendBean.getType() == 2;
                conditionInfo = new ConditionInfo();
                conditionInfo.setGid(LoginCache.getUser().getGid());
                conditionInfo.setSubject(recommendBean.getType());
                conditionInfo.setH_id(recommendBean.getAdressid());
                conditionInfo.setI_id(recommendBean.getIntenarealistId());
                conditionInfo.setOffset(offset);
                conditionInfo.setSize(pageSize);
                // Both branches send a fixed year of 2017. onActivityResult keeps this value
                // because it changes conditionInfo in place.
                conditionInfo.setYear(2017);
                // An empty score or rank becomes null instead of being parsed. A non-numeric
                // string makes Integer.valueOf throw NumberFormatException.
                conditionInfo.setScore(TextUtils.isEmpty(recommendBean.getScore()) ? null : (Integer.valueOf(recommendBean.getScore())));
                conditionInfo.setRank(TextUtils.isEmpty(recommendBean.getRank()) ? null : (Integer.valueOf(recommendBean.getRank())));
                mPresenter.recommend(conditionInfo);
                AppLogger.info(recommendBean.toString());
                // Builds the condition line, for example condition "X" with score "600" and a null
                // rank gives "X 600分". The suffixes are skipped only when the value is null, not
                // when it is empty.
                tvCondition.setText((recommendBean.getCondition()) + (recommendBean.getScore() == null ? "" : " " + recommendBean.getScore() + "分") + (recommendBean.getRank() == null ? "" : " " + recommendBean.getRank() + "名"));
                tvAreas.setText(recommendBean.getIntenarealist());
                break;
            case "1":
                recommendBean = intent.getParcelableExtra("from_purchased");
                isThreeAndThree = recommendBean.getType() == 2;
                conditionInfo = new ConditionInfo();
                conditionInfo.setGid(LoginCache.getUser().getGid());
                conditionInfo.setSubject(recommendBean.getType());
                conditionInfo.setH_id(recommendBean.getAdressid());
                conditionInfo.setI_id(recommendBean.getIntenarealistId());
                conditionInfo.setOffset(offset);
                conditionInfo.setSize(pageSize);
                conditionInfo.setYear(2017);
                conditionInfo.setScore(TextUtils.isEmpty(recommendBean.getScore()) ? null : (Integer.valueOf(recommendBean.getScore())));
                conditionInfo.setRank(TextUtils.isEmpty(recommendBean.getRank()) ? null : (Integer.valueOf(recommendBean.getRank())));
                AppLogger.info("已购买条件页面点击进来                     " + recommendBean.toString());
                mPresenter.recommend(conditionInfo);
                // Maps type 0, 1 and 2 to 文科, 理科 and 3+3. Any other type leaves the label empty,
                // so the line reads address, then two spaces, then the score part.
                String status = "";
                if (recommendBean.getType() == 0) {
                    status = "文科";
                } else if (recommendBean.getType() == 1) {
                    status = "理科";
                } else if (recommendBean.getType() == 2) {
                    status = "3+3";
                }
                tvCondition.setText((recommendBean.getAdress()) + " " + status + (recommendBean.getScore() == null ? "" : " " + recommendBean.getScore() + "分") + (recommendBean.getRank() == null ? "" : " " + recommendBean.getRank() + "名"));
                tvAreas.setText(recommendBean.getIntenarealist());
                break;
        }
        // The major list is requested separately; its result arrives in showMajorList, which
        // builds the major panel.
        mPresenter.loadMajorList(getSqtUser().getGid());
        // The area and major panels inflate the same layout separately, so each has its own
        // R.id.recy list that setupCityFilter and showMajorList look up.
        areaView = getLayoutInflater().inflate(R.layout.recommend_area, null);
        // One divider instance is added to all three panel lists.
        divider = new DividerLine(this, 1);
        divider.setSize(getResources().getDimensionPixelSize(R.dimen.y1));
        divider.setLeft(getResources().getDimensionPixelOffset(R.dimen.x10));
        divider.setColor(getResources().getColor(R.color.app_unfocus));
        majorView = getLayoutInflater().inflate(R.layout.recommend_area, null);
        subjectView = getLayoutInflater().inflate(R.layout.recommend_area_three_and_three, null);
        menuViews.add(areaView);
        menuViews.add(majorView);
        menuViews.add(subjectView);
        View contentView = getLayoutInflater().inflate(R.layout.dropmenu_content, null);
        recyclerView = ButterKnife.findById(contentView, R.id.recycle_view);
        shadeView = ButterKnife.findById(contentView, R.id.iv_shade);
        loadingTip = ButterKnife.findById(contentView, R.id.loading_tip);
        recyclerView.setBackgroundResource(R.color.app_bottom_colour);
        // Pull-to-refresh is turned off, so onLoadMore at the footer is the only way the list
        // itself asks for data.
        recyclerView.setOnRefreshListener(null);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setFooterViewColor(R.color.app_main, R.color.app_main, android.R.color.white);
        // This anonymous manager only delegates to the default vertical scrolling.
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically();
            }
        });

        recyclerView.addItemDecoration(new SpacesItemDecoration(10));

        // The adapter receives the same conditionInfo object that the filters change later.
        schoolAdapter = new RecommendAdapterZYAdapter(this, schoolList, conditionInfo);
        lRecyclerAdapter = new LRecyclerViewAdapter(schoolAdapter);
        recyclerView.setAdapter(lRecyclerAdapter);
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_one_twoitem, (ViewGroup) findViewById(android.R.id.content),
                false);
        // The header holds the category selector (tv_reom_type) and the counts line (tv3).
        // showRecommendList and showEmptyList update both through getHeaderView.
        lRecyclerAdapter.addHeaderView(headerView);
        ((TextView) headerView.findViewById(R.id.tv_reom_type)).setText(selectedMajor);
        setupMajorTypeFilter(headerView);

        // Titles, panels and the list content are passed in matching order; SetTextGone then hides
        // or shows the subject tab depending on the 3+3 mode.
        dropmenu.setDropDownMenu(menuTitles, menuViews, contentView);
        dropmenu.SetTextGone(isThreeAndThree);

        // Records the requested state (tag 1 means collect) and the row position before asking the
        // presenter to switch it. showStatus uses both fields when the result comes back.
        mRxManager.on("RecommendSchoolMajor", new Action1<CollectSchoolPosition>() {

            @Override
            public void call(CollectSchoolPosition collectSchoolPosition) {
                mPresenter.loadStatus(LoginCache.getUser().getGid(), Integer.parseInt(collectSchoolPosition.getSchoolId()), collectSchoolPosition.getCollectTag());
                isCollect = collectSchoolPosition.getCollectTag() == 1;
                collectPosition = collectSchoolPosition.getPosition();
            }
        });

        // 收藏数量增加
        mRxManager.on("SwitchCollect", new Action1<String>() {

            @Override
            public void call(String s) {
                // An id that is already present is ignored, so a repeated event does not redraw
                // the list.
                if (!schoolAdapter.getCollectedIds().contains(s)) {
                    schoolAdapter.addCollectedId(s);
                    schoolAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Wires the header category row. Each tap builds a new pop-up listing 全部, 冲刺, 适合 and 保底. The
     * tapped row's index (0 to 3) is sent as major_type, and the first page is reloaded.
     */
    private void setupMajorTypeFilter(View headerView) {
        final LinearLayout llRecommend = (LinearLayout) headerView.findViewById(R.id.ll_recommend);
        final TextView tv_reom_type = (TextView) headerView.findViewById(R.id.tv_reom_type);
        final ImageView iv_reom_type = (ImageView) headerView.findViewById(R.id.iv_reom_type);

        llRecommend.setOnClickListener(v -> {
            iv_reom_type.setImageDrawable(getResources().getDrawable(R.mipmap.list_up));
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_type, null);
            RecyclerView reCycleView = (RecyclerView) contentView.findViewById(R.id.recycle_view);
            final PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // 在点击的控件下方弹出
            int[] location = new int[2];
            v.getLocationInWindow(location);
            // Places the pop-up just below the tapped row: its x position, and its top plus its
            // height.
            mPopupWindow.showAtLocation(v, Gravity.TOP, location[0], location[1] + v.getHeight());
            ArrayList<String> typelists = new ArrayList<>();
            typelists.add("全部");
            typelists.add("冲刺");
            typelists.add("适合");
            typelists.add("保底");
            CommonRecycleViewAdapter<String> typeAdapter = new CommonRecycleViewAdapter<String>(mContext, R.layout.item_textview1, typelists) {
                @Override
                public void convert(ViewHolderHelper helper, String s, int position) {
                    helper.setText(R.id.tv_pro_name, s);
                    helper.setTextColor(R.id.tv_pro_name, selectedMajor.equals(s) ? context.getResources().getColor(R.color.orange) : context.getResources().getColor(R.color.font_2));
                }
            };
            reCycleView.setLayoutManager(new LinearLayoutManager(mContext));
            reCycleView.setAdapter(typeAdapter);
            typeAdapter.setOnItemClickListener(new OnRecyclerItemClickListener<String>() {
                @Override
                public void onItemClick(ViewGroup parent, View itemView, String entity, int position) {
                    selectedMajor = entity;
                    tv_reom_type.setText(entity);
                    mPopupWindow.dismiss();
                    // Clears the end-of-list state so paging can run again for the new result set.
                    recyclerView.setNoMore(false);
                    offset = 0;
                    conditionInfo.setOffset(offset);
                    isReload = true;
                    conditionInfo.setMajor_type(position);
                    needHeaderOffset = true;
                    mPresenter.recommend(conditionInfo);
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View itemView, String entity, int position) {
                    return false;
                }
            });
            // Restores the down arrow however the pop-up closes, whether by a selection or an
            // outside touch.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    iv_reom_type.setImageDrawable(getResources().getDrawable(R.mipmap.list_down));
                }
            });
        });
    }

    // 科目
    private void setupSubjectFilter(List<RecommendInfo.DataBeanX.SubjectBean> subjectBeanList) {
        TextView tv_clear = (TextView) subjectView.findViewById(R.id.tv_clear);
        TextView tv_confirm = (TextView) subjectView.findViewById(R.id.tv_confirm);
        // The subject list is rebuilt in place, because subjectAdapter holds this same list
        // object.
        subjectList.clear();
        RecommendInfo.DataBeanX.SubjectBean subjectBeanTester = new RecommendInfo.DataBeanX.SubjectBean();
        String str = "";
        for (int i = 0; i < subjectBeanList.size(); i++) {
            if (i != subjectBeanList.size() - 1) {
                str = str + subjectBeanList.get(i).getId() + ",";
            } else {
                str = str + subjectBeanList.get(i).getId();
            }
        }
        // A synthetic "全部" row with id 0 goes first, so server subjects start at position 1.
        subjectBeanTester.setName("全部");
        subjectBeanTester.setId(0);
        subjectList.add(subjectBeanTester);
        subjectList.addAll(subjectBeanList);

        RecyclerView subjectRecycler = ButterKnife.findById(subjectView, R.id.recy);
        subjectRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        subjectRecycler.addItemDecoration(divider);
        subjectRecycler.setAdapter(subjectAdapter);

        subjectAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public boolean onItemLongClick(ViewGroup parent, View itemView, Object entity, int position) {
                return false;
            }

            @Override
            public void onItemClick(ViewGroup parent, View itemView, Object entity, int position) {
                subjectIndex = position;
                int id = subjectList.get(position).getId();
                // Tapping "全部" switches between an empty selection and a selection of only "0".
                // Tapping a subject drops "0", then adds or removes that id. Adding is refused
                // once three ids are held; for example, with 2, 5 and 7 selected, tapping 9 shows
                // the toast and changes nothing.
                if (id == 0) {
                    if (selectedSubjectIds.contains("0")) {
                        selectedSubjectIds.clear();
                        selectedSubjectIds.remove("0");
                    } else {
                        selectedSubjectIds.clear();
                        selectedSubjectIds.add("0");
                    }
                } else {
                    if (selectedSubjectIds.contains("0")) {
                        selectedSubjectIds.remove("0");
                    }
                    if (selectedSubjectIds.contains(String.valueOf(id))) {
                        selectedSubjectIds.remove(String.valueOf(id));
                    } else {
                        if (selectedSubjectIds.size() >= 3) {
                            showShortToast("最多选择三个");
                            return;
                        }
                        selectedSubjectIds.add(String.valueOf(id));
                    }
                }
                filterChanged = true;
                subjectAdapter.notifyDataSetChanged();
            }
        });
        // Clearing empties the selection and then puts back "0", the "全部" state. The request is
        // not sent until confirm.
        tv_clear.setOnClickListener(v -> {
            // 清除
            selectedSubjectIds.clear();
            subjectIndex = 0;
            subjectAdapter.notifyDataSetChanged();
            dropmenu.setTabText("科目");
            dropmenu.setTabTextColor(getResources().getColor(R.color.app_focus));
            selectedSubjectIds.add("0");
            subjectAdapter.notifyDataSetChanged();
        });
        tv_confirm.setOnClickListener(v -> {
            // The caption uses the last tapped row even when several ids are selected: one id
            // gives its name, more than one adds "..", and none gives "科目". For example, tapping
            // 物理 and then 化学 shows "化学..".
            String s = subjectList.get(subjectIndex).getName();
            if (selectedSubjectIds.size() == 1) {
                dropmenu.setTabText(s);
            } else if (selectedSubjectIds.size() > 1) {
                dropmenu.setTabText(s + "..");
            } else {
                dropmenu.setTabText("科目");
            }
            dropmenu.setTabTextColor(getResources().getColor(R.color.app_focus));

            // Joins the ids with commas: the list 2 and 5 gives "2,5", the list holding "0" gives
            // "0", and an empty list gives an empty string.
            String list = "";
            for (int i = 0; i < selectedSubjectIds.size(); i++) {
                if (i != selectedSubjectIds.size() - 1) {
                    list = list + selectedSubjectIds.get(i) + ",";
                } else {
                    list = list + selectedSubjectIds.get(i);
                }
            }

            conditionInfo.setSubject_range(list);
            offset = 0;
            conditionInfo.setOffset(offset);
            isReload = true;
            AppLogger.info("请求列表数据   ======    " + conditionInfo.toString());
            mPresenter.recommend(conditionInfo);
            dropmenu.closeMenu();
        });
    }

    /**
     * Clears the list and shows zero counts with the no-result tip. The null checks let it run
     * even when parts of the screen were not set up.
     */
    private void showEmptyList() {
        View headerView;
        if (schoolAdapter != null)
            schoolAdapter.clearAllItems();
        if (lRecyclerAdapter != null)
            lRecyclerAdapter.notifyDataSetChanged();
        if (recyclerView != null) {
            headerView = null;
            if (schoolAdapter != null&&lRecyclerAdapter!=null) {
                headerView = lRecyclerAdapter.getHeaderView();
                ((TextView) headerView.findViewById(R.id.tv3)).setText(buildHighlightTitle("共有院校" + 0 + "所" + "，" + "专业" + 0 + "个"));
            }
            loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
            // The top margin keeps the tip below the header; headerView stays null when the
            // adapters are missing, which gives a margin of 0.
            if (needHeaderOffset) {
                loadingTip.setMarGinTop(headerView == null ? 0 : headerView.getMeasuredHeight());
                needHeaderOffset = false;
            }
        }
    }


    /**
     * 示没有足够金额的弹出框
     */
    private void showPurchaseDialog() {
        // Both buttons close this screen. "去商场" also unwinds the activity stack to MainActivity
        // and posts 1 on SwitchToFragment for whichever subscriber listens.
        NormalDialog dialog = new NormalDialog(this, R.layout.dialog_toshop, false);
        dialog.setMessage("查看结果需购买推荐“学校/专业”商品");
        dialog.setYesOnclickListener("去商场", new NormalDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                shadeView.setVisibility(View.GONE);
                dialog.dismiss();
                finish();
                ActivityStack.getInstance().finishUntil(MainActivity.class);
                mRxManager.post("SwitchToFragment", 1);
            }
        });
        dialog.setNoOnclickListener("取消", new NormalDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                shadeView.setVisibility(View.GONE);
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    //  地区
    private void setupCityFilter(List<RecommendInfo.DataBeanX.CityBean> cityBeanList) {
        // A synthetic "全部" row is put first, and its city_id is every server city id joined by
        // commas. For example, ids 3, 8 and 11 give "3,8,11", so choosing it sends all cities as
        // I_id.
        cityList.clear();
        RecommendInfo.DataBeanX.CityBean cityBeanTester = new RecommendInfo.DataBeanX.CityBean();
        String str = "";
        for (int i = 0; i < cityBeanList.size(); i++) {
            if (i != cityBeanList.size() - 1) {
                str = str + cityBeanList.get(i).getCity_id() + ",";
            } else {
                str = str + cityBeanList.get(i).getCity_id();
            }
        }
        cityBeanTester.setCity_name("全部");
        cityBeanTester.setCity_id(str);
        cityList.add(cityBeanTester);
        cityList.addAll(cityBeanList);

        // The decoration is added on each call; cityInitialized keeps this method to one call from
        // showRecommendList.
        cityRecycler = ButterKnife.findById(areaView, R.id.recy);
        cityRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        cityRecycler.addItemDecoration(divider);
        cityRecycler.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public boolean onItemLongClick(ViewGroup parent, View itemView, Object entity, int position) {
                return false;
            }

            @Override
            public void onItemClick(ViewGroup parent, View itemView, Object entity, int position) {
                String s = cityList.get(position).getCity_name();
                if (position != 0) {
                    dropmenu.setTabText(s);
                    dropmenu.setTabTextColor(getResources().getColor(R.color.app_focus));
                } else {
                    dropmenu.setTabText("全部");
                    dropmenu.setTabTextColor(getResources().getColor(R.color.app_focus));
                }
                cityInitialized = true;
                dropmenu.closeMenu();
                // Replaces the intended-area id or ids from the Intent with the chosen row's
                // value, then reloads from the first page.
                conditionInfo.setI_id(cityList.get(position).getCity_id());
                offset = 0;
                conditionInfo.setOffset(offset);
                isReload = true;
                AppLogger.info("请求列表数据   ======    " + conditionInfo.toString());
                mPresenter.recommend(conditionInfo);
            }
        });
    }

    /**
     * Asks before charging. Cancel finishes the activity. Confirm copies the current condition
     * into a RecChargeInfo and calls chargeAndView with it. chargeInfo is kept in a field so the
     * fee-failed retry in refreshRecommend can resend the same object.
     */
    private void showChargeDialog(RecommendInfo recommendInfo) {
        shadeView.setVisibility(View.VISIBLE);
        NormalDialog dialog = new NormalDialog(this, R.layout.dialog_layout, false);
        dialog.setMessage("是否扣费查看?(无结果则不扣费)");
        dialog.setNoOnclickListener("取消", new NormalDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                shadeView.setVisibility(View.GONE);
                finish();
            }
        });
        dialog.setYesOnclickListener("确定", new NormalDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                shadeView.setVisibility(View.GONE);
                dialog.dismiss();
                chargeInfo = new RecChargeInfo();
                chargeInfo.setGid(conditionInfo.getGid());
                chargeInfo.setSubject(conditionInfo.getSubject());
                chargeInfo.setH_id(conditionInfo.getH_id());
                chargeInfo.setI_id(conditionInfo.getI_id());
                chargeInfo.setOffset(conditionInfo.getOffset());
                chargeInfo.setSize(conditionInfo.getSize());
                // Score and rank are read again from recommendBean rather than copied from
                // conditionInfo, and follow the same empty-to-null rule.
                chargeInfo.setScore(TextUtils.isEmpty(recommendBean.getScore()) ? null : (Integer.valueOf(recommendBean.getScore())));
                chargeInfo.setRank(TextUtils.isEmpty(recommendBean.getRank()) ? null : (Integer.valueOf(recommendBean.getRank())));
                AppLogger.debug("扣费" + recommendInfo.getData().getFee_count() + recommendInfo.getData().getCity_id());
                // The intension id and fee count come from the charge reply itself, not from the
                // current condition.
                chargeInfo.setIntension_id(recommendInfo.getData().getCity_id());
                chargeInfo.setFee_count(recommendInfo.getData().getFee_count());
                mPresenter.chargeAndView(chargeInfo);
            }
        });
        dialog.show();
    }

    /**
     * Fills the first page. When isReload is false, items are appended; when it is true, the
     * folded state, the end-of-list flag and the old items are cleared first. Either way the
     * header counts are rewritten from count and major_count.
     */
    private void showRecommendList(RecommendInfo recommendInfo) {
        List<RecommendInfo.DataBeanX.DataBean> data = recommendInfo.getData().getData();
        List<RecommendInfo.DataBeanX.CityBean> city = recommendInfo.getData().getCity();
        if (!isReload) {
            schoolAdapter.addItems(data);
            lRecyclerAdapter.notifyDataSetChanged();
            ((TextView) lRecyclerAdapter.getHeaderView().findViewById(R.id.tv3)).setText(buildHighlightTitle("共有院校" + recommendInfo.getData().getCount() + "所" + ",专业" + recommendInfo.getData().getMajor_count() + "个"));
        } else {
            schoolAdapter.clearFolded();
            recyclerView.setNoMore(false);
            schoolAdapter.clearAllItems();
            schoolAdapter.addItems(data);
            lRecyclerAdapter.notifyDataSetChanged();
            View headerView = lRecyclerAdapter.getHeaderView();
            ((TextView) headerView.findViewById(R.id.tv_reom_type)).setText(selectedMajor);
            ((TextView) headerView.findViewById(R.id.tv3)).setText(buildHighlightTitle("共有院校" + recommendInfo.getData().getCount() + "所" + ",专业" + recommendInfo.getData().getMajor_count() + "个"));
        }

        // Adds the schools the server marks with collection_mark 1 to the adapter's collected set,
        // skipping ids already there.
        for (RecommendInfo.DataBeanX.DataBean dataBean : data) {
            if (dataBean.getCollection_mark() == 1) {
                if (!schoolAdapter.getCollectedIds().contains(dataBean.getSchoolId())) {

                    schoolAdapter.addCollectedId(dataBean.getSchoolId());
                }
            }
        }
        // The listener is set again on every first page. The tapped position indexes
        // schoolAdapter.getData(). The detail page is started with request code 67, which
        // onActivityResult handles.
        lRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getApplicationContext(), SchoolDetailActivity.class);
                collegeDetail = new ToCollegesDetailInfo1();
                RecommendInfo.DataBeanX.DataBean detailBean = schoolAdapter.getData().get(position);
                collegeDetail.setImgUrl(detailBean.getLogo());
                collegeDetail.setAddressCity(detailBean.getSchoolCity());
                collegeDetail.setIs211(detailBean.getIs211());
                collegeDetail.setIs985(detailBean.getIs985());
                collegeDetail.setSchoolId(detailBean.getSchoolId());
                collegeDetail.setIsCollect(schoolAdapter.getCollectedIds().contains(detailBean.getSchoolId()) ? 1 : 0);
                collegeDetail.setSchoolName(detailBean.getSchoolName());
                intent.putExtra("CollegesDetail", collegeDetail);
                intent.putExtra("position", position);
                startActivityForResult(intent, 67);
            }
        });

        if (!cityInitialized) {
            setupCityFilter(city);
            cityInitialized = true;
        }
        // The subject filter is built once, only for 3+3, and only while filterChanged is still
        // false. Subject clicks also set filterChanged.
        if (isThreeAndThree&&!filterChanged) {
            setupSubjectFilter(recommendInfo.getData().getSubject());
            filterChanged = true;
        }

    }

    // 专业
    @Override
    public void showMajorList(MajorListBean majorListBean) {
        // Only status 1 builds the panel; other statuses leave the major tab without a list. The
        // list starts with "全部" (id "0"), then "适合的专业" only when suit_major is not empty, using
        // that string as its id, and then the server majors.
        switch (majorListBean.getStatus()) {
            case 1: {
                majorList = new ArrayList<>();
                MajorListBean.DataBeanX.DataBean majorListBeanTester = new MajorListBean.DataBeanX.DataBean();
                majorListBeanTester.setMajorName("全部");
                majorListBeanTester.setMajorId("0");
                majorList.add(majorListBeanTester);
                if (!TextUtils.isEmpty(majorListBean.getData().getSuit_major())) {
                    MajorListBean.DataBeanX.DataBean majorListBeanTester1 = new MajorListBean.DataBeanX.DataBean();
                    majorListBeanTester1.setMajorName("适合的专业");
                    majorListBeanTester1.setMajorId(majorListBean.getData().getSuit_major());
                    majorList.add(majorListBeanTester1);
                }
                List<MajorListBean.DataBeanX.DataBean> data = majorListBean.getData().getData();
                majorList.addAll(data);
                MajorListZyAdapter adapter = new MajorListZyAdapter(this, majorList);
                RecyclerView majorRecycler = ButterKnife.findById(majorView, R.id.recy);
                majorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                majorRecycler.addItemDecoration(divider);
                majorRecycler.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
                    @Override
                    public boolean onItemLongClick(ViewGroup parent, View itemView, Object entity, int position) {
                        return false;
                    }

                    @Override
                    public void onItemClick(ViewGroup parent, View itemView, Object entity, int position) {

                        String majorName = majorList.get(position).getMajorName();
                        // Rows 0 and 1 get fixed captions in the plain colour; any later row shows
                        // its own name in the focus colour.
                        if (position == 0) {
                            dropmenu.setTabText("全部");
                            dropmenu.setTabTextColor(getResources().getColor(R.color.font_2));
                        } else if (position == 1) {
                            dropmenu.setTabText("适合");
                            dropmenu.setTabTextColor(getResources().getColor(R.color.font_2));
                        } else {
                            dropmenu.setTabText(majorName);
                            dropmenu.setTabTextColor(getResources().getColor(R.color.app_focus));
                        }
                        dropmenu.closeMenu();
                        // The row's id becomes major_id; "全部" sends "0", the same value
                        // onActivityResult restores.
                        conditionInfo.setMajor_id(majorList.get(position).getMajorId());
                        isReload = true;
                        // Setting this keeps the reply to this request from building the area
                        // panel again.
                        cityInitialized = true;
                        offset = 0;
                        conditionInfo.setOffset(offset);
                        AppLogger.info("请求列表数据   ======    " + conditionInfo.toString());
                        mPresenter.recommend(conditionInfo);
                    }
                });
                break;
            }
        }


    }


    /**
     * Resends the current conditions at the stored offset. showRecommend advanced offset after the
     * previous page, so this asks for the next one.
     */
    @Override
    public void onLoadMore() {
        AppLogger.debug("加载更多--------------" + conditionInfo.toString());
        conditionInfo.setOffset(offset);
        mPresenter.recommend(conditionInfo);
    }


    /**
     * When the first page fails (offset 0), a full-screen no-network tip offers a retry. Otherwise
     * the list footer gets the retry listener. Both retries resend conditionInfo unchanged.
     */
    @Override
    public void showErrorTip(String s) {
        if (lRecyclerAdapter != null)
            lRecyclerAdapter.notifyDataSetChanged();
        if (offset == 0) {
            loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
            loadingTip.setOnReloadListener(() -> {
                AppLogger.info("请求列表数据   ======    " + conditionInfo.toString());
                mPresenter.recommend(conditionInfo);
            });
        } else {
            recyclerView.setOnNetWorkErrorListener(() -> {
                AppLogger.info("请求列表数据   ======    " + conditionInfo.toString());
                mPresenter.recommend(conditionInfo);
            });
        }
        AppLogger.info("showErrorTip ==" + s);
    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void stopLoading() {
        // Passes pageSize to the list's refreshComplete after each presenter request finishes.
        recyclerView.refreshComplete(pageSize);
    }


    @OnClick({R.id.ll_back, R.id.ll_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_edit:
                // Opens the condition editor with the current bean. The flags are passed on as "1"
                // only when this screen came from the purchased path, and as "0" otherwise. The
                // result comes back under request code 100.
                Intent intent = new Intent(this, ConditionActivity.class);
                intent.putExtra("detail1", recommendBean);
                intent.putExtra("flags", getIntent().getStringExtra("flags").equals("1") ? "1" : "0");
                AppLogger.debug("IntentFlags---" + getIntent().getFlags() + "-----" + intent.getFlags());
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result is ignored for both request codes.
        if (resultCode != RESULT_OK) {
            AppLogger.debug("ActivityResult resultCode error", new Object[0]);
            return;
        }
        switch (requestCode) {
            // New conditions from the editor: paging is reset, the list is cleared, score, rank,
            // type and area ids are replaced, major_id goes back to "0", and the tab captions are
            // restored before the first page is requested again. subject_range and major_type keep
            // their earlier values.
            case 100:
                isReload = true;
                offset = 0;
                if (schoolAdapter != null) {
                    schoolAdapter.clearAllItems();
                }
                recommendBean = data.getParcelableExtra("retrun");
                // The mode may change here, so the subject tab's visibility is refreshed.
                isThreeAndThree = recommendBean.getType() == 2;
                dropmenu.SetTextGone(isThreeAndThree);
                conditionInfo.setRank(TextUtils.isEmpty(recommendBean.getRank()) ? null : (Integer.valueOf(recommendBean.getRank())));
                conditionInfo.setSubject(recommendBean.getType());
                conditionInfo.setScore(TextUtils.isEmpty(recommendBean.getScore()) ? null : (Integer.valueOf(recommendBean.getScore())));
                conditionInfo.setH_id(recommendBean.getAdressid());
                conditionInfo.setI_id(recommendBean.getIntenarealistId());
                conditionInfo.setOffset(offset);
                AppLogger.info(conditionInfo.toString());
                tvCondition.setText((recommendBean.getCondition()) + (recommendBean.getScore() == null ? "" : " " + recommendBean.getScore() + "分") + (recommendBean.getRank() == null ? "" : " " + recommendBean.getRank() + "名"));
                tvAreas.setText(recommendBean.getIntenarealist());
                AppLogger.debug("ConditionActivity_弟二次筛选条件返回" + recommendBean.toString());
                conditionInfo.setMajor_id(String.valueOf(0));
                dropmenu.settabTexts(menuTitles);
                AppLogger.info("请求列表数据   ======    " + conditionInfo.toString());
                mPresenter.recommend(conditionInfo);
                break;
            case 67:
                // The detail page returns the index of the row whose collect state changed, or
                // nothing, which gives -1. Only a real index redraws that row before the whole
                // list is refreshed.
                int collectItem = data.getIntExtra("return_iscollect", -1);
                if (collectItem != -1) {
                    schoolAdapter.notifyItemChanged(collectItem);
                    AppLogger.info("iscollect             ==========      " + collectItem);
                }
                lRecyclerAdapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    public void showRecommend(RecommendInfo recommendInfo) {
        loadingTip.setViewGone();
        // Status 1 shows data, 4 asks to charge, 2 empties only the first page, -1003 covers the
        // screen and shows the purchase dialog, and -1002 always empties. Any other status only
        // hides the loading tip.
        switch (recommendInfo.getStatus()) {
            case 1:
                // The select_type from the reply is copied into conditionInfo, so every later
                // request carries it.
                conditionInfo.setSelect_type(String.valueOf(recommendInfo.getData().getSelect_type()));
                if (offset == 0) {
                    showRecommendList(recommendInfo);
                    offset = offset + 10;
                } else {
                    // On later pages an empty reply marks the end; otherwise items are appended
                    // and offset moves on by 10. For example, after pages at 0 and 10 offset is
                    // 20, and an empty reply at 20 stops paging.
                    if (recommendInfo.getData().getData() != null && recommendInfo.getData().getData().size() == 0) {
                        recyclerView.setNoMore(true);
                    } else {
                        schoolAdapter.addItems(recommendInfo.getData().getData());
                        offset = offset + 10;
                    }
                }
                break;
            case 4:
                showChargeDialog(recommendInfo);
                break;
            case 2:
                if (offset == 0) {
                    showEmptyList();
                }
                break;
            case -1003:
                shadeView.setVisibility(View.VISIBLE);
                showPurchaseDialog();
                break;
            case -1002:
                showEmptyList();
                break;
        }
    }

    @Override
    public void refreshRecommend(RecommendInfo recommendInfo) {
        loadingTip.setViewGone();
        // Uses the same status 1 handling as showRecommend. -1003 shows the purchase dialog
        // without setting the shade, -1001 shows a toast, and 0 shows the fee-failed tip, whose
        // reload resends the saved chargeInfo only if a charge was confirmed before.
        switch (recommendInfo.getStatus()) {
            case 1:
                conditionInfo.setSelect_type(String.valueOf(recommendInfo.getData().getSelect_type()));
                if (offset == 0) {
                    showRecommendList(recommendInfo);
                    offset = offset + 10;
                } else {
                    if (recommendInfo.getData().getData() != null && recommendInfo.getData().getData().size() == 0) {
                        recyclerView.setNoMore(true);
                    } else {
                        schoolAdapter.addItems(recommendInfo.getData().getData());
                        offset = offset + 10;
                    }
                }
                break;
            case -1003:
                showPurchaseDialog();
                break;
            case -1001:
                showShortToast("稍候再试");
                break;
            case 0:
                loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.FeeFailed);
                loadingTip.setOnReloadListener(new LoadingTip.onReloadListener() {
                    @Override
                    public void reload() {
                        if (chargeInfo != null) {
                            loadingTip.setViewGone();
                            mPresenter.chargeAndView(chargeInfo);
                        }
                    }
                });
                showShortToast("扣费失败，请稍候再试");
                break;
        }
    }

    @Override
    public void showStatus(StatusInfo result) {
        AppLogger.info("returnMajorReportSchData ======" + result.getStatus());
        // Only status 1 is handled. isCollect decides whether the returned school id is added to
        // or removed from the collected set, and only the row at collectPosition is redrawn.
        switch (result.getStatus()) {
            case 1:
                if (isCollect) {
                    schoolAdapter.addCollectedId(result.getData().getSchoolId());
                    schoolAdapter.notifyItemChanged(collectPosition);
                    showShortToast("收藏成功");
                } else {
                    schoolAdapter.removeCollectedId(result.getData().getSchoolId());
                    schoolAdapter.notifyItemChanged(collectPosition);
                    showShortToast("取消收藏成功");
                }
                AppLogger.debug("集合统计" + schoolAdapter.getCollectedIds().toString());
                break;
        }
    }

}
