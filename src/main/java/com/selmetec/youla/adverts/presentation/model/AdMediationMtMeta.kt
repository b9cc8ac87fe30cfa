/*
 * Banner types and slot id that the show handler sends to analytics.
 */
package com.selmetec.youla.adverts.presentation.model

import com.selmetec.youla.models.list.AdapterItemMeta

data class AdMediationMtMeta(
    val bannerType: String,
    val analyticBannerType: String,
    val slotId: Int
) : AdapterItemMeta
