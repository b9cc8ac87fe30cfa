/*
 * Provides the single loader that every AppColors group uses.
 */
package com.selmetec.youla.design_compose.theme

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.lazyNone

/**
 * The lambda captures context and turns getColorCompat's ARGB Int into a Color.
 */
internal fun loadColor(context: Context, @ColorRes colorRes: Int) = lazyNone {
    Color(context.getColorCompat(colorRes))
}
