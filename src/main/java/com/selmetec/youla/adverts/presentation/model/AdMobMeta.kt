/*
 * Carries a banner type and a type string as adapter item metadata.
 */
package com.selmetec.youla.adverts.presentation.model

import com.selmetec.youla.models.list.AdapterItemMeta

data class AdMobMeta(
    val bannerType: String,
    val type: String
) : AdapterItemMeta
