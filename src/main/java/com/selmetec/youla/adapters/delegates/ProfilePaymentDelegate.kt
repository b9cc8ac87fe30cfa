/*
 * Connects YAdapterItem.ProfilePaymentItem entries to ProfilePaymentVH holders inflated from
 * item_profile_payment. The holders share one PublishProcessor of UIEvent and get no image loader.
 * On each bind the item is handed to the holder unchanged.
 */
package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.viewholders.ProfilePaymentVH
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.processors.PublishProcessor

class ProfilePaymentDelegate(
        private val inflater: LayoutInflater,
        private val clicks: PublishProcessor<UIEvent>
) : AbsListItemAdapterDelegate<YAdapterItem.ProfilePaymentItem, AdapterItem, ProfilePaymentVH>() {

    /**
     * The return type is inferred from the ProfilePaymentVH constructor call.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
            ProfilePaymentVH(clicks, inflater.inflate(R.layout.item_profile_payment, parent, false))

    /**
     * Returning true for any other type would make the bind-time cast to ProfilePaymentItem fail.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is YAdapterItem.ProfilePaymentItem
    }

    override fun onBindViewHolder(item: YAdapterItem.ProfilePaymentItem, viewHolder: ProfilePaymentVH, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }
}
