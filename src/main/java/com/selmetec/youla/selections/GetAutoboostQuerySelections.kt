/*
 * Describes the response shape of a query that fetches one product's autoboost scheduler task. The
 * `autoBoostSingle` field takes the `productID` variable and reads its result through the
 * SchedulerTaskSelections fragment. That fragment is guarded by `__typename`, and `__root` exposes
 * the single top-level field.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.SchedulerTaskSelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Query
import com.selmetec.youla.type.SchedulerTask
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

object GetAutoboostQuerySelections {
  /**
   * `__typename` is selected beside the fragment so the result's type can be checked against
   * `SchedulerTask` before the fragment's fields apply.
   */
  private val schedulerTaskFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "SchedulerTask",
      possibleTypes = listOf("SchedulerTask")
    )
      .selections(
        selections = SchedulerTaskSelections.__root
      )
      .build()
  )

  /**
   * The field is nullable, so a product with no task yields null rather than an error; it is
   * declared after the fragment list because object properties initialize in textual order.
   */
  private val autoBoostSingleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("autoBoostSingle", SchedulerTask.type)
      .arguments(
        listOf(
          CompiledArgument.Builder(Query.__autoBoostSingle_productID).value(CompiledVariable("productID")).build()
        )
      )
      .selections(
        selections = schedulerTaskFragmentSelections
      )
      .build()
  )

  val __root: List<CompiledSelection> = autoBoostSingleSelections
}
