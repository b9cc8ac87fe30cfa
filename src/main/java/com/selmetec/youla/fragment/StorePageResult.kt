/*
 * Carries a type name plus nullable store page, invalid-store-data and validation-error values.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class StorePageResult(
  val __typename: String,
  val storePage: StorePage?,
  val invalidStoreData: InvalidStoreData?,
  val validationError: ValidationError?
) : Fragment.Data
