/*
 * Exposes the schema object type WalletTransactionHistory, built from its name alone.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class WalletTransactionHistory {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "WalletTransactionHistory"
    ).build()
  }
}
