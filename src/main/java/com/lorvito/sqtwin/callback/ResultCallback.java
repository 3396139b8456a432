/*
 * Reports an outcome as a status code, a message and a result string.
 */
package com.lorvito.sqtwin.callback;

public interface ResultCallback {
    void onResult(int statusCode, String message, String result);
}
