/*
 * Turns route events from an Rx stream into fragment and activity actions on the attached
 * activity. attachActivity must come before events arrive, and detachActivity must come when the
 * activity goes away. While no activity is attached, or the attached one is no longer alive, each
 * action does nothing, so events are dropped rather than queued. Pages are stacked by replacing
 * the fragment in the filters container with back-stack entries, and popping removes one. The
 * finish events set the activity result before finishing.
 */
package com.selmetec.youla.filters.domain.router

import android.app.Activity
import android.content.Intent
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.domain.model.FilterPickCategoryRouteEvent
import com.selmetec.youla.filters.domain.model.FilterPickCategoryRouteEvent.CreateNewPage
import com.selmetec.youla.filters.domain.model.FilterPickCategoryRouteEvent.FinishWithResultCanceled
import com.selmetec.youla.filters.domain.model.FilterPickCategoryRouteEvent.FinishWithResultOk
import com.selmetec.youla.filters.domain.model.FilterPickCategoryRouteEvent.RemoveCurrentPage
import com.selmetec.youla.filters.domain.model.FilterPickCategoryRouteEvent.ShowFilterPickCategoryFragment
import com.selmetec.youla.filters.presentation.fragment.FilterPickCategoryFragment
import com.selmetec.youla.filters.presentation.fragment.FilterPickCategoryPageFragment
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.utils.ktx.isAlive
import io.reactivex.functions.Consumer
import javax.inject.Inject

class FilterPickCategoryRouter @Inject constructor() : Consumer<RouteEvent> {

    private var activity: BaseActivity? = null

    /**
     * Dispatches on the runtime type of the event; any event that matches none of these branches
     * is ignored.
     */
    override fun accept(route: RouteEvent) {
        if (route is ShowFilterPickCategoryFragment) {
            showPickCategoryFragment()
        } else if (route is CreateNewPage) {
            addPickCategoryPage()
        } else if (route is RemoveCurrentPage) {
            popPage()
        } else if (route is FinishWithResultOk) {
            finishWithResultOk(route)
        } else if (route is FinishWithResultCanceled) {
            finishWithResultCanceled(route)
        } else if (route is BaseRouteEvent.Close) {
            closeActivity()
        }
    }


    private fun closeActivity() {
        val activity: BaseActivity? = this.activity
        if (activity != null && activity.isAlive()) {
            activity.finish()
        }
    }


    private fun addPickCategoryPage() {
        val activity = this.activity
        if (activity != null && activity.isAlive()) {

            val nextFragment = FilterPickCategoryPageFragment()

            // The current fragment is read before the transaction, so the slide animation is
            // applied only when a page is already showing; the first page appears without
            // animation.
            val currentFragment = activity.supportFragmentManager.findFragmentById(R.id.filters_container)

            val activityTransaction = activity.supportFragmentManager.beginTransaction()
            if (currentFragment != null) {
                activityTransaction.setCustomAnimations(com.selmetec.youla.core.R.anim.right_to_left,
                        com.selmetec.youla.core.R.anim.no_anim_300,
                        com.selmetec.youla.core.R.anim.no_anim_300,
                        com.selmetec.youla.core.R.anim.left_to_right)
            }
            // Each call pushes one back-stack entry, which lets popPage or the back button return
            // to the previous page.
            activityTransaction.replace(R.id.filters_container, nextFragment)
                    .addToBackStack(null)
                    .commit()
        }
    }

    private fun finishWithResultCanceled(route: FilterPickCategoryRouteEvent.FinishWithResultCanceled) {
        val activity = this.activity
        if (activity != null && activity.isAlive()) {
            val errorData = route.errorData
            // Result data is attached only when it is present; otherwise the caller receives a
            // plain cancel with no extras.
            if (errorData != null)
                activity.setResult(Activity.RESULT_CANCELED, errorData)
            else
                activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
    }

    private fun finishWithResultOk(route: FilterPickCategoryRouteEvent.FinishWithResultOk) {
        val activity = this.activity
        if (activity != null && activity.isAlive()) {
            val data = Intent()
            // The picked category is returned under this extra key, so the receiver must read the
            // same key.
            data.putExtra("category_extra_25", route.pickedCategory)
            activity.setResult(Activity.RESULT_OK, data)
            activity.finish()
        }
    }

    private fun popPage() {
        val activity = this.activity
        if (activity != null && activity.isAlive()) {
            activity.supportFragmentManager.popBackStack()
        }
    }

    private fun showPickCategoryFragment() {
        val activity = this.activity
        if (activity != null && activity.isAlive()) {
            val nextFragment = FilterPickCategoryFragment()

            val activityTransaction = activity.supportFragmentManager.beginTransaction()
            // Zero animations make the root fragment appear instantly.
            activityTransaction.setCustomAnimations(0, 0, 0, 0)
            // Unlike the page transactions, this one targets android.R.id.content and is not added
            // to the back stack.
            activityTransaction.replace(android.R.id.content, nextFragment)
            // Committing with state loss allowed avoids an exception if the activity state was
            // already saved. Executing pending transactions right after means the fragment is
            // attached before this method returns.
            activityTransaction.commitAllowingStateLoss()
            activity.supportFragmentManager.executePendingTransactions()

        }
    }

    /**
     * The router holds a strong reference to the activity until detachActivity clears it.
     */
    fun attachActivity(activity: BaseActivity) {
        this.activity = activity
    }

    fun detachActivity() {
        this.activity = null
    }
}
