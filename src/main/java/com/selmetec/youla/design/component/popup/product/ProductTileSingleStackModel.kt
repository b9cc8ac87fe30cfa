/*
 * Holds what ProductTileSingleStackComponent.update applies: the start color and an optional
 * image-loading callback.
 */
package com.selmetec.youla.design.component.popup.product

import android.widget.ImageView
import androidx.annotation.ColorInt
import com.selmetec.youla.design.util.TransformMeta

class ProductTileSingleStackModel(
    //запрос на подгрузку изображения
    val image: ((ImageView, TransformMeta) -> Unit)?,
    @ColorInt val startGradientColor: Int
)
