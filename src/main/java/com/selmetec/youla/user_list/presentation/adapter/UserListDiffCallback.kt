/*
 * Computes change payloads for the user list so that a subscription toggle rebinds only the
 * button.
 */
package com.selmetec.youla.user_list.presentation.adapter

import com.selmetec.youla.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.Payload
import com.selmetec.youla.base.utils.ktx.orFalse

internal const val PAYLOAD_SUBSCRIBED = 123

internal class UserListDiffCallback : AdapterItemDiffItemCallback() {
    override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any {
        // Null isSubscribed counts as false, so a change from null to false gives no
        // SubscribedPayload. A change from false to true returns SubscribedPayload(true). Every
        // other change returns Stub.
        if (oldItem is UserAdapterItem && newItem is UserAdapterItem
                && oldItem.isSubscribed.orFalse() != newItem.isSubscribed.orFalse()) {
            return SubscribedPayload(newItem.isSubscribed.orFalse())
        }
        return com.selmetec.youla.presentation.adapters.Payload.Stub
    }
}
