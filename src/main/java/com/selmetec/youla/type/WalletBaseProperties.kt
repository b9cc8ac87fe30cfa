/*
 * Declares an InterfaceType rather than an ObjectType, named after this class and built once in
 * the companion.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.InterfaceType

class WalletBaseProperties {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("WalletBaseProperties")
        .build()
  }
}
