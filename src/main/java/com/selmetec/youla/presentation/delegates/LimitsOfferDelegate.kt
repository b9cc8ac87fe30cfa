/*
 * Lets a delegation adapter render LimitsOfferItem entries. The adapter calls isForViewType for
 * each item and, when it matches, calls onCreateViewHolder, which inflates the offer layout and
 * gives the holder the shared processor so its UI events join one stream.
 */
package com.selmetec.youla.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.limits.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.LimitsOfferItem
import com.selmetec.youla.presentation.viewholdes.LimitsOfferViewHolder

import org.reactivestreams.Processor

class LimitsOfferDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<LimitsOfferItem, LimitsOfferViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): LimitsOfferViewHolder {
        // Passing false for attachToRoot leaves attaching the view to the RecyclerView, while the
        // parent still supplies the layout params.
        return LimitsOfferViewHolder(
            inflater.inflate(R.layout.limits_item_offer, parent, false),
            processor
        )
    }

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is LimitsOfferItem
    }
}
