/*
 * Wraps each BloodOxygenService call in apiCall, so callers get a Result rather than an envelope
 * or an exception. Code 200 yields Success(data), another code a Failure with the server's msg,
 * and an error code -1.
 */
package data

import com.ralterix.android.repository.network.api.service.BloodOxygenService

/** Blood oxygen records, calendar, statistics and status bands. */
class BloodOxygenRepository(private val service: BloodOxygenService) {
    suspend fun calendar(yearMonth: String) = apiCall { service.getBloodOxygenCalendar(yearMonth) }

    suspend fun info(beginDate: String, endDate: String) = apiCall { service.getBloodOxygenInfo(beginDate, endDate) }

    /**
     * The default passes an empty map, so no extra parameters are added.
     */
    suspend fun statusList(map: HashMap<String, String> = HashMap()) = apiCall { service.getStatusList(map) }

    suspend fun list(map: HashMap<String, String>) = apiCall { service.getBloodOxygenList(map) }

    suspend fun store(rate: String, createdTime: String? = null) = apiCall { service.addBloodOxygenData(rate, createdTime) }
}
