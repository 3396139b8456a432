/*
 * Shows a user's comparison groups for one comparison kind in two lists, and lets the user create,
 * fill, empty and open groups through the presenter. The intent's tag picks the kind string sent
 * with every request. showThreeData fills both lists from the response's up and down data. Row
 * clicks store which action, which list and which row they concern in shared fields, then call the
 * presenter, and showAddAndDelResult reads those fields to patch the matching row. A successful
 * open request starts one of three comparison screens, chosen by the same tag.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.CompareHistoryAdapter;
import com.lorvito.sqtwin.adapter.CompareNewAdapter;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.AddAndDelBean;
import com.lorvito.sqtwin.bean.GoToCompareBean;
import com.lorvito.sqtwin.bean.ProCompareInfo;
import com.lorvito.sqtwin.bean.ThreeDataBean;
import com.lorvito.sqtwin.ui.MyInfo.comparereport.MajorCompareActivity;
import com.lorvito.sqtwin.ui.MyInfo.comparereport.ProfessionCompareActivity;
import com.lorvito.sqtwin.ui.MyInfo.comparereport.PublicCompareActivity;
import com.lorvito.sqtwin.ui.homepage.contract.CompareContract;
import com.lorvito.sqtwin.ui.homepage.model.CompareModel;
import com.lorvito.sqtwin.ui.homepage.presenter.ComparePresenter;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.widget.NormalDialog;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the contract's view: the presenter, wired in initPresenter, calls the show methods back
 * with server results.
 */
