/*
 * Resolves a color resource through ResourcesCompat using the given context's theme, so
 * theme-dependent colors resolve correctly.
 */
package com.selmetec.youla.utils

import android.content.Context
import android.content.res.Resources

import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

fun Resources.getColor(context: Context, @ColorRes colorId: Int): Int {
    return ResourcesCompat.getColor(this, colorId, context.theme)
}
