/*
 * Runs one list-picking screen whose mode comes from the "flags" intent extra. initView reads that
 * extra and builds the vertical list, then setupByFlag sets the title and visible views and asks
 * the presenter for provinces or industries. The presenter answers through showProvince or
 * showIndustry, which store the data and attach an adapter chosen by the same flag. Modes 1, 4, 6
 * and 7 return a SchoolAreaInfo under "areaBean" as soon as a row is tapped, while modes 2, 3 and
 * 5 return the adapter's selection when the next button is pressed; results are written into the
 * launching intent and sent with setResult before finish.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.InduestMuitSelectAdapter;
import com.lorvito.sqtwin.adapter.ProvinceAdapter;
import com.lorvito.sqtwin.adapter.ProvinceAdapter1;
import com.lorvito.sqtwin.adapter.ProvinceMuitSelectAdapter;
import com.lorvito.sqtwin.adapter.RegistProvinceAdapter;
import com.lorvito.sqtwin.adapter.ToneProAdapter;
import com.lorvito.sqtwin.app.BaseApplication;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.OnRecyclerItemClickListener;
import com.lorvito.sqtwin.bean.ChooseBean1;
import com.lorvito.sqtwin.bean.IndustryBean;
import com.lorvito.sqtwin.bean.ProvinceInfo;
import com.lorvito.sqtwin.bean.SchoolAreaInfo;
import com.lorvito.sqtwin.ui.homepage.contract.SearchViewContract;
import com.lorvito.sqtwin.ui.homepage.model.SearchViewModel;
import com.lorvito.sqtwin.ui.homepage.presenter.SearchViewPresenter;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.utils.helper.ToastUtils;
import com.lorvito.sqtwin.widget.ClearEditText;
import com.lorvito.sqtwin.widget.DividerLine;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides the contract view used by the presenter, the activity is the click listener that
 * showProvince registers on ToneProAdapter (mode 1) and RegistProvinceAdapter (modes 6 and 7).
 */
