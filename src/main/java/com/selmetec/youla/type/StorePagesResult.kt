/*
 * Declares the GraphQL union whose value may be a StorePages, ValidationError or InvalidStoreData
 * object.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.UnionType

class StorePagesResult {
  companion object {
    val type: UnionType = UnionType(
      "StorePagesResult",
      StorePages.type,
      ValidationError.type,
      InvalidStoreData.type
    )
  }
}
