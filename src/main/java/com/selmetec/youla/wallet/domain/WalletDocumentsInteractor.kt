/*
 * Domain facade for a wallet's document settings: it passes paper-mail and EDI data between the UI
 * and WalletActiveRepository and pages through the list of issued documents. Repository reads are
 * mapped into UI models, and form builds run through the two injected mappers inside deferred
 * Singles. Enable and update calls convert UI models into repository inputs first. The document
 * list is paged by chaining: each Result may carry a ready but unsubscribed Single for the next
 * page, so a caller loads further pages just by subscribing to it.
 */
package com.selmetec.youla.wallet.domain

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.wallet.data.WalletActiveRepository
import com.selmetec.youla.wallet.data.models.WalletDocumentList
import com.selmetec.youla.wallet.data.models.WalletDocumentManagementData
import com.selmetec.youla.wallet.data.models.WalletPaperDocumentsData
import com.selmetec.youla.wallet.ui.documents.edi_apply.domain.mapper.WalletEDIDataToAdapterItemsMapper
import com.selmetec.youla.wallet.ui.documents.edi_apply.domain.model.WalletEDIData
import com.selmetec.youla.wallet.ui.documents.edi_apply.domain.model.toWalletEDIDataInput
import com.selmetec.youla.wallet.ui.documents.paper_documents_by_mail.domain.model.WalletPaperDocumentsByMailData
import com.selmetec.youla.wallet.ui.documents.paper_documents_by_mail.domain.model.toWalletAccountingDocumentsDataInput
import com.selmetec.youla.wallet.ui.documents.paper_documents_by_mail.domain.model.mapper.WalletPaperDocumentsDataToAdapterItemsMapper
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class WalletDocumentsInteractor @Inject constructor(
    private val repository: WalletActiveRepository,
    private val paperDocumentsMapper: WalletPaperDocumentsDataToAdapterItemsMapper,
    private val ediMapper: WalletEDIDataToAdapterItemsMapper
) {
    class Document(val name: String, val url: String)
    /**
     * One page of the document list; nextPage is null on the last page and otherwise requests the
     * following page when subscribed.
     */
    class Result(
        val years: List<Int>,
        val documents: List<Document>,
        val nextPage: Single<Result>? = null
    )

    fun getEDIData(): Single<WalletEDIData> = repository.getEDIData()

    /**
     * isEditMode is not part of the repository data; it comes from the caller and is copied into
     * the result.
     */
    fun getPaperDocumentsData(isEditMode: Boolean): Single<WalletPaperDocumentsByMailData> =
        repository.getPaperDocumentsData().map { data ->
            toPaperDocumentsByMailData(isEditMode, data)
        }

    fun getPaperDocumentsForm(data: WalletPaperDocumentsByMailData): Single<WalletFormData> {
        // fromCallable defers the mapping until subscription, and an exception from the mapper
        // becomes an error signal instead of a throw at call time.
        return Single.fromCallable {
            return@fromCallable toPaperDocumentsForm(data)
        }
    }

    fun getEDIForm(data: WalletEDIData): Single<List<AdapterItem>> {
        return Single.fromCallable {
            return@fromCallable toEdiFormItems(data)
        }
    }

    fun getDocumentManagementData(): Single<WalletDocumentManagementData> =
        repository.getDocumentManagementData()

    fun enablePaperDocuments(walletId: String, data: WalletPaperDocumentsByMailData): Completable =
        repository.enablePaperDocuments(walletId, data.toWalletAccountingDocumentsDataInput())

    fun enableEDI(walletId: String, data: WalletEDIData): Completable =
        repository.enableEDI(walletId, data.toWalletEDIDataInput())

    /**
     * Disabling returns a WalletDocumentManagementData from the repository, while enabling and
     * updating only signal completion.
     */
    fun disablePaperDocuments(walletId: String): Single<WalletDocumentManagementData> =
        repository.disablePaperDocuments(walletId)

    fun disableEDI(walletId: String): Single<WalletDocumentManagementData> =
        repository.disableEDI(walletId)

    fun updatePaperDocuments(walletId: String, data: WalletPaperDocumentsByMailData): Completable =
        repository.updatePaperDocuments(walletId, data.toWalletAccountingDocumentsDataInput())

    fun getDocuments(offset: Int, limit: Int, years: List<Int> = emptyList()): Single<Result> =
        repository.getDocuments(offset, limit, years)
            .map {
                mapToResult(it)
            }

    /**
     * The next page continues from the end of this one: with currentOffset 0 and currentLimit 20,
     * nextPage asks for offset 20, limit 20. It passes on the years reported in this page, not
     * necessarily those the first call asked for. The Single is only built here, and no request is
     * sent until it is subscribed.
     */
    private fun mapToResult(domain: WalletDocumentList): Result {
        return Result(
            years = domain.years,
            documents = domain.documents.map { Document(it.name, it.url) },
            nextPage = if (domain.hasNext) {
                getDocuments(
                    offset = domain.currentOffset + domain.currentLimit,
                    limit = domain.currentLimit,
                    domain.years
                )
            } else {
                null
            }
        )
    }

    private fun toPaperDocumentsForm(data: WalletPaperDocumentsByMailData) =
        paperDocumentsMapper.map(data)

    private fun toEdiFormItems(data: WalletEDIData) =
        ediMapper.map(data)

    private fun toPaperDocumentsByMailData(
        isEditMode: Boolean,
        data: WalletPaperDocumentsData
    ): WalletPaperDocumentsByMailData {
        return WalletPaperDocumentsByMailData(
            walletId = data.walletId,
            surname = data.surname,
            name = data.name,
            patronymic = data.patronymic,
            city = data.city,
            zip = data.zip,
            street = data.street,
            house = data.house,
            office = data.office,
            phone = data.phone,
            isEditMode = isEditMode,
            isActive = data.isActive,
            isLoadedDataNotNull = data.isLoadedDataNotNull
        )
    }
}
