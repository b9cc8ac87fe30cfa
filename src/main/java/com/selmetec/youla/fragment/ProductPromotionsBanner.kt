/*
 * Holds a product's id together with one promotion banner whose four text fields are all non-null.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

data class ProductPromotionsBanner(
  val id: String,
  val promotionBanner: PromotionBanner
) : Fragment.Data {
  data class PromotionBanner(
    val alias: String,
    val description: String,
    val title: String,
    val iconUrl: String
  )
}
