/*
 * Shows selectable radius bubbles in a RecyclerView, diffing list updates through the given
 * AsyncDifferConfig.
 */
package com.selmetec.youla.choose_location.presentation

import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.adapters.bubble.SelectableBubbleDelegate
import com.selmetec.youla.presentation.model.AdapterItem

class RangeAdapter(
    layoutInflater: LayoutInflater,
    diffConfig: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(diffConfig) {

    init {
        // The delegate gets the base adapter's processor.
        delegatesManager.addDelegate(SelectableBubbleDelegate(layoutInflater, processor))
    }

}
