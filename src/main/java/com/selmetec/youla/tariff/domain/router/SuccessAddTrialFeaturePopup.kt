package com.selmetec.youla.tariff.domain.router

import android.app.Activity
import com.selmetec.youla.design.component.popup.PopupComponent

/**
 * Shows the popup that confirms a trial feature was added. The first button (primary) runs
 * firstButtonClickAction, the second one only closes the popup. resultAction runs when the popup
 * is closed without the first button (second button, back or outside tap). The popup is returned
 * shown.
 */
fun Activity.showSuccessAddTrialFeaturePopup(
    message: String,
    title: String,
    firstButtonText: String,
    secondButtonText: String,
    firstButtonClickAction: () -> Unit,
    resultAction: () -> Unit
): PopupComponent {
    var firstButtonClicked = false
    val builder = PopupComponent.Builder(this)
        .setTexts(PopupComponent.Texts(title, message))
    // The store feature is the only one with a button text; without it only the close button shows.
    if (firstButtonText.isNotEmpty()) {
        builder.addButton(PopupComponent.Button(firstButtonText, PopupComponent.Button.Type.PRIMARY) {
            firstButtonClicked = true
            firstButtonClickAction()
        })
    }
    return builder
        .addButton(PopupComponent.Button(secondButtonText, PopupComponent.Button.Type.SECONDARY))
        .setOnDismissListener { if (!firstButtonClicked) resultAction() }
        .build()
        .also { it.show() }
}
