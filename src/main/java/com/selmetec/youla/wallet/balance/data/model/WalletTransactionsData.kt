/*
 * Holds one list of transactions together with an integer count.
 */
package com.selmetec.youla.wallet.balance.data.model

import com.selmetec.youla.wallet.balance.domain.model.WalletTransaction

class WalletTransactionsData(val transactions: List<WalletTransaction>, val count: Int)
