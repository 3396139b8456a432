/*
 * Lists candidate schools or majors that match a filter, pages them into an LRecyclerView, and
 * lets the user change sort and filter conditions and keep a bottom-sheet list of chosen
 * volunteers before moving on. initView reads an UpdateFiltrateBean from the intent and builds the
 * popups, adapters and RxBus handlers. It then asks the presenter for the first page, the
 * condition groups and the note, and the results come back through the contract view's show
 * methods. The filtrate field is the shared request state: condition choices, the page counter
 * offset and the volunteer data are written into it before each presenter call. offset is 0 for a
 * first page, rises after each status-1 page and is reset to 0 before each new query, so the next
 * response clears the list and reloads the volunteer sheet.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.FiltrateConditionAdapter;
import com.lorvito.sqtwin.adapter.IntentionForeAdapter;
import com.lorvito.sqtwin.adapter.IntentionForeBottomAdapter;
import com.lorvito.sqtwin.adapter.IntentionForeMajorAdapter;
import com.lorvito.sqtwin.adapter.SortConditionAdapter;
import com.lorvito.sqtwin.app.AppConstants;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.AddMajorIntentionBean;
import com.lorvito.sqtwin.bean.FilterBean;
import com.lorvito.sqtwin.bean.IntentionFragmentBean;
import com.lorvito.sqtwin.bean.IntentionListBean;
import com.lorvito.sqtwin.bean.IntentionRedList;
import com.lorvito.sqtwin.bean.NoteInfoBean;
import com.lorvito.sqtwin.bean.ResponseStatusGAOJIEJING;
import com.lorvito.sqtwin.bean.ResponseStatusMaMing;
import com.lorvito.sqtwin.bean.RxBusSelectFiltrateBean;
import com.lorvito.sqtwin.bean.UpdateFiltrateBean;
import com.lorvito.sqtwin.bean.UpdateMyIntentionListGaoJieJing;
import com.lorvito.sqtwin.bean.UpdateMyIntentionListMaMing;
import com.lorvito.sqtwin.bean.VolunteerDataBean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.IntentionForeContract;
import com.lorvito.sqtwin.ui.homepage.model.IntentionForeModel;
import com.lorvito.sqtwin.ui.homepage.presenter.IntentionForePresenter;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.widget.DropDownMenu;
import com.lorvito.sqtwin.widget.MyColorDecoration;
import com.lorvito.sqtwin.widget.NormalDialog;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * Serves as the presenter's view, the load-more listener, the drop-down menu's item listener and
 * the click listener for both popups' confirm buttons and the sheet's import and note rows. That
 * listener route dispatches on view id in onClick and is separate from the ButterKnife-bound
 * onViewClicked.
 */
public class IntentionForeActivity extends BaseActivity<IntentionForePresenter, IntentionForeModel> implements View.OnClickListener, OnLoadMoreListener, IntentionForeContract.View, DropDownMenu.OnItemDropClickListener {

    /**
     * Forwarded as-is to IntentionFiveActivity when the user moves on to the next step.
     */
    private String sourceId;
    /**
     * Given to both condition adapters; initView hands it the selectedConditions map through
     * setmHashmap, and onClick later reads its batch name and isEqual flag.
     */
    private RxBusSelectFiltrateBean selectedFiltrate;
    /**
     * Keys are the AppConstants condition keys or the literal "probability", and values are option
     * ids as strings; most are parsed with Integer.parseInt when copied into filtrate, so they
     * must be numeric.
     */
    private HashMap<String, String> selectedConditions; //保存已选筛选条件
    /**
     * Filled with the default option of every group on each conditions response; the popups' clear
     * buttons copy these defaults back into selectedConditions.
     */
    private HashMap<String, String> allConditions;  //保存所有筛选条件

    private TextView hintText;

    private ImageView maskView;
    /**
     * Note text for the current filter, set by showNoteInfo and by the RX_NOTE_CHANGED event, and
     * passed to NoteActivity and IntentionFiveActivity.
     */
    private String comment;
    /**
     * Read from the "fromMyAspirationActivity" intent extra, which start() does not set, so it is
     * false when launched through start(); when true, a successful update sets
     * hasChangedVolunteer.
     */
    private boolean fromMyAspiration;

    /**
     * Built once in initView; toggleVolunteerSheet rebuilds it only if it is null.
     */
    private View bottomSheetView;

    private SortConditionAdapter sortAdapter;
    /**
     * Empty lists handed to the condition adapters at construction; their content arrives later
     * through addItems in showIntentionFragment.
     */
    private List<IntentionFragmentBean.DataBean.SortBean> sortList;
    private FiltrateConditionAdapter filtrateAdapter;
    private List<IntentionFragmentBean.DataBean.FilterBean> filterList;

    private LRecyclerView recyclerView;
    private LoadingTip loadingTip;
    private LRecyclerViewAdapter recyclerAdapter;

    /**
     * Backing list of the school adapter, used when the first list response has type 1.
     */
    private List<IntentionListBean.DataBeanX.DataBean> schoolList;
    /**
     * Tapping it toggles the volunteer sheet; its image switches between the empty and the filled
     * icon as the volunteer counts change.
     */
    @BindView(R.id.iv_plane)
    ImageView ivPlane;
    private IntentionForeAdapter schoolAdapter;

    /**
     * Backing list of the major adapter, used when the first list response has any type other than
     * 1.
     */
    private List<IntentionListBean.DataBeanX.DataMajorBean> majorList;
    private IntentionForeMajorAdapter majorAdapter;

    @BindView(R.id.bottomSheetLayout)
    BottomSheetLayout mBottomSheetLayout;
    @BindView(R.id.dropmenu)
    DropDownMenu mDropDownmenu;

    private RecyclerView sheetRecyclerView;
    private IntentionForeBottomAdapter bottomAdapter;
    /**
     * Backing list of the bottom-sheet adapter; showIntentionRedList replaces its content and
     * removeEmptyMajors prunes it in place.
     */
    private List<IntentionRedList.DataBeanX.VolunteerDescBean> bottomList;
    @BindView(R.id.rel_back)
    RelativeLayout relBack;
    private TextView headTip;
    /**
     * onActivityResult resets it to false so a new filter id redraws the summary lines.
     */
    private boolean tabsHighlighted; // 高亮标签只在第一页查询时设置

    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;

    /**
     * Up to four summary lines, filled in order by setupHighlightTabs; unused ones are hidden.
     */
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;

    @BindView(R.id.tv_major_num)
    TextView tvMajorNum;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Shows the school count; the ZJ case leaves it untouched and updates only tvMajorNum.
     */
    @BindView(R.id.tv_volunteer_num)
    TextView tvVolunterNum;

    /**
     * Request bean for every list query, changed in place by condition choices, paging and
     * volunteer data, and replaced by a fresh bean in onActivityResult.
     */
    private UpdateFiltrateBean filtrate;
    /**
     * Counts of chosen schools and majors; a majorCount of zero blocks the next-step button.
     */
    private int schoolCount;
    private int majorCount;
    /**
     * When true, the back button finishes right away instead of submitting the list.
     */
    private boolean isOrder;

    private String[] removeSchoolTip = new String[]{"移除院校会连带移除该院校下所有已选专业"};
    /**
     * Prefix for debug log lines.
     */
    private String logTag = IntentionForeActivity.class.getSimpleName();

