/*
 * Carries out navigation events for the realty location chooser on whichever activity is currently
 * attached. accept dispatches each RouteEvent to one handler, and any RouteEvent type not listed
 * matches no branch and is ignored. Every handler first copies the activity field into a local and
 * returns early if it is null or not alive, so events arriving before attachActivity or after
 * detachActivity do nothing. Handlers either open another screen, show a snackbar, swap the
 * content fragment, or set a result and finish.
 */
package com.selmetec.youla.features.realty.choose.domain

import android.app.Activity
import android.content.Intent
import com.selmetec.youla.R
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.features.dynamic.presentation.DynamicActivity
import com.selmetec.youla.features.location.search.LocationSearchActivity
import com.selmetec.youla.features.location.subway.presentation.SubwayActivity
import com.selmetec.youla.features.realty.choose.data.RealtyChooseLocationRouteEvent
import com.selmetec.youla.features.realty.choose.presentation.createRealtyChooseLocationFragment
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import javax.inject.Inject

class RealtyChooseLocationRouter @Inject constructor() {
    /**
     * Set by attachActivity and cleared by detachActivity; the only shared state, read by every
     * handler.
     */
    private var activity: BaseActivity? = null

    fun attachActivity(activity: BaseActivity) {
        this.activity = activity
    }

    fun detachActivity() {
        this.activity = null
    }

    fun accept(route: RouteEvent) {
        when (route) {
            is RealtyChooseLocationRouteEvent.ShowFragment -> handleShowFragment(route)
            is RealtyChooseLocationRouteEvent.ShowLocationSearch -> handleShowLocationSearch(route)
            is RealtyChooseLocationRouteEvent.ShowSubwayActivity -> handleShowSubway(route)
            is RealtyChooseLocationRouteEvent.FinishWithLocationResult -> handleFinishWithLocation(route)
            is RealtyChooseLocationRouteEvent.ShowSnackBar -> handleShowSnackBar(route)
            is RealtyChooseLocationRouteEvent.FinishWithResult -> handleFinishWithResult(route)
            is BaseRouteEvent.Back -> handleBack(route)
        }
    }

    private fun handleFinishWithLocation(event: RealtyChooseLocationRouteEvent.FinishWithLocationResult) {
        // The local copy gives a stable non-null reference for the checks and calls below, even if
        // the field is cleared meanwhile.
        val activity = activity

        if (activity == null || !activity.isAlive()) {
            return
        }

        val intent = Intent().apply {
            // The key is a string literal here, so any code reading this result has to use exactly
            // the same string.
            this.putExtra("extra_result_location", event.resultLocation)
        }
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    private fun handleFinishWithResult(event: RealtyChooseLocationRouteEvent.FinishWithResult) {
        val activity = activity

        if (activity == null || !activity.isAlive()) {
            return
        }

        // Sends back the category data as DynamicActivity extras, then finishes with RESULT_OK.
        val intent = Intent().apply {
            this.putExtra(DynamicActivity.EXTRA_HOME_BUTTON_RESOURCE, event.extraHomeButtonRes)
            this.putExtra(DynamicActivity.EXTRA_IS_ROOT, event.isRoot)
            this.putExtra(DynamicActivity.EXTRA_TITLE, event.categoryTitle)
            this.putExtra(DynamicActivity.EXTRA_CATEGORY_SLUG, event.categorySlug)
            this.putExtra(DynamicActivity.EXTRA_SUB_CATEGORY_SLUG, event.subCategorySlug)
            this.putExtra(DynamicActivity.EXTRA_EXISTING_ITEMS, event.items)
        }
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    private fun handleShowSnackBar(event: RealtyChooseLocationRouteEvent.ShowSnackBar) {
        val activity = this.activity
        if (activity == null || !activity.isAlive()) {
            return
        }

        // The snackbar is anchored to the view with id rootView; only the accept action runs a
        // callback, dismissal does nothing.
        activity.displaySnackBarAction(
            message = event.message,
            anchor = activity.findViewById(R.id.rootView),
            actionRes = R.string.ok,
            accept = event.onAccept,
            cancel = { doNothing() }
        )
    }

    private fun handleShowLocationSearch(event: RealtyChooseLocationRouteEvent.ShowLocationSearch) {
        val activity = activity

        if (activity == null || !activity.isAlive()) {
            return
        }

        LocationSearchActivity.open(activity, event.currentLocation, event.startLocation)
    }

    private fun handleShowFragment(event: RealtyChooseLocationRouteEvent.ShowFragment) {
        val activity = activity

        if (activity == null || !activity.isAlive()) {
            return
        }

        val fragment = createRealtyChooseLocationFragment(event.location)
        // Replaces whatever fills the activity's content container. commitAllowingStateLoss lets
        // the commit go through even after the activity's state has been saved.
        activity.supportFragmentManager
            .beginTransaction()
            .replace(android.R.id.content, fragment)
            .commitAllowingStateLoss()
        // Runs the transaction right away, so the new fragment is attached before this method
        // returns.
        activity.supportFragmentManager.executePendingTransactions()
    }

    private fun handleShowSubway(event: RealtyChooseLocationRouteEvent.ShowSubwayActivity) {
        val activity = activity
        if (activity == null || !activity.isAlive()) {
            return
        }

        SubwayActivity.open(activity, event.dynamicItems, event.subwayItems, true)
    }

    private fun handleBack(event: BaseRouteEvent.Back) {
        val activity = activity

        if (activity == null || !activity.isAlive()) {
            return
        }

        // Finishes without setting a result, so the caller receives the default cancelled result.
        activity.finish()
    }

    private fun doNothing() {
    }
}
