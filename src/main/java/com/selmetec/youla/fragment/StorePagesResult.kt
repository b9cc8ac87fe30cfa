/*
 * Result union: __typename plus whichever of the three fragments matched that type.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class StorePagesResult(
  val __typename: String,
  val storePages: StorePages?,
  val invalidStoreData: InvalidStoreData?,
  val validationError: ValidationError?
) : Fragment.Data
