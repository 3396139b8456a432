/*
 * Shows a school's per-major admission score table inside SchoolDetailActivity, unlocked only
 * after login and a purchased package. On lazy load it fetches province options and takes the
 * first year, batch and type for the host's province as the default QueryScoreInfo, then asks for
 * the user's package; status 1 loads scores, while status 2 keeps a shade with a purchase prompt
 * whose button creates an order and opens order confirmation. Score results fill a PanelListLayout
 * whose header labels come from getMajorNames, whose fixed column is MajorNameAdapter and whose
 * body is ScoreContentAdapter, which nests a ScoreCellAdapter in each row. The shared expanded
 * flag, set by the switch, decides row heights and how many score lines each row shows.
 */
package com.lorvito.sqtwin.ui.homepage.fragment;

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

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.LazzyFragment;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.GetProvinceInfo;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.QueryScoreInfo;
import com.lorvito.sqtwin.bean.ScoreResultBean;
import com.lorvito.sqtwin.bean.ScoreResultData;
import com.lorvito.sqtwin.bean.ToCollegesDetailInfo;
import com.lorvito.sqtwin.ui.homepage.QueryScoreActivity;
import com.lorvito.sqtwin.ui.homepage.SchoolDetailActivity;
import com.lorvito.sqtwin.ui.homepage.contract.MajorScoreContract;
import com.lorvito.sqtwin.ui.homepage.model.MajorScoreModel;
import com.lorvito.sqtwin.ui.homepage.presenter.MajorScorePresenter;
import com.lorvito.sqtwin.ui.main.activity.LoginActivity;
import com.lorvito.sqtwin.ui.shoppingmall.ConfirmAnOrderActivity;
import com.lorvito.sqtwin.widget.table.AbstractPanelListAdapter;
import com.lorvito.sqtwin.widget.table.PanelListLayout;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 专业分数查询
 */
