/*
 * Describes the response shape of the auto-answer update mutation as nested compiled selections.
 * Data runs from __root through autoAnswer to update, which binds the variables id and input. The
 * result is read either as an AutoAnswer or as an error, using the field sets in
 * AutoAnswerSelections and ErrorSelections. Lists are declared innermost first because object
 * properties initialize in declaration order and each outer list embeds the one above it;
 * reordering them would hand an outer builder a list that is not yet initialized.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.AutoAnswerSelections
import com.selmetec.youla.fragment.selections.ErrorSelections
import com.selmetec.youla.type.AutoAnswerMutations
import com.selmetec.youla.type.AutoAnswerUpdateResult
import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

object UpdateAutoAnswerMutationSelections {
  /**
   * The result is polymorphic, so __typename is always read, and its value picks the fragment. For
   * example, AutoAnswerConflictError is in the Error fragment's possible types, so the error
   * fields are read, while AutoAnswer reads the auto-answer fields. A typename in neither list
   * reads only __typename.
   */
  private val resultSelections: List<CompiledSelection> = listOf(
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
            "ScreenProductNotFoundError", "ScreenProductNotAvailableError",
            "SaveLastSearchActionError", "AutoAnswerConflictError",
            "WalletSendTransactionsToEmailError", "WalletSendBillToEmailError",
            "CompanyWorkerFireError", "VkCrosspostingServiceIsNotAvailableError",
            "VkCrosspostingProductNotFoundError", "VkCrosspostingInvalidVkTokenError",
            "VkCrosspostingVkTokenAlreadyUsedError", "VkCrosspostingVkAccountIsBlockedError",
            "VkCrosspostingActionLimitExceededError", "VkCrosspostingActionIsBeingProcessedError",
            "VkCrosspostingTokenNeedsExtension", "CvActionValidationError",
            "CvActionForbiddenError", "CvActionFailedError", "ValidationError", "InvalidStoreData")
    )
    .selections(ErrorSelections.__root)
    .build()
  )

  /**
   * update is non-null, so a null result fails the read rather than yielding a null field. Each
   * argument takes its value from the operation variable with the matching name.
   */
  private val updateAutoAnswerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "update",
        type = AutoAnswerUpdateResult.type.notNull()
    )
    .arguments(
        listOf(
          CompiledArgument.Builder(AutoAnswerMutations.__update_id)
          .value(CompiledVariable("id"))
          .build(),
          CompiledArgument.Builder(AutoAnswerMutations.__update_input)
          .value(CompiledVariable("input"))
          .build()
        )
    )
    .selections(resultSelections)
    .build()
  )

  /**
   * autoAnswer itself is nullable, so a null here ends the read without touching the nested update
   * selection.
   */
  private val autoAnswerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "autoAnswer",
        type = AutoAnswerMutations.type
    )
    .selections(updateAutoAnswerSelections)
    .build()
  )

  val __root: List<CompiledSelection> = autoAnswerSelections
}
