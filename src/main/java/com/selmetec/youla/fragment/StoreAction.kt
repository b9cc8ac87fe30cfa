/*
 * Fragment data holding a required slug and title.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class StoreAction(
  val slug: String,
  val title: String
) : Fragment.Data
