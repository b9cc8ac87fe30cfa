/*
 * Schema type handle for StoreBlockProductListItem, with no declared interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreBlockProductListItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("StoreBlockProductListItem").build()
  }
}
