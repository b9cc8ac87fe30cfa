package com.selmetec.youla.design.util

import android.content.Context

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Extension функция для [Context].
 *
 * @param[resId] идентификатор цвета.
 *
 * @return цвет [Int]
 */
fun Context.getColorCompat(@ColorRes resId: Int): Int = ContextCompat.getColor(this, resId)
