/*
 * Shows the text of the volunteer plans picked by id and lets the user change that pick. The id
 * string arrives in the "ids" extra and is split into selectedIds, which drives a presenter
 * request; the answer is cut into paragraphs and listed. The next button opens
 * VolunteerListActivity with the current ids under request code 1111, and its result replaces
 * selectedIds and reloads the list. The back button returns the joined ids and the joined
 * paragraph text to the caller.
 */
package com.lorvito.sqtwin.ui.experts.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.VolunteerContentInfo;
import com.lorvito.sqtwin.ui.experts.contract.GetVolunteerListContract;
import com.lorvito.sqtwin.ui.experts.model.GetVolunteerListModel;
import com.lorvito.sqtwin.ui.experts.presenter.GetVolunteerListPresenter;
import com.lorvito.sqtwin.utils.IdListUtils;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;

/**
 * 功能：获取志愿方案
 */
public class GetVolunteerListActivity extends BaseActivity<GetVolunteerListPresenter, GetVolunteerListModel>
        implements GetVolunteerListContract.View {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.load_tip)
    LoadingTip loadTip;
    private CommonRecycleViewAdapter adapter;
    private String ids;
    private ArrayList<String> selectedIds;
    /**
     * @param ids      传志愿id
     */
    public static void start(Activity activity, String ids, int requestCode) {
        Intent intent = new Intent(activity, GetVolunteerListActivity.class);
        intent.putExtra("ids", ids);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void showVolunteerContent(VolunteerContentInfo volunteerContentInfo) {
        // Hides the loading tip whatever the status, but only status 1 replaces the list. The text
        // is cut at each blank line, so "A\n\nB" gives the two items "A" and "B". It needs
        // adapter, which initView creates.
        loadTip.setViewGone();
        switch (volunteerContentInfo.getStatus()) {
            case 1:
                String[] split = volunteerContentInfo.getData().getText().split("\n\n");
                ArrayList<String> strings = new ArrayList<>();
                for (String str : split) {
                    strings.add(str);
                }
                adapter.clearItems();
                adapter.addItems(strings);
                break;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_getvolunteer_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ids = getIntent().getStringExtra("ids");
        selectedIds = IdListUtils.splitIds(ids);
        // No request is sent when the extra is missing or empty, so the list stays empty until the
        // user picks plans through the next button.
        if (!TextUtils.isEmpty(ids)) {
            mPresenter.requestVolunteerList(getSqtUser().getGid(), IdListUtils.joinIds(selectedIds));
        }
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // Each item is one paragraph of plan text, shown in a single text view.
        adapter = new CommonRecycleViewAdapter<String>(this, R.layout.item_volunteer_content) {
            @Override
            public void convert(ViewHolderHelper helper, String item, int position) {
                helper.setText(R.id.tv_content, item);
            }
        };
        recycleView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results of the 1111 request started by the next button are handled. The returned
        // "result" list replaces the current selection before the reload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1111:
                    selectedIds = data.getStringArrayListExtra("result");
                    mPresenter.requestVolunteerList(getSqtUser().getGid(), IdListUtils.joinIds(selectedIds));
                    break;
            }
        }
    }

    @OnClick({R.id.rel_back, R.id.rl_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                // "data" and "ids" both carry the same joined id string. "content" joins the
                // listed paragraphs with commas, so items A and B give "A,B".
                Intent intent = new Intent();
                intent.putExtra("data", IdListUtils.joinIds(selectedIds));
                intent.putExtra("ids", IdListUtils.joinIds(selectedIds));
                intent.putExtra("content", TextUtils.join(",", adapter.getData()));
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rl_next:
                VolunteerListActivity.start(this, selectedIds, 1111);
                break;
        }
    }

    @Override
    public void showErrorTip(String msg) {
        loadTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
        // A retry reloads only when some ids are selected. With an empty selection the tip
        // switches to the no-record state instead.
        loadTip.setOnReloadListener(new LoadingTip.onReloadListener() {
            @Override
            public void reload() {
                if (selectedIds.size() != 0) {
                    mPresenter.requestVolunteerList(getSqtUser().getGid(), IdListUtils.joinIds(selectedIds));
                } else {
                    loadTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                }
            }
        });
    }
}
