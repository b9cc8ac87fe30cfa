package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.AutoAnswerType
import com.selmetec.youla.type.GraphQLID
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Weekday
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection

/**
 * Selection set for an auto-answer: categoryIds are Int, weekdays and types are schema enums, and
 * startTime and endTime are plain strings with no format enforced here.
 */
public object AutoAnswerSelections {
  /**
   * Every field here is non-null; the three lists may be empty but cannot contain null entries.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "id", type = CompiledGraphQL.`$notNull`(GraphQLID.type)).build(),
      CompiledField.Builder(name = "categoryIds",
          type = CompiledGraphQL.`$notNull`(CompiledGraphQL.`$list`(CompiledGraphQL.`$notNull`(GraphQLInt.type)))).build(),
      CompiledField.Builder(name = "weekdays", type = CompiledGraphQL.`$notNull`(CompiledGraphQL.`$list`(CompiledGraphQL.`$notNull`(Weekday.type)))).build(),
      CompiledField.Builder(name = "types", type =
          CompiledGraphQL.`$notNull`(CompiledGraphQL.`$list`(CompiledGraphQL.`$notNull`(AutoAnswerType.type)))).build(),
      CompiledField.Builder(name = "message", type = CompiledGraphQL.`$notNull`(GraphQLString.type)).build(),
      CompiledField.Builder(name = "startTime", type = CompiledGraphQL.`$notNull`(GraphQLString.type)).build(),
      CompiledField.Builder(name = "endTime", type = CompiledGraphQL.`$notNull`(GraphQLString.type)).build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
