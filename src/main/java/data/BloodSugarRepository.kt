/*
 * Wraps each BloodSugarService call in apiCall: code 200 gives Success(data), another code a
 * Failure with msg, and an exception a Failure with code -1.
 */
package data

import com.ralterix.android.repository.network.api.service.BloodSugarService

/** Blood sugar records, calendar, statistics and status bands. */
class BloodSugarRepository(private val service: BloodSugarService) {
    suspend fun calendar(yearMonth: String) = apiCall { service.getBloodSugarCalendar(yearMonth) }

    suspend fun info(beginDate: String, endDate: String) = apiCall { service.getBloodSugarInfo(beginDate, endDate) }

    suspend fun statusList(map: HashMap<String, String> = HashMap()) = apiCall { service.getStatusList(map) }

    suspend fun list(map: HashMap<String, String>) = apiCall { service.getBloodSugarList(map) }

    /**
     * The meal and diabetes flags go out as strings, while the list rows return them as Int
     * fields.
     */
    suspend fun store(mmolNum: String, isAfterMeal: String, isDiabetes: String, createdTime: String? = null) =
        apiCall { service.addBloodSugarData(mmolNum, isAfterMeal, isDiabetes, createdTime) }
}