public class CompareActivity extends BaseActivity<ComparePresenter, CompareModel> implements CompareContract.View {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.creat_record_re)
    RecyclerView creat_record_re;
    @BindView(R.id.compare_record_re)
    RecyclerView compare_record_re;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.major_name)
    TextView major_name;
    private CompareHistoryAdapter recordAdapter;
    private CompareNewAdapter creatAdapter;
    /**
     * Current user's id, read once in initView and sent with every presenter request.
     */
    private String gid;
    /**
     * Id passed in by the caller; sent as the proId when creating a group and when adding to a
     * group.
     */
    private String buyId;
    /**
     * Last requested operation, "newone", "add" or "del"; showAddAndDelResult switches on it to
     * decide how to apply the response.
     */
    private String action;
    /**
     * Which list the last row action came from, "creat" or "record"; stays unset until a row is
     * clicked.
     */
    private String source;
    /**
     * Row index of the last delete; the result handler replaces or removes this row.
     */
    private int position;
    /**
     * Row index of the last add, kept apart from position so the result handler can choose by
     * action.
     */
    private int addPosition;
    /**
     * Kind string derived from compareType; null when the tag is none of 0, 1 or 2.
     */
    private String majorType;
    /**
     * Tag extra, -1 when missing; it also selects the screen that showGoToCompare opens.
     */
    private int compareType;
    private String year;

    @Override
    public int getLayoutId() {
        return R.layout.activity_compare;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        gid = getSqtUser().getGid();
        buyId = getIntent().getStringExtra("buyId");
        year = getIntent().getStringExtra("year");
        compareType = getIntent().getIntExtra("tag", -1);
        String mname = getIntent().getStringExtra("majorname");

        //根据 tag 确定对比类型
        if (compareType == 0) {
            majorType = "major";
        } else if (compareType == 1) {
            majorType = "profess";
        } else if (compareType == 2) {
            majorType = "majorPublic";
        }

        // Requests both lists; the response arrives in showThreeData, which clears and refills the
        // adapters.
        mPresenter.loadThreeData(gid, majorType);
        major_name.setText(mname);
        setupCreatList();
        setupRecordList();

    }

    @OnClick({R.id.ll_back, R.id.ll_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_add:
                // A new group is requested with id "0" and the caller's buyId; on success it is
                // inserted at the top of the upper list, so no row index is stored.
                action = "newone";
                mPresenter.loadAddAndDel(gid, majorType, "0", buyId, action, year);
                break;
        }
    }

    private void setupRecordList() {
        // Starts empty; rows arrive only through showThreeData.
        List<ThreeDataBean.DataBean.UpBean> items = new ArrayList();
        compare_record_re.addItemDecoration(new SpacesItemDecoration(10));
        compare_record_re.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recordAdapter = new CompareHistoryAdapter(CompareActivity.this, R.layout.item_compare_recy, items);
        compare_record_re.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(new CompareHistoryAdapter.TagSelectListener() {
            @Override
            public void onTagSelected(View view, int position, String id, String proId) {
                // Stored before the request so the result handler patches this list at this row;
                // the handler reads whatever the most recent click stored.
                source = "record";
                CompareActivity.this.position = position;
                //删除
                action = "del";
                // Delete sends the row's own proId, while add below sends buyId.
                mPresenter.loadAddAndDel(gid, majorType, id, proId, action, year);
                Log.i("123", "点击删除     " + position);
            }
        });
        recordAdapter.setContrastClickListener(new CompareHistoryAdapter.ContrastClickListener() {
            @Override
            public void onContrastClick(View v, int position, String id) {
                source = "record";
                switch (v.getId()) {
                    case R.id.tv_add:
                        //添加
                        addPosition = position;
                        action = "add";
                        mPresenter.loadAddAndDel(gid, majorType, id, buyId, action, year);
                        break;
                    case R.id.tv_compare://跳转对比页面
                        // Opening a group needs no row state; the response goes to
                        // showGoToCompare.
                        mPresenter.loadGoToCompare(gid, majorType, id);
                        break;
                }
            }
        });
    }

    private void setupCreatList() {
        List<ThreeDataBean.DataBean.UpBean> items = new ArrayList();
        creat_record_re.addItemDecoration(new SpacesItemDecoration(10));
        creat_record_re.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        creatAdapter = new CompareNewAdapter(CompareActivity.this, R.layout.item_compare_recy_swip, items);
        creat_record_re.setAdapter(creatAdapter);
        creatAdapter.setOnItemClickListener(new CompareNewAdapter.TagSelectListener() {
            @Override
            public void onTagSelected(View view, int position, String id, String proId) {
                // Only the close control deletes; other views reported here are ignored.
                switch (view.getId()) {
                    case R.id.rl_close:
                        //删除
                        source = "creat";
                        CompareActivity.this.position = position;
                        action = "del";
                        mPresenter.loadAddAndDel(gid, majorType, id, proId, action, year);
                        AppLogger.info("删除的条目            " + CompareActivity.this.position);
                        break;
                }
            }
        });
        creatAdapter.setContrastClickListener(new CompareNewAdapter.ContrastClickListener() {
            @Override
            public void onContrastClick(View v, int position, String id) {
                source = "creat";
                switch (v.getId()) {
                    case R.id.tv_add:
                        //添加
                        addPosition = position;
                        action = "add";
                        mPresenter.loadAddAndDel(gid, majorType, id, buyId, action, year);
                        break;
                    case R.id.tv_compare://跳转对比页面
                        mPresenter.loadGoToCompare(gid, majorType, id);
                        break;
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        // Reloads both lists whenever the screen comes back into view, so changes made on a
        // comparison screen show up here.
        mPresenter.loadThreeData(gid, majorType);
        super.onRestart();
    }


    @Override
    public void showAddAndDelResult(AddAndDelBean addAndDelBean) {
        // Status 1 applies the returned row; the listed negative codes only show a toast, except
        // -1208, which drops the row locally; any other status does nothing.
        switch (addAndDelBean.getStatus()) {
            case 1:
                ThreeDataBean.DataBean.UpBean data = addAndDelBean.getData();
                // Both add and del replace the targeted row with the returned one, so a delete
                // updates the group in place rather than removing it.
                switch (action) {
                    case "add":
                        switch (source) {
                            case "creat":
                                creatAdapter.setItem(addPosition, data);
                                break;
                            case "record":
                                recordAdapter.setItem(addPosition, data);
                                break;
                        }
                        break;
                    case "del":
                        switch (source) {
                            case "creat":
                                creatAdapter.setItem(position, data);
                                break;
                            case "record":
                                recordAdapter.setItem(position, data);
                                break;
                        }

                        break;
                    case "newone":
                        // Index 0 puts the new group first in the upper list.
                        creatAdapter.addItem(0, data);
                        break;
                }
                break;
            case -1201:
                showShortToast("重复加入");
                break;
            case -1202:
                showShortToast("最多为5个");
                break;
            case -1203:
                showShortToast("年份不同");
                break;
            case -1209:
                showShortToast("对比组数量已达上限，需删除已有对比组才能继续添加");
                break;
            case -1208:
                // An add stored its row in addPosition; every other action stored it in position.
                int pos = "add".equals(action) ? addPosition : position;
                AppLogger.info("sdfasdf       " + pos);
                switch (source) {
                    case "creat":
                        // Removes from the backing list, then notifies. For example, with four
                        // rows and pos 1, three rows remain, row 1 is announced as removed, and
                        // since 1 != 3 rows 1..2 are rebound so their click callbacks report
                        // current positions. When pos was the last row, the range call is skipped.
                        creatAdapter.getData().remove(pos);
                        creatAdapter.notifyItemRemoved(pos);
                        if (pos != creatAdapter.getData().size()) {
                            creatAdapter.notifyItemRangeChanged(pos, creatAdapter.getData().size() - pos);
                        }
                        break;
                    case "record":
                        recordAdapter.getData().remove(pos);
                        recordAdapter.notifyItemRemoved(pos);
                        if (pos != recordAdapter.getData().size()) {
                            recordAdapter.notifyItemRangeChanged(pos, recordAdapter.getData().size() - pos);
                        }
                        break;
                }

                break;
        }
    }

    @Override
    public void showGoToCompare(GoToCompareBean goCompareBean) {
        switch (goCompareBean.getStatus()) {
            case -1210:
                // Status -1210 shows the server's message in a dialog whose only button closes it.
                final NormalDialog dialog = new NormalDialog(mContext, R.layout.dialog_layout, true);
                dialog.setMessage(goCompareBean.getMsg());
                dialog.setYesOnclickListener("知道了", new NormalDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case 1:
                // Tags 0 and 1 pass the group ids and year under the same extra key, each to its
                // own screen.
                switch (compareType) {
                    case 0:
                        ProCompareInfo proCompareInfo = new ProCompareInfo();
                        proCompareInfo.setTplId(goCompareBean.getData().getIds());
                        proCompareInfo.setYear(goCompareBean.getData().getYear());
                        Intent intent = new Intent(this, MajorCompareActivity.class);
                        intent.putExtra("to_majorcompare", proCompareInfo);
                        startActivity(intent);
                        break;
                    case 1:
                        ProCompareInfo InfoP = new ProCompareInfo();
                        InfoP.setTplId(goCompareBean.getData().getIds());
                        InfoP.setYear(goCompareBean.getData().getYear());
                        Intent intentP = new Intent(this, ProfessionCompareActivity.class);
                        intentP.putExtra("to_majorcompare", InfoP);
                        startActivity(intentP);
                        break;
                    case 2:
                        // The public comparison gets only the ids, and it is started through
                        // mContext.
                        ProCompareInfo proCompareInfo2 = new ProCompareInfo();
                        proCompareInfo2.setTplId(goCompareBean.getData().getIds());
                        Intent intent2 = new Intent(mContext, PublicCompareActivity.class);
                        intent2.putExtra("to_majorcompare", proCompareInfo2);
                        mContext.startActivity(intent2);
                        break;
                }
                break;
        }
    }

    @Override
    public void showThreeData(ThreeDataBean threeDataBean) {
        // Only status 1 updates; any other status leaves both lists as they were. Clearing first
        // keeps a reload from onRestart from duplicating rows.
        switch (threeDataBean.getStatus()) {
            case 1:
                List<ThreeDataBean.DataBean.UpBean> up = threeDataBean.getData().getUp();
                List<ThreeDataBean.DataBean.UpBean> down = threeDataBean.getData().getDown();
                creatAdapter.clearItems();
                recordAdapter.clearItems();
                creatAdapter.addItems(up);
                recordAdapter.addItems(down);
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
    public void showErrorTip(String msg) {

    }

    /**
     * Launch helper; its extras are exactly the ones initView reads, with tag selecting the
     * comparison kind.
     */
    public static void start(Activity context, String buyId, String majorname, int tag, String year) {
        Intent starter = new Intent(context, CompareActivity.class);
        starter.putExtra("buyId", buyId);
        starter.putExtra("tag", tag);
        starter.putExtra("majorname", majorname);
        starter.putExtra("year", year);
        context.startActivity(starter);
    }
}
