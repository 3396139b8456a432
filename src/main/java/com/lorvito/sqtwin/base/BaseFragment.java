/*
 * Base fragment that, on every onCreateView, rebuilds its subscription manager, presenter and
 * model from the subclass's type arguments, then calls initPresenter and initView. The previous
 * manager and presenter are cleared before being replaced, so a fragment coming back from the back
 * stack starts with fresh ones and no presenter state survives. onDestroyView unbinds the views;
 * onDestroy clears the last presenter and manager.
 */
package com.lorvito.sqtwin.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvito.sqtwin.bean.SQTUser;
import com.lorvito.sqtwin.rx.SubscriptionManager;
import com.lorvito.sqtwin.utils.helper.LoginCache;
import com.lorvito.sqtwin.utils.helper.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {
    protected View rootView;
    public T mPresenter;
    public E mModel;
    public Context mContext;
    public SubscriptionManager mRxManager;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onDestroyView sets rootView back to null, so each new view lifecycle inflates a fresh
        // layout; the saved view is reused only if onCreateView runs twice without it.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResource(), container, false);
        }
        // Subscriptions made for the previous view are cancelled here, since onDestroyView leaves
        // them running.
        if (mRxManager != null) {
            mRxManager.clear();
        }
        mRxManager = new SubscriptionManager();
        unbinder = ButterKnife.bind(this, rootView);
        mContext = getActivity();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // Null when the type arguments aren't concrete classes, as with a raw declaration.
        mPresenter = TypeUtil.newArgument(this, BaseFragment.class, 0);
        mModel = TypeUtil.newArgument(this, BaseFragment.class, 1);
        if (mPresenter != null) {
            mPresenter.mContext = getActivity();
        }
        initPresenter();
        initView();
        return rootView;
    }

    protected abstract int getLayoutResource();

    public abstract void initPresenter();

    protected abstract void initView();

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showShortToast(String text) {
        ToastUtils.showShort(text);
    }

    public void showLongToast(String text) {
        ToastUtils.showLong(text);
    }

    public boolean isLogin() {
        return getSqtUser() != null;
    }

    public SQTUser getSqtUser() {
        return LoginCache.getUser();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Set to null so a second onDestroyView doesn't unbind again.
            unbinder = null;
        }
        rootView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (mRxManager != null) {
            mRxManager.clear();
        }
    }
}
