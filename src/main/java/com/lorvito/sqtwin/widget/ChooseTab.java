/*
 * Two equal-width text tabs inside a rounded border in the app's main color, acting as a
 * left/right switch. The chosen side is held in one boolean, left. refresh repaints both tabs from
 * that value and dims the whole control when it is disabled. User clicks go through onClick, which
 * flips the side and then notifies the listener, whereas setSelectSide only repaints.
 */
package com.lorvito.sqtwin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvito.sqtwin.R;

/**
 * 左右两项的切换标签，文字由 app:leftText、app:rightText 给出
 */
public class ChooseTab extends LinearLayout implements View.OnClickListener {

    private final TextView tvLeft;
    private final TextView tvRight;
    private final int mainColor;
    /**
     * true means the left tab is selected; the control starts on the left.
     */
    private boolean left = true;
    private boolean enable = true;
    private onTabClickListener listener;

    public ChooseTab(Context context) {
        this(context, null);
    }

    public ChooseTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mainColor = getResources().getColor(R.color.app_main);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChooseTab);
        String leftText = a.getString(R.styleable.ChooseTab_leftText);
        String rightText = a.getString(R.styleable.ChooseTab_rightText);
        a.recycle();
        // When the XML attributes are missing, the tabs fall back to the labels 分数 and 位次.
        tvLeft = makeTab(context, leftText == null ? "分数" : leftText);
        tvRight = makeTab(context, rightText == null ? "位次" : rightText);
        GradientDrawable border = new GradientDrawable();
        // The border is 1dp wide but never thinner than 1px, and its corners are rounded by 4dp.
        border.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), mainColor);
        border.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setBackgroundDrawable(border);
        refresh();
    }

    private TextView makeTab(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding / 3, padding, padding / 3);
        tv.setOnClickListener(this);
        // Width 0 with weight 1 splits the row evenly between the two tabs.
        addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return tv;
    }

    private void refresh() {
        // The selected tab is filled with the main color and gets white text; the other tab is
        // transparent with text in the main color.
        tvLeft.setBackgroundColor(left ? mainColor : Color.TRANSPARENT);
        tvLeft.setTextColor(left ? Color.WHITE : mainColor);
        tvRight.setBackgroundColor(left ? Color.TRANSPARENT : mainColor);
        tvRight.setTextColor(left ? mainColor : Color.WHITE);
        setAlpha(enable ? 1f : 0.5f);
    }

    @Override
    public void onClick(View v) {
        boolean clickLeft = v == tvLeft;
        // Clicks while disabled, or on the tab already selected, do nothing, so the listener fires
        // only on a real change.
        if (!enable || clickLeft == left) {
            return;
        }
        setSelectSide(clickLeft);
        if (listener != null) {
            // The side is updated before the callback, so isLeft already reports the new side
            // inside it.
            if (left) {
                listener.onLeftClick();
            } else {
                listener.onRightClick();
            }
        }
    }

    /**
     * 选中左边(true)或右边(false)，不回调监听
     */
    public void setSelectSide(boolean left) {
        this.left = left;
        refresh();
    }

    public boolean isLeft() {
        return left;
    }

    public boolean isRight() {
        return !left;
    }

    /**
     * 为false时点击不再切换
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
        refresh();
    }

    public void setTabClickListener(onTabClickListener listener) {
        this.listener = listener;
    }

    public interface onTabClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
