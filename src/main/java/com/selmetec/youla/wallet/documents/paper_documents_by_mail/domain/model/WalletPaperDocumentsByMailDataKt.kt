/*
 * Turns the form data into two outputs: keyed string pairs, and the Apollo GraphQL input built
 * from the same fields.
 */
@file:JvmName("WalletPaperDocumentsByMailDataKt")

package com.selmetec.youla.wallet.documents.paper_documents_by_mail.domain.model

import com.selmetec.youla.type.WalletAccountingDocumentsDataInput
import com.apollographql.apollo.api.Optional

/**
 * Pair order is fixed. Address keys differ from property names: city is emitted as "addressCity".
 */
fun WalletPaperDocumentsByMailData.toPairs(): List<Pair<String, String>> =
    listOf(
        "surname" to surname,
        "name" to name,
        "patronymic" to patronymic,

        "addressCity" to city,
        "addressZip" to zip,
        "addressStreet" to street,
        "addressHouse" to house,
        "addressOffice" to office,

        "phone" to phone
    )

/**
 * Arguments are passed by position, so their order must match the input constructor. patronymic is
 * never null, so presentIfNotNull always marks it present, even when it is empty.
 */
fun WalletPaperDocumentsByMailData.toWalletAccountingDocumentsDataInput() =
    WalletAccountingDocumentsDataInput(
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
