/*
 * Handles DocumentManagementConnectionStatusIslandItem entries in the adapter list. isForViewType
 * checks only the item's runtime type. onCreateViewHolder inflates the island layout and gives the
 * new holder the event processor passed to this delegate.
 */
package com.selmetec.youla.wallet.documents.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.documents.presentation.model.DocumentManagementConnectionStatusIslandItem
import com.selmetec.youla.wallet.documents.presentation.view_holder.DocumentManagementConnectionStatusIslandViewHolder
import org.reactivestreams.Processor

class DocumentManagementConnectionStatusIslandDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<DocumentManagementConnectionStatusIslandItem, DocumentManagementConnectionStatusIslandViewHolder>() {

    /**
     * The surrounding list and the position are ignored, so every
     * DocumentManagementConnectionStatusIslandItem is claimed wherever it appears, and items of
     * any other type are declined.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int) =
        item is DocumentManagementConnectionStatusIslandItem

    /**
     * Inflates item_document_management_connection_status_island under parent and passes the
     * shared processor on to the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        DocumentManagementConnectionStatusIslandViewHolder(
            parent.inflate(R.layout.item_document_management_connection_status_island),
            processor
        )
}
