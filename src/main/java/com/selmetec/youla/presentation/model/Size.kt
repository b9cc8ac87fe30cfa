/*
 * Immutable width and height pair held as floats.
 */
package com.selmetec.youla.presentation.model

data class Size(
	val width: Float,
	val height: Float
)
