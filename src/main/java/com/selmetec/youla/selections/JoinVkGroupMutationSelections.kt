/*
 * Describes the selection shape of the joinVkGroup mutation. It has one nullable result field,
 * called with the groupId variable, and the result can be any of several concrete types. The
 * result selects __typename so its concrete type can be matched against each fragment's
 * possibleTypes, and every matching fragment contributes its fields. Three fragments reuse shared
 * fragment selection objects. The generic Error fragment adds only message.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.VkCrosspostingActionSuccessSelections
import com.selmetec.youla.fragment.selections.VkCrosspostingInvalidVkTokenErrorSelections
import com.selmetec.youla.fragment.selections.VkCrosspostingServiceIsNotAvailableErrorSelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Mutation
import com.selmetec.youla.type.VkCrosspostingActionResult
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

public object JoinVkGroupMutationSelections {
  private val messageSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build())

  /**
   * Fragments are matched independently, so one response can match several. A
   * VkCrosspostingInvalidVkTokenError matches both its own fragment and the Error fragment, so it
   * gets that fragment's fields and message. A type listed only under Error, such as
   * VkCrosspostingProductNotFoundError, gets just __typename and message.
   * VkCrosspostingActionSuccess matches only its own fragment.
   */
  private val joinResultSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), CompiledFragment.Builder(
      typeCondition = "VkCrosspostingActionSuccess",
      possibleTypes = listOf("VkCrosspostingActionSuccess")
    ).selections(VkCrosspostingActionSuccessSelections.__root).build(),
      CompiledFragment.Builder(
      typeCondition = "VkCrosspostingInvalidVkTokenError",
      possibleTypes = listOf("VkCrosspostingInvalidVkTokenError")
    ).selections(VkCrosspostingInvalidVkTokenErrorSelections.__root).build(),
      CompiledFragment.Builder(
      typeCondition = "VkCrosspostingServiceIsNotAvailableError",
      possibleTypes = listOf("VkCrosspostingServiceIsNotAvailableError")
    ).selections(VkCrosspostingServiceIsNotAvailableErrorSelections.__root).build(),
      CompiledFragment.Builder(
      typeCondition = "Error",
      possibleTypes = listOf("ScreenNeedUpdateAppError", "ScreenInternalError", "ScreenProductNotFoundError", "ScreenProductNotAvailableError", "SaveLastSearchActionError", "AutoAnswerConflictError", "WalletSendTransactionsToEmailError", "WalletSendBillToEmailError", "CompanyWorkerFireError", "VkCrosspostingServiceIsNotAvailableError", "VkCrosspostingProductNotFoundError", "VkCrosspostingInvalidVkTokenError", "VkCrosspostingVkTokenAlreadyUsedError", "VkCrosspostingVkAccountIsBlockedError", "VkCrosspostingActionLimitExceededError", "VkCrosspostingActionIsBeingProcessedError", "VkCrosspostingTokenNeedsExtension", "CvActionValidationError", "CvActionForbiddenError", "CvActionFailedError", "ValidationError", "InvalidStoreData")
    ).selections(messageSelections).build())

  /**
   * groupId is not a literal. CompiledVariable points to the operation variable of that name,
   * which is filled from the variables supplied when the mutation runs. The argument definition
   * comes from the Mutation type's generated member.
   */
  private val joinVkGroupSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "joinVkGroup",
      type = VkCrosspostingActionResult.type
    ).arguments(listOf(CompiledArgument.Builder(Mutation.__joinVkGroup_groupId).value(
          CompiledVariable("groupId")
    ).build())).selections(joinResultSelections).build())

  public val __root: List<CompiledSelection> = joinVkGroupSelections
}
