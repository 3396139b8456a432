/*
 * Shows the user's volunteer lists as a checklist with a select-all toggle and returns the chosen
 * ids. initView asks the presenter for the lists of the current user's gid, and copies any ids
 * passed in under "data" as the starting selection. showVolunteerList fills the adapter and
 * records every id and the total count, which the row taps and the select-all button compare
 * against. The tv_next button returns the selection under "result" and refuses an empty one.
 */
package com.lorvito.sqtwin.ui.experts.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.VolunteerListBean;
import com.lorvito.sqtwin.ui.experts.contract.VolunteerListContract;
import com.lorvito.sqtwin.ui.experts.model.VolunteerListModel;
import com.lorvito.sqtwin.ui.experts.presenter.VolunteerListPresenter;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;

public class VolunteerListActivity extends BaseActivity<VolunteerListPresenter, VolunteerListModel> implements VolunteerListContract.View {


    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.load_tip)
    LoadingTip loadTip;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private CommonRecycleViewAdapter listAdapter;
    /**
     * The ids currently checked; it starts as a copy of the caller's list and is what tv_next
     * returns.
     */
    private ArrayList<String> selectedIds;
    private boolean allSelected = false;
    /**
     * Every id from the loaded data, used by select-all to check every row.
     */
    private ArrayList<String> allIds = new ArrayList<>();
    private int totalCount;

    /**
     * Preselected ids go under "data" and are read back with getStringArrayListExtra in initView.
     */
    public static void start(Activity activity, ArrayList<String> selectedIds, int requestCode) {
        Intent intent = new Intent(activity, VolunteerListActivity.class);
        intent.putExtra("data", selectedIds);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void showVolunteerList(VolunteerListBean volunteerListBean) {
        loadTip.setViewGone();
        switch (volunteerListBean.getStatus()) {
            // Status 0 shows the no-result tip and hides tv_next, so nothing can be submitted.
            case 0:
                loadTip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                tvNext.setVisibility(View.GONE);
                break;
            case 1:
                List<VolunteerListBean.DataBean> data = volunteerListBean.getData();
                // totalCount is the size of the loaded list and is used for every later
                // all-selected check.
                totalCount = data.size();
                listAdapter.addItems(data);
                for (int i = 0; i < data.size(); i++) {
                    allIds.add(data.get(i).getId());
                }
                // When the caller had preselected every list (for example 3 of 3), the header
                // starts checked; an empty list never counts as all selected.
                if (selectedIds.size() == totalCount && selectedIds.size() != 0) {
                    allSelected = true;
                    ivSelect.setBackgroundResource(R.mipmap.select_no);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_volunteer_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(VolunteerListActivity.this, mModel);

    }

    @Override
    public void initView() {
        mPresenter.requestVolunteers(getSqtUser().getGid());
        ArrayList<String> list = getIntent().getStringArrayListExtra("data");
        selectedIds = new ArrayList<>();
        // A missing extra leaves the selection empty.
        if (list != null)
            selectedIds.addAll(list);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new CommonRecycleViewAdapter<VolunteerListBean.DataBean>(this, R.layout.item_select_volunteer) {
            @Override
            public void convert(ViewHolderHelper holder, VolunteerListBean.DataBean volunteerBean, int position) {
                holder.setText(R.id.tv_name, volunteerBean.getName());
                final String id = volunteerBean.getId();
                // select_no marks a checked row and select_off an unchecked one, both here and on
                // the select-all header.
                holder.setImageResource(R.id.iv_select, selectedIds.contains(id) ? R.mipmap.select_no : R.mipmap.select_off);
                holder.getView(R.id.ll_select_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap toggles this row's id, redraws only this row's icon, then
                        // recomputes the header: for example, checking the third of 3 lists makes
                        // the size equal totalCount and checks the header.
                        if (selectedIds.contains(id)) {
                            selectedIds.remove(id);
                            holder.setImageResource(R.id.iv_select, R.mipmap.select_off);
                        } else {
                            selectedIds.add(id);
                            holder.setImageResource(R.id.iv_select, R.mipmap.select_no);
                        }
                        if (selectedIds.size() == totalCount) {
                            allSelected = true;
                            ivSelect.setBackgroundResource(R.mipmap.select_no);
                        } else {
                            allSelected = false;
                            ivSelect.setBackgroundResource(R.mipmap.select_off);
                        }
                    }
                });

            }
        };
        recycleView.setAdapter(listAdapter);
        recycleView.addItemDecoration(new SpacesItemDecoration(2));
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @OnClick({R.id.rel_back, R.id.tv_next, R.id.ll_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.tv_next:
                // At least one list must be checked; otherwise a toast is shown and the screen
                // stays open.
                if (selectedIds.size() == 0) {
                    showShortToast("需勾选至少一个志愿表");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("result", selectedIds);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_select_all:
                // Select-all replaces the selection with every loaded id or clears it, then
                // rebinds all rows so each icon matches.
                allSelected = !allSelected;
                ivSelect.setBackgroundResource(allSelected ? R.mipmap.select_no : R.mipmap.select_off);
                if (allSelected) {
                    selectedIds.clear();
                    selectedIds.addAll(allIds);
                } else {
                    selectedIds.clear();
                }
                listAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
