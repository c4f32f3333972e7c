package com.ralterix.android.repository.network.api

/**
 * The server's envelope around every payload: code 200 means success, any other code carries the
 * reason in msg.
 */
data class ApiResponse<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T? = null,
) {
    val isSuccess: Boolean get() = code == CODE_OK

    companion object {
        const val CODE_OK = 200
    }
}
