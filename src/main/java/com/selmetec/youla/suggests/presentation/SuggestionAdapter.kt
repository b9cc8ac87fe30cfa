/*
 * Lists suggestion rows through an async-diffing adapter whose single registered delegate renders
 * SuggestionItem rows.
 */
package com.selmetec.youla.suggests.presentation

import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem

class SuggestionAdapter(
    layoutInflater: LayoutInflater,
    config: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(config) {

    init {
        // The delegate receives the adapter's processor, so clicks in its view holders reach the
        // same event stream.
        delegatesManager.addDelegate(
            SuggestionItemDelegate(
                inflater = layoutInflater,
                processor = processor
            )
        )
    }

    fun update(items: List<SuggestionItem>) {
        setItems(items)
    }
}
