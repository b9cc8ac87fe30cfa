/*
 * Adapter delegate for group-title rows. It claims items that are YAdapterItem.GroupTitle,
 * inflates item_title without attaching it to the parent, and passes each claimed item to TitleVH
 * for binding.
 */
package com.selmetec.youla.features.profile_payments.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.R
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

@StabilityInferred(parameters = 0)
class TitleDelegate(
    private val inflater: LayoutInflater
) : AbsListItemAdapterDelegate<YAdapterItem.GroupTitle, AdapterItem, TitleVH>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean {
        // Only the item's type decides the match; the position and the rest of the list are not
        // looked at.
        return item is YAdapterItem.GroupTitle
    }

    override fun onCreateViewHolder(parent: ViewGroup): TitleVH {
        return TitleVH(
            inflater.inflate(
                R.layout.item_title,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        item: YAdapterItem.GroupTitle,
        viewHolder: TitleVH,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }
}
