/*
 * Builds a horizontal quantity stepper in code: a minus button, a numeric EditText and a plus
 * button. The buttons never set amount directly; they only rewrite the text. afterTextChanged is
 * the single place that parses the text, keeps the minimum of 1, stores amount and notifies the
 * listener. InitEtAmout relies on that path running synchronously inside setText, so it can load a
 * value without a callback.
 */
package com.lorvito.sqtwin.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量加减控件：减号、数量输入框、加号，数量不小于1
 */
public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {

    /**
     * Last accepted value; only afterTextChanged changes it, and it never drops below 1.
     */
    private int amount = 1;
    private final TextView btnDecrease;
    private final TextView btnIncrease;
    private final EditText etAmount;
    private OnAmountChangeListener mListener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        btnDecrease = makeButton(context, "-");
        etAmount = new EditText(context);
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        etAmount.setGravity(Gravity.CENTER);
        etAmount.setMinEms(2);
        etAmount.setBackgroundDrawable(null);
        etAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        etAmount.setText(String.valueOf(amount));
        btnIncrease = makeButton(context, "+");
        addView(btnDecrease);
        addView(etAmount);
        addView(btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);
    }

    private TextView makeButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, 0, padding, 0);
        return button;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    /**
     * 初始化显示的数量，不通知监听
     */
    public void InitEtAmout(String num) {
        // setText fires afterTextChanged immediately, so clearing the listener around it updates
        // amount without a callback, and the listener is then restored.
        OnAmountChangeListener listener = mListener;
        mListener = null;
        etAmount.setText(num);
        mListener = listener;
    }

    public int getAmount() {
        return amount;
    }

    @Override
    public void onClick(View v) {
        if (v == btnDecrease) {
            // At 1 the minus button does nothing, which keeps the lower bound without a round trip
            // through the text check.
            if (amount > 1) {
                etAmount.setText(String.valueOf(amount - 1));
            }
        } else if (v == btnIncrease) {
            etAmount.setText(String.valueOf(amount + 1));
        }
        // Keeps the cursor after the last digit once the text has been replaced.
        etAmount.setSelection(etAmount.getText().length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An emptied field keeps the previous amount, so the user can type a new number.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        int value;
        try {
            value = Integer.parseInt(s.toString());
        } catch (NumberFormatException e) {
            // Digits too long for an int fail to parse and are treated as 1.
            value = 1;
        }
        if (value < 1) {
            // Typing 0 rewrites the text to "1", which re-enters this method, stores 1 and
            // notifies the listener; the return stops the outer call from storing 0.
            etAmount.setText("1");
            return;
        }
        amount = value;
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
