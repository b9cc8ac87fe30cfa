/*
 * Holds only the schema object type named "WalletTransactionTypes", built with no fields or
 * interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 * Типы транзакций
 */
class WalletTransactionTypes {
    companion object {
        val type: ObjectType =
            ObjectType.Builder(name = "WalletTransactionTypes").build()
    }
}
