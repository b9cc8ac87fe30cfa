/*
 * Handles WalletYearItem entries in the adapter list. Matching uses only a type check. Each
 * created WalletYearViewHolder is inflated from item_documents_tab and gets the processor this
 * delegate was built with.
 */
package com.selmetec.youla.wallet.documents.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.documents.presentation.model.WalletYearItem
import com.selmetec.youla.wallet.documents.presentation.view_holder.WalletYearViewHolder
import org.reactivestreams.Processor

class WalletYearDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<WalletYearItem, WalletYearViewHolder>() {

    /**
     * Only the runtime type decides a match, so every WalletYearItem is taken whatever its
     * position.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ) = item is WalletYearItem

    /**
     * Inflates item_documents_tab under parent and gives the shared processor to the new holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        WalletYearViewHolder(parent.inflate(R.layout.item_documents_tab), processor)
}
