/*
 * Turns a services availability result into the dialog the user should see, or null when none is
 * needed. get checks isUpdateNeeded first, then branches on the result type: info dialogs for
 * AppGallery or RuStore install, Google's own error dialog for Play services, and a separate path
 * for RuStore update errors. That path shows a battery optimization popup, lets the RuStore SDK
 * resolve the error itself, or shows the exception message. Whether the battery popup appears, and
 * its second button's label, come from the lazily obtained dialog manager. The store and download
 * buttons start a view intent and then finish the activity.
 */
package com.selmetec.youla.market.rustore.availability

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.market.interfaces.availability.ServicesAvailabilityResult
import com.selmetec.youla.market.interfaces.availability.ServicesDialogProvider
import com.selmetec.youla.market.interfaces.presentation.intent.IntentProvider
import com.google.android.gms.common.GoogleApiAvailability
import dagger.Lazy
import ru.rustore.sdk.core.exception.RuStoreException
import ru.rustore.sdk.core.exception.RuStoreFeatureUnavailableException
import ru.rustore.sdk.core.util.RuStoreUtils
import ru.rustore.sdk.pushclient.utils.resolveForPush
import com.selmetec.youla.base.design_resources.R as DesignR
import com.selmetec.youla.market.rustore.R as RustoreR

class RustoreServicesDialogProvider(
    private val intentProvider: IntentProvider,
    private val dialogManager: Lazy<RustoreServicesDialogManager>
) : ServicesDialogProvider {

    /**
     * Passed as the request code to Google's error dialog, so any result that dialog returns to
     * the activity arrives under this code.
     */
    private val errorDialogRequestCode = 229

    override fun get(activity: Activity, res: ServicesAvailabilityResult): Dialog? {
        // Results that need no update never produce a dialog, whatever their type.
        if (!res.isUpdateNeeded) {
            return null
        }
        // Any result type not matched below falls to else and yields no dialog.
        return when (val resultCode = res.resultCode) {
            is RustoreServicesAvailabilityResult.OpenAppGallery -> {
                val message = activity.resources.getString(RustoreR.string.need_open_ag)
                // With isCanceled false, tapping OK does not auto-dismiss the popup; the callback
                // finishes the activity instead.
                buildInfoDialog(activity, message, false) { openAppGallery(activity) }
            }
            is RustoreServicesAvailabilityResult.InstallRustore -> {
                val message = activity.resources.getString(RustoreR.string.need_install_ru_store)
                buildInfoDialog(activity, message, false) { openRustoreDownload(activity) }
            }
            is RustoreServicesAvailabilityResult.UpdateRustore -> {
                // May return null when the SDK handles the error itself or the manager says not to
                // show the battery popup.
                createUpdateRustoreDialog(resultCode, activity)
            }
            is RustoreServicesAvailabilityResult.UpdatePlayServices -> {
                // The result is read again through res.resultCode, which the branch has narrowed
                // to UpdatePlayServices. getErrorDialog can itself return null.
                GoogleApiAvailability
                    .getInstance()
                    .getErrorDialog(activity, res.resultCode.result, errorDialogRequestCode)
            }
            else -> {
                null
            }
        }
    }

    private fun createUpdateRustoreDialog(
        result: RustoreServicesAvailabilityResult.UpdateRustore,
        activity: Activity
    ) : Dialog? {
        // Недоступность функции RuStore - повод показать диалог об отключении оптимизации батареи.
        if (result.exception is RuStoreFeatureUnavailableException) {
            // Checked before the general RuStoreException case, so this type takes the battery
            // route even if it also matches the check below.
            return createBatteryOptimizationDialog(activity)
        }
        // The SDK is left to resolve the error with the activity. Null is returned, so the caller
        // shows nothing of its own.
        if (result.exception is RuStoreException) {
            // попытаемся разрешить самостоятельно
            (result.exception as RuStoreException).resolveForPush(activity)
            return null
        }

        // Any other exception is shown as text, with a placeholder when it has no message. OK
        // auto-dismisses here because nothing is opened.
        return buildInfoDialog(
            activity,
            result
                .exception
                .message
                ?: activity.resources.getString(RustoreR.string.error_placeholder),
            true
        )
    }

    private fun createBatteryOptimizationDialog(activity: Activity) : Dialog? {
        val dialogManager = dialogManager.get()
        // The status both gates the popup and picks the second button's label. Despite its name,
        // descriptionRes becomes button text, not the description.
        val descriptionRes = when (dialogManager.getDialogStatus(RustoreServicesDialogManager.Type.BackgroundWork)) {
            RustoreServicesDialogManager.Status.NotShow -> return null
            RustoreServicesDialogManager.Status.ShowWithNotNow -> RustoreR.string.rustore_error_bat_optimization_not_now
            RustoreServicesDialogManager.Status.ShowWithNever -> RustoreR.string.rustore_error_bat_optimization_never
        }
        // Both buttons report onDialogDismissed for BackgroundWork, so the manager learns of
        // either choice. Only the primary button also opens RuStore's battery optimization
        // request.
        return PopupComponent
            .Builder(activity)
            .setCancellable(false)
            .setContent(
                PopupComponent.Content.Resource(DesignR.drawable.ic_notifications_48)
            )
            .setTexts(PopupComponent.Texts(
                title = activity.getString(RustoreR.string.rustore_error_bat_optimization_title),
                description = activity.getString(RustoreR.string.rustore_error_bat_optimization_message)
            ))
            .addButton(
                PopupComponent.Button(
                    text = activity.getString(RustoreR.string.rustore_error_bat_optimization_allow),
                    type = PopupComponent.Button.Type.PRIMARY,
                    listener = {
                        dialogManager.onDialogDismissed(RustoreServicesDialogManager.Type.BackgroundWork)
                        RuStoreUtils.openRuStoreRequestIgnoreBatteryOptimizations(activity)
                    }
                )
            )
            .addButton(
                PopupComponent.Button(
                    text = activity.getString(descriptionRes),
                    type = PopupComponent.Button.Type.SECONDARY,
                    listener = {
                        dialogManager.onDialogDismissed(RustoreServicesDialogManager.Type.BackgroundWork)
                    }
                )
            )
            .build()
    }

    /**
     * Sends the user to the RuStore download page in a browser, then finishes the current
     * activity.
     */
    private fun openRustoreDownload(activity: Activity) {
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://rustore.ru/download")
            )
        )
        activity.finish()
    }

    private fun openAppGallery(activity: Activity) {
        activity.startActivity(intentProvider.getBrowserIntent(""))
        activity.finish()
    }

    /**
     * setCancellable(false) means only the OK button can close the popup, and only when isCanceled
     * sets autoDismiss. onOkClick defaults to doing nothing.
     */
    private fun buildInfoDialog(
        activity: Activity,
        description: String,
        isCanceled: Boolean = false,
        onOkClick: () -> Unit = {}
    ) = PopupComponent
        .Builder(activity)
        .setCancellable(false)
        .setTexts(PopupComponent.Texts(description = description))
        .addButton(
            PopupComponent.Button(
                text = activity.resources.getString(R.string.ok_),
                type = PopupComponent.Button.Type.PRIMARY,
                autoDismiss = isCanceled,
                listener = { onOkClick() })
        ).build()
}
