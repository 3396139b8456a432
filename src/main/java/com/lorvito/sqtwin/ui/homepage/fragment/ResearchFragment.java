/*
 * Shows a school's research data in a plain vertical list. When the base class calls
 * RequestNetWorkData, it loads the data for the school the host SchoolDetailActivity is showing
 * and appends it to the adapter.
 */
package com.lorvito.sqtwin.ui.homepage.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.ResearchAdapter;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.base.LazzyFragment;
import com.lorvito.sqtwin.bean.ResearchBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.SchoolDetailActivity;

public class ResearchFragment extends LazzyFragment {


    @BindView(R.id.mRecy)
    RecyclerView mRecyclerView;

    private ResearchAdapter researchAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_research;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        researchAdapter = new ResearchAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(researchAdapter);
    }

    @Override
    protected void RequestNetWorkData() {
        // The host must be a SchoolDetailActivity, which supplies the school id. The user id is
        // sent only when someone is logged in and is null otherwise. The subscription goes into
        // mRxManager, whose cleanup the base class owns.
        mRxManager.add(ApiClient.getService(3).getSchoolEdu(isLogin() ? getSqtUser().getGid() : null, ((SchoolDetailActivity) getActivity()).getSchoolId()).compose(RxTransformers.applySchedulers()).subscribe(new LoadingSubscriber<ResearchBean>(getActivity()) {
            @Override
            protected void onFailure(String msg) {

            }

            @Override
            protected void onSuccess(ResearchBean bean) {
                // Items are added without checking the response status.
                researchAdapter.addItems(bean.getData());
            }
        }));
    }
}
