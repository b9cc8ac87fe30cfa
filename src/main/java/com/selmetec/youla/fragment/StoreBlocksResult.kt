/*
 * Holds the parsed result of a store-blocks fragment: the __typename plus three nullable
 * alternatives. OnStoreBlocks holds an optional list of blocks, and each block carries its own
 * typed variants.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class StoreBlocksResult(
  val __typename: String,
  val onStoreBlocks: OnStoreBlocks?,
  val validationError: ValidationError?,
  val invalidStoreData: InvalidStoreData?
) : Fragment.Data {
  data class OnStoreBlocks(
    val blocks: List<Block>?
  )

  data class Block(
    val __typename: String,
    val storeBlockContacts: StoreBlockContacts?,
    val storeBlockText: StoreBlockText?,
    val storeBlockProductList: StoreBlockProductList?,
    val storeBlockSingleProduct: StoreBlockSingleProduct?,
    val storeBlockGalleryText: StoreBlockGalleryText?,
    val storeBlockUnknown: StoreBlockUnknown
  )
}
