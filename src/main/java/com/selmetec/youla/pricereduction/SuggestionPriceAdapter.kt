/*
 * List adapter that renders suggestion items through a single selectable-bubble delegate, handing
 * the delegate the inherited processor for its events.
 */
package com.selmetec.youla.pricereduction

import android.view.LayoutInflater

import com.selmetec.youla.adapters.BaseAdapter
import com.selmetec.youla.adapters.delegates.SelectableBubbleDelegate

class SuggestionPriceAdapter(layoutInflater: LayoutInflater) : BaseAdapter() {
    init {
        delegatesManager.addDelegate(SelectableBubbleDelegate(layoutInflater, processor))
    }
}
