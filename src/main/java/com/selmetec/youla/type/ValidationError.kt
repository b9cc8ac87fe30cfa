/*
 * Declares ValidationError as an object type that implements the Error interface type.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class ValidationError {
	companion object {
		val type: ObjectType = ObjectType.Builder("ValidationError").interfaces(listOf(Error.type))
				.build()
	}
}
