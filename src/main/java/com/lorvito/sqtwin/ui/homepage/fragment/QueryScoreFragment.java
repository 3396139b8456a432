/*
 * Collects the inputs for one of three score queries, chosen by queryType before the view is
 * built: score-per-rank table (1), score to rank (2) or rank to score (3). initView shows the rows
 * that mode needs, asks the presenter for area data, and refills the form from the last saved
 * query of that mode. Year data handled in showGetProvince feeds the year list and, for each year,
 * the type list; area data handled in showProvince feeds typeNames for the other modes. The area
 * picker answers through onActivityResult and wheel pickers fill the year and type. Confirm
 * validates, saves the query, then loads the table or opens a result screen.
 */
package com.lorvito.sqtwin.ui.homepage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseFragment;
import com.lorvito.sqtwin.bean.GetProvinceInfo;
import com.lorvito.sqtwin.bean.ProvinceInfo;
import com.lorvito.sqtwin.bean.QueryScoreInfo;
import com.lorvito.sqtwin.bean.SchoolAreaInfo;
import com.lorvito.sqtwin.bean.ScoreListData;
import com.lorvito.sqtwin.callback.ResultCallback;
import com.lorvito.sqtwin.model.Region;
import com.lorvito.sqtwin.dao.MeiziDao;
import com.lorvito.sqtwin.ui.homepage.CandleActivity;
import com.lorvito.sqtwin.ui.homepage.ScoreResultActivity;
import com.lorvito.sqtwin.ui.homepage.SearchViewActivity;
import com.lorvito.sqtwin.ui.homepage.contract.QueryScoreNewContract;
import com.lorvito.sqtwin.ui.homepage.model.QueryScoreNewModel;
import com.lorvito.sqtwin.ui.homepage.presenter.QueryScoreNewPresenter;
import com.lorvito.sqtwin.utils.IdListUtils;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.utils.helper.JsonUtils;
import com.lorvito.sqtwin.widget.wheelpicker.WheelPickerUtils;

import java.util.ArrayList;
import java.util.List;

public class QueryScoreFragment extends BaseFragment<QueryScoreNewPresenter, QueryScoreNewModel> implements QueryScoreNewContract.View {


    @BindView(R.id.rl_item1)
    RelativeLayout rlItem1;//高考所在省的布局
    @BindView(R.id.tv_item_hint1)
    TextView tvItemHint1;//高考所在省
    @BindView(R.id.tv_item_hint2)
    TextView tvItemHint2;//高考所在年份
    @BindView(R.id.tv_item_hint3)
    TextView tvItemHint3;//高考已选类型
    @BindView(R.id.rl_item2)
    RelativeLayout rlItem2;
    @BindView(R.id.rl_item3)
    RelativeLayout rlItem3;
    @BindView(R.id.rl_item4)
    RelativeLayout rlItem4;//分数或位次 仅在非一分一位表查询时出现
    @BindView(R.id.tv_item_title4)
    TextView tvItemTitle4;
    @BindView(R.id.textview4)
    TextView textView4;
    @BindView(R.id.tv_item_hint4)
    EditText tvItemHint4;
    /**
     * Query mode: 1 table lookup, 2 score to rank, 3 rank to score. initView reads it, so
     * setQueryType must be called first. Any other value hides the year row and shows the rank
     * labels.
     */
    private int queryType;
    /**
     * Filled by validateInput from the form; it is what gets saved as JSON and passed to the next
     * screen or to the score-list request.
     */
    private QueryScoreInfo queryInfo;
    /**
     * Areas from showProvince, searched by name or by id to get the type names in modes 2 and 3.
     */
    private List<SchoolAreaInfo> areaList;
    /**
     * Must equal the case value checked in onActivityResult (11) so the area picker result is
     * recognised.
     */
    private final int requestCode = 11;
    /**
     * Id of the chosen area as a string; set from the user profile, the saved query or the area
     * picker. It is matched against regionList ids and parsed to int for areaList.
     */
    private String areaId;
    /**
     * Local store of past queries, keyed by queryType plus 3.
     */
    private MeiziDao storage;
    private ArrayList<String> yearNames;
    /**
     * Starts as an empty list because onViewClicked calls size() and clear() on it before any data
     * may have arrived.
     */
    private ArrayList<String> typeNames = new ArrayList<>();
    /**
     * Year entries of the area matching areaId, each carrying its own types and batches.
     */
    private List<GetProvinceInfo.DataBeanX.DataBean> yearList;
    private List<GetProvinceInfo.DataBeanX.DataBean.ValueBean> typeList;
    private List<GetProvinceInfo.DataBeanX.DataBean.ValueBean> batchList;
    private List<GetProvinceInfo.DataBeanX> regionList;//省市地区集合

