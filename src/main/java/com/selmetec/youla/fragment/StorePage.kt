/*
 * Holds a store page's identity, allowed actions, counts and optional error and warning lists;
 * each error or warning pairs a type name with its fragment.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class StorePage(
  val id: String,
  val title: String,
  val type: String,
  val actions: List<String>?,
  val errorCnt: Int?,
  val maxBlockCnt: Int?,
  val errorsNullable: List<ErrorsNullable>?,
  val warnings: List<Warning>?
) : Fragment.Data {
  data class ErrorsNullable(
    val __typename: String,
    val storeEditFieldError: StoreEditFieldError
  )

  data class Warning(
    val __typename: String,
    val storeEditPageWarning: StoreEditPageWarning
  )
}
