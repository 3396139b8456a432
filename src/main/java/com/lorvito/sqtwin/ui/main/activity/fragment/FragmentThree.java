/*
 * Returns fragment_three to BaseFragment for inflation. With no presenter and an empty initView,
 * nothing is bound or loaded afterwards.
 */
package com.lorvito.sqtwin.ui.main.activity.fragment;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseFragment;

/**
 * A page of GuidetwoActivity's guide; it only shows its layout.
 */
public class FragmentThree extends BaseFragment {

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_three;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {

    }
}
