/*
 * Holds one store block result: its __typename plus one nullable slot per fragment, where the
 * adapter fills the slot whose type condition matches the typename.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class StoreBlockResult(
  val __typename: String,
  val storeBlockContacts: StoreBlockContacts?,
  val storeBlockText: StoreBlockText?,
  val storeBlockProductList: StoreBlockProductList?,
  val storeBlockSingleProduct: StoreBlockSingleProduct?,
  val storeBlockGalleryText: StoreBlockGalleryText?,
  val validationError: ValidationError?,
  val invalidStoreData: InvalidStoreData?
) : Fragment.Data
