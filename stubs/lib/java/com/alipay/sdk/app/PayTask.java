// Stand-in for Alipay's PayTask (the Alipay SDK is not served): a billing stand-in. payV2 answers
// every payment unpaid (resultStatus "6001", cancelled); only a test's own call to answerWith may
// decide another answer for the payments that follow.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class PayTask {
    private static volatile Function<String, String> answer;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus that each later payV2 answers for its order string (null: unpaid again). */
    public static void answerWith(Function<String, String> resultStatus) {
        answer = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Function<String, String> decide = answer;
        String status = decide != null ? decide.apply(orderInfo) : "6001";
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", "9000".equals(status) ? "" : "支付未完成");
        result.put("result", "");
        return result;
    }
}
