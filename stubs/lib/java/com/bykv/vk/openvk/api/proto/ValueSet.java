// Stand-in for the ad mediation SDK's (CSJ/GroMore) com.bykv.vk.openvk.api.proto.ValueSet:
// the keyed values the SDK hands an adapter's call(); only objectValue is called.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public final class ValueSet {
    private final SparseArray<Object> values;

    public ValueSet(SparseArray<Object> values) {
        this.values = values;
    }

    public <T> T objectValue(int key, Class<T> type) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
