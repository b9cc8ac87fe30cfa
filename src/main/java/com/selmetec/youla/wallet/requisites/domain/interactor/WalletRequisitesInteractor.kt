package com.selmetec.youla.wallet.requisites.domain.interactor

import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.wallet.common.data.models.Wallet
import com.selmetec.youla.wallet.common.data.repository.WalletRepository
import com.selmetec.youla.wallet.common.domain.interactor.WalletFieldsValidationInteractor
import com.selmetec.youla.wallet.common.presentation.model.WalletFormData
import com.selmetec.youla.wallet.requisites.data.mapper.WalletRequisitesResponseMapper
import com.selmetec.youla.wallet.requisites.data.repository.WalletRequisitesRepository
import com.selmetec.youla.wallet.requisites.domain.mapper.WalletRequisitesAdapterItemMapper
import com.selmetec.youla.wallet.requisites.domain.model.WalletRequisitesData
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * The wallet requisites form: loading what the server keeps, filling the form from an INN lookup,
 * checking the fields and sending them.
 */
class WalletRequisitesInteractor @Inject constructor(
    private val requisitesRepository: WalletRequisitesRepository,
    private val walletRepository: WalletRepository,
    private val fieldsValidationInteractor: WalletFieldsValidationInteractor,
    private val adapterItemMapper: WalletRequisitesAdapterItemMapper,
    private val responseMapper: WalletRequisitesResponseMapper
) {

    fun loadRequisites(isEditEnabled: Boolean, wallet: Wallet?): Single<WalletRequisitesData> =
        requisitesRepository.getWalletProperties(wallet)
            .map { response -> responseMapper.mapToRequisites(isEditEnabled, wallet, response) }

    /**
     * What the server knows for this INN replaces the matching fields of the form.
     */
    fun loadSuggestion(inn: String, data: WalletRequisitesData): Single<WalletRequisitesData> =
        requisitesRepository.getWalletPropertiesSuggestion(inn)
            .map { response -> responseMapper.mapToSuggestedRequisites(inn, data, response) }

    fun validate(data: WalletRequisitesData): Single<Map<String, FieldError>> =
        fieldsValidationInteractor.validateFields(data.toPairsForValidation())

    /**
     * Without a wallet in the form, the user's wallet is asked for first.
     */
    fun send(data: WalletRequisitesData): Completable {
        val walletId: Single<String> = data.wallet
            ?.takeIf { it.id.isNotBlank() }
            ?.let { Single.just(it.id) }
            ?: walletRepository.getWallet().map { it.id }
        return walletId.flatMapCompletable { id -> requisitesRepository.setWalletProperties(id, data) }
    }

    fun mapToForm(data: WalletRequisitesData): WalletFormData = adapterItemMapper.map(data)
}
