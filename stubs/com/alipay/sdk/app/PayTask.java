// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk, not on Maven Central; the real one waits
// for the Alipay app). No payment is ever made here: payV2 answers at once that the user
// cancelled (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Ignores orderInfo and showPayLoading, unlike the real PayTask, which hands the order string
     * to Alipay.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付未完成");
        result.put("result", "");
        return result;
    }
}
