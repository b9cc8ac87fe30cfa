/*
 * Exposes the schema object type WalletSendTransactions, built from its name alone.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class WalletSendTransactions {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "WalletSendTransactions"
    ).build()
  }
}
