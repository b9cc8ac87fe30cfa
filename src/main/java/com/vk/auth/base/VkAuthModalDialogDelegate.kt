/*
 * Reports a modal dialog's opening and closing to RegistrationFunnelsTracker as screen
 * transitions. Opening stores the screen the tracker returns. A later button action or close
 * reports a return to that stored screen.
 */
package com.vk.auth.base

import com.vk.core.ui.bottomsheet.BaseModalDialogFragment
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak

class VkAuthModalDialogDelegate(
    private val screen: SchemeStatSak.EventScreen,
    private val cancellableByButtonsClick: Boolean = false,
    private val fields: ArrayList<SchemeStatSak.RegistrationFieldItem>? = null
) : BaseModalDialogFragment.TrackingEventDelegate {

    /**
     * Cleared by the first return report from either onActionClick or onDialogFragmentClose and
     * never set again, so later closes send nothing.
     */
    private var screenReturnPending = true

    private var currentScreen: SchemeStatSak.EventScreen? = null

    fun onActionClick() {
        // Only dialogs built with cancellableByButtonsClick report a button action; otherwise the
        // close event reports the return.
        if (cancellableByButtonsClick) {
            RegistrationFunnelsTracker.onReturnFromDialogWithAction(
                current = screen,
                to = currentScreen,
                fields = fields
            )
            screenReturnPending = false
        }
    }

    override fun onDialogFragmentClose() {
        if (screenReturnPending) {
            RegistrationFunnelsTracker.onScreenReturn(
                current = screen,
                to = currentScreen,
                fields = fields
            )
            screenReturnPending = false
        }
    }

    override fun onDialogFragmentOpen() {
        currentScreen = RegistrationFunnelsTracker.onScreenProceed(
            current = currentScreen,
            to = screen,
            fields = fields
        )
    }
}
