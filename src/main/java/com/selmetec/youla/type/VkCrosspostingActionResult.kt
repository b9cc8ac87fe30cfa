/*
 * Declares the union type for a VK crossposting action's outcome, with nine member types, one of
 * them VkCrosspostingActionSuccess.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.UnionType

/**
 * Список возможных положительных и ошибочных результатов операции
 */
class VkCrosspostingActionResult {
	companion object {
		/**
		 * The union is built from each member's type object, so reading this field initializes
		 * every listed companion; a new outcome must be added to this list.
		 */
		val type: UnionType = UnionType(
				"VkCrosspostingActionResult",
				VkCrosspostingActionSuccess.type,
				VkCrosspostingServiceIsNotAvailableError.type,
				VkCrosspostingProductNotFoundError.type,
				VkCrosspostingInvalidVkTokenError.type,
				VkCrosspostingVkTokenAlreadyUsedError.type,
				VkCrosspostingVkAccountIsBlockedError.type,
				VkCrosspostingActionLimitExceededError.type,
				VkCrosspostingActionIsBeingProcessedError.type,
				VkCrosspostingTokenNeedsExtension.type
		)
	}
}
