/*
 * Describes, as a static tree of Apollo CompiledSelection values, which fields the productScreen
 * query reads. There is one nullable productScreen field that takes the operation variable
 * request. Its result is split by concrete type into a screen fragment and four error fragments.
 * The private lists are built inner first, and the public __root exposes the outermost one. Kotlin
 * initializes object properties in declaration order, so each list must be declared before any
 * list that references it.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.ProductScreenSelections
import com.selmetec.youla.fragment.selections.ScreenInternalErrorSelections
import com.selmetec.youla.fragment.selections.ScreenNeedUpdateAppErrorSelections
import com.selmetec.youla.fragment.selections.ScreenProductNotAvailableErrorSelections
import com.selmetec.youla.fragment.selections.ScreenProductNotFoundErrorSelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.ProductScreenResult
import com.selmetec.youla.type.Query
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

public object ProductScreenQuerySelections {
  /**
   * __typename is selected alongside the fragments so the concrete type of a result can be matched
   * against each typeCondition. For example, a response whose __typename is ScreenInternalError
   * takes only the fields of ScreenInternalErrorSelections.__root.
   */
  private val __fragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductScreen",
      possibleTypes = listOf("ProductScreen")
    ).selections(
      ProductScreenSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ScreenInternalError",
      possibleTypes = listOf("ScreenInternalError")
    ).selections(
      ScreenInternalErrorSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ScreenNeedUpdateAppError",
      possibleTypes = listOf("ScreenNeedUpdateAppError")
    ).selections(
      ScreenNeedUpdateAppErrorSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ScreenProductNotAvailableError",
      possibleTypes = listOf("ScreenProductNotAvailableError")
    ).selections(
      ScreenProductNotAvailableErrorSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ScreenProductNotFoundError",
      possibleTypes = listOf("ScreenProductNotFoundError")
    ).selections(
      ScreenProductNotFoundErrorSelections.__root
    ).build()
  )

  /**
   * CompiledVariable binds the argument to an operation variable by name, so this string must
   * equal the variable's name in the operation.
   */
  private val __rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productScreen",
      type = ProductScreenResult.type
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__productScreen_request).value(CompiledVariable("request"))
      .build()
    )).selections(__fragmentSelections
    ).build()
  )

  /**
   * This is the public entry point and must stay the last property, so that __rootSelections is
   * already set when it is read.
   */
  public val __root: List<CompiledSelection> = __rootSelections
}
