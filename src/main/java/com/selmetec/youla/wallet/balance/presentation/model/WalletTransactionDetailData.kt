/*
 * Holds the strings shown in one transaction's details; equality is by reference, not by value.
 */
package com.selmetec.youla.wallet.balance.presentation.model

class WalletTransactionDetailData(
    val title: String,
    val transactionDate: String,
    val billUrl: String,
    val iconUrl: String,
)
