/*
 * Holds the title and message strings of the ScreenInternalError fragment.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class ScreenInternalError(
  val title: String,
  val message: String
) : Fragment.Data
