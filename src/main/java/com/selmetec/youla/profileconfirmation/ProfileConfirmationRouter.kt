/*
 * Turns route events from the profile confirmation screen into navigation. Login and profile go
 * through the app router, the VK binding screen is added to or removed from the activity's content
 * view as a tagged fragment, privacy links open through the support helper, and Back closes the
 * activity. The profile action comes from the injected delegate, so this class does not build it.
 */
package com.selmetec.youla.profileconfirmation

import androidx.fragment.app.FragmentManager

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.auth.vkbinding.createVkBindingFragment
import com.selmetec.youla.base.action.api.model.LoginAction
import com.selmetec.youla.base.design.R
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.router.AppRouter
import com.selmetec.youla.profileconfirmation.event.ProfileConfirmationRouteEvent
import com.selmetec.youla.support.api.SupportHelper

import javax.inject.Inject

@ActivityScope
class ProfileConfirmationRouter @Inject constructor(
    private val appRouter: AppRouter,
    private val activity: ProfileConfirmationActivity,
    private val profileConfirmationRouterDelegate: ProfileConfirmationRouterDelegate,
    private val supportHelper: SupportHelper
) {

    /**
     * Read on each use rather than stored, so it always refers to the activity's current fragment
     * manager.
     */
    private val fragmentManager: FragmentManager
        get() = activity.supportFragmentManager

    fun postEvent(event: RouteEvent) {
        // Any event that matches no branch is ignored.
        when (event) {
            is ProfileConfirmationRouteEvent.Auth -> appRouter.handleAction(
                LoginAction(
                    event.nextAction,
                    SourceScreen.VK_VERIFICATION
                )
            )
            is ProfileConfirmationRouteEvent.OpenBindVk -> showVkBindingFragment(event.prevSource)
            is ProfileConfirmationRouteEvent.CloseBindVk -> removeVkBindingFragment()
            is ProfileConfirmationRouteEvent.Profile -> {
                // The delegate maps the user id to an app action.
                appRouter.handleAction(
                    profileConfirmationRouterDelegate.buildUserAction(event.userId)
                )
            }
            is BaseRouteEvent.Back -> {
                // Removing first, with commitNow, takes the binding fragment down synchronously
                // before the activity finishes.
                removeVkBindingFragment()
                activity.finish()
                // Both animations are the no-animation resource, so the activity closes without a
                // transition.
                activity.overridePendingTransition(
                    R.anim.no_anim,
                    R.anim.no_anim
                )
            }
            is ProfileConfirmationRouteEvent.OpenPrivacyPolicy -> {
                openLink(event.link)
            }
        }
    }

    /**
     * Looks the fragment up by the same tag that showVkBindingFragment adds it with. If none is
     * found, nothing is done.
     */
    private fun removeVkBindingFragment() {
        val bindingFragment = fragmentManager.findFragmentByTag(F_TAG_VK_BINDING)
        if (bindingFragment != null) {
            fragmentManager.beginTransaction()
                .remove(bindingFragment)
                .commitNow()
        }
    }

    /**
     * Adds the fragment over the whole activity content and commits at once, so the tag can be
     * found right after this returns.
     */
    private fun showVkBindingFragment(prevSource: Source) {
        fragmentManager.beginTransaction()
            .add(
                android.R.id.content,
                createVkBindingFragment(prevSource),
                F_TAG_VK_BINDING
            )
            .commitNow()
    }

    private fun openLink(link: String) {
        supportHelper.openUrl(link)
    }

    companion object {

        private const val F_TAG_VK_BINDING = "F_TAG_VK_BINDING"
    }
}
