/*
 * Shows the user's list of volunteer tables and lets the user pick one to load into the caller's
 * plan, then reports the outcome through the activity result. start() packs fid, batchId and the
 * caller's current table into the intent, and initView() reads them back. initView() then asks the
 * presenter for the list by the user's gid, and the presenter answers through showVolunteerList().
 * Tapping a row either requests the load at once or first asks, through showImportDialog(),
 * whether to save the current table. The presenter's answer arrives in showJumpVolunteer(), which
 * either finishes with the returned fid and vid or shows a one-button dialog that names an
 * existing table.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.JumpVolunteerBean;
import com.lorvito.sqtwin.bean.LoadVolunteerBean;
import com.lorvito.sqtwin.bean.VolunteerDataBean;
import com.lorvito.sqtwin.bean.VolunteerListBean;
import com.lorvito.sqtwin.ui.homepage.contract.AspirationListContract;
import com.lorvito.sqtwin.ui.homepage.model.AspirationListModel;
import com.lorvito.sqtwin.ui.homepage.presenter.AspirationListPresenter;
import com.lorvito.sqtwin.widget.NormalDialog;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AspirationListActivity extends BaseActivity<AspirationListPresenter, AspirationListModel> implements AspirationListContract.View {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.loading_tip)
    LoadingTip loadingTip;
    /**
     * The caller's current table. When it is empty, a tap goes straight to the load request; when
     * it has entries, the tap opens the save-or-not dialog, and a save sends this list along with
     * the request.
     */
    private ArrayList<VolunteerDataBean> volunteerData;
    /**
     * fid and batchId come from the launching intent and are copied unchanged into every
     * LoadVolunteerBean this screen builds.
     */
    private String fid;
    private String batchId;
    private CommonRecycleViewAdapter adapter;
    private String selectedName;

    /**
     * Launches the screen for a result under requestCode. volunteerData is cast to ArrayList for
     * putParcelableArrayListExtra, so the caller must pass an ArrayList; any other List type
     * throws ClassCastException, and the elements travel as Parcelables.
     */
    public static void start(Activity activity, List<VolunteerDataBean> volunteerData, String fid, String batchId, int requestCode) {
        Intent intent = new Intent(activity, AspirationListActivity.class);
        intent.putExtra("fid", fid);
        intent.putExtra("batchId", batchId);
        intent.putParcelableArrayListExtra("data", (ArrayList) volunteerData);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_aspiration_list;
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter; the presenter calls in initView() and in
        // the click handlers rely on this link.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The keys read here match the ones start() writes, so the screen is meant to be opened
        // through start(); without the "data" extra, volunteerData is null when a row is tapped.
        volunteerData = getIntent().getParcelableArrayListExtra("data");
        fid = getIntent().getStringExtra("fid");
        batchId = getIntent().getStringExtra("batchId");
        // Requests the user's tables by gid; the rows reach the adapter only when
        // showVolunteerList() receives the answer.
        mPresenter.loadVolunteerList(getSqtUser().getGid());
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonRecycleViewAdapter<VolunteerListBean.DataBean>(this, R.layout.item_aspiration_list) {
            @Override
            public void convert(ViewHolderHelper helper, final VolunteerListBean.DataBean item, int i) {
                helper.setText(R.id.tv_name, item.getName());
                // Each row's listener captures its own item, so the request carries that row's id
                // as vid.
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedName = item.getName();
                        // With no current table there is nothing to save, so the load is requested
                        // directly with type "2", the same request the dialog's cancel button
                        // sends; otherwise the user decides first.
                        if (volunteerData.size() == 0) {
                            LoadVolunteerBean loadVolunteerBean = new LoadVolunteerBean();
                            loadVolunteerBean.setGid(getSqtUser().getGid());
                            loadVolunteerBean.setFid(fid);
                            loadVolunteerBean.setVid(item.getId());
                            loadVolunteerBean.setBatch(batchId);
                            loadVolunteerBean.setType("2");
                            mPresenter.loadJumpVolunteer(loadVolunteerBean);
                        } else {
                            showImportDialog(item.getId());
                        }
                    }
                });
            }
        };
        recycleView.setAdapter(adapter);
        recycleView.addItemDecoration(new SpacesItemDecoration(2));
    }

    @Override
    public void showVolunteerList(VolunteerListBean data) {
        // Status 1 hands the returned rows to the adapter, and status 0 shows the no-result tip;
        // any other status leaves the screen as it is.
        switch (data.getStatus()) {
            case 1:
                List<VolunteerListBean.DataBean> dataBeans = data.getData();
                adapter.addItems(dataBeans);
                break;
            case 0:
                loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                break;
        }
    }

    @OnClick({R.id.ll_back, R.id.title})
    public void onViewClicked(View view) {
        // Only the back row is handled. It finishes without calling setResult, so the caller
        // receives RESULT_CANCELED and no fid or vid.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showJumpVolunteer(JumpVolunteerBean data) {
        // Status 1 returns the response's fid and vid, not the ones that were sent, to the caller
        // with RESULT_OK and then closes the screen.
        switch (data.getStatus()) {
            case 1:
                Intent intent = new Intent();
                JumpVolunteerBean.DataBeanX dataBean = data.getData();
                intent.putExtra("fid", dataBean.getFid());
                intent.putExtra("vid", dataBean.getVid());
                setResult(RESULT_OK, intent);
                finish();
                break;
            // Status -1401 keeps the screen open and, when the response carries a name, shows a
            // one-button dialog naming that table; an empty name or any other status shows
            // nothing.
            case -1401:
                if (!TextUtils.isEmpty(data.getData().getName())) {
                    final NormalDialog dialog = new NormalDialog(this, R.layout.dialog_layout, false);
                    dialog.setMessage("该志愿和\n“" + data.getData().getName() + "”\n完全一致，无需再次保存");
                    dialog.setllNoVisible(View.GONE);
                    // The single action only dismisses the dialog; no request is sent and no
                    // result is set.
                    dialog.setYesOnclickListener("确定", new NormalDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;
        }
    }

    // Asks whether the current volunteer table should be saved before the selected one is imported.
    private void showImportDialog(final String vid) {
        // Reuses the code-entry layout with its title and button labels replaced; et_school holds
        // the name under which the current table would be saved.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_code, null);
        final EditText et_school = (EditText) view.findViewById(R.id.et_school);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvTitle.setText("导入该志愿时\n是否保存之前的志愿表");
        tvCancel.setText("不保存");
        tvConfirm.setText("保存");
        // The default name is today's date as yyyy-MM-dd, a space and a six-character label, 10 +
        // 1 + 6 = 17 characters in all.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String time = simpleDateFormat.format(date);
        et_school.setText(time + " 生成的志愿表");
        // Caps later edits at 30 characters; the 17-character default is set before this filter
        // and fits under it.
        et_school.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Touching outside closes the dialog without sending any request and leaves the screen
        // open.
        dialog.setCanceledOnTouchOutside(true);
        // Cancel requests the load with type "2" and no name or table, the same as the direct path
        // for an empty table, and then closes the dialog.
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadVolunteerBean loadVolunteerBean = new LoadVolunteerBean();
                loadVolunteerBean.setGid(getSqtUser().getGid());
                loadVolunteerBean.setFid(fid);
                loadVolunteerBean.setVid(vid);
                loadVolunteerBean.setBatch(batchId);
                loadVolunteerBean.setType("2");
                mPresenter.loadJumpVolunteer(loadVolunteerBean);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only name shows a toast and keeps the dialog open; the
                // name that is sent is the untrimmed text.
                if (et_school.getText().toString().trim().isEmpty()) {
                    showShortToast("志愿表名称不能为空");
                } else {
                    LoadVolunteerBean loadVolunteerBean = new LoadVolunteerBean();
                    loadVolunteerBean.setGid(getSqtUser().getGid());
                    loadVolunteerBean.setFid(fid);
                    loadVolunteerBean.setVid(vid);
                    loadVolunteerBean.setBatch(batchId);
                    // Type "1" sends the entered name and the current table with the load request;
                    // the dialog is closed before the request goes out.
                    loadVolunteerBean.setType("1");
                    loadVolunteerBean.setName(et_school.getText().toString());
                    loadVolunteerBean.setVolunteerData(volunteerData);
                    dialog.dismiss();
                    mPresenter.loadJumpVolunteer(loadVolunteerBean);
                }
            }
        });
        dialog.show();
    }
}
