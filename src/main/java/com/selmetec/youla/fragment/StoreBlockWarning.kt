/*
 * Holds a StoreBlockWarning fragment: field, correction and description texts are required,
 * fieldID optional.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class StoreBlockWarning(
  val field: String,
  val fieldID: String?,
  val correctionText: String,
  val descriptionText: String
) : Fragment.Data
