/*
 * Food calls go through awaitJava because FoodService methods take a continuation parameter
 * instead of being suspend functions. apiCall then unwraps each envelope into a Result.
 */
package data

import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.FoodDetailResponse
import com.ralterix.android.repository.network.api.model.FoodListResponse
import com.ralterix.android.repository.network.api.model.FoodTypeResponse
import com.ralterix.android.repository.network.api.service.FoodService

/** Food categories, foods of a category and food details. */
class FoodRepository(private val service: FoodService) {
    suspend fun types(map: HashMap<String, String> = HashMap()) =
        apiCall { awaitJava<ApiResponse<FoodTypeResponse>> { service.getFoodType(map, it) } }

    /**
     * The map carries the query parameters unchanged, for example a category uuid and page.
     */
    suspend fun list(map: HashMap<String, String>) =
        apiCall { awaitJava<ApiResponse<FoodListResponse>> { service.getFoodList(map, it) } }

    /**
     * uuid is a food's uuid from a list row or the food detail.
     */
    suspend fun detail(uuid: String) =
        apiCall { awaitJava<ApiResponse<FoodDetailResponse>> { service.getFoodDetail(uuid, it) } }
}
