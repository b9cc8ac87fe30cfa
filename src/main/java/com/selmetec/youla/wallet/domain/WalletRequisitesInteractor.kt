/*
 * Builds and edits the wallet requisites form as immutable WalletRequisitesData copies. Each
 * result is paired with the output of adapterItemMapper, so the caller gets both the model and the
 * data to render. Loading methods turn repository responses into fresh data. The editing methods
 * take the current data, return a changed copy and, for region and value edits, drop that field's
 * error. sendRequisites fills collapsed address blocks, validates, and writes to the repository
 * only when no errors remain. No state is kept between calls, so the caller must pass back the
 * latest data each time.
 */
package com.selmetec.youla.wallet.domain

import com.selmetec.youla.wallet.data.WalletRepository
import com.selmetec.youla.wallet.data.WalletRequisitesRepository
import com.selmetec.youla.wallet.data.WalletRequisitesSchemeMapper
import com.selmetec.youla.wallet.data.WalletRequisitesValidator
import com.selmetec.youla.wallet.data.models.WalletRequisites
import com.selmetec.youla.wallet.data.models.WalletRequisitesField
import io.reactivex.Single
import javax.inject.Inject

class WalletRequisitesInteractor @Inject constructor(
    private val repository: WalletRequisitesRepository,
    private val walletRepository: WalletRepository,
    private val schemeMapper: WalletRequisitesSchemeMapper,
    private val validator: WalletRequisitesValidator,
    private val adapterItemMapper: WalletRequisitesAdapterItemMapper
) {
    /**
     * fromCallable turns an exception thrown by the adapter mapping into a Single error; this is
     * the shared last step of sending and of every editing method.
     */
    private fun toDataWithAdapterData(data: WalletRequisitesData): Single<Pair<WalletRequisitesData, WalletRequisitesAdapterData>> =
        Single.fromCallable { Pair(data, adapterItemMapper.map(data)) }

    // Collapsed mailing and actual address blocks take the values of the main address.
    private fun fillEmptyAddresses(data: WalletRequisitesData): WalletRequisitesData {
        // The safe-call copy leaves absent mailing fields null, and a missing main address part
        // becomes an empty string rather than null.
        var requisites: WalletRequisites =
            if (!data.isMailingAddressExpanded) with(data.requisites) {
                copy(
                    mailingZip = mailingZip?.copy(value = addressZip?.value ?: ""),
                    mailingCity = mailingCity?.copy(value = addressCity?.value ?: ""),
                    mailingStreet = mailingStreet?.copy(value = addressStreet?.value ?: ""),
                    mailingHouse = mailingHouse?.copy(value = addressHouse?.value ?: "")
                )
            } else data.requisites
        // This step works on the result of the mailing step, so both blocks can be filled in one
        // pass; each block depends only on its own expanded flag.
        requisites = if (!data.isActualAddressExpanded) with(requisites) {
            copy(
                actualZip = actualZip?.copy(value = addressZip?.value ?: ""),
                actualCity = actualCity?.copy(value = addressCity?.value ?: ""),
                actualStreet = actualStreet?.copy(value = addressStreet?.value ?: ""),
                actualHouse = actualHouse?.copy(value = addressHouse?.value ?: "")
            )
        } else requisites
        return data.copy(requisites = requisites)
    }

    fun getEmptyRequisites(isEditEnabled: Boolean) =
        repository.getEmptyWalletProperties().map {
            // For an empty form no server errors are passed in, unlike getRequisites.
            val data = WalletRequisitesData(
                requisites = it.success,
                regions = it.regions,
                isEditEnabled = isEditEnabled
            )
            Pair(data, adapterItemMapper.map(data))
        }

    fun getRequisites(isEditEnabled: Boolean) =
        repository.getWalletProperties().map {
            val data = WalletRequisitesData(
                requisites = it.success,
                regions = it.regions,
                errors = it.errors,
                isEditEnabled = isEditEnabled
            )
            Pair(data, adapterItemMapper.map(data))
        }

    fun getSuggestedRequisites(inn: String, data: WalletRequisitesData) =
        repository.getWalletPropertiesSuggestion(inn).map {
            // Empty fields are erased before the suggestion is validated. When no field fails,
            // errors become null rather than an empty requisites object.
            val fields = validator.validateSuggestions(schemeMapper.eraseEmptyFields(it))
            // The suggestion replaces the requisites as a whole, so values the user typed are
            // dropped; regions and the expanded flags are kept from data.
            val typedData = data.copy(
                requisites = it,
                errors = if (fields.isNotEmpty()) schemeMapper.mapToRequisites(fields) else null
            )
            Pair(typedData, adapterItemMapper.map(typedData))
        }

    fun isInnValid(inn: String) = Single.fromCallable { validator.validateInn(inn) }

    fun sendRequisites(walletId: String, data: WalletRequisitesData) =
        Single.fromCallable {
            val typedData = fillEmptyAddresses(data)
            // Validation runs on the address-filled copy, so collapsed blocks are checked with the
            // main address values, and that same copy is what gets sent.
            Pair(typedData, validator.validate(typedData.requisites))
        }.flatMap { (data, errors) ->
            when {
                // On failure nothing is sent, and the returned data carries the mapped errors for
                // display.
                errors.isNotEmpty() -> {
                    Single.just(schemeMapper.mapToRequisites(errors))
                        .map { data.copy(errors = it) }
                }
                // A blank id (empty or whitespace) first creates a wallet and then sends the
                // requisites under its id. The caller gets only the data back, not the new id.
                walletId.isBlank() -> {
                    walletRepository.createWallet()
                        .flatMapCompletable {
                            repository.setWalletProperties(it.id, data.requisites)
                        }
                        .andThen(Single.just(data.copy(errors = null)))
                }
                else -> {
                    repository.setWalletProperties(walletId, data.requisites)
                        .andThen(Single.just(data.copy(errors = null)))
                }
            }
        }.flatMap(::toDataWithAdapterData)

    fun setExpanded(isExpanded: Boolean, expandableAliases: List<String>, data: WalletRequisitesData) =
        Single.fromCallable {
            when {
                // The mailing aliases are checked first, so a list matching both blocks changes
                // only the mailing block. A list that matches neither returns the data unchanged.
                data.requisites.isMailingAddressAliases(expandableAliases) ->
                    data.copy(isMailingAddressExpanded = isExpanded)
                data.requisites.isActualAddressAliases(expandableAliases) ->
                    data.copy(isActualAddressExpanded = isExpanded)
                else -> data
            }
        }.flatMap(::toDataWithAdapterData)

    fun setRegion(selectedIndex: Int, data: WalletRequisitesData) =
        Single.fromCallable {
            var errors: WalletRequisites? = null
            // Errors stay null when there were none. Otherwise only the first error whose alias
            // matches the region field is removed; if the region field is absent, the comparison
            // is made against null.
            data.errors?.let {
                val errorFields = it.toList().toMutableList()
                val index = errorFields
                    .indexOfFirst { field ->
                        field.alias == data.requisites.addressRegion?.alias
                    }
                if (index >= 0) {
                    errorFields.removeAt(index)
                }
                errors = schemeMapper.mapToRequisites(errorFields)
            }
            data.copy(
                requisites = data.requisites.copy(
                    addressRegion = data.requisites.addressRegion?.copy(
                        value = data.regions[selectedIndex].id
                    )
                ),
                errors = errors
            )
        }.flatMap(::toDataWithAdapterData)

    fun setType(selectedIndex: Int, data: WalletRequisitesData) =
        Single.fromCallable {
            data.copy(
                requisites = data.requisites.copy(
                    type = data.requisites.type?.copy(
                        value = WalletRequisites.Type.values()[selectedIndex]
                    )
                )
            )
        }.flatMap(::toDataWithAdapterData)

    fun setValue(alias: String, value: String, data: WalletRequisitesData) =
        Single.fromCallable {
            var errors: WalletRequisites? = data.errors
            val fields = data.requisites.toList().toMutableList()
            val inputField = fields.firstOrNull { it.alias == alias }
            // Only an Editable field is replaced, and its new copy is appended at the end of the
            // list before mapToRequisites rebuilds the requisites. An unknown alias or a
            // non-editable field keeps every value, but its error is still cleared below.
            if (inputField is WalletRequisitesField.Editable) {
                fields.remove(inputField)
                fields.add(inputField.copy(value = value))
            }
            // For example, with errors for aliases a and b, editing b leaves the error for a only.
            // The error is cleared whatever the new value is, since no revalidation happens here.
            data.errors?.let {
                val index = it.toList()
                    .toMutableList()
                    .indexOfFirst { field -> field.alias == alias }
                if (index >= 0) {
                    errors = schemeMapper.mapToRequisites(it.toList().toMutableList().apply {
                        removeAt(index)
                    })
                }
            }
            data.copy(
                requisites = schemeMapper.mapToRequisites(fields),
                errors = errors
            )
        }.flatMap(::toDataWithAdapterData)
}
