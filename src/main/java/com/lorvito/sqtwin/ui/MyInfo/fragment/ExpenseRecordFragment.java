/*
 * Shows the user's consumption records as a paged list with load-more, plus a summary line of
 * three usage counts. initView asks the presenter for page 0. showConsumeRecord, showErrorTip and
 * stopLoading are the contract's view callbacks for results, failures and the end of a request.
 * Each page with results is appended and advances pageIndex, so onLoadMore and the reload button
 * ask for the next page not yet shown. The first page's counts also go to the host activity, which
 * onAttach requires to implement OnSummaryLoadedListener.
 */
package com.lorvito.sqtwin.ui.MyInfo.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseFragment;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ConsumeRecordInfo;
import com.lorvito.sqtwin.ui.MyInfo.contract.ExpenseRecordContract;
import com.lorvito.sqtwin.ui.MyInfo.model.ExpenseRecordModel;
import com.lorvito.sqtwin.ui.MyInfo.presenter.ExpenseRecordPresenter;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费记录界面
 */
public class ExpenseRecordFragment extends BaseFragment<ExpenseRecordPresenter, ExpenseRecordModel> implements OnLoadMoreListener, ExpenseRecordContract.View {


    @BindView(R.id.expense_recycler)
    LRecyclerView expenseRecycler;

    @BindView(R.id.tv_sum)
    TextView tvSum;

    @BindView(R.id.loading_tip)
    LoadingTip loadingTip;
    private List<ConsumeRecordInfo.DataBean.ResultBean> records;
    private CommonRecycleViewAdapter<ConsumeRecordInfo.DataBean.ResultBean> recordAdapter;

    /**
     * Index of the next page to request. It starts at 0 and rises by one only when a page with
     * results is added, so an empty or failed page is requested again.
     */
    private  int pageIndex = 0;

    /**
     * Used only as the count passed to refreshComplete; requests send just the page index.
     */
    private int pageSize = 10;

    private LRecyclerViewAdapter wrapperAdapter;
    private OnSummaryLoadedListener listener;
    @Override
    public void showConsumeRecord(ConsumeRecordInfo consumeRecordInfo) {

        loadingTip.setViewGone();

        AppLogger.info(""+consumeRecordInfo.getStatus());

        // Status 1 is treated as success; status 0 and any other value leave the list and summary
        // unchanged.
        switch(consumeRecordInfo.getStatus()){
            case 1:
                // Only the first page sets the summary, and only when all three counts are
                // non-empty. For example, counts 2, 5 and 1 give 目前共有:报告x2，推荐/学校专业x5，智能测评x1.
                if(pageIndex == 0) {
                    if (!TextUtils.isEmpty(consumeRecordInfo.getData().getActionreport()) &&
                            !TextUtils.isEmpty(consumeRecordInfo.getData().getActionrec())
                            && !TextUtils.isEmpty(consumeRecordInfo.getData().getActiontest()))
                    {
                        ConsumeRecordInfo.DataBean data = consumeRecordInfo.getData();
                        String sumCount =  "目前共有:报告x"+ data.getActionreport() +
                                "，推荐/学校专业x" + data.getActionrec()    +
                                "，智能测评x"+data.getActiontest();

                        tvSum.setText(sumCount);

                        listener.onSummaryLoaded(data);
                    }

                }

                // An empty first page means there are no records, so the no-record tip shows. An
                // empty later page means the end was reached, so load-more is switched off and
                // pageIndex stays where it is.
                if (pageIndex == 0 && ((consumeRecordInfo.getData().getResult() == null) ||
                                        (consumeRecordInfo.getData().getResult().size() == 0)))
                {
                    loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                }else if((consumeRecordInfo.getData().getResult() == null) ||
                        (consumeRecordInfo.getData().getResult().size() == 0)){
                    expenseRecycler.setNoMore(true);
                    return;
                }
                else {
                    recordAdapter.addItems(consumeRecordInfo.getData().getResult());
                    pageIndex++;
                }
                break;
            case 0:

                break;
        }
    }
    @Override
    protected int getLayoutResource() {
       return R.layout.fragment_expenserecord;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void initView() {
        tvSum.setText("暂无消费记录");
        mPresenter.loadExpenseRecords(getSqtUser().getGid(),pageIndex);


        records= new ArrayList<>();


        // Each row shows the record's creation time and its type text.
        recordAdapter = new CommonRecycleViewAdapter<ConsumeRecordInfo.DataBean.ResultBean>(getActivity(),R.layout.item_expenserecord,records) {
            @Override
            public void convert(ViewHolderHelper helper, ConsumeRecordInfo.DataBean.ResultBean item, int position) {
                helper.setText(R.id.tv_time,item.getCreateAt());
                helper.setText(R.id.tv_content,item.getType());

            }
        };

        // The wrapper adds the load-more footer around recordAdapter. Pull-to-refresh is disabled,
        // so the list only grows downward through onLoadMore.
        wrapperAdapter = new LRecyclerViewAdapter(recordAdapter);
        expenseRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        expenseRecycler.setAdapter(wrapperAdapter);
        expenseRecycler.setFooterViewColor(R.color.app_main, R.color.app_main ,android.R.color.white);
        expenseRecycler.setPullRefreshEnabled(false);
        expenseRecycler.setOnLoadMoreListener(this);
        expenseRecycler.addItemDecoration(new SpacesItemDecoration(5));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Checking first turns a host without the interface into an IllegalArgumentException at
        // attach time, rather than a failure later.
        if(activity instanceof OnSummaryLoadedListener){
            listener = (OnSummaryLoadedListener) activity;
        }else{
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops the fragment from holding on to the detached activity.
        listener = null;
    }


    public interface OnSummaryLoadedListener{
        void onSummaryLoaded(ConsumeRecordInfo.DataBean data);
    }

    @Override
    public void onLoadMore() {

        // Requests pageIndex, which is the first unloaded page; after pages 0 and 1 have loaded,
        // it is 2.
        mPresenter.loadExpenseRecords(getSqtUser().getGid(),pageIndex);
    }

    @Override
    public void showErrorTip(String message) {
        loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
        // Reload retries the same pageIndex, since a failed load never advanced it.
        loadingTip.setOnReloadListener(new LoadingTip.onReloadListener() {
            @Override
            public void reload() {
                mPresenter.loadExpenseRecords(getSqtUser().getGid(),pageIndex);
            }
        });
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
        // Ends the list's loading state after each request, passing pageSize as the expected
        // number of items per page.
        expenseRecycler.refreshComplete(pageSize);
    }

}
