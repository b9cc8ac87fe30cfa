/*
 * Pages through wallet documents from the repository and pushes each mapped page, and any error,
 * onto processors the screen subscribes to. loadFirst resets the offset and fetches from zero.
 * loadNext asks for one page past the last emitted offset. Each fetch runs and maps on the work
 * scheduler, then emits on main, and the offset is stored only after a successful emit. Every
 * fetch is stored under one disposable key.
 */
package com.selmetec.youla.wallet.documents.domain.interactor

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.wallet.common.data.repository.WalletActiveRepository
import com.selmetec.youla.wallet.common.presentation.model.WalletViewState
import com.selmetec.youla.wallet.documents.domain.mapper.WalletDocumentsDataToAdapterItemsMapper
import com.selmetec.youla.wallet.documents.domain.model.WalletDocumentData
import com.selmetec.youla.wallet.documents.domain.model.WalletDocumentManagementData
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

// Page size used to step the offset when loading the next page
private const val DOCUMENTS_LIMIT = 10

class WalletDocumentsLoadingInteractor @Inject constructor(
        private val repository: WalletActiveRepository,
        private val schedulersFactory: SchedulersFactory,
        private val mapper: WalletDocumentsDataToAdapterItemsMapper
) : DisposableDelegate by DisposableDelegateImpl() {

    /**
     * PublishProcessor keeps no value, so a subscriber that attaches after a page is emitted
     * misses that page.
     */
    private val documentsSubject = PublishProcessor.create<WalletViewState.Documents>()
    val processor: Flowable<WalletViewState.Documents> = documentsSubject
    private val errorSubject = PublishProcessor.create<Throwable>()
    val errorIndicator: Flowable<Throwable> = errorSubject

    private var offset: Int = 0
    private var totalCount = 0

    private fun handleError(throwable: Throwable) {
        errorSubject.onNext(throwable)
    }

    private fun emitDocuments(state: WalletViewState.Documents, currentOffset: Int) {
        // The offset moves only on success, so a failed loadNext requests the same page again next
        // time.
        offset = currentOffset
        documentsSubject.onNext(state)
    }

    private fun fetchDocuments(
            currentOffset: Int,
            documentsManagementData: WalletDocumentManagementData?,
            selectedYear: Int?
    ) {
        // Fetches when documents remain past this offset, or for the first page. For example, with
        // a total of 25, offsets 10 and 20 load, while offset 30 stops because 25 minus 30 is
        // negative.
        if (totalCount - currentOffset > 0 || currentOffset == 0) {
            disposables["get_documents_disposable"] = repository.getDocuments(currentOffset, listOfNotNull(selectedYear))
                    .map { toViewState(selectedYear, documentsManagementData, it) }
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .subscribeBy(::handleError) { emitDocuments(it, currentOffset) }
        }
    }

    private fun toViewState(
            selectedYear: Int?,
            documentsManagementData: WalletDocumentManagementData?,
            documentData: WalletDocumentData
    ): WalletViewState.Documents {
        // Set on the work thread from the latest response; it feeds the remaining-documents guard
        // in fetchDocuments.
        totalCount = documentData.count

        return mapper.map(selectedYear, documentData, documentsManagementData)
    }

    fun loadFirst(documentsManagementData: WalletDocumentManagementData?, selectedYear: Int?) {
        offset = 0
        fetchDocuments(0, documentsManagementData, selectedYear)
    }

    fun loadNext(documentsManagementData: WalletDocumentManagementData?, selectedYear: Int?) {
        fetchDocuments(offset + DOCUMENTS_LIMIT, documentsManagementData, selectedYear)
    }
}
