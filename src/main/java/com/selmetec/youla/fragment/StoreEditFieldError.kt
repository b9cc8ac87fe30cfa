/*
 * Describes one store field error: slug, untyped id, message and link.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class StoreEditFieldError(
  val fieldSlug: String,
  val fieldId: Any?,
  val errorText: String,
  val errorUrl: String
) : Fragment.Data
