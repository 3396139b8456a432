/*
 * Shows a school's detail page: a collapsing header with logo, name, city, tier badges and a
 * collect toggle, above eight tab fragments in a non-scrolling pager. The header comes from the
 * "CollegesDetail" parcel when all six required fields are present. Otherwise schoolInfoMissing is
 * set and the header is filled later, when SchIntroduceFragment reports its loaded detail through
 * onSchoolDetail. The app bar offset switches the toolbar title between a generic heading and the
 * school name. Public getters expose the province, domicile, school id and schoolInfo, and the
 * collect button calls the service and posts a "SwitchCollect" event.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.base.BasePageStateAdapter;
import com.lorvito.sqtwin.bean.SchIntroduceInfo;
import com.lorvito.sqtwin.bean.StatusInfo;
import com.lorvito.sqtwin.bean.ToCollegesDetailInfo;
import com.lorvito.sqtwin.bean.ToCollegesDetailInfo1;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.fragment.ConstitutionFragment;
import com.lorvito.sqtwin.ui.homepage.fragment.MajorIntroFragment;
import com.lorvito.sqtwin.ui.homepage.fragment.MajorScoreFragment;
import com.lorvito.sqtwin.ui.homepage.fragment.ResearchFragment;
import com.lorvito.sqtwin.ui.homepage.fragment.SchIntroduceFragment;
import com.lorvito.sqtwin.ui.homepage.fragment.SchoolScoreFragment;
import com.lorvito.sqtwin.ui.homepage.fragment.SolicitStudentFragment;
import com.lorvito.sqtwin.ui.homepage.fragment.ThreeAndThreeFragment;
import com.lorvito.sqtwin.ui.main.activity.LoginActivity;
import com.lorvito.sqtwin.utils.helper.ImageLoader;
import com.lorvito.sqtwin.utils.helper.LoginCache;
import com.lorvito.sqtwin.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;

public class SchoolDetailActivity extends BaseActivity implements SchIntroduceFragment.OnSchoolDetailListener {
    /**
     * Called by SchIntroduceFragment with its detail record. The multiple-batches badge shows only
     * when getMultiplebatches() is 1. The header is rebuilt from this record only if the intent
     * parcel lacked data, so a complete parcel is not replaced. A null school name becomes "", so
     * the header and title get an empty string instead of null.
     */
    @Override
    public void onSchoolDetail(SchIntroduceInfo.DataBean.DetailBean detailBean) {
        tvMu.setVisibility(detailBean.getMultiplebatches()==1?View.VISIBLE:View.GONE);
        if(schoolInfoMissing){
            schoolInfo = new ToCollegesDetailInfo();
            schoolInfo.setAddressCity(detailBean.getAddressCity());
            schoolInfo.setImgUrl(detailBean.getLogo());
            schoolInfo.setIs211(detailBean.getIs211());
            schoolInfo.setIs985(detailBean.getIs985());
            // The record's first-rate flag fills the same Is11 field that drives the third badge
            // in bindSchoolInfo.
            schoolInfo.setIs11(detailBean.getIsfirstRate());
            schoolInfo.setIsCollect(detailBean.getCollect());
            schoolInfo.setSchoolId(detailBean.getSchoolId());
            schoolInfo.setSchoolName(detailBean.getSchoolName()==null?"":detailBean.getSchoolName());
            bindSchoolInfo();
        }
    }

    public String getDomicile() {
        return domicile;
    }

    @BindView(R.id.iv_collection)
    CheckBox ivCollection;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.sch_type_type3)
    TextView sch_type_type3;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv6)
    TextView tvTitle;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_school_adress)
    TextView tvSchoolAdress;
    @BindView(R.id.tv_school_type)
    TextView tvSchoolType;
    @BindView(R.id.tv_school_type_two)
    TextView tvSchoolTypeTwo;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_school_type_three)
    TextView tvMu;
    private SchIntroduceFragment introFragment;
    private ResearchFragment researchFragment;
    private ConstitutionFragment constitutionFragment;
    private MajorIntroFragment majorIntroFragment;
    private SchoolScoreFragment schoolScoreFragment;
    private MajorScoreFragment majorScoreFragment;
    private SolicitStudentFragment solicitFragment;
    private ThreeAndThreeFragment threeAndThreeFragment;
    private ArrayList<Fragment> fragments;
    @BindView(R.id.ll_back)
    RelativeLayout llBack;
    @BindView(R.id.title)
    RelativeLayout rlTitle;
    /**
     * Titles pair with fragments by position, so this order must follow the order fragments are
     * added in initView; both hold eight entries.
     */
    private String[] tabTitles = new String[]{"学校概况", "科研教学", "招生章程", "开设专业", "院校分数线", "专业分数线", "招生计划", "专业和选考科目"};
    /**
     * Mirrors the collect state: bindSchoolInfo seeds it for a logged-in user, and it flips only
     * after a collect call returns status 1.
     */
    private boolean collected;
    private BasePageStateAdapter pagerAdapter;
    private String provinceId;
    private String domicile;
    private ToCollegesDetailInfo1 detailInfo;
    private ToCollegesDetailInfo schoolInfo;
    /**
     * True when the intent parcel lacked any header field; onSchoolDetail then builds schoolInfo
     * from fragment data.
     */
    private boolean schoolInfoMissing;

    /**
     * True while the title shows the generic heading. It starts true, so the first time the bar
     * nearly collapses the school name is set.
     */
    private boolean titleShowsSchoolName = true;

    /**
     * Rewrites the title only when ratio crosses 0.9 and the flag disagrees, so repeated offset
     * callbacks do not reset it. Ratio 0.95 sets the school name and clears the flag, 0.97 then
     * does nothing, and 0.5 restores the generic heading. The name comes from schoolInfo when
     * present, else from detailInfo.
     */
    private void updateTitleForOffset(float ratio){
        if(ratio>=0.9f){
            if(titleShowsSchoolName){
                tvTitle.setText(schoolInfo!=null?schoolInfo.getSchoolName():detailInfo.getSchoolName());
                titleShowsSchoolName = false;
            }
        }else{
            if(!titleShowsSchoolName){
                tvTitle.setText("院校详情");
                titleShowsSchoolName = true;
            }
        }
    }

    private void loadDetailFromIntent(){
        detailInfo = getIntent().getParcelableExtra("CollegesDetail");
        // A null in any of these six fields defers the header to onSchoolDetail. isCollect and
        // schoolId are copied but not checked.
        if(detailInfo.getAddressCity()==null ||
                detailInfo.getImgUrl()==null ||
                detailInfo.getIs211()==null ||
                detailInfo.getIs985() == null||
                detailInfo.getIs11() == null ||
                detailInfo.getSchoolName() == null){
            schoolInfoMissing = true;
        }else{
            schoolInfo = new ToCollegesDetailInfo();
            schoolInfo.setAddressCity(detailInfo.getAddressCity());
            schoolInfo.setImgUrl(detailInfo.getImgUrl());
            schoolInfo.setIs211(detailInfo.getIs211());
            schoolInfo.setIs985(detailInfo.getIs985());
            schoolInfo.setIs11(detailInfo.getIs11());
            schoolInfo.setIsCollect(detailInfo.getIsCollect());
            schoolInfo.setSchoolId(detailInfo.getSchoolId());
            schoolInfo.setSchoolName(detailInfo.getSchoolName());
            bindSchoolInfo();
        }
    }

    private void bindSchoolInfo(){
        if(schoolInfo!=null){
            ImageLoader.loadCircleImage(this, imageView, schoolInfo.getImgUrl());
            tvSchoolName.setText(schoolInfo.getSchoolName());
            tvSchoolAdress.setText(schoolInfo.getAddressCity());
            // The collect icon and the collected flag are set only for a logged-in user; for a
            // guest the toggle stays hidden.
            ivCollection.setVisibility(isLogin()?View.VISIBLE:View.GONE);
            if (isLogin()) {
                ivCollection.setBackgroundResource(schoolInfo.getIsCollect()==1?R.mipmap.collected_white:R.mipmap.uncollect_white);
                collected = schoolInfo.getIsCollect() == 1;
            }
            if(schoolInfo.getIs985().equals("1")){
                tvSchoolType.setText("985");
            }else{
                tvSchoolType.setVisibility(View.GONE);
            }
            if(schoolInfo.getIs211().equals("1")){
                tvSchoolTypeTwo.setText("211");
            }else {
                tvSchoolTypeTwo.setVisibility(View.GONE);
            }
            sch_type_type3.setVisibility(schoolInfo.getIs11().equals("1")?View.VISIBLE:View.GONE);
        }
    }

    private void listenAppBarOffset(){
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 down to minus the scroll range, so ratio goes from 0
                // when expanded to 1 when collapsed. Offset -180 with range 200 gives 0.9, which
                // already shows the school name.
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                float ratio = (float)Math.abs(verticalOffset)/totalScrollRange;
                updateTitleForOffset(ratio);
            }
        });
    }

    public String getProvinceId() {
        return provinceId;
    }

    /**
     * Read from the intent parcel rather than schoolInfo, so it is available while the header is
     * still missing.
     */
    public String getSchoolId() {
        return detailInfo.getSchoolId();
    }

    public ToCollegesDetailInfo getSchoolInfo() {
        return schoolInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_schooldetail1;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        // Hidden here for guests before any school data exists; bindSchoolInfo repeats the check
        // once it runs.
        if (!isLogin())
            ivCollection.setVisibility(View.GONE);
        fragments = new ArrayList<>();
        introFragment = new SchIntroduceFragment();
        researchFragment = new ResearchFragment();
        constitutionFragment = new ConstitutionFragment();
        majorIntroFragment = new MajorIntroFragment();
        schoolScoreFragment = new SchoolScoreFragment();
        majorScoreFragment = new MajorScoreFragment();
        solicitFragment = new SolicitStudentFragment();
        threeAndThreeFragment = new ThreeAndThreeFragment();
        fragments.add(introFragment);
        fragments.add(researchFragment);
        fragments.add(constitutionFragment);
        fragments.add(majorIntroFragment);
        fragments.add(schoolScoreFragment);
        fragments.add(majorScoreFragment);
        fragments.add(solicitFragment);
        fragments.add(threeAndThreeFragment);
        pagerAdapter = new BasePageStateAdapter(getSupportFragmentManager(), fragments, Arrays.asList(tabTitles));
        viewPager.setScroll(false);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        loadDetailFromIntent();
        // Without a logged-in user, fixed province and domicile values are used. They are exposed
        // through getProvinceId and getDomicile.
        if (isLogin()) {
            provinceId = getSqtUser().getHouseholdProvinceId();
            domicile = getSqtUser().getDomicile();
        } else {
            provinceId = "340000";
            domicile = "安徽";
        }

        // Registered last, after loadDetailFromIntent has set detailInfo, which the title update
        // falls back on.
        listenAppBarOffset();
    }

    @OnClick({R.id.ll_back, R.id.iv_collection})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // The activity's own intent is reused as the result: "return_iscollect" carries
                // the list position passed in. A result is set only when a position was supplied,
                // that is, not -1.
                Intent intent1 = getIntent().putExtra("return_iscollect", getIntent().getIntExtra("position", -1));
                if (getIntent().getIntExtra("position", -1) != -1) {
                    setResult(RESULT_OK, intent1);
                }
                finish();
                break;
            case R.id.iv_collection:
                if (isLogin()) {
                    // Until schoolInfo exists, a tap on the collect toggle does nothing.
                    if (schoolInfo == null) {
                        break;
                    }
                    // Sends action 2 when the school is already collected and 1 otherwise, with
                    // the user's gid and the school id parsed with Integer.parseInt.
                    mRxManager.add(ApiClient.getService(3).collectSchool(LoginCache.getUser().getGid(), Integer.parseInt(schoolInfo.getSchoolId()), collected ? 2 : 1)
                            .compose(RxTransformers.applySchedulers()).subscribe(new LoadingSubscriber<StatusInfo>(mContext) {
                        @Override
                        protected void onSuccess(StatusInfo statusInfo) {
                            // Only status 1 changes state: it flips collected, swaps the icon,
                            // posts the school id on "SwitchCollect" and shows a toast. Any other
                            // status or a failure leaves everything as it was.
                            switch (statusInfo.getStatus()) {
                                case 1:
                                    collected = !collected;
                                    ivCollection.setBackgroundResource(collected ? R.mipmap.collected_white : R.mipmap.uncollect_white);
                                    mRxManager.post("SwitchCollect", schoolInfo.getSchoolId());
                                    showShortToast(collected ? "收藏成功" : "取消收藏");
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        protected void onFailure(String msg) {

                        }
                    }));
                } else {
                    // Guests are sent to the login screen, and the collect request is not sent.
                    LoginActivity.startAction(this, null);
                }
                break;
        }
    }
}
