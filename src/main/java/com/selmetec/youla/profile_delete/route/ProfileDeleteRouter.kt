/*
 * Turns route events from the profile-deletion screens into navigation. The warning screen lives
 * in a Compose root screen handed in through onCreate. The SMS step is a fragment placed in the
 * activity's content container with a back-stack entry. Contact support and phone change are
 * delegated to another feature. onCreate must run before warning navigation events arrive,
 * otherwise those events are ignored.
 */
package com.selmetec.youla.profile_delete.route

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selmetec.youla.auth.model.EnterCodeTexts
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.navigation.backTo
import com.selmetec.youla.navigation.compose.ScreenKey
import com.selmetec.youla.navigation.forward
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.profile_delete.ComposeProfileDeleteRootScreen
import com.selmetec.youla.profile_delete.ProfileDeleteActivity
import com.selmetec.youla.profile_delete.ProfileDeleteRouteEvent
import com.selmetec.youla.profile_delete.fragment.createProfileDeleteSmsConfirmFragment
import com.selmetec.youla.profile_delete.screen.ProfileDeleteWarningScreen
import com.selmetec.youla.texts.api.R
import javax.inject.Inject

/**
 * WARNING is both the key the warning screen is created with and the target of backTo; SMS tags
 * the fragment's back-stack entry.
 */
private const val WARNING = "warning"
private const val SMS = "sms"

class ProfileDeleteRouter @Inject constructor(
    private val activity: ProfileDeleteActivity,
    private val navigationDelegate: ProfileDeleteNavigationDelegate
) {
    /**
     * The activity's root content view, so the SMS fragment replaces whatever that container
     * holds.
     */
    @IdRes private val containerId: Int = android.R.id.content

    /**
     * Set in onCreate; while it is null, OpenWarningScreen and BackToWarningScreen do nothing.
     */
    private var rootScreen: ComposeProfileDeleteRootScreen? = null
    /**
     * Built from activity strings the first time the SMS screen opens and reused on later
     * openings.
     */
    private val enterCodeTexts: Lazy<EnterCodeTexts> = lazyNone { createEnterCodeTexts() }

    /**
     * Dispatches by event type; an event that matches no branch is ignored.
     */
    fun postEvent(event: RouteEvent) {
        when (event) {
            is BaseRouteEvent.Back -> activity.onBackPressed()
            is ProfileDeleteRouteEvent.OpenContactSupport -> navigationDelegate.openContactSupport()
            is ProfileDeleteRouteEvent.OpenPhoneChangeFlow -> navigationDelegate.openPhoneChangeFlow(activity)
            is ProfileDeleteRouteEvent.OpenWarningScreen -> openWarningScreen()
            is ProfileDeleteRouteEvent.BackToWarningScreen -> backToWarning()
            is ProfileDeleteRouteEvent.OpenSmsConfirmScreen -> openSmsConfirmScreen(event)
        }
    }

    /**
     * Pops the fragment back stack immediately and returns whether anything was popped, for
     * example false when no SMS fragment has been added.
     */
    fun onBackPressed() = fragmentManager.popBackStackImmediate()

    private fun backToWarning() {
        // Returns to the screen keyed WARNING in the Compose root screen's stack.
        rootScreen?.let { it.backTo(WARNING) }
    }

    private fun openWarningScreen() {
        rootScreen?.let {
            it.forward(ProfileDeleteWarningScreen(ScreenKey(WARNING)))
        }
    }

    private fun openSmsConfirmScreen(
        event: ProfileDeleteRouteEvent.OpenSmsConfirmScreen
    ) {
        // The router supplies the code texts; the event provides only the two phone forms.
        showFragment(
            SMS,
            createProfileDeleteSmsConfirmFragment(
                rawPhone = event.rawPhone,
                formattedPhone = event.formattedPhone,
                enterCodeTexts = enterCodeTexts.value
            )
        )
    }

    private fun showFragment(
        tag: String,
        fragment: Fragment
    ) {
        // Slides the fragment in with spring animations and adds it to the back stack, so a pop
        // removes it. commitAllowingStateLoss lets the commit run even after the activity has
        // saved its state, and in that case the transaction is not kept on restore.
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                com.selmetec.youla.base.design.R.anim.spring_slide_enter,
                com.selmetec.youla.base.design.R.anim.spring_slide_exit,
                com.selmetec.youla.base.design.R.anim.spring_slide_pop_enter,
                com.selmetec.youla.base.design.R.anim.spring_slide_pop_exit
            )
            .replace(containerId, fragment)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    fun onCreate(composeProfileDeleteRootScreen: ComposeProfileDeleteRootScreen?) {
        rootScreen = composeProfileDeleteRootScreen
    }

    private val fragmentManager: FragmentManager get() = activity.supportFragmentManager

    /**
     * Arguments are positional, in the order placeholder, description, retry, header.
     */
    private fun createEnterCodeTexts() = EnterCodeTexts(
        activity.getString(R.string.sms_placeholder),
        activity.getString(R.string.sms_description),
        activity.getString(R.string.sms_retry),
        activity.getString(R.string.sms_header)
    )
}
