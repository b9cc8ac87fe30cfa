package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLFloat
import com.selmetec.youla.type.GraphQLID
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.ProductAutoPromotionType
import com.selmetec.youla.type.ProductPromotionsBlockPromotion
import com.selmetec.youla.type.ProductPromotionsBlockPromotionAuto
import com.selmetec.youla.type.PromotionSource
import com.selmetec.youla.type.PromotionStatus
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection

/**
 * Promotions block fragment. The nested lists are declared innermost first, because each one is
 * read by the list below it during object initialization.
 */
object ProductPromotionsBlockSelections {
  /**
   * autopromotion always carries both isEnabled and type.
   */
  private val autoPromotionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "isEnabled",
          type = CompiledGraphQL._notNull(GraphQLBoolean.type)
        )
        .build(),
    CompiledField.Builder(
          name = "type",
          type = CompiledGraphQL._notNull(ProductAutoPromotionType.type)
        )
        .build()
  )

  /**
   * Only timeToFinish may be null here. Every promotion must carry all the other fields, including
   * the autopromotion object.
   */
  private val promotionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "id",
          type = CompiledGraphQL._notNull(GraphQLID.type)
        )
        .build(),
    CompiledField.Builder(
          name = "title",
          type = CompiledGraphQL._notNull(GraphQLString.type)
        )
        .build(),
    CompiledField.Builder(
          name = "status",
          type = CompiledGraphQL._notNull(PromotionStatus.type)
        )
        .build(),
    CompiledField.Builder(
          name = "statusText",
          type = CompiledGraphQL._notNull(GraphQLString.type)
        )
        .build(),
    CompiledField.Builder(
          name = "infoText",
          type = CompiledGraphQL._notNull(GraphQLString.type)
        )
        .build(),
    CompiledField.Builder(
          name = "infoTitle",
          type = CompiledGraphQL._notNull(GraphQLString.type)
        )
        .build(),
    CompiledField.Builder(
          name = "iconUrl",
          type = CompiledGraphQL._notNull(GraphQLString.type)
        )
        .build(),
    CompiledField.Builder(
          name = "timeToFinish",
          type = GraphQLInt.type
        )
        .build(),
    CompiledField.Builder(
          name = "progress",
          type = CompiledGraphQL._notNull(GraphQLFloat.type)
        )
        .build(),
    CompiledField.Builder(
          name = "source",
          type = CompiledGraphQL._notNull(PromotionSource.type)
        )
        .build(),
    CompiledField.Builder(
          name = "canAutoProlong",
          type = CompiledGraphQL._notNull(GraphQLBoolean.type)
        )
        .build(),
    CompiledField.Builder(
          name = "autopromotion",
          type = CompiledGraphQL._notNull(ProductPromotionsBlockPromotionAuto.type)
        )
        .selections(autoPromotionSelections)
        .build()
  )

  /**
   * promotions is a non-null list of non-null entries. An empty list means no promotions, and a
   * null entry is not accepted.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "id",
          type = CompiledGraphQL._notNull(GraphQLID.type)
        )
        .build(),
    CompiledField.Builder(
          name = "promotions",
          type = CompiledGraphQL._notNull(
        CompiledGraphQL._list(CompiledGraphQL._notNull(ProductPromotionsBlockPromotion.type))
      )
        )
        .selections(promotionSelections)
        .build()
  )
}
