/*
 * Fragment data pairing an integer id with a title.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class Specialization(
  val id: Int,
  val title: String
) : Fragment.Data
