/*
 * Turns wallet requisites from the server into the domain WalletRequisitesData used by the form,
 * from either a stored properties response or an INN-based suggestion. mapToRequisites replaces
 * missing values with empty strings and copies server errors keyed by field slug.
 * mapToSuggestedRequisites lays the first suggestion over the data the user already has, then asks
 * WalletFieldsValidationInteractor for errors. Both paths share resolveRequisitesType, which picks
 * juridical or individual from the explicit type or, when the type gives no answer, from the INN
 * length.
 */
package com.selmetec.youla.wallet.requisites.data.mapper

import com.selmetec.youla.GetWalletPropertiesSuggestionQuery
import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.fragment.WalletBaseProperties
import com.selmetec.youla.type.WalletPropertiesType
import com.selmetec.youla.wallet.common.data.models.Wallet
import com.selmetec.youla.wallet.common.domain.interactor.WalletFieldsValidationInteractor
import com.selmetec.youla.wallet.requisites.data.model.WalletRequisitesResponse
import com.selmetec.youla.wallet.requisites.domain.model.WalletRequisitesData
import com.selmetec.youla.wallet.requisites.domain.model.WalletRequisitesType
import javax.inject.Inject

/**
 * Holds only the injected validation interactor, which mapToSuggestedRequisites uses. The mapper
 * keeps no state between calls.
 */
