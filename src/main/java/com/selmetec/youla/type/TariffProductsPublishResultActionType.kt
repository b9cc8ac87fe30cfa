package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

enum class TariffProductsPublishResultActionType(
		val rawValue: String
) {
	/**
	 * Настройки тарифа
	 */
	TARIFF_SETTINGS("TARIFF_SETTINGS"),

	/**
	 * Связаться с менеджером
	 */
	MANAGER_CONTACT("MANAGER_CONTACT"),

	/**
	 * Просто закрыть
	 */
	CLOSE_POPUP("CLOSE_POPUP"),

	/**
	 *  Auto generated constant for unknown enum values
	 */
	UNKNOWN__("UNKNOWN__");

	companion object {
		/**
		 * Schema values only; UNKNOWN__ is kept out, matching knownEntries.
		 */
		val type: EnumType = EnumType(
				"TariffProductsPublishResultActionType",
				listOf(
						"TARIFF_SETTINGS",
						"MANAGER_CONTACT",
						"CLOSE_POPUP"
				)
		)

		/**
		 *  Returns a list of all auto generated constants, except [UNKNOWN__]
		 */
		val knownEntries: List<TariffProductsPublishResultActionType> get() = listOf(
				TARIFF_SETTINGS,
				MANAGER_CONTACT,
				CLOSE_POPUP
		)

		@Deprecated(
				message = "Use knownEntries instead",
				replaceWith = ReplaceWith("this.knownEntries")
		)
		/**
		 * Builds a new array on every call.
		 */
		fun knownValues(): Array<TariffProductsPublishResultActionType> = knownEntries.toTypedArray()

		/**
		 * Exact, case-sensitive match on rawValue; any other string, e.g. "close_popup", yields
		 * UNKNOWN__ rather than throwing.
		 */
		fun safeValueOf(rawValue: String): TariffProductsPublishResultActionType = entries.find {
			it.rawValue == rawValue
		} ?: UNKNOWN__
	}
}
