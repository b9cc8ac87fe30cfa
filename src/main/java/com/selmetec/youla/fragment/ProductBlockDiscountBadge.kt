/*
 * Holds the optional title of a discount badge fragment.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class ProductBlockDiscountBadge(
  val title: String?
) : Fragment.Data
