/*
 * Apollo descriptor of the GraphQL object type WalletAccountingDocumentsData, built by name only.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class WalletAccountingDocumentsData {
  companion object {
    val type: ObjectType = ObjectType.Builder("WalletAccountingDocumentsData")
        .build()
  }
}
