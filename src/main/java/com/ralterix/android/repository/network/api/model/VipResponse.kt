/*
 * Wraps the VipBean list that the vip list endpoint returns.
 */
package com.ralterix.android.repository.network.api.model

data class VipResponse(
    val list: List<VipBean>,
)
