/*
 * Describes the selection tree of the mutation that creates a single auto boost. It runs from
 * autoBoostSingle to create, which takes the input variable and returns a non-null SchedulerTask
 * read through the shared SchedulerTask fragment selections. Lists are declared innermost first
 * because object vals initialise in declaration order.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.SchedulerTaskSelections
import com.selmetec.youla.type.AutoBoostSingleMutations
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.SchedulerTask
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

object CreateAutoboostMutationSelections {
  /**
   * __typename lets the task be checked against the fragment's single possible type,
   * SchedulerTask.
   */
  private val schedulerTaskSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
          .build(),
      CompiledFragment.Builder(
          typeCondition = "SchedulerTask",
          possibleTypes = listOf("SchedulerTask")
      )
          .selections(SchedulerTaskSelections.__root)
          .build()
  )

  /**
   * The argument definition comes from AutoBoostSingleMutations, and its value is the operation
   * variable named input.
   */
  private val createSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "create",
          type = SchedulerTask.type.notNull()
      )
          .arguments(listOf(
              CompiledArgument.Builder(AutoBoostSingleMutations.__create_input)
                  .value(CompiledVariable("input"))
                  .build()
          ))
          .selections(schedulerTaskSelections)
          .build()
  )

  /**
   * autoBoostSingle may be null, while create beneath it may not.
   */
  private val autoBoostSingleSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "autoBoostSingle",
          type = AutoBoostSingleMutations.type
      )
          .selections(createSelections)
          .build()
  )

  val __root: List<CompiledSelection> = autoBoostSingleSelections
}