    /**
     * Runs after a year is picked. The type chosen for the old year may not exist in the new one,
     * so it is cleared, and typeList is rebuilt from whatever year text tvItemHint2 holds when
     * this runs.
     */
    private ResultCallback pickerCallback = new ResultCallback() {
        @Override
        public void onResult(int position, String date, String bizId) {
            tvItemHint3.setText("");
            updateTypeAndBatchLists();
        }
    };


    public QueryScoreFragment() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_queryscore;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    protected void initView() {
        storage = new MeiziDao();
        queryInfo = new QueryScoreInfo();
        // A logged-in user's province is the default; restoreSavedQuery at the end overwrites it
        // when a saved query exists.
        if (isLogin()) {
            tvItemHint1.setText(getSqtUser().getDomicile());//查询高考地
            areaId = getSqtUser().getHouseholdProvinceId();//查询省的id
        }
        //地区数据 只在第一次加载页面时 网络请求
        if (queryType == 1) {
            // Mode 1 needs data per year, so it requests province info; the other modes only need
            // the area list.
            mPresenter.loadProvinceInfo("0");
        } else {
            mPresenter.loadRegions();
        }
        rlItem2.setVisibility(queryType == 1 ? View.VISIBLE : View.GONE);
        rlItem4.setVisibility(queryType == 1 ? View.GONE : View.VISIBLE);
        if (queryType != 1) {//不是一分一位表查询 就显示分数或位次输入
            tvItemTitle4.setText(queryType == 2 ? "高考/模考分数" : "高考/模考位次");
            tvItemHint4.setHint(queryType == 2 ? "请输入高考/模考分数" : "请输入高考/模考位次");
            textView4.setText(queryType == 2 ? "分" : "名");

        }

        restoreSavedQuery();
    }

    /**
     * Only the first stored record of this mode is read; its JSON is turned back into a
     * QueryScoreInfo and copied into the fields the current mode shows.
     */
    private void restoreSavedQuery() {
        //加载上次查询的地址信息
        int type = queryType + 3;//type 字段为 4 为一分一位表，5为分数查位次，6为位次查分数
        List<Region> market = storage.findByScore(type);

        // With nothing stored, the form keeps the defaults set in initView.
        if (market.size() != 0) {
            QueryScoreInfo info = JsonUtils.fromJson(market.get(0).getName(), QueryScoreInfo.class);
            tvItemHint1.setText(info.getAreaName());//查询高考地点
            areaId = info.getAreaId();
            switch (queryType) {
                case 1:
                    tvItemHint2.setText(info.getYear());
                    tvItemHint3.setText(info.getTypeName());
                    break;
                case 2:
                    tvItemHint3.setText(info.getTypeName());
                    tvItemHint4.setText(info.getScore());
                    break;
                case 3:
                    tvItemHint3.setText(info.getTypeName());
                    tvItemHint4.setText(info.getRank());
                    break;
            }
        }
    }


