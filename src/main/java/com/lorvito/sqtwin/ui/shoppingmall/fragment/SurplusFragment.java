/*
 * Lists the user's package balances, with one row per entry showing its name, the amount already
 * deducted, a note and the remaining count. initView starts the request, then builds the adapter
 * and attaches it to a vertical list. On status 1 the returned entries are added to the adapter;
 * other statuses and failures change nothing on screen.
 */
package com.lorvito.sqtwin.ui.shoppingmall.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.base.BaseFragment;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.SurplusBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;

/**
 * 余数
 */

public class SurplusFragment extends BaseFragment {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.loading_tip)
    LoadingTip loadingTip;

    /**
     * Row adapter over an initially empty list; loadSurplus fills it through addItems.
     */
    private CommonRecycleViewAdapter adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_surplus;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {

        // Requested before the adapter is assigned; the success handler calls addItems on it, so
        // the adapter must exist by then.
        loadSurplus();

        List<SurplusBean.DataBean> dataBeanList = new ArrayList<>();
        adapter = new CommonRecycleViewAdapter<SurplusBean.DataBean>(getActivity(), R.layout.item_surplus, dataBeanList) {
            @Override
            public void convert(ViewHolderHelper helper, SurplusBean.DataBean item, int position) {

                helper.setText(R.id.tv_title, item.getName());
                // For example, a use value of 3 shows "已扣除 X3", and tv_count shows the remaining
                // count from getHas.
                helper.setText(R.id.tv_content, "已扣除 X" + item.getUse());
                helper.setText(R.id.tv_remark, "备注:" + item.getTips());
                helper.setText(R.id.tv_count, String.valueOf(item.getHas()));
            }
        };
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setAdapter(adapter);
        recycleView.addItemDecoration(new SpacesItemDecoration(10));    //RecyclerView添加 item 间距
    }

    private void loadSurplus() {

        // Fetches the balances for the current user's gid from API service 3.
        mRxManager.add(ApiClient.getService(3).getPackageSurplus(getSqtUser().getGid())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new LoadingSubscriber<SurplusBean>(getActivity()) {
                    @Override
                    protected void onSuccess(SurplusBean surplusBean) {
                        switch (surplusBean.getStatus()) {
                            case 1:
                                // Only status 1 adds rows; the loading tip is bound but this code
                                // never changes it.
                                adapter.addItems(surplusBean.getData());
                                break;
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {

                    }
                }));

    }

}
