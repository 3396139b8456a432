/*
 * Final step of an expert appointment form. It takes an ExpertsPostBean and a count of score lists
 * from the launching screen's extras, attaches the lists to the bean, fills in contact details and
 * lets the user switch an invoice address row on or off before submitting. The switch sets
 * invoice_status and runs a combined height and alpha animation on the address row; the row's
 * target height is measured once after layout. The address text comes back from NoteActivity
 * through onActivityResult. Submitting checks the fields in order, posts the bean through
 * ApiClient and opens ExpertsOrderActivity when the status is 1, while the back row returns the
 * edited bean to the caller.
 */
package com.lorvito.sqtwin.ui.experts.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.app.AppConstants;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.ExpertsPostBean;
import com.lorvito.sqtwin.bean.SoveExpertsStatus;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.MyAssessmentActivity;
import com.lorvito.sqtwin.ui.homepage.NoteActivity;
import com.lorvito.sqtwin.utils.helper.ToastUtils;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class ExpertsAppointmentThreeActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;

    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_phone)
    EditText etPhone;


    @BindView(R.id.tv_address_content)
    TextView tvAddressContent;
    @BindView(R.id.iv_checkbox)
    ImageView ivCheckbox;
    @BindView(R.id.tv_Consulting_services_url)
    TextView tvConsultingServicesUrl;
    @BindView(R.id.switch_button)
    SwitchButton switch_button;
    @BindView(R.id.rel_to_address)
    RelativeLayout mRelToAddress;
    @BindView(R.id.bt_consulting)
    Button mButton;

    /**
     * Request payload used by every handler. initView fills it from the "Bean" extra, so the
     * handlers rely on initView having run and on that extra being present.
     */
    private ExpertsPostBean postBean;
    /**
     * Terms-agreement flag. It starts true, so the checkbox shows as checked and submission is
     * allowed until the user toggles it off.
     */
    private boolean agreeTerms = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_expertsappointmentthree;
    }

    @Override
    public void initPresenter() {

    }
    /**
     * Natural measured height of the address row, captured once in the runnable posted by
     * initView. It stays 0 until that runnable runs, so an animation started earlier would not
     * change the row's height.
     */
    private int addressHeight;

    /**
     * Animates targetView's height between 0 and addressHeight and fades its alpha the same way,
     * both over 500 ms in one AnimatorSet. Each frame the listener writes params.height and
     * reapplies the layout params, because changing the field alone does not relayout the view.
     * For example, with addressHeight 120, collapsing steps the height from 120 down to 0 while
     * alpha goes from 1 to 0.
     */
    private void animateExpand(final View targetView, boolean isShow) {
        final ViewGroup.LayoutParams params = targetView.getLayoutParams();
        ValueAnimator valueAnimator;
        ObjectAnimator alphaAnimator;
        if (!isShow) {
            valueAnimator = ValueAnimator.ofInt(
                    addressHeight, 0
            );
            alphaAnimator = ObjectAnimator.ofFloat(targetView, "alpha", 1f, 0f);
        } else {
            valueAnimator = ValueAnimator.ofInt(
                    0, addressHeight
            );
            alphaAnimator = ObjectAnimator.ofFloat(targetView, "alpha", 0f, 1f);
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                params.height = value;
                targetView.setLayoutParams(params);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.playTogether(valueAnimator, alphaAnimator);
        animatorSet.start();
    }

    @Override
    public void initView() {
        // Sets the step indicator to 90 and the screen title, and hides the right-side title.
        this.progressBar.setProgress(90);
        this.toolTitleLeft.setText("申请预约");
        this.toolTitleRight.setVisibility(View.GONE);
        // Both getExtras() and the "Bean" parcelable must be present. The score lists are read
        // separately below and then attached to this bean.
        this.postBean = getIntent().getExtras().getParcelable("Bean");
        int BeanNum = getIntent().getExtras().getInt("BeanNum");
        // each extra "Bean0".."BeanN-1" holds one parcelable list
        List scoreBeans = new ArrayList<>();
        // Each item added is a whole list, so the score collection is a list of lists. With
        // BeanNum 2, the extras "Bean0" and "Bean1" give two entries.
        for (int i = 0; BeanNum > 0 && i < BeanNum; i++) {
            scoreBeans.add(getIntent().getExtras().getParcelableArrayList("Bean" + i));
        }
        this.postBean.getData().setScore(scoreBeans);

        // Registered before the delayed setChecked below, so that call also runs onCheckedChanged
        // and writes invoice_status.
        switch_button.setOnCheckedChangeListener(this);

        // the address row starts collapsed; its measured height is the expand target
        mRelToAddress.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the first layout pass, so the measured height is the row's natural
                // height before the row is forced to 0.
                addressHeight = mRelToAddress.getMeasuredHeight();
                ViewGroup.LayoutParams layoutParams = mRelToAddress.getLayoutParams();
                layoutParams.height = 0;
                mRelToAddress.setLayoutParams(layoutParams);
                // When an invoice was already requested (status 1), the switch is turned on after
                // a 1 s delay so it matches the bean, and the row expands.
                if(postBean.getData().getInvoice_status()==1){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            switch_button.setChecked(true);
                            animateExpand(mRelToAddress,true);
                        }
                    },1000);
                }
            }
        });


        // Uses the values already in the bean when they are present, and falls back to the
        // logged-in user's name and phone when they are empty. The address falls back to an empty
        // string.
        this.etContact.setText(TextUtils.isEmpty(postBean.getData().getContact())?getSqtUser().getName():postBean.getData().getContact());
        this.etPhone.setText(TextUtils.isEmpty(postBean.getData().getContact_phone())?getSqtUser().getPhone():postBean.getData().getContact_phone());
        this.tvAddressContent.setText(TextUtils.isEmpty(postBean.getData().getInvoice_address())?"":postBean.getData().getInvoice_address());

        // Writes the shown values back, trimmed, so the bean keeps the filled-in contact even if
        // the user never edits these fields.
        postBean.getData().setContact(this.etContact.getText().toString().trim());
        postBean.getData().setContact_phone(this.etPhone.getText().toString().trim());
        this.ivCheckbox.setImageResource(agreeTerms?R.mipmap.checkbox:R.mipmap.un_checkbox);

    }


    /**
     * Request code passed to NoteActivity and matched in onActivityResult.
     */
    private int addressRequestCode = 101;
    /**
     * One click handler for all five bound ids, dispatched on the clicked view's id.
     */
    @OnClick({R.id.rel_back,R.id.bt_consulting,R.id.rel_checkbox,R.id.rel_to_address,R.id.tv_Consulting_services_url})
    void ExpertsAppointmentOnclick(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                // Blank fields are stored as null. The bean is returned under "bean" with
                // RESULT_OK so the previous step can keep the edits.
                postBean.getData().setContact(TextUtils.isEmpty(etContact.getText().toString().trim()) ? null : etContact.getText().toString().trim());
                postBean.getData().setContact_phone(TextUtils.isEmpty(etPhone.getText().toString().trim()) ? null : etPhone.getText().toString().trim());
                Bundle bundle = new Bundle();
                bundle.putParcelable("bean", postBean);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.bt_consulting:
                // Checks run in order and stop at the first failure: contact, then phone, then the
                // address only when an invoice is requested, then terms agreement.
                if (TextUtils.isEmpty(etContact.getText().toString().trim())){
                    showShortToast("联系人一栏不能为空");
                }else if (TextUtils.isEmpty(etPhone.getText().toString().trim())){
                    showShortToast("联系人号码一栏不能为空");
                }else if (postBean.getData().getInvoice_status()==1&&TextUtils.isEmpty(tvAddressContent.getText().toString().trim())){
                    showShortToast("详细地址一栏不能为空");
                }else if (!agreeTerms){
                    ToastUtils.showShort("请先阅读并同意服务条款");
                }else {
                    postBean.getData().setContact(TextUtils.isEmpty(etContact.getText().toString().trim()) ? null : etContact.getText().toString().trim());
                    postBean.getData().setContact_phone(TextUtils.isEmpty(etPhone.getText().toString().trim()) ? null : etPhone.getText().toString().trim());
                    // Posts the whole bean through service 3 with the shared scheduler
                    // transformer. The subscription is added to mRxManager, and the loading
                    // subscriber is tied to this activity.
                    mRxManager.add(ApiClient.getService(3).soveExpertsStatus(postBean).compose(RxTransformers.<SoveExpertsStatus>applySchedulers())
                            .subscribe(new LoadingSubscriber<SoveExpertsStatus>(ExpertsAppointmentThreeActivity.this) {
                                @Override
                                protected void onSuccess(SoveExpertsStatus data) {
                                    // Status 1 opens the order screen with the returned order id
                                    // and the bean's pid, turned into a string by concatenation.
                                    // Any other status shows the server message, or a fallback
                                    // text when that message is empty.
                                    if (data.getStatus() == 1) {
                                        Bundle ordId = new Bundle();
                                        ordId.putString("orderID", data.getData().getOrderId() );
                                        ordId.putString( "PID", postBean.getPid()+"" );
                                        startActivity(ExpertsOrderActivity.class, ordId);
                                    } else {
                                        ToastUtils.showToast(TextUtils.isEmpty(data.getMsg()) ? "稍后重试" : data.getMsg(), 0);
                                    }}

                                @Override
                                protected void onFailure(String throwable) {

                                }
                            }));
                }
                break;
            case R.id.rel_checkbox:
                // Toggles agreement and swaps both the checkbox icon and the submit button
                // background to match.
                agreeTerms =! agreeTerms;
                ivCheckbox.setImageResource(agreeTerms?R.mipmap.checkbox:R.mipmap.un_checkbox);
                mButton.setBackgroundResource(agreeTerms?R.mipmap.bt_experts_next:R.mipmap.bt_experts_last);
                break;
            case R.id.rel_to_address:
                // Opens the note editor filled with the current address, passing 50 and a title,
                // and expects the result under addressRequestCode.
                NoteActivity.startNoteForResult(ExpertsAppointmentThreeActivity.this, tvAddressContent.getText().toString(), 50, "详细地址", addressRequestCode);
                break;
            case R.id.tv_Consulting_services_url:
                Bundle bundle1 = new Bundle();
                bundle1.putString("webTitle","专家一对一服务咨询条款");
                // The terms page URL is built from AppConstants.baseUrl and passed to
                // MyAssessmentActivity under the "MyAssessment" key.
                bundle1.putString("MyAssessment", AppConstants.baseUrl+"site/expert");
                startActivity(MyAssessmentActivity.class,bundle1);
                break;
            default:
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the address request is used. Its "content" extra replaces
        // both the shown address and the bean's invoice address.
        if (resultCode == RESULT_OK) {
            if (requestCode == addressRequestCode) {
                String content = data.getStringExtra("content");
                tvAddressContent.setText(content);
                if(postBean!=null){
                    postBean.getData().setInvoice_address(content);
                }

            }
        }
    }

    private boolean checked;

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        checked = isChecked;
        // Maps the switch to invoice_status 1 or 0, which bt_consulting reads to decide whether an
        // address is required. It then expands or collapses the row.
        postBean.getData().setInvoice_status(isChecked?1:0);
        animateExpand(mRelToAddress,isChecked);
    }
}
