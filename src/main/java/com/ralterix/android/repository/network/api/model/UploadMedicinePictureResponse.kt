package com.ralterix.android.repository.network.api.model

/**
 * Where an uploaded picture can be fetched (/common/upload/oss).
 */
data class UploadMedicinePictureResponse(
    val url: String? = null,
)
