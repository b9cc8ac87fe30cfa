/*
 * Delivery badge fragment result with a single optional title.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class ProductBlockDeliveryBadge(
  val title: String?,
) : Fragment.Data
