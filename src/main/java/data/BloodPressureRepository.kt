/*
 * Wraps each BloodPressureService call in apiCall, turning the envelope into Success(data) on code
 * 200 and into a Failure otherwise. An I/O or parse error becomes a Failure with code -1.
 */
package data

import com.ralterix.android.repository.network.api.service.BloodPressureService

/** Blood pressure records, calendar, statistics, status bands and banners. */
class BloodPressureRepository(private val service: BloodPressureService) {
    suspend fun calendar(yearMonth: String) = apiCall { service.getBloodPressureCalendar(yearMonth) }

    suspend fun info(beginDate: String, endDate: String) = apiCall { service.getBloodPressureInfo(beginDate, endDate) }

    suspend fun statusList(map: HashMap<String, String> = HashMap()) = apiCall { service.getStatusList(map) }

    suspend fun list(map: HashMap<String, String>) = apiCall { service.getBloodPressureList(map) }

    /**
     * Systolic and diastolic values are passed as text; createdTime is passed through as given,
     * null included.
     */
    suspend fun store(sbpNum: String, dbpNum: String, createdTime: String? = null) =
        apiCall { service.addBloodPressureData(sbpNum, dbpNum, createdTime) }

    /**
     * Banners come from the same service as the pressure records.
     */
    suspend fun banners(map: HashMap<String, String> = HashMap()) = apiCall { service.getBannerList(map) }
}
