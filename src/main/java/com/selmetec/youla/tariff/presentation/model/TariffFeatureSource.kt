/*
 * Parcelable enum of the places a tariff feature is opened from, each paired with its own string
 * value.
 */
package com.selmetec.youla.tariff.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TariffFeatureSource(val value: String) : Parcelable {
    PRODUCT_PORTFOLIO("portfolio"),
    CREATE_PRODUCT_AUTOLOAD("autoload"),
    PROMO_TARIFF_EDIT("edit"),
    PROMO_TARIFF_SELL_FASTER("sell_faster_button"),
    PROMO_TARIFF_PUBLICATION("publication"),
    PROFILE("profile")
}
