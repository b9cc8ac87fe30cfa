/*
 * Turns route events into dialog changes. Each event first dismisses the tracked dialog. Every
 * event except Close then creates a new dialog fragment, shows it through the attached activity's
 * supportFragmentManager and tracks it. With no activity attached, the tracked dialog becomes null
 * and nothing is shown.
 */
package com.selmetec.youla.p2prate.presentation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.selmetec.youla.p2prate.presentation.comment.createP2pRateCommentDialogFragment
import com.selmetec.youla.p2prate.presentation.options.createP2pRateOptionsDialogFragment
import com.selmetec.youla.p2prate.presentation.stars.createP2pRateStarsDialogFragment
import com.selmetec.youla.presentation.events.RouteEvent
import javax.inject.Inject

class P2pRateRouterImpl @Inject constructor() : P2pRateRouter {
    private var activity: FragmentActivity? = null
    private var dialog: DialogFragment? = null

    override fun attachToActivity(activity: FragmentActivity?) {
        this.activity = activity
    }

    override fun attachToDialog(dialog: DialogFragment?) {
        // Takes the activity from the dialog, so later dialogs open in that same activity; a null
        // dialog clears both fields.
        activity = dialog?.activity
        this.dialog = dialog
    }

    /**
     * Drops both references without dismissing the dialog that is showing.
     */
    override fun detach() {
        activity = null
        dialog = null
    }

    override fun accept(event: RouteEvent) {
        when (event) {
            is P2pRateRouteEvents.ShowStars -> {
                dialog?.dismiss()
                // run puts supportFragmentManager in scope; the new fragment, or null when there
                // is no activity, replaces the tracked dialog.
                dialog = activity?.run {
                    createP2pRateStarsDialogFragment(event.bundle)
                        .also { it.show(supportFragmentManager, null) }
                }
            }
            is P2pRateRouteEvents.Close -> {
                dialog?.dismiss()
            }
            is P2pRateRouteEvents.CloseCurrentAndShowComment -> {
                dialog?.dismiss()
                dialog = activity?.run {
                    createP2pRateCommentDialogFragment()
                        .also { it.show(supportFragmentManager, null) }
                }
            }
            is P2pRateRouteEvents.CloseCurrentAndShowOptions -> {
                dialog?.dismiss()
                dialog = activity?.run {
                    createP2pRateOptionsDialogFragment()
                        .also { it.show(supportFragmentManager, null) }
                }
            }
        }
    }
}
