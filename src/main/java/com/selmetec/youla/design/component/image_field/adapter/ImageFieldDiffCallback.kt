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
     * A progress change with the same url, file and placeholder yields a payload with the old
     * progress, so the holder can update in place. Other content changes return null, so the
     * holder is fully rebound and loads the new picture.
     */
    override fun getChangePayload(oldItem: ImageFieldItem, newItem: ImageFieldItem): Any? =
        if (oldItem is PictureItem && newItem is PictureItem) {
            if (oldItem.progressInfo != newItem.progressInfo && oldItem.networkUrl == newItem.networkUrl &&
                oldItem.localFile == newItem.localFile && oldItem.placeholder == newItem.placeholder) {
                ImageFieldProgressPayload(oldProgress = oldItem.progressInfo)
            } else
                null
        } else
            super.getChangePayload(oldItem, newItem)
}
