/*
 * An EditText that shows a clear icon in its right compound-drawable slot only while it has focus
 * and holds text. Icon visibility is recomputed from both onFocusChanged and onTextChanged.
 * onTouchEvent hit-tests the icon area to clear the text. Every text change is also forwarded to
 * SearchInterface, with empty and non-empty text sent to separate methods.
 */
package com.lorvito.sqtwin.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 右侧带清除图标的输入框。有焦点且有内容时显示图标，点击图标清空内容；
 * setCanClick(true) 时输入框不接收触摸，点击交给父布局处理。
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {

    private Drawable clearDrawable;
    private boolean canClick;
    private SearchInterface searchInterface;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // An icon set as drawableRight in XML is reused; otherwise the system clear icon is sized
        // to 1.2 times the text size, because setCompoundDrawables needs explicit bounds.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
            int size = (int) (getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        }
        setClearIconVisible(false);
        addTextChangedListener(this);
    }

    private void setClearIconVisible(boolean visible) {
        if (clearDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        // Only the right slot changes; the left, top and bottom drawables are passed back
        // unchanged.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canClick) {
            // Returning false leaves the touch unconsumed, so it goes to the parent instead of
            // focusing this field.
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The icon area runs from the start of the total right padding to the inner padding
            // edge: with width 300, paddingRight 10 and totalPaddingRight 50, an x between 250 and
            // 290 counts as a hit.
            int iconLeft = getWidth() - getTotalPaddingRight();
            if (event.getX() > iconLeft && event.getX() < getWidth() - getPaddingRight()) {
                // Clearing the text triggers the text watcher, which hides the icon and calls
                // UpdateEmptyImpore.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    public void setSearchInterface(SearchInterface searchInterface) {
        this.searchInterface = searchInterface;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
        // Checking hasFocus means text set from code into an unfocused field does not show the
        // icon.
        setClearIconVisible(hasFocus() && s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (searchInterface == null) {
            return;
        }
        // This also runs for text set from code, including the clear done by the icon.
        if (s.length() == 0) {
            searchInterface.UpdateEmptyImpore();
        } else {
            searchInterface.UpdateSearchResult(s.toString());
        }
    }

    public interface SearchInterface {
        void UpdateEmptyImpore();

        void UpdateSearchResult(String result);
    }
}
