/*
 * Shows card promotion rows through a single delegate, built from the context's inflater, which
 * reports UI events into the processor inherited from BaseAdapter.
 */
package com.selmetec.youla.adapters

import android.content.Context
import com.selmetec.youla.adapters.delegates.CardPromotionDelegate
import com.selmetec.youla.presentation.adapters.BaseAdapter
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.utils.ktx.layoutInflater

class CardPromotionsAdapter(private val context: Context) : BaseAdapter() {

    init {
        delegatesManager.addDelegate(
                CardPromotionDelegate(
                        context.layoutInflater,
                        processor
                )
        )
    }

    /**
     * Swaps in the whole list and rebinds every row, with no diffing.
     */
    fun updateItems(items: List<AdapterItem>) {
        this.items = items
        notifyDataSetChanged()
    }


}
