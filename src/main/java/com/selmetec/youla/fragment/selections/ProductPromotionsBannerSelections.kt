package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLID
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.ProductCardPromotionsBannerBlock
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection

/**
 * Promotions banner fragment. bannerSelections must be declared before __root, which reads it on
 * initialization.
 */
object ProductPromotionsBannerSelections {
  /**
   * All four banner fields are non-null, so the banner cannot be built from a response that lacks
   * any of them.
   */
  private val bannerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "alias",
          type = CompiledGraphQL._notNull(GraphQLString.type)
        )
        .build(),
    CompiledField.Builder(
          name = "description",
          type = CompiledGraphQL._notNull(GraphQLString.type)
        )
        .build(),
    CompiledField.Builder(
          name = "title",
          type = CompiledGraphQL._notNull(GraphQLString.type)
        )
        .build(),
    CompiledField.Builder(
          name = "iconUrl",
          type = CompiledGraphQL._notNull(GraphQLString.type)
        )
        .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "id",
          type = CompiledGraphQL._notNull(GraphQLID.type)
        )
        .build(),
    CompiledField.Builder(
          name = "promotionBanner",
          type = CompiledGraphQL._notNull(ProductCardPromotionsBannerBlock.type)
        )
        .selections(bannerSelections)
        .build()
  )
}
