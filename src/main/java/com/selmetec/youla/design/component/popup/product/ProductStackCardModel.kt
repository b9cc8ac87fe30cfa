/*
 * Holds the top and bottom colors and the side of one stacked card.
 */
package com.selmetec.youla.design.component.popup.product

import androidx.annotation.ColorInt

class ProductStackCardModel(
    @ColorInt val topColor: Int,
    @ColorInt val bottomColor: Int,
    val side: ProductStackCardSide
)
