/*
 * Shows ImageFieldItem lists through a single picture delegate and diffs each new list off the
 * main thread with the given callback. The loader and size config go to that delegate, and so do
 * the click and load-error listeners, which get an Int, a String and the item's meta info.
 */
package com.selmetec.youla.design.component.image_field.adapter

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.design.component.image_field.ImageFieldLoader
import com.selmetec.youla.design.component.image_field.ItemSizeConfig
import com.selmetec.youla.design.component.image_field.adapter.picture.PictureAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class ImageFieldAdapter(
    imageFieldDiffCallback: DiffUtil.ItemCallback<ImageFieldItem>,
    imageFieldLoader: ImageFieldLoader,
    sizeConfig: ItemSizeConfig,
    clickListener: (Int, String, ImageFieldClickMetaInfo) -> Unit,
    errorLoadListener: (Int, String, ImageFieldClickMetaInfo) -> Unit
) : AsyncListDifferDelegationAdapter<ImageFieldItem>(imageFieldDiffCallback) {

    init {
        delegatesManager.addDelegate(
            PictureAdapterDelegate(
                imageFieldLoader = imageFieldLoader,
                sizeConfig = sizeConfig,
                clickListener = clickListener,
                errorLoadListener = errorLoadListener
            )
        )
    }
}
