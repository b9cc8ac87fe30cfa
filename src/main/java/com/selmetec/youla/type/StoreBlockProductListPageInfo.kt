/*
 * Schema type handle for StoreBlockProductListPageInfo, built without any interface list.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class StoreBlockProductListPageInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("StoreBlockProductListPageInfo").build()
  }
}
