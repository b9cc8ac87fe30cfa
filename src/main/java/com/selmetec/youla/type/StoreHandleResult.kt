/*
 * Declares the StoreHandleResult union of StoreHandleSuccess and InvalidStoreData, built once from
 * their cached descriptors.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.UnionType

class StoreHandleResult {
  companion object {
    private val unionType = UnionType("StoreHandleResult", StoreHandleSuccess.type,
        InvalidStoreData.type)

    val type: UnionType
      get() = unionType
  }

}
