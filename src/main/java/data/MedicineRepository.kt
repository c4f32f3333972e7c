/*
 * Medicine log calls go through awaitJava because MedicineService methods take a continuation
 * parameter. apiCall then turns each envelope into Success(data) or a Failure.
 */
package data

import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.MedicineResponse
import com.ralterix.android.repository.network.api.model.UploadMedicinePictureResponse
import com.ralterix.android.repository.network.api.service.MedicineService
import okhttp3.MultipartBody

/** Medicine log: picture upload, store, list and delete. */
class MedicineRepository(private val service: MedicineService) {
    /**
     * The part must already be a built multipart file part; the answer gives the url where the
     * picture can be fetched.
     */
    suspend fun upload(part: MultipartBody.Part) =
        apiCall { awaitJava<ApiResponse<UploadMedicinePictureResponse>> { service.uploadMedicinePicture(part, it) } }

    suspend fun store(map: HashMap<String, String>) =
        apiCall { awaitJava<ApiResponse<out Any>> { service.addMedicine(map, it) } }

    suspend fun list(map: HashMap<String, String>) =
        apiCall { awaitJava<ApiResponse<MedicineResponse>> { service.getMedicineList(map, it) } }

    /**
     * id is the entry's id as text; a Success carries the server's data, typed as Any.
     */
    suspend fun delete(id: String) =
        apiCall { awaitJava<ApiResponse<out Any>> { service.medicineDelete(id, it) } }
}
