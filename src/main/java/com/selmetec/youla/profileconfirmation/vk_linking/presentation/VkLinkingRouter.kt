/*
 * Turns route events from the VK linking view model into navigation. It can push a Compose screen
 * onto the root stack, add or remove the binding fragment over the activity content, or finish the
 * activity. The activity must call onCreate with its root screen before posting events. Until
 * then, OpenSuccess has no root and does nothing.
 */
package com.selmetec.youla.profileconfirmation.vk_linking.presentation

import androidx.fragment.app.FragmentManager
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.auth.vkbinding.createVkBindingFragment
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.navigation.forward
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.router.AppRouter
import com.selmetec.youla.profileconfirmation.vk_linking.presentation.event.VkLinkingRouteEvent
import com.selmetec.youla.profileconfirmation.vk_linking.presentation.screen.VkLinkingSuccessScreen
import javax.inject.Inject

@ActivityScope
class VkLinkingRouter @Inject constructor(
    private val appRouter: AppRouter,
    private val activity: VkLinkingActivity,
) {
    private val fragmentManager: FragmentManager
        get() = activity.supportFragmentManager

    /**
     * Same instance the activity owns and saves. Pushing onto it changes what the activity draws.
     */
    private var rootScreen: ComposeVkLinkingRootScreen? = null

    fun onCreate(rootScreen: ComposeVkLinkingRootScreen?) {
        this.rootScreen = rootScreen
    }

    /**
     * Navigation events stay inside the activity. The other two events end it.
     */
    fun postEvent(event: RouteEvent) {
        when (event) {
            is VkLinkingRouteEvent.OpenSuccess,
            is VkLinkingRouteEvent.OpenBindVk,
            is VkLinkingRouteEvent.CloseBindVk,
            -> postNavigationEvent(event)
            is VkLinkingRouteEvent.OpenNextAction -> finishWithAction(event.nextAction)
            is VkLinkingRouteEvent.CloseVkLinking -> activity.finish()
        }
    }

    private fun postNavigationEvent(event: RouteEvent) {
        when (event) {
            is VkLinkingRouteEvent.OpenSuccess -> {
                rootScreen?.forward(VkLinkingSuccessScreen())
            }
            is VkLinkingRouteEvent.OpenBindVk -> {
                openBindVkFragment(event.prevSource)
            }
            is VkLinkingRouteEvent.CloseBindVk -> {
                closeBindVkFragment()
            }
        }
    }

    /**
     * The fragment is placed over the whole content view. commitNow adds it synchronously, so a
     * later CloseBindVk can find it by tag right away.
     */
    private fun openBindVkFragment(prevSource: Source) {
        val fragment = createVkBindingFragment(prevSource)
        fragmentManager.beginTransaction().add(
            android.R.id.content,
            fragment,
            "F_TAG_VK_BINDING"
        ).commitNow()
    }

    /**
     * Finds the fragment by the same tag used when opening. If none is present, nothing happens.
     */
    private fun closeBindVkFragment() {
        fragmentManager.findFragmentByTag("F_TAG_VK_BINDING")?.let {
            fragmentManager.beginTransaction().remove(it).commitNow()
        }
    }

    private fun finishWithAction(nextAction: Action) {
        // The action is handed to the app router before the activity finishes.
        appRouter.handleAction(nextAction)
        activity.finish()
    }
}
