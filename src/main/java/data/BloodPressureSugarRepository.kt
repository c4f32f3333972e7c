/*
 * The service methods here take a continuation as their last parameter. Each call therefore goes
 * through awaitJava, which suspends on that continuation, and then through apiCall, which unwraps
 * the envelope into a Result.
 */
package data

import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.BloodPressureSugarDataResponse
import com.ralterix.android.repository.network.api.service.BloodPressureSugarService

/** Combined pressure/sugar store and the latest readings (/v2/blood). */
class BloodPressureSugarRepository(private val service: BloodPressureSugarService) {
    /**
     * The answer's data is typed Any, so a Success carries whatever the server placed in data,
     * possibly null.
     */
    suspend fun store(map: HashMap<String, String>) =
        apiCall { awaitJava<ApiResponse<out Any>> { service.addBloodPressureSugarData(map, it) } }

    suspend fun latest(map: HashMap<String, String> = HashMap()) =
        apiCall { awaitJava<ApiResponse<BloodPressureSugarDataResponse>> { service.getBloodPressureSugarData(map, it) } }
}
