/*
 * Shows an expert's profile and service details for the PID passed in the launching intent, and
 * moves on to ExpertsAppointmentTwoActivity when the consult button is pressed. initView wraps a
 * content adapter in an LRecyclerViewAdapter, adds a profile header, and starts a request whose
 * success fills both the header and the list. The consult click forwards PID in the extras bundle.
 * When that screen returns, its extras replace the bundle, so a later consult sends both the
 * returned values and PID.
 */
package com.lorvito.sqtwin.ui.experts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.BeanSparray;
import com.lorvito.sqtwin.bean.ExpertsAppointmentBean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.utils.helper.ImageLoader;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;

public class ExpertsAppointmentActivity extends BaseActivity {
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.rel_back)
    RelativeLayout relBack;
    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.mLrecyclerview)
    LRecyclerView mLrecyclerview;
    @BindView(R.id.mLoadingTip)
    LoadingTip mLoadingTip;
    /**
     * Used only as the prefix for the debug log in onActivityResult.
     */
    private String TAG = "ExpertsAppointmentActivity";
    private CommonRecycleViewAdapter<ExpertsAppointmentBean.DataBean.ContentsBean> contentAdapter;
    private LRecyclerViewAdapter headerAdapter;
    private ImageView avatarView;
    private TextView nameView;
    private TextView identityView;
    private TextView serviceContentView;
    /**
     * Null until the first consult click or result. After a result, it holds the bundle the next
     * screen returned.
     */
    private Bundle extras;
    /**
     * Must match the check in onActivityResult, or results from the next screen are ignored.
     */
    private int requestCode = 102;
    private ArrayList<ExpertsAppointmentBean.DataBean.ContentsBean> contents;

    @OnClick({R.id.rel_back,R.id.bt_consulting})
    void ExpertsAppointment(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.bt_consulting:
                // Both branches read PID from the launching intent, so this activity must be
                // started with extras that contain PID. Otherwise getExtras returns null here.
                if (extras!=null){
                    extras.putString("PID",getIntent().getExtras().getString("PID"));
                }else
                {
                    extras = new Bundle();
                    extras.putString("PID",getIntent().getExtras().getString("PID"));
                }
                    startActivityForResult(ExpertsAppointmentTwoActivity.class, extras, requestCode);
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_expertsappointment;
    }

    @Override
    public void initView() {
        toolTitleLeft.setText("申请预约");
        toolTitleRight.setVisibility(View.GONE);
        progressBar.setProgress(30);
        contents = new ArrayList<ExpertsAppointmentBean.DataBean.ContentsBean>();
        contentAdapter = new CommonRecycleViewAdapter<ExpertsAppointmentBean.DataBean.ContentsBean>(this, R.layout.item_expertsappointment, contents) {
            @Override
            public void convert(ViewHolderHelper helper, ExpertsAppointmentBean.DataBean.ContentsBean data, int position) {
                // The item layout is shared, so the image and the right-hand text are hidden and
                // only the title and content show.
                helper.setVisible(R.id.image_iv,false);
                helper.setVisible(R.id.tv_right,false);
                helper.setText(R.id.tv_left,data.getTitle());
                helper.setText(R.id.tv_content,data.getContent());
            }
        };


        // The wrapper is what makes addHeaderView possible. LRecyclerView takes this adapter, not
        // the content adapter directly.
        headerAdapter = new LRecyclerViewAdapter(contentAdapter);
        mLrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mLrecyclerview.setAdapter(headerAdapter);
        // 禁用上拉加载更多功能
        mLrecyclerview.setLoadMoreEnabled(false);
        // 禁用下拉刷新功能
        mLrecyclerview.setPullRefreshEnabled(false);

        // The header views are kept as fields because the network callback fills them after
        // initView returns.
        View view = getLayoutInflater().inflate(R.layout.item_expertsappointment_head, null);
        avatarView = (ImageView) view.findViewById(R.id.iv_icon);
        nameView = (TextView) view.findViewById(R.id.tv_name_two);
        identityView = (TextView) view.findViewById(R.id.tv_identity);
        serviceContentView = (TextView) view.findViewById(R.id.tv_service_content);
        headerAdapter.addHeaderView(view);


        // Uses the same PID extra as the consult click. On status 1, the header gets the avatar,
        // name, level and price followed by 元/人, and the contents are appended. Other statuses and
        // failures leave the screen empty.
        mRxManager.add(ApiClient.getService(3).expertsAppointment(getIntent().getExtras().getString("PID"))
                .compose(RxTransformers.applySchedulers())
                .subscribe(new LoadingSubscriber<ExpertsAppointmentBean>(this) {
                    @Override
                    protected void onSuccess(ExpertsAppointmentBean expertsAppointmentBean) {
                        if (expertsAppointmentBean.getStatus()==1){
                            ImageLoader.loadCircleImage(ExpertsAppointmentActivity.this.mContext,avatarView,expertsAppointmentBean.getData().getAvatar());
                            nameView.setText(expertsAppointmentBean.getData().getName());
                            identityView.setText(expertsAppointmentBean.getData().getLevel());
                            serviceContentView.setText(expertsAppointmentBean.getData().getPrice()+"元/人");
                            // addItems extends the contents list that backs the adapter, so the
                            // new rows show below the header.
                            contentAdapter.addItems(expertsAppointmentBean.getData().getContents());
                        }

                    }

                    @Override
                    protected void onFailure(String e) {

                    }
                }));
    }

    @Override
    public void initPresenter() {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for this screen's own request code is handled; data is assumed to
        // carry extras with a Sparray entry.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            extras = data.getExtras();
            BeanSparray Sparray = extras.getParcelable("Sparray");
            SparseArray<String> dataArray = Sparray.getDataArray();
            // SparseArray.valueAt walks entries in ascending key order, so the answers are logged
            // in key order.
            for (int i = 0; i < dataArray.size(); i++) {
                AppLogger.debug(TAG + "----" + dataArray.valueAt(i));
            }
        }
    }
}
