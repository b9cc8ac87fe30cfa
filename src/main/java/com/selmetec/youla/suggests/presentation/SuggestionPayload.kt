/*
 * Carries the new SuggestionItem for an in-place row rebind.
 */
package com.selmetec.youla.suggests.presentation

import com.selmetec.youla.presentation.adapters.Payload

data class SuggestionPayload(
	val value: SuggestionItem,
	override val id: Int = 323
) : Payload