    //单列滚轮选择器
    private void showWheelPicker(TextView tv, List list, boolean isChinese, ResultCallback callback) {
        // Dims the host window to 70% opacity while the popup is up and sets it back to full on
        // dismiss; the same LayoutParams object is changed both times.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View mMenuView = inflater.inflate(R.layout.wheelview, null);  //加载布局

        PopupWindow popupWindow = WheelPickerUtils.oneWheelPickerPopForListener(mMenuView, tv, list, isChinese, callback);
        final WindowManager.LayoutParams param = getActivity().getWindow().getAttributes();
        param.alpha = 0.7f;
        popupWindow.setAnimationStyle(R.style.pop_anim);
        getActivity().getWindow().setAttributes(param);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                param.alpha = 1f;
                getActivity().getWindow().setAttributes(param);
            }
        });
    }

    /**
     * Returns true when the form is rejected (after a toast) and false when it is valid. Only on
     * false is queryInfo filled, so callers must read queryInfo only after a false result.
     */
    private boolean validateInput() {
        if (tvItemHint1.getText().toString().isEmpty()) {
            showShortToast("高考所在地不能为空");
            return true;
        }

        if (tvItemHint3.getText().toString().isEmpty()) {
            showShortToast("高考模式不能为空");
            return true;
        }

        if (queryType == 1) {
            if (tvItemHint2.getText().toString().isEmpty()) {
                showShortToast("招生年份不能为空");
                return true;
            }
        } else {

            if (tvItemHint4.getText().toString().isEmpty()) {
                showShortToast((queryType == 2 ? "高考/模考分数" : "高考/模考位次") + "不能为空");
                return true;
            }
            if (queryType == 2) {
                // Score must be 1 to 2000; for example "2001" and "0" are both refused.
                if (Integer.parseInt(tvItemHint4.getText().toString()) > 2000 || Integer.parseInt(tvItemHint4.getText().toString()) <= 0) {
                    showShortToast("高考/模考分数需在 1-2000之间");
                    return true;
                }
            }
            if (queryType == 3) {
                // Rank must be 1 to 1000000.
                if (Integer.parseInt(tvItemHint4.getText().toString()) > 1000000) {
                    showShortToast("排名最大为1000000");
                    return true;
                }
                if (Integer.parseInt(tvItemHint4.getText().toString()) <= 0) {
                    showShortToast("请输入正确的排名");
                    return true;
                }
            }
        }


        queryInfo.setAreaId(areaId);
        queryInfo.setAreaName(tvItemHint1.getText().toString());
        // The year is stored in every mode, as an empty string when the year row is hidden.
        queryInfo.setYear(tvItemHint2.getText().toString());
        // The shown type name is turned into an id through IdListUtils for the request.
        queryInfo.setType(IdListUtils.toTypeId(tvItemHint3.getText().toString()));
        queryInfo.setTypeName(tvItemHint3.getText().toString());
        if (queryType == 2) {
            // Leading zeros are stripped, so "0085" becomes "85". Zero itself was refused above,
            // so the result is never empty.
            queryInfo.setScore(tvItemHint4.getText().toString().replaceFirst("^0*", ""));
        }

        if (queryType == 3) {
            queryInfo.setRank(tvItemHint4.getText().toString().replaceFirst("^0*", ""));
        }
        return false;
    }

    /**
     * Takes the year list of the region whose id equals areaId; if none matches, yearList keeps
     * what it held before. yearNames is rebuilt on every call and stays empty when yearList is
     * null, which makes a tap on the year row show the network toast.
     */
    private void updateYearList() {
        for (int i = 0; regionList != null && i < regionList.size(); i++) {
            //获取当前选择的省 那一年数据
            if (regionList.get(i).getId().equals(areaId)) {
                yearList = regionList.get(i).getData();
                break;
            }
        }

        yearNames = new ArrayList<>();
        if (yearList != null) {
            for (int i = 0; i < yearList.size(); i++) {
                yearNames.add(yearList.get(i).getYear());
            }
            //已选年份时 更新类型和批次
            if (!tvItemHint2.getText().toString().isEmpty())
                updateTypeAndBatchLists();
        }

    }

    /**
     * Uses the same matching for the year text in tvItemHint2; with no match, typeList and
     * batchList are left unchanged.
     */
    private void updateTypeAndBatchLists() {

        for (int i = 0; yearList != null && i < yearList.size(); i++) {
            if (yearList.get(i).getYear().equals(tvItemHint2.getText().toString())) {
                typeList = yearList.get(i).getTypes();
                batchList = yearList.get(i).getBatch();
                break;
            }
        }
    }

    public void setQueryType(int type) {
        queryType = type;
    }

    @Override
    public void showGetProvince(GetProvinceInfo data) {
        // Only status 1 is used; other statuses leave regionList and the year list as they were.
        switch (data.getStatus()) {
            case 1:
                regionList = data.getData();
                updateYearList();
                break;
            default:

                break;
        }
    }

    @Override
    public void showProvince(ProvinceInfo data) {
        switch (data.getStatus()) {
            case 1:
                areaList = data.getData();

                // Takes typeNames from the area whose name equals the user's domicile, or the
                // fixed name "北京" when logged out. With no match, typeNames stays as it was.
                if (isLogin()) {
                    for (int i = 0; i < areaList.size(); i++) {
                        if (areaList.get(i).getName().equals(getSqtUser().getDomicile())) {//地址查询id
                            typeNames = IdListUtils.parseIds(areaList.get(i).getType());
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < areaList.size(); i++) {
                        if (areaList.get(i).getName().equals("北京")) {//地址查询id
                            typeNames = IdListUtils.parseIds(areaList.get(i).getType());
                            break;
                        }
                    }
                }


                break;
            default:
                break;
        }
    }

    @Override
    public void showScoreList(ScoreListData data) {
        // Status 1 opens the result screen with the query and the returned rows, 2 means no rows,
        // and anything else is treated as a network failure.
        switch (data.getStatus()) {
            case 1:
                Intent intent = new Intent(getActivity(), ScoreResultActivity.class);
                String title = "一分一位表查询结果";
                intent.putExtra("title", title);
                intent.putExtra("tag", 4);
                intent.putExtra("info", queryInfo);
                intent.putParcelableArrayListExtra("scoreListData", (ArrayList) data.getData());
                startActivity(intent);
                break;
            case 2:
                showShortToast("暂无数据");
                break;
            default:
                showShortToast("网络不稳定，请稍候再试");
        }

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String str) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * 接收所在省返回的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            AppLogger.debug("ActivityResult resultCode error");
            return;
        }
        switch (requestCode) {
            // Matches requestCode, which is used when launching the area picker.
            case 11:
                SchoolAreaInfo bean = data.getParcelableExtra("areaBean");

                tvItemHint1.setText(bean.getName());//选择的高考所在地
                areaId = String.valueOf(bean.getId());
                // In mode 1 the year and type depend on the area, so both are cleared and the year
                // list is rebuilt for the new areaId.
                if (queryType == 1) {

                    if (yearNames != null) yearNames.clear();
                    typeList = null;
                    batchList = null;
                    //地区改变 就重新生成年份列表
                    tvItemHint2.setText("");
                    tvItemHint3.setText("");
                    updateYearList();
                } else {
                    // Other modes clear the type and take the new type names from areaList,
                    // comparing its numeric id with areaId parsed back to int.
                    tvItemHint3.setText("");//清空选择的科目
                    for (int i = 0; areaList != null && i < areaList.size(); i++) {
                        if (areaList.get(i).getId() == Integer.parseInt(areaId)) {//地址查询id
                            typeNames = IdListUtils.parseIds(areaList.get(i).getType());
                            break;
                        }
                    }
                }

                break;
            default:
                break;

        }
    }


    @OnClick({R.id.rl_item1, R.id.rl_item2, R.id.rl_item3, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_item1://高考所在地信息
                // The flags extra "6" goes to the search screen unchanged; the picked area comes
                // back in onActivityResult under "areaBean".
                Intent intent = new Intent(getActivity(), SearchViewActivity.class);
                intent.putExtra("flags", "6");
                startActivityForResult(intent, requestCode);
                break;
            case R.id.rl_item2://年份
                if (tvItemHint1.getText().toString().isEmpty()) {
                    showShortToast("请先选择高考所在地");
                } else if (yearNames == null || yearNames.size() == 0) {//没有获取到数据
                    showShortToast("网络不稳定，请稍候再试");
                } else {
                    showWheelPicker(tvItemHint2, yearNames, false, pickerCallback);
                }
                break;
            case R.id.rl_item3://高考模式
                if (tvItemHint1.getText().toString().isEmpty()) {
                    showShortToast("请先选择高考所在地");
                } else if (queryType == 1) {//一分一位表
                    if (tvItemHint2.getText().toString().isEmpty()) {
                        showShortToast("请先选择年份");
                    } else if (typeList == null || typeList.size() == 0) {//没有获取到选择的年份数据
                        updateTypeAndBatchLists();
                    } else {
                        // typeNames is shared with modes 2 and 3, so it is refilled here from
                        // typeList before being shown.
                        typeNames.clear();
                        for (int i = 0; i < typeList.size(); i++) {
                            typeNames.add(typeList.get(i).getValue());
                        }
                        showWheelPicker(tvItemHint3, typeNames, false, null);
                    }
                } else {
                    // Only mode 2 retries the area request when no type names are loaded; mode 3
                    // opens the picker even on an empty list.
                    if (queryType == 2 && typeNames.size() == 0) {

                        showShortToast("网络异常，请稍候再试");
                        mPresenter.loadRegions();//重新获取高考地址集
                    } else {
                        showWheelPicker(tvItemHint3, typeNames, false, null);
                    }
                }
                break;
            case R.id.tv_confirm:
                // On valid input, validateInput returns false and has just filled queryInfo. Each
                // mode saves it before moving on, so the next visit restores it.
                if (!validateInput()) {
                    Region region = new Region(queryType + 3, JsonUtils.toJson(queryInfo));//记录类型为查询类型加 3
                    switch (queryType) {
                        case 1:
                            storage.insertMeizi(region);
                            // Mode 1 waits for showScoreList to open the result; modes 2 and 3
                            // open the candle screen at once, with tag "1" for score and "2" for
                            // rank.
                            mPresenter.loadScoreList(queryInfo.getAreaId(), queryInfo.getYear(), queryInfo.getType());

                            break;
                        case 2:
                            storage.insertMeizi(region);
                            Intent intent2 = new Intent(getActivity(), CandleActivity.class);
                            intent2.putExtra("tag", "1");
                            intent2.putExtra("title", "分数查位次");
                            intent2.putExtra("info", queryInfo);
                            startActivity(intent2);
                            break;
                        case 3:
                            storage.insertMeizi(region);
                            Intent intent3 = new Intent(getActivity(), CandleActivity.class);
                            intent3.putExtra("tag", "2");
                            intent3.putExtra("title", "位次查分数");
                            intent3.putExtra("info", queryInfo);
                            startActivity(intent3);
                            break;
                    }

                }

                break;
        }
    }

}
