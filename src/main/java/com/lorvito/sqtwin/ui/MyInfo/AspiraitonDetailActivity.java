/*
 * Shows one saved recommendation passed in as the "data" parcelable extra. It fills the condition,
 * level, subject and major rows and hides the rows that have no value. It then asks the service
 * for two summary strings and shows them with parts recoloured. The confirm button builds an
 * UpdateFiltrateBean and opens IntentionForeActivity. If the recommendation is expired, it instead
 * shows a dialog that leads to AspirationTwoActivity. initView sets expired, filterId and
 * schoolType, and the click handlers read them later.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.GetNumInfo;
import com.lorvito.sqtwin.bean.MyVoluntInfo;
import com.lorvito.sqtwin.bean.UpdateFiltrateBean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.AspirationTwoActivity;
import com.lorvito.sqtwin.ui.homepage.IntentionForeActivity;
import com.lorvito.sqtwin.widget.NormalDialog;

public class AspiraitonDetailActivity extends BaseActivity {

    /**
     * Set to "zjschool" only when the subject is exactly "3+3"; any other subject, including null,
     * gives "school".
     */
    private String schoolType;
    private boolean expired;
    private String filterId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aspiration_detail;
    }

    @Override
    public void initView() {
        // The extra must be present, since its fields are read right away.
        MyVoluntInfo.DataBean dataBean = getIntent().getParcelableExtra("data");
        expired = dataBean.isExpired();
        schoolType="3+3".equals(dataBean.getSubject())?"zjschool":"school";
        tvCondition.setText(dataBean.getSubject() == null ? "" : dataBean.getSubject());

        //等级
        if (TextUtils.isEmpty(dataBean.getJiangsu())) {
            ll_level.setVisibility(View.GONE);
        } else {
            ll_level.setVisibility(View.VISIBLE);
            tvAreas.setText(dataBean.getJiangsu());
        }
        // The subjects and majors rows are hidden only when the value equals the empty string. The
        // level row above uses TextUtils.isEmpty, which also hides it for null.
        if (dataBean.getSubjects().equals("")) {
            llSubjects.setVisibility(View.GONE);
        } else {
            llSubjects.setVisibility(View.VISIBLE);
            tvSubjects.setText(dataBean.getSubjects());
        }

        if (dataBean.getMajor().equals("")) {
            llMajors.setVisibility(View.GONE);
        } else {
            llMajors.setVisibility(View.VISIBLE);
            tvMajors.setText(dataBean.getMajor());
        }

        String vid = dataBean.getVid();
        filterId = dataBean.getId();
        // vid and the record id select which summary strings the service returns.
        loadSchoolInfo(vid, filterId);
    }

    /**
     * 加载学校信息
     */
    private void loadSchoolInfo(String vid, String id) {
        mRxManager.add(ApiClient.getService(3)
                .getVolunteerNum(getSqtUser().getGid(), vid, id)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new LoadingSubscriber<GetNumInfo>(this) {
                    @Override
                    protected void onSuccess(GetNumInfo getNumInfo) {
                        // Only status 1 changes the views; any other status leaves both rows as
                        // the layout defines them.
                        switch (getNumInfo.getStatus()) {
                            case 1:
                                // The data list is read at indexes 0 and 1, so it needs at least
                                // two entries. Entry 0 fills rl_1 and entry 1 fills rl_2, and an
                                // empty entry hides its row.
                                if (TextUtils.isEmpty(getNumInfo.getData().get(0))) {
                                    rl_1.setVisibility(View.GONE);
                                } else {
                                    tvSchool.setText(highlightText(getNumInfo.getData().get(0)));
                                }
                                if (TextUtils.isEmpty(getNumInfo.getData().get(1))) {
                                    rl_2.setVisibility(View.GONE);
                                } else {
                                    tvSchool1.setText(highlightText(getNumInfo.getData().get(1)));
                                }
                                break;
                        }

                    }

                    // Failures are ignored, so both rows keep their layout defaults.
                    @Override
                    protected void onFailure(String errorMsg) {

                    }
                }));
    }

    /**
     * Colours two ranges #333333: from just after the first 校 through the first 所, and from just
     * after the first 业 through the first 个. For example, with 校 at index 2 and 所 at index 5, the
     * span covers indexes 3 to 5 inclusive. A missing marker gives indexOf -1, which moves that
     * span's start to 0.
     */
    private SpannableString highlightText(String strings) {
        int index=strings.indexOf("校");
        int index_0=strings.indexOf("所");
        int index_1=strings.indexOf("业");
        int index_2=strings.indexOf("个");
        SpannableString spannableString = new SpannableString(strings);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), index + 1, index_0 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), index_1 + 1, index_2 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void initPresenter() {

    }

    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.tv_areas)
    TextView tvAreas;
    @BindView(R.id.tv_subjects)
    TextView tvSubjects;
    @BindView(R.id.ll_subjects)
    LinearLayout llSubjects;
    @BindView(R.id.ll_majors)
    LinearLayout llMajors;
    @BindView(R.id.ll_level)
    LinearLayout ll_level;
    @BindView(R.id.tv_majors)
    TextView tvMajors;
    @BindView(R.id.tv_school_num)
    TextView tvSchool;
    @BindView(R.id.tv_school_num1)
    TextView tvSchool1;
    @BindView(R.id.rl_1)
    RelativeLayout rl_1;
    @BindView(R.id.rl_2)
    RelativeLayout rl_2;

    @OnClick({R.id.ll_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Expired recommendations never reach IntentionForeActivity; the dialog is the
                // only way forward.
                if (expired) {
                    showExpiredDialog();
                } else {
                    UpdateFiltrateBean bean = new UpdateFiltrateBean();
                    bean.setGid(getSqtUser().getGid());
                    // filterId must be a decimal integer string, or Integer.valueOf throws here.
                    bean.setFilter_id(Integer.valueOf(filterId));
                    bean.setYear(2017);
                    bean.setSchoolType(schoolType);
                    // True only when the user's domicile equals "浙江" exactly.
                    bean.setZJ(getSqtUser().getDomicile().equals("浙江"));
                    IntentionForeActivity.start(this, bean,false);
                }
                break;
        }
    }

    private void showExpiredDialog() {
        // "取消" only closes the dialog. "确定" closes it and opens AspirationTwoActivity with
        // filterId as "fid", and this screen stays on the back stack.
        final NormalDialog dialog = new NormalDialog(this, R.layout.dialog_layout, false);
        dialog.setMessage("您的推荐已过期，如需查看请重新推荐");
        dialog.setNoOnclickListener("取消", new NormalDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setYesOnclickListener("确定", new NormalDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
                Intent intent = new Intent(AspiraitonDetailActivity.this, AspirationTwoActivity.class);
                intent.putExtra("fid", filterId);
                startActivity(intent);
            }
        });
        dialog.show();
    }
}
