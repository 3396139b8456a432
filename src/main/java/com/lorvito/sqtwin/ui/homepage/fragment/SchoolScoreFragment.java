/*
 * Shows a school's admission score lines as a table with a fixed left column and scrolling score
 * columns, using the province, school and area taken from the host SchoolDetailActivity. Loading
 * runs in two steps: RequestNetWorkData asks the presenter for province info, then showGetProvince
 * picks a default year, type and batch, builds a QueryScoreInfo and calls requestScores.
 * showScoreResult then fills the table; the first success builds the panel adapter, and later ones
 * refill the content adapter it created. The shared expanded flag, set by the switch, decides
 * whether each row shows one result entry or all of them. The filter button opens
 * QueryScoreActivity, and its result replaces the query and fetches again.
 */
package com.lorvito.sqtwin.ui.homepage.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.LazzyFragment;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.GetProvinceInfo;
import com.lorvito.sqtwin.bean.QueryScoreInfo;
import com.lorvito.sqtwin.bean.ScoreResultBean;
import com.lorvito.sqtwin.bean.ScoreResultData;
import com.lorvito.sqtwin.ui.homepage.QueryScoreActivity;
import com.lorvito.sqtwin.ui.homepage.SchoolDetailActivity;
import com.lorvito.sqtwin.ui.homepage.contract.SchoolScoreContract;
import com.lorvito.sqtwin.ui.homepage.model.SchoolScoreModel;
import com.lorvito.sqtwin.ui.homepage.presenter.SchoolScorePresenter;
import com.lorvito.sqtwin.widget.table.AbstractPanelListAdapter;
import com.lorvito.sqtwin.widget.table.PanelListLayout;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 院校分数线
 */

