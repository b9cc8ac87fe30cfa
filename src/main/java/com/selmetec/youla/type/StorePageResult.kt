/*
 * Declares the GraphQL union whose value may be a StorePage, ValidationError or InvalidStoreData
 * object.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.UnionType

class StorePageResult {
  companion object {
    val type: UnionType = UnionType(
      "StorePageResult",
      StorePage.type,
      ValidationError.type,
      InvalidStoreData.type
    )
  }
}
