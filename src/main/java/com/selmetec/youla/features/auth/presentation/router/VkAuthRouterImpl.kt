/*
 * Routes VK-authentication events for an activity held from onCreate until onDestroy. Events
 * finish the activity, replace its whole content with the B2B auth fragment, start the edit-user
 * screen and then finish, or show a blocked-account dialog. Opening that dialog sets
 * finishOnRestoreRequired; onSaveInstanceState writes this flag into a nested bundle and onCreate
 * reads it back, finishing a recreated activity at once. Within the dialog flow, the activity
 * finishes when the dialog is cancelled or dismissed before the support button is pressed, or when
 * the support sheet is destroyed.
 */
package com.selmetec.youla.features.auth.presentation.router

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selmetec.youla.R
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.appactions.YAction
import com.selmetec.youla.auth.login.b2b.B2BAuthFragment
import com.selmetec.youla.auth.login.b2b.createB2BAuthFragment
import com.selmetec.youla.auth.login.vk.VkAuthRouter
import com.selmetec.youla.auth.presentation.model.AuthRouteEvent
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.legacy.RoundedDialog
import com.selmetec.youla.features.settings.user_name.EditUserNameIntent
import com.selmetec.youla.features.user.data.toLocalUser
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.support.api.SupportAnalyticsCategory
import com.selmetec.youla.support.api.SupportBottomSheetFragmentProvider
import javax.inject.Inject

class VkAuthRouterImpl @Inject constructor(
    private val bottomSheetProvider: SupportBottomSheetFragmentProvider
) : VkAuthRouter {

    private var activity: FragmentActivity? = null
    /**
     * Set to true by openHelp and never reset here; it is public, so other code can change it
     * before state is saved.
     */
    var finishOnRestoreRequired = false

    override fun onCreate(activity: FragmentActivity, savedInstanceState: Bundle?) {
        this.activity = activity

        // A missing saved state, nested bundle or key counts as false, so the activity finishes
        // here only when the restored flag is true.
        if (savedInstanceState?.getBundle(SS_AUTH_ROUTER_DATA)
                ?.getBoolean(SS_FINISH_ON_CREATE)
                ?: false
        ) {
            activity.finish()
        }
    }

    /**
     * Drops the reference, so Close, Back, B2B and help events received afterwards do nothing.
     */
    override fun onDestroy() {
        activity = null
    }

    /**
     * Stores the flag in its own nested bundle, which onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBundle(
            SS_AUTH_ROUTER_DATA,
            Bundle().apply { putBoolean(SS_FINISH_ON_CREATE, finishOnRestoreRequired) }
        )
    }

    /**
     * Null or unlisted events are ignored.
     */
    override fun accept(event: RouteEvent?) {
        when (event) {
            is AuthRouteEvent.EditUser -> {
                handleEditUser(event)
            }
            is BaseRouteEvent.Help -> {
                openHelp(event.userId)
            }
            is BaseRouteEvent.Close, is BaseRouteEvent.Back -> {
                activity?.finish()
            }
            is AuthRouteEvent.B2BAuth -> {
                openB2BAuth(event)
            }
        }
    }

    private fun openB2BAuth(event: AuthRouteEvent.B2BAuth) {
        val activity = this.activity ?: return
        // Replaces android.R.id.content, the whole content area, tagged with the fragment's class
        // simple name; commitAllowingStateLoss is asynchronous and still runs after state has been
        // saved.
        activity.supportFragmentManager
            .beginTransaction()
            .replace(
                android.R.id.content,
                createB2BAuthFragment(
                    event.action,
                    event.sourceScreenLabel,
                    event.authAction
                ),
                B2BAuthFragment::class.simpleName
            )
            .commitAllowingStateLoss()
    }

    private fun handleEditUser(event: AuthRouteEvent.EditUser) {
        // Reads the same extras as the phone router, but the action is read as YAction.
        val action = this.activity?.intent?.getParcelableExtra<YAction>("yaction")
        val sourceScreen = this.activity?.intent?.getParcelableExtra<SourceScreen>("y_extra_key_source_screen")
        EditUserNameIntent()
            .withUser(event.user.toLocalUser())
            .withReloadMode(event.reloadMode)
            .withAuthType(event.authType)
            .withAction(action)
            .withSourceScreen(sourceScreen)
            .executeForResult(this.activity, REQUEST_EDIT_USER_CODE)
        // Finishes this activity right after starting the edit-user screen.
        activity?.finish()
    }

    private fun openHelp(userId: String) {
        // Set before the null check, so it becomes true even when no activity is attached.
        finishOnRestoreRequired = true

        val act = activity ?: return
        // Set when the support button is pressed, so the cancel and dismiss listeners leave
        // finishing the activity to the support sheet's observer.
        var helpBottomSheetOpened = false
        val view = act.layoutInflater
            .inflate(R.layout.dialog_blocked_account_content, null)

        val dialogBuilder = RoundedDialog.Builder(act)
            .setHeaderView(view)
            .setButtonsOrientation(LinearLayout.VERTICAL)
            .setPositiveButton(
                R.string.write_to_tech_service,
                {
                    helpBottomSheetOpened = true
                    // Shows the sheet 10 ms later on the clicked view's queue.
                    it.postDelayed({
                        bottomSheetProvider
                            .provide(
                                category = SupportAnalyticsCategory.AUTHORIZATION,
                                subCategory = SupportAnalyticsCategory.BLOCKED_ACCOUNT,
                                profileId = userId
                            )
                            .apply {
                                lifecycle.addObserver(object : DefaultLifecycleObserver {
                                    override fun onDestroy(owner: LifecycleOwner) {
                                        // close the activity once the help sheet is gone
                                        act.finish()
                                    }
                                })
                            }
                            .show(act.supportFragmentManager, null)
                    }, 10L)
                },
                true
            )
            .setPositiveMediumTypeface()
            .setNegativeButton(androidx.compose.ui.R.string.cancel, null, true)

        val dialog = dialogBuilder.create()

        // Listeners are attached after create and before show.
        dialog.setOnCancelListener {
            // close the activity unless the help sheet was opened
            if (!helpBottomSheetOpened) act.finish()
        }
        dialog.setOnDismissListener {
            // close the activity unless the help sheet was opened
            if (!helpBottomSheetOpened) act.finish()
        }
        // The titles are written into the inflated header view after the builder has taken it,
        // which still works because they are set before show.
        view.findViewById<TextView>(R.id.title_tv).setText(R.string.your_account_is_blocked)
        view.findViewById<TextView>(R.id.message_tv).setText(R.string.your_account_is_blocked_description)
        dialog.show()
    }

    companion object {
        private const val SS_AUTH_ROUTER_DATA = "SS_AUTH_ROUTER_DATA"
        private const val SS_FINISH_ON_CREATE = "SS_FINISH_ON_CREATE"
    }
}
