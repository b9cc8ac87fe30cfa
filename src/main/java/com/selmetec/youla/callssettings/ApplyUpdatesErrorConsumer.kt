/*
 * Reacts to a failed apply of the calls settings. It first clears the full-screen loading flag
 * through the model, then posts an alert dialog whose texts depend on the error type. Both dialogs
 * offer retry and cancel. CallsSettingsViewModel sends the positive click back into handleClose,
 * which applies again, and the negative click navigates back without applying.
 */
package com.selmetec.youla.callssettings

import com.selmetec.youla.R
import com.selmetec.youla.models.YServiceEvent
import com.selmetec.youla.utils.ktx.ErrorType
import com.selmetec.youla.utils.ktx.doOnType
import io.reactivex.functions.Consumer

/**
 * Holds the owning model so it can update that model's shared viewState and post events through
 * it.
 */
internal class ApplyUpdatesErrorConsumer(
    private val model: CallsSettingsViewModel
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        // handleClose turned loading on before applying, so it has to be turned off here, or the
        // spinner stays under the dialog.
        model.updateViewStateAndPost(model.viewState.copy(
            fullscreenLoading = false
        ))

        // The callback gets the error's ErrorType. NETWORK gets the connection dialog, and every
        // other type gets the generic disabled-calls dialog.
        t.doOnType({ type, _ ->
            if (type == ErrorType.NETWORK) {
                // Error: 'No network'.
                model.postEvent(YServiceEvent.ShowAlertDialog(
                    title = model.resourceProvider.getString(R.string.internet_connection_error),
                    message = model.resourceProvider.getString(R.string.check_internet_connection_and_retry),
                    postitiveText = model.resourceProvider.getString(R.string.retry),
                    negativeText = model.resourceProvider.getString(R.string.calls_settings_error_cancel)))
            } else {
                // Not specific error.
                model.postEvent(YServiceEvent.ShowAlertDialog(
                    title = model.resourceProvider.getString(R.string.calls_settings_error_title),
                    message = model.resourceProvider.getString(R.string.calls_settings_disabled_description),
                    postitiveText = model.resourceProvider.getString(R.string.retry),
                    negativeText = model.resourceProvider.getString(R.string.calls_settings_error_cancel)))
            }
        })
    }
}
