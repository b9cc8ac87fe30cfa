/*
 * Routes every ExtendedHeaderAdapterItem in a list to an ExtendedHeaderViewHolder, which inflates
 * its own layout from the parent, so the delegate passes it no other dependency.
 */
package com.selmetec.youla.adapters.delegates

import android.view.ViewGroup
import com.selmetec.youla.adapters.viewholders.ExtendedHeaderViewHolder
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.ExtendedHeaderAdapterItem

class ExtendedHeaderAdapterDelegate : YListDelegate<ExtendedHeaderAdapterItem, ExtendedHeaderViewHolder>() {

    /**
     * Matching looks only at the item's type.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is ExtendedHeaderAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ExtendedHeaderViewHolder {
        return ExtendedHeaderViewHolder(parent)
    }
}
