/*
 * Shows an expert's detail page. initView sets up a list without paging, with a header holding
 * avatar, name and level, then loadDetail fetches the expert named by the PID intent extra. A
 * successful response records whether the user has already applied and the apply id, relabels the
 * consult button, and, when status is 1, fills the header and the list. Clicking the consult
 * button then does one of three things: it sends a logged-out user to login, opens the appointment
 * screen with the same PID, or opens a chat using the shown name, level and apply id.
 */
package com.lorvito.sqtwin.ui.experts.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.ExpertsDetailAdapter;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.ExpertsDetailBean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.main.activity.LoginActivity;
import com.lorvito.sqtwin.utils.helper.ImageLoader;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家详情
 */
public class ExpertsDetailActivity extends BaseActivity {

    @BindView(R.id.rel_back)
    RelativeLayout relBack;//返回
    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;//标题栏名称
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;//右侧按钮信息
    @BindView(R.id.mLrecyclerview)
    LRecyclerView mLrecyclerview;//详情数据
    @BindView(R.id.mLoadingTip)
    LoadingTip mLoadingTip;
    @BindView(R.id.bt_consulting)
    Button mButton;
    private String pid;//专家id
    private boolean isBought = false;//记录是否已经申请过了
    private String applyId;//专家的申请过快速预约，申请id

    /**
     * Backing list handed to ExpertsDetailAdapter. The adapter is wrapped in LRecyclerViewAdapter
     * so a header view can sit above its rows.
     */
    private List<ExpertsDetailBean.DataBean.BasicInfoBean> basicInfoList;
    private ExpertsDetailAdapter adapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Header views found in initView. onSuccess writes them, and the consult click reads name and
     * level back to build the chat title.
     */
    private ImageView avatarView;
    private TextView nameView;
    private TextView levelView;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expertsdetail;
    }

    @Override
    public void initView() {
        // Needs an extras bundle: with none, getExtras() returns null and this call throws.
        pid = getIntent().getExtras().getString("PID");
        toolTitleLeft.setText("专家详情");
        toolTitleRight.setVisibility(View.GONE);

        basicInfoList = new ArrayList<>();
        adapter = new ExpertsDetailAdapter(this, basicInfoList);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mLrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mLrecyclerview.setAdapter(lRecyclerViewAdapter);
        // Paging and pull-to-refresh are both off, so the list shows only what loadDetail
        // responses add.
        mLrecyclerview.setLoadMoreEnabled(false);
        mLrecyclerview.setPullRefreshEnabled(false);

        // The header is inflated separately and searched with findViewById, because its views are
        // not part of the activity layout that the bindings cover.
        View headView = getLayoutInflater().inflate(R.layout.item_expertsdetail_head, null);
        avatarView = (ImageView) headView.findViewById(R.id.iv_icon);
        nameView = (TextView) headView.findViewById(R.id.tv_name);
        levelView = (TextView) headView.findViewById(R.id.tv_identity);
        lRecyclerViewAdapter.addHeaderView(headView);

        // Called last because onSuccess writes to the header views and the adapter created above.
        loadDetail();
    }

    @SuppressWarnings("ConstantConditions")
    private void loadDetail() {
        // Passes the user's gid only when logged in and null otherwise. PID is read from the
        // extras on every call, so a reload repeats the same request.
        mRxManager.add(ApiClient.getService(3)
                .expertDetail(isLogin() ? getSqtUser().getGid() : null, getIntent().getExtras().getString("PID"))
                .compose(RxTransformers.applySchedulers())
                .subscribe(new LoadingSubscriber<ExpertsDetailBean>(this, true) {
                    @Override
                    protected void onSuccess(ExpertsDetailBean beans) {
                        // These steps run for every successful reply, even one whose status is not
                        // 1, so the button label always follows the isBuy flag.
                        isBought = beans.getData().isIsBuy();
                        applyId = beans.getData().getApply_id();
                        mButton.setText(isBought ? "开始咨询" : "申请咨询");
                        // The tip can still be showing from an earlier failure, so a successful
                        // reload hides it here.
                        if (mLoadingTip.getVisibility() == View.VISIBLE) {
                            mLoadingTip.setViewGone();
                        }
                        // Only status 1 fills the header and adds the basic-info rows; any other
                        // status leaves them as they were.
                        if (beans.getStatus() == 1) {
                            ImageLoader.loadCircleImage(mContext,
                                    avatarView,
                                    beans.getData().getInfo().getAvatar());
                            nameView.setText(beans.getData().getInfo().getName());
                            levelView.setText(beans.getData().getInfo().getLevel());
                            adapter.addItems(beans.getData().getBasicInfo());
                        }
                    }

                    @Override
                    protected void onFailure(String beans) {
                        // Every failure is shown as the no-network state. Its reload callback
                        // reruns loadDetail, whose success path hides the tip again.
                        mLoadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
                        mLoadingTip.setOnReloadListener(new LoadingTip.onReloadListener() {
                            @Override
                            public void reload() {
                                loadDetail();
                            }
                        });
                    }
                }));
    }

    /**
     * Both ids share one handler, and the switch picks the action from the clicked view's id.
     */
    @OnClick({R.id.rel_back, R.id.bt_consulting})
    void ExpertsOnClick(View v) {
        switch (v.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.bt_consulting:
                // A logged-out user goes to login whichever path applies; nothing else happens
                // until they come back and click again.
                if (!isLogin()) {
                    LoginActivity.start(this, null);
                    return;
                }
                // isBought comes from the last successful load. Until a load succeeds it stays
                // false, so the button leads to the appointment screen.
                if (!isBought) {
                    Bundle bundle = new Bundle();//创建bundle
                    bundle.putString("PID", getIntent().getExtras().getString("PID"));
                    startActivity(ExpertsAppointmentActivity.class, bundle);
                } else {
                    // The chat title is the header's name text followed directly by its level
                    // text, for example name "A" and level "B" give "AB". applyId is whatever the
                    // last successful response carried.
                    ChatActivity.start(this, nameView.getText().toString().trim()+levelView.getText().toString().trim(), applyId);
                }
                break;
            default:
                break;
        }
    }
}
