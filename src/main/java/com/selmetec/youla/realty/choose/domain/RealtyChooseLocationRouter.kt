/*
 * Turns route events from the location-choosing flow into actions on the attached activity. It can
 * swap in the location fragment, open the location search or subway screens, show a retry
 * snackbar, go back, or finish with a result. The activity attaches itself in onCreate and
 * detaches in onDestroy. Every handler first checks that the activity reference is set and
 * isAlive, so events that arrive outside that window, or while the activity is dying, are dropped.
 */
package com.selmetec.youla.realty.choose.domain

import android.app.Activity
import android.content.Intent
import com.selmetec.youla.R
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.features.dynamic.presentation.DynamicActivity
import com.selmetec.youla.activities.SubwayActivity
import com.selmetec.youla.activities.location.LocationSearchActivity
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.realty.choose.data.RealtyChooseLocationRouteEvent
import com.selmetec.youla.realty.choose.presentation.createRealtyChooseLocationFragment
import com.selmetec.youla.utils.ktx.isAlive
import javax.inject.Inject

class RealtyChooseLocationRouter @Inject constructor() {
    /**
     * This is set only between attachActivity and detachActivity. While it is null, every route
     * event is silently discarded.
     */
    private var activity: BaseActivity? = null

    fun attachActivity(activity: BaseActivity) {
        this.activity = activity
    }

    fun detachActivity() {
        this.activity = null
    }

    /**
     * Dispatches on the runtime type of the event. A RouteEvent not listed here matches no branch
     * and has no effect.
     */
    fun accept(route: RouteEvent) {
        when {
            route is RealtyChooseLocationRouteEvent.ShowFragment -> handleShowFragment(route)
            route is RealtyChooseLocationRouteEvent.ShowLocationSearch -> handleShowLocationSearch(route)
            route is RealtyChooseLocationRouteEvent.ShowSubwayActivity -> handleShowSubwayActivity(route)
            route is RealtyChooseLocationRouteEvent.FinishWithLocationResult -> handleFinishWithLocationResult(route)
            route is RealtyChooseLocationRouteEvent.FinishWithResult -> handleFinishWithResult(route)
            route is RealtyChooseLocationRouteEvent.ShowSnackBar -> handleShowSnackBar(route)

            route is BaseRouteEvent.Back -> handleBack(route)
        }
    }

    private fun handleShowFragment(route: RealtyChooseLocationRouteEvent.ShowFragment) {
        activity?.takeIf { it.isAlive() }?.run {
            // Replaces whatever sits in the window's content root with a new fragment seeded with
            // route.location.
            supportFragmentManager.beginTransaction()
                    .replace(
                            android.R.id.content,
                            createRealtyChooseLocationFragment(initLocation = route.location)
                    )
                    .commitAllowingStateLoss()

            // Runs the just-committed transaction at once, so the fragment is in place when this
            // method returns rather than on a later main-loop pass.
            supportFragmentManager.executePendingTransactions()
        }
    }

    private fun handleShowLocationSearch(route: RealtyChooseLocationRouteEvent.ShowLocationSearch) {
        activity?.takeIf { it.isAlive() }?.run {
            LocationSearchActivity.open(this, route.currentLocation, route.startLocation)
        }
    }

    private fun handleShowSubwayActivity(route: RealtyChooseLocationRouteEvent.ShowSubwayActivity) {
        activity?.takeIf { it.isAlive() }?.run {
            SubwayActivity.open(this, route.dynamicItems, route.subwayItems, true)
        }
    }

    private fun handleBack(route: BaseRouteEvent.Back) {
        activity?.takeIf { it.isAlive() }?.finish()
    }

    private fun handleFinishWithLocationResult(route: RealtyChooseLocationRouteEvent.FinishWithLocationResult) {
        activity?.takeIf { it.isAlive() }?.run {
            val intent = Intent().apply {
                putExtra(RealtyChooseLocationIntent.EXTRA_RESULT_LOCATION, route.resultLocation)
            }
            // The result has to be set before finish for the caller that started this screen to
            // receive RESULT_OK together with the chosen location.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun handleFinishWithResult(route: RealtyChooseLocationRouteEvent.FinishWithResult) {
        activity?.takeIf { it.isAlive() }?.run {
            val intent = Intent().apply {
                // Returns the category state under DynamicActivity's extra keys, so the caller can
                // read it the same way it reads a DynamicActivity result.
                putExtra(DynamicActivity.EXTRA_HOME_BUTTON_RESOURCE, route.extraHomeButtonRes)
                putExtra(DynamicActivity.EXTRA_IS_ROOT, route.isRoot)
                putExtra(DynamicActivity.EXTRA_TITLE, route.categoryTitle)
                putExtra(DynamicActivity.EXTRA_CATEGORY_SLUG, route.categorySlug)
                putExtra(DynamicActivity.EXTRA_SUB_CATEGORY_SLUG, route.subCategorySlug)
                putExtra(DynamicActivity.EXTRA_EXISTING_ITEMS, route.items)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun handleShowSnackBar(route: RealtyChooseLocationRouteEvent.ShowSnackBar) {
        activity?.takeIf { it.isAlive() }?.run {
            // The snackbar is anchored on R.id.rootView. Its retry action runs route.onAccept, and
            // dismissing it does nothing.
            displaySnackBarAction(
                    message = route.message,
                    anchor = findViewById(R.id.rootView),
                    actionRes = R.string.retry,
                    accept = route.onAccept,
                    cancel = {}
            )
        }
    }
}
