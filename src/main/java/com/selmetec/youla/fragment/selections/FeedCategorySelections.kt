/*
 * Builds the selection tree for a feed category fragment: scalar fields for the category plus a
 * nullable advert object, whose own sub-selections come from advertSelections. Only __root is
 * public. The helper list is there to be nested into categorySelections, so it must be declared
 * before the list that uses it.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.CategoryPopularAd
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.JsonObject
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object FeedCategorySelections {
  /**
   * Both advert fields are JSON objects typed as non-null, though the advert itself may be absent.
   */
  private val advertSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "action",
          type = JsonObject.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "adChoices",
          type = JsonObject.type.notNull()
      ).build()
  )

  /**
   * id and order are required ints. advert is the only field here without notNull(), so parsed
   * data may hold null for it.
   */
  private val categorySelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "order",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "slug",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "imageURL",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "advert",
          type = CategoryPopularAd.type
      )
          .selections(advertSelections)
          .build()
  )

  val __root: List<CompiledSelection> = categorySelections
}
