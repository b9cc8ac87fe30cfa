/*
 * Converts the domain requisites model into the GraphQL input object WalletPropertiesValues,
 * wrapping every value in Optional.present so each field is sent explicitly rather than left
 * absent. The arguments are positional, so their order must match the generated input constructor.
 * The type is matched to WalletPropertiesType by enum name, and the registration number and kpp
 * are chosen by requisites type.
 */
package com.selmetec.youla.wallet.requisites.data.mapper

import com.selmetec.youla.type.WalletPropertiesType
import com.selmetec.youla.type.WalletPropertiesValues
import com.selmetec.youla.wallet.requisites.domain.model.WalletRequisitesData
import com.selmetec.youla.wallet.requisites.domain.model.WalletRequisitesType
import com.apollographql.apollo.api.Optional
import javax.inject.Inject

/**
 * Stateless, with an empty injectable constructor so the dependency graph can provide it without
 * setup.
 */
class WalletRequisitesRequestMapper @Inject constructor() {

    /**
     * Juridical requisites send ogrn and kpp. Any other type sends ogrnip in the same slot and an
     * explicitly present null for kpp, so kpp goes out as null instead of being omitted.
     */
    fun map(requisites: WalletRequisitesData): WalletPropertiesValues {
        return WalletPropertiesValues(
            Optional.present(WalletPropertiesType.safeValueOf(requisites.type.name)),
            Optional.present(requisites.name),
            Optional.present(requisites.contactName),
            Optional.present(requisites.contactPhone),
            Optional.present(requisites.contactFax),
            Optional.present(requisites.contactEmail),
            Optional.present(""),
            Optional.present(""),
            Optional.present(""),
            Optional.present(
                if (requisites.type == WalletRequisitesType.JURIDICAL) requisites.ogrn
                else requisites.ogrnip
            ),
            Optional.present(requisites.inn),
            Optional.present(requisites.bik),
            Optional.present(
                if (requisites.type == WalletRequisitesType.JURIDICAL) requisites.kpp
                else null
            ),
            Optional.present(requisites.bankName),
            Optional.present(requisites.bankAccount),
            Optional.present(requisites.bankCorrespondentAccount),
            Optional.present(requisites.addressZip),
            Optional.present(requisites.addressRegion),
            Optional.present(requisites.addressCity),
            Optional.present(requisites.addressStreet),
            Optional.present(requisites.addressHouse),
            Optional.present(requisites.actualZip),
            Optional.present(requisites.actualCity),
            Optional.present(requisites.actualStreet),
            Optional.present(requisites.actualHouse),
            Optional.present(requisites.mailingZip),
            Optional.present(requisites.mailingCity),
            Optional.present(requisites.mailingStreet),
            Optional.present(requisites.mailingHouse)
        )
    }
}
