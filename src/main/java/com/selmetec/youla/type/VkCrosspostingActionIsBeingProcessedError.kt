package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 * Возвращается как ошибка если сейчас обрабатывается какая-либо другая операция в VK кросспостинге
 */
class VkCrosspostingActionIsBeingProcessedError {
	companion object {
		/**
		 * Implements Error and is also a member of the VkCrosspostingActionResult union.
		 */
		val type: ObjectType = ObjectType.Builder("VkCrosspostingActionIsBeingProcessedError")
				.interfaces(listOf(Error.type)).build()
	}
}
