/*
 * Replacement backend for tests and development: the status bands of each measure (what
 * /…/statusList answers) and the classification of a reading into one of them.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

enum Health {
    /**
     * 0 low, 1 normal, 2 high-normal, 3-5 hypertension grades 1-3, 6 see a doctor; the limits in
     * the shape the add screen reads them: [min, max] inclusive, low's index 1 the lowest normal
     * value, highThree open above (0), goDoctor [max, min] of the crossed readings.
     */
    PRESSURE(1) {
        @Override
        void addBands() {
            band(0, "low", "偏低", "#FF2F5AFF", pressure(0, 90, 0, 60));
            band(1, "normal", "正常", "#FF14BA2D", pressure(90, 119, 60, 79));
            band(2, "uptilted", "正常高值", "#FF8BC34A", pressure(120, 139, 80, 89));
            band(3, "highOne", "轻度高血压", "#FFFFB020", pressure(140, 159, 90, 99));
            band(4, "highTwo", "中度高血压", "#FFFF8A00", pressure(160, 179, 100, 109));
            band(5, "highThree", "重度高血压", "#FFFF2B2B", pressure(180, 0, 110, 0));
            band(6, "goDoctor", "请及时就医", "#FFC40000", pressure(139, 90, 89, 60));
        }

        /**
         * As the add screen: a crossed reading (one value above goDoctor's max, the other below its
         * min) sees a doctor; else either value below low's limit is low; else the higher of the
         * systolic and diastolic bands.
         */
        @Override
        int classify(Map<String, Object> fields) {
            int sbp = Integer.parseInt((String) fields.get("sbp_num"));
            int dbp = Integer.parseInt((String) fields.get("dbp_num"));
            if (sbp > limit(6, "sbp_num", 0) && dbp < limit(6, "dbp_num", 1)
                    || sbp < limit(6, "sbp_num", 1) && dbp > limit(6, "dbp_num", 0)) {
                return 6;
            }
            if (sbp < limit(0, "sbp_num", 1) || dbp < limit(0, "dbp_num", 1)) {
                return 0;
            }
            return Math.max(grade(sbp, "sbp_num"), grade(dbp, "dbp_num"));
        }

        /** The band 1-5 whose limits hold the value, 0 for none. */
        private int grade(int value, String key) {
            for (int band = 1; band <= 5; band++) {
                if (value >= limit(band, key, 0) && (band == 5 || value <= limit(band, key, 1))) {
                    return band;
                }
            }
            return 0;
        }
    },

    /**
     * 0 low, 1 on the low side, 2 normal, 3 high; the limits in the shape the add screen reads
     * them: fasting ("normal"), diabetic fasting ("diabetes", its low limit only) and after a meal.
     */
    SUGAR(2) {
        @Override
        void addBands() {
            band(0, "low", "低血糖", "#FF2F5AFF", conf("normal", List.of(0.0, 2.8), "diabetes", List.of(0.0, 3.9)));
            band(1, "flat", "偏低", "#FF2F5AFF", conf("normal", List.of(2.8, 3.8)));
            band(2, "normal", "正常", "#FF14BA2D", conf("normal", List.of(3.9, 6.1), "after_meal", List.of(3.9, 7.8)));
            band(3, "high", "偏高", "#FFFF2B2B", conf("normal", List.of(6.1, 0.0), "after_meal", List.of(7.8, 0.0)));
        }

        /**
         * As the add screen: after a meal, diabetic or not, below diabetes' low limit is low, then
         * the after-meal normal band, then high; fasting, a diabetic's low limit is diabetes' and a
         * non-diabetic's is normal's, followed by the flat band (non-diabetic only), the normal band
         * and high. Limits are inclusive; the screen offers steps of 0.1, where the bands meet.
         */
        @Override
        int classify(Map<String, Object> fields) {
            double mmol = Double.parseDouble((String) fields.get("mmol_num"));
            boolean afterMeal = Integer.valueOf(1).equals(fields.get("is_after_meal"));
            boolean diabetes = Integer.valueOf(1).equals(fields.get("is_diabetes"));
            String normal = afterMeal ? "after_meal" : "normal";
            if (mmol < limit(0, afterMeal || diabetes ? "diabetes" : "normal", 1)) {
                return 0;
            }
            if (!afterMeal && !diabetes && mmol <= limit(1, "normal", 1)) {
                return 1;
            }
            return mmol <= limit(2, normal, 1) ? 2 : 3;
        }
    },

    /** 0 low, 1 normal; low's rate [0, max], normal's [min, max] inclusive. */
    OXYGEN(1) {
        @Override
        void addBands() {
            band(0, "low", "偏低", "#FFFF2B2B", conf("rate", List.of(0, 94)));
            band(1, "normal", "正常", "#FF14BA2D", conf("rate", List.of(95, 100)));
        }

        /** As the add screen: up to low's max is low (the store takes no rate above normal's max). */
        @Override
        int classify(Map<String, Object> fields) {
            return Integer.parseInt((String) fields.get("rate")) <= limit(0, "rate", 1) ? 0 : 1;
        }
    };

    /** The band that counts as normal in the statistics; every other band is a warning. */
    final int normalStatus;
    final List<Map<String, Object>> bands = new ArrayList<>();

    Health(int normalStatus) {
        this.normalStatus = normalStatus;
        addBands();
    }

    abstract void addBands();

    abstract int classify(Map<String, Object> fields);

    void band(int value, String code, String desc, String color, Map<String, Object> conf) {
        Map<String, Object> band = new LinkedHashMap<>();
        band.put("value", value);
        band.put("code", code);
        band.put("desc", desc);
        band.put("color", color);
        band.put("conf", conf);
        bands.add(band);
    }

    /** The limit at index of the list named key in the band's conf. */
    @SuppressWarnings("unchecked")
    double limit(int band, String key, int index) {
        Map<String, Object> conf = (Map<String, Object>) bands.get(band).get("conf");
        return ((List<Number>) conf.get(key)).get(index).doubleValue();
    }

    static Map<String, Object> pressure(int sbpLow, int sbpHigh, int dbpLow, int dbpHigh) {
        return conf("sbp_num", List.of(sbpLow, sbpHigh), "dbp_num", List.of(dbpLow, dbpHigh));
    }

    /** A conf of key, limit list pairs. */
    static Map<String, Object> conf(Object... keysAndLimits) {
        Map<String, Object> conf = new LinkedHashMap<>();
        for (int i = 0; i < keysAndLimits.length; i += 2) {
            conf.put((String) keysAndLimits[i], keysAndLimits[i + 1]);
        }
        return conf;
    }
}
