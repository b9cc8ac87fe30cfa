/*
 * Describes a promotions banner fragment: an id plus a required promotionBanner object whose
 * alias, description, title and iconUrl are all non-null strings, nested through bannerSelections
 * under the promotionBanner field in __root.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLID
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.ProductCardPromotionsBannerBlock
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ProductPromotionsBannerSelections {
  /**
   * Unlike the button and action lists elsewhere, this list selects no __typename and no fragment,
   * so every field applies directly to the banner object.
   */
  private val bannerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "alias",
          type = GraphQLString.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "description",
          type = GraphQLString.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "iconUrl",
          type = GraphQLString.type.notNull()
        )
        .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "promotionBanner",
          type = ProductCardPromotionsBannerBlock.type.notNull()
        )
        .selections(bannerSelections)
        .build()
  )
}
