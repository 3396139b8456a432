/*
 * Lists the current user's purchase records under a header row, fetching pages by page number from
 * the presenter. showPurchaseRecord appends each non-empty page to the adapter's list and advances
 * page. onLoadMore and the error tip's reload both request the current page again. Status 1 with
 * no rows shows an empty tip on the first page and a no-more footer after that, while any other
 * status shows a no-result tip.
 */
package com.lorvito.sqtwin.ui.MyInfo.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.PurchRecordAdapter;
import com.lorvito.sqtwin.base.BaseFragment;
import com.lorvito.sqtwin.bean.PurchseRecordInfo;
import com.lorvito.sqtwin.ui.MyInfo.contract.PurchRecordContract;
import com.lorvito.sqtwin.ui.MyInfo.model.PurchRecordModel;
import com.lorvito.sqtwin.ui.MyInfo.presenter.PurchRecordPresenter;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;

public class PurchRecordFragment extends BaseFragment<PurchRecordPresenter, PurchRecordModel> implements OnLoadMoreListener, PurchRecordContract.View {

    @BindView(R.id.purch_recycler)
    LRecyclerView purchRecycler;
    private List<PurchseRecordInfo.DataBean> records;
    private PurchRecordAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;
    /**
     * Number of non-empty pages appended; it is sent as the page to fetch, so a failed or empty
     * request repeats the same number.
     */
    private int page = 0;
    private int pageSize = 10;
    @BindView(R.id.loading_tip)
    LoadingTip loadingTip;

    @Override
    public void showPurchaseRecord(PurchseRecordInfo info) {
        loadingTip.setViewGone();
        switch (info.getStatus()) {
            case 1:
                // An empty first page shows the empty-state tip and returns, leaving the footer
                // alone.
                if ((page == 0) && (info.getData() == null || info.getData().size() == 0)) {
                    loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                    return;
                }
                if (info.getData() == null || info.getData().size() == 0) {
                    purchRecycler.setNoMore(true);
                } else {
                    // Rows are appended to the list passed to the adapter at creation, and the
                    // adapter is then told that the whole set changed.
                    records.addAll(info.getData());
                    adapter.notifyDataSetChanged();
                    page++;
                }
                break;
            default:
                // Any status other than 1 is shown as "no result" rather than as a network error.
                loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                break;
        }

    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_purchrecord;
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // The first page is requested with page 0, because page still holds its initial value.
        mPresenter.loadPurchaseRecords(getSqtUser().getGid(), page);
        records = new ArrayList<>();
        adapter = new PurchRecordAdapter(getContext(), records);

        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        View header = LayoutInflater.from(getActivity())
                .inflate(R.layout.item_purchased_head, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        wrapperAdapter.addHeaderView(header);
        purchRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        purchRecycler.setAdapter(wrapperAdapter);
        purchRecycler.setFooterViewColor(R.color.app_main, R.color.app_main, android.R.color.white);
        purchRecycler.addItemDecoration(new SpacesItemDecoration(5));
        // With pull-to-refresh off, new data arrives only through load-more and the error tip's
        // reload.
        purchRecycler.setPullRefreshEnabled(false);
        purchRecycler.setOnLoadMoreListener(this);


    }

    @Override
    public void onLoadMore() {
        mPresenter.loadPurchaseRecords(getSqtUser().getGid(), page);
    }

    @Override
    public void showErrorTip(String msg) {
        // Every failure shows the full-screen network tip, whatever the page; reload asks for the
        // same page number again.
        loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
        loadingTip.setOnReloadListener(new LoadingTip.onReloadListener() {
            @Override
            public void reload() {
                mPresenter.loadPurchaseRecords(getSqtUser().getGid(), page);
            }
        });
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {
        // Ends the footer loading state once a request finishes.
        purchRecycler.refreshComplete(pageSize);
    }
}
