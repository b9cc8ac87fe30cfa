/*
 * Turns the mail-request form state into an ordered list of key/value pairs and into the GraphQL
 * input object for the accounting-documents request.
 */
@file:JvmName("WalletPaperDocumentsByMailDataKt")

package com.selmetec.youla.wallet.ui.documents.paper_documents_by_mail.domain.model

import com.selmetec.youla.type.WalletAccountingDocumentsDataInput
import com.apollographql.apollo.api.Optional

fun WalletPaperDocumentsByMailData.toPairs(): List<Pair<String, String>> {
    // Name fields and phone use their property names as keys, while address fields get
    // "address"-prefixed keys, e.g. city "Kazan" becomes ("addressCity", "Kazan").
    return listOf(
        WalletPaperDocumentsByMailData::surname.name to surname,
        WalletPaperDocumentsByMailData::name.name to name,
        WalletPaperDocumentsByMailData::patronymic.name to patronymic,
        "addressCity" to city,
        "addressZip" to zip,
        "addressStreet" to street,
        "addressHouse" to house,
        "addressOffice" to office,
        WalletPaperDocumentsByMailData::phone.name to phone
    )
}

fun WalletPaperDocumentsByMailData.toWalletAccountingDocumentsDataInput(): WalletAccountingDocumentsDataInput {
    // Arguments are positional, so reordering them would silently swap same-typed String fields;
    // patronymic is non-null, so it is always sent as present, even when blank.
    return WalletAccountingDocumentsDataInput(
        surname,
        name,
        Optional.presentIfNotNull(patronymic),
        city,
        zip,
        street,
        house,
        office,
        phone
    )
}
