/*
 * Provider labels stored in LocationResult.Success.provider.
 */
@file:JvmName("LocationResultKt")

package com.selmetec.youla.location

const val HUAWEI_PROVIDER = "huawei"

const val GOOGLE_PROVIDER = "google"

const val FALL_BACK_PROVIDER = "fall_back"
