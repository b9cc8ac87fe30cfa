/*
 * Declares the User GraphQL object type through Apollo's ObjectType builder.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

/**
 * Пользователь сайта
 */
class User {
	companion object {
		val type: ObjectType = ObjectType.Builder("User").build()
	}
}
