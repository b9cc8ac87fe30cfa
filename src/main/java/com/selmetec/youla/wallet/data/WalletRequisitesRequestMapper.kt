package com.selmetec.youla.wallet.data

import com.selmetec.youla.type.WalletPropertiesType
import com.selmetec.youla.type.WalletPropertiesValues
import com.selmetec.youla.wallet.data.models.WalletRequisites
import com.apollographql.apollo.api.Input
import javax.inject.Inject

/**
 * regionId, city and street are always sent as empty strings, whatever the requisites hold. Every
 * other field is copied from its requisite's value, or null when that requisite is absent.
 */
class WalletRequisitesRequestMapper @Inject constructor() {

    /**
     * Requisites must carry a type, because the !! throws NullPointerException otherwise. The type
     * is carried over by enum constant name through safeValueOf, so both enums need matching
     * names.
     */
    fun map(requisites: WalletRequisites): WalletPropertiesValues =
        WalletPropertiesValues(
            type = Input.optional(WalletPropertiesType.safeValueOf(requisites.type!!.value.name)),
            name = Input.optional(requisites.name?.value),
            contactName = Input.optional(requisites.contactName?.value),
            contactPhone = Input.optional(requisites.contactPhone?.value),
            contactFax = Input.optional(requisites.contactFax?.value),
            contactEmail = Input.optional(requisites.contactEmail?.value),
            regionId = Input.optional(""),
            city = Input.optional(""),
            street = Input.optional(""),
            ogrn = Input.optional(requisites.ogrn?.value),
            inn = Input.optional(requisites.inn?.value),
            kpp = Input.optional(requisites.kpp?.value),
            bik = Input.optional(requisites.bik?.value),
            bankName = Input.optional(requisites.bankName?.value),
            bankAccount = Input.optional(requisites.bankAccount?.value),
            bankCorrespondentAccount = Input.optional(requisites.bankCorrespondentAccount?.value),
            addressZip = Input.optional(requisites.addressZip?.value),
            addressRegion = Input.optional(requisites.addressRegion?.value),
            addressCity = Input.optional(requisites.addressCity?.value),
            addressStreet = Input.optional(requisites.addressStreet?.value),
            addressHouse = Input.optional(requisites.addressHouse?.value),
            actualZip = Input.optional(requisites.actualZip?.value),
            actualCity = Input.optional(requisites.actualCity?.value),
            actualStreet = Input.optional(requisites.actualStreet?.value),
            actualHouse = Input.optional(requisites.actualHouse?.value),
            mailingZip = Input.optional(requisites.mailingZip?.value),
            mailingCity = Input.optional(requisites.mailingCity?.value),
            mailingStreet = Input.optional(requisites.mailingStreet?.value),
            mailingHouse = Input.optional(requisites.mailingHouse?.value)
        )

}
