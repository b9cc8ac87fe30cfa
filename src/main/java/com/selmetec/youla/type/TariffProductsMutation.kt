/*
 * Declares the TariffProductsMutation object type and the productIDs argument definition that
 * other code reads through a companion property.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * Разнообразные операции для работы с товаром
 */
class TariffProductsMutation {
	companion object {
		private val productIdsArgument: CompiledArgumentDefinition =
				CompiledArgumentDefinition.Builder("productIDs").build()

		val type: ObjectType = ObjectType.Builder("TariffProductsMutation").build()

		/**
		 * The getter returns the one instance built when the companion initializes.
		 */
		val __publish_productIDs: CompiledArgumentDefinition get() = productIdsArgument
	}
}
