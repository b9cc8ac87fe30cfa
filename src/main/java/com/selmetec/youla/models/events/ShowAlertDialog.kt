/*
 * A ServiceEvent that holds a dialog's texts and the UIEvents for its two buttons.
 */
package com.selmetec.youla.models.events

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.models.ServiceEvent

/**
 * Default arguments are evaluated on each construction, so every instance gets its own click event
 * objects unless others are passed.
 */
class ShowAlertDialog(
	val title: String?,
	val message: String?,
	val postitiveText: String?,
	val negativeText: String?,
	val positiveUIEvent: UIEvent? = BaseUiEvent.DialogPositiveClick(),
	val negativeUIEvent: UIEvent? = BaseUiEvent.DialogNegativeClick()
) : ServiceEvent
