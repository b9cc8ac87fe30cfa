/*
 * Renders VasPlansBlockItem entries by creating holders that publish clicks to the given
 * PublishProcessor. VasRegionBlockPayload in the adapters package carries this same item type
 * together with a DiffUtil result for partial updates.
 */
package com.selmetec.youla.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.presentation.VasPlansBlockItem
import com.selmetec.youla.presentation.view_holders.VasPlansBlockViewHolder

import io.reactivex.processors.PublishProcessor

class VasPlansBlockDelegate(
        private val inflater: LayoutInflater,
        private val clicks: PublishProcessor<UIEvent>
) : YListDelegate<VasPlansBlockItem, VasPlansBlockViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): VasPlansBlockViewHolder {
        return VasPlansBlockViewHolder(inflater, parent, clicks)
    }

    /**
     * The match depends on the item's runtime type alone.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is VasPlansBlockItem
    }
}
