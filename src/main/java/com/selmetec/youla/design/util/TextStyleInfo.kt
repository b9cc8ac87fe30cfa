package com.selmetec.youla.design.util

import android.graphics.Typeface
import androidx.annotation.DimenRes

/**
 * Helper class to holds info about [TextStyle]
 */
class TextStyleInfo(
    val textSizeSp: Float,
    @DimenRes val lineHeightResId: Int,
    val typeface: Typeface,
    val letterSpacing: Float? = null
)
