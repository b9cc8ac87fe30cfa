/*
 * Delegate for card promotion rows in a list of AdapterItem: it inflates card_promotion_item and
 * passes the UIEvent processor to each CardPromotionViewHolder it creates.
 */
package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.viewholders.CardPromotionViewHolder
import com.selmetec.youla.models.Payload
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem

import org.reactivestreams.Processor

class CardPromotionDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>
) : AbsListDelegate<YAdapterItem.CardPromotionItem, AdapterItem, CardPromotionViewHolder, Payload>() {

    /**
     * Only creation and type matching are defined here. Binding comes from AbsListDelegate.
     */
    override fun onCreateViewHolder(parent: ViewGroup): CardPromotionViewHolder {
        val view = inflater.inflate(R.layout.card_promotion_item, parent, false)
        return CardPromotionViewHolder(view, processor)
    }

    /**
     * Any other AdapterItem is left to the remaining delegates, and matched items are then bound
     * with Payload-typed payloads through AbsListDelegate.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is YAdapterItem.CardPromotionItem
    }
}
