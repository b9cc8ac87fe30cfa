/*
 * Matches VasPromotionItem entries and creates VasPromotionRowViewHolder instances, forwarding a
 * caller-chosen layout resource, an ImageLoader and a UIEvent PublishProcessor to each. Because
 * the layout is a constructor argument, separate delegate instances can render the same item type
 * with different layouts.
 */
package com.selmetec.youla.adapter.delegate

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.selmetec.youla.adapter.view_holder.VasPromotionRowViewHolder
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.models.presentation.VasPromotionItem
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.processors.PublishProcessor

class VasPromotionRowDelegate(@LayoutRes private val layoutRes: Int, private val imageLoader: ImageLoader,
                              private val clicks: PublishProcessor<UIEvent>)
    : YListDelegate<VasPromotionItem, VasPromotionRowViewHolder>() {
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is VasPromotionItem
    }

    /**
     * Passes parent unchanged; this delegate does no inflation itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): VasPromotionRowViewHolder {
        return VasPromotionRowViewHolder(parent, layoutRes, imageLoader, clicks)
    }
}
