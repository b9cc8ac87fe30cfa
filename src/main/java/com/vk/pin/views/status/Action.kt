/*
 * Pairs a button label with the callback that runs when the button is clicked.
 */
package com.vk.pin.views.status

public data class Action(
    val title: String,
    val action: () -> Unit
)
