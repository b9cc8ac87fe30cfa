/*
 * Plugs picture rows into a list adapter built from adapter delegates. It claims each PictureItem
 * in the ImageFieldItem list and inflates a picture row sized by the size config for the parent.
 * Binding, payloads included, is handed to the view holder. The loader and both callbacks are
 * passed unchanged to every holder it creates.
 */
package com.selmetec.youla.design.component.image_field.adapter.picture

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.base.design.R
import com.selmetec.youla.design.component.image_field.ImageFieldLoader
import com.selmetec.youla.design.component.image_field.ItemSizeConfig
import com.selmetec.youla.design.component.image_field.adapter.ImageFieldClickMetaInfo
import com.selmetec.youla.design.component.image_field.adapter.ImageFieldItem
import com.selmetec.youla.design.component.image_field.adapter.PictureItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

internal class PictureAdapterDelegate(private val imageFieldLoader: ImageFieldLoader,
                                      private val sizeConfig: ItemSizeConfig,
                                      private val clickListener: (Int, String, ImageFieldClickMetaInfo) -> Unit,
                                      private val errorLoadListener: (Int, String, ImageFieldClickMetaInfo) -> Unit
): AbsListItemAdapterDelegate<PictureItem, ImageFieldItem, PictureViewHolder>() {
    /**
     * Only the item's runtime type decides; the list and position are not consulted.
     */
    override fun isForViewType(item: ImageFieldItem, items: MutableList<ImageFieldItem>, position: Int): Boolean {
        return item is PictureItem
    }

    override fun onBindViewHolder(item: PictureItem, holder: PictureViewHolder, payloads: List<Any>) {
        holder.bindItem(item, payloads)
    }

    /**
     * The size is computed for each new holder from the parent it is created in. The row is
     * inflated without attaching because the RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): PictureViewHolder {
        return PictureViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_image_field_picture, parent, false),
                                 imageFieldLoader,
                                 sizeConfig.getSize(parent),
                                 clickListener,
                                 errorLoadListener)
    }
}
