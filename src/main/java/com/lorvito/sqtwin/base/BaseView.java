/*
 * Calls for showing a titled loading state, hiding it, and showing an error message.
 */
package com.lorvito.sqtwin.base;

public interface BaseView {
    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
