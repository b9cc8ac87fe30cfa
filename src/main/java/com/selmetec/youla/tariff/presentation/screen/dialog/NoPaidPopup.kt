/*
 * Builds a popup whose buttons exist only for the string resource ids that are not null; each
 * button reports its outcome to the TariffFlowInteractor and then runs onDismiss.
 * isButtonTypesSwapped decides which button gets the primary style.
 */
package com.selmetec.youla.tariff.presentation.screen.dialog

import android.view.View
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor

/**
 * The interactor hears the confirmation before onDismiss runs.
 */
private fun confirmAndInvoke(interactor: TariffFlowInteractor, function: () -> Unit) {
    interactor.onDialogConfirm()
    function.invoke()
}

private fun cancelAndInvoke(interactor: TariffFlowInteractor, function: () -> Unit) {
    interactor.onDialogCancelled()
    function.invoke()
}

fun createNoPaidPopup(
    title: String,
    description: String,
    cancelButtonResId: Int?,
    okButtonResId: Int?,
    activity: BaseActivity,
    tariffFlowInteractor: TariffFlowInteractor,
    isButtonTypesSwapped: Boolean,
    onDismiss: () -> Unit
): PopupComponent {
    val builder = PopupComponent
        .Builder(activity)
    var cancelBtn: PopupComponent.Button? = null
    // With isButtonTypesSwapped false this button is PRIMARY and cancel is SECONDARY; true
    // reverses both styles.
    val okBtn: PopupComponent.Button? = okButtonResId?.let { res ->
        PopupComponent.Button(
            text = activity.getString(res),
            type = if (isButtonTypesSwapped) PopupComponent.Button.Type.SECONDARY else PopupComponent.Button.Type.PRIMARY,
            listener = { _: View ->
                confirmAndInvoke(tariffFlowInteractor, onDismiss)
            }
        )
    }
    cancelButtonResId?.let {
        cancelBtn = PopupComponent.Button(
            text = activity.getString(cancelButtonResId),
            type = if (isButtonTypesSwapped) PopupComponent.Button.Type.PRIMARY else PopupComponent.Button.Type.SECONDARY,
            listener = { _: View ->
                cancelAndInvoke(tariffFlowInteractor, onDismiss)
            }
        )
    }
    // OK is added before cancel, so when both ids are given OK comes first. If both ids are null,
    // the popup shows only title and description.
    okBtn?.let {
        builder.addButton(okBtn)
    }
    cancelBtn?.let {
        builder.addButton(it)
    }
    builder.setTexts(PopupComponent.Texts(title, description))
    return builder.build()
}
