package com.selmetec.youla.type

import com.apollographql.apollo.api.CustomScalarType

class Url {
	/**
	 * Target type is kotlin.Any, not a URL class; callers cast themselves.
	 */
	companion object {
		/**
		 * Скалярный тип, представляющий URL в системе.
		 */
		val type: CustomScalarType = CustomScalarType("Url", "kotlin.Any")
	}
}
