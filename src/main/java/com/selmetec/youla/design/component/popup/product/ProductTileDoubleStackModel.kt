/*
 * Input to ProductTileDoubleStackComponent.update: an optional image loader callback and two card
 * colors, where -1 means unset.
 */
package com.selmetec.youla.design.component.popup.product

import android.widget.ImageView
import androidx.annotation.ColorInt
import com.selmetec.youla.design.util.TransformMeta

class ProductTileDoubleStackModel(
    val image: ((ImageView, TransformMeta?) -> Unit)?,
    @ColorInt val startGradientColor: Int,
    @ColorInt val endGradientColor: Int,
)
