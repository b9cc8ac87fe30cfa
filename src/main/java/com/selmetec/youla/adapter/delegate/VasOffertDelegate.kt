/*
 * Adapter delegate that claims VasOffertItem entries and creates VasOffertMyTargetViewHolder for
 * them. The shared clicks processor goes to every holder it creates, so their events reach the
 * same subscribers.
 */
package com.selmetec.youla.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapter.view_holder.VasOffertMyTargetViewHolder
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.presentation.VasOffertItem
import io.reactivex.processors.PublishProcessor

class VasOffertDelegate(
    private val inflater: LayoutInflater,
    private val clicks: PublishProcessor<UIEvent>
) : YListDelegate<VasOffertItem, VasOffertMyTargetViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): VasOffertMyTargetViewHolder = VasOffertMyTargetViewHolder(inflater, parent, clicks)
    /**
     * Only the item's type decides; the list and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem?>, position: Int): Boolean = item is VasOffertItem
}
