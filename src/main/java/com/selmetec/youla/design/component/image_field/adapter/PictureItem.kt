/*
 * A picture cell's state, identified by uniqueImageId when lists are diffed. Every property takes
 * part in the content check, so any change leads to either a progress payload or a full rebind.
 */
package com.selmetec.youla.design.component.image_field.adapter

import androidx.annotation.DrawableRes
import com.selmetec.youla.design.component.circular_progress.ProgressInfo
import java.io.File

data class PictureItem(
    val uniqueImageId: String,
    val networkUrl: String? = null,
    val localFile: File? = null,
    val progressInfo: ProgressInfo? = null,
    @DrawableRes val placeholder: Int? = null,
    val clickMetaInfo: ImageFieldClickMetaInfo? = null
) : ImageFieldItem {
    override fun itemsTheSame(item: ImageFieldItem): Boolean {
        return if (item is PictureItem)
            this.uniqueImageId == item.uniqueImageId

        else
            false
    }

    override fun contentsTheSame(item: ImageFieldItem): Boolean {
        // Data-class equality covers all six properties; a new clickMetaInfo object without its
        // own equals counts as changed content.
        return this == item
    }
}
