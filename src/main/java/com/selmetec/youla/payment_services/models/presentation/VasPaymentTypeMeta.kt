/*
 * Parcelable data for a payment-type entry: the card, the wallet, the coin balance, the phone
 * number and the method code it refers to, plus two wallet-requisite status flags.
 */
package com.selmetec.youla.payment_services.models.presentation

import android.os.Parcelable
import com.selmetec.youla.presentation.model.AdapterItemMeta
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every primary-constructor property, so any field added here must also be
 * parcelable.
 */
@Parcelize
data class VasPaymentTypeMeta(
        val id: String,
        val cardId: String,
        val walletId: String,
        val walletCoins: Long,
        val phoneNumber: String,
        val paymentMethodType: Int,
        val isWalletRequisitesNone: Boolean = false,
        val isWalletRequisitesPending: Boolean = false
) : AdapterItemMeta, Parcelable
