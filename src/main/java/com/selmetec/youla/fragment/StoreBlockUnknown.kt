/*
 * Holds a StoreBlockUnknown fragment: required id and type, optional preview texts and actions,
 * and optional lists of wrappers that pair a __typename with an inner fragment.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class StoreBlockUnknown(
  val id: String,
  val type: String,
  val previewTitle: String?,
  val previewDescription: String?,
  val errosNullable: List<ErrosNullable>?,
  val actions: List<String>?,
  val warnings: List<Warning>?
) : Fragment.Data {
  data class ErrosNullable(
    val __typename: String,
    val storeEditFieldError: StoreEditFieldError
  )

  data class Warning(
    val __typename: String,
    val storeBlockWarning: StoreBlockWarning
  )
}
