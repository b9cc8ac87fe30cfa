package com.selmetec.youla.design_compose.component.scaffold

import android.app.Dialog
import android.content.Context
import com.selmetec.youla.design.component.popup.PopupComponent
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State-holder for bridging android [Dialog]s from compose. Stores only one dialog at once
 *
 * [dialogStream] is collected by [HandleAndroidDialogBridging], where every new [Dialog] closes previous and then shows itself
 */
class ComposeAndroidDialogBridgeState(private val context: Context) : ComposeAndroidDialogDelegate {
    /**
     * Holds at most one dialog; StateFlow keeps only the latest value, so a dialog replaced before
     * the collector runs is never shown.
     */
    private val dialogFlow = MutableStateFlow<Dialog?>(null)
    internal val dialogStream: MutableStateFlow<Dialog?> get() = dialogFlow

    override fun showPopupBridging(builder: PopupComponent.Builder.() -> Unit) {
        val popupDialog = PopupComponent
            .Builder(context)
            .apply(builder)
            .build()

        // tryEmit on a MutableStateFlow never fails, so this is callable from non-suspending code;
        // re-emitting the same instance is ignored.
        dialogFlow.tryEmit(popupDialog)
    }

    override fun closePopup() {
        dialogFlow.tryEmit(null)
    }
}
