/*
 * Holds a corner radius, per-corner flags that default to false, and a required placeholder
 * drawable.
 */
package com.selmetec.youla.design.util

import android.graphics.drawable.Drawable

class TransformMeta(
    val cornerRadius: Float,
    val isStartTopCorner: Boolean = false,
    val isStartBottomCorner: Boolean = false,
    val isEndTopCorner: Boolean = false,
    val isEndBottomCorner: Boolean = false,
    val placeholder: Drawable
)
