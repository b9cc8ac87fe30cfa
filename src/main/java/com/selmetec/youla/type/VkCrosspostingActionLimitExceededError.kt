/*
 * Declares this error object type, which implements Error and is one member of the
 * VkCrosspostingActionResult union.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 * Вызвали больше операций чем доступно, подождите
 */
class VkCrosspostingActionLimitExceededError {
	companion object {
		val type: ObjectType = ObjectType.Builder("VkCrosspostingActionLimitExceededError")
				.interfaces(listOf(Error.type)).build()
	}
}
