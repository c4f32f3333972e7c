// Stand-in for the mediation SDK's GDT adapter base class
// com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd: the native ad the SDK drives through
// applyFunction/call codes. Holds the loader and the ad's price (cpm).
package com.bytedance.msdk.adapter.gdt.base.ad;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;

import java.util.function.Function;

public abstract class MediationNativeAd {
    private final MediationAdLoaderBaseFunction loaderFunction;
    private double cpm;

    public MediationNativeAd(MediationAdLoaderBaseFunction loaderFunction, Function function) {
        this.loaderFunction = loaderFunction;
    }

    public boolean isServerBidding() {
        return loaderFunction != null && loaderFunction.isServerBidding();
    }

    public double getCpm() {
        return cpm;
    }

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public abstract ValueSet values();

    public abstract <T> T applyFunction(int what, SparseArray valueSet, Class<T> valueType);

    public abstract <T> T call(int what, ValueSet valueSet, Class<T> valueType);
}
