// Stand-in for PayTask (com.alipay.sdk Alipay SDK), which no registry here serves: billing, so every payment answers unpaid (resultStatus 6001, cancelled by the user).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String getVersion() {
        // A fixed string here; Alipay's PayTask returns its SDK version.
        return "stand-in";
    }

    /** The Alipay app is not here, so the order string is never paid: the result says the user cancelled. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
