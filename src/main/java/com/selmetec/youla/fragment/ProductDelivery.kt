/*
 * Holds one delivery option from a GraphQL response, with an optional info link and an optional
 * badge that carries its own fragment data.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class ProductDelivery(
  val id: String,
  val about: About?,
  val description: String,
  val name: String,
  val badge: Badge?
) : Fragment.Data {
  data class About(
    val url: String,
    val text: String
  )

  data class Badge(
    val __typename: String,
    val productBlockBadge: ProductBlockBadge
  )
}
