/*
 * Shows a school's introduction sections in a spaced vertical list and passes the "school"
 * section's detail on to the host activity. On load it asks for the introduction of the school
 * that the host SchoolDetailActivity shows. It appends the sections to the adapter and calls
 * OnSchoolDetailListener for each section whose category is "school". The host must implement that
 * interface, because onAttach casts it.
 */
package com.lorvito.sqtwin.ui.homepage.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.SchIntroduceAdapter;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.base.LazzyFragment;
import com.lorvito.sqtwin.bean.SchIntroduceInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.SchoolDetailActivity;
import com.lorvito.sqtwin.utils.helper.LoginCache;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SchIntroduceFragment extends LazzyFragment {

    @BindView(R.id.SchIntrod_Recy)
    RecyclerView SchIntrodRecy;

    private List<SchIntroduceInfo.DataBean> dataList;
    private SchIntroduceAdapter adapter;
    public OnSchoolDetailListener listener;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_schintro;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // The adapter gets this list at construction. Later data arrives through addItems, not
        // through this reference.
        dataList = new ArrayList<>();
        adapter = new SchIntroduceAdapter(getActivity(),dataList);
        SchIntrodRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds 10 units of spacing between introduction cards.
        SchIntrodRecy.addItemDecoration(new SpacesItemDecoration(10));
        SchIntrodRecy.setAdapter(adapter);
    }

    @Override
    protected void RequestNetWorkData() {
        // Sends the cache-control header, the school id from the host, the user id only when
        // logged in (null otherwise), and a fixed true flag.
        mRxManager.add(ApiClient.getService(3).getSchoolIntroduce(ApiClient.getCacheControl(), ((SchoolDetailActivity) getActivity()).getSchoolId(), isLogin() ? LoginCache.getUser().getGid() : null, true).compose(RxTransformers.applySchedulers()).subscribe(new LoadingSubscriber<SchIntroduceInfo>(getActivity()) {
            @Override
            protected void onFailure(String msg) {

            }

            @Override
            protected void onSuccess(SchIntroduceInfo bean) {
                // Only status 1 is handled; any other status leaves the list empty.
                switch (bean.getStatus()) {
                    case 1:
                        List<SchIntroduceInfo.DataBean> data = bean.getData();
                        adapter.addItems(data);
                        for (int i = 0; i < data.size(); i++) {
                            // Every section tagged "school" is passed on, so the host gets one
                            // callback for each match, or none if there is no such section.
                            if (data.get(i).getCategory().equals("school")){
                                SchIntroduceInfo.DataBean.DetailBean detail = data.get(i).getDetail();
                                listener.onSchoolDetail(detail);
                            }
                        }
                        break;
                }
            }
        }));
    }

    public interface OnSchoolDetailListener{
        void onSchoolDetail(SchIntroduceInfo.DataBean.DetailBean detail);
    }

    /**
     * Casts the host to the listener; a host that doesn't implement OnSchoolDetailListener throws
     * ClassCastException here.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (OnSchoolDetailListener) getActivity();
    }
}
