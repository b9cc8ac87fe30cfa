/*
 * Describes the selection tree of the mutation that creates an auto answer, nested under the
 * autoAnswer field. create takes the input variable and returns a non-null AutoAnswerCreateResult.
 * __typename resolves that result either to the shared AutoAnswer selections or to the shared
 * Error selections. Lists are declared innermost first since object vals initialise in order.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.AutoAnswerSelections
import com.selmetec.youla.fragment.selections.ErrorSelections
import com.selmetec.youla.type.AutoAnswerCreateResult
import com.selmetec.youla.type.AutoAnswerMutations
import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

object CreateAutoAnswerMutationSelections {
  /**
   * The Error fragment covers 22 concrete types. For instance, a result typed
   * AutoAnswerConflictError matches it and reads the Error selections, while AutoAnswer matches
   * only the first fragment. A type named in neither list returns only __typename, so a new error
   * type is read through the Error selections only once it is added to this list.
   */
  private val autoAnswerResultSelections: List<CompiledSelection> = listOf(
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
          .build(),
      CompiledFragment.Builder(
          typeCondition = "Error",
          possibleTypes = listOf("ScreenNeedUpdateAppError", "ScreenInternalError",
              "ScreenProductNotFoundError", "ScreenProductNotAvailableError", "SaveLastSearchActionError",
              "AutoAnswerConflictError", "WalletSendTransactionsToEmailError", "WalletSendBillToEmailError",
              "CompanyWorkerFireError", "VkCrosspostingServiceIsNotAvailableError", "VkCrosspostingProductNotFoundError",
              "VkCrosspostingInvalidVkTokenError", "VkCrosspostingVkTokenAlreadyUsedError",
              "VkCrosspostingVkAccountIsBlockedError", "VkCrosspostingActionLimitExceededError",
              "VkCrosspostingActionIsBeingProcessedError", "VkCrosspostingTokenNeedsExtension", "CvActionValidationError",
              "CvActionForbiddenError", "CvActionFailedError", "ValidationError", "InvalidStoreData")
      )
          .selections(ErrorSelections.__root)
          .build()
  )

  /**
   * Unlike its parent autoAnswer, create cannot be null.
   */
  private val createSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "create",
          type = AutoAnswerCreateResult.type.notNull()
      )
          .arguments(listOf(
              CompiledArgument.Builder(AutoAnswerMutations.__create_input)
                  .value(CompiledVariable("input"))
                  .build()
          ))
          .selections(autoAnswerResultSelections)
          .build()
  )

  /**
   * autoAnswer is a nullable AutoAnswerMutations field with no arguments.
   */
  private val autoAnswerSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "autoAnswer",
          type = AutoAnswerMutations.type
      )
          .selections(createSelections)
          .build()
  )

  val __root: List<CompiledSelection> = autoAnswerSelections
}
