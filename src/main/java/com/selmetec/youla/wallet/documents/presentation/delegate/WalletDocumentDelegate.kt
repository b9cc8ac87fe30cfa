/*
 * Handles WalletDocumentItem entries in the adapter list. Matching uses only a type check. Each
 * created WalletDocumentViewHolder gets the item_document layout and the processor this delegate
 * was built with, so events from document rows go into the same stream as the other rows.
 */
package com.selmetec.youla.wallet.documents.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.documents.presentation.model.WalletDocumentItem
import com.selmetec.youla.wallet.documents.presentation.view_holder.WalletDocumentViewHolder
import org.reactivestreams.Processor

class WalletDocumentDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<WalletDocumentItem, WalletDocumentViewHolder>() {

    /**
     * Ignores items and position: any WalletDocumentItem matches at any index.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ) = item is WalletDocumentItem

    /**
     * Inflates item_document under parent and passes the processor on to the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        WalletDocumentViewHolder(
            parent.inflate(R.layout.item_document),
            processor,
        )
}
