/*
 * Declares the TariffProductsPublishResult GraphQL object type through Apollo's ObjectType
 * builder.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class TariffProductsPublishResult {
	companion object {
		val type: ObjectType = ObjectType.Builder("TariffProductsPublishResult").build()
	}
}
