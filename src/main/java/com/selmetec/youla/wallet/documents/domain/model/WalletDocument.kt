/*
 * One document entry; the documents mapper reads name and url but not date.
 */
package com.selmetec.youla.wallet.documents.domain.model

class WalletDocument(
    val name: String,
    val url: String,
    val date: String
)
