/*
 * Reads the two fields from the map the payment SDK returns; a key that is absent leaves its field
 * null.
 */
package com.tormevio.artplanet.payment;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 的返回结果，resultStatus 9000 为支付成功
 */
public class AliPayResult {
    private final String resultStatus;
    private final String result;

    public AliPayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
