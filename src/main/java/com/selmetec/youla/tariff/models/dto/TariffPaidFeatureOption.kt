/*
 * Describes one selectable option of a paid feature as Gson reads it: names, description lines,
 * several flags, several prices and optional cancel and trial details. priceFull is the only
 * nullable price, so it is the only price that can be absent as null. A missing non-null price is
 * left at 0.
 */
package com.selmetec.youla.tariff.models.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson skips this constructor, so the isDisabled default is not applied; a missing is_disabled key
 * still yields false through the field's default.
 */
class TariffPaidFeatureOption(
    @SerializedName("name")
    val name: String,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("description")
    val description: List<String>,
    @SerializedName("selected")
    val isSelected: Boolean,
    @SerializedName("price")
    val price: Long,
    @SerializedName("price_full")
    val priceFull: Long?,
    @SerializedName("price_show")
    val priceShow: Boolean,
    @SerializedName("remaining_price")
    val remainingPrice: Long,
    @SerializedName("next_price")
    val nextPrice: Long,
    @SerializedName("is_exists")
    val isExists: Boolean,
    @SerializedName("is_trial")
    val isTrial: Boolean,
    @SerializedName("cancel_confirm")
    val cancelConfirmTexts: TariffPaidFeatureCancelTexts?,
    @SerializedName("trial")
    val trial: TariffPaidFeatureOptionTrial?,
    @SerializedName("is_disabled")
    val isDisabled: Boolean = false
)
