/*
 * Describes the selection tree for a mutation that calls cv.saveCv with the cvInput argument and
 * reads a CvActionResult. The result is split into four concrete outcomes, one success and three
 * error types. Each outcome reads a single non-null message field. Inner lists are declared first
 * because the outer lists reference them during object initialization.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.type.CvActionResult
import com.selmetec.youla.type.CvMutations
import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

public object SaveDraftMutationSelections {
  /**
   * The four message lists are identical in content but kept as separate values, one per fragment.
   * Editing one leaves the other three unchanged.
   */
  private val __successMessageSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __validationErrorMessageSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __failedErrorMessageSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __forbiddenErrorMessageSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Each fragment names a single concrete type, so at most one fragment matches a given result,
   * chosen by __typename. A type outside these four would yield only __typename.
   */
  private val __cvActionResultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CvActionSuccess",
      possibleTypes = listOf("CvActionSuccess")
    ).selections(
      __successMessageSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CvActionValidationError",
      possibleTypes = listOf("CvActionValidationError")
    ).selections(
      __validationErrorMessageSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CvActionFailedError",
      possibleTypes = listOf("CvActionFailedError")
    ).selections(
      __failedErrorMessageSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CvActionForbiddenError",
      possibleTypes = listOf("CvActionForbiddenError")
    ).selections(
      __forbiddenErrorMessageSelections
    ).build()
  )

  /**
   * The schema argument is cvInput, but the operation variable it reads is named input. The
   * operation must therefore declare input, not cvInput. saveCv itself is nullable.
   */
  private val __saveCvSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "saveCv",
      type = CvActionResult.type
    ).arguments(listOf(
      CompiledArgument.Builder(CvMutations.__saveCv_cvInput).value(CompiledVariable("input"))
      .build()
    )).selections(__cvActionResultSelections
    ).build()
  )

  /**
   * The outer cv field is of type CvMutations. It shares its name with the query's cv field but is
   * a different type.
   */
  private val __rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cv",
      type = CvMutations.type
    ).selections(__saveCvSelections
    ).build()
  )

  public val __root: List<CompiledSelection> = __rootSelections
}
