/*
 * Describes the StoreBlockResult union, whose members are five block object types plus the
 * ValidationError and InvalidStoreData types.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.UnionType

class StoreBlockResult {
  companion object {
    val type: UnionType =
        UnionType("StoreBlockResult", StoreBlockContacts.type, StoreBlockText.type,
        StoreBlockProductList.type, StoreBlockProduct.type, StoreBlockGalleryText.type,
        ValidationError.type, InvalidStoreData.type)
  }
}
