// Stands in for the Alipay SDK's PayTask: no payment is made, so it answers unpaid unless a test sets its answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    /**
     * For a test's own use: the resultStatus the next payments answer; null restores "4000".
     */
    public static void setTestResultStatus(String resultStatus) {
        testResultStatus = resultStatus;
    }

    /**
     * Ignores orderInfo and shows nothing, unlike Alipay's PayTask, which runs the order's
     * payment.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String resultStatus = testResultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus == null ? "4000" : resultStatus);
        result.put("result", "");
        result.put("memo", resultStatus == null ? "支付宝不可用" : "");
        return result;
    }
}
