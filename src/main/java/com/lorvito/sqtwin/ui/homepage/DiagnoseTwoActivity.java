/*
 * Runs the second diagnosis step: the user browses a sortable list of majors, marks some as
 * preferred, and can buy report access per major before moving on to DiagnoseThreeActivity. On
 * start it asks the presenter for the already-preferred majors, and that result seeds
 * selectedMajorArray (keyed by major id) and starts the list load. Each user action calls a
 * presenter method and the answer comes back through one of the show… callbacks. For that reason
 * state such as actionType, majorId and majorPosition is stored just before each request and read
 * when its answer arrives. selectedMajorArray is the shared source for the main list adapter, the
 * bottom-sheet list and the count next to the plane icon.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.DiagnoseTwoAdapter;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.BasicBean;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.ItemData;
import com.lorvito.sqtwin.bean.MajorListDetailsData;
import com.lorvito.sqtwin.bean.OptimizationMajorData;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.PublicMajorChargeData;
import com.lorvito.sqtwin.bean.SelectMajorBean;
import com.lorvito.sqtwin.ui.homepage.contract.DiagnoseTwoContract;
import com.lorvito.sqtwin.ui.homepage.model.DiagnoseTwoModel;
import com.lorvito.sqtwin.ui.homepage.presenter.DiagnoseTwoPresenter;
import com.lorvito.sqtwin.ui.shoppingmall.ConfirmAnOrderActivity;
import com.lorvito.sqtwin.widget.NormalDialog;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.functions.Action1;

/**
 * @describe 诊断第二步：选择优选专业
 */

