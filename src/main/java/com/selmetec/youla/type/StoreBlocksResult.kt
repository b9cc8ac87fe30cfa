/*
 * Builds the StoreBlocksResult union from the StoreBlocks, ValidationError and InvalidStoreData
 * descriptors once, at companion initialization.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.UnionType

class StoreBlocksResult {
  companion object {
    private val unionType = UnionType("StoreBlocksResult", StoreBlocks.type,
        ValidationError.type, InvalidStoreData.type)

    val type: UnionType
      get() = unionType
  }

}
