/*
 * Lists the fields a product promotions block fragment requests: an id and a required list of
 * promotions. Each promotion carries its identity, status, display texts, an optional remaining
 * time, a progress value, a source, an auto-prolong flag and a required autopromotion object. The
 * selections nest three levels deep: __root, then promotionSelections, then
 * autoPromotionSelections. There are no type-conditioned fragments, so every field applies to
 * every object whatever its __typename.
 */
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
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object ProductPromotionsBlockSelections {
  /**
   * Both fields are required, so each promotion's autopromotion always carries an enabled flag and
   * a ProductAutoPromotionType value.
   */
  private val autoPromotionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "isEnabled",
          type = GraphQLBoolean.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "type",
          type = ProductAutoPromotionType.type.notNull()
        )
        .build()
  )

  /**
   * timeToFinish is the only nullable field of the twelve here. The other eleven are non-null,
   * including progress as a Float and status and source as schema-defined types.
   */
  private val promotionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "status",
          type = PromotionStatus.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "statusText",
          type = GraphQLString.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "infoText",
          type = GraphQLString.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "infoTitle",
          type = GraphQLString.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "iconUrl",
          type = GraphQLString.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "timeToFinish",
          type = GraphQLInt.type
        )
        .build(),
    CompiledField.Builder(
          name = "progress",
          type = GraphQLFloat.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "source",
          type = PromotionSource.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "canAutoProlong",
          type = GraphQLBoolean.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "autopromotion",
          type = ProductPromotionsBlockPromotionAuto.type.notNull()
        )
        .selections(autoPromotionSelections)
        .build()
  )

  /**
   * The promotions field is [ProductPromotionsBlockPromotion!]!, so the block may hold zero
   * promotions but never a null list or a null entry.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "promotions",
          type = ProductPromotionsBlockPromotion.type.notNull().list().notNull()
        )
        .selections(promotionSelections)
        .build()
  )
}
