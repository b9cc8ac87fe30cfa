/*
 * Declares the VacancyProductPromotedFields GraphQL object type by name only, without interfaces.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class VacancyProductPromotedFields {
	companion object {
		val type: ObjectType = ObjectType.Builder("VacancyProductPromotedFields").build()
	}
}
