/*
 * Lists a school's brochure entries in a RecyclerView and opens an entry's URL in
 * MyAssessmentActivity when the row is tapped. initView sets up the header and builds the adapter.
 * RequestNetWorkData then fetches the brochure for the school id held by the host
 * SchoolDetailActivity and appends the detail rows to that adapter.
 */
package com.lorvito.sqtwin.ui.homepage.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.base.LazzyFragment;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.SchoolBrochureBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.MyAssessmentActivity;
import com.lorvito.sqtwin.ui.homepage.SchoolDetailActivity;
import com.lorvito.sqtwin.widget.MyColorDecoration;

public class ConstitutionFragment extends LazzyFragment {

    @BindView(R.id.mRecy)
    RecyclerView mRecy;
    @BindView(R.id.image_iv)
    ImageView imageIv;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private CommonRecycleViewAdapter<SchoolBrochureBean.DataBean.DetailBean> adapter;

    @Override
    protected void RequestNetWorkData() {

        // The subscription is added to mRxManager. The user's gid is sent only when someone is
        // logged in, and null otherwise. The cast means this fragment works only inside a
        // SchoolDetailActivity; any other host throws ClassCastException.
        mRxManager.add(
                ApiClient.getService(3).getSchoolBrochure(
                        isLogin() ? getSqtUser().getGid() : null,
                        ((SchoolDetailActivity) getActivity()).getSchoolId())
                        .compose(RxTransformers.applySchedulers())
                        .subscribe(new LoadingSubscriber<SchoolBrochureBean>(getActivity()) {
                            @Override
                            protected void onSuccess(SchoolBrochureBean schoolBrochureBean) {
                                // Appends the detail rows to the adapter built in initView, so
                                // initView must have run before a response arrives or this line
                                // meets a null adapter.
                                adapter.addItems(schoolBrochureBean.getData().getDetail());
                            }

                            @Override
                            protected void onFailure(String msg) {

                            }
                        })
        );
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_constitution;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        tvLeft.setText("招生章程");
        // Only the left header text is used here; the right-hand label is removed from the layout.
        tvRight.setVisibility(View.GONE);
        // Each row shows the entry's title and year. A tap passes the same header title under
        // webTitle and the entry's URL under the MyAssessment key, so MyAssessmentActivity has to
        // read those two keys.
        adapter = new CommonRecycleViewAdapter<SchoolBrochureBean.DataBean.DetailBean>(getActivity(), R.layout.item_constitution_item) {
            @Override
            public void convert(final ViewHolderHelper viewHolderHelper, final SchoolBrochureBean.DataBean.DetailBean detailBean, int i) {
                viewHolderHelper.setText(R.id.tv1, detailBean.getTitle());
                viewHolderHelper.setText(R.id.tv2, detailBean.getYear());
                viewHolderHelper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("webTitle", "招生章程");
                        bundle.putString("MyAssessment", detailBean.getUrl());
                        startActivity(MyAssessmentActivity.class, bundle);
                    }
                });
            }
        };
        mRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecy.setAdapter(adapter);
        // The decoration is added once here; calling initView again would stack a second
        // decoration on the list.
        mRecy.addItemDecoration(new MyColorDecoration(getActivity(), 0));
    }


}
