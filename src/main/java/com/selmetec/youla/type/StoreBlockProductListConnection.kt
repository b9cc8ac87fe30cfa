/*
 * Schema type handle for StoreBlockProductListConnection, built with no declared interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreBlockProductListConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("StoreBlockProductListConnection").build()
  }
}
