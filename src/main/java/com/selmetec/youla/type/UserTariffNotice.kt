package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class UserTariffNotice {
	/**
	 * Name must equal the schema type name, including letter case.
	 */
	companion object {
		/**
		 * Данный тип содержит информацию об уведомлении относительно тарифа
		 */
		val type: ObjectType = ObjectType.Builder("UserTariffNotice").build()
	}
}
