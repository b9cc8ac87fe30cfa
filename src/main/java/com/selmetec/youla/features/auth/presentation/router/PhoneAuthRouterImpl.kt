/*
 * Routes phone-authentication events for a host activity that attachActivity must supply first;
 * several handlers return early when no activity is attached. Verification-state events swap a
 * single tagged fragment in R.id.auth_container between the phone-entry and SMS-code screens, and
 * each time a fragment is created an analytics screen event is recorded. Completion either reports
 * RESULT_OK or hands a follow-up action to AppRouter, and then finishes the activity. Other events
 * start the used-phone and edit-user screens for a result, show a blocked-account popup that can
 * open a support sheet, or open app settings.
 */
package com.selmetec.youla.features.auth.presentation.router

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.selmetec.youla.R
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.auth.data.analytics.AuthAnalytics
import com.selmetec.youla.auth.fragments.ConfirmSmsFragment
import com.selmetec.youla.auth.fragments.InputNumberFragment
import com.selmetec.youla.auth.model.EnterCodeTexts
import com.selmetec.youla.auth.navigation.PhoneAuthRouter
import com.selmetec.youla.auth.presentation.model.AuthRouteEvent
import com.selmetec.youla.auth.presentation.model.PhoneAuthRouteEvent
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.features.auth.presentation.PhoneUsedIntent
import com.selmetec.youla.features.settings.user_name.EditUserNameIntent
import com.selmetec.youla.features.user.data.toLocalUser
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.router.AppRouter
import com.selmetec.youla.support.api.SupportAnalyticsCategory
import com.selmetec.youla.support.api.SupportBottomSheetFragmentProvider
import com.selmetec.youla.utils.ktx.openAppSettings
import javax.inject.Inject
import ru.pelraro.libverify.controls.VerificationController

