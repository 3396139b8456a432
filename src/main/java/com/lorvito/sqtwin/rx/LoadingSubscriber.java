/*
 * Adapts Rx callbacks to two subclass hooks: onNext forwards each item to onSuccess, and onError
 * turns the throwable into a localized string for onFailure. The dialog opens in onStart and is
 * closed by whichever of onCompleted or onError ends the request.
 */
package com.lorvito.sqtwin.rx;

import android.app.Activity;
import android.content.Context;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.app.BaseApplication;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingDialog;

import java.io.IOException;

import rx.Subscriber;

/**
 * Subscriber of one request: each item goes to onSuccess, an error to onFailure with a message
 * (the no_net text when the server can't be reached). With showDialog set, a loading dialog shows
 * from the start until the request ends.
 */
public abstract class LoadingSubscriber<T> extends Subscriber<T> {
    private final Context mContext;
    private final String msg;
    private final boolean showDialog;

    public LoadingSubscriber(Context context, String msg, boolean showDialog) {
        this.mContext = context;
        this.msg = msg;
        this.showDialog = showDialog;
    }

    public LoadingSubscriber(Context context) {
        this(context, false);
    }

    public LoadingSubscriber(Context context, boolean showDialog) {
        // The default message is read from the application context, so this constructor works even
        // when context is not an Activity.
        this(context, BaseApplication.getAppContext().getString(R.string.loading), showDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A dialog needs a live Activity; with any other Context, or with a finishing Activity, no
        // dialog opens, though the cancel calls still run.
        if (showDialog && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            LoadingDialog.showDialogForLoading((Activity) mContext, msg, true);
        }
    }

    @Override
    public void onCompleted() {
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
        // Strings come from the application context rather than mContext, so the message can be
        // built even after the screen is gone.
        Context context = BaseApplication.getAppContext();
        if (e instanceof IOException) {
            onFailure(context.getString(R.string.no_net));
        } else {
            onFailure(context.getString(R.string.core_server_error));
        }
    }

    protected abstract void onSuccess(T t);

    protected abstract void onFailure(String message);
}
