/*
 * Builds a score-query form for one of six modes, chosen by the integer "tag" extra: school lines
 * (1), major lines (2), regional batch lines (3), score-to-rank tables (4), and two modes (5, 6)
 * that send an edited query back to the caller. The form is pre-filled in layers: the logged-in
 * user's home province, then the last cached query for the same mode, then, in modes 5 and 6, a
 * QueryScoreInfo passed as "info". The rows depend on each other in order: area, then year, then
 * type and batch. areaId, yearDataList, typeValues and batchValues carry that chain between the
 * click handlers, onActivityResult and the province callbacks. On confirm the fields are checked
 * and copied into queryInfo, which is then cached and sent through the presenter or returned with
 * RESULT_OK.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.app.BaseApplication;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.GetProvinceInfo;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.ProvinceInfo;
import com.lorvito.sqtwin.bean.QueryScoreInfo;
import com.lorvito.sqtwin.bean.RegionScoreData2;
import com.lorvito.sqtwin.bean.SchoolAreaInfo;
import com.lorvito.sqtwin.bean.ScoreListData;
import com.lorvito.sqtwin.bean.ScoreResultData;
import com.lorvito.sqtwin.callback.ResultCallback;
import com.lorvito.sqtwin.model.Region;
import com.lorvito.sqtwin.dao.MeiziDao;
import com.lorvito.sqtwin.ui.MyInfo.ChangeNameActivity;
import com.lorvito.sqtwin.ui.homepage.contract.QueryScoreContract;
import com.lorvito.sqtwin.ui.homepage.model.QueryScoreModel;
import com.lorvito.sqtwin.ui.homepage.presenter.QueryScorePrsenter;
import com.lorvito.sqtwin.ui.main.activity.LoginActivity;
import com.lorvito.sqtwin.ui.shoppingmall.ConfirmAnOrderActivity;
import com.lorvito.sqtwin.utils.IdListUtils;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.utils.helper.JsonUtils;
import com.lorvito.sqtwin.widget.ChooseTab;
import com.lorvito.sqtwin.widget.NormalDialog;
import com.lorvito.sqtwin.widget.wheelpicker.WheelPickerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 各种查分
 */
public class QueryScoreActivity extends BaseActivity<QueryScorePrsenter, QueryScoreModel> implements QueryScoreContract.View {

