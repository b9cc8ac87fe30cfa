/*
 * Holds the title and message text of a fragment result.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class EmptyProductsMeta(
  val title: String,
  val message: String
) : Fragment.Data
