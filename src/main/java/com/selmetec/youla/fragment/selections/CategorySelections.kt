/*
 * Selects a category's fields for Apollo: a required id, level, title, slug and order, several
 * optional flags and numbers, and two nested objects. excludePresentations reads only an optional
 * type number. icon first reads __typename and then, only when that name is CategoryIcon, reads
 * the fields defined in IconSelections. Both nested lists are declared above rootSelections
 * because it reads them while the object initializes.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.CategoryExcludePresentations
import com.selmetec.youla.type.CategoryIcon
import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLFloat
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object CategorySelections {
  private val excludePresentationsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "type", type = GraphQLInt.type).build()
  )

  /**
   * __typename is required so the parser can test it against the fragment's possibleTypes; an icon
   * of any other type name gets only __typename. Reading IconSelections.__root here makes that
   * object initialize before this list is built.
   */
  private val iconSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(
          typeCondition = "CategoryIcon",
          possibleTypes = listOf(
              "CategoryIcon"
          )
      ).selections(IconSelections.__root
      ).build()
  )

  /**
   * parentId, excludePresentations, icon and the other fields without notNull may come back null;
   * when an object field is null, its nested selection is skipped.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "id", type = GraphQLInt.type.notNull()).build(),
      CompiledField.Builder(name = "parentId", type = GraphQLInt.type).build(),
      CompiledField.Builder(name = "level", type = GraphQLInt.type.notNull()).build(),
      CompiledField.Builder(name = "title", type = GraphQLString.type.notNull()).build(),
      CompiledField.Builder(name = "slug", type = GraphQLString.type.notNull()).build(),
      CompiledField.Builder(name = "slugSEO", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "order", type = GraphQLInt.type.notNull()).build(),
      CompiledField.Builder(name = "isFakeCategory", type = GraphQLBoolean.type).build(),
      CompiledField.Builder(name = "distanceDefault", type = GraphQLFloat.type).build(),
      CompiledField.Builder(name = "levelOrder", type = GraphQLInt.type).build(),
      CompiledField.Builder(name = "excludePresentations", type = CategoryExcludePresentations.type).selections(excludePresentationsSelections)
          .build(),
      CompiledField.Builder(name = "paymentAvailable", type = GraphQLBoolean.type).build(),
      CompiledField.Builder(name = "icon", type = CategoryIcon.type).selections(iconSelections).build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
