/*
 * Edits one text value and hands it back to the caller, with the input rules chosen by the "tag"
 * extra. initView reads the title, starting text, tag and the extras used by later checks, then
 * sets the keyboard type and length limit. The toolbar button and the keyboard Done key both
 * validate the trimmed text, and the result returns as "back_content" in the launching intent. For
 * tag "4", the Done key first sends the text to the presenter, and showChargeInfo returns it only
 * when the reply status is 1.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.NewScoreNameListBean;
import com.lorvito.sqtwin.ui.MyInfo.contract.ChangeNameContract;
import com.lorvito.sqtwin.ui.MyInfo.model.ChangeNameModel;
import com.lorvito.sqtwin.ui.MyInfo.presenter.ChangeNamePresenter;

import java.util.ArrayList;

public class ChangeNameActivity extends BaseActivity<ChangeNamePresenter, ChangeNameModel> implements
        ChangeNameContract.View {
    @BindView(R.id.iv_back)
    ImageView            ivBack;
    @BindView(R.id.rel_back)
    RelativeLayout       relBack;
    @BindView(R.id.tool_title_left)
    TextView             toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView             toolTitleRight;
    @BindView(R.id.ed_name)
    EditText             ed_Name;
    /**
     * tag selects the validation rules and stays null if the extra is absent, which every tag
     * check guards against; vid is only passed to the presenter's changeName call.
     */
    private String tag,vid;
    /**
     * examList and semesterId are read only by the tag "3" duplicate check, where semesterId must
     * parse as an int.
     */
    private ArrayList<NewScoreNameListBean> examList;
    private String semesterId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_changename;
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter, which the Done key path of tag "4" later
        // calls through mPresenter.changeName.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        tag = intent.getStringExtra("tag");
        vid = intent.getStringExtra("vid");
        String content = intent.getStringExtra("content");
        // The list extra is read as Parcelables; it is null when the caller sends none, and only
        // tag "3" reads it.
        examList = intent.getParcelableArrayListExtra("list");
        semesterId = intent.getStringExtra("semesterId");
        toolTitleLeft.setText(title);
        // Tag "4" gets a different right-button label from every other tag, including a null tag.
        if (tag != null&& tag.equals("4")) {
            toolTitleRight.setText("确定");
        } else {
            toolTitleRight.setText("保存");
        }
        ed_Name.setText(content);
        // Focus plus a cursor at the end lets the user append to the starting text at once; with
        // no content extra the length is 0.
        ed_Name.requestFocus();
        ed_Name.setSelection(ed_Name.getText().length());
        // Each branch replaces the whole filter array, so exactly one length limit applies: 5
        // characters for tag "2" (enough for "-2000"), 20 for tag "5", 30 for tag "4" and 20
        // otherwise; tag "2" allows a leading minus sign, tag "5" digits only.
        if (tag != null&& tag.equals("2")) {
            ed_Name.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED);
            ed_Name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        } else if (tag != null&& tag.equals("5")) {
            ed_Name.setInputType(InputType.TYPE_CLASS_NUMBER);
            ed_Name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        } else if (tag != null&& tag.equals("4")) {
            ed_Name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        } else {
            ed_Name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
        //点击键盘完成事件
        ed_Name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false so the editor keeps its default handling; Done
                // is consumed after the keyboard is hidden.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // The keyboard Done path applies the right button's checks to the trimmed
                    // text. Tag "4" still renames through the presenter.
                    String s = ed_Name.getText().toString().trim();
                    if (tag != null&& tag.equals("4")) {
                        if (s.isEmpty()) {
                            showShortToast("志愿名称不能为空");
                            return true;
                        }
                        mPresenter.changeName(getSqtUser().getGid(), vid, s);
                    } else {
                        // Any other tag reuses the toolbar handler by passing the right button
                        // view, so its case in the switch is picked.
                        onViewClicked(toolTitleRight);
                    }

                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.rel_back, R.id.tool_title_right, R.id.ed_name})
    public void onViewClicked(View view) {
        // A click on ed_name is bound here too but matches no case, so it does nothing.
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.tool_title_right:
                // Every check runs on the trimmed text, and that trimmed text, possibly stripped
                // of leading zeros, is what goes back.
                String s = ed_Name.getText().toString().trim();

                // Unlike the Done key, the toolbar button returns a nonempty name directly without
                // calling the presenter.
                if (tag != null&& tag.equals("4")) {//更改志愿名称
                    if (s.isEmpty()) {
                        showShortToast("志愿名称不能为空");
                        return;
                    }
                } else if (tag != null&& tag.equals("3")) {//添加考试类型
                    // Only entries whose semester id equals semesterId are checked; a match stops
                    // the save before the length check.
                    for (int i = 0; i < examList.size(); i++) {
                        if (examList.get(i).getSemesterId() == Integer.parseInt(semesterId)) {
                            if (examList.get(i).getData().contains(s)) {
                                showShortToast("相同的考试类型不可重复添加");
                                return;
                            }
                        }
                    }
                    if (s.length()>20){
                        showShortToast("不能超过20个字符");
                        return;
                    }
                } else if (tag != null&& tag.equals("2")) {
                    // Empty text skips the range check and returns empty; a lone "-" is refused
                    // before parsing, and values outside -2000..2000, e.g. "2500" or "-2001", are
                    // refused.
                    if (!TextUtils.isEmpty(s)&& (s.equals("-") || (Integer.parseInt(s) < -2000) || (Integer.parseInt(s) > 2000))) {
                        showShortToast("请输入-2000 — 2000之间的数值");
                        return;
                    } else {
                        // Strips leading zeros from the accepted value, e.g. "0150" becomes "150";
                        // a leading minus stops the match, so "-05" stays as it is.
                        s = s.replaceFirst("^0*", "");
                    }
                } else if (tag != null&& tag.equals("5")) {
                    // Only all-zero ranks such as "0" or "000" are refused; "0012" passes and is
                    // trimmed to "12" below.
                    if (!TextUtils.isEmpty(s)&&s.matches("0+")) {
                        showShortToast("请输入有效排名");
                        return;
                    } else {
                        s = s.replaceFirst("^0*", "");
                    }
                }
                // The result goes into the intent that started this screen, so the caller gets its
                // own extras back with "back_content" added.
                setResult(Activity.RESULT_OK, getIntent().putExtra("back_content", s));
                finish();
                break;
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showChargeInfo(ChargeInfo chargeInfo) {
        // Status 1 returns the field's current trimmed text, read again rather than taken from the
        // request, in the same way as the toolbar path; any other status goes to showErrorTip,
        // whose body here is empty.
        switch (chargeInfo.getStatus()) {
            case 1:
                String s = ed_Name.getText().toString().trim();
                setResult(Activity.RESULT_OK, getIntent().putExtra("back_content", s));
                finish();
                break;
            default:
                showErrorTip("保存失败");
                break;
        }
    }
}
