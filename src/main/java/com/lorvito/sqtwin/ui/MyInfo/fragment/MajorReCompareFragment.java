/*
 * 专业对比 records for the user, shown as a paged list that loads more rows as it scrolls, with a
 * delete button on each row behind a confirmation dialog. initView builds the list and asks for
 * page 0. onLoadMore and the reload listeners call requestPage again, and the presenter answers
 * through showContrastMajorReport, which appends rows and advances pageIndex. A confirmed delete
 * goes to the presenter, and showChargeInfo removes the row in clickedPosition when the reply has
 * status 1. pageIndex is shared by all these paths: it picks the cursor for the next request, and
 * it decides whether empty results and errors show a full-page tip or a list footer state.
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
import com.lorvito.sqtwin.adapter.MajorRecordAdapter;
import com.lorvito.sqtwin.base.BaseFragment;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.ContrastMajorReportInfo;
import com.lorvito.sqtwin.ui.MyInfo.contract.MajorReCompareContract;
import com.lorvito.sqtwin.ui.MyInfo.model.MajorReCompareModel;
import com.lorvito.sqtwin.ui.MyInfo.presenter.MajorReComparePresenter;
import com.lorvito.sqtwin.widget.NormalDialog;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;

/**
 * 专业对比
 */
public class MajorReCompareFragment extends BaseFragment<MajorReComparePresenter,MajorReCompareModel> implements OnLoadMoreListener, MajorReCompareContract.View {

    @BindView(R.id.recycle_view)
    LRecyclerView recyclerView;
    @BindView(R.id.loading_tip)
    LoadingTip loadingTip;
    /**
     * Inner adapter holding the rows. Its data list supplies the paging cursor, and deleted rows
     * are removed from it.
     */
    private MajorRecordAdapter recordAdapter;
    /**
     * Wraps recordAdapter so LRecyclerView can add its load-more footer; this wrapper is the
     * adapter set on the list.
     */
    private LRecyclerViewAdapter wrapperAdapter;

    private List<View> footerViews = new ArrayList<>();
    private String [] categories = {"全部"};
    /**
     * Count of pages that came back with rows. 0 means nothing is loaded yet, which also selects
     * the full-page empty and error tips.
     */
    private int pageIndex=0;
    private List<ContrastMajorReportInfo.DataBean.ResultBean> resultList;
    private int spareCounter=0;
    /**
     * Passed to refreshComplete when a load ends.
     */
    private int pageSize = 10;
    /**
     * Adapter position of the row whose delete dialog was opened last; showChargeInfo reads it
     * when the server replies.
     */
    private int clickedPosition;

    // Pages are keyed by the entry id and creation time of the last loaded item
    private void requestPage(){
        // Page 0 sends null cursor values. Later pages take the entry id and creation time from
        // the row currently last in the adapter, so a delete changes the cursor for the next page.
        // With no rows left there is no cursor, so the list starts again from page 0.
        if(recordAdapter.getData().isEmpty()) pageIndex=0;
        String entryId = pageIndex==0?null:recordAdapter.getData().get(recordAdapter.getData().size()-1).getEntryId();
        String creatTime = pageIndex==0?null:recordAdapter.getData().get(recordAdapter.getData().size()-1).getCreateAt();
        mPresenter.loadMajorReCompare(getSqtUser().getGid(),pageIndex,entryId,creatTime);
    }
    @Override
    public void showChargeInfo(ChargeInfo chargeInfo) {
        // Only status 1 removes the row; any other status leaves the list unchanged.
        switch (chargeInfo.getStatus()){
            case 1:
                recordAdapter.getData().remove(clickedPosition);
                recordAdapter.notifyItemRemoved(clickedPosition);
                // The wrapper is notified as well, because it is the adapter attached to the list.
                wrapperAdapter.notifyDataSetChanged();
                // Deleting the last row shows the no-record tip in place of an empty list.
                if(recordAdapter.getData().size()==0){
                    loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                }
                break;
        }
    }

    @Override
    public void showContrastMajorReport(ContrastMajorReportInfo info) {
        // The tip is hidden on every reply, before the status is checked, so a reply with another
        // status shows neither a tip nor new rows.
        loadingTip.setViewGone();
        switch (info.getStatus()){
            case 1:
                // An empty first page means the user has no records, while an empty later page
                // only ends load-more. Example: pages 0 and 1 bring 10 rows each, so pageIndex is
                // 2; an empty reply to the next request calls setNoMore and pageIndex stays 2.
                if(pageIndex==0&&(info.getData().getResult()==null||info.getData().getResult().size()==0)){
                    loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                }else {
                    if(info.getData().getResult()==null||info.getData().getResult().size()==0){
                        recyclerView.setNoMore(true);
                    }else {
                        recordAdapter.addItems(info.getData().getResult());
                        // Advanced only when rows arrive, so a failed request is retried with the
                        // same index and cursor.
                        pageIndex++;
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_majorrecompare;
    }

    @Override
    public void initPresenter() {
        // Hands this fragment, as the contract's view, and the model to the presenter that
        // requestPage and the delete dialog call.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        resultList = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recordAdapter = new MajorRecordAdapter(getContext(), R.layout.item_proreportcompare, resultList,1);
        wrapperAdapter = new LRecyclerViewAdapter(recordAdapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setFooterViewColor(R.color.app_main, R.color.app_main, android.R.color.white);
        // Scrolling to the bottom fires onLoadMore by itself. Pull-to-refresh is turned off below,
        // so paging forward is the only way to fetch.
        recyclerView.setmAutomaticLoadMore(true);
        recyclerView.addItemDecoration(new SpacesItemDecoration(10));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setOnLoadMoreListener(this);

        recordAdapter.setDeleteListener(new MajorRecordAdapter.DeleteListener() {
            @Override
            public void onDelete(final View v, final int position, final String entryId) {
               // A new dialog is built for each delete tap. The position is stored before the
               // dialog shows, and the confirm button uses the entryId captured from the tap.
               final NormalDialog dialog = new NormalDialog(getActivity(),R.layout.dialog_layout,false);
               clickedPosition = position;
                dialog.setMessage("是否删除");
                dialog.setYesOnclickListener("确定", new NormalDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // Sends the type string "major" with the row's entryId. The row is removed
                        // only later, in showChargeInfo.
                        mPresenter.submitMajorReCompare(getSqtUser().getGid(),"major",entryId);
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
        requestPage();
    }

    @Override
    public void onLoadMore() {
        requestPage();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
        // Ends the list's load-more state, passing pageSize as the row count.
        recyclerView.refreshComplete(pageSize);
    }

    @Override
    public void showErrorTip(String msg) {
        // Before any page has loaded, an error replaces the list with a no-network tip whose
        // reload repeats requestPage. The binding's unbind sets loadingTip to null, hence the null
        // check.
        if(pageIndex==0&&loadingTip!=null){
            loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
            loadingTip.setOnReloadListener(new LoadingTip.onReloadListener() {
                @Override
                public void reload() {
                    requestPage();
                }
            });
        }
        // After a page has loaded, the error goes to the list footer instead. Its reload also
        // calls requestPage with the unchanged pageIndex and cursor.
        if(pageIndex!=0){
            recyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                @Override
                public void reload() {
                    requestPage();
                }
            });
        }
    }

}
