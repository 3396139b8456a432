/*
 * Shows score results in a scrollable table for tag 1 or 2. initView parses the first page from
 * the "datastring" JSON extra into dataList and builds MyPanelListAdapter over it, with column
 * names taken from the first row's result beans. When the table calls onLoadingMore and hasMore is
 * set, the presenter is asked for the next page. The result callbacks append the rows to dataList,
 * notify the adapter and advance page. loadingMore is set by showErrorTip and cleared by results,
 * and it blocks the expand switch. A full-screen slide hint appears on window focus until a
 * preference flag is stored.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.google.gson.reflect.TypeToken;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.MyPanelListAdapter;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.QueryScoreInfo;
import com.lorvito.sqtwin.bean.ScoreListData;
import com.lorvito.sqtwin.bean.ScoreResultBean;
import com.lorvito.sqtwin.bean.ScoreResultData;
import com.lorvito.sqtwin.ui.homepage.contract.ScoreResultContract;
import com.lorvito.sqtwin.ui.homepage.model.ScoreResultModel;
import com.lorvito.sqtwin.ui.homepage.presenter.ScoreResultPresenter;
import com.lorvito.sqtwin.utils.helper.JsonUtils;
import com.lorvito.sqtwin.utils.helper.PreferenceUtils;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;
import com.lorvito.sqtwin.widget.table.AbstractPanelListAdapter;
import com.lorvito.sqtwin.widget.table.PanelListLayout;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

//成绩列表界面
public class ScoreResultTabActivity extends BaseActivity<ScoreResultPresenter, ScoreResultModel> implements OnLoadMoreListener, ScoreResultContract.View, AbstractPanelListAdapter.OnRefreshListener {

    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.id_pl_root)
    PanelListLayout pl_root;
    @BindView(R.id.id_lv_content)
    RecyclerView lv_content;
    @BindView(R.id.loading_tip)
    LoadingTip loadingTip;
    @BindView(R.id.ll_three_years)
    RelativeLayout ll_three_years;
    @BindView(R.id.no_view)
    ImageView no_view;
    /**
     * Next page to request. It starts at 2 because the first page comes from the intent, and it
     * grows by one after each appended page.
     */
    private int page = 2;
    /**
     * Used to decide hasMore from the intent rows and sent as the tag 1 page size.
     */
    private int pageSize = 20;
    private int defaultPageSize = 20;
    private QueryScoreInfo queryInfo;
    private MyPanelListAdapter panelAdapter;
    /**
     * False once the server reports no more data; onLoadingMore sends nothing while it is false.
     */
    private boolean hasMore = true;
    /**
     * Set true by showErrorTip and false by either result callback; while true, the expand switch
     * is ignored.
     */
    private boolean loadingMore;
    /**
     * Rows shown by the table. They are appended in place, then the adapter is notified.
     */
    private List<ScoreResultData.DataBean> dataList;
    private int tag;
    /**
     * A value of "0" hides the three-year header, and it also hides the blank image in the slide
     * hint.
     */
    private String isShow;


    /**
     * Column names are read from the first row only: the names of the result beans in its first
     * dataneed entry. dataList and that dataneed list must both be non-empty, or get(0) throws.
     */
    private List<String> extractRowNames(List<ScoreResultData.DataBean> dataList) {
        List<String> rowData = new ArrayList<>();
        List<ScoreResultBean> resultBeen = dataList.get(0).getDataneed().get(0).getResultBeen();
        for (int i = 0; i < resultBeen.size(); i++) {
            rowData.add(resultBeen.get(i).getName());
        }
        return rowData;
    }

    @Override
    public void showErrorTip(String msg) {
        // The message is not shown; the only effect is disabling the expand switch until the next
        // result arrives.
        loadingMore = true;
    }

    @Override
    public void showScoreList(ScoreListData scoreListData) {

    }

    @Override
    public void showScoreResult(ScoreResultData scoreResultData) {
        // Any response hides the loading tip and re-enables the expand switch.
        loadingTip.setViewGone();
        loadingMore = false;
        // Status 1 appends the page and advances page. Status 2 stops further requests. Any other
        // status shows the no-result tip.
        switch (scoreResultData.getStatus()) {
            case 1:
                ScoreResultData.DataBean dateBean = scoreResultData.getData();
                List<ScoreResultData.DataBean> needBeen = dateBean.getDataList();
                dataList.addAll(needBeen);
                panelAdapter.notifyDataSetChanged();
                page++;
                break;

            case 2:
                hasMore = false;
                // The empty tip appears only when no page has been appended beyond the intent data
                // (page is still 2) and the response list is empty; data is assumed to be non-null
                // here.
                if (page == 2 && scoreResultData.getData().getDataList().size() == 0) {
                    loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                }
                break;

            default:
                loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                break;
        }
    }

    /**
     * Handled the same way as showScoreResult.
     */
    @Override
    public void refreshScoreResult(ScoreResultData scoreResultData) {
        loadingTip.setViewGone();
        loadingMore = false;
        switch (scoreResultData.getStatus()) {
            case 1:
                ScoreResultData.DataBean dateBean = scoreResultData.getData();
                List<ScoreResultData.DataBean> needBeen = dateBean.getDataList();
                dataList.addAll(needBeen);
                panelAdapter.notifyDataSetChanged();
                page++;
                break;

            case 2:
                hasMore = false;
                if (page == 2 && scoreResultData.getData().getDataList().size() == 0) {
                    loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                }
                break;

            default:
                loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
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
        return R.layout.activity_score_result_tab1;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        tvTitle.setText(title);
        queryInfo = intent.getParcelableExtra("info");
        //用来标记是从哪个页面跳转过来的,默认-1无效
        tag = intent.getIntExtra("tag", -1);
        // Only tags 1 and 2 build the table; any other tag leaves dataList and panelAdapter null.
        switch (tag) {
            case 1://平行志愿
            case 2:
                isShow = intent.getStringExtra("isShow");
                // TextUtils.equals is null-safe, so a missing "isShow" extra keeps the header
                // visible.
                if (TextUtils.equals(isShow, "0"))
                    ll_three_years.setVisibility(View.GONE);
                String datastring = intent.getStringExtra("datastring");
                dataList = (List<ScoreResultData.DataBean>) JsonUtils.fromJsonType(datastring, new TypeToken<List<ScoreResultData.DataBean>>() {
                }.getType());
                // More pages are assumed only when the intent delivered a full page: 20 rows sets
                // hasMore, while 15 rows clears it.
                hasMore = dataList.size() == pageSize;
                // The last adapter argument is true only for tag 1.
                panelAdapter = new MyPanelListAdapter(this, pl_root, lv_content, dataList, tag == 1 ? true : false);
                panelAdapter.setRowDataList(extractRowNames(dataList));
                panelAdapter.setOnRefreshListener(this);
                pl_root.setAdapter(panelAdapter);
                break;
        }
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //展开与不展开
                switch (tag) {
                    case 1://平行志愿
                    case 2:
                        // The toggle is skipped while loadingMore is set or the table was never
                        // built.
                        if (!loadingMore && panelAdapter != null) {
                            panelAdapter.setExpanded(isChecked);
                            panelAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });


    }


    @Override
    public void onLoadMore() {

    }

    /**
     * Requests nothing once hasMore is false. Tag 1 uses loadScoreResult with pageSize; tag 2 uses
     * loadScoreResultWide with the user's gid, major keywords and a fixed size of 20.
     */
    @Override
    public void onLoadingMore() {
        if (hasMore) {
            switch (tag) {
                case 1://平行志愿列表
                    mPresenter.loadScoreResult(queryInfo.getAreaId(), queryInfo.getSchoolId(), queryInfo.getYear(), queryInfo.getType(), queryInfo.getBatch(), queryInfo.getSchoolWords(), page, pageSize, queryInfo.getMin(), queryInfo.getMax(), queryInfo.getState());
                    break;

                case 2://广度志愿
                    mPresenter.loadScoreResultWide(getSqtUser().getGid(), queryInfo.getSchoolId(), queryInfo.getAreaId(), queryInfo.getYear(), queryInfo.getType(), queryInfo.getBatch(), queryInfo.getMajorWords(), queryInfo.getSchoolWords(), page, 20, queryInfo.getMin(), queryInfo.getMax(), queryInfo.getState());
                    break;
            }
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        switch (tag) {
            case 1:
            case 2:
                // Runs on every focus change, but the hint appears only while the "scoretag"
                // preference is false, and showSlideHint sets it to true at once.
                if (!PreferenceUtils.getBoolean(this, "scoretag"))
                    showSlideHint(TextUtils.equals("0", isShow) ? false : true);
                break;
        }
    }

    @Override
    public void onPullDownRefresh() {

    }

    private void showSlideHint(boolean isShow) {
        final View hintView = getLayoutInflater().inflate(R.layout.dialog_hint_slide, null);
        hintView.findViewById(R.id.iv_blank).setVisibility(isShow ? View.VISIBLE : View.GONE);
        // The popup covers the whole screen and is anchored below no_view.
        final PopupWindow popupWindow = new PopupWindow(hintView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.showAsDropDown(no_view);
        // The flag is stored as soon as the hint appears, not when it is confirmed, so it is not
        // shown again even if dismissed some other way.
        PreferenceUtils.putBoolean(this, "scoretag", true);
        hintView.findViewById(R.id.iv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button is the only dismissal this code sets up.
                popupWindow.dismiss();
            }
        });
    }
}