public class SchoolScoreFragment extends LazzyFragment<SchoolScorePresenter, SchoolScoreModel> implements SchoolScoreContract.View {
    /**
     * Filled by SchoolScoreFragment_ViewBinding; every id is looked up as required, so a layout
     * without one of them fails when binding.
     */
    @BindView(R.id.id_lv_content)
    RecyclerView lv_content;
    @BindView(R.id.id_pl_root)
    PanelListLayout pl_root;
    @BindView(R.id.switch_button)
    SwitchButton switch_button;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.ll_three_years)
    RelativeLayout ll_three_years;
    /**
     * Null until the first successful score result, which is why the switch listener checks it
     * before refreshing.
     */
    private SchoolScorePanelAdapter panelAdapter;
    /**
     * Set inside SchoolScorePanelAdapter when it is asked for its content and column adapters;
     * later loads refill contentAdapter instead of building a new one.
     */
    private SchoolScoreContentAdapter contentAdapter;
    private SchoolScoreColumnAdapter columnAdapter;
    /**
     * Read by the column and content adapters on every bind; the switch sets it, and each
     * successful result sets it back to false.
     */
    private boolean expanded;
    /**
     * Pixel heights of a row's nested list: itemHeight when collapsed, expandedHeight when
     * expanded.
     */
    private int itemHeight, expandedHeight;
    private String schoolCode;//学校代码
    /**
     * Current filter; it stays null until province info loads, and the filter button does nothing
     * while it is null.
     */
    private QueryScoreInfo queryScoreInfo;
    private String areaId, areaName;//当前地区id
    private String year;
    private String typeId, typeName;
    private String batchId, batchName;
    /**
     * True until the panel adapter has been built, so the table is built once and only refreshed
     * after that.
     */
    private boolean firstLoad = true;
    private List<ScoreResultData.DataBean> dataList;
    private boolean isShow;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_school_score1;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        tvLeft.setText("院校分数线");
        tvRight.setText("筛选条件");
        // getDimension returns pixels as a float, and the cast drops the fraction.
        itemHeight = (int) getActivity().getResources().getDimension(R.dimen.y108);
        expandedHeight = (int) getActivity().getResources().getDimension(R.dimen.y208);
        // The cast means this fragment works only inside SchoolDetailActivity; any other host
        // throws ClassCastException.
        schoolCode = ((SchoolDetailActivity) getActivity()).getSchoolId();
        areaId = ((SchoolDetailActivity) getActivity()).getProvinceId();
        areaName = ((SchoolDetailActivity) getActivity()).getDomicile();

        switch_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                expanded = isChecked;
                if (panelAdapter != null)
                    panelAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void RequestNetWorkData() {
        // Province info comes first because the score request needs a year, type and batch chosen
        // from it.
        mPresenter.loadProvinceInfo("0");
    }

    @Override
    public void showGetProvince(GetProvinceInfo info) {
        // Only status 1 goes on to a score request; any other status leaves queryScoreInfo null,
        // so nothing loads.
        switch (info.getStatus()) {
            case 1://获取成功
                fillSelection(info.getData());
                // If no province matches areaId, fillSelection changes nothing and year, type and
                // batch keep their earlier values, which are null on the first load.
                queryScoreInfo = new QueryScoreInfo();
                queryScoreInfo.setAreaName(areaName);
                queryScoreInfo.setAreaId(areaId);
                queryScoreInfo.setYear(year);
                queryScoreInfo.setType(typeId);
                queryScoreInfo.setTypeName(typeName);
                queryScoreInfo.setBatch(batchId);
                queryScoreInfo.setBatchName(batchName);
                requestScores();
                break;
        }

    }

    @Override
    public void showScoreResult(ScoreResultData info) {
        switch (info.getStatus()) {
            case 1:
                // New data is always drawn collapsed, and the switch is turned off with it.
                expanded = false;
                switch_button.setChecked(false);
                tvNull.setVisibility(View.GONE);
                if (dataList != null)
                    dataList.clear();
                dataList = info.getData().getDataList();
                // The first entry must exist; an empty list throws IndexOutOfBoundsException here
                // and again in getColumnNames.
                isShow = TextUtils.equals(dataList.get(0).getIsShow(), "1");
                if (firstLoad) {
                    panelAdapter = new SchoolScorePanelAdapter(getActivity(), pl_root, lv_content, dataList);
                    panelAdapter.setTitle("招生年份");
                    panelAdapter.setRowDataList(getColumnNames(dataList));
                    pl_root.setAdapter(panelAdapter);
                    firstLoad = false;
                } else {
                    contentAdapter.getData().clear();
                    contentAdapter.addItems(dataList);
                    panelAdapter.notifyDataSetChanged();
                    panelAdapter.refreshRowDataList(getColumnNames(dataList));
                }
                // This local is a different value from the field: it comes from the response data,
                // not from the first row, and it alone controls the three-years block.
                String isShow = info.getData().getIsShow();
                ll_three_years.setVisibility(TextUtils.equals(isShow, "1") ? View.VISIBLE : View.GONE);
                break;
            // Status 2 and errors only show a message over the table and leave any earlier rows in
            // place.
            case 2:
                tvNull.setText("暂无数据");
                tvNull.setVisibility(View.VISIBLE);
                break;
            default:
                tvNull.setText("网络异常");
                tvNull.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result changes nothing; a result for request 555, sent from onViewClicked,
        // replaces the whole query with the "data" extra before fetching again.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 555:
                    queryScoreInfo = data.getParcelableExtra("data");
                    requestScores();
                    break;
            }
        }
    }

    /**
     * Header names come from the first row's first dataneed entry, skipping index 0 because the
     * left column shows that one. For example, entries named A, B, C give headers B, C.
     */
    private List<String> getColumnNames(List<ScoreResultData.DataBean> dataList) {
        List<String> columnNames = new ArrayList<String>();
        List<ScoreResultBean> dataneeds = dataList.get(0).getDataneed();
        List<ScoreResultBean> resultBeens = dataneeds.get(0).getResultBeen();
        for (int i = 0; i < resultBeens.size(); i++) {
            if (i != 0)
                columnNames.add(resultBeens.get(i).getName());
        }
        return columnNames;
    }

    /**
     * The user's gid is sent only when logged in, otherwise null; school code comes from the host
     * activity, and area, year, type and batch come from the current query.
     */
    private void requestScores() {
        mPresenter.loadSchoolScore(isLogin() ? getSqtUser().getGid() : null, schoolCode, queryScoreInfo.getAreaId(),
                queryScoreInfo.getYear(), queryScoreInfo.getType(), queryScoreInfo.getBatch(), 1, 100);
    }

    @OnClick({R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Before province info has loaded there is no query to edit, so the click is
                // ignored.
                if (queryScoreInfo != null) {
                    Intent changeScoreIntent = new Intent(getActivity(), QueryScoreActivity.class);
                    changeScoreIntent.putExtra("tag", 5);
                    changeScoreIntent.putExtra("title", "筛选条件");
                    changeScoreIntent.putExtra("info", queryScoreInfo);
                    // Request code 555 must match the case in onActivityResult, or the chosen
                    // filter is never applied.
                    startActivityForResult(changeScoreIntent, 555);
                }
                break;
        }
    }

    /**
     * Supplies the cell width, a footer, and the two adapters for the left column and the score
     * area, both built on the fragment's dataList.
     */
    private class SchoolScorePanelAdapter extends AbstractPanelListAdapter {

        private final Context context;

        public SchoolScorePanelAdapter(Context context, PanelListLayout panelListLayout, RecyclerView recyclerView, List<ScoreResultData.DataBean> DataList) {
            super(context, panelListLayout, recyclerView);
            this.context = context;
        }

        @Override
        protected int getWidth() {
            return (int) context.getResources().getDimension(R.dimen.x200);
        }

        /**
         * Each call builds a new adapter over the current dataList and overwrites the field.
         */
        @Override
        protected RecyclerView.Adapter getColumnAdapter() {
            columnAdapter = new SchoolScoreColumnAdapter(getActivity(), dataList);
            return columnAdapter;
        }

        @Override
        protected RecyclerView.Adapter getContentAdapter() {
            contentAdapter = new SchoolScoreContentAdapter(getActivity(), dataList);
            return contentAdapter;
        }

        @Override
        protected View getFooterView() {
            // An empty ImageView is used as the footer, so nothing visible is added below the
            // table.
            return new ImageView(getActivity());
        }

    }

    /**
     * Fixed left column. Each row holds a nested list of the row's dataneed entries, shown by
     * SchoolScoreFirstAdapter.
     */
    private class SchoolScoreColumnAdapter extends CommonRecycleViewAdapter<ScoreResultData.DataBean> {

        public SchoolScoreColumnAdapter(Context context, List<ScoreResultData.DataBean> DatabeanList) {
            super(context, R.layout.item_content_r, DatabeanList);
        }

        @Override
        public void convert(ViewHolderHelper helper, ScoreResultData.DataBean item, int position) {
            List<ScoreResultBean> resultBean = item.getDataneed();

            // A new nested adapter is made on every bind, so a row always takes the expanded value
            // current at bind time.
            RecyclerView recycler_view = (RecyclerView) helper.getView(R.id.recycler_view);
            ViewGroup.LayoutParams layoutParams = recycler_view.getLayoutParams();
            layoutParams.height = expanded ? expandedHeight : itemHeight;
            recycler_view.setLayoutParams(layoutParams);
            recycler_view.setLayoutManager(new LinearLayoutManager(context));
            final SchoolScoreFirstAdapter itemadapter = new SchoolScoreFirstAdapter(context, R.layout.item_content_l);
            itemadapter.setExpanded(expanded);
            recycler_view.setAdapter(itemadapter);
            // Collapsed rows show only the first entry through subList(0, 1), which needs at least
            // one entry; expanded rows show all of them.
            if (!expanded) {
                itemadapter.clearItems();
                itemadapter.addItems(resultBean.subList(0, 1));
            } else {
                itemadapter.clearItems();
                itemadapter.addItems(resultBean);
            }
        }
    }

    /**
     * Scrolling score area. It uses the same row layout and expand logic as the column adapter,
     * but each entry is drawn by SchoolScoreRowAdapter.
     */
    private class SchoolScoreContentAdapter extends CommonRecycleViewAdapter<ScoreResultData.DataBean> {

        public SchoolScoreContentAdapter(Context context, List<ScoreResultData.DataBean> DatabeanList) {
            super(context, R.layout.item_content_r, DatabeanList);
        }

        @Override
        public void convert(ViewHolderHelper helper, ScoreResultData.DataBean item, int position) {
            List<ScoreResultBean> resultBean = item.getDataneed();

            RecyclerView recycler_view = (RecyclerView) helper.getView(R.id.recycler_view);
            ViewGroup.LayoutParams layoutParams = recycler_view.getLayoutParams();
            layoutParams.height = expanded ? expandedHeight : itemHeight;
            recycler_view.setLayoutParams(layoutParams);
            recycler_view.setLayoutManager(new LinearLayoutManager(context));
            final SchoolScoreRowAdapter itemadapter = new SchoolScoreRowAdapter(context, R.layout.item_content_l);
            itemadapter.setExpanded(expanded);
            recycler_view.setAdapter(itemadapter);
            if (!expanded) {
                itemadapter.clearItems();
                itemadapter.addItems(resultBean.subList(0, 1));
            } else {
                itemadapter.clearItems();
                itemadapter.addItems(resultBean);
            }
        }
    }

    /**
     * Draws one entry of the left column: the score of resultBeen index 0, which getColumnNames
     * leaves out of the headers.
     */
    private class SchoolScoreFirstAdapter extends CommonRecycleViewAdapter<ScoreResultBean> {
        private boolean expanded;

        public SchoolScoreFirstAdapter(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        public void convert(ViewHolderHelper helper, ScoreResultBean item, int position) {
            View ll_item = helper.getView(R.id.ll_item);
            ViewGroup.LayoutParams layoutParams = ll_item.getLayoutParams();
            // Expanded entries are y52 high each, so several fit in an expandedHeight row; a
            // collapsed row's single entry takes the full itemHeight.
            layoutParams.height = expanded ? (int) getActivity().getResources().getDimension(R.dimen.y52) : itemHeight;
            ll_item.setLayoutParams(layoutParams);
            List<ScoreResultBean> resultBean = item.getResultBeen();

            TextView id_tv_01 = (TextView) helper.getView(R.id.id_tv_01);
            showText(id_tv_01, resultBean.get(0).getScore());
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }
    }



    /**
     * Draws one entry of the score area by putting resultBeen indices 1 to 9 into id_tv_01 to
     * id_tv_09, so each column lines up with the header from getColumnNames.
     */
    private class SchoolScoreRowAdapter extends CommonRecycleViewAdapter<ScoreResultBean> {
        private boolean expanded;

        public SchoolScoreRowAdapter(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        public void convert(ViewHolderHelper helper, ScoreResultBean item, int position) {
            View ll_item = helper.getView(R.id.ll_item);
            ViewGroup.LayoutParams layoutParams = ll_item.getLayoutParams();
            layoutParams.height = expanded ? (int) getActivity().getResources().getDimension(R.dimen.y52) : itemHeight;
            ll_item.setLayoutParams(layoutParams);
            List<ScoreResultBean> resultBean = item.getResultBeen();
            // Index 0 belongs to the left column, and indices past 9 have no view. For example, 4
            // entries fill only id_tv_01 to id_tv_03, and the other views keep their layout state.
            for (int i = 0; i < resultBean.size(); i++) {
                if (i == 1) {
                    TextView id_tv_01 = (TextView) helper.getView(R.id.id_tv_01);
                    showText(id_tv_01, resultBean.get(i).getScore());
                }
                if (i == 2) {
                    TextView id_tv_02 = (TextView) helper.getView(R.id.id_tv_02);
                    showText(id_tv_02, resultBean.get(i).getScore());
                }
                if (i == 3) {
                    TextView id_tv_03 = (TextView) helper.getView(R.id.id_tv_03);
                    showText(id_tv_03, resultBean.get(i).getScore());
                }
                if (i == 4) {
                    TextView id_tv_04 = (TextView) helper.getView(R.id.id_tv_04);
                    showText(id_tv_04, resultBean.get(i).getScore());
                }
                if (i == 5) {
                    TextView id_tv_05 = (TextView) helper.getView(R.id.id_tv_05);
                    showText(id_tv_05, resultBean.get(i).getScore());
                }
                if (i == 6) {
                    TextView id_tv_06 = (TextView) helper.getView(R.id.id_tv_06);
                    showText(id_tv_06, resultBean.get(i).getScore());
                }
                if (i == 7) {
                    TextView id_tv_07 = (TextView) helper.getView(R.id.id_tv_07);
                    showText(id_tv_07, resultBean.get(i).getScore());
                }
                if (i == 8) {
                    TextView id_tv_08 = (TextView) helper.getView(R.id.id_tv_08);
                    showText(id_tv_08, resultBean.get(i).getScore());
                }
                if (i == 9) {
                    TextView id_tv_09 = (TextView) helper.getView(R.id.id_tv_09);
                    showText(id_tv_09, resultBean.get(i).getScore());
                }

            }
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }
    }

    /**
     * Makes the view visible as well as setting its text, so only cells that get a value are
     * shown.
     */
    private void showText(TextView textView, String text) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
    }

    /**
     * 填充筛选条件
     */
    private void fillSelection(List<GetProvinceInfo.DataBeanX> data) {
        List<GetProvinceInfo.DataBeanX.DataBean> datas = null;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId().equals(areaId)) {
                datas = data.get(i).getData();
                break;
            }
        }
        // With no match, datas stays null and the fields keep their earlier values. A match with
        // an empty year, batch or type list throws IndexOutOfBoundsException.
        if (datas != null) {
            year = datas.get(0).getYear();//招生年份;
            batchId = datas.get(0).getBatch().get(0).getValueId();
            batchName = datas.get(0).getBatch().get(0).getValue();
            typeId = datas.get(0).getTypes().get(0).getValueId();
            typeName = datas.get(0).getTypes().get(0).getValue();
        }
    }


    /**
     * Loading feedback does nothing in this view.
     */
    @Override
    public void showLoading(String content) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Any presenter error shows the same network message as an unknown status.
     */
    @Override
    public void showErrorTip(String msg) {
        tvNull.setText("网络异常");
        tvNull.setVisibility(View.VISIBLE);
    }
}
