/*
 * Creates separator cells by inflating a layout resource. Each view holder gets the same UI event
 * processor that was passed to this delegate, so every separator created here shares it.
 */
package com.selmetec.youla.categories.impl.internal.presentation.adapter.separator

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.categories.impl.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

/**
 * isForViewType limits it to separator items.
 */
internal class CategoriesSeparatorAdapterDelegate(
        private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<CategoriesSeparatorAdapterItem, CategoriesSeparatorViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int) =
            item is CategoriesSeparatorAdapterItem

    /**
     * Each call inflates a fresh separator view and passes the processor on unchanged.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = CategoriesSeparatorViewHolder(
            processor,
            parent.inflate(R.layout.item_caregories_separator)
    )
}
