package com.selmetec.youla.design.component.image_field.adapter

import androidx.recyclerview.widget.DiffUtil

class ImageFieldDiffCallback : DiffUtil.ItemCallback<ImageFieldItem>() {

    override fun areItemsTheSame(oldItem: ImageFieldItem, newItem: ImageFieldItem): Boolean {
        return oldItem.itemsTheSame(newItem)
    }

    override fun areContentsTheSame(oldItem: ImageFieldItem, newItem: ImageFieldItem): Boolean {
        return oldItem.contentsTheSame(newItem)
    }

    /**
     * A progress change yields a payload with the old progress, so the holder can update in place.
     * Other content changes return Unit, which is still a non-null payload.
     */
    override fun getChangePayload(oldItem: ImageFieldItem, newItem: ImageFieldItem): Any? =
        if (oldItem is PictureItem && newItem is PictureItem) {
            if (oldItem.progressInfo != newItem.progressInfo) {
                ImageFieldProgressPayload(oldProgress = oldItem.progressInfo)
            } else
                Unit
        } else
            super.getChangePayload(oldItem, newItem)
}
