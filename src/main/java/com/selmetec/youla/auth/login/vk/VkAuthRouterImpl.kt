/*
 * Routes events from the VK login screen to navigation on an activity bound in onCreate and
 * released in onDestroy. Its main flow is the blocked-account case. Showing the dialog raises
 * finishOnRestoreRequired, which onSaveInstanceState stores so that a recreated activity finishes
 * at once in onCreate. The activity is also finished when the dialog closes without the support
 * button being pressed, or when the support sheet is destroyed. Editing the user name also closes
 * this screen, and the B2B login fragment replaces the content without a back-stack entry.
 */
package com.selmetec.youla.auth.login.vk

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selmetec.youla.R
import com.selmetec.youla.appactions.YAction
import com.selmetec.youla.auth.login.b2b.B2BAuthFragment
import com.selmetec.youla.auth.login.b2b.createB2BAuthFragment
import com.selmetec.youla.auth.presentation.model.AuthRouteEvent
import com.selmetec.youla.features.user.data.toLocalUser
import com.selmetec.youla.bottom_sheets.support.analytics.SupportAnalyticsCategory
import com.selmetec.youla.bottom_sheets.support.presentation.createSupportBottomSheetDialogFragment
import com.selmetec.youla.features.settings.user_name.EditUserNameIntent
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.utils.delegates.ExitBackPressDelegate
import com.selmetec.youla.utils.delegates.ToastDelegate
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.views.RoundedDialog
import javax.inject.Inject
import kotlin.jvm.internal.Ref

class VkAuthRouterImpl @Inject constructor(
    private val backPressDelegate: ExitBackPressDelegate
) : VkAuthRouter {

    private var activity: FragmentActivity? = null
    /**
     * Nothing in this class resets it to false, and onCreate never reads the saved value back into
     * this field; it only acts on it.
     */
    var finishOnRestoreRequired = false

    override fun onCreate(activity: FragmentActivity, savedInstanceState: Bundle?) {
        this.activity = activity
        val savedData = savedInstanceState?.getBundle(AUTH_ROUTER_DATA)

        // With no saved state, or a saved bundle lacking the key, this is false. It is true only
        // when the previous instance had shown the blocked-account dialog before its state was
        // saved.
        if (savedData?.getBoolean(AUTH_ROUTER_FINISH_ON_CREATE) ?: false) {
            activity.finish()
        }
    }

    /**
     * Kept in its own nested bundle under AUTH_ROUTER_DATA, which onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val data = Bundle()
        data.putBoolean(AUTH_ROUTER_FINISH_ON_CREATE, finishOnRestoreRequired)

        outState.putBundle(AUTH_ROUTER_DATA, data)
    }

    override fun onDestroy() {
        // Dropping the reference turns later events into no-ops through the null-safe calls.
        activity = null
    }

    override fun accept(event: RouteEvent?) {
        when (event) {
            is AuthRouteEvent.EditUser -> openEditUser(event)
            is BaseRouteEvent.Help -> showBlockedAccountDialog(event.userId)
            is BaseRouteEvent.Back -> (activity as? ToastDelegate)?.let {
                backPressDelegate.onBackPressed(doubleBackCallback = ::finishActivity, toastDelegate = it)
            }
            is BaseRouteEvent.Close -> activity?.finish()
            is AuthRouteEvent.B2BAuth -> showB2BAuth(event)
            else -> Unit
        }
    }

    /**
     * No back-stack entry is added, so the fragment manager has no transaction to pop to bring
     * back the previous content.
     */
    private fun showB2BAuth(event: AuthRouteEvent.B2BAuth) {
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(
                android.R.id.content,
                createB2BAuthFragment(event.action, event.sourceScreenLabel, event.authAction),
                B2BAuthFragment::class.simpleName
            )?.commitAllowingStateLoss()
    }

    private fun openEditUser(event: AuthRouteEvent.EditUser) {
        val action = activity?.intent?.getParcelableExtra<YAction>("yaction")
        val sourceScreen = activity?.intent?.getParcelableExtra<SourceScreen>(YIntent.ExtraKeys.SOURCE_SCREEN)

        EditUserNameIntent().withUser(event.user.toLocalUser())
            .withReloadMode(event.reloadMode)
            .withAuthType(event.authType)
            .withAction(action)
            .withSourceScreen(sourceScreen)
            .executeForResult(activity, 2519)

        // The login screen is finished as soon as the edit-name screen has been launched.
        activity?.finish()
    }

    private fun finishActivity() {
        activity?.finish()
    }

    private fun showBlockedAccountDialog(userId: String) {
        // Set even when no activity is attached, so the next saved state still asks for a finish
        // on restore.
        finishOnRestoreRequired = true
        activity?.run {
            // Shared by the button click and both close listeners. It turns true on the positive
            // click, so a later cancel or dismiss no longer finishes the activity and the sheet's
            // lifecycle observer does that instead.
            val supportSheetHasShown = Ref.BooleanRef()
            val contentView = layoutInflater.inflate(R.layout.dialog_blocked_account_content, null)

            val blockedDialog = RoundedDialog.Builder(this)
                .setHeaderView(contentView)
                .setButtonsOrientation(LinearLayout.VERTICAL)
                .setPositiveButton(R.string.write_to_tech_service, { view -> view.postHelpSheet(supportSheetHasShown, SUPPORT_SHEET_DELAY, userId, this) }, true)
                .setPositiveMediumTypeface()
                .setNegativeButton(com.vk.search.R.string.close, null, true)
                .create()
                .apply {
                    // Closing the dialog without opening support leaves the screen
                    setOnCancelListener { if (!supportSheetHasShown.element) this@run.finish() }
                    // In Android a cancel is followed by a dismiss, so a cancelled dialog reaches
                    // both listeners, and each one checks the flag on its own.
                    setOnDismissListener { if (!supportSheetHasShown.element) this@run.finish() }
                }

            contentView.findViewById<TextView>(R.id.title_tv).setText(R.string.your_account_is_blocked)
            contentView.findViewById<TextView>(R.id.message_tv).setText(R.string.your_account_is_blocked_description)

            blockedDialog.show()
        }
    }

    private fun View.postHelpSheet(supportSheetHasShown: Ref.BooleanRef, delay: Long, userId: String, activity: FragmentActivity) {
        // The flag is raised at click time, SUPPORT_SHEET_DELAY ms before the sheet is shown, so a
        // dismiss right after the click already sees it as true.
        supportSheetHasShown.element = true
        postDelayed({ showSupportSheet(userId, activity) }, delay)
    }

    private fun showSupportSheet(userId: String, activity: FragmentActivity) {
        val bottomSheet = createSupportBottomSheetDialogFragment(
            category = SupportAnalyticsCategory.AUTHORIZATION,
            subCategory = SupportAnalyticsCategory.BLOCKED_ACCOUNT,
            profileId = userId
        )
        // Whenever the sheet's lifecycle reaches destroy, the activity is finished, ending the
        // blocked-account flow once the support sheet goes away.
        bottomSheet.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                activity.finish()
            }
        })
        bottomSheet.show(activity.supportFragmentManager, null)
    }
}
