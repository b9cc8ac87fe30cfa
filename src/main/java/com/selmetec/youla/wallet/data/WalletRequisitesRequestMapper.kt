/*
 * Converts WalletRequisites into the WalletPropertiesValues input that the repository's
 * setWalletProperties sends to the api; one stateless method does the whole conversion.
 */
package com.selmetec.youla.wallet.data

import com.selmetec.youla.type.WalletPropertiesType
import com.selmetec.youla.type.WalletPropertiesValues
import com.selmetec.youla.wallet.data.models.WalletRequisites
import com.apollographql.apollo.api.Optional
import javax.inject.Inject

/**
 * Every field is copied from its requisite's value, or null when that requisite is absent; the
 * contactor fields, which the requisites do not hold, are left out of the request.
 */
class WalletRequisitesRequestMapper @Inject constructor() {

    /**
     * Optional.presentIfNotNull turns a missing requisite, or one whose value is null, into
     * Optional.Absent rather than an explicit null. The type is handled differently:
     * requisites.type is dereferenced with !!, so requisites without a type throw
     * NullPointerException here. Because setWalletProperties calls this method before it returns
     * its Completable, that exception reaches its caller directly rather than through the
     * Completable. The enum is matched by its constant name, so the requisites' type and
     * WalletPropertiesType must use the same names.
     */
    fun map(requisites: WalletRequisites): WalletPropertiesValues =
        WalletPropertiesValues(
            type = Optional.presentIfNotNull(WalletPropertiesType.safeValueOf(requisites.type!!.value.name)),
            name = Optional.presentIfNotNull(requisites.name?.value),
            contactName = Optional.presentIfNotNull(requisites.contactName?.value),
            contactPhone = Optional.presentIfNotNull(requisites.contactPhone?.value),
            contactFax = Optional.presentIfNotNull(requisites.contactFax?.value),
            contactEmail = Optional.presentIfNotNull(requisites.contactEmail?.value),
            ogrn = Optional.presentIfNotNull(requisites.ogrn?.value),
            inn = Optional.presentIfNotNull(requisites.inn?.value),
            kpp = Optional.presentIfNotNull(requisites.kpp?.value),
            bik = Optional.presentIfNotNull(requisites.bik?.value),
            bankName = Optional.presentIfNotNull(requisites.bankName?.value),
            bankAccount = Optional.presentIfNotNull(requisites.bankAccount?.value),
            bankCorrespondentAccount = Optional.presentIfNotNull(requisites.bankCorrespondentAccount?.value),
            addressZip = Optional.presentIfNotNull(requisites.addressZip?.value),
            addressRegion = Optional.presentIfNotNull(requisites.addressRegion?.value),
            addressCity = Optional.presentIfNotNull(requisites.addressCity?.value),
            addressStreet = Optional.presentIfNotNull(requisites.addressStreet?.value),
            addressHouse = Optional.presentIfNotNull(requisites.addressHouse?.value),
            actualZip = Optional.presentIfNotNull(requisites.actualZip?.value),
            actualCity = Optional.presentIfNotNull(requisites.actualCity?.value),
            actualStreet = Optional.presentIfNotNull(requisites.actualStreet?.value),
            actualHouse = Optional.presentIfNotNull(requisites.actualHouse?.value),
            mailingZip = Optional.presentIfNotNull(requisites.mailingZip?.value),
            mailingCity = Optional.presentIfNotNull(requisites.mailingCity?.value),
            mailingStreet = Optional.presentIfNotNull(requisites.mailingStreet?.value),
            mailingHouse = Optional.presentIfNotNull(requisites.mailingHouse?.value)
        )

}
