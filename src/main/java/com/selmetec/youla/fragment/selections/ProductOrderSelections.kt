/*
 * Lists the fields a product order fragment requests: its id, a required productCardOrder object
 * (number, type, status code, text, style and date) and an optional button. __root nests
 * orderSelections and buttonSelections under the matching fields. The button's inner fields come
 * from ProductBlockButtonSelections when its concrete type is BlockActionButton.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.BlockButton
import com.selmetec.youla.type.GraphQLID
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.ProductCardOrder
import com.selmetec.youla.type.ProductOrderStatusStyle
import com.selmetec.youla.type.ProductOrderType
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ProductOrderSelections {
  /**
   * The number field uses the schema's own Long scalar from the type package, written fully
   * qualified because an unqualified Long would resolve to kotlin.Long. The status and statusDate
   * fields are plain GraphQL Int values.
   */
  private val orderSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "number",
          type = com.selmetec.youla.type.Long.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "type",
          type = ProductOrderType.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "status",
          type = GraphQLInt.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "statusText",
          type = GraphQLString.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "statusStyle",
          type = ProductOrderStatusStyle.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "statusDate",
          type = GraphQLInt.type.notNull()
        )
        .build()
  )

  /**
   * BlockActionButton is the only possible type, so a button with any other __typename gets no
   * fields besides __typename.
   */
  private val buttonSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        )
        .build(),
    CompiledFragment.Builder(
          typeCondition = "BlockButton",
          possibleTypes = listOf("BlockActionButton")
        )
        .selections(ProductBlockButtonSelections.__root)
        .build()
  )

  /**
   * Because button is nullable, a missing button skips buttonSelections entirely, while
   * productCardOrder must always be present.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "productCardOrder",
          type = ProductCardOrder.type.notNull()
        )
        .selections(orderSelections)
        .build(),
    CompiledField.Builder(
          name = "button",
          type = BlockButton.type
        )
        .selections(buttonSelections)
        .build(),
  )
}
