/*
 * Declares the success object type, the first member listed in the VkCrosspostingActionResult
 * union.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 * Возвращается в случае успеха
 */
class VkCrosspostingActionSuccess {
	companion object {
		val type: ObjectType = ObjectType.Builder("VkCrosspostingActionSuccess").build()
	}
}
