package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

enum class ViewTypes(
		val rawValue: String
) {
	/**
	 * Constant names stay lowercase to mirror the schema's raw values exactly.
	 */
	tile("tile"),

	list("list"),

	block("block"),

	/**
	 *  Auto generated constant for unknown enum values
	 */
	UNKNOWN__("UNKNOWN__");

	companion object {
		val type: EnumType = EnumType(
				"ViewTypes",
				listOf(
						"tile",
						"list",
						"block"
				)
		)

		/**
		 *  Returns a list of all auto generated constants, except [UNKNOWN__]
		 */
		val knownEntries: List<ViewTypes> get() = listOf(
				tile,
				list,
				block
		)

		@Deprecated(
				message = "Use knownEntries instead",
				replaceWith = ReplaceWith("this.knownEntries")
		)
		fun knownValues(): Array<ViewTypes> = knownEntries.toTypedArray()

		/**
		 * Case-sensitive: "Tile" does not match tile and yields UNKNOWN__.
		 */
		fun safeValueOf(rawValue: String): ViewTypes = entries.find { it.rawValue == rawValue } ?:
				UNKNOWN__
	}
}