public class SearchViewActivity extends BaseActivity<SearchViewPresenter, SearchViewModel> implements

        ProvinceAdapter.ProvinceClickListener, RegistProvinceAdapter.OnProvinceClickListener, ToneProAdapter.OnItemClickListener2, SearchViewContract.View {

    /**
     * Every branch of setupByFlag hides this field; its text is read only by the next button in
     * mode 0.
     */
    @BindView(R.id.editText)
    ClearEditText editText;

    @BindView(R.id.tv6)
    TextView title;     //标题

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * setupByFlag hides it in modes 0, 1, 4, 6 and 7, where tapping a row finishes the screen
     * instead.
     */
    @BindView(R.id.bt_next)
    Button next;//完成，选择区域完成

    /**
     * Made visible only in the multi-choice modes 2, 3 and 5.
     */
    @BindView(R.id.tv_show)
    TextView show;

    /**
     * Shown only in mode 7.
     */
    @BindView(R.id.tv_hint)
    TextView tvHint; //高考所在地提示

    /**
     * The next button treats a visible tip as a failed load and finishes without a result;
     * showProvince and showIndustry hide it once data arrives.
     */
    @BindView(R.id.mLoad_tip)
    LoadingTip mLoadtip;

    // 分别表示区域数据(多选)  行业数据（多选）// 且把选中的数据传回来
    private ProvinceMuitSelectAdapter provinceMultiAdapter;
    /**
     * Both stay null until showProvince (modes 3 and 5) or showIndustry (mode 2) creates them,
     * which is why the next button checks for null.
     */
    private InduestMuitSelectAdapter industryMultiAdapter;

    /**
     * Assigned by showProvince from the response before its status is checked; mode 4 may insert
     * selectedArea at index 0 and mode 5 inserts a 全部 entry, so row positions index this list
     * including that added head.
     */
    private List<SchoolAreaInfo> areaList;             //直接在此处修改区域数据集

    private ArrayList<SchoolAreaInfo> areaCache = new ArrayList<>();

    private ToneProAdapter toneProAdapter;
    private RegistProvinceAdapter registProvinceAdapter;
    /**
     * Holds the server's industries with a 全部 entry (id "0") inserted at index 0.
     */
    private List<IndustryBean.DataBean> industryList; //直接在此处修改行业数据集

    /**
     * Read from "pro_content" in mode 2 or "area_content" in modes 3 and 5 and handed to the
     * adapters; null in other modes, including mode 1 where it is still passed to ToneProAdapter.
     */
    private ArrayList<ChooseBean1> selectedItems;  //数据回显用的

    /**
     * Read from "tv_adress" only in mode 4; showProvince puts it at the head of areaList only when
     * it and its name are non-null.
     */
    private SchoolAreaInfo selectedArea;//地区回显地区则不需要传数据用这个记录数据回显

    /**
     * Must be present: switching on a null String throws NullPointerException, so a launch without
     * "flags" fails in setupByFlag.
     */
    private String flag;

    /**
     * The launching intent, kept both to read extras and as the result intent, so result extras
     * are added on top of the launch extras.
     */
    private Intent intent;

    /**
     * Called from initView and again from the no-network reload, so each branch only sets view
     * state, re-reads extras and re-issues the load. Mode 0 loads nothing; every province load
     * passes the logged-in user's gid, or null for a guest.
     */
    private void setupByFlag() {
        switch (flag) {
            case "0":

                title.setText("学校");
                editText.setVisibility(View.GONE);
                next.setVisibility(View.GONE);
                break;

            case "1":  //高考所在地搜索
                editText.setVisibility(View.GONE);
                next.setVisibility(View.GONE);
                mPresenter.loadProvinceInfo(isLogin() ? getSqtUser().getGid() : null);
                break;

            case "2":  //意向行业搜索
                title.setText("行业");
                show.setVisibility(View.VISIBLE);
                editText.setVisibility(View.GONE);
                selectedItems = intent.getParcelableArrayListExtra("pro_content");
                mPresenter.loadIndustries();
                break;

            // No break: mode 3 falls through to the mode 5 branch, so both share title, extras and
            // load, and differ only in showProvince.
            case "3": //意向地区搜索

            case "5":
                title.setText("意向地区");
                show.setVisibility(View.VISIBLE);
                editText.setVisibility(View.GONE);
                selectedItems = intent.getParcelableArrayListExtra("area_content");
                mPresenter.loadProvinceInfo(isLogin() ? getSqtUser().getGid() : null);
                break;

            case "4"://高考所在地，带回显
                title.setText("高考所在地");
                next.setVisibility(View.GONE);
                editText.setVisibility(View.GONE);
                mPresenter.loadProvinceInfo(isLogin() ? getSqtUser().getGid() : null);
                selectedArea = intent.getParcelableExtra("tv_adress");
                break;
            case "6":
                title.setText("高考所在地");
                next.setVisibility(View.GONE);
                editText.setVisibility(View.GONE);
                mPresenter.loadProvinceInfo(isLogin() ? getSqtUser().getGid() : null);
                break;
            case "7":
                title.setText("高考所在地");
                tvHint.setVisibility(View.VISIBLE);
                next.setVisibility(View.GONE);
                editText.setVisibility(View.GONE);
                mPresenter.loadProvinceInfo(isLogin() ? getSqtUser().getGid() : null);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_searchview;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // intent and flag must be set before setupByFlag, which reads both.
        intent = getIntent();
        flag = intent.getStringExtra("flags");   //获取搜索类型

        // 初始化分割线属性
        DividerLine line = new DividerLine();
        line.setColor(getResources().getColor(R.color.app_bottom_colour));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));
        recyclerView.addItemDecoration(line);

        setupByFlag();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    // 单选控件选中的监听器
    @Override
    public void onItemClick(View view, int position) {

        // Mode 4 row 0 is the previously chosen area, returned as a new SchoolAreaInfo holding
        // only its id and name.
        if (position == 0 && flag.equals("4")){
            SchoolAreaInfo areaInfo=new SchoolAreaInfo();
            areaInfo.setId(selectedArea.getId());
            areaInfo.setName(selectedArea.getName());
            intent.putExtra("areaBean", areaInfo);
            AppLogger.info(areaInfo.toString());
            setResult(RESULT_OK, intent);
            finish();

        }else {
            // The tapped row's name and tick views, highlighted in modes 1 and 4 just before the
            // screen finishes.
            TextView tv = view.findViewById(R.id.tv_pro_name);
            ImageView iv = view.findViewById(R.id.iv_tick);
            String proName = tv.getText().toString();

            switch (flag) {
                case "1":    //高考所在地
                    tv.setTextColor(getResources().getColor(R.color.app_focus)); //选中的字变色
                    iv.setVisibility(View.VISIBLE);

                    SchoolAreaInfo areaInfo1 = new SchoolAreaInfo();
                    // Mode 1 returns only id and name, whereas mode 4 also copies type and isgrey.
                    areaInfo1.setId(areaList.get(position).getId());
                    areaInfo1.setName(areaList.get(position).getName());
                    intent.putExtra("areaBean", areaInfo1);
                    setResult(RESULT_OK, intent); //回传intent数据
                    finish();
                    break;
                case "4": //高考所在地区，首项为回显项
                    tv.setTextColor(getResources().getColor(R.color.app_focus)); //选中的字变色
                    iv.setVisibility(View.VISIBLE);


                    SchoolAreaInfo areaInfo = new SchoolAreaInfo();
                    // Reads the entry one before the tapped position, since row 0 is handled above
                    // as the echo row.
                    areaInfo.setId(areaList.get(position-1).getId());
                    areaInfo.setName(areaList.get(position-1).getName());
                    areaInfo.setType(areaList.get(position-1).getType());
                    areaInfo.setIsgrey(areaList.get(position-1).getIsgrey());
                    intent.putExtra("areaBean", areaInfo);
                    setResult(RESULT_OK, intent); //回传intent数据
                    finish();
                    break;
                case "6":
                case "7":
                    // Does nothing while areaList is null; otherwise the area's type is also
                    // returned as a separate "type" extra.
                    if (areaList!=null) {
                        SchoolAreaInfo areaInfo2 = new SchoolAreaInfo();
                        areaInfo2.setId(areaList.get(position).getId());
                        areaInfo2.setName(areaList.get(position).getName());
                        intent.putExtra("areaBean", areaInfo2);
                        intent.putExtra("type", areaList.get(position).getType());
                        setResult(RESULT_OK, intent); //回传intent数据
                        finish();
                    }
                    break;
            }
        }


    }

    @OnClick({R.id.ll_back, R.id.bt_next})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.bt_next:
                //判断是显示隐藏状态
                if (mLoadtip.getVisibility()==View.VISIBLE){
                    finish();
                    break;
                }

                // Each case breaks only this inner switch, so the finish below runs in every mode;
                // when the needed adapter is still null, the screen closes with no result.
                switch (flag) {
                    case "0":
                        String string =editText.getText().toString();
                        // Mode 0 returns the typed text under this key as it stands.
                        intent.putExtra("retrunretrun1",string);
                        setResult(RESULT_OK, intent);
                        break;
                    case "2": //意向行业搜索
                        // 得到选中的行业回传过去；
                        if (industryMultiAdapter == null) {
                            break;
                        }
                        ArrayList<ChooseBean1> returnIndustrys = industryMultiAdapter.getSelectedItems();
                        intent.putExtra("to_pro_dis", returnIndustrys); // 数据回传
                        setResult(RESULT_OK, intent); //回传意向行业
                        break;
                    case "3": //意向地区搜索
                        //得到选择的所有地区
                        if (provinceMultiAdapter == null) {
                            break;
                        }
                        // Modes 3 and 5 return their selections under the same key.
                        ArrayList<ChooseBean1> returnAdress = provinceMultiAdapter.getSelected();
                        intent.putExtra("to_homepage_or_conditionchange", returnAdress);
                        setResult(RESULT_OK, intent); //回传意向地区
                        break;
                    case "5":
                        //得到选择的所有地区
                        if (provinceMultiAdapter == null) {
                            break;
                        }
                        ArrayList<ChooseBean1> returnAdress1 = provinceMultiAdapter.getSelected();
                        intent.putExtra("to_homepage_or_conditionchange", returnAdress1);
                        setResult(RESULT_OK, intent); //回传意向地区
                        break;

                }
                finish();
                break;
        }
    }

    // 展示区域列表
    @Override
    public void showProvince(ProvinceInfo provinceInfo) {
        // Data has arrived, so any no-network tip from an earlier failure is cleared.
        if (mLoadtip.getVisibility()==View.VISIBLE){
            mLoadtip.setViewGone();
        }

        areaList = provinceInfo.getData();  //赋值方便点击时取数据
        // Only status 1 builds a list; any other status leaves the current adapter in place even
        // though areaList has already been replaced.
        switch (provinceInfo.getStatus()) {
            case 1:
                switch (flag) {
                    case "1":
                        //直接使用areaList当数据集
                        toneProAdapter = new ToneProAdapter(SearchViewActivity.this, areaList,
                                selectedItems, true);
                        recyclerView.setAdapter(toneProAdapter);
                        toneProAdapter.setListener(this);
                        break;
                    case "3": //意向地区
                        provinceMultiAdapter = new ProvinceMuitSelectAdapter(SearchViewActivity.this, areaList,
                                selectedItems, false);
                        recyclerView.setAdapter(provinceMultiAdapter);
                        break;
                    case "4": //高考所在地区
                        // The flag handed to ProvinceAdapter1 ends up true only when a named
                        // selectedArea was inserted at index 0.
                        boolean isnull =true;
                        if (selectedArea==null || selectedArea.getName()==null){
                            isnull=false;
                            AppLogger.info("isnull=======false");
                        }else {
                            AppLogger.info("isnull=======true   "+selectedArea.toString());
                            areaList.add(0,selectedArea);
                        }
                        ProvinceAdapter1 mProvinceAdapter=new ProvinceAdapter1(SearchViewActivity.this,areaList,isnull);
                        recyclerView.setAdapter(mProvinceAdapter);
                        // Mode 4 adds a SpacesItemDecoration on top of the divider line added in
                        // initView.
                        recyclerView.addItemDecoration(new SpacesItemDecoration(2));
                        mProvinceAdapter.setOnItemClickListener(new OnRecyclerItemClickListener<SchoolAreaInfo>(){

                            @Override
                            public void onItemClick(ViewGroup parent, View itemView, SchoolAreaInfo frameAreaInfo, int frameId) {
                                TextView tv = itemView.findViewById(R.id.tv_province_name);
                                tv.setTextColor(getResources().getColor(R.color.app_focus)); //选中的字变色
                                SchoolAreaInfo areaInfo = new SchoolAreaInfo();
                                // frameId indexes areaList directly: with selectedArea X and
                                // server data [A, B] the list is [X, A, B], so frameId 0 returns X
                                // and frameId 2 returns B.
                                areaInfo.setId(areaList.get(frameId).getId());
                                areaInfo.setName(areaList.get(frameId).getName());
                                areaInfo.setType(areaList.get(frameId).getType());
                                areaInfo.setIsgrey(areaList.get(frameId).getIsgrey());
                                intent.putExtra("areaBean", areaInfo);
                                setResult(RESULT_OK, intent); //回传intent数据
                                finish();

                            }

                            @Override
                            public boolean onItemLongClick(ViewGroup parent, View itemView, SchoolAreaInfo frameAreaInfo, int frameId) {
                                return false;
                            }
                        });

                        break;
                    case "5":
                        // Prepends a SchoolAreaInfo named 全部, so server data [A, B] becomes [全部,
                        // A, B] and row 0 is that entry.
                        areaList.add(0, new SchoolAreaInfo(0, "全部", 2, 0));
                        provinceMultiAdapter = new ProvinceMuitSelectAdapter(SearchViewActivity.this, areaList,
                                selectedItems, true);
                        recyclerView.setAdapter(provinceMultiAdapter);
                        break;
                    case "6":
                        // Modes 6 and 7 build the same list; they differ only in the hint that
                        // setupByFlag shows for mode 7.
                        registProvinceAdapter = new RegistProvinceAdapter(SearchViewActivity.this, areaList);
                        recyclerView.setAdapter(registProvinceAdapter);
                        registProvinceAdapter.setListener(this);
                        break;
                    case "7":

                        registProvinceAdapter = new RegistProvinceAdapter(SearchViewActivity.this, areaList);
                        recyclerView.setAdapter(registProvinceAdapter);
                        registProvinceAdapter.setListener(this);

                        break;
                }
                break;
        }
    }

    public void showDebugToast() {
        ToastUtils.showLong("第五次");
    }

    // 展示行业列表 (多选)
    @Override
    public void showIndustry(IndustryBean industryBean) {
        if (mLoadtip.getVisibility()==View.VISIBLE){
            mLoadtip.setViewGone();
        }

        AppLogger.info(industryBean.getStatus() + "");
        // Only status 1 fills the list; other statuses are logged and leave the screen as it is.
        switch (industryBean.getStatus()) {
            case 1:
                industryList = industryBean.getData();
                // Mutates the list returned by getData, so industry row positions are shifted by
                // one against the server data.
                industryList.add(0, new IndustryBean.DataBean("0", "全部")); //添加了全部
                industryMultiAdapter = new InduestMuitSelectAdapter(SearchViewActivity.this, industryList,
                        selectedItems, true);
                recyclerView.setAdapter(industryMultiAdapter);
                break;
        }
    }

    //加载显示错误信息
    @Override
    public void showErrorTip(String errorTip) {
        // Compared against the app's no_net string; any other error message is ignored.
        if (errorTip.equals(BaseApplication.getAppContext().getString(R.string.no_net))){//只有网络错误才出现
            if (mLoadtip!=null){
                mLoadtip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
                mLoadtip.setOnReloadListener(new LoadingTip.onReloadListener() {
                    @Override
                    public void reload() {
                        // Re-running setupByFlag repeats the view setup and reloads; modes 2, 3
                        // and 5 also re-read selectedItems from the intent.
                        setupByFlag();//重新加载数据
                    }
                });
            }
        }
    }

    // 显示加载中
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {


    }
}
