/*
 * Declares the UserItem object type, built once when the companion initializes.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 * Продавец
 */
class UserItem {
	companion object {
		val type: ObjectType = ObjectType.Builder("UserItem").build()
	}
}
