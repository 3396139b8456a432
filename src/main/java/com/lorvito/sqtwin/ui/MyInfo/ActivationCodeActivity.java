/*
 * Shows an invitation-code screen whose content depends on the user's registration type. initView
 * reads getSqtUser().getRegisterType(). Any value other than 1 hides the input and button and
 * shows the invited text and checkbox; the handler then ticks the checkbox 300 ms later. Otherwise
 * the code field stays, and the next button trims the entry and passes it to submitCode unless it
 * is empty.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.utils.checkbox.SmoothCheckBox;
import com.lorvito.sqtwin.widget.ClearEditText;

public class ActivationCodeActivity extends BaseActivity {


    @BindView(R.id.checkbox)
    SmoothCheckBox checkbox;
    @BindView(R.id.tv_has_invited)
    TextView tvHasInvited;
    @BindView(R.id.editText)
    ClearEditText editText;
    @BindView(R.id.bt_next)
    Button btNext;


    @Override
    public int getLayoutId() {
        return R.layout.activity_activation_code;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Not clickable, so only the delayed handler message can check it.
        checkbox.setClickable(false);
        // A non-numeric register type makes Integer.parseInt throw here.
        if (Integer.parseInt(getSqtUser().getRegisterType()) != 1) {
            editText.setVisibility(View.GONE);
            btNext.setVisibility(View.GONE);
            tvHasInvited.setVisibility(View.VISIBLE);
            checkbox.setVisibility(View.VISIBLE);
            handler.sendEmptyMessageDelayed(10, 300);
        }
    }


    /**
     * Reacts only to what == 10, the delayed message sent from initView.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10) {
                checkbox.setChecked(true, true);
            }
        }
    };

    @OnClick({R.id.ll_back, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_next:
                // Whitespace-only input counts as empty and is not submitted.
                if (editText.getText().toString().trim().isEmpty()) {
                    showShortToast("邀请码为空");
                } else {
                    submitCode(editText.getText().toString().trim());
                }
                break;
        }
    }

    private void submitCode(String s) {

    }
}
