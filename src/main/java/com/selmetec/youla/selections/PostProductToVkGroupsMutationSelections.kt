/*
 * Describes the selection shape of the postProductToVkGroups mutation. It takes the groupIds and
 * productId variables and returns a nullable result whose concrete type decides which fragments
 * apply. It shares three fragment selections with joinVkGroup and adds its own fragments for
 * product-not-found, action-limit-exceeded and action-in-progress errors, plus the catch-all Error
 * fragment. The four message lists are identical but kept separate, one per fragment. Each must be
 * declared above postResultSelections because object properties initialize in order.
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

public object PostProductToVkGroupsMutationSelections {
  /**
   * Each of these four lists selects only the non-null message string. Because they are distinct
   * values, changing one fragment's fields leaves the others as they are.
   */
  private val productNotFoundSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build())

  private val actionLimitExceededSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build())

  private val actionProcessingSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build())

  /**
   * The Error fragment covers every type in its possibleTypes list. Types with no fragment of
   * their own here, such as VkCrosspostingVkTokenAlreadyUsedError and
   * VkCrosspostingVkAccountIsBlockedError, get only __typename and message.
   */
  private val errorSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build())

  /**
   * __typename is selected so the response's concrete type can be matched against each fragment's
   * possibleTypes. For example, a VkCrosspostingActionLimitExceededError matches both its own
   * fragment and the Error fragment. Both fragments ask for message, and the two requests resolve
   * to the same field.
   */
  private val postResultSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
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
      typeCondition = "VkCrosspostingProductNotFoundError",
      possibleTypes = listOf("VkCrosspostingProductNotFoundError")
    ).selections(productNotFoundSelections).build(),
      CompiledFragment.Builder(
      typeCondition = "VkCrosspostingActionLimitExceededError",
      possibleTypes = listOf("VkCrosspostingActionLimitExceededError")
    ).selections(actionLimitExceededSelections).build(),
      CompiledFragment.Builder(
      typeCondition = "VkCrosspostingActionIsBeingProcessedError",
      possibleTypes = listOf("VkCrosspostingActionIsBeingProcessedError")
    ).selections(actionProcessingSelections).build(),
      CompiledFragment.Builder(
      typeCondition = "Error",
      possibleTypes = listOf("ScreenNeedUpdateAppError", "ScreenInternalError", "ScreenProductNotFoundError", "ScreenProductNotAvailableError", "SaveLastSearchActionError", "AutoAnswerConflictError", "WalletSendTransactionsToEmailError", "WalletSendBillToEmailError", "CompanyWorkerFireError", "VkCrosspostingServiceIsNotAvailableError", "VkCrosspostingProductNotFoundError", "VkCrosspostingInvalidVkTokenError", "VkCrosspostingVkTokenAlreadyUsedError", "VkCrosspostingVkAccountIsBlockedError", "VkCrosspostingActionLimitExceededError", "VkCrosspostingActionIsBeingProcessedError", "VkCrosspostingTokenNeedsExtension", "CvActionValidationError", "CvActionForbiddenError", "CvActionFailedError", "ValidationError", "InvalidStoreData")
    ).selections(errorSelections).build())

  /**
   * Both arguments are bound to the operation variables groupIds and productId rather than to
   * literal values. Their definitions come from the Mutation type's generated members for this
   * field.
   */
  private val postProductToVkGroupsSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "postProductToVkGroups",
      type = VkCrosspostingActionResult.type
    ).arguments(listOf(CompiledArgument.Builder(Mutation.__postProductToVkGroups_groupIds).value(
      CompiledVariable("groupIds")
    ).build(), CompiledArgument.Builder(Mutation.__postProductToVkGroups_productId).value(
      CompiledVariable("productId")
    ).build())).selections(postResultSelections).build())

  public val __root: List<CompiledSelection> = postProductToVkGroupsSelections
}
