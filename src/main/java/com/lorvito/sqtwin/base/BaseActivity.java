/*
 * Base screen whose onCreate builds a presenter and model from the subclass's type arguments,
 * binds views and registers in ActivityStack before handing over to initPresenter and initView;
 * onDestroy undoes each step. Every screen owns a SubscriptionManager, cleared on destroy
 * alongside the presenter's own. The helpers start activities with optional extras, show toasts
 * and check login.
 */
package com.lorvito.sqtwin.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lorvito.sqtwin.activity.ActivityStack;
import com.lorvito.sqtwin.bean.SQTUser;
import com.lorvito.sqtwin.rx.SubscriptionManager;
import com.lorvito.sqtwin.utils.helper.LoginCache;
import com.lorvito.sqtwin.utils.helper.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity {
    public T mPresenter;
    public E mModel;
    public Context mContext;
    public SubscriptionManager mRxManager;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRxManager = new SubscriptionManager();
        ActivityStack.getInstance().addActivity(this);
        // The layout must be set before ButterKnife binds, since binding looks views up in it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        mContext = this;
        // Both are null when the subclass extends BaseActivity raw, so initPresenter must cope
        // with a null mPresenter.
        mPresenter = TypeUtil.newArgument(this, BaseActivity.class, 0);
        mModel = TypeUtil.newArgument(this, BaseActivity.class, 1);
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        // initPresenter runs after mContext and the presenter's context are set and before
        // initView, so view setup can rely on a wired presenter.
        initPresenter();
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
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
        // Logged in means LoginCache currently holds a user.
        return getSqtUser() != null;
    }

    public SQTUser getSqtUser() {
        return LoginCache.getUser();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mRxManager.clear();
        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityStack.getInstance().removeActivity(this);
    }
}
