/*
 * Lists the schools that offer one chosen major, page by page, and lets the user mark school and
 * major pairs as goals. Requests go out through the presenter, and results come back through the
 * show callbacks. The filter drawer fragment supplies the first query bean in onFilterReady. After
 * that, majorDetails and pageId carry the query through sorting, filtering and load-more. Goals
 * live in selectedMajorMap, which is shared with the list adapter. The pending fields are set
 * before loadBasicInfo and read in showBasicResult, which rebuilds the bottom-sheet goal list. A
 * score-line query first checks the user's charge status and may lead to order creation.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.activity.ActivityStack;
import com.lorvito.sqtwin.adapter.DiagnoseThreeAdapter;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.BasicBean;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.ItemBean;
import com.lorvito.sqtwin.bean.MajorDetailsBean;
import com.lorvito.sqtwin.bean.MajorDetailsInfo;
import com.lorvito.sqtwin.bean.ObjectMajorInfo;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.QueryScoreInfo;
import com.lorvito.sqtwin.bean.ScoreResultData;
import com.lorvito.sqtwin.ui.MyInfo.MyGoalActivity;
import com.lorvito.sqtwin.ui.homepage.contract.DiagnoseThreeContract;
import com.lorvito.sqtwin.ui.homepage.fragment.DiagnoseFilterFragment;
import com.lorvito.sqtwin.ui.homepage.model.DiagnoseThreeModel;
import com.lorvito.sqtwin.ui.homepage.presenter.DiagnoseThreePresenter;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;
import com.lorvito.sqtwin.ui.shoppingmall.ConfirmAnOrderActivity;
import com.lorvito.sqtwin.utils.helper.JsonUtils;
import com.lorvito.sqtwin.widget.NormalDialog;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the LRecyclerView load-more listener, the presenter's view and the filter fragment's
 * callback, so all three kinds of events meet in this one class.
 */
