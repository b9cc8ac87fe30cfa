/*
 * Plugs VerificationStateItem rows into the YListDelegate-based adapter. It claims every item of
 * that sealed type and builds a VerificationStateViewHolder by inflating item_verification_state
 * into the parent. Filling the row is left to the holder's bind.
 */
package com.selmetec.youla.profileconfirmation.infoview

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.profileconfirmation.R

class VerificationStateAdapterDelegate : YListDelegate<VerificationStateItem, VerificationStateViewHolder>() {
    /**
     * Only the item's type is checked; the list and the position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            (item is VerificationStateItem)

    override fun onCreateViewHolder(parent: ViewGroup): VerificationStateViewHolder =
            VerificationStateViewHolder(parent.inflate(R.layout.item_verification_state))
}
