/*
 * Copies the three entries of a payment result map into fields; a null map or a missing key leaves
 * that field null.
 */
package com.lorvito.sqtwin.utils;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 返回的结果：resultStatus(9000 为成功)、result、memo
 */
public class AlipayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public AlipayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // memo has no getter and can only be read through this string.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
