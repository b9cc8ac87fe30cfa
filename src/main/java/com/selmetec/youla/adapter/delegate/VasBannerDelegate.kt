/*
 * Matches VasBannerItem entries in the list and creates VasBannerViewHolder instances for them,
 * handing each holder the parent ViewGroup and the ImageLoader given to the constructor.
 */
package com.selmetec.youla.adapter.delegate

import android.view.ViewGroup
import com.selmetec.youla.adapter.view_holder.VasBannerViewHolder
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.models.presentation.VasBannerItem
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem

class VasBannerDelegate (private val imageLoader: ImageLoader) : YListDelegate<VasBannerItem, VasBannerViewHolder>(){
    /**
     * The match depends only on the item's runtime type; the surrounding items and the position
     * are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean = item is VasBannerItem

    override fun onCreateViewHolder(parent: ViewGroup): VasBannerViewHolder = VasBannerViewHolder(parent, imageLoader)
}
