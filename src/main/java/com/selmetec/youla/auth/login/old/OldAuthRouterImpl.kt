/*
 * Turns route events from the old login screen into navigation on the FragmentActivity last passed
 * to attachActivity. It starts the edit-name, phone-login, admin and web-view screens, swaps in
 * the B2B login fragment, shows the blocked-account dialog, or handles back and close. accept
 * picks the action by the event's runtime type and ignores anything else, including null. Each
 * action reads the stored activity, so attachActivity has to run first. While the activity is null
 * the fragment and dialog paths do nothing and the intent builders receive null.
 */
package com.selmetec.youla.auth.login.old

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.selmetec.youla.R
import com.selmetec.youla.actions.Action
import com.selmetec.youla.actions.IgnoreAction
import com.selmetec.youla.appactions.YAction
import com.selmetec.youla.auth.login.b2b.B2BAuthFragment
import com.selmetec.youla.auth.login.b2b.createB2BAuthFragment
import com.selmetec.youla.auth.presentation.model.AuthRouteEvent
import com.selmetec.youla.features.user.data.toLocalUser
import com.selmetec.youla.bottom_sheets.support.analytics.SupportAnalyticsCategory
import com.selmetec.youla.bottom_sheets.support.presentation.createSupportBottomSheetDialogFragment
import com.selmetec.youla.intent.AdminIntent
import com.selmetec.youla.features.settings.user_name.EditUserNameIntent
import com.selmetec.youla.intent.PhoneAuthIntent
import com.selmetec.youla.intent.WebViewIntent
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.utils.delegates.ExitBackPressDelegate
import com.selmetec.youla.utils.delegates.ToastDelegate
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.views.RoundedDialog
import javax.inject.Inject

class OldAuthRouterImpl @Inject constructor(
    private val backPressDelegate: ExitBackPressDelegate
) : OldAuthRouter {

    private var activity: FragmentActivity? = null

    override fun accept(event: RouteEvent?) {
        when (event) {
            is AuthRouteEvent.EditUser -> openEditUser(event)
            is AuthRouteEvent.Admin -> openAdmin()
            is AuthRouteEvent.PhoneAuth -> openPhoneAuth()
            is AuthRouteEvent.B2BAuth -> showB2BAuth(event)
            is BaseRouteEvent.Help -> showBlockedAccountDialog(event.userId)
            is BaseRouteEvent.Back -> (activity as? ToastDelegate)?.let {
                // Back reacts only when the activity also implements ToastDelegate. The delegate
                // gets the activity as its toast delegate and finishActivity as the double-back
                // callback, and any other activity ignores Back.
                backPressDelegate.onBackPressed(doubleBackCallback = ::finishActivity, toastDelegate = it)
            }
            is BaseRouteEvent.Close -> activity?.finish()
            else -> Unit
        }
    }

    /**
     * Puts a new B2B login fragment in place of the activity's root content, tagged and pushed on
     * the back stack by its simple class name so Back pops it. commitAllowingStateLoss lets this
     * run after state was saved, but the change can then be lost on restore.
     */
    private fun showB2BAuth(event: AuthRouteEvent.B2BAuth) {
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(
                android.R.id.content,
                createB2BAuthFragment(event.action, event.sourceScreenLabel, event.authAction),
                B2BAuthFragment::class.simpleName
            )
            ?.addToBackStack(B2BAuthFragment::class.simpleName)
            ?.commitAllowingStateLoss()
    }

    private fun openEditUser(event: AuthRouteEvent.EditUser) {
        // Both extras come from the intent that launched the activity and are null when absent.
        // They are passed unchanged to the edit-name screen, which is started for a result with
        // 2519.
        val action = activity?.intent?.getParcelableExtra<YAction>("yaction")
        val sourceScreen = activity?.intent?.getParcelableExtra<SourceScreen>(YIntent.ExtraKeys.SOURCE_SCREEN)

        EditUserNameIntent().withUser(event.user.toLocalUser())
            .withReloadMode(event.reloadMode)
            .withAuthType(event.authType)
            .withAction(action)
            .withSourceScreen(sourceScreen)
            .executeForResult(activity, 2519)
    }

    private fun openPhoneAuth() {
        PhoneAuthIntent().withEditMode(false)
            .withAction(activity?.intent?.getParcelableExtra<Action>("EXTRA_ACTION") ?: IgnoreAction())
            .withSourceScreen(activity?.intent?.getParcelableExtra("EXTRA_SOURCE_SCREEN"))
            .execute(activity)
    }

    private fun openAdmin() {
        AdminIntent().execute(activity)
    }

    /**
     * The positive button opens the support sheet for userId and the negative button only closes
     * the dialog, so the activity stays open either way.
     */
    private fun showBlockedAccountDialog(userId: String) {
        activity?.run {
            val contentView = layoutInflater.inflate(R.layout.dialog_blocked_account_content, null)

            val blockedDialog = RoundedDialog.Builder(this)
                .setHeaderView(contentView)
                .setButtonsOrientation(LinearLayout.VERTICAL)
                .setPositiveButton(R.string.write_to_tech_service, { view ->
                    view.postDelayed({ showSupportSheet(userId, this) }, 10)
                }, true)
                .setPositiveMediumTypeface()
                .setNegativeButton(com.vk.search.R.string.close, null, true)
                .create()

            contentView.findViewById<TextView>(R.id.title_tv).setText(R.string.your_account_is_blocked)
            contentView.findViewById<TextView>(R.id.message_tv).setText(R.string.your_account_is_blocked_description)

            blockedDialog.show()
        }
    }

    private fun showSupportSheet(userId: String, activity: FragmentActivity) {
        createSupportBottomSheetDialogFragment(
            category = SupportAnalyticsCategory.AUTHORIZATION,
            subCategory = SupportAnalyticsCategory.BLOCKED_ACCOUNT,
            profileId = userId
        ).show(activity.supportFragmentManager, null)
    }

    private fun finishActivity() {
        activity?.finish()
    }

    override fun openUrl(url: String) {
        WebViewIntent().withURL(url).execute(activity)
    }

    /**
     * Passing null detaches the router, and later events then fall through the null-safe calls
     * above.
     */
    override fun attachActivity(activity: FragmentActivity?) {
        this.activity = activity
    }
}
