/*
 * Async-diffing list adapter for the form that registers delegates for message, clickable and time
 * rows. Each delegate gets the adapter's processor, so row interactions are emitted as UI events.
 */
package com.selmetec.youla.autoanswers.ui.createscreen.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem

class CreateAutoAnswerAdapter(config: AsyncDifferConfig<AdapterItem>) :
    BaseAsyncDifferAdapter(config) {

    init {
        delegatesManager.addDelegate(CreateAutoAnswerMessageDelegate(processor))
        delegatesManager.addDelegate(CreateAutoAnswerClickableDelegate(processor))
        delegatesManager.addDelegate(CreateAutoAnswerTimeDelegate(processor))
    }
}
