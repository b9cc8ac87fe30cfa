/*
 * Turns route events into navigation within the activity that hosts the portfolio screens. Back
 * events pop the fragment stack or finish the activity, and photo-view events go to the external
 * router. Picker events go to a media picker that is held only between attach and detach calls.
 * List and settings events replace the fragment on screen. Every branch except back first checks
 * that the activity is alive.
 */
package com.selmetec.youla.portfolio.domain.router

import androidx.fragment.app.FragmentTransaction
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.design.component.image_picker.ImagePickerConfiguration
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.media_picker.MediaPicker
import com.selmetec.youla.portfolio.PortfoliosActivity
import com.selmetec.youla.portfolio.domain.action.PortfolioRouterAction
import com.selmetec.youla.portfolio.domain.provider.PortfolioExternalRouter
import com.selmetec.youla.portfolio.presentation.portfolio_settings.getPortfolioSettingsFragment
import com.selmetec.youla.portfolio.presentation.portfolios.PortfolioListFragment
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import io.reactivex.functions.Consumer
import javax.inject.Inject

@ActivityScope
class PortfoliosRouter @Inject constructor(
    private val activity: PortfoliosActivity,
    private val externalRouter: PortfolioExternalRouter
) : Consumer<RouteEvent> {

    /**
     * While this is null, picker requests are silently dropped.
     */
    private var mediaPicker: MediaPicker? = null

    /**
     * Replaces the content view with the fragment, tagged by its class's simple name, and records
     * each step on the back stack so back can return to the previous screen.
     */
    private fun showFragment(fragment: BaseFragment) {
        if (activity.isAlive()) {
            fragmentManager
                .beginTransaction()
                .apply { if (fragmentManager.backStackEntryCount > 0) setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN) }
                .replace(android.R.id.content, fragment, fragment::class.simpleName)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }
    }

    private val fragmentManager
        inline get() = activity.supportFragmentManager

    fun attachMediaPicker(mediaPicker: MediaPicker) {
        this.mediaPicker = mediaPicker
    }

    fun detachMediaPicker() {
        this.mediaPicker = null
    }

    /**
     * Events of any type not listed below match no branch and are ignored.
     */
    override fun accept(event: RouteEvent) {
        when (event) {
            is BaseRouteEvent.Back,
            is PortfolioRouterAction.Back -> {
                // Every fragment is pushed onto the back stack, so a count of one means only the
                // first screen is showing. Popping it would leave an empty view, so the activity
                // finishes instead. For example, list then settings gives a count of 2: back
                // returns to the list, and the next back finishes.
                if (fragmentManager.backStackEntryCount > 1) {
                    fragmentManager.popBackStack()
                } else {
                    activity.finish()
                }
            }
            is PortfolioRouterAction.PhotoWatchScreen -> {
                if (activity.isAlive()) {
                    externalRouter.showPhotoWatchActivity(
                        context = activity,
                        images = event.images,
                        index = event.index
                    )
                }
            }
            is PortfolioRouterAction.PhotoFromImagePicker -> {
                if (activity.isAlive()) {
                    // The ?. call drops the request when no picker is attached.
                    mediaPicker?.requestPicker(
                        ImagePickerConfiguration(
                            ImagePickerConfiguration.ContentType.Images,
                            event.count
                        )
                    )
                }
            }
            is PortfolioListRouterEvent.PhotoWatchScreen -> {
                if (activity.isAlive()) {
                    externalRouter.showPhotoWatchActivity(
                        context = activity,
                        images = event.images,
                        index = event.index
                    )
                }
            }
            is PortfolioListRouterEvent.PortfoliosScreen -> {
                // Each call pushes a new list fragment, so reopening the list stacks another copy
                // instead of returning to an earlier one.
                showFragment(
                    PortfolioListFragment()
                )
            }
            is PortfolioListRouterEvent.PortfolioScreen -> {
                showFragment(
                    getPortfolioSettingsFragment(
                        categoryId = event.categoryId,
                        categoryName = event.categoryName
                    )
                )
            }
        }
    }
}
