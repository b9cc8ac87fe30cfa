/*
 * Builds the selection set for a store premoderation result whose concrete type varies. __typename
 * is read first, and each fragment's fields apply only when that typename is among the fragment's
 * possible types. The resolution, invalid-data and error field lists come from the __root of the
 * sibling selection objects.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object StorePremoderationResultSelections {
  /**
   * InvalidStoreData appears both as its own fragment and in the Error possible types, so a
   * response of that type is parsed with both selection sets combined. A typename found in neither
   * list contributes only __typename.
   */
  private val resultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("StorePremoderationResolution", listOf("StorePremoderationResolution")
        ).selections(StorePremoderationResolutionSelections.__root).build(),
    CompiledFragment.Builder("InvalidStoreData", listOf("InvalidStoreData"))
        .selections(InvalidStoreDataSelections.__root).build(),
    CompiledFragment.Builder("Error",
        listOf("ScreenNeedUpdateAppError", "ScreenInternalError", "ScreenProductNotFoundError",
        "ScreenProductNotAvailableError", "SaveLastSearchActionError", "AutoAnswerConflictError",
        "WalletSendTransactionsToEmailError", "WalletSendBillToEmailError",
        "CompanyWorkerFireError", "VkCrosspostingServiceIsNotAvailableError",
        "VkCrosspostingProductNotFoundError", "VkCrosspostingInvalidVkTokenError",
        "VkCrosspostingVkTokenAlreadyUsedError", "VkCrosspostingVkAccountIsBlockedError",
        "VkCrosspostingActionLimitExceededError", "VkCrosspostingActionIsBeingProcessedError",
        "VkCrosspostingTokenNeedsExtension", "CvActionValidationError", "CvActionForbiddenError",
        "CvActionFailedError", "ValidationError", "InvalidStoreData")
        ).selections(ErrorSelections.__root).build()
  )

  public val __root: List<CompiledSelection>
    get() = resultSelections
}
