/*
 * Binds the active-seller banner in the category list and reports it through the shared Processor.
 * Each bind emits a show event, then sets the text and the pixel margins from the item, and a tap
 * emits a click event.
 */
package com.selmetec.youla.adapters.viewholders

import android.view.View
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.adapters.item.category.ActiveSellerBannerItem
import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.base.utils.ktx.setMarginsPx
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

class ActiveSellerBannerItemViewHolder(
        processor: Processor<UIEvent, UIEvent>,
        itemView: View
) : YViewHolder<ActiveSellerBannerItem>(itemView, processor) {

    private val bannerText = itemView.findViewById(R.id.banner_tv) as TextComponent

    init {
        itemView.setOnClickListener {
            onBannerClick(processor, it)
        }
    }

    override fun bind(item: ActiveSellerBannerItem) {
        // This is emitted on every bind, so rebinding the same row reports the banner again.
        processor.onNext(BaseUiEvent.ShowActiveSellerTopCategoriesBanner())
        bannerText.updateText(item.text)
        itemView.setMarginsPx(item.marginStart, item.marginTop, item.marginEnd, item.marinBottom)
    }

    companion object {
        /**
         * Kept static so the click listener holds only the processor, not the holder.
         */
        private fun onBannerClick(processor: Processor<UIEvent, UIEvent>, view: View) {
            processor.onNext(BaseUiEvent.ActiveSellerTopCategoriesBannerClick())
        }
    }

}
