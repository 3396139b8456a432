/*
 * Shows the user's saved aspiration groups in a paged list and lets each name inside a group be
 * opened, renamed or deleted. initView asks the presenter for page 1. Results come back through
 * showMyVolunt, which appends the page and advances pageIndex, or through showErrorTip; onLoadMore
 * asks for the page at the current pageIndex. The adapter's edit and long-press callbacks save the
 * inner name adapter and row position in fields, and onActivityResult (request 333) and
 * showChargeInfo (delete result) later read them, so one of those callbacks must run before either
 * result. Clicking a name builds filterBean and checks it with the server in requestIntention
 * before IntentionForeActivity opens.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.MyAspirationAdapter;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.app.AppConstants;
import com.lorvito.sqtwin.app.BaseApplication;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.bean.BasicBean;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.MyVoluntInfo;
import com.lorvito.sqtwin.bean.UpdateFiltrateBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.contract.MyAspirationContract;
import com.lorvito.sqtwin.ui.MyInfo.model.MyAspirationModel;
import com.lorvito.sqtwin.ui.MyInfo.presenter.MyAspirationPresenter;
import com.lorvito.sqtwin.ui.homepage.IntentionForeActivity;
import com.lorvito.sqtwin.utils.helper.ToastUtils;
import com.lorvito.sqtwin.widget.NormalDialog;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.List;

/**
 * description :我的志愿
 */

public class MyAspirationActivity extends BaseActivity<MyAspirationPresenter, MyAspirationModel> implements OnLoadMoreListener, MyAspirationContract.View {

    /**
     * Filled by MyAspirationActivity_ViewBinding when the activity binds its views, and cleared
     * again by unbind.
     */
    @BindView(R.id.recycle_view)
    LRecyclerView recycleView;
    @BindView(R.id.loading_tip)
    LoadingTip loadingTip;

    /**
     * Holds the group rows; new pages are appended here through addItems.
     */
    private MyAspirationAdapter aspirationAdapter;
    /**
     * Wraps aspirationAdapter so LRecyclerView can add its load-more footer; this wrapper, not
     * aspirationAdapter, is the one given to the view.
     */
    private LRecyclerViewAdapter wrapAdapter;

    /**
     * Next page to request, starting at 1; it rises only on a status-1 result, so a failed or
     * empty request retries the same page, and a value of 1 means no page has loaded yet.
     */
    private int pageIndex = 1;
    /**
     * Sent with every page request and also passed to refreshComplete in stopLoading.
     */
    private int pageSize = 10;

    /**
     * Inner name-list adapter of the last group that was edited or long-pressed; it stays null
     * until one of those callbacks runs.
     */
    private CommonRecycleViewAdapter<MyVoluntInfo.DataBean.NameBean> nameAdapter;
    /**
     * Row inside nameAdapter, shared by the rename and delete flows; whichever callback ran last
     * decides which row a later result touches.
     */
    private int position;
    /**
     * Built on each name click and read when requestIntention succeeds, so a second click before
     * the reply replaces what gets sent.
     */
    private UpdateFiltrateBean filterBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_myaspiration;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Asks for page 1 before aspirationAdapter exists; showMyVolunt uses that adapter, so the
        // result has to arrive after this method has created it.
        mPresenter.loadMyAspirations(getSqtUser().getGid(), pageIndex, pageSize);

        aspirationAdapter = new MyAspirationAdapter(this);
        recycleView.addItemDecoration(new SpacesItemDecoration(10));//item间距
        recycleView.setLayoutManager(new LinearLayoutManager(this));

        wrapAdapter = new LRecyclerViewAdapter(aspirationAdapter);
        recycleView.setAdapter(wrapAdapter);

        recycleView.setFooterViewColor(R.color.app_main, R.color.app_main, android.R.color.white);
        // Only load-more stays active, and it arrives through onLoadMore below.
        recycleView.setPullRefreshEnabled(false);//不开启下拉刷新
        recycleView.setOnLoadMoreListener(this);

