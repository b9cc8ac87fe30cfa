/*
 * Holds the state of the wallet requisites form as a parcelable value. Every text field defaults
 * to empty, alongside field errors keyed by slug, the available regions, the wallet, and expansion
 * flags for the mailing and actual address sections. toPairsForValidation flattens the fields into
 * key-value pairs and appends registration numbers that depend on the requisites type. removeError
 * returns a new error map without one slug and leaves this instance unchanged, so callers must
 * copy the result back in.
 */
package com.selmetec.youla.wallet.requisites.domain.model

import android.os.Parcelable
import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.wallet.common.data.models.Wallet
import com.selmetec.youla.wallet.common.data.models.WalletRegion
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code, so every property, including regions and wallet, must be a
 * type it can write.
 */
@Parcelize
data class WalletRequisitesData(
    val inn: String = "",
    val type: WalletRequisitesType = WalletRequisitesType.INDIVIDUAL,
    val name: String = "",
    val contactName: String = "",
    val contactPhone: String = "",
    val contactFax: String = "",
    val contactEmail: String = "",
    val ogrn: String = "",
    val ogrnip: String = "",
    val bik: String = "",
    val kpp: String = "",
    val bankName: String = "",
    val bankAccount: String = "",
    val bankCorrespondentAccount: String = "",
    val addressZip: String = "",
    val addressRegion: String = "",
    val addressCity: String = "",
    val addressStreet: String = "",
    val addressHouse: String = "",
    val actualZip: String = "",
    val actualCity: String = "",
    val actualStreet: String = "",
    val actualHouse: String = "",
    val mailingZip: String = "",
    val mailingCity: String = "",
    val mailingStreet: String = "",
    val mailingHouse: String = "",
    val errors: Map<String, FieldError> = emptyMap(),
    val regions: List<WalletRegion> = emptyList(),
    val isEditEnabled: Boolean = false,
    val wallet: Wallet? = null,
    val isMailingAddressExpanded: Boolean = true,
    val isActualAddressExpanded: Boolean = true
) : Parcelable {

    /**
     * An empty map, the default, means the form has no errors.
     */
    val hasError: Boolean
        get() = errors.isNotEmpty()

    fun toPairsForValidation(): List<Pair<String, String>> {
        // Keys are validation slugs, and name goes out under organization_name rather than its
        // property name. The list is mutable so the registration pairs can be appended.
        return mutableListOf(
            "inn" to inn,
            "organization_name" to name,
            "contactName" to contactName,
            "contactPhone" to contactPhone,
            "contactFax" to contactFax,
            "contactEmail" to contactEmail,
            "bik" to bik,
            "bankName" to bankName,
            "bankAccount" to bankAccount,
            "bankCorrespondentAccount" to bankCorrespondentAccount,
            "addressZip" to addressZip,
            "addressRegion" to addressRegion,
            "addressCity" to addressCity,
            "addressStreet" to addressStreet,
            "addressHouse" to addressHouse,
            "actualZip" to actualZip,
            "actualCity" to actualCity,
            "actualStreet" to actualStreet,
            "actualHouse" to actualHouse,
            "mailingZip" to mailingZip,
            "mailingCity" to mailingCity,
            "mailingStreet" to mailingStreet,
            "mailingHouse" to mailingHouse
        ).also {
            // JURIDICAL adds ogrn and kpp for 25 pairs in all, while any other type adds only
            // ogrnip for 24.
            it.addAll(buildRegistrationPairs())
        }
    }

    /**
     * Removing a slug that is absent returns an equal copy, and errors itself is never modified.
     */
    fun removeError(slug: String): Map<String, FieldError> {
        val mutableErrors = errors.toMutableMap()
        mutableErrors.remove(slug)
        return mutableErrors
    }

    private fun buildRegistrationPairs(): List<Pair<String, String>> {
        return if (type == WalletRequisitesType.JURIDICAL) {
            listOf(
                "ogrn" to ogrn,
                "kpp" to kpp
            )
        } else {
            listOf(
                "ogrnip" to ogrnip
            )
        }
    }
}
