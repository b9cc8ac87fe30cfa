/*
 * Service event with dialog texts and button events; defaults create new click events, and an
 * explicit null clears them.
 */
package com.selmetec.youla.presentation.events

class ShowAlertDialog(
    val title: String?,
    val message: String?,
    val postitiveText: String?,
    val negativeText: String?,
    val positiveUIEvent: UIEvent? = BaseUiEvent.DialogPositiveClick(),
    val negativeUIEvent: UIEvent? = BaseUiEvent.DialogNegativeClick()
) : ServiceEvent