        aspirationAdapter.setListener(new MyAspirationAdapter.AspirationListener() {
            @Override
            public void onNameClick(int position, CommonRecycleViewAdapter adapter, String label, String label1, String request_id, String filter_id, int _class, String edu_time) {
                // A fresh bean on every click; Integer.valueOf throws NumberFormatException if
                // filter_id is not numeric.
                filterBean = new UpdateFiltrateBean();
                filterBean.setGid(getSqtUser().getGid());
                filterBean.setFilter_id(Integer.valueOf(filter_id));
                filterBean.setYear(2017);
                // Only the exact value "3+3" picks "zjschool"; any other value picks "school".
                filterBean.setSchoolType(edu_time.equals("3+3") ? "zjschool" : "school");
                // True only when the user's domicile string is exactly "浙江".
                filterBean.setZJ(getSqtUser().getDomicile().equals("浙江"));
                requestIntention(request_id);
            }

            @Override
            public void onNameEdit(int position, CommonRecycleViewAdapter adapter, String creatAt, String name, String vid, String filter_id, int size, String subject) {
                // Saved so onActivityResult can add a row to, or rename a row in, this same inner
                // list once the modify screen returns.
                MyAspirationActivity.this.nameAdapter = adapter;
                MyAspirationActivity.this.position = position;
                Intent modifyIntent = new Intent(MyAspirationActivity.this, AspirationModifyActivity.class);
                modifyIntent.putExtra("name", name);
                modifyIntent.putExtra("time", creatAt);
                modifyIntent.putExtra("vid", vid);
                modifyIntent.putExtra("fid", filter_id);
                modifyIntent.putExtra("size", String.valueOf(size));
                modifyIntent.putExtra("isZJ", subject);
                // Request code 333 is the only one onActivityResult handles.
                startActivityForResult(modifyIntent, 333);
            }

            @Override
            public void onNameLongClick(int position, String aspiration_id, CommonRecycleViewAdapter adapter) {
                MyAspirationActivity.this.nameAdapter = adapter;//保存adapter到全局
                final NormalDialog dialog = new NormalDialog(MyAspirationActivity.this, R.layout.dialog_layout, false);//创建dialog
                MyAspirationActivity.this.position = position;//保存长按的item条目位置
                dialog.setMessage("是否删除");
                dialog.setYesOnclickListener("确定", new NormalDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // The delete result arrives in showChargeInfo, which removes the row at
                        // the saved position.
                        mPresenter.submitAspiration(getSqtUser().getGid(), aspiration_id);
                        dialog.dismiss();
                    }
                });
                dialog.setNoOnclickListener("取消", new NormalDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        dialog.dismiss();
                    }
                });
                // Tapping outside closes the dialog without sending a delete.
                dialog.setCanCancleOutSide(true);
                dialog.show();
            }

            @Override
            public void onConditionClick(MyVoluntInfo.DataBean item) {
                // Hands the whole DataBean to the detail screen, so putExtra needs DataBean to be
                // Serializable or Parcelable.
                Intent detailIntent = new Intent(MyAspirationActivity.this,AspiraitonDetailActivity.class);
                detailIntent.putExtra("data",item);
                startActivity(detailIntent);
            }
        });
    }

    private void requestIntention(String request_id) {
        // The result is checked in onSuccess: only status 1 opens the next screen.
        mRxManager.add(ApiClient.getService(3)
                .CheckVolunteer(getSqtUser().getGid(), request_id)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new LoadingSubscriber<BasicBean>(this) {
                    @Override
                    protected void onSuccess(BasicBean basicBean) {
                        // Status 1 opens IntentionForeActivity with filterBean and a flag marking
                        // this screen as the caller; every other status shows the same toast as a
                        // network failure.
                        switch (basicBean.getStatus()) {
                            case 1:
                                Intent foreIntent = new Intent(MyAspirationActivity.this, IntentionForeActivity.class);
                                foreIntent.putExtra(AppConstants.UPDATE_FILTRATE, filterBean);
                                foreIntent.putExtra("fromMyAspirationActivity", true);
                                startActivity(foreIntent);
                                break;
                            default:
                                showShortToast("网络异常，请稍候再试");
                                break;
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        showShortToast("网络异常，请稍候再试");
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result is ignored; with RESULT_OK the data intent is read without a null
        // check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 333:
                    // true means a name was added and false means the row at the saved position
                    // was renamed.
                    boolean whichAction = data.getBooleanExtra("whichAction", false);//判断是添加还是修改
                    String item_name = data.getStringExtra("item_name");//获取到的名称
                    if (whichAction) {
                        String item_id = data.getStringExtra("item_id");//志愿id
                        MyVoluntInfo.DataBean.NameBean nameBean = new MyVoluntInfo.DataBean.NameBean();
                        nameBean.setName(item_name);
                        nameBean.setId(item_id);
                        // An insert at index 0 shifts every row, so the whole list is refreshed
                        // instead of a single item.
                        nameAdapter.getData().add(0, nameBean);
                        nameAdapter.notifyDataSetChanged();
                    } else {
                        nameAdapter.getData().get(position).setName(item_name);
                        nameAdapter.notifyItemChanged(position);
                    }
                    break;
            }

        }

    }

    @Override
    public void showMyVolunt(MyVoluntInfo bean) {
        // Hidden for every status, including the failure cases that show it again below.
        loadingTip.setViewGone();
        switch (bean.getStatus()) {
            // On success the page is appended and pageIndex advances; after the first page it is
            // 2, so the next onLoadMore asks for page 2.
            case 1:
                List<MyVoluntInfo.DataBean> data = bean.getData();
                aspirationAdapter.addItems(data);
                pageIndex++;
                break;
            // Status 2 means no more data: the empty-state tip appears only if nothing has loaded
            // yet, and the footer always switches to no more.
            case 2:
                if (pageIndex == 1) {
                    loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);

                }
                recycleView.setNoMore(true);
                break;
            // Any other status shows the empty-state tip even when earlier pages are already on
            // screen.
            default:
                loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                break;

        }
    }

    @Override
    public void showChargeInfo(ChargeInfo bean) {
        switch (bean.getStatus()) {
            case 1:
                // Removes the row saved by the long-press callback, then notifies the outer
                // wrapper rather than nameAdapter.
                nameAdapter.getData().remove(position);
                wrapAdapter.notifyDataSetChanged();

                break;
            default:
                showShortToast("网络异常，请稍候再试");
                break;

        }
    }

    @Override
    public void showLoading(String tip) {

    }

    /**
     * Ends the footer's loading state after every request.
     */
    @Override
    public void stopLoading() {
        recycleView.refreshComplete(pageSize);
    }

    @Override
    public void showErrorTip(String msg) {
        // On page 1, only the no-network message is handled: it shows a toast and a reload tip
        // that asks for page 1 again. Other messages leave the screen as it is.
        if (pageIndex == 1) {
            if (msg.equals(BaseApplication.getAppContext().getString(R.string.no_net))) {
                if(loadingTip!=null){

                    ToastUtils.showShort(msg);
                    loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
                    loadingTip.setOnReloadListener(new LoadingTip.onReloadListener() {
                        @Override
                        public void reload() {
                            mPresenter.loadMyAspirations(getSqtUser().getGid(), pageIndex, pageSize);
                        }
                    });
                }
            }

        }
        // After page 1, a footer retry listener asks for the same page again, because pageIndex
        // did not advance.
        if (pageIndex != 1) {
            recycleView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                @Override
                public void reload() {
                    mPresenter.loadMyAspirations(getSqtUser().getGid(), pageIndex, pageSize);
                }
            });
        }
    }

    /**
     * Uses the current pageIndex, which showMyVolunt has already advanced past the last successful
     * page.
     */
    @Override
    public void onLoadMore() {
        mPresenter.loadMyAspirations(getSqtUser().getGid(), pageIndex, pageSize);
    }

    /**
     * Only the back area is bound, and tapping it closes the screen.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
