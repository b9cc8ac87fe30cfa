package com.selmetec.youla.design.component.product_card_preview

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Diff for the preview images: items are data classes (NoImage compares equal to any NoImage), so
 * equality decides both identity and content.
 */
internal object AllSelector : DiffUtil.ItemCallback<ProductCardPreviewImageItem>() {

    override fun areItemsTheSame(oldItem: ProductCardPreviewImageItem, newItem: ProductCardPreviewImageItem): Boolean =
        oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ProductCardPreviewImageItem, newItem: ProductCardPreviewImageItem): Boolean =
        oldItem == newItem
}
