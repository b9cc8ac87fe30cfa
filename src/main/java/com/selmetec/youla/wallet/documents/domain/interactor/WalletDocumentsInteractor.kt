package com.selmetec.youla.wallet.documents.domain.interactor

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.common.data.repository.WalletActiveRepository
import com.selmetec.youla.wallet.documents.domain.model.WalletDocumentManagementData
import com.selmetec.youla.wallet.documents.edi_apply.domain.mapper.WalletEDIDataToAdapterItemsMapper
import com.selmetec.youla.wallet.documents.edi_apply.domain.model.WalletEDIData
import com.selmetec.youla.wallet.documents.edi_apply.domain.model.toWalletEDIDataInput
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class WalletDocumentsInteractor @Inject constructor(
    private val repository: WalletActiveRepository,
    private val ediFieldsMapper: WalletEDIDataToAdapterItemsMapper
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

    /**
     * Mapping runs on subscription, on the caller's scheduler, and a mapper exception arrives as
     * onError.
     */
    fun getEDIForm(data: WalletEDIData): Single<List<AdapterItem>> =
        Single.fromCallable { mapEDIData(data) }

    private fun mapEDIData(data: WalletEDIData): List<AdapterItem> = ediFieldsMapper.map(data)

    /**
     * The data is converted to the input model first. Unlike the disable calls, this completes
     * without returning updated management data.
     */
    fun enableEDI(walletId: String, data: WalletEDIData): Completable {
        return repository.enableEDI(walletId, data.toWalletEDIDataInput())
    }
}
