/*
 * Holds one wallet's properties as an immutable value that Apollo can handle as fragment data: its
 * type, name, contacts, signatory, registration and bank details, and three address groups
 * (address, actual and mailing).
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.WalletPropertiesType
import com.apollographql.apollo.api.Fragment

/**
 * Only type is non-null; every other field is a nullable String, so an absent value is null rather
 * than an empty string. Data-class equality compares all fields.
 */
data class WalletBaseProperties(
    val type: WalletPropertiesType,
    val name: String?,
    val contactName: String?,
    val contactPhone: String?,
    val contactFax: String?,
    val contactEmail: String?,
    val contactorName: String?,
    val contactorPosition: String?,
    val contactorContractType: String?,
    val ogrn: String?,
    val inn: String?,
    val bik: String?,
    val kpp: String?,
    val bankName: String?,
    val bankAccount: String?,
    val bankCorrespondentAccount: String?,
    val addressZip: String?,
    val addressRegion: String?,
    val addressCity: String?,
    val addressStreet: String?,
    val addressHouse: String?,
    val actualZip: String?,
    val actualCity: String?,
    val actualStreet: String?,
    val actualHouse: String?,
    val mailingZip: String?,
    val mailingCity: String?,
    val mailingStreet: String?,
    val mailingHouse: String?
) : Fragment.Data
