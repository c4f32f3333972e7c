// Stand-in for the GDT (Tencent ads) SDK's com.qq.e.comm.pi.IBidding: bid price and win/loss notices.
package com.qq.e.comm.pi;

public interface IBidding {
    int LOSS_REASON_LOW_PRICE = 1;
    int LOSS_REASON_NO_AD = 2;
    int LOSS_REASON_NOT_COMPETITION = 3;
    int LOSS_REASON_OTHER = 10001;

    void setBidECPM(int price);

    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String adnId);
}