public class MajorScoreFragment extends LazzyFragment<MajorScorePresenter, MajorScoreModel>
        implements OnLoadMoreListener,MajorScoreContract.View {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.id_pl_root)
    PanelListLayout pl_root;
    /**
     * Sent unchanged with every score request, so each request asks for page 1 with a page size of
     * 100.
     */
    private int pageNum = 1;
    private int pageSize = 100;
    private ScorePanelAdapter panelAdapter;
    private MajorNameAdapter columnAdapter;
    private ScoreContentAdapter contentAdapter;
    /**
     * Rows of the current result; the panel's column and content adapters are built on this list,
     * and showScoreResult clears and replaces it on each successful load.
     */
    private List<ScoreResultData.DataBean> dataList;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.rl_shade)
    RelativeLayout rlShade;
    @BindView(R.id.tv_next_todo)
    TextView tvNext;
    private String areaId, areaName;
    /**
     * Current filter, built in showProvince and replaced by the filter screen's result;
     * requestScores reads it, and the filter link does nothing while it is null.
     */
    private QueryScoreInfo queryInfo;
    private String batchId;
    private String typeId;
    private String year;
    private String batchName;
    private String typeName;
    @BindView(R.id.ll_three_years)
    RelativeLayout ll_three_years;
    @BindView(R.id.id_lv_content)
    RecyclerView lv_content;
    /**
     * True until the first successful result creates the panel adapter; later results refill the
     * existing adapters instead.
     */
    private boolean firstLoad = true;
    private String schoolId;
    /**
     * Row heights in pixels from the y108 and y208 dimensions, read in initView; collapsed rows
     * use the small one and expanded rows the large one, and the name column and content rows use
     * the same value so they stay aligned.
     */
    private int itemHeightLarge;
    private int itemHeightSmall;
    /**
     * Row display mode that all three adapters read when binding. The switch sets it, and every
     * successful score result resets it to false and turns the switch off.
     */
    private boolean expanded;

    //控制伸缩
    @BindView(R.id.switch_button)
    SwitchButton switchButton;

    /**
     * Builds the order request from the host activity's school info and the signed-in user's gid.
     * schoolId must be a numeric string, since Integer.parseInt throws NumberFormatException
     * otherwise; pay_type is always sent as -2.
     */
    private CreateOrderForAction buildOrder(){
        ToCollegesDetailInfo schoolInfo = ((SchoolDetailActivity) getActivity()).getSchoolInfo();
        CreateOrderForAction action = new CreateOrderForAction();
        action.setGid(getSqtUser().getGid());
        action.setPay_type(-2);
        CreateOrderForAction.DataBean data = new CreateOrderForAction.DataBean();
        data.setSchoolId(Integer.parseInt(schoolId));
        data.setSchoolName(schoolInfo.getSchoolName());
        data.setAddressCity(schoolInfo.getAddressCity());
        data.setIs985(schoolInfo.getIs985());
        data.setIs211(schoolInfo.getIs211());
        data.setIs11(schoolInfo.getIs11());
        data.setCollect(String.valueOf(schoolInfo.getIsCollect()));
        data.setPicUrl(schoolInfo.getImgUrl());
        action.setData(data);
        return action;
    }

    /**
     * Header labels are the child names of the first entry of the first row; for example, children
     * named A, B and C yield [A, B, C], matching the order ScoreCellAdapter writes their scores.
     * The list needs at least one row whose dataneed has an entry, or get(0) throws.
     */
    private List<String> getMajorNames(List<ScoreResultData.DataBean> dataBeans) {
        List<String> majorNames = new ArrayList<>();
        List<ScoreResultBean> childs = dataBeans.get(0).getDataneed().get(0).getResultBeen();
        for (int i = 0; i < childs.size(); i++) {
            majorNames.add(childs.get(i).getName());
        }
        return majorNames;
    }

    /**
     * 专业全名
     */
    private class MajorNameAdapter extends CommonRecycleViewAdapter<ScoreResultData.DataBean> {
        private List<ScoreResultData.DataBean> items;

        public MajorNameAdapter(Context context, List<ScoreResultData.DataBean> items) {
            super(context, R.layout.simple_list_item_2, items);
            this.items = items;
        }

        @Override
        public void convert(ViewHolderHelper helper, ScoreResultData.DataBean item, int position) {
            // Reads the row from its own list reference by position, and takes the same height as
            // the matching content row so the fixed name column lines up with the body.
            ScoreResultData.DataBean bean = items.get(position);
            int h = expanded ? itemHeightLarge : itemHeightSmall;
            //设定行高
            ((TextView) helper.getView(R.id.text1)).setHeight(h);
            ((TextView) helper.getView(R.id.text1)).setText(bean.getMajorNamePublic());
        }
    }

    /**
     * 专业内容
     */
    private class ScoreContentAdapter extends CommonRecycleViewAdapter<ScoreResultData.DataBean> {
        private List<ScoreResultData.DataBean> items;

        public ScoreContentAdapter(Context context, List<ScoreResultData.DataBean> items) {
            super(context, R.layout.item_content_r, items);
            this.items = items;
        }

        @Override
        public void convert(ViewHolderHelper helper, ScoreResultData.DataBean item, int position) {
            List<ScoreResultBean> list = item.getDataneed();
            RecyclerView recyclerView = helper.getView(R.id.recycler_view);
            //设定行高
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            // Row height follows the expanded flag, the same rule the name column uses.
            int h = expanded ? itemHeightLarge : itemHeightSmall;
            params.height = h;
            recyclerView.setLayoutParams(params);
            // A fresh layout manager and cell adapter are created on every bind, so the nested
            // list always reflects the current expanded flag rather than whatever the recycled
            // holder showed before.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            ScoreCellAdapter cellAdapter = new ScoreCellAdapter(context, R.layout.item_content_l);
            cellAdapter.setCompact(expanded);
            recyclerView.setAdapter(cellAdapter);
            // Collapsed rows show only the first dataneed entry and expanded rows show all of
            // them; for example, with 3 entries a collapsed row shows 1 line at y108 height and an
            // expanded row shows 3 inside y208. subList(0,1) throws IndexOutOfBoundsException if
            // dataneed is empty.
            if(!expanded) {
                cellAdapter.clearItems();
                cellAdapter.addItems(list.subList(0,1));
            }else {
                cellAdapter.clearItems();
                cellAdapter.addItems(list);
            }
        }
    }

    /**
     * 专业分数
     */
    private class ScoreCellAdapter extends CommonRecycleViewAdapter<ScoreResultBean> {
        /**
         * Mirrors expanded for this row: when true each cell uses the y52 dimension as its height
         * so several entries stack inside the tall row, otherwise one cell fills the collapsed row
         * height.
         */
        private boolean compact;

        public ScoreCellAdapter(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        public void convert(ViewHolderHelper helper, ScoreResultBean item, int position) {
            //设定行高
            ViewGroup.LayoutParams params = helper.getView(R.id.ll_item).getLayoutParams();
            int h = compact ?(int) getActivity().getResources().getDimension(R.dimen.y52) : itemHeightSmall;
            params.height = h;
            helper.getView(R.id.ll_item).setLayoutParams(params);

            // Children map by index to the nine fixed views id_tv_01 to id_tv_09, e.g. index 0
            // goes to id_tv_01; a child at index 9 or beyond has no view and is not shown, and a
            // view with no matching child keeps whatever it had.
            List<ScoreResultBean> childs = item.getResultBeen();
            for (int i = 0; i < childs.size(); i++) {
                if(i == 0)
                showScore((TextView) helper.getView(R.id.id_tv_01), childs.get(i).getScore());
                if(i == 1)
                showScore((TextView) helper.getView(R.id.id_tv_02), childs.get(i).getScore());
                if(i == 2)
                showScore((TextView) helper.getView(R.id.id_tv_03), childs.get(i).getScore());
                if(i == 3)
                showScore((TextView) helper.getView(R.id.id_tv_04), childs.get(i).getScore());
                if(i == 4)
                showScore((TextView) helper.getView(R.id.id_tv_05), childs.get(i).getScore());
                if(i == 5)
                showScore((TextView) helper.getView(R.id.id_tv_06), childs.get(i).getScore());
                if(i == 6)
                showScore((TextView) helper.getView(R.id.id_tv_07), childs.get(i).getScore());
                if(i == 7)
                showScore((TextView) helper.getView(R.id.id_tv_08), childs.get(i).getScore());
                if(i == 8)
                showScore((TextView) helper.getView(R.id.id_tv_09), childs.get(i).getScore());
            }
        }

        public void setCompact(boolean compact) {
            this.compact = compact;
        }
    }

    /**
     * The only place in the shown code that makes these score cells visible, just before writing
     * the score.
     */
    private void showScore(TextView tv, String score) {
        tv.setVisibility(View.VISIBLE);
        tv.setText(score);
    }

    /**
     * Feeds the PanelListLayout its fixed column, content body, column width and footer; the items
     * constructor argument is not stored, since both adapters are built on the fragment's
     * dataList.
     */
    private class ScorePanelAdapter extends AbstractPanelListAdapter {
        private final Context context;

        public ScorePanelAdapter(Context context, PanelListLayout panelListLayout, RecyclerView content, List<ScoreResultData.DataBean> items) {
            super(context, panelListLayout, content);
            this.context = context;
        }

        @Override
        protected RecyclerView.Adapter getColumnAdapter() {
            // Stored in a fragment field each time the panel asks for it.
            columnAdapter = new MajorNameAdapter(getActivity(), dataList);
            return columnAdapter;
        }

        @Override
        protected RecyclerView.Adapter getContentAdapter() {
            // Stored in contentAdapter because showScoreResult refills this adapter directly on
            // later loads.
            contentAdapter = new ScoreContentAdapter(getActivity(), dataList);
            return contentAdapter;
        }

        @Override
        protected int getWidth() {
            // The fixed name column's width comes from the x200 dimension.
            return (int) context.getResources().getDimension(R.dimen.x200);
        }

        @Override
        protected View getFooterView() {
            // An empty ImageView serves as the footer.
            return new ImageView(getActivity());
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_major_score1;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        tvLeft.setText("专业分数线");
        tvRight.setText("筛选条件");
        // The fragment must be hosted by SchoolDetailActivity, as these casts throw
        // ClassCastException otherwise; school, province and domicile are read once here.
        schoolId = ((SchoolDetailActivity) getActivity()).getSchoolId();
        areaId = ((SchoolDetailActivity) getActivity()).getProvinceId();
        areaName = ((SchoolDetailActivity) getActivity()).getDomicile();
        itemHeightSmall = (int) getActivity().getResources().getDimension(R.dimen.y108);
        itemHeightLarge = (int) getActivity().getResources().getDimension(R.dimen.y208);
        // When not logged in, the shade stays over the table with a login prompt and the filter
        // link is hidden; the shade's button then opens login.
        if (isLogin()) {
            tvRight.setVisibility(View.VISIBLE);
            rlShade.setVisibility(View.GONE);
        } else {
            rlShade.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
            tvNext.setText("请先登录");
        }
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Before the first result there is no panel adapter, so toggling changes nothing;
                // afterwards the flag is updated and the whole panel rebinds with the new heights.
                if(null != panelAdapter){
                    expanded = isChecked;
                    panelAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.tv_right, R.id.tv_next_todo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Request code 8888 routes the filter screen's result back to onActivityResult.
            case R.id.tv_right:
                /*筛选条件*/
                if (queryInfo == null)
                    return;
                Intent intent = new Intent(getActivity(), QueryScoreActivity.class);
                intent.putExtra("tag", 6);
                intent.putExtra("title", "筛选条件");
                intent.putExtra("info", queryInfo);
                startActivityForResult(intent, 8888);
                break;
            case R.id.tv_next_todo:
                /*下一步*/
                if (isLogin()) {
                    mPresenter.submitOrder(buildOrder());
                } else {
                    LoginActivity.startAction(getActivity(),null);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so cancelled screens change nothing. 3666 returns from order
        // confirmation and unlocks the table; 8888 returns from the filter screen with the new
        // QueryScoreInfo under "data".
        if (resultCode == -1) {
            switch (requestCode) {
                case 3666:
                    rlShade.setVisibility(View.GONE);
                    tvRight.setVisibility(View.VISIBLE);
                    requestScores();
                    break;
                case 8888:
                    queryInfo = data.getParcelableExtra("data");
                    requestScores();
                    break;
            }
        }
    }

    @Override
    protected void RequestNetWorkData() {
        //拉取省份信息
        mPresenter.loadProvinces("1");
    }

    @Override
    public void showErrorTip(String msg) {
        // The "errornet" message shows in the empty-state view; any other message only gives a
        // toast.
        if (TextUtils.equals("errornet", msg)) {
            tvNull.setText("网络异常");
            tvNull.setVisibility(View.VISIBLE);
        } else
            showShortToast("网络异常，请稍候再试");
    }

    @Override
    public void showCharge(ChargeInfo data) {
        // Status 1 unlocks the table and loads scores; status 2 keeps the shade with a purchase
        // prompt, so the button creates an order; any other status only toasts.
        switch (data.getStatus()) {
            case 1:
                rlShade.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);
                requestScores();
                break;
            case 2:
                rlShade.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                tvNext.setText("请先购买套餐服务");
                break;
            default:
                showShortToast("请稍候再试");
                break;
        }
    }

    /**
     * Picks the province whose id equals areaId and uses its first year entry, with that entry's
     * first batch and first type, as the default filter. If none matches, the fields keep their
     * previous values, null on first load; a matching province needs at least one year, batch and
     * type, or get(0) throws.
     */
    private void applyProvinceData(List<GetProvinceInfo.DataBeanX> dataList) {
        List<GetProvinceInfo.DataBeanX.DataBean> sqwinItems = null;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getId().equals(areaId)) {
                sqwinItems = dataList.get(i).getData();
                break;
            }
        }
        if (sqwinItems == null)
            return;

        year = sqwinItems.get(0).getYear();
        batchId = sqwinItems.get(0).getBatch().get(0).getValueId();
        batchName = sqwinItems.get(0).getBatch().get(0).getValue();
        typeId = (sqwinItems.get(0).getTypes().get(0).getValueId());
        typeName = sqwinItems.get(0).getTypes().get(0).getValue();

    }

    @Override
    public void showProvince(GetProvinceInfo data) {
        // Statuses other than 1 leave queryInfo unset, so the filter link stays inert.
        switch (data.getStatus()) {
            case 1:
                applyProvinceData(data.getData());
                //拉取套餐
                mPresenter.loadChargeInfo(getSqtUser().getGid());
                // Default filter from applyProvinceData with an empty keyword; the first score
                // request and the filter screen both start from it.
                queryInfo = new QueryScoreInfo();
                queryInfo.setAreaName(areaName);
                queryInfo.setAreaId(areaId);
                queryInfo.setYear(year);
                queryInfo.setType(typeId);
                queryInfo.setTypeName(typeName);
                queryInfo.setBatch(batchId);
                queryInfo.setBatchName(batchName);
                queryInfo.setMajorWords("");
                break;
        }
    }

    @Override
    public void showOrderInfo(OrderInfoShopCart data) {
        // Status 1 opens order confirmation with the new order id; its RESULT_OK comes back as
        // request 3666 and unlocks the table.
        switch (data.getStatus()) {
            case 1:
                Intent intent = new Intent(getActivity(), ConfirmAnOrderActivity.class);
                intent.putExtra("flags", "frommajorscore");
                intent.putExtra("Settlement", data.getData().getOrderId());
                startActivityForResult(intent, 3666);
                break;
            default:
                showShortToast("请稍候再试");
                break;
        }
    }

    /**
     * Sends the gid, school and current filter with the fixed paging values, so queryInfo must
     * already be set.
     */
    private void requestScores() {
        //专业分数
        mPresenter.loadScoreResults(getSqtUser().getGid(), schoolId,
                queryInfo.getAreaId(), queryInfo.getYear(), queryInfo.getType(), queryInfo.getBatch(),
                queryInfo.getMajorWords(), pageNum, pageSize);
    }

    @Override
    public void showScoreResult(ScoreResultData data) {
        // The empty-state view is shown by default and hidden only on a successful result.
        tvNull.setVisibility(View.VISIBLE);
        switch (data.getStatus()) {
            case 1:
                // Collapses before rebinding; setChecked(false) also fires the switch listener,
                // which sets expanded to false again and notifies the panel once it exists.
                expanded = false;
                switchButton.setChecked(false);
                tvNull.setVisibility(View.GONE);
                // Empties the list the adapters were built with before the field points at the new
                // result.
                if(dataList != null){
                    dataList.clear();
                }
                dataList = data.getData().getDataList();
                // The first success wires the panel; afterwards the content adapter is refilled in
                // place and the header labels are refreshed.
                if (firstLoad) {
                    panelAdapter = new ScorePanelAdapter(getActivity(), pl_root, lv_content, dataList);
                    panelAdapter.setRowDataList(getMajorNames(dataList));
                    pl_root.setAdapter(panelAdapter);
                    firstLoad = false;
                } else {
                    contentAdapter.getData().clear();
                    contentAdapter.addItems(dataList);
                    panelAdapter.notifyDataSetChanged();
                    panelAdapter.refreshRowDataList(getMajorNames(dataList));
                }

                //参数判断显示三年历史分数
                String change = data.getData().getIsShow();
                // An isShow of "1" shows the three-year history area; anything else, including
                // null, hides it.
                if (TextUtils.equals(change, "1"))
                    ll_three_years.setVisibility(View.VISIBLE);
                else
                    ll_three_years.setVisibility(View.GONE);
                break;
            // Statuses 2 and 3 both show "no data", and 3 also toasts the server message when
            // there is one; any other status shows a network error.
            case 2:
                tvNull.setText("暂无数据");
                tvNull.setVisibility(View.VISIBLE);
                break;
            case 3:
                if(!TextUtils.isEmpty(data.getMsg())){
                    showShortToast(data.getMsg());
                }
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
    public void onLoadMore() {
        // Repeats the score request with the same filter and paging values.
        requestScores();
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void stopLoading() {
    }
}
