/*
 * Declares the GraphQL union whose value may be a StoreInfo, ValidationError or InvalidStoreData
 * object.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.UnionType

class StoreInfoUpdateExtResult {
  companion object {
    val type: UnionType = UnionType(
      "StoreInfoUpdateExtResult",
      StoreInfo.type,
      ValidationError.type,
      InvalidStoreData.type
    )
  }
}
