/*
 * Holds a screen's context, view and model; setVM stores view and model before calling onStart, so
 * onStart overrides can use both, and onDestroy clears the presenter's own subscriptions.
 */
package com.lorvito.sqtwin.base;

import android.content.Context;

import com.lorvito.sqtwin.rx.SubscriptionManager;

public abstract class BasePresenter<T, E> {
    public Context mContext;
    public E mModel;
    public T mView;
    public SubscriptionManager mRxManage = new SubscriptionManager();

    public void setVM(T v, E m) {
        this.mView = v;
        this.mModel = m;
        this.onStart();
    }

    public void onStart() {
    }

    public void onDestroy() {
        mRxManage.clear();
    }
}
