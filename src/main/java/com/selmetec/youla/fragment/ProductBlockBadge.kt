/*
 * Result of a badge fragment: the concrete __typename plus one nullable slot per badge kind,
 * filled only when that kind matches.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class ProductBlockBadge(
  val __typename: String,
  val productBlockTextBadge: com.selmetec.youla.fragment.ProductBlockTextBadge?,
  val productBlockDeliveryBadge: com.selmetec.youla.fragment.ProductBlockDeliveryBadge?,
  val productBlockDiscountBadge: com.selmetec.youla.fragment.ProductBlockDiscountBadge?,
) : Fragment.Data
