package com.selmetec.youla.tariff.tariff_features.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Entity, which contains data about specific tariff feature
 *
 * @param slug feature identifier
 * @param name feature name
 * @param descriptions feature description, can be many
 * @param tariffPlans tariff plans, where this feature present
 * @param availableStatus feature available status text, shown only when not empty
 */
@Parcelize
class FeatureEntity(
    val slug: String,
    val name: String,
    val descriptions: List<String>,
    val tariffPlans: List<String>,
    val availableStatus: String,
) : Parcelable
