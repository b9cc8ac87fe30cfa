/*
 * Sealed set of item decorations; Margins defaults every side to -1.
 */
package com.selmetec.youla.presentation.model

sealed class Decorations {

	data class Margins(
		val left: Int = -1,
		val top: Int = -1,
		val right: Int = -1,
		val bottom: Int = -1
	) : Decorations()
}
