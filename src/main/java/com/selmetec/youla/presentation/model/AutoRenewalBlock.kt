/*
 * Display state for an auto-renewal toggle and its explanatory popup.
 */
package com.selmetec.youla.presentation.model

class AutoRenewalBlock(
	val isVisible: Boolean,
	val isChecked: Boolean,
	val title: String,
	val popupTitle: String,
	val popupDescription: String,
	val iconUrl: String
)
