// Stand-in for the GDT (Tencent ads) SDK's com.qq.e.ads.nativ.NativeExpressADView: an empty view
// with the price and request id it was loaded with, which records what the adapter hands it
// (rendered, bid price, win price, loss reason, destroyed) in public fields.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.pi.LADI;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout implements IBidding, LADI {
    private final int ecpm;
    private final Map<String, Object> extraInfo = new HashMap<>();
    public boolean rendered;
    public boolean destroyed;
    public int bidECPM = -1;
    public int winPrice = -1;
    public int lossReason = -1;

    public NativeExpressADView(Context context, int ecpm, String requestId) {
        super(context);
        this.ecpm = ecpm;
        extraInfo.put("request_id", requestId);
    }

    public void render() {
        rendered = true;
    }

    public void destroy() {
        destroyed = true;
    }

    @Override
    public int getECPM() {
        return ecpm;
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    @Override
    public void setBidECPM(int price) {
        bidECPM = price;
    }

    @Override
    public void sendWinNotification(int price) {
        winPrice = price;
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
        lossReason = reason;
    }
}
