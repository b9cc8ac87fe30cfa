/*
 * Preferences key for the stored integer hash of banner features.
 */
@file:JvmName("TariffFeatureRepositoryKt")

package com.selmetec.youla.tariff.data.repository

const val SHARED_PREF_KEY_CURRENT_BANNER_FEATURE_HASH = "features_hash"
