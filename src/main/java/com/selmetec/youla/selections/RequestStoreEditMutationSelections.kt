/*
 * Describes the selection tree for a mutation that calls store.updateInfo with the data and id
 * variables and reads a StoreInfoUpdateExtResult. The result is split by concrete type. StoreInfo
 * yields only its id. InvalidStoreData and ValidationError use their own shared selections, and a
 * broad Error fragment covers many error types. __typename decides which fragments apply, and more
 * than one may apply to a single result.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.ErrorSelections
import com.selmetec.youla.fragment.selections.InvalidStoreDataSelections
import com.selmetec.youla.fragment.selections.ValidationErrorSelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.StoreInfoUpdateExtResult
import com.selmetec.youla.type.StoreMutations
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

public object RequestStoreEditMutationSelections {
  /**
   * Only the id of the updated StoreInfo is read back.
   */
  private val __idSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The fragments overlap. ValidationError and InvalidStoreData each appear as their own type
   * condition and also among the Error fragment's possible types. So a ValidationError result
   * takes the fields of ValidationErrorSelections.__root and of ErrorSelections.__root together.
   * StoreInfo is not in the Error list, so a successful result takes only id. A type matched by
   * none of the fragments yields only __typename.
   */
  private val __updateInfoResultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreInfo",
      possibleTypes = listOf("StoreInfo")
    ).selections(
      __idSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "InvalidStoreData",
      possibleTypes = listOf("InvalidStoreData")
    ).selections(
      InvalidStoreDataSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ValidationError",
      possibleTypes = listOf("ValidationError")
    ).selections(
      ValidationErrorSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Error",
      possibleTypes = listOf("ScreenNeedUpdateAppError", "ScreenInternalError",
          "ScreenProductNotFoundError", "ScreenProductNotAvailableError",
          "SaveLastSearchActionError", "AutoAnswerConflictError", "WalletSendTransactionsToEmailError",
          "WalletSendBillToEmailError", "CompanyWorkerFireError",
          "VkCrosspostingServiceIsNotAvailableError", "VkCrosspostingProductNotFoundError",
          "VkCrosspostingInvalidVkTokenError", "VkCrosspostingVkTokenAlreadyUsedError",
          "VkCrosspostingVkAccountIsBlockedError", "VkCrosspostingActionLimitExceededError",
          "VkCrosspostingActionIsBeingProcessedError", "VkCrosspostingTokenNeedsExtension",
          "CvActionValidationError", "CvActionForbiddenError", "CvActionFailedError",
          "ValidationError", "InvalidStoreData")
    ).selections(
      ErrorSelections.__root
    ).build()
  )

  /**
   * updateInfo is nullable and takes two arguments, data and id. Each is bound to the operation
   * variable with the same name.
   */
  private val __updateInfoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateInfo",
      type = StoreInfoUpdateExtResult.type
    ).arguments(listOf(
      CompiledArgument.Builder(StoreMutations.__updateInfo_data).value(CompiledVariable("data"))
      .build(),
      CompiledArgument.Builder(StoreMutations.__updateInfo_id).value(CompiledVariable("id"))
      .build()
    )).selections(__updateInfoResultSelections
    ).build()
  )

  /**
   * The top-level store field is of type StoreMutations and only groups the updateInfo call.
   */
  private val __rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "store",
      type = StoreMutations.type
    ).selections(__updateInfoSelections
    ).build()
  )

  public val __root: List<CompiledSelection> = __rootSelections
}
