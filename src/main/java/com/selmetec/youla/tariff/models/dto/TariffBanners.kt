/*
 * Top-level Gson container for the tariff banners. Every field is nullable, so any kind of banner
 * may be missing from a response.
 */
package com.selmetec.youla.tariff.models.dto

import com.google.gson.annotations.SerializedName

/**
 * The tariff field is deprecated because older client versions use it. Only packet defaults to
 * null when the class is built in Kotlin code.
 */
class TariffBanners(
    @Suppress("DEPRECATION", "DeprecatedCallableAddReplaceWith")
    @Deprecated("это поле используется в старых версиях клиента")
    @SerializedName("tariff") val tariff: TariffBannerTariff?,
    @SerializedName("tariff_change") val tariffChange: TariffBannerTariffChange?,
    @SerializedName("tariff_features") val tariffFeatures: List<TariffBannerFeatureDto>?,
    @SerializedName("packet") val packet: TariffBannerPacket? = null
)
