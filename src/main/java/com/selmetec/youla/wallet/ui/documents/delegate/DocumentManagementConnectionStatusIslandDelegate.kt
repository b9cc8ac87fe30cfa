/*
 * Lets a list adapter show connection-status island rows: the delegate claims matching items by
 * their type and builds their view holder from an inflated layout. It hands the shared event
 * processor to each holder so the holder can push UI events into it.
 */
package com.selmetec.youla.wallet.ui.documents.delegate

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.ui.documents.model.DocumentManagementConnectionStatusIslandItem
import com.selmetec.youla.wallet.ui.documents.view_holder.DocumentManagementConnectionStatusIslandViewHolder
import org.reactivestreams.Processor

/**
 * The processor is not used in this class; it is only passed on to each holder created.
 */
class DocumentManagementConnectionStatusIslandDelegate(
        private val eventProcessor: Processor<UIEvent, UIEvent>,
) : YListDelegate<DocumentManagementConnectionStatusIslandItem, DocumentManagementConnectionStatusIslandViewHolder>() {
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        // Only the item's runtime type decides; the list and the position are ignored.
        return item is DocumentManagementConnectionStatusIslandItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): DocumentManagementConnectionStatusIslandViewHolder {
        return DocumentManagementConnectionStatusIslandViewHolder(
                parent.inflate(R.layout.item_document_management_connection_status_island),
                eventProcessor
        )
    }
}
