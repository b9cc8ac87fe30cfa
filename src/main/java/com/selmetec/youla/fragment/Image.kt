/*
 * Holds an image fragment whose id, num and url are all required.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class Image(
  val id: String,
  val num: Int,
  val url: String
) : Fragment.Data
