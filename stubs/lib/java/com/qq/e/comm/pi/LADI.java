// Stand-in for the GDT (Tencent ads) SDK's com.qq.e.comm.pi.LADI: an ad's price and extra info.
package com.qq.e.comm.pi;

import java.util.Map;

public interface LADI {
    int getECPM();

    Map<String, Object> getExtraInfo();
}
