/*
 * Gives wallet document screens one entry point to the active wallet repository for EDI and
 * paper-documents-by-mail settings. Reads pass the repository's Single results straight through.
 * Enable and update calls first convert the domain model into its input form. Form building runs
 * the matching mapper inside Single.fromCallable, so the mapping happens only on subscription, on
 * the caller's scheduler, and a mapper exception becomes an error signal. No state is kept between
 * calls.
 */
package com.selmetec.youla.wallet.documents.domain.interactor

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.common.data.repository.WalletActiveRepository
import com.selmetec.youla.wallet.common.presentation.model.WalletFormData
import com.selmetec.youla.wallet.documents.domain.model.WalletDocumentManagementData
import com.selmetec.youla.wallet.documents.edi_apply.domain.mapper.WalletEDIDataToAdapterItemsMapper
import com.selmetec.youla.wallet.documents.edi_apply.domain.model.WalletEDIData
import com.selmetec.youla.wallet.documents.edi_apply.domain.model.toWalletEDIDataInput
import com.selmetec.youla.wallet.documents.paper_documents_by_mail.domain.mapper.WalletPaperDocumentsDataToAdapterItemsMapper
import com.selmetec.youla.wallet.documents.paper_documents_by_mail.domain.model.WalletPaperDocumentsByMailData
import com.selmetec.youla.wallet.documents.paper_documents_by_mail.domain.model.toWalletAccountingDocumentsDataInput
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class WalletDocumentsInteractor @Inject constructor(
    private val repository: WalletActiveRepository,
    private val ediFieldsMapper: WalletEDIDataToAdapterItemsMapper,
    private val paperDocumentsMapper: WalletPaperDocumentsDataToAdapterItemsMapper
) {

    fun getDocumentManagementData(): Single<WalletDocumentManagementData> {
        return repository.getDocumentManagementData()
    }

    fun getYears(): Single<List<Int>> {
        return repository.getYears()
    }

    fun disableEDI(walletId: String): Single<WalletDocumentManagementData> {
        return repository.disableEDI(walletId)
    }

    fun disablePaperDocuments(walletId: String): Single<WalletDocumentManagementData> {
        return repository.disablePaperDocuments(walletId)
    }

    fun getEDIData(): Single<WalletEDIData> {
        return repository.getEDIData()
    }

    fun getPaperDocumentsData(isEditMode: Boolean): Single<WalletPaperDocumentsByMailData> {
        // The fetched data is copied with the caller's edit flag, so the same fetch serves both
        // first setup and editing; the flag is not stored here.
        return repository.getPaperDocumentsData().map { it.copy(isEditMode = isEditMode) }
    }

    fun getPaperDocumentsForm(data: WalletPaperDocumentsByMailData): Single<WalletFormData> =
        Single.fromCallable { paperDocumentsMapper.map(data) }

    fun getEDIForm(data: WalletEDIData): Single<List<AdapterItem>> =
        Single.fromCallable { mapEDIData(data) }

    private fun mapEDIData(data: WalletEDIData): List<AdapterItem> = ediFieldsMapper.map(data)

    /**
     * Enable calls complete without a payload, whereas disable calls return the refreshed
     * management data; a caller that needs the updated state must reload it.
     */
    fun enableEDI(walletId: String, data: WalletEDIData): Completable {
        return repository.enableEDI(walletId, data.toWalletEDIDataInput())
    }

    fun enablePaperDocuments(walletId: String, data: WalletPaperDocumentsByMailData): Completable {
        return repository.enablePaperDocuments(walletId, data.toWalletAccountingDocumentsDataInput())
    }

    /**
     * Sends the same input shape as enablePaperDocuments, but through the repository's update
     * call, for paper delivery that is already enabled.
     */
    fun updatePaperDocuments(walletId: String, data: WalletPaperDocumentsByMailData): Completable {
        return repository.updatePaperDocuments(walletId, data.toWalletAccountingDocumentsDataInput())
    }
}
