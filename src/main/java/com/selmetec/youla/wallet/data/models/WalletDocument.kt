/*
 * Describes one document by its name, link and date, all kept as plain strings.
 */
package com.selmetec.youla.wallet.data.models

class WalletDocument(
    val name: String,
    val url: String,
    val date: String
)
