/*
 * Shared timing, alpha and scale limits for the drawables; the scale factor is the 0.25 span added
 * to the minimum scale.
 */
@file:JvmName("BaseCircularProgressDrawableKt")

package com.selmetec.youla.design.component.circular_progress.delegate

const val PROGRESS_DEFAULT_DURATION = 300L

const val PROGRESS_DEFAULT_MIN_ALPHA = 0
const val PROGRESS_DEFAULT_MAX_ALPHA = 255

const val PROGRESS_DEFAULT_MIN_SCALE = 0.75f
const val PROGRESS_DEFAULT_MAX_SCALE = 1.0f

const val PROGRESS_DEFAULT_SCALE_FACTOR =
    PROGRESS_DEFAULT_MAX_SCALE - PROGRESS_DEFAULT_MIN_SCALE
