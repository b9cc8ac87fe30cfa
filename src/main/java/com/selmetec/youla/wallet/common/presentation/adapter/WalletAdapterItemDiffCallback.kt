/*
 * Reports Payload.Stub as the change payload for every changed pair of wallet items. Item and
 * content comparison stay with the base class.
 */
package com.selmetec.youla.wallet.common.presentation.adapter

import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.model.AdapterItem

class WalletAdapterItemDiffCallback : AdapterItemDiffItemCallback() {
    override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem) = Payload.Stub
}
