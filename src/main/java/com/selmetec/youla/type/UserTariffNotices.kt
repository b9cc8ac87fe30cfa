package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class UserTariffNotices {
	/**
	 * Plural name; distinct from UserTariffNotice and must match the schema.
	 */
	companion object {
		/**
		 * Данный тип используется для передачи
		 * списка уведомлений
		 */
		val type: ObjectType = ObjectType.Builder("UserTariffNotices").build()
	}
}
