/*
 * One paid feature choice with its slug and option slug, parcelable for bundles.
 */
package com.selmetec.youla.tariff.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TariffPaidFeatureParams(
    val isSelected: Boolean,
    val slug: String,
    val slugOption: String
) : Parcelable
