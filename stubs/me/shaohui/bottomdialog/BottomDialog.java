// Stand-in for BottomDialog (me.shaohui bottomdialog), which no registry here serves: a bottom dialog built by chained setters, that hands its inflated layout to a ViewListener.
package me.shaohui.bottomdialog;

import android.support.v4.app.FragmentManager;
import android.view.View;

public class BottomDialog extends BaseBottomDialog {

    private FragmentManager mFragmentManager;
    private ViewListener mViewListener;
    /**
     * The library's BottomDialog saves the layout, height, dim and cancel-outside values with the
     * instance state and reads them back in onCreate. This stub keeps them in fields only, so a
     * recreated dialog has layout 0 and the default values.
     */
    private int mLayoutRes;
    private int mHeight = super.getHeight();
    private float mDimAmount = super.getDimAmount();
    private boolean mCancelOutside = super.getCancelOutside();
    private String mTag = super.getFragmentTag();

    public static BottomDialog create(FragmentManager manager) {
        BottomDialog dialog = new BottomDialog();
        dialog.mFragmentManager = manager;
        return dialog;
    }

    public BottomDialog setViewListener(ViewListener listener) {
        mViewListener = listener;
        return this;
    }

    public BottomDialog setLayoutRes(int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public BottomDialog setHeight(int heightPx) {
        mHeight = heightPx;
        return this;
    }

    public BottomDialog setDimAmount(float dim) {
        mDimAmount = dim;
        return this;
    }

    public BottomDialog setCancelOutside(boolean cancel) {
        mCancelOutside = cancel;
        return this;
    }

    public BottomDialog setTag(String tag) {
        mTag = tag;
        return this;
    }

    /** Shows the dialog; its view is built, and handed to the ViewListener, once the main looper runs. */
    public BaseBottomDialog show() {
        show(mFragmentManager);
        return this;
    }

    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    @Override
    public void bindView(View v) {
        if (mViewListener != null) {
            mViewListener.bindView(v);
        }
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public float getDimAmount() {
        return mDimAmount;
    }

    @Override
    public boolean getCancelOutside() {
        return mCancelOutside;
    }

    @Override
    public String getFragmentTag() {
        return mTag;
    }

    public interface ViewListener {
        void bindView(View v);
    }
}