public class DiagnoseTwoActivity extends BaseActivity<DiagnoseTwoPresenter, DiagnoseTwoModel> implements DiagnoseTwoContract.View {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.loading_tip)
    LoadingTip loading_tip;
    @BindView(R.id.bottomSheetLayout)
    BottomSheetLayout bottomSheetLayout;
    @BindView(R.id.iv_plane)
    ImageView ivPlane;
    @BindView(R.id.major_num)
    TextView majorNum;
    /**
     * Bottom-sheet content, inflated on the first toggle and reused afterwards.
     */
    private View bottomSheetView;
    private RecyclerView bottomRecycleView;
    private CommonRecycleViewAdapter selectAdapter;
    private DiagnoseTwoAdapter adapter;
    /**
     * Id of the major in the pending add or remove request; showBasicBean uses it as the key into
     * selectedMajorArray.
     */
    private int majorId;
    /**
     * Preferred majors keyed by major id. showOptimizationMajor replaces it as a whole, and after
     * that showBasicBean changes it one entry at a time.
     */
    private SparseArray<SelectMajorBean> selectedMajorArray = new SparseArray<>();
    private SelectMajorBean selectedMajor;
    /**
     * Flat copy of selectedMajorArray's values, rebuilt by refreshSelected; it feeds the bottom
     * sheet and decides whether "next" may proceed.
     */
    private List<SelectMajorBean> selectedMajors = new ArrayList<>();
    public boolean isSelected;
    /**
     * actionType "1" means remove and "2" means add. operationType "1" marks a removal started
     * from the bottom sheet and "2" a toggle started from the main list, which decides how the
     * list adapter is refreshed.
     */
    private String actionType, operationType;
    private int itemPosition;
    /**
     * Main-list row of the pending toggle, passed back to the adapter when the request succeeds.
     */
    private int adapterPosition;
    @BindView(R.id.tv_rank)
    TextView tv_rank;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.iv_major)
    ImageView ivMajor;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.iv_salary)
    ImageView ivSalary;
    @BindView(R.id.load_tip)
    LoadingTip load_tip;
    private int majorSort = 0;  // 专业排序(0:默认，1：升序，2：降序)
    /**
     * Uses the same 0/1/2 cycle as majorSort. Both values are sent on every list load, and
     * sortField says which one applies.
     */
    private int salarySort = 0;
    /**
     * majorPosition and majorIdText record the row and id of the last buy click, read when a
     * charge result returns or when an order is built.
     */
    private int majorPosition;
    private String majorIdText;
    private int sortField = 1; // 1：专业 2：工资

    /**
     * 切换专业/薪资 的排序状态
     *
     * @param sort 目标字段的排序方式
     * @param view 目标字段文本框
     * @param img  目标字段箭头显示状态
     */
    private int toggleSort(int sort, TextView view, ImageView img) {
        // Cycles 0 → 1 → 2 → 0, and any value other than 0 or 1 also resets to 0. Example: sort 1
        // becomes 2, so the text turns app_main and the arrow shows sort_down.
        if (0 == sort) {
            sort = 1;
        } else if (1 == sort) {
            sort = 2;
        } else {
            sort = 0;
        }
        // State 0 greys the text (font_2) and shows sort_no; states 1 and 2 highlight it and pick
        // the up or down arrow.
        setSortIcon(view, 0 == sort ? R.color.font_2 : R.color.app_main, img, 0 == sort ? R.mipmap.sort_no : 1 == sort ? R.mipmap.sort_up : R.mipmap.sort_down);
        return sort;
    }

    private void initAdapter() {
        // Rows of the bottom sheet. Tapping a row's action area always requests removal of that
        // major (actionType "1") and marks the request as sheet-originated (operationType "1").
        selectAdapter = new CommonRecycleViewAdapter<SelectMajorBean>(this, R.layout.select_item) {
            @Override
            public void convert(ViewHolderHelper helper, final SelectMajorBean bean, final int position) {
                helper.setText(R.id.tv_name, bean.getName());
                helper.getView(R.id.rl_action).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        operationType = "1";
                        itemPosition = position;
                        actionType = "1";
                        majorId = bean.getId();
                        mPresenter.submitBasicInfo(getSqtUser().getGid(), String.valueOf(bean.getId()), actionType);

                    }
                });
            }
        };
    }

    /**
     * 设置排序字段的文字颜色和箭头图标
     */
    private void setSortIcon(TextView view, int textColor, ImageView imageView, int resId) {
        view.setTextColor(getResources().getColor(textColor));
        imageView.setImageResource(resId);
    }

    /**
     * 初始化专业列表
     */
    private void initRecycleView() {
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the current SparseArray instance so it can show which rows are
        // already preferred. Later calls such as setSelectedMajors and refreshSelectedMajors hand
        // it the current array again.
        adapter = new DiagnoseTwoAdapter(this, selectedMajorArray);
        recycleView.setAdapter(adapter);
        recycleView.addItemDecoration(new SpacesItemDecoration(10));
        adapter.setListener(new DiagnoseTwoAdapter.OnMajorActionListener() {
            @Override
            public void onReportOpened() {
                // Subscribes to the "refresh" event once a report is opened. A value of 2 clears
                // the list and reloads it with the current sort settings, and onDestroy removes
                // this subscription.
                mRxManager.on("refresh", new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        if (integer == 2) {
                            //重新加载列表
                            adapter.clearItems();
                            mPresenter.loadMajorListDetails(getSqtUser().getGid(), majorSort, salarySort, sortField);
                        }
                    }
                });
            }

            @Override
            public void onBuyClick(String majorId, String majorName, int position, String buyType) {
                majorPosition = position;
                majorIdText = majorId;
                // buyType "1" requests a charge and "2" requests a charge record; any other value
                // sends no request.
                switch (buyType) {
                    case "1":
                        mPresenter.loadPublicMajorCharge(getSqtUser().getGid(), majorId, majorName);
                        break;
                    case "2":
                        mPresenter.loadPublicMajorChargeRecord(getSqtUser().getGid(), majorId, majorName);
                        break;
                }
            }

            // 添加或取消优选专业
            @Override
            public void onSelectToggle(String majorId, String majorName, int position, boolean AddOrRemove) {
                operationType = "2";
                isSelected = AddOrRemove;
                adapterPosition = position;
                // majorId arrives as a string and is parsed here, so a non-numeric id throws
                // NumberFormatException before any request is sent.
                DiagnoseTwoActivity.this.majorId = Integer.parseInt(majorId);
                // AddOrRemove true means add (actionType "2"). The new bean is prepared now but is
                // stored into the array only when the server confirms in showBasicBean.
                actionType = AddOrRemove ? "2" : "1";
                selectedMajor = new SelectMajorBean(DiagnoseTwoActivity.this.majorId, majorName);
                mPresenter.submitBasicInfo(getSqtUser().getGid(), majorId, actionType);
            }
        });
    }

    /**
     * 刷新优选列表(读取内存中的收藏数据)
     */
    private void refreshSelected() {
        // Rebuilds the flat list from selectedMajorArray in key order, because SparseArray keeps
        // its keys sorted, so the sheet lists majors by ascending id. selectAdapter must already
        // exist when this runs.
        selectedMajors.clear();
        selectAdapter.clearItems();
        for (int i = 0; i < selectedMajorArray.size(); i++) {
            selectedMajors.add(selectedMajorArray.valueAt(i));
        }
        selectAdapter.addItems(selectedMajors);
        updateMajorCount();
    }

    /**
     * 更新收藏数量
     */
    private void updateMajorCount() {
        // With no preferred majors, the plane icon and next button turn grey and an open sheet is
        // dismissed. Example: two entries give the label "2个优选专业".
        if (selectedMajors.size() == 0) {
            ivPlane.setBackgroundResource(R.mipmap.icon_optimization_no);
            tvNext.setBackgroundColor(getResources().getColor(R.color.font_3));
            if (bottomSheetLayout.isSheetShowing()) {
                bottomSheetLayout.dismissSheet();
            }
        } else {
            ivPlane.setBackgroundResource(R.mipmap.icon_optimization);
            tvNext.setBackgroundColor(getResources().getColor(R.color.app_main));
        }
        majorNum.setText(selectedMajors.size() + "个优选专业");
    }

    /**
     * 显示或隐藏优选专业底部弹窗
     */
    private void toggleBottomSheet() {
        // Once the sheet is showing, a tap always closes it; it opens only when at least one major
        // is preferred.
        if (null == bottomSheetView) {
            bottomSheetView = createBottomSheetView();
        }
        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else if (selectedMajors.size() != 0) {
            bottomSheetLayout.showWithSheetView(bottomSheetView);
        }
    }

    // 生成底部弹出 bottomsheet 视图
    private View createBottomSheetView() {
        // Inflated against the decor view with attachToRoot false, so layout params resolve
        // without adding the view to the window; the sheet layout attaches it when it is shown.
        View bottomSheet = LayoutInflater.from(this).inflate(R.layout.interested_major1, (ViewGroup) getWindow().getDecorView(), false);
        ((TextView) bottomSheet.findViewById(R.id.tv_title)).setText("优选专业");
        ((TextView) bottomSheet.findViewById(R.id.tv_title_hint)).setVisibility(View.GONE);
        bottomRecycleView = (RecyclerView) bottomSheet.findViewById(R.id.recycle_view);
        bottomRecycleView.setLayoutManager(new LinearLayoutManager(this));
        bottomRecycleView.setAdapter(selectAdapter);
        return bottomSheet;
    }

    // 构建订单
    private CreateOrderForAction buildOrderAction() {
        // Builds an order for the major from the most recent buy click, using the current calendar
        // year, type 3 and pay_type -3. majorIdText is set only by onBuyClick, and the dialogs
        // that call this appear only after a buy.
        CreateOrderForAction shopCart = new CreateOrderForAction();
        CreateOrderForAction.DataBean data = new CreateOrderForAction.DataBean();
        shopCart.setGid(getSqtUser().getGid());
        shopCart.setPay_type(-3);
        data.setMajorIdBase(Integer.parseInt(majorIdText));
        data.setYear(Calendar.getInstance().get(Calendar.YEAR));
        data.setType(3);
        shopCart.setData(data);
        return shopCart;
    }

    /**
     * 优选单个专业
     *
     * @param bean 优选返回状态
     */
    @Override
    public void showBasicBean(BasicBean bean) {
        // Only status 1 changes state; any other status leaves the list and the sheet as they
        // were.
        switch (bean.getStatus()) {
            case 1:
                switch (actionType) {
                    case "1": // 取消优选专业
                        // Removes the major by key, and an absent id is a no-op. Position -1 is
                        // passed when the removal came from the sheet, where only the sheet
                        // position is known; otherwise the stored main-list row is passed.
                        selectedMajorArray.remove(majorId);
                        if (operationType.equals("1")) {
                            adapter.refreshSelectedMajors(selectedMajorArray, -1);
                        } else {
                            adapter.refreshSelectedMajors(selectedMajorArray, adapterPosition);
                        }
                        break;
                    case "2": // 添加优选专业
                        // SparseArray.append falls back to put when the key is not larger than
                        // every existing key, so the ascending-id order is kept.
                        selectedMajorArray.append(majorId, selectedMajor);
                        adapter.refreshItemSelection(adapterPosition, isSelected, selectedMajorArray);
                        break;
                }
                // Re-syncs the sheet list and the count after either change.
                refreshSelected();
                break;
        }
    }

    // 专业列表
    @Override
    public void showMajorListDetails(MajorListDetailsData data) {
        loading_tip.setViewGone();
        switch (data.getStatus()) {
            case 1:
                // The current array is handed over again before rows are added, because
                // showOptimizationMajor may have replaced the instance the adapter got at
                // construction.
                adapter.setSelectedMajors(selectedMajorArray);
                adapter.addItems(data.getData());
                // An empty successful result shows the no-result tip. Rows are appended, so
                // callers clear the adapter before reloading.
                if (data.getData().size() == 0) {
                    loading_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                }
                break;
            default:
                loading_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                break;
        }
    }

    // 优选专业
    @Override
    public void showOptimizationMajor(OptimizationMajorData data) {
        // Re-enables next, which showErrorTip disables on a failed preferred-majors load, and
        // hides that load's tip.
        tvNext.setEnabled(true);
        load_tip.setViewGone();
        switch (data.getStatus()) {
            case 1:
                // Replaces the array instance rather than copying into it. The list load requested
                // next then passes this new instance to the adapter in showMajorListDetails.
                selectedMajorArray = data.getData().getSparseArray();
                mPresenter.loadMajorListDetails(getSqtUser().getGid(), majorSort, salarySort, sortField);
                refreshSelected();
                break;
        }
    }

    /**
     * 创建订单
     *
     * @param bean 订单数据
     */
    @Override
    public void showOrderInfo(OrderInfoShopCart bean) {
        switch (bean.getStatus()) {
            case 1: {  // 成功
                // Opens order confirmation with the new order id. Request code 0x42 makes
                // onActivityResult reload the list when that screen returns RESULT_OK.
                Intent intent = new Intent(DiagnoseTwoActivity.this, ConfirmAnOrderActivity.class);
                intent.putExtra("flags", "from_aspiration");
                intent.putExtra("Settlement", bean.getData().getOrderId());
                startActivityForResult(intent, 0x42);
                break;
            }
            default:
                showShortToast("请稍候再试");
                break;
        }
    }

    // 公共专业扣费
    @Override
    public void showPublicMajorCharge(PublicMajorChargeData data) {
        switch (data.getStatus()) {
            case 1:  // 购买成功
                List<ItemData> data1 = data.getData();
                // Marks the row from the last buy click as purchased with the returned items,
                // tagged "1".
                adapter.updatePurchaseState(majorPosition, data1, "1");
                break;
            // Status -1003 shows a dialog. Cancel only dismisses it, while confirm dismisses it
            // and creates an order from buildOrderAction.
            case -1003:
                final NormalDialog dialog = new NormalDialog(DiagnoseTwoActivity.this, R.layout.dialog_layout, false);
                dialog.setMessage("请购买“大数据报告套餐”");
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
                break;
            default:
                showShortToast("扣费失败，请稍候再试");
                break;
        }
    }

    @Override
    public void refreshPublicMajorCharge(PublicMajorChargeData data) {
        // Handled like showPublicMajorCharge, except that the row update is tagged "2" and the
        // failure toast text differs.
        switch (data.getStatus()) {
            case 1:
                adapter.updatePurchaseState(majorPosition, data.getData(), "2");
                break;
            case -1003:
                final NormalDialog dialog = new NormalDialog(DiagnoseTwoActivity.this, R.layout.dialog_layout, false);
                dialog.setMessage("请购买“大数据报告套餐”");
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
                break;
            default:
                showShortToast("网络异常，请稍候再试");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_diagnose_two;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Subject "2" shows step 2 of 4; any other subject shows step 2 of 3.
        tv_rank.setText(getSqtUser().getSubject().equals("2") ? "(2/4)" : "(2/3)");
        // Only the preferred-majors request is sent here, and its result starts the main list
        // load; both adapters are then created within this same call.
        mPresenter.loadOptimizationMajor(getSqtUser().getGid());
        initRecycleView();
        initAdapter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x42:
                    // Only order confirmation (0x42) returning RESULT_OK triggers a reload, and
                    // rows are cleared first because loads append.
                    adapter.clearItems();
                    mPresenter.loadMajorListDetails(getSqtUser().getGid(), majorSort, salarySort, sortField);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the "refresh" subscription registered in onReportOpened.
        mRxManager.remove("refresh");
    }

    @OnClick({R.id.ll_back, R.id.iv_plane, R.id.tv_next, R.id.ll_major, R.id.ll_salary})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_next:
                // Next proceeds only when at least one major is preferred.
                if (selectedMajors.size() == 0) {
                    showShortToast("请先选择优选专业");
                } else {
                    startActivity(DiagnoseThreeActivity.class, null);
                }
                break;
            case R.id.iv_plane:
                toggleBottomSheet();
                break;
            case R.id.ll_major:  // 专业
                adapter.clearItems();
                // Each sort tap clears the rows, advances that field's 0/1/2 state, makes it the
                // active sortField and reloads, while the other field's state is kept and sent
                // too. Example: majorSort 0 → 1 with sortField 1 loads ascending by major.
                majorSort = toggleSort(majorSort, tvMajor, ivMajor);
                sortField = 1;
                mPresenter.loadMajorListDetails(getSqtUser().getGid(), majorSort, salarySort, sortField);
                break;
            case R.id.ll_salary:  // 工资
                adapter.clearItems();
                salarySort = toggleSort(salarySort, tvSalary, ivSalary);
                sortField = 2;
                mPresenter.loadMajorListDetails(getSqtUser().getGid(), majorSort, salarySort, sortField);
                break;
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // The message names which request failed. "OptimizationMajor" disables next and shows a
        // retry tip that reloads the preferred majors, "DiagnoseTwo" shows one that reloads the
        // list with the current sorting, and any other message only shows a toast.
        if (TextUtils.equals(msg, "OptimizationMajor")) {
            tvNext.setEnabled(false);
            load_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
            load_tip.setOnReloadListener(new LoadingTip.onReloadListener() {
                @Override
                public void reload() {
                    mPresenter.loadOptimizationMajor(getSqtUser().getGid());
                }
            });
        } else if (TextUtils.equals(msg, "DiagnoseTwo")) {
            loading_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
            loading_tip.setOnReloadListener(new LoadingTip.onReloadListener() {
                @Override
                public void reload() {
                    mPresenter.loadMajorListDetails(getSqtUser().getGid(), majorSort, salarySort, sortField);
                }
            });
        } else {
            showShortToast("网络异常，请稍后重试");
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }
}
