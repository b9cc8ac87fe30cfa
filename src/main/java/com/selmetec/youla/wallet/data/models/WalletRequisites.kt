/*
 * Holds a wallet's requisites as nullable typed fields and answers questions about them. The main,
 * actual and mailing addresses are separate groups of fields. Two methods compare the actual or
 * mailing group with the main one by equality, and two others check that group's aliases against a
 * caller's list. toList flattens the non-null fields into one list, and isEmpty is built on that
 * list.
 */
package com.selmetec.youla.wallet.data.models

import com.selmetec.youla.wallet.data.models.WalletRequisitesField.Editable
import com.selmetec.youla.wallet.data.models.WalletRequisitesField.Inn
import com.selmetec.youla.wallet.data.models.WalletRequisitesField.Region

data class WalletRequisites(
    val inn: Inn?,
    val type: WalletRequisitesField.Type?,
    val name: Editable?,
    val contactName: Editable?,
    val contactPhone: Editable?,
    val contactFax: Editable? = null,
    val contactEmail: Editable?,
    val ogrn: Editable?,
    val bik: Editable?,
    val kpp: Editable?,
    val bankName: Editable?,
    val bankAccount: Editable?,
    val bankCorrespondentAccount: Editable?,
    val addressZip: Editable?,
    val addressRegion: Region?,
    val addressCity: Editable?,
    val addressStreet: Editable?,
    val addressHouse: Editable?,
    val actualZip: Editable?,
    val actualCity: Editable?,
    val actualStreet: Editable?,
    val actualHouse: Editable?,
    val mailingZip: Editable?,
    val mailingCity: Editable?,
    val mailingStreet: Editable?,
    val mailingHouse: Editable?
) {
    /**
     * True only when every field is null, because the list size is then 0.
     */
    val isEmpty get() = toList().isEmpty()

    /**
     * This enum is separate from WalletRequisitesField.Type, which is the type held by the type
     * property.
     */
    enum class Type {
        INDIVIDUAL, JURIDICAL
    }

    /**
     * All four parts must match for a true result; a part that is null on both sides counts as
     * equal, and the region is not compared.
     */
    fun isActualAddressEqualToMain(): Boolean =
        actualZip == addressZip &&
                actualCity == addressCity &&
                actualStreet == addressStreet &&
                actualHouse == addressHouse

    fun isMailingAddressEqualToMain(): Boolean =
        mailingZip == addressZip &&
                mailingCity == addressCity &&
                mailingStreet == addressStreet &&
                mailingHouse == addressHouse

    /**
     * An empty list gives false. Otherwise every one of the four aliases must appear in the list.
     * A null field yields a null alias, which a List<String> cannot contain, so the result is then
     * false.
     */
    fun isActualAddressAliases(aliases: List<String>): Boolean =
        when {
            aliases.isEmpty() -> false
            else -> aliases.contains(actualZip?.alias)
                .and(aliases.contains(actualCity?.alias))
                .and(aliases.contains(actualStreet?.alias))
                .and(aliases.contains(actualHouse?.alias))
        }

    /**
     * Applies the same rule as isActualAddressAliases to the mailing fields.
     */
    fun isMailingAddressAliases(aliases: List<String>): Boolean =
        when {
            aliases.isEmpty() -> false
            else -> aliases.contains(mailingZip?.alias)
                .and(aliases.contains(mailingCity?.alias))
                .and(aliases.contains(mailingStreet?.alias))
                .and(aliases.contains(mailingHouse?.alias))
        }

    /**
     * Null fields are dropped, so the size counts only the fields that are set. Here contactEmail
     * comes before contactFax, unlike the constructor order.
     */
    fun toList(): List<WalletRequisitesField<*>> =
        listOfNotNull(
            inn,
            type,
            name,
            contactName,
            contactPhone,
            contactEmail,
            contactFax,
            ogrn,
            bik,
            kpp,
            bankName,
            bankAccount,
            bankCorrespondentAccount,
            addressZip,
            addressRegion,
            addressCity,
            addressStreet,
            addressHouse,
            actualZip,
            actualCity,
            actualStreet,
            actualHouse,
            mailingZip,
            mailingCity,
            mailingStreet,
            mailingHouse
        )
}
