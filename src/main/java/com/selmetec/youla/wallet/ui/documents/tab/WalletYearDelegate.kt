/*
 * Adds year tabs to the delegate-based list. Any WalletYearItem gets a WalletYearViewHolder
 * inflated from the documents-tab layout, and each holder shares the delegate's processor, so tab
 * clicks reach the same event stream.
 */
package com.selmetec.youla.wallet.ui.documents.tab

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.wallet.R
import org.reactivestreams.Processor

class WalletYearDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<WalletYearItem, WalletYearViewHolder>()  {

    /**
     * Matches on the item's type only; the position and the list are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is WalletYearItem

    override fun onCreateViewHolder(parent: ViewGroup): WalletYearViewHolder =
        WalletYearViewHolder(parent.inflate(R.layout.item_documents_tab), processor)

}
