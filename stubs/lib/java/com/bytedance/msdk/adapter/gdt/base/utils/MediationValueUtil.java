// Stand-in for the mediation SDK's GDT adapter helper
// com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil (default answers and typed reads).
package com.bytedance.msdk.adapter.gdt.base.utils;

public final class MediationValueUtil {
    private MediationValueUtil() {
    }

    /** The default answer for a call whose result the adapter does not give: false, 0 or null. */
    @SuppressWarnings("unchecked")
    public static <T> T checkClassType(Class<T> type) {
        if (type == Boolean.class || type == boolean.class) {
            return (T) Boolean.FALSE;
        }
        if (type == Integer.class || type == int.class) {
            return (T) Integer.valueOf(0);
        }
        return null;
    }

    public static <T> T objectValue(Object value, Class<T> type, T defaultValue) {
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }
}
