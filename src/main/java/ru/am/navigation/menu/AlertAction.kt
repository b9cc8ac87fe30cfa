/*
 * Wraps a MenuAction so that it runs only after the user taps the positive button of a dialog
 * built from the given builder.
 */
package ru.am.navigation.menu

import androidx.appcompat.app.AlertDialog

class AlertAction(private val origin: MenuAction, private val alertBuilder: AlertDialog.Builder, private val positiveTextId: Int
) : MenuAction {

    override fun execute() {
        alertBuilder.apply {
            // The shared builder is changed on every call; each call sets the same positive button
            // again and then shows a new dialog.
            setPositiveButton(positiveTextId) { _, _ ->
                origin.execute()
            }
        }.show()
    }
}
