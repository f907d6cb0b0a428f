package com.example.farmingmasterymaster.pay;

import java.util.Map;

/**
 * The result map of an Alipay payment.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    /**
     * Reads resultStatus and result from the map that PayTask.payV2 returns.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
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
