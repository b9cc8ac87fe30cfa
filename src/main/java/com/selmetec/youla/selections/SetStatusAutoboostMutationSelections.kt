/*
 * Describes, as a tree of Apollo compiled selections, what the setStatus mutation returns. The
 * tree runs autoBoostSingle, then setStatus, then the SchedulerTask fields. Each private list is
 * built from the list declared just above it, so they stay in leaf-first order, and __root exposes
 * the outermost one.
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

public object SetStatusAutoboostMutationSelections {
  /**
   * __typename is selected beside the fragment so that a returned object can be matched against
   * possibleTypes. The SchedulerTask fragment's fields apply only when __typename reads
   * "SchedulerTask".
   */
  private val schedulerTaskSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename", type = GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(typeCondition = "SchedulerTask",
      possibleTypes = listOf("SchedulerTask")).selections(SchedulerTaskSelections.__root).build())

  /**
   * The input argument is bound to the operation variable named "input", which is read from the
   * variables at execution. setStatus itself is nullable.
   */
  private val setStatusSelections: List<CompiledSelection> = listOf(CompiledField.Builder(name =
      "setStatus", type = SchedulerTask.type)
      .arguments(listOf(
      CompiledArgument.Builder(AutoBoostSingleMutations.__setStatus_input).value(
      CompiledVariable("input")).build())
      )
      .selections(schedulerTaskSelections)
  .build())

  private val autoBoostSingleSelections: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "autoBoostSingle",
      type = AutoBoostSingleMutations.type)
      .selections(setStatusSelections)
  .build())

  /**
   * This is the same list as autoBoostSingleSelections, published as the entry point.
   */
  val __root: List<CompiledSelection> = autoBoostSingleSelections
}
