/*
 * Specifies the fields a product portfolio fragment requests: an id, a required media list, a
 * required list of attributes, a title, optional info text and an optional button. Each attribute
 * has an optional numeric id, a title and a list of value titles. __root attaches four private
 * sub-selections. Media and button take their fields from BlockImageSelections and
 * ProductBlockButtonSelections through type-conditioned fragments.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.BlockButton
import com.selmetec.youla.type.BlockMedia
import com.selmetec.youla.type.GraphQLID
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.PortfolioBlockAttribute
import com.selmetec.youla.type.PortfolioBlockAttributeValue
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object ProductPortfolioSelections {
  /**
   * Only media items whose __typename is BlockImage get the BlockImageSelections fields; any other
   * BlockMedia type in the list keeps just __typename.
   */
  private val mediaSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        )
        .build(),
    CompiledFragment.Builder(
          typeCondition = "BlockImage",
          possibleTypes = listOf("BlockImage")
        )
        .selections(BlockImageSelections.__root)
        .build()
  )

  private val valueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull()
        )
        .build()
  )

  /**
   * The attribute id is a nullable Int rather than a GraphQL ID, unlike the portfolio's own id.
   * Because values nests valueSelections, each value contributes only its title.
   */
  private val attributeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLInt.type
        )
        .build(),
    CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "values",
          type = PortfolioBlockAttributeValue.type.notNull().list().notNull()
        )
        .selections(valueSelections)
        .build()
  )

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
   * Both media and portfolioAttributes are non-null lists of non-null items: an empty list is
   * valid, but a null entry breaks the declared type.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "media",
          type = BlockMedia.type.notNull().list().notNull()
        )
        .selections(mediaSelections)
        .build(),
    CompiledField.Builder(
          name = "portfolioAttributes",
          type = PortfolioBlockAttribute.type.notNull().list().notNull()
        )
        .selections(attributeSelections)
        .build(),
    CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull()
        )
        .build(),
    CompiledField.Builder(
          name = "infoText",
          type = GraphQLString.type
        )
        .build(),
    CompiledField.Builder(
          name = "button",
          type = BlockButton.type
        )
        .selections(buttonSelections)
        .build()
  )
}
