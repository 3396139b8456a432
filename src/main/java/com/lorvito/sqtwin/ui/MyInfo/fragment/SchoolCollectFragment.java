/*
 * Lists the current user's collected schools and removes one when its row is tapped. Pages are
 * fetched through the presenter with a cursor made from the last row's entryId and updateAt. Each
 * tap queues its entryId in pendingEntryIds and sends a removal request. Each showChargeInfo reply
 * dequeues the oldest id and, on success, removes the row holding that id, so replies are matched
 * to taps in the order they were sent. page counts the non-empty pages appended, and 0 selects the
 * full-screen tip states over the footer states.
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
import com.lorvito.sqtwin.adapter.SchoolCollectAdapter;
import com.lorvito.sqtwin.base.BaseFragment;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.CollectSchoolInfo;
import com.lorvito.sqtwin.ui.MyInfo.contract.SchoolCollectContract;
import com.lorvito.sqtwin.ui.MyInfo.model.SchoolCollectModel;
import com.lorvito.sqtwin.ui.MyInfo.presenter.SchoolCollectPresenter;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;

public class SchoolCollectFragment extends BaseFragment<SchoolCollectPresenter, SchoolCollectModel> implements OnLoadMoreListener, SchoolCollectContract.View {
    @BindView(R.id.recycle_view)
    LRecyclerView recycleView;
    /**
     * Raw list handed to the adapter; rows are later read back through adapter.getData().
     */
    private ArrayList items;
    private SchoolCollectAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;
    private int page = 0;
    private int pageSize = 10;
    @BindView(R.id.loading_tip)
    LoadingTip loadingTip;
    private int removePosition;
    /**
     * FIFO of entry ids awaiting a removal reply; its head belongs to the oldest unanswered
     * request.
     */
    private ArrayList<String> pendingEntryIds = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_schoolcollect;
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * With every row removed there is no last entry to continue after, so page goes back to 0.
     */
    private void loadData() {
        String entryId = null;
        String updateAt = null;
        // An empty list has no last row to continue from, so paging restarts with a null cursor.
        if (adapter.getData().isEmpty()) page = 0;
        // later pages continue after the last loaded entry
        if (page != 0) {
            // Example: with 10 rows loaded and page 1, the cursor is row 10's entryId and
            // updateAt.
            entryId = adapter.getData().get(adapter.getData().size() - 1).getEntryId();
            updateAt = adapter.getData().get(adapter.getData().size() - 1).getUpdateAt();
        }
        mPresenter.loadSchoolCollect(getSqtUser().getGid(), page, entryId,updateAt);
    }

    @Override
    protected void initView() {
        items = new ArrayList<>();
        adapter = new SchoolCollectAdapter(getContext(), items);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycleView.setAdapter(wrapperAdapter);
        recycleView.setPullRefreshEnabled(false);
        recycleView.setOnLoadMoreListener(this);
        recycleView.setmAutomaticLoadMore(true);
        recycleView.setFooterViewColor(R.color.app_main, R.color.app_main, android.R.color.white);
        // Initial request: page is 0 here, so the cursor values are passed as null directly.
        mPresenter.loadSchoolCollect(getSqtUser().getGid(), page, null, null);
        adapter.setEntryClickListener(new SchoolCollectAdapter.EntryClickListener() {
            @Override
            public void onEntryClick(View v, int position, String entryId) {
                // Queued so that showChargeInfo can drop this entry's row on success, in reply
                // order.
                pendingEntryIds.add(entryId);
                // "school" names the kind of collection the entryId belongs to.
                mPresenter.chargeSchoolCollect(getSqtUser().getGid(), "school", entryId);
            }
        });
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void showChargeInfo(ChargeInfo info) {
        // The head is dequeued even on failure, so the queue stays aligned with later replies; an
        // empty queue yields null, and no row is removed.
        String doneId = pendingEntryIds.isEmpty() ? null : pendingEntryIds.remove(0);
        switch (info.getStatus()) {
            case 1:
                // The row is found by id, not by tap position, because earlier removals shift
                // positions: taps on rows 3 and 5, then removing row 3, move the second entry to
                // row 4.
                removePosition = indexOfEntry(doneId);
                if (removePosition < 0) {
                    break;
                }
                adapter.getData().remove(removePosition);
                adapter.notifyDataSetChanged();
                wrapperAdapter.notifyDataSetChanged();
                if (adapter.getData().size() == 0) {
                    loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                    // Removing the last row shows the empty-state tip and skips the toast.
                    break;
                }
                showShortToast("取消收藏");
                break;
            default:
                // A failed removal only shows a toast, and the row stays in place.
                showShortToast("网络不好，待会再取消收藏");
                break;
        }

    }

    /**
     * Linear scan returning the first row whose entryId matches, or -1 for a null id or no match.
     */
    private int indexOfEntry(String entryId) {
        if (entryId == null) {
            return -1;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (entryId.equals(adapter.getData().get(i).getEntryId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void showCollectSchool(CollectSchoolInfo collectschool) {
        loadingTip.setViewGone();
        switch (collectschool.getStatus()) {
            case 1:
                if ((page == 0) && (collectschool.getData() == null || collectschool.getData().size() == 0)) {
                    loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                    return;
                }
                if (collectschool.getData() == null || collectschool.getData().size() == 0) {
                    // An empty later page marks the footer as finished and leaves page unchanged.
                    recycleView.setNoMore(true);
                } else {
                    adapter.addItems(collectschool.getData());
                    page++;
                }
                break;
            default:
                // A status other than 1 is treated as a network failure, so the same retry tips
                // appear.
                showErrorTip(null);
                break;
        }
    }


    @Override
    public void showErrorTip(String msg) {
        // Before any page has loaded, the full-screen tip offers a retry; the null check covers a
        // call that comes after the views were unbound.
        if (page == 0 && loadingTip != null) {
            loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
            loadingTip.setOnReloadListener(new LoadingTip.onReloadListener() {
                @Override
                public void reload() {
                    loadData();
                }
            });
        }
        // Once rows exist, the retry moves to the list footer and repeats the same cursor request.
        if (page != 0) {
            recycleView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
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
        // Ends the footer loading state after each request.
        recycleView.refreshComplete(pageSize);

    }
}
