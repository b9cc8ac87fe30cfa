/*
 * Describes the selection tree of the mutation that responds to a vacancy, nested under the cv
 * field. respondToVacancy takes three variables and returns a nullable CvActionResult. That result
 * is resolved through __typename to one of four fragments, success or one of three errors, and
 * each reads just a non-null message. Because object vals initialise in declaration order, the
 * four message lists come before the fragment list, which comes before the fields that nest it.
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

object ApplyForJobMutationSelections {
  /**
   * Four identical message-only lists follow, one per fragment, so any one type's fields can be
   * changed without touching the others.
   */
  private val cvActionSuccessSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "message",
          type = GraphQLString.type.notNull()
      )
          .build()
  )

  private val cvValidationErrorSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "message",
          type = GraphQLString.type.notNull()
      )
          .build()
  )

  private val cvFailedErrorSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "message",
          type = GraphQLString.type.notNull()
      )
          .build()
  )

  private val cvForbiddenErrorSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "message",
          type = GraphQLString.type.notNull()
      )
          .build()
  )

  /**
   * If __typename is CvActionFailedError, only the third fragment applies and message is read from
   * its list. A type in none of the four possibleTypes lists yields only __typename.
   */
  private val cvActionResultSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
          .build(),
      CompiledFragment.Builder(
          typeCondition = "CvActionSuccess",
          possibleTypes = listOf("CvActionSuccess")
      )
          .selections(cvActionSuccessSelections)
          .build(),
      CompiledFragment.Builder(
          typeCondition = "CvActionValidationError",
          possibleTypes = listOf("CvActionValidationError")
      )
          .selections(cvValidationErrorSelections)
          .build(),
      CompiledFragment.Builder(
          typeCondition = "CvActionFailedError",
          possibleTypes = listOf("CvActionFailedError")
      )
          .selections(cvFailedErrorSelections)
          .build(),
      CompiledFragment.Builder(
          typeCondition = "CvActionForbiddenError",
          possibleTypes = listOf("CvActionForbiddenError")
      )
          .selections(cvForbiddenErrorSelections)
          .build()
  )

  /**
   * The variable names differ from the argument names: cvInput receives input and productId
   * receives inputProductId. Renaming an operation variable therefore means editing these strings
   * too.
   */
  private val respondToVacancySelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "respondToVacancy",
          type = CvActionResult.type
      )
          .arguments(listOf(
              CompiledArgument.Builder(CvMutations.__respondToVacancy_cvInput)
                  .value(CompiledVariable("input"))
                  .build(),
              CompiledArgument.Builder(CvMutations.__respondToVacancy_isAfterCall)
                  .value(CompiledVariable("isAfterCall"))
                  .build(),
              CompiledArgument.Builder(CvMutations.__respondToVacancy_productId)
                  .value(CompiledVariable("inputProductId"))
                  .build()
          ))
          .selections(cvActionResultSelections)
          .build()
  )

  /**
   * cv is a nullable CvMutations field with no arguments, and the mutation sits inside it.
   */
  private val cvSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "cv",
          type = CvMutations.type
      )
          .selections(respondToVacancySelections)
          .build()
  )

  val __root: List<CompiledSelection> = cvSelections
}
