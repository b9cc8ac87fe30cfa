/*
 * Holds a badge's optional title and background and text colours.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class Badge(
  val title: String?,
  val colorBackground: String?,
  val colorText: String?
) : Fragment.Data
