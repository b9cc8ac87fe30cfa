/*
 * Holds wallet documents in a concurrent set, where equal documents are kept once, for the life of
 * the wallet scope.
 */
package com.selmetec.youla.wallet.documents.data.cache

import com.selmetec.youla.di.scope.payments.WalletScope
import com.selmetec.youla.wallet.documents.domain.model.WalletDocument
import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Inject

@WalletScope
class WalletDocumentsCache @Inject constructor() {

    private val documents = CopyOnWriteArraySet<WalletDocument>()

    fun addDocuments(docs: List<WalletDocument>) {
        documents.addAll(docs)
    }

    fun clearDocuments() {
        documents.clear()
    }

    fun getDocuments(): List<WalletDocument> {
        // toList copies the set in insertion order, so later adds or clears leave a returned list
        // unchanged.
        return documents.toList()
    }
}
