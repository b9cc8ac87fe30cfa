package com.selmetec.youla.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * Скалярный тип, представляющий время в системе.
 */
class Time {
	companion object {
		/**
		 * Declared as kotlin.Any, so fields of this scalar are typed Any.
		 */
		val type: CustomScalarType = CustomScalarType("Time", "kotlin.Any")
	}
}