public class DiagnoseThreeActivity extends BaseActivity<DiagnoseThreePresenter, DiagnoseThreeModel>
        implements OnLoadMoreListener, DiagnoseThreeContract.View, DiagnoseFilterFragment.FilterCallback {

    @BindView(R.id.tv_major)
    TextView                       tvMajor;
    @BindView(R.id.tv_salary)
    TextView                       tvSalary;
    @BindView(R.id.recycle_view)
    LRecyclerView                  recycleView;
    @BindView(R.id.rl_recyView)
    RelativeLayout                 rlRecyView;
    @BindView(R.id.drawerlayout)
    DrawerLayout                   mDrawerLayout;
    @BindView(R.id.tv_next)
    TextView                       tvNext;
    @BindView(R.id.tv_major_name)
    TextView                       tvMajorName;
    @BindView(R.id.tv_major_info)
    TextView                       tvMajorInfo;
    @BindView(R.id.major_num)
    TextView                       majorNum;
    @BindView(R.id.loading_tip)
    LoadingTip                     loadingTip;
    @BindView(R.id.load_tip_out)
    LoadingTip                     load_tip_out;
    @BindView(R.id.iv_plane)
    ImageView                      ivPlane;
    @BindView(R.id.bottomSheetLayout)
    BottomSheetLayout              bottomSheetLayout;
    @BindView(R.id.tv_rank)
    TextView                       tv_rank;
    @BindView(R.id.iv_major)
    ImageView                      ivMajor;
    @BindView(R.id.iv_salary)
    ImageView                      ivSalary;

    /**
     * Built on the first toggleGoalSheet call and reused after that, so majorListAdapter stays
     * attached to one sheet view.
     */
    private View                     goalSheetView;
    /**
     * Next page to request, where 0 is the first page; it goes up only in showMajorDetails after a
     * successful page, and sorting or confirming a filter resets it to 0.
     */
    private int                      pageId                 = 0;
    private DiagnoseThreeAdapter     adapter;
    private DiagnoseFilterFragment   filterFragment;
    /**
     * Flat copy of selectedMajorMap values, rebuilt by refreshGoalList; its size drives the goal
     * icon, the count text, whether the sheet may open and the Next-button check.
     */
    private List<ItemBean>           selectedMajors         = new ArrayList<>();
    private LongSparseArray<ItemBean> selectedMajorMap      = new LongSparseArray<>();
    /**
     * Sort state 0, 1 or 2 from cycleSortState, sent to the server as a string together with
     * proCpsOrder.
     */
    private int                      avgSalaryOrder;
    /**
     * Text view inside the recycler header; each successful page rewrites it with the school
     * count.
     */
    private TextView                 headTipView;
    private int                      proCpsOrder;
    /**
     * "1" when the change starts in the goal sheet, "2" when it starts in the main list; it is
     * passed through to adapter.updateItemTarget.
     */
    private String                   operationType;
    /**
     * Current query bean; onFilterReady sets it first, and the sort, load-more, score and target
     * handlers all read it.
     */
    private MajorDetailsBean         majorDetails;
    /**
     * Page size parsed from the last successful response; it stays 0 until one arrives, and
     * stopLoading passes it to refreshComplete.
     */
    private int                      pageSize;
    /**
     * List position of the item whose goal state is changing, recorded before loadBasicInfo and
     * read when showBasicResult applies the result.
     */
    private int                      clickedPosition;
    private String                   actionType;                                     //1 删除目标  2 添加目标
    /**
     * Map key of the pending goal change, built as schoolId shifted left 32 bits OR majorId.
     */
    private long                     pendingMajorKey;
    /**
     * Only set from the main list; showBasicResult appends it when an add succeeds.
     */
    private ItemBean                 pendingItem;
    /**
     * Kept in step by DrawerStateListener, and read by back handling and the filter button to
     * decide between closing and opening.
     */
    private boolean                  drawerOpen;
    private CommonRecycleViewAdapter majorListAdapter;
    private RecyclerView             goalRecyclerView;
    /**
     * Filled in onScoreClick, read in showCharge to send the query, then passed to the result
     * screen.
     */
    private QueryScoreInfo           queryScoreInfo;
    /**
     * Taken from the launching intent's "majorId" extra and handed to the filter fragment on first
     * load and on every reload.
     */
    private String                   majorId;
    /**
     * True when the user's subject equals "2"; it picks the step label, "(3/4)" or "(3/3)", and
     * whether Next goes on to step four or ends the flow.
     */
    private boolean                  isSubjectTwo;


    /**
     * Cycles 0 to 1, 1 to 2, and 2 or any other value back to 0. For example, three taps starting
     * at 0 give 1 (sort_up), then 2 (sort_down), then 0 (sort_no with the font_2 colour). The
     * caller stores the returned value.
     */
    private int cycleSortState(int current, TextView label, ImageView imageView) {
        int next = 0;
        if (current == 0) {
            next = 1;
        } else if (current == 1) {
            next = 2;
        }

        applySortStyle(
                label,
                next == 0 ? R.color.font_2 : R.color.app_main,
                imageView,
                next == 0 ? R.mipmap.sort_no : (next == 1 ? R.mipmap.sort_up : R.mipmap.sort_down)
        );

        return next;
    }

    private void applySortStyle(TextView label, int colorRes, ImageView imageView, int iconRes) {
        label.setTextColor(getResources().getColor(colorRes));
        imageView.setImageResource(iconRes);
    }
    /**
     * Updates drawerOpen only once the open or close animation has finished, so drawerOpen is
     * still false while a drawer is opening.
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

    /**
     * Builds the adapter for the goal bottom sheet. Each row shows major and school names, and its
     * action area sends a remove request for that pair. It runs in initView so the adapter exists
     * before refreshGoalList and createGoalSheetView use it.
     */
    private void initMajorAdapter() {
        majorListAdapter = new CommonRecycleViewAdapter<ItemBean>(this, R.layout.select_item_diagnose_three) {
            @Override
            public void convert(ViewHolderHelper helper, final ItemBean item, final int position) {
                helper.setText(R.id.tv_name, item.getMajorName());
                helper.setText(R.id.tv_hint_num, item.getSchoolName());
                helper.getView(R.id.rl_action).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickedPosition = position;
                        operationType = "1";
                        // The key holds schoolId in the high 32 bits and majorId in the low 32
                        // bits. Both must be digits, or parseLong throws NumberFormatException.
                        pendingMajorKey = (Long.parseLong(item.getSchoolId()) << 32) | Long.parseLong(item.getMajorId());
                        // Rows in the sheet are always existing goals, so the action is always a
                        // removal, and pendingItem is left as it is.
                        actionType = "1";
                        // The optional-major id, mode and subjects come from the current query
                        // bean, so majorDetails must already be set.
                        mPresenter.loadBasicInfo(getSqtUser().getGid(), majorDetails.getOptMajorId(), item.getMajorId(), item.getSchoolId(), majorDetails.getMode(), majorDetails.getSubjects(), actionType);

                    }
                });
            }
        };
    }

    /**
     * Shows a no-network tip on the outer loading view; reload repeats both startup loads, the
     * table list and the filter options.
     */
    @Override
    public void onError() {
        load_tip_out.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
        load_tip_out.setOnReloadListener(new LoadingTip.onReloadListener() {
            @Override
            public void reload() {
                mPresenter.loadTableList(getSqtUser().getGid());
                filterFragment.loadFilters(majorId);
            }
        });
    }

    /**
     * Only status 1 changes state; any other status leaves the map and list untouched. With
     * actionType "1" the pending key is removed, and with "2" the pending item is stored. The
     * adapter then refreshes the clicked row, and refreshGoalList rebuilds the sheet.
     */
    @Override
    public void showBasicResult(BasicBean basicBean) {
        switch (basicBean.getStatus()) {
            case 1:
                switch (actionType) {
                    case "1":
                        // LongSparseArray.remove does nothing for a key that is not present, so a
                        // repeated removal is harmless.
                        selectedMajorMap.remove(pendingMajorKey);
                        adapter.updateItemTarget(clickedPosition, true, selectedMajorMap, operationType);
                        break;
                    case "2":
                        // LongSparseArray.append behaves like put when the key is not larger than
                        // every existing key, so adding the same pair again replaces the entry
                        // instead of duplicating it.
                        selectedMajorMap.append(pendingMajorKey, pendingItem);
                        adapter.updateItemTarget(clickedPosition, false, selectedMajorMap, operationType);
                        break;
                }
                refreshGoalList();

                break;
        }
    }

    /**
     * Status 1 means the user may query, so the score request is sent; status 2 asks the user to
     * buy a package; any other status only shows a toast.
     */
    @Override
    public void showCharge(ChargeInfo chargeInfo) {
        switch (chargeInfo.getStatus()) {
            case 1:
                //调用查询接口
                mPresenter.loadScoreData(getSqtUser().getGid(), queryScoreInfo.getSchoolId(), queryScoreInfo
                        .getAreaId(), queryScoreInfo.getYear(), queryScoreInfo.getType(), queryScoreInfo.getBatch(), queryScoreInfo.getMajorWords(), queryScoreInfo.getSchoolWords(), 1, 1, null, null, null, queryScoreInfo.getMajorIdPublic());
                break;
            case 2:
                showComboRequiredDialog();
                break;
            default:
                showShortToast("请稍候再试");
                break;
        }
    }

    /**
     * Runs when the user confirms the filter drawer. It closes the drawer, empties the list,
     * re-enables load-more and keeps the current on-screen sort states in the new bean. Then it
     * restarts from page 0 and keeps the bean for later pages.
     */
    @Override
    public void onConfirm(MajorDetailsBean majorDetails) {
        mDrawerLayout.closeDrawers();
        adapter.clearItems();
        recycleView.setNoMore(false);
        majorDetails.setProCpsOrder(String.valueOf(proCpsOrder));
        majorDetails.setAvgSalaryOrder(String.valueOf(avgSalaryOrder));
        pageId = 0;
        majorDetails.setPageId(pageId);
        mPresenter.loadMajorDetails(majorDetails);
        this.majorDetails = majorDetails;
    }

    /**
     * Hides both loading tips, then for status 1 updates the header and appends the page. For
     * example, with pagesize "10" and 7 rows, setNoMore(true) is called, pageId goes from 0 to 1
     * and the 7 rows are appended. An empty first page shows the no-result tip instead and leaves
     * pageId at 0.
     */
    @Override
    public void showMajorDetails(MajorDetailsInfo majorDetailsInfo) {
        load_tip_out.setViewGone();
        loadingTip.setViewGone();
        switch (majorDetailsInfo.getStatus()) {
            case 1:
                MajorDetailsInfo.DataBean data = majorDetailsInfo.getData();
                // Integer.parseInt throws NumberFormatException if the server's pagesize is not a
                // plain integer.
                pageSize = Integer.parseInt(data.getPagesize());
                tvMajorName.setText(data.getMajorName());
                tvMajorInfo.setText(data.getMajorCode() + " " + data.getAcaYear() + " " + data.getQualification());
                headTipView.setText("开设优选专业:院校" + data.getCount() + "所");
                List<MajorDetailsInfo.DataBean.ListBean> list = data.getList();
                if (pageId == 0 && list.size() == 0) {
                    loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                } else {
                    // A short page, including an empty page after the first one, marks the end so
                    // the footer stops asking for more.
                    if (list.size() < pageSize) {
                        recycleView.setNoMore(true);
                    }
                    pageId++;
                    adapter.addItems(list);
                }
                break;
        }
    }

    /**
     * Loads the user's existing goals: status 1 replaces the shared map, hands it to the list
     * adapter and rebuilds the goal sheet and icon from it.
     */
    @Override
    public void showObjectMajor(ObjectMajorInfo objectMajorInfo) {
        switch (objectMajorInfo.getStatus()) {
            case 1:
                // The field is replaced by a new LongSparseArray. The adapter was built with the
                // earlier instance, so the new one is handed to it just below.
                selectedMajorMap = objectMajorInfo.getData().getSparseArray();
                majorListAdapter.addItems(objectMajorInfo.getData().getList());
                adapter.setSelectedItems(selectedMajorMap);
                refreshGoalList();
                break;
        }
    }

    /**
     * Status 1 opens order confirmation with the new order id under request code 55; any other
     * status shows a retry toast.
     */
    @Override
    public void showOrderInfo(OrderInfoShopCart orderInfoShopCart) {
        switch (orderInfoShopCart.getStatus()) {
            case 1:
                Intent intent = new Intent(this, ConfirmAnOrderActivity.class);
                intent.putExtra("flags", "frommajorscore");
                intent.putExtra("Settlement", orderInfoShopCart.getData().getOrderId());
                startActivityForResult(intent, 55);
                break;
            default:
                showShortToast("请稍候再试");
                break;
        }
    }

    /**
     * Status 1 opens the result tab screen with tag 2, the isShow flag, the query used and the
     * result list serialised to JSON. Status 2 means no data, and status 3 shows the server's own
     * message.
     */
    @Override
    public void showScoreResult(ScoreResultData resultData) {
        switch (resultData.getStatus()) {
            case 1:
                String isShow = resultData.getData().getIsShow();
                Intent intent = new Intent(this, ScoreResultTabActivity.class);
                intent.putExtra("title", "专业分数线查询结果");
                intent.putExtra("tag", 2);
                intent.putExtra("isShow", isShow);
                intent.putExtra("info", queryScoreInfo);
                intent.putExtra("datastring", JsonUtils.toJson(
                        resultData.getData().getDataList()));
                startActivity(intent);
                break;
            case 2:
                showShortToast("暂无数据");
                break;
            case 3:
                showShortToast(resultData.getMsg());
                break;
            default:
                showShortToast("网络不稳定，请稍候再试");
                break;
        }
    }

    /**
     * The filter fragment's first condition starts the list: it sets gid, forces both sort orders
     * to "0" and uses the current pageId, which is 0 at start. The proCpsOrder and avgSalaryOrder
     * fields are not reset here.
     */
    @Override
    public void onFilterReady(MajorDetailsBean searchCondition) {
        searchCondition.setGid(getSqtUser().getGid());
        searchCondition.setAvgSalaryOrder("0");
        searchCondition.setProCpsOrder("0");
        searchCondition.setPageId(pageId);
        mPresenter.loadMajorDetails(searchCondition);
        majorDetails = searchCondition;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_diagnose_three;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Reads the user's subject and the intent extra, then starts the table-list load and the
     * filter load. It sets up the drawer, the list with its header and both adapters, and finally
     * the list item callbacks.
     */
    @Override
    public void initView() {
        isSubjectTwo=getSqtUser().getSubject().equals("2");
        tv_rank.setText(isSubjectTwo?"(3/4)":"(3/3)");
        tvNext.setText(isSubjectTwo?"下一步":"完成");
        majorId = getIntent().getStringExtra("majorId");
        mPresenter.loadTableList(getSqtUser().getGid());
        mDrawerLayout.addDrawerListener(new DrawerStateListener());
        // LOCK_MODE_LOCKED_CLOSED stops swipe gestures from opening the drawer, but openDrawer
        // still works, so the filter button is the only way in.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The filter fragment is declared in the layout; without it the cast result is null and
        // loadFilters fails.
        filterFragment = (DiagnoseFilterFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_id);
        filterFragment.loadFilters( majorId);
        // The adapter gets the same LongSparseArray instance that showBasicResult edits in place.
        adapter = new DiagnoseThreeAdapter(this, selectedMajorMap);
        // LRecyclerViewAdapter wraps the list adapter so the header added below and the load-more
        // footer can sit around the rows.
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recycleView.setAdapter(mLRecyclerViewAdapter);
        recycleView.setFooterViewColor(R.color.app_main, R.color.app_main, android.R.color
                .white);

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setOnLoadMoreListener(this);
        recycleView.addItemDecoration(new SpacesItemDecoration(5));
        // Pull-to-refresh is off; paging happens only through onLoadMore at the bottom of the
        // list.
        recycleView.setPullRefreshEnabled(false);
        recycleView.setLoadMoreEnabled(true);

        // The content view is passed only to get layout params; attachToRoot is false because
        // addHeaderView adds the view itself.
        View view = LayoutInflater.from(this).inflate(R.layout.head_diagnose_three,
                (ViewGroup) findViewById(android.R.id.content), false);
        headTipView = (TextView) view.findViewById(R.id.tv_head);
        mLRecyclerViewAdapter.addHeaderView(view);
        initMajorAdapter();
        adapter.setListener(new DiagnoseThreeAdapter.OnItemActionListener() {
            // Builds the score query from the user's domicile and province, an empty batch and the
            // current mode as type. It sends only a charge check; the real query is sent later,
            // from showCharge, if the user may query.
            @Override
            public void onScoreClick(String year, String majorName, String schoolName, String
                    majorId, String schoolId, String majorIdPublic) {
                queryScoreInfo = new QueryScoreInfo();
                queryScoreInfo.setAreaName(getSqtUser().getDomicile());
                queryScoreInfo.setAreaId(getSqtUser().getHouseholdProvinceId());
                queryScoreInfo.setBatch("");
                queryScoreInfo.setSchoolId(schoolId);
                queryScoreInfo.setYear(year);
                queryScoreInfo.setType(majorDetails.getMode());
                queryScoreInfo.setMajorWords(majorName);
                queryScoreInfo.setSchoolWords(schoolName);
                queryScoreInfo.setMajorIdPublic(majorIdPublic);
                mPresenter.loadChargeInfo(getSqtUser().getGid());
            }

            // isAdd picks "2" (add) or "1" (remove). The subjects sent here come from the item,
            // while the goal-sheet path sends majorDetails.getSubjects().
            @Override
            public void onAddTargetClick(String majorId, String majorName, String
                    schoolId, String schoolName, boolean isAdd, int position, String
                                                 subIds) {
                operationType = "2";
                clickedPosition = position;
                // The key follows the same rule as in the goal sheet: schoolId in the high 32 bits,
                // majorId in the low 32 bits. That way showBasicResult adds or removes the same
                // LongSparseArray entry.
                pendingMajorKey = (Long.parseLong(schoolId) << 32) | Long.parseLong(majorId);
                actionType = isAdd ? "2" : "1";
                // Built even for a removal, but showBasicResult reads it only in the add branch.
                pendingItem = new ItemBean(schoolId, schoolName, majorId, majorName);
                mPresenter.loadBasicInfo(getSqtUser().getGid(), majorDetails.getOptMajorId(), majorId, schoolId, majorDetails.getMode(), subIds, actionType);
            }
        });
    }

    /**
     * Does not call super; an open drawer is closed first, otherwise the activity finishes
     * directly.
     */
    @Override
    public void onBackPressed() {
        if (drawerOpen) {
            mDrawerLayout.closeDrawers();
        } else {
            finish();
        }
    }

    /**
     * Asks for page pageId with the current condition; pageId moves on only when showMajorDetails
     * accepts the page, so a failed request repeats the same page.
     */
    @Override
    public void onLoadMore() {
        majorDetails.setPageId(pageId);
        mPresenter.loadMajorDetails(majorDetails);
    }


    @OnClick({R.id.ll_back, R.id.ll_major, R.id.ll_salary, R.id.ll_filtrate, R.id.tv_next, R
            .id.iv_plane})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // For subject "2", goes to step four: with no goals the user confirms first, and that
            // path starts the next screen without the subjects extra. For other subjects this is
            // the last step, and a dialog offers the goal list or the home screen.
            case R.id.tv_next:
                if(isSubjectTwo) {
                    // selectedMajors reflects the map as of the last refreshGoalList call.
                    if (selectedMajors.size() == 0) {
                        final NormalDialog normalDialog = new NormalDialog(this, R
                                .layout.dialog_layout, false);
                        normalDialog.setMessage("您还没有选择目标院校/专业\n是否继续？");
                        normalDialog.setNoTextColor(getResources().getColor(R.color.main_blue));
                        normalDialog.setYesTextStyle(Typeface.BOLD);
                        normalDialog.setYesOnclickListener("下一步", new NormalDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                normalDialog.dismiss();
                                startActivity(DiagnoseFourActivity.class);
                            }
                        });
                        normalDialog.setNoOnclickListener("继续选择", new NormalDialog.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                normalDialog.dismiss();
                            }
                        });
                        normalDialog.show();
                    } else {
                        // Reads subjects from majorDetails, so a query bean must already be set
                        // when goals exist.
                        String subjects = majorDetails.getSubjects();
                        Intent intent = new Intent(this, DiagnoseFourActivity.class);
                        intent.putExtra("subjects", subjects);
                        startActivity(intent);
                    }
                }else{
                    final NormalDialog normalDialog = new NormalDialog(this, R
                            .layout.dialog_layout, false);
                    normalDialog.setMessage("保存成功!查看我的目标专业");
                    normalDialog.setYesOnclickListener("查看", new NormalDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            // The listed activity types are finished through ActivityStack before
                            // MyGoalActivity is started, including this screen itself.
                            ActivityStack.getInstance().finishActivitiesOf(MyGoalActivity.class);
                            ActivityStack.getInstance().finishActivitiesOf(DiagnoseActivity.class);
                            ActivityStack.getInstance().finishActivitiesOf(DiagnoseTwoActivity.class);
                            ActivityStack.getInstance().finishActivitiesOf(DiagnoseThreeActivity.class);
                            normalDialog.dismiss();
                            startActivity(MyGoalActivity.class);
                        }
                    });
                    normalDialog.setNoOnclickListener("返回首页", new NormalDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            // Returning home finishes every tracked activity before MainActivity
                            // starts.
                            ActivityStack.getInstance().finishAll();
                            normalDialog.dismiss();
                            MainActivity.start(DiagnoseThreeActivity.this);
                        }
                    });
                    normalDialog.show();
                }


                break;
            case R.id.iv_plane:
                // Opens or closes the goal sheet; it stays closed when there are no goals.
                toggleGoalSheet();

                break;
            case R.id.ll_major:
                // Clears the rows and the no-more flag before re-querying, so the new order starts
                // from an empty list at page 0. Both sort states are sent, so the other column
                // keeps its current order.
                adapter.clearItems();
                recycleView.setNoMore(false);
                proCpsOrder=cycleSortState(proCpsOrder,tvMajor,ivMajor);
                majorDetails.setProCpsOrder(String.valueOf(proCpsOrder));
                majorDetails.setAvgSalaryOrder(String.valueOf(avgSalaryOrder));
                pageId=0;
                majorDetails.setPageId(pageId);
                mPresenter.loadMajorDetails(majorDetails);
                break;
            case R.id.ll_salary:
                //状态 0,1,2   默认，升序，降序
                adapter.clearItems();
                recycleView.setNoMore(false);
                // Uses the same 0, 1, 2 cycle as the major column, applied to the salary label and
                // icon.
                avgSalaryOrder=cycleSortState(avgSalaryOrder,tvSalary,ivSalary);
                majorDetails.setProCpsOrder(String.valueOf(proCpsOrder));
                majorDetails.setAvgSalaryOrder(String.valueOf(avgSalaryOrder));
                pageId=0;
                majorDetails.setPageId(pageId);
                mPresenter.loadMajorDetails(majorDetails);
                break;
            case R.id.ll_filtrate:
                if(drawerOpen){
                    mDrawerLayout.closeDrawers();
                }else {
                    // Opens the drawer whose content view is rlRecyView.
                    mDrawerLayout.openDrawer(rlRecyView);
                }
                break;

        }
    }
    /**
     * msg is a tag from the presenter. "tableList" shows the outer no-network tip with a full
     * reload. "majorDetail" retries the list either from the footer on later pages or from the
     * inner tip on page 0. Any other tag only shows a toast.
     */
    @Override
    public void showErrorTip(String msg) {
        if (TextUtils.equals(msg, "tableList")) {
            load_tip_out.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
            load_tip_out.setOnReloadListener(new LoadingTip.onReloadListener() {
                @Override
                public void reload() {
                    mPresenter.loadTableList(getSqtUser().getGid());
                    filterFragment.loadFilters( majorId);
                }
            });
        } else if (TextUtils.equals(msg, "majorDetail")) {
            if (pageId != 0) {
                // On a later page the footer's network-error listener retries; pageId was not
                // advanced, so the same page is requested again.
                recycleView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                    @Override
                    public void reload() {
                        mPresenter.loadMajorDetails(majorDetails);
                    }
                });
            }
            if (pageId == 0) {
                loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
                loadingTip.setOnReloadListener(new LoadingTip.onReloadListener() {
                    @Override
                    public void reload() {
                        mPresenter.loadMajorDetails(majorDetails);
                    }
                });
            }
        } else {
            showShortToast("网络异常，请稍候再试");
        }
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
        // Tells LRecyclerView that loading has finished, using the last parsed page size, which is
        // 0 before any successful page.
        recycleView.refreshComplete(pageSize);
    }

    /**
     * Shown when the charge check returns status 2; "cancel" only closes the dialog, and the mall
     * button creates an order whose result arrives in showOrderInfo.
     */
    private void showComboRequiredDialog() {
        final NormalDialog dialog = new NormalDialog(this, R.layout.dialog_layout, false);
        dialog.setMessage("请先购买“套餐服务”");
        dialog.setNoOnclickListener("取消", new NormalDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setYesOnclickListener("去商城", new NormalDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
                mPresenter.createOrder(buildOrderAction());
            }
        });
        dialog.show();
    }

    /**
     * Builds the order request from the user's gid and a fixed pay type.
     */
    private CreateOrderForAction buildOrderAction() {
        CreateOrderForAction action = new CreateOrderForAction();
        action.setGid(getSqtUser().getGid());
        action.setPay_type(8);
        return action;
    }

    /**
     * Rebuilds both selectedMajors and the sheet adapter from the map, then updates the icon and
     * count. valueAt walks the map in ascending key order, so the sheet lists goals in key order
     * rather than in the order they were added.
     */
    private void refreshGoalList() {
        selectedMajors.clear();
        majorListAdapter.clearItems();
        for (int i = 0; i < selectedMajorMap.size(); i++) {
            selectedMajors.add(selectedMajorMap.valueAt(i));
        }
        majorListAdapter.addItems(selectedMajors);
        updateGoalIcon();
    }

    /**
     * With no goals it shows the empty icon and closes an open sheet, since the sheet has nothing
     * left to show; the count text is updated in both cases.
     */
    private void updateGoalIcon() {
        if (selectedMajors.size() == 0) {
            ivPlane.setBackgroundResource(R.mipmap.icon_goal_no);
            if (bottomSheetLayout.isSheetShowing()) {
                bottomSheetLayout.dismissSheet();
            }
        } else {
            ivPlane.setBackgroundResource(R.mipmap.icon_goal);
        }
        majorNum.setText(selectedMajors.size() + "个目标专业");
    }

    /**
     * Creates the sheet view on first use, then toggles it; an empty goal list never opens the
     * sheet.
     */
    private void toggleGoalSheet() {
        if (goalSheetView == null) {
            goalSheetView = createGoalSheetView();
        }
        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else {
            if (selectedMajors.size() != 0) {
                bottomSheetLayout.showWithSheetView(goalSheetView);
            }
        }
    }

    /**
     * The decor view is passed only for layout params. The sheet's list uses majorListAdapter
     * directly, so each later refreshGoalList shows up in the sheet without rebuilding the view.
     */
    private View createGoalSheetView() {
        View sheetView = LayoutInflater.from(this).inflate(R.layout.interested_major1,
                (ViewGroup) getWindow().getDecorView(), false);
        TextView tvTitle = (TextView) sheetView.findViewById(R.id.tv_title);
        tvTitle.setText("优选专业");
        TextView tvHint = (TextView) sheetView.findViewById(R.id.tv_title_hint);
        tvHint.setVisibility(View.GONE);
        goalRecyclerView = (RecyclerView) sheetView.findViewById(R.id.recycle_view);
        goalRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        goalRecyclerView.setAdapter(majorListAdapter);
        return sheetView;
    }
}
