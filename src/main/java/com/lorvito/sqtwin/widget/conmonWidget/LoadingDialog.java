/*
 * Keeps at most one loading dialog in a static field. Each show first dismisses and clears the
 * previous dialog, then inflates loading_dialog with the message and shows a new one. Cancelling
 * when nothing is shown, or cancelling twice, does nothing.
 */
package com.lorvito.sqtwin.widget.conmonWidget;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorvito.sqtwin.R;

/**
 * The one loading dialog shown while a request runs.
 */
public class LoadingDialog {
    private static Dialog mLoadingDialog;

    public static Dialog showDialogForLoading(Activity context) {
        // Default variant: the loading string as text, and back press allowed to cancel.
        return showDialogForLoading(context, context.getString(R.string.loading), true);
    }

    public static Dialog showDialogForLoading(Activity context, String msg, boolean cancelable) {
        cancelDialogForLoading();
        View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
        TextView loadingText = (TextView) view.findViewById(R.id.loading_dialog_text);
        loadingText.setText(msg);
        mLoadingDialog = new Dialog(context, R.style.MyDialog);
        mLoadingDialog.setCancelable(cancelable);
        // Taps outside never close it; back press closes it only when cancelable is true.
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(view);
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                try {
                    mLoadingDialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // its window is already gone with its activity
                }
            }
            // Cleared even when the dialog was no longer showing, so getmLoadingDialog returns
            // null after any cancel.
            mLoadingDialog = null;
        }
    }

    public static Dialog getmLoadingDialog() {
        return mLoadingDialog;
    }
}
