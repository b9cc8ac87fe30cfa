/*
 * Adapter for range choices that shows selectable bubbles through one delegate wired to the shared
 * base processor.
 */
package com.selmetec.youla.filters.presentation.adapter

import android.view.LayoutInflater
import com.selmetec.youla.adapters.BaseAdapter
import com.selmetec.youla.adapters.delegates.SelectableBubbleDelegate

class RangeAdapter(layoutInflater: LayoutInflater) : BaseAdapter() {

    init {
        delegatesManager.addDelegate(SelectableBubbleDelegate(layoutInflater, processor))
    }
}
