/*
 * Shows a paged list of the current user's public report comparisons and deletes rows after a
 * confirmation dialog. loadData asks the presenter for the next page, using the last loaded row's
 * entryId and createAt as a cursor. The presenter then calls back: showContrastMajorReport with a
 * page, showChargeInfo with a deletion result, showErrorTip on failure and stopLoading to end the
 * footer spinner. page counts the non-empty pages appended so far, and 0 selects the full-screen
 * LoadingTip states over the list footer states. removePosition carries the row picked in the
 * dialog across to the deletion reply.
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
import com.lorvito.sqtwin.ui.MyInfo.contract.PublicReportCompareContract;
import com.lorvito.sqtwin.ui.MyInfo.model.PublicReportCompareModel;
import com.lorvito.sqtwin.ui.MyInfo.presenter.PublicReportComparePresenter;
import com.lorvito.sqtwin.widget.NormalDialog;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;

public class PublicReportCompareFragment extends BaseFragment<PublicReportComparePresenter,PublicReportCompareModel> implements OnLoadMoreListener,PublicReportCompareContract.View {
    @BindView(R.id.recycle_view)LRecyclerView recyclerView;
    private MajorRecordAdapter adapter;
    /**
     * List given to the adapter when it is created; later code reads rows back through
     * adapter.getData().
     */
    private List<ContrastMajorReportInfo.DataBean.ResultBean> results;
    private LRecyclerViewAdapter wrapperAdapter;
    /**
     * Stays unchanged when a page comes back empty, so page is not a page index sent by the server
     * here but only a first-load flag and cursor switch.
     */
    private int page=0;
    /**
     * Passed to refreshComplete to end the footer's loading state.
     */
    private int pageSize=10;
    @BindView(R.id.loading_tip)LoadingTip loadingTip;
    /**
     * Holds only the most recently confirmed-for-dialog row; showChargeInfo removes whatever
     * position is stored when a success reply arrives.
     */
    private int removePosition;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_proreportcompare;
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    /**
     * With every row deleted there is no last entry to continue after, so page goes back to 0.
     */
    private void loadData(){
        // later pages continue after the last loaded entry
        if(adapter.getData().isEmpty()) page=0;
        // Example: after two pages of 10 rows, page is 2 and the cursor is the entryId and
        // createAt of row 20; on page 0 both values are null.
        String entryId  = page == 0 ? null : adapter.getData().get(adapter.getData().size()-1).getEntryId();
        String createAt = page == 0 ? null : adapter.getData().get(adapter.getData().size()-1).getCreateAt();
        // The "public" argument sets the scope of the list request.
        mPresenter.loadReportComparison(getSqtUser().getGid(),page,"public",entryId,createAt);
    }
    @Override
    protected void initView() {
        results = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(10));
        adapter = new MajorRecordAdapter(getContext(),R.layout.item_proreportcompare,results,0);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setFooterViewColor(R.color.app_main, R.color.app_main, android.R.color.white);
        // Automatic load-more triggers onLoadMore when the list is scrolled to its end;
        // pull-to-refresh is off below, so only load-more and the reload listeners fetch again.
        recyclerView.setmAutomaticLoadMore(true);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setOnLoadMoreListener(this);
        adapter.setDeleteListener(new MajorRecordAdapter.DeleteListener() {
            @Override
            public void onDelete(View view, int position, final String entryId) {
                final NormalDialog dialog = new NormalDialog(getActivity(),R.layout.dialog_layout,false);
                // The position is saved as the dialog opens, but the row is removed only in
                // showChargeInfo once the server confirms.
                removePosition = position;
                dialog.setMessage("是否删除");
                dialog.setYesOnclickListener("确定", new NormalDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // "majorPublic" tells the presenter which kind of record the entryId
                        // belongs to.
                        mPresenter.chargeReportComparison(getSqtUser().getGid(),"majorPublic",entryId);
                        dialog.dismiss();
                    }
                });
                dialog.setNoOnclickListener("容我三思",new NormalDialog.onNoOnclickListener(){
                    @Override
                    public void onNoClick() {
                        dialog.dismiss();
                    }
                });
                dialog.setCanCancleOutSide(true);
                dialog.show();
            }
        });
        // The adapter starts empty, so this first call resets page to 0 and sends a null cursor.
        loadData();

    }

    @Override
    public void onLoadMore() {
      loadData();
    }

    @Override
    public void showChargeInfo(ChargeInfo info) {
     switch (info.getStatus()){
         case 1:
             adapter.getData().remove(removePosition);
             adapter.notifyItemRemoved(removePosition);
             // The wrapper adds its own header and footer positions, so it is refreshed as well as
             // the inner adapter.
             wrapperAdapter.notifyDataSetChanged();
             if(adapter.getData().size()==0){
                 // With the last row gone the empty tip shows, and the next loadData resets page
                 // to 0 because the list is empty.
                 loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
             }
             break;
         default:
             break;
     }
    }

    @Override
    public void showContrastMajorReport(ContrastMajorReportInfo info) {
        // Any reply hides the loading tip, whatever its status.
        loadingTip.setViewGone();
      switch (info.getStatus()){
          case 1:
              // An empty first page shows the empty-state tip and returns before the footer is
              // told there is no more.
              if((page==0) && (info.getData().getResult()==null ||
                      info.getData().getResult().size()==0)){
                  loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                  return;
              }
              if(info.getData().getResult()==null || info.getData().getResult().size()==0){
              // An empty later page marks the footer as finished, and page is left unchanged.
              recyclerView.setNoMore(true);
              }else {
                  adapter.addItems(info.getData().getResult());
                  // page advances only when rows were appended; a status other than 1 leaves the
                  // list and page as they were.
                  page++;
              }
              break;
      }
    }

    @Override
    public void showErrorTip(String msg) {
        // First-load failures show a full-screen network tip with retry; the null check covers a
        // call that comes after the views were unbound.
        if(page==0 && loadingTip!=null){
            loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
            loadingTip.setOnReloadListener(new LoadingTip.onReloadListener() {
                @Override
                public void reload() {
                    loadData();
                }
            });
        }
        // Later-page failures retry from the list footer instead, repeating the same cursor
        // request.
        if(page!=0){
            recyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                @Override
                public void reload() {
                    loadData();
                }
            });
        }
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {
        recyclerView.refreshComplete(pageSize);
    }
}