    /**
     * Maps the display title of a condition group to the key used in the condition maps, for
     * example "专业风险" to AppConstants.MAJOR_RISK. "冲、稳、保" maps to the literal "probability", which
     * the clear and confirm branches match by the same literal. Any other title yields null, and
     * HashMap accepts null as a key.
     */
    private String mapConditionName(String condition) {
        String condition2mapName = null;
        AppLogger.debug("打印每次的数据----" + condition);
        // A switch on a String needs a non-null value; a null title throws NullPointerException
        // here.
        switch (condition) {
            case "院校风险":
                condition2mapName = AppConstants.SCHOOL_RISK;
                break;
            case "专业风险":
                condition2mapName = AppConstants.MAJOR_RISK;
                break;
            case "专业对口率":
                condition2mapName = AppConstants.MAJOR_MATCH_RATE;
                break;
            case "平均起薪":
                condition2mapName = AppConstants.AVERAGE_SALARY;
                break;
            case "院校所在地":
                condition2mapName = AppConstants.SCHOOL_LOCATION;
                break;
            case "专业类别":
                condition2mapName = AppConstants.MAJOR_CATEGORY;
                break;
            case "录取批次":
                condition2mapName = AppConstants.ADMISSION_BATCH;
                break;
            case "选考科目":
                condition2mapName = AppConstants.ELECTIVE_SUBJECTS;
                break;
            case "冲、稳、保":
                condition2mapName = "probability";
                break;
        }
        return condition2mapName;
    }

    /**
     * The two popup views, added in the same order as tabTitles so each tab opens its own page.
     */
    private List<View> pages = new ArrayList<>();

