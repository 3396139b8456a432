/*
 * Shows one volunteer group's list in a RecyclerView with an ItemTouchHelper attached, and reports
 * list changes back to the host activity. The host must call setData before the view is built,
 * because initView reads the volunteers, edit flag and position stored there. The host activity is
 * cast unchecked, both to IntentionFiveActivity for getFid and to DataCallback, so it must be
 * both. On each empty-state change from the adapter, the fragment shows the no-record tip if the
 * list is empty and passes its position and the adapter's data to the host.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import butterknife.BindView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.IntenttionFiveFragmentAdapter;
import com.lorvito.sqtwin.adapter.itemtouchhelper.CoustomToucherHelperCallback;
import com.lorvito.sqtwin.base.LazzyFragment;
import com.lorvito.sqtwin.bean.IntentionRedList;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;

public class IntentionFiveFragment extends LazzyFragment {

    private CoustomToucherHelperCallback touchCallback;
    private ItemTouchHelper itemTouchHelper;
    @BindView(R.id.L_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_tip)
    LoadingTip loadingTip;
    private List<String> items;
    private boolean editable;
    private IntenttionFiveFragmentAdapter adapter;
    private int position;
    private List<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean> volunteers;

    /**
     * Appends three placeholder strings, i running 0 to 2, to items; items is only created in
     * initView, so this relies on initView having run first.
     */
    @Override
    protected void RequestNetWorkData() {
        List<String> data = new ArrayList<>();
        for(int i=0;i<=2;i++){
            items.add("单个数据"+i);
        }
        AppLogger.debug("IntentionFiveFragment我是加载的次数");
    }

    /**
     * bean must be non-null because its data list is read at once; postion is the index later
     * reported through DataCallback.
     */
    public void setData(boolean editable, IntentionRedList.DataBeanX.VolunteerDescBean bean, int postion){
        this.editable = editable;
        this.volunteers = bean.getData();
        this.position = postion;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_intention_five;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        loadingTip.setViewGone();
        String fid = ((IntentionFiveActivity)getActivity()).getFid();
        items = new ArrayList<>();
        // A null or empty list shows the no-record tip, but the adapter is still built with that
        // same list.
        if (volunteers==null||volunteers.size()==0){
            loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
        }
        adapter = new IntenttionFiveFragmentAdapter(getActivity(),volunteers,fid,editable);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The callback wraps the adapter, the helper is attached to the RecyclerView, and the same
        // helper instance is also handed to the adapter.
        touchCallback = new CoustomToucherHelperCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(touchCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        adapter.setItemTouchHelper(itemTouchHelper);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(1));

        adapter.setEmptyListener(new IntenttionFiveFragmentAdapter.OnEmptyStateListener() {
            @Override
            public void onEmptyStateChanged(boolean isempty) {
                if (isempty){
                    loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                }
                // Runs on every empty-state change, not only when empty, so the host always gets
                // the latest list for this position.
                dataCallback.onDataResult(position,adapter.getData());
            }
        });
    }

    private DataCallback dataCallback;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement DataCallback.
        dataCallback = (DataCallback)getActivity();
    }

    public interface DataCallback{
        void onDataResult(int index, List<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean> data);
    }
}
