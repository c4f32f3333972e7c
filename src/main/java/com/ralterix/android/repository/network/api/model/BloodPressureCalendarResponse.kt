package com.ralterix.android.repository.network.api.model

/**
 * Month calendar of blood pressure (/bloodPressure/calendar): one item per day, info = that day's
 * latest reading, or null on a day without one.
 */
data class BloodPressureCalendarResponse(
    val list: List<Item>? = null,
) {
    data class Item(
        val date: String? = null,
        val info: Info? = null,
    )

    data class Info(
        val to_date: String = "",
        val sbp_num: String? = null,
        val dbp_num: String? = null,
        val status: Int? = null,
        val status_name: String? = null,
        val status_color: String? = null,
    )
}
