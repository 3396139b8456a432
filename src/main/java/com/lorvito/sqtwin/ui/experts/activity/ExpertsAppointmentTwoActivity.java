/*
 * Second step of an expert appointment form: it collects personal details, eyesight, a
 * health-status switch, subject scores, interest and specialty notes, target choices and eight
 * free-text answers, then hands everything to the next step or back to the previous one. Each
 * answer lives in two places: the ExpertsPostBean that is submitted, and the answerArray
 * SparseArray that keeps raw picker data and display text so a later visit can refill the screen.
 * Child screens are started for a result, and onActivityResult routes each reply by request code
 * into both stores. Leaving by back or by the consult button copies the edit fields into postBean
 * and packs postBean with the score groups into a Bundle under one shared key scheme, which
 * initView reads back on return.
 */
package com.lorvito.sqtwin.ui.experts.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.ExpertsAppointmentOtherAdapter;
import com.lorvito.sqtwin.adapter.ExpertsAppointmentTwoAdapter;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.OnRecyclerItemClickListener;
import com.lorvito.sqtwin.bean.ApplyConstantsBean;
import com.lorvito.sqtwin.bean.BeanSparray;
import com.lorvito.sqtwin.bean.ExpertsOtherBean;
import com.lorvito.sqtwin.bean.ExpertsPostBean;
import com.lorvito.sqtwin.bean.ScoreInfo;
import com.lorvito.sqtwin.callback.ResultCallback;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.AreaSelectActivity;
import com.lorvito.sqtwin.ui.homepage.NoteActivity;
import com.lorvito.sqtwin.utils.helper.ImageLoader;
import com.lorvito.sqtwin.utils.helper.JsonUtils;
import com.lorvito.sqtwin.utils.helper.ToastUtils;
import com.lorvito.sqtwin.widget.wheelpicker.WheelPickerUtils;
import com.kyleduo.switchbutton.SwitchButton;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the switch listener and as the grade adapter's click listener, so both
 * postBean updates and score edits enter through this class.
 */
public class ExpertsAppointmentTwoActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, ExpertsAppointmentTwoAdapter.GradeClickListener {

    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.iv_icon)
    ImageView iv_icon_experts;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.rel_back)
    RelativeLayout relBack;
    @BindView(R.id.tv_interest_content)
    TextView tv_interest;
    @BindView(R.id.tv_specialty_content)
    TextView tv_specialty;
    @BindView(R.id.tv_choosesubject_content)
    TextView tv_choosesub_content;
    @BindView(R.id.tv_Target_school_content)
    TextView tv_targetschool_conten;
    @BindView(R.id.tv_Target_major_content)
    TextView tv_targetmajor_content;
    @BindView(R.id.tv_voluntary_content)
    TextView tv_voluntary_content;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.et_height)
    EditText ed_height;
    @BindView(R.id.et_weight)
    EditText ed_weight;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.et_age)
    EditText et_age;
    @BindView(R.id.et_IdCard)
    EditText et_idCard;
    @BindView(R.id.tv_version_content)
    TextView mTvVison;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.mOtherRecyclerView)
    RecyclerView mOtherRecyclerView;//动态生成的8个问答
    @BindView(R.id.grade_recyclerview)
    RecyclerView mGradeRecyclerView;
    @BindView(R.id.switch_button)
    SwitchButton sButton;
    @BindView(R.id.tv_Target_provinces_content)
    TextView tv_target_provinces_content;
    @BindView(R.id.iv_experts_unfold)
    ImageView iv_fold;
    @BindView(R.id.ll_fold_experts)
    LinearLayout mLinearfold;
    @BindView(R.id.rel_add_grade)
    RelativeLayout mRelAddGrade;

    /**
     * A single handler for every tappable row; the row id picks the child screen or action.
     */
    @OnClick({R.id.rel_back, R.id.rel_vision, R.id.rel_interest, R.id.rel_specialty, R.id.rel_status_fold, R.id.bt_consulting,
            R.id.rel_choosesubject,R.id.rel_Target_provinces, R.id.rel_add_grade, R.id.rel_Target_school, R.id.rel_Target_major, R.id.rel_voluntary})
    void ExpertsOnclick(View v) {
        switch (v.getId()) {
            case R.id.rel_add_grade://添加学科成绩
                // Clearing edit mode before launching the editor tells the REQUEST_CODE_GRADE
                // result branch to append a new score group instead of replacing one.
                isEditMode = false;
                EditorScoreActivity.start(ExpertsAppointmentTwoActivity.this, REQUEST_CODE_GRADE, isEditMode, null);
                break;
            case R.id.rel_specialty:
                openNote(2, tv_specialty.getText().toString(), "特长", 100);
                break;
            case R.id.rel_status_fold:
                // The arrow turns 0→180 degrees when opening and 180→360 when closing, and
                // setFillAfter keeps it at the end angle, so it flips each time.
                if (!foldExpanded) {
                    RotateAnimation rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setDuration(500);
                    rotateAnimation.setFillAfter(true);
                    iv_fold.startAnimation(rotateAnimation);
                    foldExpanded = true;
                    tv_more.setText("收起其他信息");
                } else {
                    RotateAnimation rotateAnimation = new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
                    rotateAnimation.setDuration(500);
                    rotateAnimation.setFillAfter(true);
                    iv_fold.startAnimation(rotateAnimation);
                    foldExpanded = false;
                    tv_more.setText("展开其他信息");
                }
                animateFold(mLinearfold, foldExpanded);
                break;
            case R.id.rel_vision:
                // visionNames stays empty until loadEyesightData succeeds, so a tap before the
                // response arrives (or after a failed request) only shows the retry toast.
                if (visionNames.size() != 0) {
                    showWheelPicker(mTvVison, visionNames, false, null);
                    break;
                }
                ToastUtils.showToast("请重试", 0);
                break;
            case R.id.rel_interest:
                openNote(1, tv_interest.getText().toString(), "兴趣", 50);
                break;
            case R.id.rel_choosesubject:
                // The raw picker data stored under key 11 is passed back so the picker can reopen
                // with the earlier choice; the reply comes back under the same request code 11.
                AreaSelectActivity.start(ExpertsAppointmentTwoActivity.this, 11, "4", "选考科目(须选3个)",answerArray.get(11));
                break;
            case R.id.rel_Target_provinces:
                // Works like the subject picker but uses key and request code 12, and also passes
                // a size argument of "10".
                AreaSelectActivity.startWithSize(ExpertsAppointmentTwoActivity.this, 12, "5", "目标省份(至多选10个)", answerArray.get(12), "10");
                break;
            case R.id.rel_Target_school:
                // School, major and volunteer pickers each receive their stored raw data from keys
                // 13, 14 and 15 and use that same number as their request code.
                SelectSchoolActivity.start(ExpertsAppointmentTwoActivity.this,answerArray.get(13),13);
                break;
            case R.id.rel_Target_major:
                SelectMajorActivity.start(ExpertsAppointmentTwoActivity.this,answerArray.get(14),14);
                break;
            case R.id.rel_voluntary:
                GetVolunteerListActivity.start(ExpertsAppointmentTwoActivity.this,answerArray.get(15),15);

                break;
            //点击返回把数据传递到上一页--
            case R.id.rel_back:
                // Only non-empty fields overwrite postBean, so a cleared field keeps its previous
                // value; Integer.parseInt requires the trimmed age, height and weight text to be a
                // decimal integer.
                String age = et_age.getText().toString().trim();
                String idcard = et_idCard.getText().toString().trim();
                String height = ed_height.getText().toString().trim();
                String weight = ed_weight.getText().toString().trim();
                if (!TextUtils.isEmpty(age)) {
                    postBean.getData().setAge(Integer.parseInt(age));
                }
                if (!TextUtils.isEmpty(idcard)) {
                    postBean.getData().setId_card(idcard);
                }
                if (!TextUtils.isEmpty(height)) {
                    postBean.getData().setHigh(Integer.parseInt(height));
                }
                if (!TextUtils.isEmpty(weight)) {
                    postBean.getData().setWeight(Integer.parseInt(weight));
                }
                //视力需要反传---
                String mTvvision = mTvVison.getText().toString().trim();
                // The picker shows only names, so the chosen text is mapped back to its id by
                // exact name match; when no name matches, postBean keeps its earlier eyesight id.
                if (eyesightList != null && eyesightList.size() != 0) {
                    for (ApplyConstantsBean.DataBean.EyesightBean bean : eyesightList) {
                        if (bean.getName().equals(mTvvision)) {
                            postBean.getData().setEyesight(bean.getId());
                            break;
                        }
                    }
                }

                // The previous step receives sparrayBean under "Sparray" and postBean under
                // "Bean", the same keys initView reads on its restore path.
                Bundle bundle = new Bundle();//把sparray成绩数据反传回去
                bundle.putParcelable("Sparray", sparrayBean);
                bundle.putParcelable("Bean", postBean);
                List<ArrayList<ScoreInfo>> scoreInfos = gradeAdapter.getData();

                // Each score group goes under its own key: with two groups the bundle gets
                // "Bean0", "Bean1" and BeanNum 2, and initView loops from 0 to BeanNum to read
                // them back in order.
                int i = 0;
                for (ArrayList<ScoreInfo> s : scoreInfos) {
                    bundle.putParcelableArrayList("Bean" + String.valueOf(i), s);
                    i++;
                }
                bundle.putInt("BeanNum", i);//加入个数方便取值

                Intent intent = new Intent();
                intent.putExtras(bundle);
                // RESULT_OK with the bundle lets the previous step keep what was typed here when
                // the user comes back.
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.bt_consulting://去第三个
                // Uses the same field copy as the back path, with one extra check on the ID card
                // number.
                String age_consult = et_age.getText().toString().trim();
                String idcard_consult = et_idCard.getText().toString().trim();
                String height_consult = ed_height.getText().toString().trim();
                String weight_consult = ed_weight.getText().toString().trim();

                if (!TextUtils.isEmpty(age_consult)) {
                    postBean.getData().setAge(Integer.parseInt(age_consult));
                }
                if (!TextUtils.isEmpty(idcard_consult)) {
                    // A non-empty ID card must be exactly 18 characters; otherwise the method
                    // returns before the next step opens, though the age set just above is already
                    // in postBean.
                    if(idcard_consult.length()!=18){
                        ToastUtils.showShort("身份证号位数不正确");
                        return;
                    }
                    postBean.getData().setId_card(idcard_consult);
                }
                if (!TextUtils.isEmpty(height_consult)) {
                    postBean.getData().setHigh(Integer.parseInt(height_consult));
                }

                if (!TextUtils.isEmpty(weight_consult)) {
                    postBean.getData().setWeight(Integer.parseInt(weight_consult));
                }

                String vision_consult = mTvVison.getText().toString().trim();
                if (eyesightList != null && eyesightList.size() != 0) {
                    for (ApplyConstantsBean.DataBean.EyesightBean bean : eyesightList) {
                        if (bean.getName().equals(vision_consult)) {
                            postBean.getData().setEyesight(bean.getId());
                            break;
                        }
                    }
                }

                // Unlike the back path, this bundle omits "Sparray"; the next step gets postBean
                // and the numbered score groups only.
                Bundle consultBundle = new Bundle();
                consultBundle.putParcelable("Bean", postBean);
                List<ArrayList<ScoreInfo>> scoreList = gradeAdapter.getData();

                int j = 0;
                for (ArrayList<ScoreInfo> s : scoreList) {
                    consultBundle.putParcelableArrayList("Bean" + String.valueOf(j), s);
                    j++;
                }
                consultBundle.putInt("BeanNum", j);//加入个数方便取值

                // REQUEST_CODE_UPLOAD is 17, the code whose result branch copies contact and
                // invoice fields back into postBean.
                startActivityForResult(ExpertsAppointmentThreeActivity.class, consultBundle, REQUEST_CODE_UPLOAD);

                break;
        }
    }

    /**
     * Wraps answerArray so it can be put into a Bundle as a Parcelable when the screen returns its
     * result.
     */
    private BeanSparray sparrayBean;
    /**
     * Keys: 1 and 2 hold the interest and specialty text, 3–10 the eight answers, 11–15 the raw
     * picker data, those keys times ten (110–150) the display text, and 16 the latest added score
     * JSON.
     */
    private SparseArray<String> answerArray;
    /**
     * Display names for the eyesight wheel picker, in the order the server returns them; filled by
     * loadEyesightData.
     */
    private ArrayList<String> visionNames;
    /**
     * Server eyesight entries used to translate between the shown name and the stored id in both
     * directions.
     */
    private List<ApplyConstantsBean.DataBean.EyesightBean> eyesightList;

    /**
     * Each note and picker request code equals its answerArray key, so one number names both the
     * child request and the storage slot.
     */
    private static final int REQUEST_CODE_INTEREST = 1;
    private static final int REQUEST_CODE_SPECIALITY = 2;
    private static final int REQUEST_CODE_SUBJECT = 11;
    private static final int REQUEST_CODE_TARGET_PROVINCES = 12;
    private static final int REQUEST_CODE_TARGET_SCHOOL = 13;
    private static final int REQUEST_CODE_TARGET_MAJOR = 14;
    private static final int REQUEST_CODE_TARGET_VOLUNTARY = 15;//志愿
    private static final int REQUEST_CODE_GRADE = 16;//成绩回传
    private static final int REQUEST_CODE_UPLOAD = 17;
    /**
     * Adapter for the eight questions built in initOtherList; its item positions 0–7 match answer
     * keys 3–10.
     */
    private ExpertsAppointmentOtherAdapter otherAdapter;//生成的8个问答
    private List<ExpertsOtherBean> otherItems;
    /**
     * Titles for answer keys 3–10 in order; key i takes questionTitles[i - 3].
     */
    private String[] questionTitles = new String[]{"最崇拜的人", "人生愿景", "最值得骄傲的一件事", "最大的困难如何度过", "描述我的好朋友", "关于我的家庭", "希望的伴侣", "催眠投射自我阐述"};
    private ExpertsPostBean postBean;
    /**
     * Set right before the score editor opens and read in onActivityResult to tell add, replace
     * and remove apart.
     */
    private boolean isEditMode;//加分数修改成绩---
    /**
     * Adapter position of the score group being edited; meaningful only while isEditMode is true.
     */
    private int editPosition;//修改第几个成绩
    private ExpertsAppointmentTwoAdapter gradeAdapter;
    /**
     * Backing list given to gradeAdapter; on return it starts from the score groups restored into
     * postBean.
     */
    private List<ArrayList<ScoreInfo>> scoreLists;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Status 1 means checked and 2 means unchecked.
        postBean.getData().setDisease_status(isChecked ? 1 : 2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expertsappointmenttwo;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        visionNames = new ArrayList<>();
        // Fixed progress value shown for this step of the form.
        progressBar.setProgress(60);
        toolTitleLeft.setText("申请预约");
        toolTitleRight.setVisibility(View.GONE);

        // The runnable is posted so it runs after layout, when the measured height is known; that
        // height is kept as the expand target and the section is then collapsed to zero height.
        mLinearfold.post(new Runnable() {
            @Override
            public void run() {
                foldHeight = mLinearfold.getMeasuredHeight();
                ViewGroup.LayoutParams layoutParams = mLinearfold.getLayoutParams();
                layoutParams.height = 0;
                mLinearfold.setLayoutParams(layoutParams);

            }
        });

        tv_name.setText(getSqtUser().getName());
        iv_sex.setImageResource("1".equals(getSqtUser().getSex()) ? R.mipmap.sex_man : R.mipmap.sex_woman);
        loadEyesightData();//生成视力数据
        // The "Bean" extra is absent on the first visit and present when returning from a later
        // step, which decides between a fresh form and a restored one.
        postBean = getIntent().getExtras().getParcelable("Bean");
        if (postBean == null) {//第一个默认为空，第二回退有值
            sparrayBean = new BeanSparray();
            answerArray = new SparseArray<>();
            sparrayBean.setDataArray(answerArray);
            postBean = new ExpertsPostBean();
            postBean.setData(new ExpertsPostBean.DataBean());
            // The switch listener is attached on both paths. It writes 1 for checked and 2 for
            // unchecked, and 2 is the default set just below.
            sButton.setOnCheckedChangeListener(this);
            postBean.getData().setName(getSqtUser().getName());
            postBean.getData().setDisease_status(2);
            // The "PID" extra is required on this path and must be an integer string for parseInt.
            postBean.setPid(Integer.parseInt(getIntent().getExtras().getString("PID")));
            postBean.setGid(getSqtUser().getGid());
        } else {
            // The restore path reads the extras written by the back handler and by this screen's
            // result under the same key names.
            sparrayBean = getIntent().getExtras().getParcelable("Sparray");
            sButton.setOnCheckedChangeListener(this);
            if (sparrayBean != null) {//第一次进来可能为null
                answerArray = sparrayBean.getDataArray();
            } else {
                answerArray = new SparseArray<>();
                sparrayBean = new BeanSparray();
                sparrayBean.setDataArray(answerArray);
            }

            // Reverses the "Bean0…BeanN" packing; with BeanNum 0 or missing, the loop adds nothing
            // and the score list is empty.
            int scoreInfoNum = getIntent().getExtras().getInt("BeanNum");
            List<ArrayList<ScoreInfo>> gScoreInfo = new ArrayList<>();
            for (int i = 0; scoreInfoNum > 0 && i < scoreInfoNum; i++) {
                ArrayList<ScoreInfo> gnum = getIntent().getExtras().getParcelableArrayList("Bean" + String.valueOf(i));
                gScoreInfo.add(gnum);
            }
            postBean.getData().setScore(gScoreInfo);//成绩数据给postbean
            // Zero is treated as not entered, so a stored 0 shows as an empty field.
            et_age.setText(postBean.getData().getAge() == 0 ? "" : String.valueOf(postBean.getData().getAge()));
            et_idCard.setText(TextUtils.isEmpty(postBean.getData().getId_card()) ? "" : postBean.getData().getId_card());

            ed_weight.setText(postBean.getData().getWeight() == 0 ? "" : String.valueOf(postBean.getData().getWeight()));
            ed_height.setText(postBean.getData().getHigh() == 0 ? "" : String.valueOf(postBean.getData().getHigh()));
            // Checking the switch triggers onCheckedChanged, which writes status 1 again; the 500
            // ms delay defers this until after the screen has been set up.
            if (postBean.getData().getDisease_status() == 1) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sButton.setChecked(true);
                    }
                }, 500);

            }
            // Labels take display text from the times-ten keys (110–150), not from the raw data
            // kept under 11–15.
            tv_interest.setText(answerArray.get(1));
            tv_specialty.setText(answerArray.get(2));
            tv_choosesub_content.setText(answerArray.get(110));
            tv_target_provinces_content.setText(answerArray.get(120));
            tv_targetschool_conten.setText(answerArray.get(130));
            tv_targetmajor_content.setText(answerArray.get(140));
            tv_voluntary_content.setText(answerArray.get(150));


        }
        // Both list setups must come after the branch above, because the grade list reads
        // postBean's scores and the question list reads answerArray.
        initGradeList();//初始化成绩
        initOtherList();
        // Sex is always taken from the current user's profile: "1" maps to 1 and anything else to
        // 2.
        postBean.getData().setSex("1".equals(getSqtUser().getSex()) ? 1 : 2);//性别

    }


    //从网络获取视力数据
    private void loadEyesightData() {
        // onSuccess reads postBean, so it depends on initView having assigned postBean before the
        // response is delivered.
        mRxManager.add(ApiClient.getService(3).getApplyConstants(getSqtUser().getGid()).compose(RxTransformers.applySchedulers()).subscribe(new LoadingSubscriber<ApplyConstantsBean>(this.mContext) {
            @Override
            protected void onSuccess(ApplyConstantsBean bean) {
                // Each name is added to visionNames, and the entry whose id equals postBean's
                // stored eyesight is shown, which restores the label on a return visit.
                eyesightList = bean.getData().getEyesight();
                for (ApplyConstantsBean.DataBean.EyesightBean s : eyesightList) {
                    visionNames.add(s.getName());

                    if (s.getId() == postBean.getData().getEyesight()) {

                        mTvVison.setText(s.getName());
                    }
                }
                //加载头像
                String imageUrl = bean.getData().getStuImg();
                // The same constants response also carries the student image URL, loaded into the
                // round toolbar icon.
                ImageLoader.loadCircleImage(ExpertsAppointmentTwoActivity.this, iv_icon_experts, imageUrl);

            }

            // On failure nothing is filled, so the vision row keeps showing its retry toast.
            @Override
            protected void onFailure(String msg) {

            }
        }));
    }

    /**
     * The request code doubles as the answerArray key, so the note result comes back to the
     * matching case in onActivityResult.
     */
    private void openNote(int requestCode, String content, String title, int maxLength) {
        NoteActivity.startNoteForResult(this, content, maxLength, title, requestCode);
    }

    //status开关
    private int foldHeight;
    /**
     * Toggled by the fold row; its new value is passed to animateFold, which picks the animation
     * direction from it.
     */
    private boolean foldExpanded = false;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.rel_status_fold)
    RelativeLayout mRelStatus;


    /**
     * Height and alpha animate together over 500 ms: expanding runs 0→foldHeight with alpha 0→1,
     * collapsing runs the reverse.
     */
    private void animateFold(final View v_fold, boolean EXPANDED) {

        final ViewGroup.LayoutParams foldParams = v_fold.getLayoutParams();
        ValueAnimator animator;
        ObjectAnimator alphaAnimator;
        if (!EXPANDED) {
            animator = ValueAnimator.ofInt(foldHeight, 0);
            alphaAnimator = ObjectAnimator.ofFloat(v_fold, "alpha", 1f, 0f);
        } else {
            animator = ValueAnimator.ofInt(0, foldHeight);
            alphaAnimator = ObjectAnimator.ofFloat(v_fold, "alpha", 0f, 1f);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                // Writing the height into the layout params on every frame makes the container
                // resize instead of only fading.
                foldParams.height = (int) valueAnimator.getAnimatedValue();
                v_fold.setLayoutParams(foldParams);//更新container的高度来实现隐藏的变化

            }
        });

        AnimatorSet set = new AnimatorSet();
        set.setDuration(500);
        set.playTogether(animator, alphaAnimator);
        set.start();


    }

    /**
     * The callback argument is null at the one call site, so the chosen value reaches the target
     * TextView through the picker utility rather than a result here.
     */
    private void showWheelPicker(TextView v, List<String> listData, boolean hideCancel, ResultCallback callback) {

        View parentView = getLayoutInflater().inflate(R.layout.wheelview, null);
        PopupWindow pop = WheelPickerUtils.oneWheelPickerPopForListener(parentView, v, listData, hideCancel, callback);
        // Window alpha drops to 0.7 while the picker is open, and the dismiss listener sets it
        // back to 1 on the same attributes object.
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.alpha = 0.7f;
        pop.setAnimationStyle(R.style.pop_anim);
        getWindow().setAttributes(attrs);

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                attrs.alpha = 1f;
                getWindow().setAttributes(attrs);
            }
        });
    }
    //初始化列表

    private void initOtherList() {
        otherItems = new ArrayList<>();
        // Builds the eight question items with ids 3–10, each prefilled from its answerArray slot;
        // for example id 5 gets questionTitles[2] and answerArray.get(5).
        for (int i = 3; i < 11; i++) {
            otherItems.add(new ExpertsOtherBean(i, questionTitles[i - 3], answerArray.get(i)));
        }
        mOtherRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        otherAdapter = new ExpertsAppointmentOtherAdapter(this, otherItems);
        mOtherRecyclerView.setAdapter(otherAdapter);

        //添加监听
        otherAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View itemView, Object item, int position) {
                // Opens the note editor using the item's id as request code with its current
                // answer; the length limit is 50 for id 1 and 100 for any other id.
                openNote(otherAdapter.getItem(position).getId(), otherAdapter.getItem(position).getAnswerStr(),
                        otherAdapter.getItem(position).getProblemName(), otherAdapter.getItem(position).getId() == 1 ? 50 : 100);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View itemView, Object item, int position) {
                return false;
            }
        });

    }

    /**
     * The grade adapter gets its own copy list, so later adds and removals go through gradeAdapter
     * and not through postBean's score list.
     */
    private void initGradeList() {//初始化成绩列表
        scoreLists = new ArrayList<>();//成绩数据本地传递过来
        if (postBean.getData().getScore() != null && postBean.getData().getScore().size() != 0) {
            scoreLists.addAll(postBean.getData().getScore());
        }
        mGradeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        gradeAdapter = new ExpertsAppointmentTwoAdapter(this, scoreLists);
        gradeAdapter.setListener(this);
        mGradeRecyclerView.setAdapter(gradeAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are cancelled or not OK are ignored, and every field keeps its previous
        // value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_INTEREST:
                    // SparseArray.append replaces the value when the key already exists, so
                    // choosing again overwrites the earlier answer.
                    answerArray.append(1, data.getStringExtra("content"));
                    postBean.getData().setInterests(data.getStringExtra("content"));
                    tv_interest.setText(postBean.getData().getInterests());
                    break;
                case REQUEST_CODE_SPECIALITY:
                    answerArray.append(2, data.getStringExtra("content"));
                    postBean.getData().setSpeciality(data.getStringExtra("content"));
                    tv_specialty.setText(postBean.getData().getSpeciality());
                    break;
                case REQUEST_CODE_SUBJECT:
                    // Picker replies carry three extras: "data" is stored under the request key to
                    // reopen the picker, "content" under key times ten for display, and "ids" goes
                    // into postBean.
                    answerArray.append(11, data.getStringExtra("data"));
                    answerArray.append(110, data.getStringExtra("content"));
                    String subjectNames=data.getStringExtra("content");
                    String subjectIds=data.getStringExtra("ids");
                    postBean.getData().setTarget_subject(subjectIds);
                    tv_choosesub_content.setText(subjectNames);
                    break;
                case REQUEST_CODE_TARGET_PROVINCES:
                    answerArray.append(12, data.getStringExtra("data"));
                    answerArray.append(120, data.getStringExtra("content"));
                    String provincesNames=data.getStringExtra("content");
                    String provinceids=data.getStringExtra("ids");
                    tv_target_provinces_content.setText(provincesNames);
                    postBean.getData().setTarget_region(provinceids);
                    break;
                case REQUEST_CODE_TARGET_SCHOOL:
                    answerArray.append(13, data.getStringExtra("data"));
                    answerArray.append(130, data.getStringExtra("content"));
                    String schoolNames=data.getStringExtra("content");
                    String ids=data.getStringExtra("ids");
                    tv_targetschool_conten.setText(schoolNames);
                    postBean.getData().setTarget_school(ids);
                    break;
                case REQUEST_CODE_TARGET_MAJOR:
                    answerArray.append(14, data.getStringExtra("data"));
                    answerArray.append(140, data.getStringExtra("content"));
                    String majorNames=data.getStringExtra("content");
                    String majorIds=data.getStringExtra("ids");
                    tv_targetmajor_content.setText(majorNames);
                    postBean.getData().setTarget_major(majorIds);
                    break;
                case REQUEST_CODE_TARGET_VOLUNTARY://志愿ids
                    answerArray.append(15, data.getStringExtra("data"));
                    answerArray.append(150, data.getStringExtra("content"));
                    String voluntaryNames=data.getStringExtra("content");
                    String voluntaryIds=data.getStringExtra("ids");
                    tv_voluntary_content.setText(voluntaryNames);
                    postBean.getData().setVolunteer(voluntaryIds);

                    break;
                case REQUEST_CODE_GRADE://回传成绩
                    String data1 = data.getStringExtra("data");
                    // The three branches use the data string and isEditMode: empty while editing
                    // removes the group at editPosition, non-empty while editing replaces it,
                    // non-empty while adding appends; empty while adding changes nothing.
                    if (TextUtils.isEmpty(data1) && isEditMode) {//传值空，说明是删除当前数据
                        gradeAdapter.removeItemAt(editPosition);

                    } else if (!TextUtils.isEmpty(data1) && isEditMode) {//修改成绩
                        // The cast to ArrayList holds because Gson builds an ArrayList for a List
                        // type token.
                        Type type = new TypeToken<List<ScoreInfo>>() {
                        }.getType();
                        List<ScoreInfo> scoreInfos_temp = JsonUtils.fromJsonType(data1, type);
                        ArrayList<ScoreInfo> scoreInfos = (ArrayList<ScoreInfo>) scoreInfos_temp;
                        gradeAdapter.setItem(editPosition, scoreInfos);

                    } else if (!TextUtils.isEmpty(data1) && !isEditMode) {//添加数据
                        Type type = new TypeToken<List<ScoreInfo>>() {
                        }.getType();
                        List<ScoreInfo> scoreInfos_temp = JsonUtils.fromJsonType(data1, type);
                        ArrayList<ScoreInfo> scoreInfos = (ArrayList<ScoreInfo>) scoreInfos_temp;

                        gradeAdapter.addItem(scoreInfos);
                        // Key 16 stores only the most recently added group's JSON; the full list
                        // is carried by the adapter and the numbered bundle keys.
                        answerArray.append(16, data1);//用于反传获取数据,不是增加全的数据，是本个数据
                    }
                    break;
                // Cases 3–10 handle the eight questions: the answer goes to answerArray under the
                // code, to its postBean field, and to adapter position code minus 3, for example
                // code 7 to position 4.
                case 3:
                    answerArray.append(3, data.getStringExtra("content"));
                    postBean.getData().setText_worship(data.getStringExtra("content"));
                    // Updating the item and notifying only its position refreshes that one row
                    // with the new answer.
                    otherAdapter.getItem(0).setAnswerStr(data.getStringExtra("content"));
                    otherAdapter.notifyItemChanged(0);
                    break;
                case 4:
                    answerArray.append(4, data.getStringExtra("content"));
                    postBean.getData().setText_hope(data.getStringExtra("content"));
                    otherAdapter.getItem(1).setAnswerStr(data.getStringExtra("content"));
                    otherAdapter.notifyItemChanged(1);
                    break;
                case 5:
                    answerArray.append(5, data.getStringExtra("content"));
                    postBean.getData().setText_proud(data.getStringExtra("content"));
                    otherAdapter.getItem(2).setAnswerStr(data.getStringExtra("content"));
                    otherAdapter.notifyItemChanged(2);
                    break;
                case 6:
                    answerArray.append(6, data.getStringExtra("content"));
                    postBean.getData().setText_difficult(data.getStringExtra("content"));
                    otherAdapter.getItem(3).setAnswerStr(data.getStringExtra("content"));
                    otherAdapter.notifyItemChanged(3);
                    break;
                case 7:
                    answerArray.append(7, data.getStringExtra("content"));
                    postBean.getData().setText_friend(data.getStringExtra("content"));
                    otherAdapter.getItem(4).setAnswerStr(data.getStringExtra("content"));
                    otherAdapter.notifyItemChanged(4);
                    break;
                case 8:
                    answerArray.append(8, data.getStringExtra("content"));
                    postBean.getData().setText_family(data.getStringExtra("content"));
                    otherAdapter.getItem(5).setAnswerStr(data.getStringExtra("content"));
                    otherAdapter.notifyItemChanged(5);
                    break;
                case 9:
                    answerArray.append(9, data.getStringExtra("content"));
                    postBean.getData().setText_partner(data.getStringExtra("content"));
                    otherAdapter.getItem(6).setAnswerStr(data.getStringExtra("content"));
                    otherAdapter.notifyItemChanged(6);
                    break;
                case 10:
                    answerArray.append(10, data.getStringExtra("content"));
                    postBean.getData().setText_self(data.getStringExtra("content"));
                    otherAdapter.getItem(7).setAnswerStr(data.getStringExtra("content"));
                    otherAdapter.notifyItemChanged(7);
                    break;
                case 17:
                    // The third step returns its postBean under "bean"; copying its contact and
                    // invoice fields keeps them when the user goes back and then forward again.
                    ExpertsPostBean uploadBean = (ExpertsPostBean) data.getExtras().getParcelable("bean");
                    postBean.getData().setContact_phone(uploadBean.getData().getContact_phone());
                    postBean.getData().setContact(uploadBean.getData().getContact());
                    postBean.getData().setInvoice_address(uploadBean.getData().getInvoice_address());
                    postBean.getData().setInvoice_status(uploadBean.getData().getInvoice_status());
                    break;
            }
        }


    }

    @Override
    public void onGradeClick(int position, ArrayList<ScoreInfo> scoreInfos) {//点击修改并回传数据
        // Edit mode and position are recorded before the editor opens so the REQUEST_CODE_GRADE
        // result knows which group to replace or remove; the group travels to the editor as JSON.
        isEditMode = true;
        editPosition = position;
        EditorScoreActivity.start(ExpertsAppointmentTwoActivity.this, REQUEST_CODE_GRADE, isEditMode, JsonUtils.toJson(scoreInfos));


    }
}
