/*
 * Adapter for suggested prices that registers a selectable-bubble delegate, wired to the base
 * adapter's processor, in its delegate manager.
 */
package com.selmetec.youla.features.pricereduction

import android.view.LayoutInflater
import com.selmetec.youla.presentation.adapters.BaseAdapter
import com.selmetec.youla.presentation.adapters.bubble.SelectableBubbleDelegate

class SuggestionPriceAdapter(layoutInflater: LayoutInflater) : BaseAdapter() {

    init {
        delegatesManager.addDelegate(SelectableBubbleDelegate(layoutInflater, processor))
    }
}
