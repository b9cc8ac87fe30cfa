/*
 * Declares StoreBlockButtonItem as a GraphQL interface type, which StoreBlockButtonPage and
 * StoreBlockButtonProduct list as implemented.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.InterfaceType

class StoreBlockButtonItem {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("StoreBlockButtonItem").build()
  }
}
