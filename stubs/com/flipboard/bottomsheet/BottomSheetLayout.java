// Stand-in for BottomSheetLayout (com.flipboard bottomsheet-core), which no registry here serves: a FrameLayout that shows a sheet view at its bottom over a dimmed backdrop and dismisses it.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {

    private final View mDim;
    private View mSheetView;

    public BottomSheetLayout(Context context) {
        this(context, null);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDim = new View(context);
        mDim.setBackgroundColor(0x80000000);
        mDim.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSheet();
            }
        });
    }

    public boolean isSheetShowing() {
        return mSheetView != null;
    }

    /**
     * The sheet appears at once, with no slide-in and no dragging, unlike Flipboard's
     * BottomSheetLayout, which animates it in and lets it be swiped.
     */
    public void showWithSheetView(View sheetView) {
        if (mSheetView != null) {
            dismissSheet();
        }
        if (sheetView.getParent() instanceof ViewGroup) {
            ((ViewGroup) sheetView.getParent()).removeView(sheetView);
        }
        ViewGroup.LayoutParams given = sheetView.getLayoutParams();
        int height = given == null || given.height == LayoutParams.MATCH_PARENT
                ? LayoutParams.WRAP_CONTENT : given.height;
        addView(mDim, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(sheetView, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        mSheetView = sheetView;
    }

    public void dismissSheet() {
        if (mSheetView == null) {
            return;
        }
        removeView(mSheetView);
        removeView(mDim);
        mSheetView = null;
    }
}
