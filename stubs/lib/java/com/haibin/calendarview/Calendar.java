// Stand-in for the haibin CalendarView's day class com.haibin.calendarview.Calendar, which no
// registry here serves. Written from its callers: the month loaders build one per marked day (date,
// mark colour and text, a scheme, and the record's values shown in the day dialogs), key it by its
// string form, and the select listeners read it back.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Calendar {
    public int year;
    /** 1..12 */
    public int month;
    public int day;
    /** Colour of the day's mark. */
    public int statusColor;
    /** Text of the day's mark. */
    public String schemeText;
    public String statusName;
    public String sbpNum;
    public String dbpNum;
    public String mmolNum;
    private final List<Scheme> schemes = new ArrayList<>();

    public void addScheme(Scheme scheme) {
        schemes.add(scheme);
    }

    /** True for a day that carries a mark (a scheme or a mark text). */
    public boolean hasRecord() {
        return !schemes.isEmpty() || (schemeText != null && schemeText.length() > 0);
    }

    /** yyyyMMdd, the key CalendarView.setSchemeDate looks days up by. */
    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }

    /** One mark on a day. */
    public static class Scheme {
    }
}
