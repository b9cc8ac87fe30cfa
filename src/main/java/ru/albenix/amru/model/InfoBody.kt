/*
 * Immutable record of one car body variant, with every field kept as text.
 */
package ru.albenix.amru.model

data class InfoBody(
	val bodyId: String,
	val title: String,
	val years: String,
	val modelGenerationId: String,
	val bodyTypeId: String,
	val doorsNum: String
)
