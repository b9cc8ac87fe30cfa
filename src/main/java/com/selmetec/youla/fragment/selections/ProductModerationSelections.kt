/*
 * Lists the Apollo compiled selections for a product moderation block: a required id and
 * description, an optional rule link and an optional button filled from
 * ProductBlockButtonSelections.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.BlockButton
import com.selmetec.youla.type.GraphQLID
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.TextLink
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ProductModerationSelections {
  /**
   * A rule link may be absent, but when it is present both its text and its url must be non-null
   * strings.
   */
  private val ruleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The button fragment applies only when `__typename` is BlockActionButton, the single possible
   * type of BlockButton listed here.
   */
  private val buttonSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockButton",
      possibleTypes = listOf("BlockActionButton")
    ).selections(ProductBlockButtonSelections.__root).build()
  )

  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rule",
      type = TextLink.type
    ).selections(ruleSelections).build(),
    CompiledField.Builder(
      name = "button",
      type = BlockButton.type
    ).selections(buttonSelections).build()
  )

  /**
   * Returns the same stored list on each read, for embedding in a parent selection.
   */
  public val __root: List<CompiledSelection>
    get() = rootSelections
}
