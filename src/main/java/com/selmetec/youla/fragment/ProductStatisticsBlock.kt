/*
 * Holds a product's id and three required integer counters.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class ProductStatisticsBlock(
  val id: String,
  val views: Int,
  val viewsToday: Int,
  val favorites: Int
) : Fragment.Data
