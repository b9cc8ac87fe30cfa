/*
 * Records an oversized transaction as a dev-null stat event. Call onLargeTransaction() first to
 * fill the item, then build() to send it through TypeDevNullEventBuilder with default flags.
 */
package com.vk.stat.model.builders

import com.vk.stat.model.DevNullEventKey
import com.vk.stat.scheme.SchemeStat

class LargeTransactionEventBuilder {

    private lateinit var item: SchemeStat.TypeDevNullItem

    /**
     * Throws if onLargeTransaction() was not called first, because item is lateinit.
     */
    fun build() {
        TypeDevNullEventBuilder().devNullEvent(item).build()
    }

    fun onLargeTransaction(transactionTag: String, transactionSize: Int, fullSize: Int) =
        apply {
            // The transaction data reuses general item slots: the tag goes into apiMethod and the
            // two sizes into contentLength and encodedContentLength.
            item = SchemeStat.TypeDevNullItem(
                DevNullEventKey.LARGE_TRANSACTION.eventName,
                apiMethod = transactionTag,
                contentLength = transactionSize,
                encodedContentLength = fullSize
            )
        }
}
