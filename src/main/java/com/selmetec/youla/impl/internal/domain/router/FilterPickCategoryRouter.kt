/*
 * Drives the category-picking activity. It places the picker fragment, pushes and pops picker
 * pages in filters_container, and finishes the activity with or without a picked category. accept
 * maps each route event to one private action. Each action re-reads the attached activity and does
 * nothing unless it is non-null and alive, so events sent while detached are dropped.
 */
package com.selmetec.youla.impl.internal.domain.router

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selmetec.youla.base.design.R as BaseR
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.domain.model.FilterPickCategoryRouteEvent
import com.selmetec.youla.impl.internal.presentation.fragment.FilterPickCategoryFragment
import com.selmetec.youla.impl.internal.presentation.fragment.FilterPickCategoryPageFragment
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import io.reactivex.functions.Consumer
import javax.inject.Inject

internal class FilterPickCategoryRouter @Inject constructor() : Consumer<RouteEvent> {
    private var activity: BaseActivity? = null

    fun attachActivity(activity: BaseActivity) {
        this.activity = activity
    }

    fun detachActivity() {
        activity = null
    }

    private fun finishActivity() {
        val activity = this.activity
        if (activity != null && activity.isAlive()) {
            activity.finish()
        }
    }

    private fun createNewPage() {
        val activity = this.activity
        if (activity != null && activity.isAlive()) {
            val nextFragment: Fragment = FilterPickCategoryPageFragment()
            // Slide animations are set only when the container already holds a page, so the first
            // page appears without animation.
            val currentFragmentNotNull = activity.supportFragmentManager.findFragmentById(R.id.filters_container) != null

            val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
            if (currentFragmentNotNull) {
                fragmentTransaction.setCustomAnimations(
                    BaseR.anim.right_to_left,
                    BaseR.anim.no_anim_300,
                    BaseR.anim.no_anim_300,
                    BaseR.anim.left_to_right
                )
            }
            // The back stack entry is what lets removeCurrentPage return to the previous page.
            fragmentTransaction
                .replace(R.id.filters_container, nextFragment)
                .addToBackStack(null)
                .commit()
        }
    }

    override fun accept(route: RouteEvent) {
        if (route is FilterPickCategoryRouteEvent.ShowFilterPickCategoryFragment) {
            showFilterPickCategoryFragment()
        } else if (route is FilterPickCategoryRouteEvent.CreateNewPage) {
            createNewPage()
        } else if (route is FilterPickCategoryRouteEvent.RemoveCurrentPage) {
            removeCurrentPage()
        } else if (route is FilterPickCategoryRouteEvent.FinishWithResultOk) {
            finishWithResultOk(route)
        } else if (route is FilterPickCategoryRouteEvent.FinishWithResultCanceled) {
            finishWithCanceled(route)
        } else if (route is BaseRouteEvent.Close) {
            finishActivity()
        }
    }

    private fun removeCurrentPage() {
        val activity = this.activity
        if (activity != null && activity.isAlive()) {
            // popBackStack is asynchronous: the page is removed when the manager next runs its
            // pending transactions.
            activity.supportFragmentManager.popBackStack()
        }
    }

    private fun finishWithResultOk(route: FilterPickCategoryRouteEvent.FinishWithResultOk) {
        val activity = this.activity
        if (activity != null && activity.isAlive()) {
            val data = Intent()
            // The picked category travels under the key category_extra_25, and the reader of the
            // result must use the same key.
            data.putExtra("category_extra_25", route.pickedCategory)
            activity.setResult(Activity.RESULT_OK, data)
            activity.finish()
        }
    }

    private fun finishWithCanceled(route: FilterPickCategoryRouteEvent.FinishWithResultCanceled) {
        val activity = this.activity
        if (activity != null && activity.isAlive()) {
            // An error intent, when present, is returned as the result data so the caller can see
            // why picking was cancelled.
            if (route.errorData != null) {
                activity.setResult(Activity.RESULT_CANCELED, route.errorData)
            } else {
                activity.setResult(Activity.RESULT_CANCELED)
            }
            activity.finish()
        }
    }

    private fun showFilterPickCategoryFragment() {
        val activity = this.activity
        if (activity == null || !activity.isAlive()) return

        val fragment: Fragment = FilterPickCategoryFragment()
        // Replaces the whole content view without animation. commitAllowingStateLoss lets the
        // commit go through even after the activity has saved its state, but that change is lost
        // on restore.
        activity.supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(0, 0, 0, 0)
            .replace(android.R.id.content, fragment)
            .commitAllowingStateLoss()
        // Runs the commit at once, so the fragment is attached before this method returns instead
        // of on a later main-loop pass.
        activity.supportFragmentManager.executePendingTransactions()
    }
}
