/*
 * Item meta carrying a banner's type, analytic type and slot id for show analytics.
 */
package com.selmetec.youla.adverts.api.presentation.mt

import com.selmetec.youla.presentation.model.AdapterItemMeta

data class AdMediationMtMeta(
    val bannerType: String,
    val analyticBannerType: String,
    val slotId: Int
) : AdapterItemMeta
