/*
 * Sealed list items for the two verification choices. The items carry no data, so identity is the
 * subclass and contents always compare equal.
 */
package com.selmetec.youla.profileconfirmation.bottomsheet

import com.selmetec.youla.models.AdapterItem

sealed class VerificationTypeItem : AdapterItem {

    override fun contentsTheSame(item: AdapterItem): Boolean = true
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is VerificationTypeItem && item::class == this::class
    }

    class Vk : VerificationTypeItem()

    class Face : VerificationTypeItem()
}
