/*
 * Matches TariffFlexListItem entries in a delegating list adapter and builds their rows from the
 * flexbox layout. Every view holder created here receives the same inflater, event processor and
 * image loader that this delegate holds.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffFlexListItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffFlexListItemViewHolder
import org.reactivestreams.Processor

class TariffFlexListItemDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoader
) : YListDelegate<TariffFlexListItem, TariffFlexListItemViewHolder>() {

    /**
     * Only the runtime type counts. The items and position arguments are ignored, so a
     * TariffFlexListItem matches at any position.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int) = item is TariffFlexListItem

    /**
     * Passing false for attachToRoot lets parent supply the layout params while leaving the view
     * unattached, for the list to add itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = TariffFlexListItemViewHolder(
            inflater,
            inflater.inflate(R.layout.item_tariff_flexbox, parent, false),
            processor,
            imageLoader
    )
}
