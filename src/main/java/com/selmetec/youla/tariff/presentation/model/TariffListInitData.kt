/*
 * Parcelable init data for the tariff list: an optional feature id, product id and source, all
 * null by default.
 */
package com.selmetec.youla.tariff.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TariffListInitData(
        val tariffFeatureId: String? = null,
        val productId: String? = null,
        val source: TariffFeatureSource? = null
) : Parcelable