    /**
     * Title text comes from the "title" extra set in initView.
     */
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.tv_item_hint1)
    TextView tvItemHint1;  //所在地
    @BindView(R.id.tv_item_hint2)
    TextView tvItemHint2;  //年份
    @BindView(R.id.tv_item_hint3)
    TextView tvItemHint3;  // 文理科
    @BindView(R.id.tv_item_hint4)
    TextView tvItemHint4;  //批次
    @BindView(R.id.tv_item_hint5)
    TextView tvItemHint5;  //专业
    @BindView(R.id.tv_item_hint6)
    TextView tvItemHint6;  //院校
    @BindView(R.id.tv_item_hint12)
    TextView tvItemHint12;  //院校所在地

    @BindView(R.id.imageView1)
    ImageView imageView1;   //所在地箭头

    @BindView(R.id.rl_item1)
    RelativeLayout rlItem1;
    @BindView(R.id.rl_item2)
    RelativeLayout rlItem2;
    @BindView(R.id.rl_item3)
    RelativeLayout rlItem3;
    @BindView(R.id.rl_item4)
    RelativeLayout rlItem4;
    @BindView(R.id.rl_item5)
    RelativeLayout rlItem5;
    @BindView(R.id.rl_item6)
    RelativeLayout rlItem6;
    @BindView(R.id.rl_item12)
    RelativeLayout rlItem12;
    @BindView(R.id.ll_part)
    LinearLayout llPart;

    /**
     * The left side of this tab means score and the right side means rank, as the confirm
     * handler's "1"/"2" state mapping shows.
     */
    @BindView(R.id.choose_tab)
    ChooseTab chooseTab;  //位次/分数
    /**
     * Lower bound of the optional score or rank range, read only in modes 1 and 2.
     */
    @BindView(R.id.edit_text1)
    EditText editText1;
    /**
     * Upper bound of the same range; validateInput requires it to be at least the lower bound.
     */
    @BindView(R.id.edit_text2)
    EditText editText2;

    /**
     * Set only by showGetProvince; while it is null, loadYearsForArea shows a network toast
     * instead of building years.
     */
    private List<GetProvinceInfo.DataBeanX> provinceList;
    /**
     * The year entries of the province whose id equals areaId, chosen in loadYearsForArea;
     * loadTypesAndBatches searches it for the shown year.
     */
    private List<GetProvinceInfo.DataBeanX.DataBean> yearDataList;  //年份列表===data

    /**
     * Rebuilt from yearDataList by loadYearsForArea; the year row refuses to open its picker while
     * this is null or empty.
     */
    private ArrayList<String> yearList;   //年份列表===String
    /**
     * In mode 3 this comes from IdListUtils.typeNamesOf for the area; in other modes it is rebuilt
     * from typeValues on each tap of the type row.
     */
    private ArrayList<String> typeList;   //文理科列表

    /**
     * Declared final so it can serve as a case label in onActivityResult; the other request codes
     * (56, 58, 66, 59) are written as literals.
     */
    private final int areaRequestCode = 12;   //所在地--请求码
    /**
     * Defaults to -1 when the "tag" extra is missing, which matches no mode-specific case.
     */
    private int queryType;  // 1:院校分数线 2:专业分数线 3:地区批次线 4:一分一位表 5、6:回传查询参数
    /**
     * Starts empty in initView and is replaced by the "info" parcel in modes 5 and 6; confirm
     * fills it, and it is then cached as JSON and passed to every result screen.
     */
    private QueryScoreInfo queryInfo;      //查询参数
    /**
     * Initialised here and only cleared and refilled in place afterwards, so it is never null;
     * each entry maps a shown label to the valueId sent in the query.
     */
    private List<GetProvinceInfo.DataBeanX.DataBean.ValueBean> typeValues = new ArrayList<>();
    /**
     * Filled from the same year entry as typeValues, so the two lists always belong to the same
     * area and year.
     */
    private List<GetProvinceInfo.DataBeanX.DataBean.ValueBean> batchValues = new ArrayList<>();
    /**
     * Holds one Region per mode, keyed by queryType, with the query JSON stored as its name.
     */
    private MeiziDao cacheHelper;
    /**
     * Comma-style id selection from the school-area picker (result 66) or the cache; passed back
     * to that picker and sent with the query.
     */
    private String schoolId;   //意向院校ids
    /**
     * Province id from the user profile, the cache, the "info" parcel or the area picker;
     * loadYearsForArea compares it with province ids.
     */
    private String areaId;    //省份id
    /**
     * Set by showErrorTip when the message is "RegionSubject" and cleared by showProvince; while
     * it is true, the type row shows a toast instead of a picker.
     */
    private boolean networkError;

    //配置分页默认参数
    private int pageNum = 1;  //第一页
    private int pageSize = 10;


    /**
     * Passes only "tag" and "title"; modes 5 and 6 also read an "info" extra in initView, and this
     * helper does not add one.
     */
    public static void start(Activity startActivity, int tag, String title) {
        Intent starter = new Intent(startActivity, QueryScoreActivity.class);
        starter.putExtra("tag", tag);
        starter.putExtra("title", title);
        startActivity.startActivity(starter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_query_score;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model; every mPresenter call in initView and the
        // handlers goes through it.
        mPresenter.setVM(this, mModel);
    }

    /**
     * The order of steps sets which value wins on the form: profile defaults first, then the cache
     * for this mode, then the "info" parcel in modes 5 and 6.
     */
    @Override
    public void initView() {
        cacheHelper = new MeiziDao();
        queryInfo = new QueryScoreInfo();

        // Logged-in users start with their home province as the area, so the year list can be
        // built as soon as province data arrives.
        if (isLogin()) {
            tvItemHint1.setText(getSqtUser().getDomicile());
            areaId = getSqtUser().getHouseholdProvinceId();
        }

        Intent intent = getIntent();
        tvTitle.setText(intent.getStringExtra("title"));
        queryType = intent.getIntExtra("tag", -1);
        //上次加载缓存
        fillFromSavedInfo();

        // Example: modes 2 and 6 ask for province info with "1", while modes 1, 4 and 5 ask with
        // "0". Mode 3 needs only area and type, so it loads the plain province list instead.
        if (queryType != 3) {   //加载省份年份数据
            mPresenter.loadProvinceInfo(queryType == 2 || queryType == 6 ? "1" : "0");
        } else {    //地区线加载省份列表
            mPresenter.loadProvinceList();
        }
        switch (queryType) {
            case 1:   //院校分数线
                // School lines take no major keyword, but they do use the school-area row and the
                // score/rank range block.
                rlItem5.setVisibility(View.GONE);
                rlItem12.setVisibility(View.VISIBLE);
                llPart.setVisibility(View.VISIBLE);
                break;
            case 2:    //专业分数线
                // For logged-in users in mode 2 the area row is disabled and greyed out, so the
                // query stays on the home province set above.
                if (isLogin()) {
                    rlItem1.setEnabled(false);
                    tvItemHint1.setTextColor(getResources().getColor(R.color.switch_closecolor));
                    imageView1.setVisibility(View.INVISIBLE);
                }
                rlItem12.setVisibility(View.VISIBLE);
                llPart.setVisibility(View.VISIBLE);
                break;
            // Regional lines need only area and type, so the year, batch, major and school rows
            // are hidden.
            case 3:   //地区线
                rlItem2.setVisibility(View.GONE);
                rlItem4.setVisibility(View.GONE);
                rlItem5.setVisibility(View.GONE);
                rlItem6.setVisibility(View.GONE);
                break;
            // Score-to-rank tables need area, year and type only.
            case 4:   //一分一位表
                rlItem4.setVisibility(View.GONE);
                rlItem5.setVisibility(View.GONE);
                rlItem6.setVisibility(View.GONE);
                break;
            case 5:
                // Replaces the empty queryInfo with the caller's query, so confirm edits and
                // returns that object.
                queryInfo = getIntent().getParcelableExtra("info");
                tvItemHint1.setText(queryInfo.getAreaName());
                areaId = queryInfo.getAreaId();
                // A stored year of "0" is shown as 不限, the reverse of the mapping the confirm
                // handler applies.
                tvItemHint2.setText(TextUtils.equals("0", queryInfo.getYear()) ? "不限" : queryInfo.getYear());
                tvItemHint3.setText(queryInfo.getTypeName());
                tvItemHint4.setText(queryInfo.getBatchName());
                //隐藏专业院校
                rlItem5.setVisibility(View.GONE);
                rlItem6.setVisibility(View.GONE);
                break;
            case 6:
                // Mode 6 edits a major query: the area is locked to the one passed in, and the
                // major keyword is kept visible.
                queryInfo = getIntent().getParcelableExtra("info");
                //所在地不可选
                rlItem1.setEnabled(false);
                tvItemHint1.setTextColor(getResources().getColor(R.color.switch_closecolor));
                imageView1.setVisibility(View.INVISIBLE);
                tvItemHint1.setText(queryInfo.getAreaName());
                areaId = queryInfo.getAreaId();

                tvItemHint2.setText(TextUtils.equals("0", queryInfo.getYear()) ? "不限" : queryInfo.getYear());
                tvItemHint3.setText(queryInfo.getTypeName());
                tvItemHint4.setText(queryInfo.getBatchName());
                tvItemHint5.setText(queryInfo.getMajorWords());

                rlItem6.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 上次本地加载
     */
    private void fillFromSavedInfo() {
        // Only the first record is used; when there is none, the form keeps the profile defaults.
        List<Region> regions = cacheHelper.findByScore(queryType);
        if (regions == null || regions.size() == 0)
            return;
        // The Region name carries the JSON written by the confirm handler, so a record that does
        // not parse is skipped as a whole.
        QueryScoreInfo savedInfo = JsonUtils.fromJson(regions.get(0).getName(), QueryScoreInfo.class);
        if (savedInfo == null)
            return;
        tvItemHint1.setText(savedInfo.getAreaName());
        areaId = savedInfo.getAreaId();
        // Mode 3 hides the year row, so a cached year is not shown there.
        if (queryType != 3)    //地区线没有年份
            tvItemHint2.setText(TextUtils.equals("0", savedInfo.getYear()) ? "不限" : savedInfo.getYear());
        // Maps the stored type code back to its label: "0" becomes 文科, "1" becomes 理科 and "2"
        // becomes 3+3. Any other code leaves the type row as it was.
        switch (savedInfo.getType()) {
            case "0":
                tvItemHint3.setText("文科");
                break;
            case "1":
                tvItemHint3.setText("理科");
                break;
            case "2":
                tvItemHint3.setText("3+3");
                break;
            default:
                break;
        }

        tvItemHint4.setText(savedInfo.getBatchName());
        tvItemHint5.setText(savedInfo.getMajorWords());
        tvItemHint6.setText(savedInfo.getSchoolWords());
        tvItemHint12.setText(savedInfo.getSchoolName());
        editText1.setText(savedInfo.getMin());
        editText2.setText(savedInfo.getMax());
        // The saved state "1" (score) selects the side passed as true; any other state selects the
        // other side.
        chooseTab.setSelectSide(TextUtils.equals("1", savedInfo.getState()));
        // Restoring schoolId together with the school-area text keeps the two in step for the next
        // query.
        schoolId = savedInfo.getSchoolId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and editors return without touching the form.
        if (resultCode != RESULT_OK) {
            AppLogger.debug("ActivityResult resultCode error");
            return;
        }
        switch (requestCode) {
            // A new area invalidates the year, type and batch choices, because those lists come
            // from the old province.
            case areaRequestCode:   //选择所在地
                SchoolAreaInfo areaBean = data.getParcelableExtra("areaBean");
                if (areaBean == null) {
                    showShortToast("数据异常，请稍候再试");
                    return;
                }
                tvItemHint1.setText(areaBean.getName());
                areaId = String.valueOf(areaBean.getId());
                if (queryType != 3) {    //地区线没有年份信息
                    if (yearList != null) {
                        yearList.clear();
                    }
                    if (typeValues != null) {
                        typeValues.clear();
                    }
                    if (batchValues != null) {
                        batchValues.clear();
                    }
                    tvItemHint2.setText("");
                    tvItemHint3.setText("");
                    tvItemHint4.setText("");
                    // The year text was just cleared, so this rebuilds only yearList and does not
                    // load types or batches until a year is picked.
                    loadYearsForArea();
                } else {
                    // In mode 3 the area picker returns the province's type code, defaulting to 0,
                    // and this sets which labels the type picker offers.
                    int type = data.getIntExtra("type", 0);  //文科、理科、3+3
                    tvItemHint3.setText("");
                    typeList = IdListUtils.typeNamesOf(type);
                }
                break;
            case 56://专业关键词
                String back_content1 = data.getStringExtra("back_content");
                tvItemHint5.setText(back_content1);
                break;
            case 58://院校关键词
                String back_content2 = data.getStringExtra("back_content");
                tvItemHint6.setText(back_content2);
                break;
            // The school-area picker returns both the shown names ("subject") and the ids that
            // confirm sends as schoolId.
            case 66:
                String subject = data.getStringExtra("subject");    //院校所在地
                schoolId = data.getStringExtra("subjectId");
                tvItemHint12.setText(subject);
                break;
        }
    }

    @OnClick({R.id.rl_item1, R.id.rl_item2, R.id.rl_item3, R.id.rl_item4, R.id.rl_item5, R.id.rl_item6, R.id.rl_item12,
            R.id.tv_confirm, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_item1:  //所在地
                // Modes other than 3 pick the area through SearchViewActivity with flags "6",
                // while mode 3 uses AreaSelectActivity with flags "3". Both answer under
                // areaRequestCode.
                if (queryType != 3) {
                    Intent intent = new Intent(this, SearchViewActivity.class);
                    intent.putExtra("flags", "6");
                    startActivityForResult(intent, areaRequestCode);
                } else {
                    Intent intent = new Intent(this, AreaSelectActivity.class);
                    intent.putExtra("flags", "3");
                    intent.putExtra("title", "高考所在地");
                    startActivityForResult(intent, areaRequestCode);
                }
                break;
            case R.id.rl_item2:   //年份
                if (tvItemHint1.getText().toString().isEmpty()) {
                    showShortToast("请先选择高考所在地");
                    return;
                }
                // An empty year list means the province data never arrived or had no entry for
                // areaId.
                if (yearList == null || yearList.size() == 0) {
                    showShortToast("网络不稳定，请稍候再试");
                    return;
                }
                // Only the year picker gets pickerListener, so changing the year is the one choice
                // that resets type and batch.
                showWheelPicker(tvItemHint2, yearList, false, pickerListener);   //选择年份
                break;
            case R.id.rl_item3: //文理科
                if (networkError) {   //请求出错
                    showShortToast("网络异常，请稍候再试");
                    return;
                }
                if (tvItemHint1.getText().toString().isEmpty()) {
                    showShortToast("请先选择高考所在地");
                    return;
                }
                // Mode 3 skips the year check and uses the typeList already set from the area.
                if (queryType != 3) {
                    //年份未选
                    if (tvItemHint2.getText().toString().isEmpty()) {
                        showShortToast("请先选择年份");
                        return;
                    }
                    // When the lists are empty, this tries to fill them from the shown year and
                    // returns without a picker; a second tap then shows the picker if a matching
                    // year entry was found.
                    if (typeValues == null || typeValues.size() == 0) {   //重新填充数据
                        loadTypesAndBatches();
                        return;
                    }
                    typeList = new ArrayList<>();
                    for (int i = 0; i < typeValues.size(); i++) {
                        typeList.add(typeValues.get(i).getValue());
                    }
                }
                showWheelPicker(tvItemHint3, typeList, false, null);
                break;
            case R.id.rl_item4: //批次
                if (tvItemHint1.getText().toString().isEmpty()) {
                    showShortToast("请先选择高考所在地");
                    return;
                }
                if (tvItemHint2.getText().toString().isEmpty()) {
                    showShortToast("请先选择年份");
                    return;
                }
                // Same refill-then-return pattern as the type row, using the batch list of the
                // shown year.
                if (batchValues == null || batchValues.size() == 0) {   //重新填充数据
                    loadTypesAndBatches();
                    return;
                }
                ArrayList<String> batchList = new ArrayList<>();
                for (int i = 0; i < batchValues.size(); i++) {
                    batchList.add(batchValues.get(i).getValue());
                }
                showWheelPicker(tvItemHint4, batchList, false, null);
                break;
            case R.id.rl_item5:  //专业关键词
                // Request codes 56 and 58 are the ones onActivityResult routes to the major and
                // school keyword rows.
                openNameEditor(tvItemHint5, 56, "专业关键词");
                break;
            case R.id.rl_item6:  //院校关键词
                openNameEditor(tvItemHint6, 58, "院校关键词");
                break;
            case R.id.rl_item12:   //院校所在地
                Intent intent = new Intent(this, AreaSelectActivity.class);
                Bundle bundle = new Bundle();
                // The current selection is passed as "data", and "size" caps the choice at three
                // areas, as the title says.
                intent.putExtra("data", schoolId);   //传递的Id
                intent.putExtras(bundle);
                intent.putExtra("flags", "6");
                intent.putExtra("size", "3");
                intent.putExtra("title", "院校所在地(最多选3个)");
                startActivityForResult(intent, 66);
                break;
            case R.id.tv_confirm: //确定
                // validateInput shows its own toast, so a failed check just stops here.
                if (!validateInput()) {
                    return;
                }
                if (queryType != 3) {
                    // Type and batch ids can only be looked up from these lists, so confirm does
                    // nothing while they are empty.
                    if (typeValues == null || typeValues.size() == 0 || batchValues == null || batchValues.size() == 0)
                        return;
                    queryInfo.setAreaName(tvItemHint1.getText().toString());
                    queryInfo.setAreaId(areaId);
                    // 不限 (no limit) is sent as year "0".
                    if (tvItemHint2.getText().toString().equals("不限"))    //不限
                        queryInfo.setYear("0");
                    else
                        queryInfo.setYear(tvItemHint2.getText().toString());
                    // Turns the shown label back into its id. Example: if the row reads 理科, the
                    // query gets the valueId of the ValueBean whose value is 理科; if no label
                    // matches, type and typeName stay unchanged.
                    for (int i = 0; i < typeValues.size(); i++) {   //文理科
                        if (typeValues.get(i).getValue().equals(tvItemHint3.getText().toString())) {
                            queryInfo.setType(typeValues.get(i).getValueId());
                            queryInfo.setTypeName(tvItemHint3.getText().toString());
                            break;
                        }
                    }
                } else {  //地区线
                    queryInfo.setAreaName(tvItemHint1.getText().toString());
                    queryInfo.setAreaId(areaId);
                    // Mode 3 has no ValueBean list, so the id comes from IdListUtils.typeIdOf for
                    // the shown label.
                    queryInfo.setType(IdListUtils.typeIdOf(tvItemHint3.getText().toString()));
                    queryInfo.setTypeName(tvItemHint3.getText().toString());
                }
                // Batch is looked up for modes 1, 2, 5 and 6, by the same label-to-id matching
                // used for the type.
                if (queryType != 4 && queryType != 3) {   //一分一位表、地区线无批次
                    if (batchValues == null)
                        return;
                    for (int i = 0; i < batchValues.size(); i++) {
                        if (batchValues.get(i).getValue().equals(tvItemHint4.getText().toString())) {
                            queryInfo.setBatch(batchValues.get(i).getValueId());
                            queryInfo.setBatchName(tvItemHint4.getText().toString());
                            break;
                        }
                    }
                }
                queryInfo.setMajorWords(tvItemHint5.getText().toString());
                queryInfo.setSchoolWords(tvItemHint6.getText().toString());
                queryInfo.setSchoolId(schoolId);
                queryInfo.setSchoolName(tvItemHint12.getText().toString());
                // The range and its kind go into the query only for the two modes that show the
                // range inputs.
                if (queryType == 1 || queryType == 2) {   //院校分、专业分
                    queryInfo.setMin(editText1.getText().toString().trim());
                    queryInfo.setMax(editText2.getText().toString().trim());
                    // "1" means a score range and "2" a rank range; fillFromSavedInfo reads the
                    // same codes.
                    queryInfo.setState(chooseTab.isLeft() ? "1" : "2");  //1:分数 2:位次
                }
                // Built once from the finished queryInfo; modes 1 to 4 cache it, while modes 5 and
                // 6 do not.
                Region region = new Region(queryType, JsonUtils.toJson(queryInfo));
                switch (queryType) {
                    case 1:   //院校分数线
                        // School lines always ask for page pageNum with 20 rows.
                        mPresenter.loadScoreResult(queryInfo.getAreaId(), schoolId, queryInfo.getYear(), queryInfo.getType(), queryInfo.getBatch(), queryInfo.getSchoolWords(), pageNum, 20, queryInfo.getMin(), queryInfo.getMax(), queryInfo.getState());
                        cacheHelper.insertMeizi(region);
                        break;
                    case 2://专业分数线 --收费
                        // The query is cached before the login check, so it is restored when the
                        // user comes back to this screen.
                        cacheHelper.insertMeizi(region);
                        if (!isLogin()) {
                            LoginActivity.start(this, null);
                        } else {
                            // The charge check runs first; showCharge then decides between running
                            // the query and offering a purchase.
                            mPresenter.loadCharge(getSqtUser().getGid());
                        }
                        break;
                    case 3:   //地区线
                        cacheHelper.insertMeizi(region);
                        mPresenter.loadRegionScore(queryInfo.getAreaId(), queryInfo.getType(), pageNum, 20);
                        break;
                    case 4:   //一分一位表
                        cacheHelper.insertMeizi(region);
                        mPresenter.loadScoreList(queryInfo.getAreaId(), queryInfo.getYear(), queryInfo.getType());
                        break;
                    case 5:
                        // Modes 5 and 6 return the edited query to the caller under "data" instead
                        // of loading results here.
                        Intent intent1 = new Intent();
                        intent1.putExtra("data", queryInfo);
                        setResult(RESULT_OK, intent1);
                        finish();
                        break;
                    case 6:
                        Intent intent2 = new Intent();
                        intent2.putExtra("data", queryInfo);
                        setResult(RESULT_OK, intent2);
                        finish();
                        break;
                }
                break;
            case R.id.ll_back:
                finish();
                break;
        }

    }

    /**
     * 加载该地区所有年份
     */
    private void loadYearsForArea() {
        // A null province list means showGetProvince has not stored data yet.
        if (provinceList == null) {
            showShortToast("网络异常，请稍候再试");
            return;
        }
        // Example: if areaId is "11", this takes the year entries of the province whose id equals
        // "11". When no id matches, yearDataList keeps its current value.
        for (int i = 0; i < provinceList.size(); i++) {
            if (provinceList.get(i).getId().equals(areaId)) {
                yearDataList = provinceList.get(i).getData();
                break;
            }
        }
        yearList = new ArrayList<>();
        if (yearDataList != null) {
            for (int i = 0; i < yearDataList.size(); i++) {   //年份列表
                yearList.add(yearDataList.get(i).getYear());
            }
            //年份不为空时,加载类型和批次id
            if (!tvItemHint2.getText().toString().isEmpty()) {
                loadTypesAndBatches();
            }
        }
    }

    /**
     * 文理科、类型加载
     */
    private void loadTypesAndBatches() {   //按选择年份加载类型、和对应的批次
        if (yearDataList == null)
            return;
        typeValues.clear();
        batchValues.clear();
        for (int i = 0; i < yearDataList.size(); i++) {
            if (yearDataList.get(i).getYear().equals(tvItemHint2.getText().toString())) {
                typeValues.addAll(yearDataList.get(i).getTypes());
                batchValues.addAll(yearDataList.get(i).getBatch());
                break;
            }
        }
    }

    /**
     * 输入数据校验
     */
    private boolean validateInput() {
        // Mode 3 needs only area and type; the other modes also need a year.
        if (queryType == 3) {  //地区线
            if (tvItemHint1.getText().toString().isEmpty() || tvItemHint3.getText().toString().isEmpty()) {
                showShortToast("信息请填写完整");
                return false;
            }
        } else {
            if (tvItemHint1.getText().toString().isEmpty() || tvItemHint2.getText().toString().isEmpty() || tvItemHint3.getText().toString().isEmpty()) {
                showShortToast("信息请填写完整");
                return false;
            }

            // Modes 1 and 2 also need a batch and a school area, modes 5 and 6 need a batch, and
            // mode 4 needs nothing more.
            switch (queryType) {
                case 1:
                case 2:
                    if (tvItemHint4.getText().toString().isEmpty() || tvItemHint12.getText().toString().isEmpty()) {
                        showShortToast("信息请填写完整");
                        return false;
                    }
                    break;
                case 5:
                case 6:
                    if (tvItemHint4.getText().toString().isEmpty()) {
                        showShortToast("信息请填写完整");
                        return false;
                    }
                    break;
            }
        }
        if (queryType == 1 || queryType == 2) {  //分数或位次须成对填写
            String s1 = editText1.getText().toString().trim();
            String s2 = editText2.getText().toString().trim();
            // The range is optional, but the two bounds must be given together. Example: 450 with
            // an empty upper bound fails, while both empty passes.
            if (!TextUtils.isEmpty(s1) || !TextUtils.isEmpty(s2)) {
                if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
                    showShortToast("分数/位次不能为空");
                    return false;
                }

                // Ranks must lie between 1 and 1000000, and scores between 1 and 2000.
                if (!chooseTab.isLeft()) {  //位次
                    if (Integer.parseInt(s1) < 1 || Integer.parseInt(s1) > 1000000) {
                        showShortToast("位次需在1-1000000之间");
                        return false;
                    }
                    if (Integer.parseInt(s2) < 1 || Integer.parseInt(s2) > 1000000) {
                        showShortToast("位次需在1-1000000之间");
                        return false;
                    }
                } else {
                    if (Integer.parseInt(s1) < 1 || Integer.parseInt(s1) > 2000) {
                        showShortToast("分数需在1-2000之间");
                        return false;
                    }
                    if (Integer.parseInt(s2) < 1 || Integer.parseInt(s2) > 2000) {
                        showShortToast("分数需在1-2000之间");
                        return false;
                    }
                }
                // Example: 450 to 600 passes, and 600 to 450 fails with the ordering toast; equal
                // bounds pass.
                if (Integer.parseInt(s1) > Integer.parseInt(s2)) {
                    showShortToast("分数/位次请按从小到大的顺序输入");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 文理科、批次、年份选择
     */
    private void showWheelPicker(final TextView tv, List<String> dataList, boolean isCurved, ResultCallback pickerListener) {
        View inflater = getLayoutInflater().inflate(R.layout.wheelview, null);
        PopupWindow menuWindow;
        menuWindow = WheelPickerUtils.oneWheelPickerPopForListener(inflater, tv, dataList, isCurved, pickerListener);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        menuWindow.setAnimationStyle(R.style.pop_anim);
        getWindow().setAttributes(params);
        menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
    }

    /**
     * loadTypesAndBatches reads the year from tvItemHint2, so it sees the new year only if the
     * picker writes that text before calling back. The callback's arguments are not read.
     */
    private ResultCallback pickerListener = new ResultCallback() {
        @Override
        public void onResult(int requestCode, String yearString, String parentId) {
            tvItemHint3.setText("");    //文理科
            tvItemHint4.setText("");  //清空批次
            loadTypesAndBatches();
        }
    };

    /**
     * 添加专业/院校关键词
     */
    private void openNameEditor(TextView tv, int requestCode, String key) {
        Intent intent = new Intent(this, ChangeNameActivity.class);
        intent.putExtra("title", key);
        if (!tv.getText().toString().isEmpty()) {
            intent.putExtra("content", tv.getText().toString());
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 购买提示
     */
    private void showPurchaseDialog() {
        final NormalDialog dialog = new NormalDialog(QueryScoreActivity.this, R.layout.dialog_layout, false);
        dialog.setMessage("请先购买“套餐服务”");
        dialog.setNoOnclickListener("取消", new NormalDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });

        dialog.setYesOnclickListener("去商城", new NormalDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
                mPresenter.createOrder(buildOrderAction());
            }
        });
        dialog.show();
    }

    /**
     * Year and type are parsed as integers, so a 不限 year is sent as 0; pay type is fixed at 0.
     */
    private CreateOrderForAction buildOrderAction() {
        CreateOrderForAction forAction = new CreateOrderForAction();
        forAction.setGid(getSqtUser().getGid());
        forAction.setPay_type(0);
        CreateOrderForAction.DataBean dataBean = new CreateOrderForAction.DataBean();
        dataBean.setAreaName(queryInfo.getAreaName());
        dataBean.setProvinceId(queryInfo.getAreaId());
        dataBean.setYear(Integer.parseInt(queryInfo.getYear()));
        dataBean.setSubject(Integer.parseInt(queryInfo.getType()));
        dataBean.setBatch(queryInfo.getBatch());
        dataBean.setMajorName(queryInfo.getMajorWords());
        dataBean.setSchoolName(queryInfo.getSchoolWords());
        forAction.setData(dataBean);
        return forAction;
    }


    @Override
    public void showErrorTip(String msg) {
        if (msg.equals(BaseApplication.getAppContext().getString(R.string.no_net))) {
            showShortToast(msg);
        }
        if (TextUtils.equals("RegionSubject", msg)) {
            networkError = true;
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }


    @Override
    public void showCharge(ChargeInfo data) {
        switch (data.getStatus()) {
            case 1://可用
                mPresenter.loadScoreResultWide(getSqtUser().getGid(), queryInfo.getSchoolId(), queryInfo.getAreaId(), queryInfo.getYear(), queryInfo.getType(), queryInfo.getBatch(), queryInfo.getMajorWords(), queryInfo.getSchoolWords(), pageNum, 20, queryInfo.getMin(), queryInfo.getMax(), queryInfo.getState());
                break;
            case 2://不可用
                showPurchaseDialog();
                break;
            default:
                showShortToast("请稍候再试");
        }
    }

    @Override
    public void showRegionScore(RegionScoreData2 data) {
        // Status 1 opens the regional results with the data as JSON and tag "2"; status 2 means
        // the server has no rows.
        switch (data.getStatus()) {
            case 1:
                Intent intent = new Intent(this, RegionScoreActivity.class);
                intent.putExtra("title", tvItemHint1.getText().toString() + "地区批次线查询结果");
                intent.putExtra("tag", "2");
                intent.putExtra("info", queryInfo);
                intent.putExtra("regionString", JsonUtils.toJson(data.getData()));
                startActivity(intent);
                break;
            case 2://无数据
                showShortToast("暂无数据");
                break;
            default:
                showShortToast("网络不稳定，请稍候再试");
        }
    }

    @Override
    public void showScoreList(ScoreListData data) {
        // The rows are passed as a parcelable list with tag 4, together with the query for
        // display.
        switch (data.getStatus()) {
            case 1:
                Intent intent = new Intent(this, ScoreResultActivity.class);
                intent.putExtra("title", "一分一位表查询结果");
                intent.putExtra("tag", 4);
                intent.putExtra("info", queryInfo);
                intent.putParcelableArrayListExtra("scoreListData", (ArrayList) data.getData());
                startActivity(intent);
                break;
            case 2://无数据
                showShortToast("暂无数据");
                break;
            default:
                showShortToast("网络不稳定，请稍候再试");
        }
    }

    @Override
    public void showScoreResult(ScoreResultData data) {
        // isShow and the row list (as JSON) are forwarded unchanged, with tag 1 marking school
        // lines.
        switch (data.getStatus()) {
            case 1:
                String isShow = data.getData().getIsShow();
                Intent intent = new Intent(this, ScoreResultTabActivity.class);
                intent.putExtra("title", "院校分数线查询结果");
                intent.putExtra("tag", 1);
                intent.putExtra("isShow", isShow);
                intent.putExtra("info", queryInfo);
                data.getData().getDataList();
                intent.putExtra("datastring", JsonUtils.toJson(data.getData().getDataList()));
                startActivity(intent);
                break;
            case 2://无数据
                showShortToast("暂无数据");
                break;
            default:
                showShortToast("网络不稳定，请稍候再试");
        }
    }

    @Override
    public void refreshScoreResult(ScoreResultData data) {
        // Same hand-off as showScoreResult but with tag 2; status 3 shows the server's own
        // message.
        switch (data.getStatus()) {
            case 1:
                String isShow = data.getData().getIsShow();
                Intent intent = new Intent(this, ScoreResultTabActivity.class);
                intent.putExtra("title", "专业分数线查询结果");
                intent.putExtra("tag", 2);
                intent.putExtra("isShow", isShow);
                intent.putExtra("info", queryInfo);
                intent.putExtra("datastring", JsonUtils.toJson(data.getData().getDataList()));
                startActivity(intent);
                break;
            case 2://无数据
                showShortToast("暂无数据");
                break;
            case 3:
                showShortToast(data.getMsg());
                break;
            default:
                showShortToast("网络不稳定，请稍候再试");
        }
    }

    @Override
    public void showOrderInfo(OrderInfoShopCart data) {
        // On success the new order id goes to the order confirmation screen as "Settlement".
        switch (data.getStatus()) {
            case 1:
                Intent intent = new Intent(this, ConfirmAnOrderActivity.class);
                intent.putExtra("flags", "frommajorscore");
                intent.putExtra("Settlement", data.getData().getOrderId());
                startActivityForResult(intent, 59);
                break;
            default:
                showShortToast("请稍候再试");
        }
    }

    @Override
    public void showProvince(ProvinceInfo data) {
        // A successful or failed province response both clear the flag that blocks the type row.
        networkError = false;
        switch (data.getStatus()) {
            case 1:
                List<SchoolAreaInfo> infos = data.getData();
                // Sets the mode-3 type labels from the province matching the user's home province;
                // logged-out users get the entry named 北京.
                if (isLogin()) {
                    for (int i = 0; i < infos.size(); i++) {
                        if (infos.get(i).getName().equals(getSqtUser().getDomicile())) {
                            typeList = IdListUtils.typeNamesOf(infos.get(i).getType());
                            break;
                        }
                    }
                } else {   //北京
                    for (int i = 0; i < infos.size(); i++) {
                        if (infos.get(i).getName().equals("北京")) {
                            typeList = IdListUtils.typeNamesOf(infos.get(i).getType());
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
    public void showGetProvince(GetProvinceInfo data) {
        // Once provinces arrive, the year list is built right away, because areaId may already be
        // set from the profile, the cache or the parcel.
        switch (data.getStatus()) {
            case 1:
                provinceList = data.getData();
                loadYearsForArea();
                break;
            default:
                break;
        }

    }
}
