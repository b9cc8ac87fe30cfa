/*
 * Builds and shows the popup telling the user their account was deleted, with a primary support
 * button and a close button. Each way out of the dialog (support tap, close tap or cancel) ends by
 * invoking the optional onAlertClosed callback, so the caller learns the popup is gone. Support
 * first opens the support page through SupportHelper.
 */
package com.selmetec.youla.auth.delegate

import android.app.Activity
import android.app.Dialog
import com.selmetec.youla.auth.R
import com.selmetec.youla.base.design_resources.R as DesignR
import com.selmetec.youla.core.R as CoreR
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.support.api.SupportHelper
import dagger.Lazy
import javax.inject.Inject

class AuthErrorPopupDelegate @Inject constructor(
    private val supportHelper: Lazy<SupportHelper>,
) {
    //region show user deleted
    fun showUserDeleted(host: Activity, onAlertClosed: (() -> Unit)? = null): Dialog {
        // The dialog is shown before it is returned, so the caller receives an already visible
        // Dialog it can keep and dismiss.
        return PopupComponent.Builder(host)
            .setTexts(
                texts = PopupComponent.Texts(
                    title = host.getString(R.string.auth_user_deleted_title),
                    description = host.getString(R.string.auth_user_deleted_description),
                )
            )
            .setContent(
                content = PopupComponent.Content.Resource(
                    id = DesignR.drawable.ic_blacklist_circle_48,
                )
            )
            .addButton(
                button = PopupComponent.Button(
                    text = host.getString(CoreR.string.contact_support),
                    type = PopupComponent.Button.Type.PRIMARY,
                    listener = { onSupportClicked(onAlertClosed) }
                )
            )
            .addButton(
                button = PopupComponent.Button(
                    text = host.getString(CoreR.string.close_),
                    listener = { onCloseClicked(onAlertClosed) }
                )
            )
            .setOnCancelListener {
                onDialogCancelled(onAlertClosed)
            }
            .build()
            .also(Dialog::show)
    }

    private fun onSupportClicked(onAlertClosed: (() -> Unit)?) {
        // SupportHelper is injected as Lazy, so it is resolved here on a support tap; the page
        // opens before the callback runs.
        supportHelper.get().openSupportPage()
        onAlertClosed?.invoke()
    }

    private fun onCloseClicked(onAlertClosed: (() -> Unit)?) {
        onAlertClosed?.invoke()
    }

    private fun onDialogCancelled(onAlertClosed: (() -> Unit)?) {
        onAlertClosed?.invoke()
    }
    //endregion
}
