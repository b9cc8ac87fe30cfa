/*
 * Maps a text badge style to the background and text colour resources used to draw it. Both
 * functions accept a null style.
 */
package com.selmetec.youla.product.island.presentation.mapper

import androidx.annotation.ColorRes
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.product.island.domain.model.ProductBadge

/**
 * A null style gives a transparent background, as does any style without a branch.
 */
@ColorRes
fun ProductBadge.Text.Style?.toBackgroundColorResource(): Int =
    when(this) {
        ProductBadge.Text.Style.DEFAULT -> R.color.ui_card
        ProductBadge.Text.Style.ACCENT -> R.color.ui_accent
        ProductBadge.Text.Style.SUCCESS -> R.color.ui_success
        ProductBadge.Text.Style.WARNING -> R.color.ui_warning
        ProductBadge.Text.Style.ERROR -> R.color.ui_error
        else -> R.color.transparent
    }


/**
 * DEFAULT and WARNING use primary text. ACCENT, SUCCESS and ERROR use contrast text. A null style
 * falls back to primary.
 */
@ColorRes
fun ProductBadge.Text.Style?.toTextColorResource(): Int =
    when(this) {
        ProductBadge.Text.Style.DEFAULT, ProductBadge.Text.Style.WARNING -> R.color.text_primary
        ProductBadge.Text.Style.ACCENT, ProductBadge.Text.Style.SUCCESS, ProductBadge.Text.Style.ERROR -> R.color.text_contrast
        else -> R.color.text_primary
    }
