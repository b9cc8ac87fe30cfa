/*
 * Preferences key for the JSON list of banner feature slugs.
 */
@file:JvmName("TariffBannerFeatureRepositoryKt")

package com.selmetec.youla.tariff.data.repository

const val SHARED_PREF_KEY_INTEREST_FEATURE = "list_banner_features"
