/*
 * Resolve color resources through ResourcesCompat with the given context's theme, so
 * theme-dependent colors resolve against that theme.
 */
package com.selmetec.youla.design.util

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

@ColorInt
fun Resources.getColor(context: Context, @ColorRes colorId: Int): Int {
	return ResourcesCompat.getColor(this, colorId, context.theme)
}
/**
 * Returns null when ResourcesCompat finds no color state list.
 */
fun Resources.getColorStateList(context: Context, @ColorRes colorId: Int): ColorStateList? {
	return ResourcesCompat.getColorStateList(this, colorId, context.theme)
}
