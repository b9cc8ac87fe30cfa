/*
 * Selections of the delivery block, read by Apollo: a required id, description and name, and two
 * optional objects, about and badge. Each of those has its own sub-selection, declared above
 * __root so that it is initialized before __root reads it.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.BlockBadge
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.TextLink
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ProductDeliverySelections {
  /**
   * Once the about link is present, its url and text are both required.
   */
  private val about: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * __typename picks the fragment: text, discount and delivery badges all take the shared badge
   * selections, while a badge of another type gets only its __typename.
   */
  private val badge: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockBadge",
      possibleTypes = listOf("BlockTextBadge", "BlockDiscountBadge", "BlockDeliveryBadge")
    ).selections(ProductBlockBadgeSelections.__root).build()
  )

  /**
   * The delivery block: name, description, an optional about link and badge.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "about",
      type = TextLink.type
    ).selections(about).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "badge",
      type = BlockBadge.type
    ).selections(badge).build()
  )
}
