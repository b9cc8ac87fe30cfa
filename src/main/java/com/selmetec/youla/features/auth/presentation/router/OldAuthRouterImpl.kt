/*
 * Turns auth route events into navigation on an attached FragmentActivity. Targets include intents
 * for admin, phone auth, user name editing and web pages, a B2B auth fragment, and a
 * blocked-account dialog that leads to the support sheet. attachActivity must be called before
 * accept, because every path goes through the held activity. With a null activity, the let-guarded
 * paths do nothing and the intent paths receive null. The activity stays referenced until
 * attachActivity(null) replaces it.
 */
package com.selmetec.youla.features.auth.presentation.router

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.selmetec.youla.R
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.appactions.YAction
import com.selmetec.youla.auth.login.b2b.B2BAuthFragment
import com.selmetec.youla.auth.login.b2b.createB2BAuthFragment
import com.selmetec.youla.auth.login.old.OldAuthRouter
import com.selmetec.youla.auth.presentation.model.AuthRouteEvent
import com.selmetec.youla.base.action.api.model.IgnoreAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.legacy.RoundedDialog
import com.selmetec.youla.features.admin.AdminIntent
import com.selmetec.youla.features.auth.presentation.PhoneAuthIntent
import com.selmetec.youla.features.settings.user_name.EditUserNameIntent
import com.selmetec.youla.features.user.data.toLocalUser
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.support.api.SupportAnalyticsCategory
import com.selmetec.youla.support.api.SupportBottomSheetFragmentProvider
import com.selmetec.youla.webview.WebViewIntent
import javax.inject.Inject

class OldAuthRouterImpl @Inject constructor(
    private val supportBottomSheetFragmentProvider: SupportBottomSheetFragmentProvider
) : OldAuthRouter {
    private var activity: FragmentActivity? = null

    override fun attachActivity(activity: FragmentActivity?) {
        this.activity = activity
    }

    /**
     * Opens the URL in the web view screen, launched from the attached activity.
     */
    override fun openUrl(url: String) {
        WebViewIntent()
            .withURL(url)
            .execute(activity)
    }

    override fun accept(event: RouteEvent?) {
        // Null events and event types not listed here fall through without effect.
        when (event) {
            is AuthRouteEvent.EditUser -> showEditUser(event)
            is AuthRouteEvent.Admin -> showAdminScreen()
            is AuthRouteEvent.PhoneAuth -> showPhoneAuth()
            is AuthRouteEvent.B2BAuth -> showB2BAuth(event)
            is BaseRouteEvent.Help -> showBlockedAccountDialog(event.userId)
            is BaseRouteEvent.Back, is BaseRouteEvent.Close -> activity?.finish()
        }
    }

    private fun showAdminScreen() {
        AdminIntent().execute(activity)
    }

    /**
     * Replaces the activity's root content with the B2B fragment and adds it to the back stack, so
     * Back returns to the previous screen. commitAllowingStateLoss lets the commit proceed even
     * after the activity has saved its state.
     */
    private fun showB2BAuth(event: AuthRouteEvent.B2BAuth) {
        activity?.let {
            val fragment = createB2BAuthFragment(
                action = event.action,
                sourceScreenLabel = event.sourceScreenLabel,
                authAction = event.authAction,
            )
            it.supportFragmentManager
                .beginTransaction()
                .replace(
                    android.R.id.content,
                    fragment,
                    B2BAuthFragment::class.simpleName
                )
                .addToBackStack(B2BAuthFragment::class.simpleName)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Forwards the action and source screen from the launching intent's extras and starts the
     * editor for a result with request code 2519.
     */
    private fun showEditUser(event: AuthRouteEvent.EditUser) {
        EditUserNameIntent()
            .withUser(event.user.toLocalUser())
            .withReloadMode(event.reloadMode)
            .withAuthType(event.authType)
            .withAction(activity?.intent?.getParcelableExtra<YAction>("yaction"))
            .withSourceScreen(activity?.intent?.getParcelableExtra<SourceScreen>("y_extra_key_source_screen"))
            .executeForResult(
                activity,
                2519
            )
    }

    /**
     * Builds a two-button dialog around an inflated header view. The positive button opens the
     * support sheet, and both buttons dismiss the dialog. The title and message are set on the
     * header after create and before show.
     */
    private fun showBlockedAccountDialog(userId: String) {
        activity?.let { fragmentActivity ->
            val dialogContent = fragmentActivity.layoutInflater.inflate(R.layout.dialog_blocked_account_content, null)
            RoundedDialog.Builder(fragmentActivity)
                .setHeaderView(dialogContent)
                .setButtonsOrientation(LinearLayout.VERTICAL)
                .setPositiveButton(
                    R.string.write_to_tech_service,
                    onClickListener = { view: View ->
                        view.openSupportBottomSheet(userId, fragmentActivity)
                    },
                    hasDismiss = true
                )
                .setPositiveMediumTypeface()
                .setNegativeButton(
                    R.string.general_not_now,
                    onClickListener = null,
                    hasDismiss = true
                )
                .create()
                .apply {
                    dialogContent.findViewById<TextView>(R.id.title_tv).setText(R.string.your_account_is_blocked)
                    dialogContent.findViewById<TextView>(R.id.message_tv).setText(R.string.your_account_is_blocked_description)
                }
                .show()
        }
    }

    // Opens the support sheet after a short delay
    private fun View.openSupportBottomSheet(userId: String, fragmentActivity: FragmentActivity) {
        // postDelayed queues the call on the view's message queue 10 ms later, so it runs after
        // the current click handling returns.
        postDelayed(
            {
                showSupportBottomSheet(userId, fragmentActivity)
            },
            10L
        )
    }

    /**
     * Shows the support sheet tagged with the authorization and blocked-account categories and the
     * blocked user's id.
     */
    private fun showSupportBottomSheet(
        userId: String,
        fragmentActivity: FragmentActivity,
    ) {
        supportBottomSheetFragmentProvider.provide(
            SupportAnalyticsCategory.AUTHORIZATION,
            SupportAnalyticsCategory.BLOCKED_ACCOUNT,
            profileId = userId
        ).show(
            fragmentActivity.supportFragmentManager, null
        )
    }

    /**
     * Opens phone auth in non-edit mode with the action from the launching intent, or an
     * IgnoreAction when that extra is absent, plus the source screen extra if present.
     */
    private fun showPhoneAuth() {
        PhoneAuthIntent()
            .withEditMode(false)
            .withAction(
                (activity?.intent?.getParcelableExtra<Action>("EXTRA_ACTION") ?: IgnoreAction())
            )
            .withSourceScreen(activity?.intent?.getParcelableExtra<SourceScreen>("EXTRA_SOURCE_SCREEN"))
            .execute(activity)
    }
}
