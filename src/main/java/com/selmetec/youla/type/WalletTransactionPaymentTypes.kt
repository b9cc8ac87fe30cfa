/*
 * Exposes the schema object type WalletTransactionPaymentTypes, built from its name alone.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class WalletTransactionPaymentTypes {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "WalletTransactionPaymentTypes"
    ).build()
  }
}
