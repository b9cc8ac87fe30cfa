/*
 * Carries out the picker's navigation events against whichever activity is currently attached.
 * attachActivity and detachActivity bracket the activity's lifetime. While no activity is
 * attached, accept has no effect, because every handler goes through the nullable activity field.
 * A finish route sets RESULT_OK with the result and closes the screen. A show route stacks the
 * add-location fragment over the content view. Back dismisses the bottom sheet, pops a fragment,
 * or finishes the activity.
 */
package com.selmetec.youla.choose_location.presentation

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.choose_location.domain.ChooseLocationResult
import com.selmetec.youla.choose_location.domain.GEO_DIALOG_FRG
import com.selmetec.youla.choose_location.presentation.add_location.createAddLocationFragment
import com.selmetec.youla.choose_location.presentation.event.ChooseLocationRouteEvent
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import javax.inject.Inject

class ChooseLocationRouter @Inject constructor() {

    private var activity: FragmentActivity? = null

    private fun finishWithResult(route: ChooseLocationRouteEvent.FinishWithActivityResult) {
        // The intent carries the result under two keys: the whole result, which
        // ChooseLocationActivityContract reads, and the bare location under ExtendedLocation's
        // simple name.
        activity?.setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(ChooseLocationResult::class.simpleName, route.chooseLocationResult)
            putExtra(ExtendedLocation::class.simpleName, route.chooseLocationResult.extendedLocation)
        })
        activity?.finish()
    }

    private fun showAddLocation(route: ChooseLocationRouteEvent.ShowAddLocationFragment) {
        activity?.takeIf { it.isAlive() }?.let {
            val target = createAddLocationFragment(route.initLocation)
            // allowStateLoss lets the commit go ahead even after the activity has saved its state,
            // instead of throwing.
            it.supportFragmentManager.commit(allowStateLoss = true) {
                setCustomAnimations(
                    R.anim.fade_in_150, R.anim.fade_out_150,
                    R.anim.fade_in_150, R.anim.fade_out_150
                )
                add(android.R.id.content, target)
                addToBackStack(null)
            }
            // Applies the commit at once rather than on a later main-loop pass.
            it.supportFragmentManager.executePendingTransactions()
        }
    }

    private fun goBack() {
        activity?.takeIf { it.isAlive() }?.let { activity ->
            // Dismiss the dialog if shown, otherwise pop the back stack or close the screen
            (activity.supportFragmentManager.findFragmentByTag(GEO_DIALOG_FRG) as? DialogFragment)?.dismiss()
                ?: if (activity.supportFragmentManager.backStackEntryCount > 1) {
                    // A back stack of exactly one entry still finishes the activity instead of
                    // popping that entry.
                    activity.supportFragmentManager.popBackStack()
                } else {
                    activity.finish()
                }
        }
    }

    fun accept(route: RouteEvent) {
        // Any route type not listed here is silently ignored.
        when (route) {
            is ChooseLocationRouteEvent.FinishWithActivityResult -> finishWithResult(route)
            is ChooseLocationRouteEvent.ShowAddLocationFragment -> showAddLocation(route)
            is BaseRouteEvent.Back -> goBack()
        }
    }

    fun attachActivity(activity: FragmentActivity) {
        this.activity = activity
    }

    fun detachActivity() {
        activity = null
    }
}
