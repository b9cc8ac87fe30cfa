/*
 * Derives a circle's fill colour with its alpha channel taken from fillOpacity.
 */
@file:JvmName("CircleKt")

package com.selmetec.youla.base.map.model

import androidx.core.graphics.ColorUtils

import kotlin.math.roundToInt

/**
 * fillOpacity 0.5 gives 127.5, which rounds to alpha 128.
 */
val Circle.CircleColor.fillColorWithAlpha: Int
    get() = ColorUtils.setAlphaComponent(fillColor, (fillOpacity * 255).roundToInt())
