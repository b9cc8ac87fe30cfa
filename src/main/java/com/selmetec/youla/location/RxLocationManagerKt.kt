/*
 * Cache keys for the three stored locations, plus the fused request timings; the timeout is sent
 * as the "r_geo" trace attribute.
 */
@file:JvmName("RxLocationManagerKt")

package com.selmetec.youla.location

const val CACHED_LOCATION_KEY = "mylocationkey"

const val CUSTOM_LOCATION_KEY = "customlocationkey"

const val USER_LOCATION_KEY = "user_locationkey"

const val LOCATION_REQUEST_MAX_INTERVAL_IN_MS: Long = 10_000L

const val LOCATION_REQUEST_MIN_INTERVAL_IN_MS: Long = 5_000L

const val LOCATION_REQUEST_TIMEOUT_IN_MS: Long = 2_500L