class WalletRequisitesResponseMapper @Inject constructor(
    private val fieldsValidationInteractor: WalletFieldsValidationInteractor
) {

    /**
     * listOfNotNull drops null properties, so only the size of the list matters to the caller: it
     * counts how many fields the suggestion actually filled.
     */
    @Suppress("ComplexMethod")
    private fun collectPropertyValues(properties: WalletBaseProperties): List<Any?> {
        return listOfNotNull(
            properties.inn,

            properties.type,
            properties.name,

            properties.contactName,
            properties.contactPhone,
            properties.contactEmail,
            properties.contactFax,

            properties.ogrn,

            properties.bik,
            properties.kpp,
            properties.bankName,
            properties.bankAccount,
            properties.bankCorrespondentAccount,

            properties.addressZip,
            properties.addressRegion,
            properties.addressCity,
            properties.addressStreet,
            properties.addressHouse,

            properties.actualZip,
            properties.actualCity,
            properties.actualStreet,
            properties.actualHouse,

            properties.mailingZip,
            properties.mailingCity,
            properties.mailingStreet,
            properties.mailingHouse
        )
    }

    private fun resolveRequisitesType(
        type: WalletPropertiesType?,
        inn: String?
    ): WalletRequisitesType {
        // An explicit JURIDICAL or INDIVIDUAL type wins. With a null type or any other value, a
        // 10-character INN means JURIDICAL, while a 12-character INN or a null INN falls through
        // to INDIVIDUAL.
        return when {
            type == WalletPropertiesType.JURIDICAL -> WalletRequisitesType.JURIDICAL
            type == WalletPropertiesType.INDIVIDUAL -> WalletRequisitesType.INDIVIDUAL
            inn?.length == 10 -> WalletRequisitesType.JURIDICAL
            else -> WalletRequisitesType.INDIVIDUAL
        }
    }

    /**
     * Builds form state from a loaded response. Every null property, and every field of a null
     * properties block, becomes an empty string, so the result never holds null text; the type is
     * still resolved, defaulting to INDIVIDUAL.
     */
    fun mapToRequisites(
        isEditEnabled: Boolean,
        wallet: Wallet?,
        response: WalletRequisitesResponse
    ): WalletRequisitesData {
        // The insertion-ordered map keeps errors in server order. A repeated key overwrites the
        // earlier message, and a null errors collection leaves the map empty.
        val errorsMap = linkedMapOf<String, FieldError>()
        response.errors?.forEach { (key, value) ->
            errorsMap[key] = FieldError(value, slug = key)
        }
        val properties = response.properties
        // The server provides a single ogrn field, so ogrn and ogrnip both receive the same value.
        // The request mapper later sends whichever one matches the type.
        return WalletRequisitesData(
            inn = properties?.inn ?: "",
            type = resolveRequisitesType(
                properties?.type,
                properties?.inn
            ),

            name = properties?.name ?: "",
            contactName = properties?.contactName ?: "",
            contactPhone = properties?.contactPhone ?: "",
            contactFax = properties?.contactFax ?: "",
            contactEmail = properties?.contactEmail ?: "",

            ogrn = properties?.ogrn ?: "",
            ogrnip = properties?.ogrn ?: "",
            bik = properties?.bik ?: "",
            kpp = properties?.kpp ?: "",
            bankName = properties?.bankName ?: "",
            bankAccount = properties?.bankAccount ?: "",
            bankCorrespondentAccount = properties?.bankCorrespondentAccount ?: "",

            addressZip = properties?.addressZip ?: "",
            addressRegion = properties?.addressRegion ?: "",
            addressCity = properties?.addressCity ?: "",
            addressStreet = properties?.addressStreet ?: "",
            addressHouse = properties?.addressHouse ?: "",

            actualZip = properties?.actualZip ?: "",
            actualCity = properties?.actualCity ?: "",
            actualStreet = properties?.actualStreet ?: "",
            actualHouse = properties?.actualHouse ?: "",

            mailingZip = properties?.mailingZip ?: "",
            mailingCity = properties?.mailingCity ?: "",
            mailingStreet = properties?.mailingStreet ?: "",
            mailingHouse = properties?.mailingHouse ?: "",

            errors = errorsMap,

            regions = response.regions,
            isEditEnabled = isEditEnabled,

            wallet = wallet
        )
    }

    /**
     * Each non-null suggested field replaces the user's value, and every other field keeps it. The
     * inn comes from the argument, and regions, the wallet and the expanded-section flags carry
     * over from data. With no suggestion, only inn, type and errors can change.
     */
    fun mapToSuggestedRequisites(
        inn: String,
        data: WalletRequisitesData,
        response: GetWalletPropertiesSuggestionQuery.Data
    ): WalletRequisitesData {
        // Only the first suggestion is used, and any further ones are ignored.
        val walletProperties = response.walletPropertiesSuggestions.firstOrNull()
        val baseWalletProperties = walletProperties?.walletBaseProperties

        // errors are left at their default here and filled in by validation below
        val suggestedData = WalletRequisitesData(
            inn = inn,
            type = resolveRequisitesType(baseWalletProperties?.type, inn),

            name = baseWalletProperties?.name ?: data.name,
            contactName = baseWalletProperties?.contactName ?: data.contactName,
            contactPhone = baseWalletProperties?.contactPhone ?: data.contactPhone,
            contactFax = baseWalletProperties?.contactFax ?: data.contactFax,
            contactEmail = baseWalletProperties?.contactEmail ?: data.contactEmail,

            ogrn = baseWalletProperties?.ogrn ?: data.ogrn,
            ogrnip = baseWalletProperties?.ogrn ?: data.ogrnip,
            bik = baseWalletProperties?.bik ?: data.bik,
            kpp = baseWalletProperties?.kpp ?: data.kpp,
            bankName = baseWalletProperties?.bankName ?: data.bankName,
            bankAccount = baseWalletProperties?.bankAccount ?: data.bankAccount,

            bankCorrespondentAccount = baseWalletProperties?.bankCorrespondentAccount ?: data.bankCorrespondentAccount,
            addressZip = baseWalletProperties?.addressZip ?: data.addressZip,
            addressRegion = baseWalletProperties?.addressRegion ?: data.addressRegion,
            addressCity = baseWalletProperties?.addressCity ?: data.addressCity,
            addressStreet = baseWalletProperties?.addressStreet ?: data.addressStreet,

            addressHouse = baseWalletProperties?.addressHouse ?: data.addressHouse,
            actualZip = baseWalletProperties?.actualZip ?: data.actualZip,
            actualCity = baseWalletProperties?.actualCity ?: data.actualCity,
            actualStreet = baseWalletProperties?.actualStreet ?: data.actualStreet,
            actualHouse = baseWalletProperties?.actualHouse ?: data.actualHouse,

            mailingZip = baseWalletProperties?.mailingZip ?: data.mailingZip,
            mailingCity = baseWalletProperties?.mailingCity ?: data.mailingCity,
            mailingStreet = baseWalletProperties?.mailingStreet ?: data.mailingStreet,
            mailingHouse = baseWalletProperties?.mailingHouse ?: data.mailingHouse,

            regions = data.regions,
            isEditEnabled = data.isEditEnabled,
            wallet = data.wallet,
            isMailingAddressExpanded = data.isMailingAddressExpanded,
            isActualAddressExpanded = data.isActualAddressExpanded
        )

        // copy swaps the default errors for the validation results. The count passed is 0 when
        // there is no suggestion and otherwise the number of non-null suggestion fields; a
        // suggestion carrying only inn, name and type gives 3.
        return suggestedData.copy(
            errors = fieldsValidationInteractor.validateSuggestions(
                suggestedData,
                // properties count
                baseWalletProperties?.let { collectPropertyValues(it).size } ?: 0
            )
        )
    }
}
