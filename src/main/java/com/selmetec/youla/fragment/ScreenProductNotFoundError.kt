/*
 * Fragment data with a required title and message string.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class ScreenProductNotFoundError(
  val title: String,
  val message: String
) : Fragment.Data
