/*
 * Fragment data for a boost block with an id, a title, an icon URL and nested autoboost settings.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class ProductBoostBlock(
  val id: String,
  val title: String,
  val iconUrl: String,
  val autoboost: Autoboost
) : Fragment.Data {
  data class Autoboost(
    val isEnabled: Boolean,
    val nextLaunchAtTs: Long?
  )
}
