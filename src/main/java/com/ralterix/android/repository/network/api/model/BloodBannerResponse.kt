package com.ralterix.android.repository.network.api.model

/**
 * Banners (/banner/getList).
 */
data class BloodBannerResponse(
    val list: List<BannerBean> = emptyList(),
)
