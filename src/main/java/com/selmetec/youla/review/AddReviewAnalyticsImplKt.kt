/*
 * Key strings that AddReviewAnalyticsImpl uses for the screen name, flow and element names of its
 * events.
 */
@file:JvmName("AddReviewAnalyticsImplKt")

package com.selmetec.youla.review

internal const val KEY_SCREEN_NAME = "review"
internal const val KEY_FLOW = "rating"
internal const val KEY_SCREEN = "screen"
internal const val KEY_RATE_BUTTON = "rate_button"
internal const val KEY_SKIP_BUTTON = "skip_button"
internal const val KEY_RATING_ERROR = "rating_error"
