/*
 * Creates the full-size, center-cropped image view used for a card with a single image, marked
 * with no content description.
 */
@file:JvmName("ProductCardPreviewImageDelegateKt")

package com.selmetec.youla.design.component.product_card_preview

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

fun createProductCardImageView(context: Context): ImageView {
    return AppCompatImageView(context)
        .apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            contentDescription = null
            // Fills the whole frame and keeps the aspect ratio, cropping any overflow.
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
}
