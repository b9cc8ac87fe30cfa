/*
 * Adapter delegate for StoreEditStaticPageItem rows. It matches them by type and builds holders,
 * each wired to the UIEvent processor from the constructor.
 */
package com.selmetec.youla.store.edit.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.edit.presentation.model.StoreEditStaticPageItem
import com.selmetec.youla.store.edit.presentation.view_holder.StoreEditStaticPageViewHolder
import org.reactivestreams.Processor

class StoreEditStaticPageDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<StoreEditStaticPageItem, StoreEditStaticPageViewHolder>() {

    /**
     * Matching ignores the list and the position, so every StoreEditStaticPageItem is taken
     * wherever it sits.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ) = item is StoreEditStaticPageItem

    /**
     * The return type is inferred as StoreEditStaticPageViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        StoreEditStaticPageViewHolder(parent.inflate(R.layout.store_edit_static_page_item), processor)
}
