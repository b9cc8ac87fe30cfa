/*
 * Carries one wallet's paper-document details: the holder's full name, postal address and phone,
 * plus two status flags.
 */
package com.selmetec.youla.wallet.data.models

/**
 * Only walletId may be null; every text field needs a non-null string.
 */
data class WalletPaperDocumentsData(
        val walletId: String?,
        val isActive: Boolean,
        val surname: String,
        val name: String,
        val patronymic: String,
        val city: String,
        val zip: String,
        val street: String,
        val house: String,
        val office: String,
        val phone: String,
        val isLoadedDataNotNull: Boolean
)
