/*
 * Exposes the "WalletTransactions" schema object type through its companion; instances carry no
 * data.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 * Список транзакций
 */
class WalletTransactions {
    companion object {
        val type: ObjectType =
            ObjectType.Builder(name = "WalletTransactions").build()
    }
}
