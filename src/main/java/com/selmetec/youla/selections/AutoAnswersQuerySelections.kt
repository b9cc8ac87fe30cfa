/*
 * Describes the selection tree of the autoAnswers query. One root field takes a range variable and
 * returns a count and a list of items, each read through the shared AutoAnswer fragment
 * selections. Object vals initialise in declaration order, so inner lists are declared before the
 * lists that nest them.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.AutoAnswerSelections
import com.selmetec.youla.type.AutoAnswer
import com.selmetec.youla.type.AutoAnswers
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Query
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object AutoAnswersQuerySelections {
  /**
   * __typename is read so that each item can be matched to the AutoAnswer fragment.
   */
  private val autoAnswerSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
          .build(),
      CompiledFragment.Builder(
          typeCondition = "AutoAnswer",
          possibleTypes = listOf("AutoAnswer")
      )
          .selections(AutoAnswerSelections.__root)
          .build()
  )

  /**
   * items is [AutoAnswer!]! and count is a non-null Int, so a response with no answers must still
   * carry an empty list and a count.
   */
  private val autoAnswersItemsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "items",
          type = AutoAnswer.type.notNull().list().notNull()
      )
          .selections(autoAnswerSelections)
          .build(),
      CompiledField.Builder(
          name = "count",
          type = GraphQLInt.type.notNull()
      )
          .build()
  )

  /**
   * autoAnswers is non-null, and range comes from the operation variable of that name.
   */
  private val autoAnswersSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "autoAnswers",
          type = AutoAnswers.type.notNull()
      )
          .arguments(listOf(
              CompiledArgument.Builder(Query.__autoAnswers_range)
                  .value(CompiledVariable("range"))
                  .build()
          ))
          .selections(autoAnswersItemsSelections)
          .build()
  )

  val __root: List<CompiledSelection> = autoAnswersSelections
}
