/*
 * Shows a paged list of comparison report records for the user from getSqtUser(), and lets the
 * user delete a record after a confirmation dialog. initView builds the list and sends the first
 * request through loadRecords. Scrolling to the end calls onLoadMore, which asks for the batch
 * after the last row shown. The presenter answers through showContrastCareerReport,
 * showChargeInfo, showErrorTip and stopLoading. The page counter decides whether an empty result
 * or an error is shown full screen on loadingTip or at the list footer.
 */
package com.lorvito.sqtwin.ui.MyInfo.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.ProRecordAdapter;
import com.lorvito.sqtwin.base.BaseFragment;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.ContrastCareerReportInfo;
import com.lorvito.sqtwin.ui.MyInfo.contract.ProReportCompareContract;
import com.lorvito.sqtwin.ui.MyInfo.model.ProReportCompareModel;
import com.lorvito.sqtwin.ui.MyInfo.presenter.ProReportComparePresenter;
import com.lorvito.sqtwin.widget.NormalDialog;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;

public class ProReportCompareFragment extends BaseFragment<ProReportComparePresenter, ProReportCompareModel> implements OnLoadMoreListener, ProReportCompareContract.View {


    @BindView(R.id.recycle_view)
    LRecyclerView recycleView;
    @BindView(R.id.loading_tip)
    LoadingTip loadingTip;

    /**
     * recordAdapter holds the row data, and wrapperAdapter wraps it because LRecyclerView is given
     * the wrapper, so a row change must be reported to both.
     */
    private ProRecordAdapter recordAdapter;
    private LRecyclerViewAdapter wrapperAdapter;
    private List<ContrastCareerReportInfo.DataBean.ResultBean> resultList;
    /**
     * Counts the non-empty batches loaded so far, so 0 means nothing is shown yet. It only
     * increases, after two batches it is 2, until every row is deleted.
     */
    private int page = 0;
    /**
     * Passed to refreshComplete in stopLoading; it is not part of the request sent by loadRecords.
     */
    private int pageSize = 10;
    /**
     * Row index of the latest confirmed delete. The dialog's yes handler stores it and
     * showChargeInfo reads it when the answer arrives, so only one pending delete is tracked at a
     * time.
     */
    private int deletePosition;

    /**
     * Requests the next batch. With every row deleted there is no last item to continue after, so
     * page goes back to 0.
     */
    private void loadRecords() {
        // after the first page, the last loaded item's id and time mark where the next page starts
        if (recordAdapter.getData().isEmpty()) page = 0;
        // Example: after one batch of ten rows page is 1, so prevId and lastTime come from row 9,
        // the last row shown; on the very first request both stay null.
        String prevId = page == 0 ? null : recordAdapter.getData().get(recordAdapter.getData().size() - 1).getEntryId();
        String lastTime = page == 0 ? null : recordAdapter.getData().get(recordAdapter.getData().size() - 1).getCreateAt();
        mPresenter.loadProReportCompare(getSqtUser().getGid(), page, prevId, lastTime);
    }

    @Override
    public void showChargeInfo(ChargeInfo result) {
        // Only status 1 counts as a successful delete; any other status leaves the list unchanged.
        switch (result.getStatus()) {
            case 1:
                // The row is removed by its stored position, not by entryId, so this relies on the
                // list not shifting between the confirm and the answer.
                recordAdapter.getData().remove(deletePosition);
                recordAdapter.notifyItemRemoved(deletePosition);
                // The wrapping adapter is told as well, since LRecyclerView shows rows through it.
                wrapperAdapter.notifyDataSetChanged();
                // Deleting the last row shows the no-record tip; page keeps its value until
                // loadRecords next sees the empty list.
                if (recordAdapter.getData().size() == 0) {
                    loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                }
                break;
        }
    }

    @Override
    public void showContrastCareerReport(ContrastCareerReportInfo result) {
        // The full-screen tip is hidden on every answer, whatever its status.
        loadingTip.setViewGone();
        switch (result.getStatus()) {
            case 1:
                // An empty answer means there are no records at all only before any batch has
                // loaded; page stays 0, so the next load starts from the beginning.
                if (page == 0) {
                    //没有记录
                    if (result.getData().getResult() == null || result.getData().getResult().size() == 0) {
                        loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                        return;
                    }
                }
                // Once rows exist, an empty batch means the end was reached: the footer shows that
                // there is no more and page is not increased.
                if (result.getData().getResult() == null || result.getData().getResult().size() == 0) {
                    recycleView.setNoMore(true);
                    return;
                }
                recordAdapter.addItems(result.getData().getResult());
                // page grows only after rows were added, so the next loadRecords continues after
                // the newly added last row.
                page++;
                break;
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_proreportcompare;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {

        // resultList starts empty and is handed to ProRecordAdapter as its initial rows.
        resultList = new ArrayList<>();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        recycleView.addItemDecoration(new SpacesItemDecoration(10));

        recordAdapter = new ProRecordAdapter(getContext(), R.layout.item_proreportcompare, resultList);
        wrapperAdapter = new LRecyclerViewAdapter(recordAdapter);
        recycleView.setAdapter(wrapperAdapter);
        recycleView.setFooterViewColor(R.color.app_main, R.color.app_main, android.R.color.white);
        // Loading is driven by scrolling alone; with pull refresh off, only deleting every row
        // resets page to 0.
        recycleView.setmAutomaticLoadMore(true);
        recycleView.setPullRefreshEnabled(false);
        recycleView.setOnLoadMoreListener(this);
        // Every delete first asks for confirmation; position and entryId come from
        // ProRecordAdapter.
        recordAdapter.setListener(new ProRecordAdapter.OnDeleteListener() {
            @Override
            public void onDeleteClick(View v, final int position, final String entryId) {
                final NormalDialog dialog = new NormalDialog(getActivity(), R.layout.dialog_layout, false);
                dialog.setMessage("是否删除");
                dialog.setYesOnclickListener("确定", new NormalDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // Stored before the request so that showChargeInfo knows which row to
                        // remove when the answer comes back.
                        deletePosition = position;
                        mPresenter.submitProReportCompare(getSqtUser().getGid(), "profess", entryId);
                        dialog.dismiss();
                    }
                });
                dialog.setNoOnclickListener("容我三思", new NormalDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        dialog.dismiss();
                    }
                });
                dialog.setCanCancleOutSide(true);
                dialog.show();
            }
        });
        // First request; page is 0 here, so no previous id or time is sent.
        loadRecords();
    }


    @Override
    public void onLoadMore() {
        loadRecords();
    }


    @Override
    public void showErrorTip(String msg) {
        // With nothing shown yet, the error replaces the list with a no-network tip whose reload
        // retries from the start. Once rows exist, the retry is offered through the list's network
        // error listener instead.
        if (page == 0 && loadingTip != null) {
            loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
            loadingTip.setOnReloadListener(new LoadingTip.onReloadListener() {
                @Override
                public void reload() {
                    loadRecords();
                }
            });
        }

        if (page != 0) {
            recycleView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                @Override
                public void reload() {
                    loadRecords();
                }
            });
        }
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
        // Ends LRecyclerView's loading state after a request, with pageSize as its page size
        // argument.
        recycleView.refreshComplete(pageSize);
    }
}
