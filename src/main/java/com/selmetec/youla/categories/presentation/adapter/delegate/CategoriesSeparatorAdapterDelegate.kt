/*
 * Delegate for the categories list's separator rows. It accepts CategoriesSeparatorAdapterItem and
 * creates a holder from the separator layout.
 */
package com.selmetec.youla.categories.presentation.adapter.delegate

import android.view.ViewGroup

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.categories.presentation.adapter.view_holder.CategoriesSeparatorViewHolder
import com.selmetec.youla.categories.presentation.model.CategoriesSeparatorAdapterItem
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.base.utils.ktx.inflate

import org.reactivestreams.Processor

class CategoriesSeparatorAdapterDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<CategoriesSeparatorAdapterItem, CategoriesSeparatorViewHolder>() {
    /**
     * Decided by type only; neighbouring items and the position do not change the result.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
        item is CategoriesSeparatorAdapterItem

    /**
     * The layout is inflated against parent. The processor is passed along, although the holder
     * adds no listeners of its own.
     */
    override fun onCreateViewHolder(parent: ViewGroup): CategoriesSeparatorViewHolder {
        return CategoriesSeparatorViewHolder(
            processor,
            parent.inflate(R.layout.item_caregories_separator)
        )
    }
}
