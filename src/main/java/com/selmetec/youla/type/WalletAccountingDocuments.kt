/*
 * Provides a single ObjectType with this class's name and no interfaces, built once in the
 * companion.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class WalletAccountingDocuments {
  companion object {
    val type: ObjectType = ObjectType.Builder("WalletAccountingDocuments")
        .build()
  }
}
