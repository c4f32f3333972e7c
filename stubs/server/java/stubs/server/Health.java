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
    /** 0 low, 1 normal, 2 high-normal, 3-5 hypertension grades 1-3, 6 see a doctor. */
    PRESSURE(1) {
        @Override
        void addBands() {
            band(0, "low", "偏低", "#FF2F5AFF", pressure(0, 90, 0, 60)); // upper bounds exclusive: normal starts there
            band(1, "normal", "正常", "#FF14BA2D", pressure(90, 119, 60, 79));
            band(2, "uptilted", "正常高值", "#FF8BC34A", pressure(120, 139, 80, 89));
            band(3, "highOne", "轻度高血压", "#FFFFB020", pressure(140, 159, 90, 99));
            band(4, "highTwo", "中度高血压", "#FFFF8A00", pressure(160, 179, 100, 109));
            band(5, "highThree", "重度高血压", "#FFFF2B2B", pressure(180, 219, 110, 139));
            band(6, "goDoctor", "请及时就医", "#FFC40000", pressure(220, 0, 140, 0));
        }

        /** The higher of the systolic and diastolic grades; low when either is below normal. */
        @Override
        int classify(Map<String, Object> fields) {
            int sbp = Integer.parseInt((String) fields.get("sbp_num"));
            int dbp = Integer.parseInt((String) fields.get("dbp_num"));
            if (sbp < 90 || dbp < 60) {
                return 0;
            }
            return Math.max(grade(sbp, 120, 140, 160, 180, 220), grade(dbp, 80, 90, 100, 110, 140));
        }

        private int grade(int value, int... limits) {
            int grade = 1;
            for (int limit : limits) {
                if (value >= limit) {
                    grade++;
                }
            }
            return grade;
        }
    },

    /** 0 low, 1 on the low side, 2 normal, 3 high; the normal range depends on meal and diabetes. */
    SUGAR(2) {
        @Override
        void addBands() {
            band(0, "low", "低血糖", "#FF2F5AFF", sugar(new double[]{0, 2.8}, new double[]{0, 3.9}, new double[]{0, 2.8}));
            band(1, "flat", "偏低", "#FF2F5AFF", sugar(new double[]{2.8, 3.9}, new double[]{3.9, 4.4}, new double[]{2.8, 3.9}));
            band(2, "normal", "正常", "#FF14BA2D", sugar(new double[]{3.9, 6.1}, new double[]{4.4, 7.0}, new double[]{3.9, 7.8}));
            band(3, "high", "偏高", "#FFFF2B2B", sugar(new double[]{6.1, 0}, new double[]{7.0, 0}, new double[]{7.8, 0}));
        }

        @Override
        int classify(Map<String, Object> fields) {
            double mmol = Double.parseDouble((String) fields.get("mmol_num"));
            boolean afterMeal = Integer.valueOf(1).equals(fields.get("is_after_meal"));
            boolean diabetes = Integer.valueOf(1).equals(fields.get("is_diabetes"));
            double normalLow = diabetes ? 4.4 : 3.9;
            double normalHigh = diabetes ? (afterMeal ? 10.0 : 7.0) : (afterMeal ? 7.8 : 6.1);
            if (mmol < 2.8) {
                return 0;
            }
            if (mmol < normalLow) {
                return 1;
            }
            return mmol <= normalHigh ? 2 : 3;
        }
    },

    /** 0 low (below 95%), 1 normal. */
    OXYGEN(1) {
        @Override
        void addBands() {
            Map<String, Object> low = new LinkedHashMap<>();
            low.put("rate", List.of(0, 94));
            band(0, "low", "偏低", "#FFFF2B2B", low);
            Map<String, Object> normal = new LinkedHashMap<>();
            normal.put("rate", List.of(95, 100));
            band(1, "normal", "正常", "#FF14BA2D", normal);
        }

        @Override
        int classify(Map<String, Object> fields) {
            return Integer.parseInt((String) fields.get("rate")) < 95 ? 0 : 1;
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

    static Map<String, Object> pressure(int sbpLow, int sbpHigh, int dbpLow, int dbpHigh) {
        Map<String, Object> conf = new LinkedHashMap<>();
        conf.put("sbp_num", List.of(sbpLow, sbpHigh));
        conf.put("dbp_num", List.of(dbpLow, dbpHigh));
        return conf;
    }

    static Map<String, Object> sugar(double[] normal, double[] diabetes, double[] afterMeal) {
        Map<String, Object> conf = new LinkedHashMap<>();
        conf.put("normal", List.of(normal[0], normal[1]));
        conf.put("diabetes", List.of(diabetes[0], diabetes[1]));
        conf.put("after_meal", List.of(afterMeal[0], afterMeal[1]));
        return conf;
    }
}
