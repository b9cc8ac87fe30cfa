/*
 * Declares the TextLink GraphQL object type by name, with no interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class TextLink {
	companion object {
		val type: ObjectType = ObjectType.Builder("TextLink").build()
	}
}