    /**
     * Builds the sort and filter popups from the same layout, each with its own adapter sharing
     * selectedFiltrate, then gives both pages and the list container to the drop-down menu. It
     * must run before any presenter callback, because those callbacks use sortAdapter,
     * filtrateAdapter, recyclerView and loadingTip, which are first assigned here.
     */
    private void setupPopupViews() {

        //排序
        sortAdapter = new SortConditionAdapter(this, sortList, selectedFiltrate);
        View sortView = getLayoutInflater().inflate(R.layout.recommend_area, null);
        RecyclerView sortRecyView = ButterKnife.findById(sortView, R.id.recy);
        ViewGroup.LayoutParams params = sortRecyView.getLayoutParams();
        // getDimension returns pixels as a float and the cast truncates it; the filter popup below
        // gets the same fixed height.
        params.height = (int) getResources().getDimension(R.dimen.y600);
        sortRecyView.setLayoutParams(params);
        View tvClear = ButterKnife.findById(sortView, R.id.tv_clear);
        View tvConfirm = ButterKnife.findById(sortView, R.id.tv_confirm);
        sortRecyView.setLayoutManager(new LinearLayoutManager(this));
        sortRecyView.setAdapter(sortAdapter);

        //筛选
        filtrateAdapter = new FiltrateConditionAdapter(this, filterList, selectedFiltrate);
        View filtrateView = getLayoutInflater().inflate(R.layout.recommend_area, null);
        RecyclerView filtrateRecyView = ButterKnife.findById(filtrateView, R.id.recy);
        ViewGroup.LayoutParams params2 = filtrateRecyView.getLayoutParams();
        params2.height = (int) getResources().getDimension(R.dimen.y600);
        filtrateRecyView.setLayoutParams(params2);
        View tvClear2 = ButterKnife.findById(filtrateView, R.id.tv_clear);
        View tvConfirm2 = ButterKnife.findById(filtrateView, R.id.tv_confirm);
        filtrateRecyView.setLayoutManager(new LinearLayoutManager(this));
        filtrateRecyView.setAdapter(filtrateAdapter);

        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.debug(logTag + "===TvClear---One");
                // Restores only the five sort keys from allConditions and leaves filter choices
                // alone; a key with no default in allConditions keeps its current selection.
                // Nothing reaches filtrate until confirm is tapped.
                for (Map.Entry<String, String> allEntry : allConditions.entrySet()) {
                    String conditionKey = allEntry.getKey();
                    String conditionValue = allEntry.getValue();
                    if (AppConstants.SCHOOL_RISK.equals(conditionKey) || AppConstants.MAJOR_RISK.equals(conditionKey)
                            || AppConstants.MAJOR_MATCH_RATE.equals(conditionKey) || AppConstants.AVERAGE_SALARY.equals(conditionKey)
                            || "probability".equals(conditionKey)) {
                        selectedConditions.put(conditionKey, conditionValue);
                    }
                }
                sortAdapter.notifyDataSetChanged();
            }
        });
        // Both confirm buttons share the id tv_confirm and this activity as listener, so
        // confirming either tab applies every selected condition, sort and filter alike.
        tvConfirm.setOnClickListener(this);

        tvClear2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.debug(logTag + "===TvClear---two");
                for (Map.Entry<String, String> allEntry : allConditions.entrySet()) {
                    String conditionKey = allEntry.getKey();
                    String conditionValue = allEntry.getValue();
                    // Restores only location, category and batch; ELECTIVE_SUBJECTS is not among
                    // them, so a selected elective value stays in selectedConditions.
                    if (AppConstants.SCHOOL_LOCATION.equals(conditionKey) || AppConstants.MAJOR_CATEGORY.equals(conditionKey)
                            || AppConstants.ADMISSION_BATCH.equals(conditionKey)) {
                        selectedConditions.put(conditionKey, conditionValue);
                    }
                }
                filtrateAdapter.notifyDataSetChanged();
            }
        });
        tvConfirm2.setOnClickListener(this);

        pages.add(sortView);
        pages.add(filtrateView);

        // The list and its loading tip live inside the menu's content view, so recyclerView and
        // loadingTip are found here rather than in the activity layout.
        View collegesView = getLayoutInflater().inflate(R.layout.item_colleges_all, null);
        recyclerView = ButterKnife.findById(collegesView, R.id.Lrecycler_view);
        loadingTip = ButterKnife.findById(collegesView, R.id.mLoad_tip);

        // Arrays.asList gives a fixed-size view of tabTitles, paired by index with pages.
        mDropDownmenu.setDropDownMenu(Arrays.asList(tabTitles), pages, collegesView);

    }

    private String[] tabTitles = new String[]{"排序条件", "筛选条件"};

    private boolean isAlive = true;

    private Integer sortCode = 0;

    /**
     * Maps a 1-based slot to tv1 through tv4; any other position, such as a fifth summary string,
     * is ignored.
     */
    private void highlightTab(int tabPosition, String wholeText, List<String> highlightTexts) {
        switch (tabPosition) {
            case 1:
                highlightKeywords(tv1, wholeText, highlightTexts);
                break;
            case 2:
                highlightKeywords(tv2, wholeText, highlightTexts);
                break;
            case 3:
                highlightKeywords(tv3, wholeText, highlightTexts);
                break;
            case 4:
                highlightKeywords(tv4, wholeText, highlightTexts);
                break;
        }
    }

    /**
     * Sets the whole text, then colors the first occurrence of each highlight string. For
     * "位次12345" with the highlight "12345", indexOf gives 2, so the range is [2, 7). Each
     * highlight is expected to occur in wholeText. An empty or null wholeText leaves the TextView
     * unchanged.
     */
    private void highlightKeywords(TextView textView, String wholeText, List<String> highlightTexts) {
        if (!TextUtils.isEmpty(wholeText)) {
            textView.setText(wholeText);
            // Two slots per highlight, start at the even index and exclusive end at the odd index,
            // which is the flat layout applyColorRanges reads.
            int[] colorRange = new int[2 * highlightTexts.size()];
            for (int i = 0; i < highlightTexts.size(); i++) {
                String text = highlightTexts.get(i);
                int startIndex = wholeText.indexOf(text);
                colorRange[2 * i] = startIndex;
                colorRange[2 * i + 1] = startIndex + text.length();
            }
            applyColorRanges(textView, colorRange);
        }
    }

    /**
     * Rebuilds the span from the view's current text, so callers set the text first. Ranges come
     * in start, end pairs, so the array length must be even. Example: (10, 12, 15, 17) colors
     * characters 10–11 and 15–16 in app_main. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
     * either edge uncolored.
     */
    private void applyColorRanges(TextView textView, int... colorRanges) {
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        for (int i = 0; i < colorRanges.length; i = i + 2) {
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_main)),
                    colorRanges[i],
                    colorRanges[i + 1],
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        textView.setText(spannableString);
    }

    /**
     * Packs the filter and the isOrder flag into the launch bundle. The parameter is already a
     * BaseActivity, so the instanceof test fails only for null, which then reaches the
     * RuntimeException.
     */
    public static void start(BaseActivity mActivity, UpdateFiltrateBean filtrate, boolean isOrder) {
        if (mActivity instanceof BaseActivity) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(AppConstants.EXTRA_FILTRATE, filtrate);
            bundle.putBoolean("isOrder", isOrder);
            mActivity.startActivity(IntentionForeActivity.class, bundle);
        } else {
            throw new RuntimeException("mActivity类型是错的");
        }
    }

    /**
     * Creates the school or major adapter, wraps it for LRecyclerView, configures paging and adds
     * the header whose headTip shows the counts. It returns true, and the caller stores that in
     * listInitialized. That guard limits it to one run, so the adapter type picked by the first
     * response stays for the activity's life, and the decoration and header are added only once.
     */
    private boolean initListAdapter(boolean isSchool) {
        if (isSchool) {
            schoolAdapter = new IntentionForeAdapter(this, schoolList, filtrate);
            recyclerAdapter = new LRecyclerViewAdapter(schoolAdapter);
        } else {
            majorAdapter = new IntentionForeMajorAdapter(this, majorList, filtrate);
            recyclerAdapter = new LRecyclerViewAdapter(majorAdapter);
        }

        recyclerView.setPullRefreshEnabled(false);   // 不想要刷新按钮
        recyclerView.setFooterViewColor(R.color.app_main, R.color.app_main, android.R.color.white);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Load-more calls come back to onLoadMore, which requests the page at the current offset.
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.addItemDecoration(new SpacesItemDecoration(5));


        recyclerView.setAdapter(recyclerAdapter);

        recyclerView.setLoadMoreEnabled(true);

        // 主页面的头部
        View header = LayoutInflater.from(this).inflate(R.layout.head_intentfore, (ViewGroup) findViewById(android.R.id.content), false);

        // headTip is assigned here, so headTip.setText in showIntentionList must follow this call
        // in each branch.
        headTip = (TextView) header.findViewById(R.id.tv_head);
        recyclerAdapter.addHeaderView(header);

        return true;

    }

    /**
     * Subscribes to the RxBus events through mRxManager. The handlers use bottomAdapter, which
     * initView builds before this call, and majorAdapter, which exists only once the list has been
     * set up for majors.
     */
    private void registerRxBus() {

        // 注册Rxbus
        //-------------------------添加备注
        mRxManager.on(AppConstants.RX_NOTE_CHANGED, new Action1<String>() {
            @Override
            public void call(String note) {
                // Keeps the local copy current so later NoteActivity and IntentionFiveActivity
                // launches get the edited note.
                comment = note;
            }
        });

        //--------------------------添加加入志愿
        mRxManager.on(AppConstants.RX_ADD_MAJOR_INTENTION, new Action1<AddMajorIntentionBean>() {
            @Override
            public void call(AddMajorIntentionBean bean) {
                // The presenter adds the major to the bottom list, then the list row at the bean's
                // position is redrawn.
                mPresenter.addMajorIntention(bottomAdapter, bean);
                majorAdapter.notifyItemChanged(bean.getNumPostion());
            }
        });

        //--------------------------添加加入志愿
        mRxManager.on(AppConstants.RX_ADD_MAJOR_INTENTIONS, new Action1<ArrayList<AddMajorIntentionBean>>() {
            @Override
            public void call(ArrayList<AddMajorIntentionBean> beanList) {
                mPresenter.addMajorIntentions(bottomAdapter, beanList);
            }
        });

        //--------------------------移除已加入的专业
        mRxManager.on(AppConstants.RX_REMOVE_MAJORS, new Action1<ArrayList<String>>() {
            @Override
            public void call(ArrayList<String> schoolId) {
                // Each string is removed from the major adapter's added set; showIntentionList
                // builds those keys by joining MajorIdPublic and SchoolId.
                for (String key : schoolId) {
                    if (majorAdapter.getAddedMajors().contains(key)) {
                        majorAdapter.getAddedMajors().remove(key);
                    }
                }
                majorAdapter.notifyDataSetChanged();
            }
        });

        //--------------------------移除专业
        mRxManager.on(AppConstants.RX_REMOVE_VOLUNTEER, new Action1<Integer>() {
            @Override
            public void call(Integer pos) {
                AppLogger.debug(logTag + "------" + pos);
                // Redraws the changed sheet row, drops school entries left without majors, then
                // asks the presenter to rebuild the volunteer data from the pruned list.
                bottomAdapter.notifyItemChanged(pos);
                removeEmptyMajors();
                mPresenter.loadVolunteerData(bottomAdapter.getData());
            }
        });

    }

    /**
     * Fills the summary slots in a fixed order: score, rank, then batch strings 2, 3 and 4, each
     * non-null one taking the next slot. Example: if only score and batch 3 are present, tv1 gets
     * score and tv2 gets batch 3, tabCount is 2, and tv3 and tv4 are hidden. With all five present
     * the fifth call is ignored and all four stay visible; with none, no case matches and the
     * lines keep their earlier text.
     */
    private void setupHighlightTabs(IntentionListBean bean) {
        // Makes the lines visible first, so slots hidden by an earlier call reappear when more
        // strings arrive.
        tv2.setVisibility(View.VISIBLE);
        tv3.setVisibility(View.VISIBLE);
        tv4.setVisibility(View.VISIBLE);
        IntentionListBean.DataBeanX.StrBean.ScoreStrBean scoreStr = bean.getData().getStr().getScore_str();
        IntentionListBean.DataBeanX.StrBean.RankStrBean rankStr = bean.getData().getStr().getRank_str();
        IntentionListBean.DataBeanX.StrBean.BatchStr2Bean batch2 = bean.getData().getStr().getBatch_str_2();
        IntentionListBean.DataBeanX.StrBean.BatchStr3Bean batch3 = bean.getData().getStr().getBatch_str_3();
        IntentionListBean.DataBeanX.StrBean.BatchStr4Bean batch4 = bean.getData().getStr().getBatch_str_4();


        int tabCount = 0; // 有多少个tab
        if (scoreStr != null) {
            tabCount++;
            highlightTab(tabCount, bean.getData().getStr().getScore_str().getStr(), bean.getData().getStr().getScore_str().getHighlight());
        }
        if (rankStr != null) {
            tabCount++;
            highlightTab(tabCount, bean.getData().getStr().getRank_str().getStr(), bean.getData().getStr().getRank_str().getHighlight());
        }
        if (batch2 != null) {
            tabCount++;
            highlightTab(tabCount, bean.getData().getStr().getBatch_str_2().getStr(), bean.getData().getStr().getBatch_str_2().getHighlight());

        }
        if (batch3 != null) {
            tabCount++;
            highlightTab(tabCount, bean.getData().getStr().getBatch_str_3().getStr(), bean.getData().getStr().getBatch_str_3().getHighlight());

        }
        if (batch4 != null) {
            tabCount++;
            highlightTab(tabCount, bean.getData().getStr().getBatch_str_4().getStr(), bean.getData().getStr().getBatch_str_4().getHighlight());

        }

        switch (tabCount) {
            case 1:
                tv2.setVisibility(View.GONE);
                tv3.setVisibility(View.GONE);
                tv4.setVisibility(View.GONE);
                break;
            case 2:
                tv3.setVisibility(View.GONE);
                tv4.setVisibility(View.GONE);
                break;
            case 3:
                tv4.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Walks the sheet data from the end and removes each school entry whose major list is empty,
     * so removals never shift indices not yet visited. Volunteer groups themselves stay even when
     * emptied. It changes the adapter's list in place, so callers notify the adapter afterwards.
     */
    private void removeEmptyMajors() {
        List<IntentionRedList.DataBeanX.VolunteerDescBean> data = bottomAdapter.getData();
        for (int i = data.size() - 1; i >= 0; i--) {
            List<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean> schoolList = data.get(i).getData();
            for (int j = schoolList.size() - 1; j >= 0; j--) {
                if (schoolList.get(j).getMajor().size() == 0) {
                    schoolList.remove(schoolList.get(j));
                }
            }
        }
    }

    /**
     * Required by DropDownMenu's listener; tab clicks need no handling here.
     */
    @Override
    public void DropOnclickListener(int position) {

    }

    /**
     * Switches between the "coll" sort and the default one, resets paging and queries again.
     * reloadFlag is not set, but offset 0 alone makes showIntentionList reload the sheet data.
     */
    @Override
    public void LinearLayoutClickerListener(boolean isSchool) {
        recyclerView.setNoMore(false);
        offset = 0;
        filtrate.setOffset(offset);
        if (isSchool) {
            filtrate.setSchoolCollSort("coll");
            mPresenter.filterIntentionList(filtrate);
        } else {
            filtrate.setSchoolCollSort("");
            mPresenter.filterIntentionList(filtrate);
        }
    }

    @Override
    public void showIntentionFragment(IntentionFragmentBean _intentionFragmentBean) {

        // The condition lists are cleared each time this arrives, so the new conditions replace
        // the old ones.
        //清空原有数据
        sortAdapter.clearItems();
        filtrateAdapter.clearItems();

        sortAdapter.addItems(_intentionFragmentBean.getData().getSort()); // 存放排序条件
        filtrateAdapter.addItems(_intentionFragmentBean.getData().getFilter()); // 存放筛选条件

        // The lists are flat: an item of type "title" names a group and the next non-title item
        // holds its options, so each options item reads its group name at i - 1. Example: a
        // "title" item 专业风险 followed by its options stores MAJOR_RISK with that options item's
        // second id. Every options item must directly follow its title and never come first.
        List<IntentionFragmentBean.DataBean.SortBean> sorts = _intentionFragmentBean.getData().getSort();
        List<IntentionFragmentBean.DataBean.FilterBean> filters = _intentionFragmentBean.getData().getFilter();
        // The defaults are computed inside an Observable run through
        // RxTransformers.applySchedulers, and mRxManager keeps the subscription.
        mRxManager.add(Observable.create(new Observable.OnSubscribe<RxBusSelectFiltrateBean>() {
            @Override
            public void call(final Subscriber<? super RxBusSelectFiltrateBean> subscriber) {
                RxBusSelectFiltrateBean rxBusSelectFiltrateBean = new RxBusSelectFiltrateBean();
                HashMap<String, String> hashMap = new HashMap<String, String>();
                //取出所有默认值并保存
                for (int i = 0; i < sorts.size(); i++) {
                    IntentionFragmentBean.DataBean.SortBean sortBean = sorts.get(i);
                    if (!sortBean.getType().equals("title")) {
                        AppLogger.debug(logTag + "----" + sorts.get(i - 1).getName());
                        // The two risk sorts default to the second option (index 1) and every
                        // other sort to the first, so the risk content lists need at least two
                        // entries.
                        if (AppConstants.MAJOR_RISK.equals(mapConditionName(sorts.get(i - 1).getName()))
                                || AppConstants.SCHOOL_RISK.equals(mapConditionName(sorts.get(i - 1).getName()))) {
                            hashMap.put(mapConditionName(sorts.get(i - 1).getName()), sortBean.getContent().get(1).getId());
                        } else {
                            hashMap.put(mapConditionName(sorts.get(i - 1).getName()), sortBean.getContent().get(0).getId());
                        }
                    }
                }

                for (int i = 0; i < filters.size(); i++) {
                    IntentionFragmentBean.DataBean.FilterBean filterBean = filters.get(i);
                    if (!filterBean.getType().equals("title")) {
                        AppLogger.debug(logTag + "----" + filters.get(i - 1).getName());
                        // Filters always default to their first option. For the batch group, the
                        // stored batch name is the group's title, which is the text that mapped to
                        // ADMISSION_BATCH.
                        hashMap.put(mapConditionName(filters.get(i - 1).getName()), filterBean.getContent().get(0).getId());
                        if (AppConstants.ADMISSION_BATCH.equals(mapConditionName(filters.get(i - 1).getName()))) {
                            rxBusSelectFiltrateBean.setBatchName(filters.get(i - 1).getName()); //保存批次
                        }
                    }
                }

                rxBusSelectFiltrateBean.setmHashmap(hashMap);
                subscriber.onNext(rxBusSelectFiltrateBean);
            }
        })
                .compose(RxTransformers.applySchedulers())
                .subscribe(new Action1<RxBusSelectFiltrateBean>() {
                    @Override
                    public void call(RxBusSelectFiltrateBean rxBusSelectFiltrateBean) {
                        // putAll overwrites selectedConditions with the defaults, so each
                        // conditions response discards earlier user choices. The loop then writes
                        // every default into filtrate and parses most values as integers;
                        // ELECTIVE_SUBJECTS is not in this chain and is applied only on confirm.
                        allConditions.putAll(rxBusSelectFiltrateBean.getmHashmap()); //保存所有筛选条件
                        selectedConditions.putAll(rxBusSelectFiltrateBean.getmHashmap());//更新原有筛选条件
                        for (Map.Entry<String, String> allEntry : allConditions.entrySet()) {
                            String conditionKey = allEntry.getKey();
                            String conditionValue = allEntry.getValue();
                            if (AppConstants.SCHOOL_RISK.equals(conditionKey)) {
                                filtrate.setSchoolSort(Integer.parseInt(conditionValue));
                            } else if (AppConstants.MAJOR_RISK.equals(conditionKey)) {
                                filtrate.setMajorSort(Integer.parseInt(conditionValue));
                            } else if (AppConstants.MAJOR_MATCH_RATE.equals(conditionKey)) {
                                filtrate.setRateSort(Integer.parseInt(conditionValue));
                            } else if (AppConstants.AVERAGE_SALARY.equals(conditionKey)) {
                                filtrate.setSalarySort(Integer.parseInt(conditionValue));
                            } else if (AppConstants.SCHOOL_LOCATION.equals(conditionKey)) {
                                filtrate.setI_id(Integer.parseInt(conditionValue));
                            } else if (AppConstants.MAJOR_CATEGORY.equals(conditionKey)) {
                                filtrate.setMajorId(conditionValue);
                            } else if (AppConstants.ADMISSION_BATCH.equals(conditionKey)) {
                                filtrate.setAdmissionBatch(Integer.parseInt(conditionValue));//录取批次
                            } else if ("probability".equals(conditionKey)) {
                                //冲稳保查询条件
                                filtrate.setScoreStatus(Integer.parseInt(conditionValue));
                            }
                        }

                        //保存筛选批次
                        if (rxBusSelectFiltrateBean.getBatchName() != null) {
                            filtrate.setBatchName(rxBusSelectFiltrateBean.getBatchName());
                        }
                    }
                }));
    }

    /**
     * Status 1 appends a page and advances offset. Status 2 shows the empty state on a first page,
     * or the no-more footer on later pages. Other statuses are ignored. Both handled statuses
     * reload the volunteer sheet data on a first page or after a confirm.
     */
    @Override
    public void showIntentionList(IntentionListBean intentionListBean) {
        switch (intentionListBean.getStatus()) {
            case 1:
                if (!listInitialized) {
                    // Type 1 selects the school adapter and any other type the major adapter; only
                    // the first response decides.
                    listInitialized = initListAdapter(intentionListBean.getData().getType() == 1);
                }
                // This string picks the adapter in every later branch, and it overwrites whatever
                // school type the caller passed.
                filtrate.setSchoolType(intentionListBean.getData().getType() == 1 ? "school" : "zjschool");

                if (intentionListBean.getData() != null) {
                    if (!TextUtils.isEmpty(intentionListBean.getData().getShowType())) {
                        filtrate.setShowType(intentionListBean.getData().getShowType());
                    }
                }

                // A first page clears the previous rows, so any new query replaces the list rather
                // than adding to it.
                if (offset == 0) {
                    if (filtrate.getSchoolType().equals("school")) {
                        schoolAdapter.clearItems();
                    } else {
                        majorAdapter.clearItems();
                    }
                    recyclerAdapter.notifyDataSetChanged();
                }
                if (offset == 0) {
                    loadingTip.setViewGone();
                }

                if (offset == 0 && !tabsHighlighted) {
                    setupHighlightTabs(intentionListBean);
                    tabsHighlighted = true;
                }
                // The counts are colored by finding the characters around them. Example: count 12
                // and major_count 30 give "候选志愿清单共有院校12所专业30个"; 校 is at 9 and 所 at 12, so [10, 12)
                // colors "12", and 业 at 14 with 个 at 17 colors "30".
                if (offset == 0) {

                    if (filtrate.getSchoolType().equals("school")) {
                        headTip.setText(
                                "候选志愿清单共有" + "院校" + intentionListBean.getData().getCount() + "所" +
                                        "专业" + intentionListBean.getData().getMajor_count() + "个");
                        int beginSchool = headTip.getText().toString().indexOf("校") + 1;
                        int endSchool = headTip.getText().toString().indexOf("所");
                        int beginMajor = headTip.getText().toString().indexOf("业") + 1;
                        int endMajor = headTip.getText().toString().indexOf("个");
                        applyColorRanges(headTip, beginSchool, endSchool, beginMajor, endMajor);
                    } else {
                        // This wording lists majors first. The first 业 (in 专业) comes just before
                        // the major count and 校 just before the school count, so
                        // beginSchool..endSchool covers the major count and beginMajor..endMajor
                        // the school count.
                        headTip.setText(
                                "候选志愿清单共有: " + "普通本科专业" + intentionListBean.getData().getMajor_count() + "个" + " 院校" + intentionListBean.getData().getCount() + "所");
                        int beginSchool = headTip.getText().toString().indexOf("业") + 1;
                        int endSchool = headTip.getText().toString().indexOf("个");
                        int beginMajor = headTip.getText().toString().indexOf("校") + 1;
                        int endMajor = headTip.getText().toString().indexOf("所");
                        applyColorRanges(headTip, beginSchool, endSchool, beginMajor, endMajor);
                    }

                    //初始化数值和字体色
                    IntentionListBean.DataBeanX.VocountBean data = intentionListBean.getData().getVocount();
                    //如果志愿单没有数据
                    if (data.getSchoolTotal() == 0 && data.getMajorTotal() == 0) {
                        // When both totals are zero, the empty icon shows and the next-step button
                        // is greyed.
                        ivPlane.setImageResource(R.mipmap.volunteer_empty);
                        tvNext.setBackgroundColor(getResources().getColor(R.color.account_textcolor_unfocus));
                    } else {
                        ivPlane.setImageResource(R.mipmap.volunteer_enrich);
                        tvNext.setBackgroundColor(getResources().getColor(R.color.app_main));
                    }

                    // The ZJ case shows only the major count.
                    if (!filtrate.isZJ()) {
                        //普通院校
                        schoolCount = data.getSchoolTotal();
                        majorCount = data.getMajorTotal();
                        tvVolunterNum.setText(schoolCount + "个院校");
                        tvMajorNum.setText(data.getMajorTotal() + "个专业");
                    } else {
                        schoolCount = data.getSchoolTotal();
                        majorCount = data.getMajorTotal();
                        tvMajorNum.setText(majorCount + "个专业");
                    }


                }


                if (filtrate.getSchoolType().equals("school")) {
                    schoolAdapter.addItems(intentionListBean.getData().getData());
                } else {
                    List<IntentionListBean.DataBeanX.DataMajorBean> major = intentionListBean.getData().getData_major();
                    // Records every joined major in the adapter's added set under MajorIdPublic
                    // joined with SchoolId; the contains check keeps each key once across pages.
                    for (IntentionListBean.DataBeanX.DataMajorBean majorbean : major) {
                        if (majorbean.getIs_join() == 1) {
                            if (!majorAdapter.getAddedMajors().contains(majorbean.getMajorIdPublic() + majorbean.getSchoolId())) {
                                majorAdapter.getAddedMajors().add(majorbean.getMajorIdPublic() + majorbean.getSchoolId());
                            }
                        }
                    }
                    majorAdapter.addItems(intentionListBean.getData().getData_major());
                }


                recyclerAdapter.notifyDataSetChanged();

                // The sheet data is fetched on a first page or after confirm has set reloadFlag;
                // clearing the flag keeps later pages from fetching it again.
                if (reloadFlag || offset == 0) {
                    mPresenter.loadIntentionRedList(
                            filtrate.getGid(),
                            filtrate.getFilter_id(),
                            filtrate.getAdmissionBatch()
                    );
                    reloadFlag = false;
                }

                // offset counts pages received, not rows: after the first page it is 1, and the
                // next load-more asks for page 1.
                offset++;
                filtrate.setOffset(offset);
                break;
            case 2:
                if (offset == 0 && !tabsHighlighted) {
                    setupHighlightTabs(intentionListBean);
                    tabsHighlighted = true;
                }
                if (offset == 0) {
                    if (loadingTip.getVisibility() == View.VISIBLE) {
                        loadingTip.setViewGone();
                    }
                    // An empty first result still builds the list and header, so the zero counts
                    // and the tip have somewhere to appear.
                    if (!listInitialized) {
                        listInitialized = initListAdapter(intentionListBean.getData().getType() == 1);
                    }
                    filtrate.setSchoolType(intentionListBean.getData().getType() == 1 ? "school" : "zjschool");
                    if (filtrate.getSchoolType().equals("school")) {
                        headTip.setText("候选志愿清单共有: 院校0所 专业0个");
                    } else {
                        headTip.setText("候选志愿清单共有: 普通本科专业0个 院校0所");
                    }
                    // The same lookup fits both zero texts: in "院校0所 专业0个", 校 and 所 bracket the
                    // school zero, and 业 and 个 bracket the major zero.
                    int beginSchool = headTip.getText().toString().indexOf("校") + 1;
                    int endSchool = headTip.getText().toString().indexOf("所");
                    int beginMajor = headTip.getText().toString().indexOf("业") + 1;
                    int endMajor = headTip.getText().toString().indexOf("个");
                    applyColorRanges(headTip, beginSchool, endSchool, beginMajor, endMajor);

                    if (filtrate.getSchoolType().equals("school")) {
                        schoolAdapter.clearItems();
                    } else {
                        majorAdapter.clearItems();
                    }
                    recyclerAdapter.notifyDataSetChanged();

                    // The tip message includes the user's domicile.
                    loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                    loadingTip.setTips("您所选地区在该批次下没有符合条件的院校/专业，或者您的高考分数低于"
                            + getSqtUser().getDomicile() + "该批次的分数线。");


                } else {
                    // offset is not advanced in this branch, so a later load-more repeats the same
                    // page.
                    recyclerView.setNoMore(true);
                }

                if (reloadFlag || offset == 0) {
                    mPresenter.loadIntentionRedList(
                            filtrate.getGid(),
                            filtrate.getFilter_id(),
                            filtrate.getAdmissionBatch()
                    );
                    reloadFlag = false;
                }
                break;
        }

    }

    /**
     * Runs only on status 1. It replaces the sheet data, hands the red list to the active list
     * adapter, sets the sheet's batch and type, and asks the presenter to compute volunteer data
     * from it.
     */
    @Override
    public void showIntentionRedList(IntentionRedList intentionRedList) {

        if (intentionRedList.getStatus() == 1) {
            if (bottomAdapter.getData().size() != 0) {
                bottomAdapter.clearItems();
            }

            if (filtrate.getSchoolType().equals("school")) {
                schoolAdapter.setRedList(intentionRedList);
            } else {
                majorAdapter.setRedList(intentionRedList);
            }

            // A null admission batch falls back to 1.
            bottomAdapter.setSelectedBatch(filtrate.getAdmissionBatch() == null ? 1 : filtrate.getAdmissionBatch());
            // An isZj of 1 gives type "zj" and any other value gives "school"; this type later
            // decides the ZJ flag passed to IntentionFiveActivity.
            bottomAdapter.setType(intentionRedList.getData().getIsZj() != 1 ? "school" : "zj");
            bottomAdapter.clearItems();
            bottomAdapter.addItems(intentionRedList.getData().getVolunteerDesc());

            mPresenter.loadVolunteerData(intentionRedList.getData().getVolunteerDesc());

            // majorAdapter stays null when the list was set up for schools.
            if (majorAdapter != null) {
                majorAdapter.setBottomAdapter(bottomAdapter);
            }

        }

    }

    @Override
    public void showNoteInfo(NoteInfoBean noteInfo) {
        // TextUtils.isEmpty covers both null and "", so comment is never null after this; a
        // non-empty note is trimmed.
        comment = TextUtils.isEmpty(noteInfo.getData().getComment()) ? "" : noteInfo.getData().getComment().trim();
    }

    /**
     * On status 1, opens AspirationTwoActivity with the returned filter and closes this screen;
     * other statuses leave the user here.
     */
    @Override
    public void showResponseStatusGaoJieJing(ResponseStatusGAOJIEJING mResponseStatusGaoJieJing) {
        if (mResponseStatusGaoJieJing.getStatus() == 1) {
            ResponseStatusGAOJIEJING.DataBean data = mResponseStatusGaoJieJing.getData();
            FilterBean filterBean = mResponseStatusGaoJieJing.getData().getFilter();
            AspirationTwoActivity.launch(this, data.getFilter().getMajorstamp(), String.valueOf(data.getFilterId()), filterBean, data.getFilter().getIsMk());
            finish();
        }
    }

    /**
     * On status 1, moves on to IntentionFiveActivity. If the response carries a batch description,
     * it first asks in a dialog, where "继续选择" just dismisses it and keeps the user here.
     */
    @Override
    public void showResponseStatusMaMing(final ResponseStatusMaMing mResponseStatusMaMing) {
        if (mResponseStatusMaMing.getStatus() == 1) {
            if (fromMyAspiration) {
                hasChangedVolunteer = true;
            }
            if (!TextUtils.isEmpty(mResponseStatusMaMing.getData().getDescBatch())) {
                final NormalDialog dialog = new NormalDialog(mContext, R.layout.dialog_layout, false);
                dialog.setMessage(mResponseStatusMaMing.getData().getDescBatch());

                dialog.setNoTextColor(getResources().getColor(R.color.app_main));
                dialog.setYesTextColor(getResources().getColor(R.color.app_main));
                dialog.setCanCancleOutSide(true);
                dialog.setYesOnclickListener("下一步", new NormalDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // The sheet list is cast to ArrayList, which requires the adapter's data
                        // to be an ArrayList; the ZJ flag is true whenever the sheet type is not
                        // "school".
                        IntentionFiveActivity.launch(IntentionForeActivity.this, (ArrayList<IntentionRedList.DataBeanX.VolunteerDescBean>) bottomAdapter.getData(),
                                !bottomAdapter.getType().equals("school"), mResponseStatusMaMing.getData().getLoadVid(), String.valueOf(filtrate.getFilter_id()), hasChangedVolunteer, sourceId == null ? null : sourceId, comment);
                        dialog.dismiss();
                    }
                });
                dialog.setNoOnclickListener("继续选择", new NormalDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            } else {
                IntentionFiveActivity.launch(IntentionForeActivity.this, (ArrayList<IntentionRedList.DataBeanX.VolunteerDescBean>) bottomAdapter.getData(),
                        !bottomAdapter.getType().equals("school"), mResponseStatusMaMing.getData().getLoadVid(), String.valueOf(filtrate.getFilter_id()), hasChangedVolunteer, sourceId == null ? null : sourceId, comment);
            }
        }

    }

    /**
     * The result value is ignored; the sheet is pruned and redrawn and the volunteer data
     * recomputed, as in showBooleanFlag.
     */
    @Override
    public void showBooleanResult(Boolean result) {

        removeEmptyMajors();
        bottomAdapter.notifyDataSetChanged();

        mPresenter.loadVolunteerData(bottomAdapter.getData());

    }

    /**
     * Stores the volunteer data in filtrate, where submit, update and import read it, and passes
     * it to the active list adapter. It then recounts distinct schools and total majors. Example:
     * entries (school 5, majors a and b), (school 5, major c) and (school 7, major d) give
     * schoolCount 2 and majorCount 4.
     */
    @Override
    public void showVolunteerList(List<VolunteerDataBean> mList) {
        filtrate.setVolunteerData(mList);

        if (filtrate.getSchoolType().equals("school")) {
            schoolAdapter.setFilter(filtrate);
        } else {
            majorAdapter.setFiltrate(filtrate);
            majorAdapter.setBottomAdapter(bottomAdapter);
        }


        schoolCount = 0;
        List<Integer> ids = new ArrayList<>();
        majorCount = 0;

        for (VolunteerDataBean vdb : mList) {
            List<VolunteerDataBean.DataBean> works = vdb.getData();
            for (VolunteerDataBean.DataBean work : works) {

                // ids holds each school id once; contains uses equals, so equal boxed ids match.
                if (!ids.contains(work.getSchoolId())) {
                    ids.add(work.getSchoolId());
                }

                majorCount += work.getMajorId().size();
            }
        }
        schoolCount = ids.size();

        if (!filtrate.isZJ()) {
            tvVolunterNum.setText(schoolCount + "个院校");
            tvMajorNum.setText(majorCount + "个专业");
        } else {
            tvMajorNum.setText(majorCount + "个专业");
        }

        // Only majorCount drives the icon and button here, whereas a first page uses both totals.
        if (majorCount != 0) {
            ivPlane.setImageResource(R.mipmap.volunteer_enrich);
            tvNext.setBackgroundColor(getResources().getColor(R.color.app_main));
        } else {
            ivPlane.setImageResource(R.mipmap.volunteer_empty);
            tvNext.setBackgroundColor(getResources().getColor(R.color.account_textcolor_unfocus));
        }
    }

    /**
     * Same steps as showBooleanResult; the flag is ignored.
     */
    @Override
    public void showBooleanFlag(Boolean hasMethod) {
        removeEmptyMajors();
        bottomAdapter.notifyDataSetChanged();

        mPresenter.loadVolunteerData(bottomAdapter.getData());
    }

    /**
     * Page index for the next list request; see showIntentionList for how it advances.
     */
    private int offset = 0;
    /**
     * Passed to IntentionFiveActivity; set after an import result, or after a successful update
     * when the screen was opened from the aspiration screen.
     */
    private boolean hasChangedVolunteer = false;
    /**
     * Set by confirm so the next list response fetches the sheet data again.
     */
    private boolean reloadFlag = false;
    /**
     * Guards initListAdapter so it runs once.
     */
    private boolean listInitialized = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_intentionfore;
    }

    /**
     * Wires the view and the model into the presenter; mPresenter and mModel come from
     * BaseActivity.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * The order matters. The condition maps exist before setupPopupViews hands selectedFiltrate to
     * the adapters. bottomAdapter exists before registerRxBus and the sheet view use it. The
     * popups and the list container exist before the presenter requests whose callbacks touch
     * them.
     */
    @Override
    public void initView() {

        maskView = new ImageView(this);
        maskView.setImageResource(R.mipmap.zhezhao);
        RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        maskView.setLayoutParams(rparams);

        mDropDownmenu.setShowCollected(true);
        mDropDownmenu.setOnItemDropClickListener(this);

        selectedFiltrate = new RxBusSelectFiltrateBean();
        selectedConditions = new HashMap<>();
        selectedFiltrate.setmHashmap(selectedConditions);
        allConditions = new HashMap<>();
        toolTitleLeft.setText("筛选志愿(3/4)");
        toolTitleRight.setVisibility(View.GONE);

        // Without the extra, a fallback bean with fixed values is built.
        filtrate = getIntent().getParcelableExtra(AppConstants.EXTRA_FILTRATE);
        isOrder = getIntent().getBooleanExtra("isOrder", false);
        fromMyAspiration = getIntent().getBooleanExtra("fromMyAspirationActivity", false);
        if (filtrate == null) {
            filtrate = new UpdateFiltrateBean();
            filtrate.setGid("1100222");
            filtrate.setFilter_id(1228);
            filtrate.setOffset(offset);
            filtrate.setYear(2017);
            filtrate.setSize(10);
            filtrate.setSchoolType("schools");
            filtrate.setAdmissionBatch(2);
            filtrate.setBatchName("本科一批");
        }
        // Offset and size are set in every case, so pages are 10 rows whatever the caller passed.
        filtrate.setOffset(offset);
        filtrate.setSize(10);
        sortList = new ArrayList<IntentionFragmentBean.DataBean.SortBean>();
        filterList = new ArrayList<IntentionFragmentBean.DataBean.FilterBean>();

        schoolList = new ArrayList<IntentionListBean.DataBeanX.DataBean>();
        majorList = new ArrayList<IntentionListBean.DataBeanX.DataMajorBean>();
        bottomList = new ArrayList<IntentionRedList.DataBeanX.VolunteerDescBean>();
        bottomAdapter = new IntentionForeBottomAdapter(this, bottomList);
        //注册Rxbus
        registerRxBus();
        // 底部弹窗Item
        bottomSheetView = createVolunteerSheetView();

        //初始化下拉菜单
        setupPopupViews();

        //查询院校详情
        mPresenter.filterIntentionList(filtrate);
        //筛选条件
        mPresenter.loadIntentionFragment(filtrate.getGid(), filtrate.getYear(), filtrate.getFilter_id());


        //查询备注
        mPresenter.loadNote(getSqtUser().getGid(), filtrate.getFilter_id());


    }

    /**
     * Request code 103 is the one used when opening AspirationListActivity from the import row. On
     * success it builds a new filtrate carrying only gid, the returned filter id, year, offset,
     * school type, size and ZJ flag. Earlier sort and filter choices and the volunteer data are
     * therefore dropped, and the list, conditions and note are loaded again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 103) {
            hasChangedVolunteer = true;
            // With RESULT_OK, data must be non-null, and fid must parse as an int or
            // Integer.parseInt throws NumberFormatException.
            String fid = data.getStringExtra("fid");
            data.getStringExtra("vid");
            tabsHighlighted = false;
            AppLogger.debug("fid---" + fid);
            recyclerView.setNoMore(false);
            offset = 0;
            UpdateFiltrateBean uf = new UpdateFiltrateBean();
            uf.setGid(filtrate.getGid());
            uf.setFilter_id(Integer.parseInt(fid));
            uf.setYear(filtrate.getYear());
            uf.setOffset(offset);
            uf.setSchoolType(filtrate.getSchoolType());
            uf.setSize(filtrate.getSize());
            uf.setZJ(filtrate.isZJ());

            filtrate = uf;
            // offset is 0, so showIntentionList still reloads the sheet data even though
            // reloadFlag is false.
            reloadFlag = false;
            //查询院校详情
            mPresenter.filterIntentionList(filtrate);

            //筛选条件
            mPresenter.loadIntentionFragment(filtrate.getGid(), filtrate.getYear(), filtrate.getFilter_id());

            //备注
            mPresenter.loadNote(getSqtUser().getGid(), filtrate.getFilter_id());
        }
    }

    /**
     * Handles both popups' confirm buttons and the sheet's note and import rows.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                AppLogger.debug(logTag + "===TV");
                //重置条件并请求列表
                for (Map.Entry<String, String> selectedEntry : selectedConditions.entrySet()) {
                    // Copies each selected condition into filtrate. Unlike the defaults in
                    // showIntentionFragment, this chain also applies ELECTIVE_SUBJECTS, kept as a
                    // string like MAJOR_CATEGORY.
                    String conditionKey = selectedEntry.getKey();
                    String conditionValue = selectedEntry.getValue();
                    if (AppConstants.SCHOOL_RISK.equals(conditionKey)) {
                        filtrate.setSchoolSort(Integer.parseInt(conditionValue));
                    } else if (AppConstants.MAJOR_RISK.equals(conditionKey)) {
                        filtrate.setMajorSort(Integer.parseInt(conditionValue));
                    } else if (AppConstants.MAJOR_MATCH_RATE.equals(conditionKey)) {
                        filtrate.setRateSort(Integer.parseInt(conditionValue));
                    } else if (AppConstants.AVERAGE_SALARY.equals(conditionKey)) {
                        filtrate.setSalarySort(Integer.parseInt(conditionValue));
                    } else if (AppConstants.SCHOOL_LOCATION.equals(conditionKey)) {
                        filtrate.setI_id(Integer.parseInt(conditionValue));
                    } else if (AppConstants.MAJOR_CATEGORY.equals(conditionKey)) {
                        filtrate.setMajorId(conditionValue);
                    } else if (AppConstants.ADMISSION_BATCH.equals(conditionKey)) {
                        filtrate.setAdmissionBatch(Integer.parseInt(conditionValue));
                    } else if (AppConstants.ELECTIVE_SUBJECTS.equals(conditionKey)) {
                        filtrate.setSubjectRange(conditionValue);
                    } else if ("probability".equals(conditionKey)) {
                        filtrate.setScoreStatus(Integer.parseInt(conditionValue));
                    }
                }
                //保存录取批次
                if (selectedFiltrate.getBatchName() != null) {
                    filtrate.setBatchName(selectedFiltrate.getBatchName());
                }

                // The sort mark comes from selectedFiltrate's isEqual flag.
                filtrate.setSortMark(selectedFiltrate.isEqual());
                recyclerView.setNoMore(false);
                // reloadFlag and offset 0 make the next response clear the list and fetch the
                // sheet data again.
                reloadFlag = true;
                offset = 0;
                filtrate.setOffset(offset);
                mPresenter.filterIntentionList(filtrate);
                mDropDownmenu.closeMenu();
                break;

            case R.id.rel_beizhu:
                // Request code 200 has no branch in onActivityResult; this class updates comment
                // only through showNoteInfo and RX_NOTE_CHANGED.
                NoteActivity.startNote(this, comment, 200, String.valueOf(filtrate.getFilter_id()));
                break;

            // 导入其他表的志愿
            case R.id.rel_import:
                // Copies the volunteer data so that dropping empty groups changes only the list
                // sent to the import screen, not filtrate's own list.
                ArrayList<VolunteerDataBean> tmpData = new ArrayList<VolunteerDataBean>();
                if (filtrate.getVolunteerData() != null) {
                    tmpData.addAll(filtrate.getVolunteerData());
                }
                for (Iterator<VolunteerDataBean> iterator = tmpData.iterator(); iterator.hasNext(); ) {
                    if (iterator.next().getData().size() == 0) {
                        iterator.remove();
                    }
                }
                // The request code 103 matches the branch in onActivityResult.
                AspirationListActivity.start(this, tmpData, String.valueOf(filtrate.getFilter_id()), String.valueOf(filtrate.getAdmissionBatch()), 103);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        isAlive = false;
        super.onDestroy();
    }

    /**
     * The last status-1 page has already advanced offset, so this asks for the next page; after an
     * error offset is unchanged, so a retry asks for the same page.
     */
    @Override
    public void onLoadMore() {
        filtrate.setOffset(offset);
        mPresenter.filterIntentionList(filtrate);

    }

    /**
     * Back without isOrder submits the current filter and volunteer data through the presenter
     * instead of closing directly.
     */
    @OnClick({R.id.rel_back, R.id.tv_next, R.id.iv_plane})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                if (isOrder) {
                    finish();
                    return;
                }

                final UpdateMyIntentionListGaoJieJing gaoJieJing = new UpdateMyIntentionListGaoJieJing();
                gaoJieJing.setAdmissionBatch(filtrate.getAdmissionBatch());
                gaoJieJing.setFilter_id(filtrate.getFilter_id());
                gaoJieJing.setGid(filtrate.getGid());
                gaoJieJing.setIn_city_id(String.valueOf(filtrate.getI_id()));
                gaoJieJing.setSelectMajor(filtrate.getMajorId());
                gaoJieJing.setVolunteerData(filtrate.getVolunteerData());
                mPresenter.submitIntentionList(gaoJieJing);
                break;

            case R.id.iv_plane:
                toggleVolunteerSheet();

                break;
            case R.id.tv_next:

                // majorCount comes from the first page's totals or from the latest
                // showVolunteerList; zero shows a toast and sends nothing.
                if (majorCount == 0) {
                    showShortToast("请先添加志愿单");
                    return;
                }
                // The update carries the same filter fields as the back submission, plus the
                // volunteer data stored by showVolunteerList.
                UpdateMyIntentionListMaMing maMing = new UpdateMyIntentionListMaMing();
                maMing.setGid(filtrate.getGid());
                maMing.setAdmissionBatch(filtrate.getAdmissionBatch());
                maMing.setFid(filtrate.getFilter_id());
                maMing.setVolunteerData(filtrate.getVolunteerData());
                maMing.setIn_city_id(filtrate.getI_id());
                maMing.setSelectMajor(filtrate.getMajorId());
                mPresenter.updateIntentionList(maMing);
                break;
        }
    }

    /**
     * Opens or closes the sheet, rebuilding its view if it is null, and redraws the adapter so
     * each toggle shows the latest data.
     */
    private void toggleVolunteerSheet() {
        if (bottomSheetView == null) {
            bottomSheetView = createVolunteerSheetView();
        }

        if (mBottomSheetLayout.isSheetShowing()) {
            mBottomSheetLayout.dismissSheet();
        } else {
            mBottomSheetLayout.showWithSheetView(bottomSheetView);
        }

        bottomAdapter.notifyDataSetChanged();
    }

    /**
     * Inflates against the decor view without attaching, so the sheet gets layout params from that
     * parent. The import and note rows route to onClick. Each call reassigns hintText and
     * sheetRecyclerView.
     */
    private View createVolunteerSheetView() {
        // 底部弹窗
        View sheetView = LayoutInflater.from(this).inflate(R.layout.interested_major, (ViewGroup) getWindow().getDecorView(), false);
        ((TextView) sheetView.findViewById(R.id.tv_title)).setText("我的志愿列表");
        hintText = (TextView) sheetView.findViewById(R.id.tv_hint);
        hintText.setText("移除院校会连带移除该院校下所有已选专业");
        sheetView.findViewById(R.id.rel_import).setOnClickListener(this);
        sheetView.findViewById(R.id.rel_beizhu).setOnClickListener(this);

        sheetRecyclerView = (RecyclerView) sheetView.findViewById(R.id.recycle_view);
        sheetRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        sheetRecyclerView.setAdapter(bottomAdapter);
        sheetRecyclerView.addItemDecoration(new MyColorDecoration(this, LinearLayoutManager.VERTICAL));
        return sheetView;
    }

    /**
     * On a first page, the list is hidden behind a no-network tip whose reload shows the list and
     * repeats the request. On later pages, the list's own error footer retries. offset is
     * unchanged either way, so the retry fetches the same page.
     */
    @Override
    public void showErrorTip(String msg) {
        if (offset == 0) {
            recyclerView.setVisibility(View.GONE);
            loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
            loadingTip.setOnReloadListener(new LoadingTip.onReloadListener() {
                @Override
                public void reload() {
                    recyclerView.setVisibility(View.VISIBLE);
                    mPresenter.filterIntentionList(filtrate);
                }
            });
        } else {
            recyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                @Override
                public void reload() {
                    loadingTip.setViewGone();
                    mPresenter.filterIntentionList(filtrate);
                }
            });
        }
    }

    @Override
    public void showLoading(String title) {

    }

    /**
     * Ends LRecyclerView's loading state; the 10 matches the page size set on filtrate in
     * initView.
     */
    @Override
    public void stopLoading() {
        recyclerView.refreshComplete(10);
    }
}
