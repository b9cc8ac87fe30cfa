/*
 * Distinct module-internal integer payload codes, numbered 314 to 321, reachable from Java through
 * YPayloadKt.
 */
@file:JvmName("YPayloadKt")

package com.selmetec.youla.models

internal const val PAYLOAD_CAROUSEL_FEED = 315
internal const val PAYLOAD_FAVORITE = 314
internal const val PAYLOAD_SUBSCRIBE = 317
internal const val PAYLOAD_SUBSCRIPTION = 316
internal const val PAYLOAD_PROGRESS = 318
internal const val PAYLOAD_PORTFOLIO_GALLERY = 319
internal const val PAYLOAD_ROW_VALUE = 320
internal const val PAYLOAD_PRODUCT_ARCHIVE = 321
