/*
 * Declares the selection tree for a product's automatic promotions: a product id plus a required
 * list of promotions, each reduced to its status and type enums. The nested list sits above __root
 * so it is built before __root refers to it.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLID
import com.selmetec.youla.type.ProductAutoPromotion
import com.selmetec.youla.type.ProductAutoPromotionStatus
import com.selmetec.youla.type.ProductAutoPromotionType
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object ProductAutoPromotionsSelections {
  private val __autoPromotions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = ProductAutoPromotionStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = ProductAutoPromotionType.type.notNull()
    ).build()
  )

  /**
   * The list and its entries are both marked notNull, so a product without promotions has to be
   * reported as an empty list.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "autoPromotions",
      type = ProductAutoPromotion.type.notNull().list().notNull()
    ).selections(__autoPromotions).build(),
    CompiledField.Builder(
      name = "productId",
      type = GraphQLID.type.notNull()
    ).build()
  )
}