class PhoneAuthRouterImpl @Inject constructor(
    private val authAnalytics: AuthAnalytics,
    private val appRouter: AppRouter,
    private val supportBottomSheetFragmentProvider: SupportBottomSheetFragmentProvider
) : PhoneAuthRouter {

    /**
     * Holds whatever attachActivity last stored, including null; nothing in this class clears it.
     */
    private var activity: FragmentActivity? = null

    override fun attachActivity(activity: FragmentActivity?) {
        this.activity = activity
    }

    override fun back() {
        // With no attached activity, back does nothing.
        val fragmentManager = activity?.supportFragmentManager ?: return
        // With two or more back-stack entries, one is popped; with one or zero, the whole activity
        // finishes instead.
        if (fragmentManager.backStackEntryCount > 1) {
            fragmentManager.popBackStack()
        } else {
            activity?.let {
                it.finish()
            }
        }
    }

    override fun accept(event: RouteEvent?) {
        // A null event, or any event type not listed here, falls through this when statement and
        // is ignored.
        when(event) {
            is PhoneAuthRouteEvent.ChangeVerificationState -> {
                showVerificationFragment(event)
            }
            is PhoneAuthRouteEvent.CompleteConfirmationPhone -> {
                // Returns before setting a result or dispatching the action when no activity is
                // attached, so the action is dropped in that case.
                val activity = activity ?: return
                // Only the no-action path sets RESULT_OK; when an action is present, AppRouter
                // handles it and the activity finishes without this code setting a result.
                if (event.action == null) {
                    this.activity?.setResult(Activity.RESULT_OK)
                } else {
                    appRouter.handleAction(event.action!!)
                }
                activity.finish()
            }
            is PhoneAuthRouteEvent.PhoneUsed -> {
                handlePhoneUsed(event)
            }
            is BaseRouteEvent.Help -> {
                openBlockedAccountHelp(event.userId)
            }
            is BaseRouteEvent.Back -> {
                back()
            }
            is AuthRouteEvent.EditUser -> {
                openEditUser(event)
            }
            is PhoneAuthRouteEvent.OpenAppSettings -> {
                activity.openAppSettings()
            }
        }
    }

    /**
     * Keeps a single verification fragment under FRAGMENT_TAG and decides whether to add it,
     * replace it or keep the one already shown.
     */
    private fun showVerificationFragment(verificationState: PhoneAuthRouteEvent.ChangeVerificationState) {
        val fragmentManager = activity?.supportFragmentManager ?: return
        // A tagged fragment that is not a BaseFragment counts as no fragment, so a new one is
        // added.
        val currentFragment = fragmentManager.findFragmentByTag(
            FRAGMENT_TAG
        ) as? BaseFragment

        // The first state adds rather than replaces; commitNow runs synchronously, so the next
        // call's findFragmentByTag already sees this fragment.
        if (currentFragment == null) {
            fragmentManager.beginTransaction()
                .add(R.id.auth_container, createFragment(
                    verificationState.state,
                    verificationState.phone,
                    verificationState.enterCodeTexts
                ), FRAGMENT_TAG).commitNowAllowingStateLoss()
            authAnalytics.trackStateChange(verificationState = verificationState)
        } else if (matchesState(
                verificationState.state,
                verificationState.isWaitCode,
                currentFragment
            )
        ) {
            // The right kind of screen is already shown, so it is rebuilt only when the event
            // forces it; otherwise it is kept and no analytics event is sent. Example: ENTER_PHONE
            // with isWaitCode true while ConfirmSmsFragment is shown counts as a match, so the SMS
            // screen stays unless isForceUpdate is set.
            if (verificationState.isForceUpdate) {
                fragmentManager.beginTransaction()
                    .replace(
                        R.id.auth_container,
                        createFragment(
                            verificationState.state, verificationState.phone,
                            verificationState.enterCodeTexts
                        ), FRAGMENT_TAG
                    ).commitNowAllowingStateLoss()
                authAnalytics.trackStateChange(verificationState)

            }
        } else {
            // The shown screen is the wrong kind, for example InputNumberFragment when
            // ENTER_SMS_CODE arrives, so it is replaced by a fresh one.
            fragmentManager.beginTransaction()
                .replace(
                    R.id.auth_container, createFragment(
                        verificationState.state,
                        verificationState.phone,
                        verificationState.enterCodeTexts
                    ), FRAGMENT_TAG
                ).commitNowAllowingStateLoss()
            authAnalytics.trackStateChange(verificationState)
        }
    }

    private fun createFragment(
        state: VerificationController.State?,
        phone: String,
        enterCodeTexts: EnterCodeTexts?
    ): BaseFragment {
        // Only ENTER_PHONE and ENTER_SMS_CODE are accepted; any other state, including null,
        // throws IllegalArgumentException. The SMS screen needs non-null enterCodeTexts and throws
        // NullPointerException without them.
        return when (state) {
            VerificationController.State.ENTER_PHONE -> InputNumberFragment.instance
            VerificationController.State.ENTER_SMS_CODE -> ConfirmSmsFragment.getInstance(
                phone, enterCodeTexts!!
            )
            else -> throw IllegalArgumentException("")
        }
    }

    /**
     * Records a screen-shown event only for the two supported states; the SMS event carries the
     * confirmation type's analyticsValue.
     */
    private fun AuthAnalytics.trackStateChange(verificationState: PhoneAuthRouteEvent.ChangeVerificationState) {
        if (verificationState.state == VerificationController.State.ENTER_PHONE) showPhoneNumberScreen()
        if (verificationState.state == VerificationController.State.ENTER_SMS_CODE) showPhoneConfirmScreen(
            verificationState.phoneConfirmationType.analyticsValue
        )
    }

    /**
     * Reports whether the shown fragment already fits the state. ENTER_PHONE while a code is
     * awaited matches the SMS screen, so the user is not sent back to phone entry. Other states
     * throw, as in createFragment.
     */
    private fun matchesState(
        state: VerificationController.State?,
        isWaitCode: Boolean,
        fragment: BaseFragment
    ): Boolean {
        return when (state) {
            VerificationController.State.ENTER_PHONE -> {
                if (isWaitCode) {
                    fragment is ConfirmSmsFragment
                } else {
                    fragment is InputNumberFragment
                }
            }
            VerificationController.State.ENTER_SMS_CODE -> fragment is ConfirmSmsFragment
            else -> throw IllegalArgumentException("")
        }
    }

    private fun handlePhoneUsed(event: PhoneAuthRouteEvent.PhoneUsed) {
        val phoneUsedIntent = PhoneUsedIntent()
            .withPhoneVerifyInfo(event.phoneVerifyInfo)
            .withPhone(event.phone)
        // The activity is passed on even when null, and the launch is tagged with
        // REQUEST_FIX_USED_PHONE_CODE.
        phoneUsedIntent.executeForResult(this.activity, REQUEST_FIX_USED_PHONE_CODE)
    }

    private fun openEditUser(event: AuthRouteEvent.EditUser) {
        // Forwards the nullable action and source-screen extras that launched this activity so the
        // edit-user screen receives them; REQUEST_EDIT_USER_CODE is shared with VkAuthRouterImpl.
        val action = this.activity?.intent?.getParcelableExtra<Action>("yaction")
        val sourceScreen = this.activity?.intent?.getParcelableExtra<SourceScreen>("y_extra_key_source_screen")
        EditUserNameIntent()
            .withUser(event.user.toLocalUser())
            .withReloadMode(event.reloadMode)
            .withAuthType(event.authType)
            .withAction(action)
            .withSourceScreen(sourceScreen)
            .executeForResult(this.activity, REQUEST_EDIT_USER_CODE)
    }

    private fun openBlockedAccountHelp(userId: String) {
        val act = activity ?: return

        // The popup has a primary button that opens the support sheet for the blocked account and
        // a cancel button with no listener of its own.
        val dialogBuilder = PopupComponent
            .Builder(act)
            .setTexts(
                PopupComponent.Texts(
                    title = act.getString(R.string.your_account_is_blocked),
                    description = act.getString(R.string.your_account_is_blocked_description)
                )
            )
            .addButton(
                button = PopupComponent.Button(
                    text = act.getString(R.string.write_to_tech_service),
                    type = PopupComponent.Button.Type.PRIMARY,
                    listener = {
                        it.postDelayed({
                            // Runs 10 ms later on the clicked view's queue and shows the support
                            // sheet on the activity's fragment manager, labelled AUTHORIZATION /
                            // BLOCKED_ACCOUNT with the blocked user's id.
                            supportBottomSheetFragmentProvider
                                .provide(
                                    category = SupportAnalyticsCategory.AUTHORIZATION,
                                    subCategory = SupportAnalyticsCategory.BLOCKED_ACCOUNT,
                                    profileId = userId
                                )
                                .show(act.supportFragmentManager, null)
                        }, 10L)
                    }
                )
            )
            .addButton(
                PopupComponent.Button(
                    text = act.getString(androidx.compose.ui.R.string.cancel)
                )
            )
        dialogBuilder.build().show()
    }

    companion object {
        /**
         * One tag covers both screens, so findFragmentByTag finds whichever verification fragment
         * is current.
         */
        private const val FRAGMENT_TAG = "PhoneConfirmation"
        private const val REQUEST_FIX_USED_PHONE_CODE = 236
    }
}
