package com.selmetec.youla.tariff.tariff_features.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Data for tariff features.
 */
@Parcelize
class TariffFeaturesData(
    val features: List<FeatureEntity>,
    val selectedSlug: String = ""
) : Parcelable
