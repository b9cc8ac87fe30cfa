/*
 * Carries the Vas part of a tariff preview, parsed by Gson and parcelable.
 */
package com.selmetec.youla.tariff.models.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The remaining and percent fields read keys price_remaining and pie_chart_percent; list stays
 * null when absent.
 */
@Parcelize
class TariffPreviewVas(
    @SerializedName("list") val list: TariffPreviewVasList?,
    @SerializedName("price") val price: Long,
    @SerializedName("price_remaining") val remainingPrice: Long,
    @SerializedName("pie_chart_percent") val chartPercent: Int
) : Parcelable
