/*
 * Declares the Timestamp custom scalar, whose values map to Kotlin's Long type.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.CustomScalarType

class Timestamp {
	companion object {
		/**
		 * Unix timestamp Cкалярный тип
		 */
		val type: CustomScalarType = CustomScalarType("Timestamp", "kotlin.Long")
	}
}
