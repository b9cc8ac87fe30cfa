/*
 * Turns authorization route events into screen changes for the attached activity. These include
 * switching between the phone-entry and code-entry fragments, opening the edit-name, phone-used
 * and app-settings screens, showing the blocked-account popup, and finishing with a result.
 * attachActivity has to be called before accept or back, because most paths return early or do
 * nothing while the stored activity is null. Verification state changes go through
 * showVerificationFragment, which keeps a single fragment under the "PhoneConfirmation" tag in the
 * auth container and reports each add or replace to analytics.
 */
package com.selmetec.youla.auth.navigation

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.activities.phoneconfirmed.createPhoneConfirmedIntent
import com.selmetec.youla.features.user.data.toLocalUser
import com.selmetec.youla.auth.data.analytics.AuthAnalytics
import com.selmetec.youla.auth.fragments.ConfirmSmsFragment
import com.selmetec.youla.auth.fragments.InputNumberFragment
import com.selmetec.youla.auth.model.EnterCodeTexts
import com.selmetec.youla.auth.presentation.model.AuthRouteEvent
import com.selmetec.youla.auth.presentation.model.PhoneAuthRouteEvent
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.faceverification.OpenFaceVerificationAction
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.features.settings.user_name.EditUserNameIntent
import com.selmetec.youla.features.auth.presentation.PhoneUsedIntent
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.presentation.router.AppRouter
import com.selmetec.youla.utils.ktx.openAppSettings
import com.vk.search.R

import javax.inject.Inject

import ru.pelraro.libverify.controls.VerificationController

class PhoneAuthRouterImpl @Inject constructor(
    private val analytics: AuthAnalytics,
    private val appRouter: AppRouter,
) : PhoneAuthRouter {
    /**
     * Set only by attachActivity. While it is null, most handlers return without doing anything.
     */
    private var activity: FragmentActivity? = null

    /**
     * [isWaitCode] - состояние waitCode: при state = ENTER_PHONE и isWaitCode = true
     * ожидается экран ввода кода, иначе экран ввода номера телефона
     */
    private fun fragmentMatchesState(
        state: VerificationController.State?,
        isWaitCode: Boolean,
        fragment: BaseFragment
    ) = when (state) {
        // Example: state ENTER_PHONE with isWaitCode true expects a ConfirmSmsFragment, so an
        // InputNumberFragment here yields false and the caller replaces it.
        VerificationController.State.ENTER_PHONE -> {
            if (isWaitCode) fragment is ConfirmSmsFragment else fragment is InputNumberFragment
        }
        // Only the two handled states are valid; any other value, null included, reaches the else
        // branch and throws IllegalArgumentException.
        VerificationController.State.ENTER_SMS_CODE -> fragment is ConfirmSmsFragment
        else -> throw IllegalArgumentException()
    }

    /**
     * ENTER_SMS_CODE needs non-null enterCodeTexts, otherwise the !! throws a
     * NullPointerException. Any state other than the two handled ones throws
     * IllegalArgumentException, as in fragmentMatchesState.
     */
    private fun createFragmentForState(
        state: VerificationController.State?,
        phone: String,
        enterCodeTexts: EnterCodeTexts?,
    ): BaseFragment {
        return when (state) {
            VerificationController.State.ENTER_PHONE -> InputNumberFragment.instance
            VerificationController.State.ENTER_SMS_CODE ->
                ConfirmSmsFragment.getInstance(
                    phone,
                    enterCodeTexts!!,
                )
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Reads the pending action and source screen from the launching intent's extras. It passes
     * them, with the event's user data, to the edit-name screen, which is started for a result
     * under request code 2519.
     */
    private fun startEditUser(routeEvent: AuthRouteEvent.EditUser) {
        val action =
            activity?.intent?.getParcelableExtra("yaction") as Action?
        val sourceScreen =
            activity?.intent?.getParcelableExtra(YIntent.ExtraKeys.SOURCE_SCREEN) as SourceScreen?

        EditUserNameIntent()
            .withUser(routeEvent.user.toLocalUser())
            .withReloadMode(routeEvent.reloadMode)
            .withAuthType(routeEvent.authType)
            .withAction(action)
            .withSourceScreen(sourceScreen)
            .executeForResult(activity, 2519)
    }

    /**
     * The primary button opens the support sheet through HelpClickAction with a 10 ms delay. The
     * close button is given no listener here.
     */
    private fun showBlockedPopup(userId: String) {
        val currentActivity = activity ?: return
        PopupComponent.Builder(currentActivity)
            .setTexts(
                PopupComponent.Texts(
                    title = currentActivity.getString(com.selmetec.youla.R.string.your_account_is_blocked),
                    description = currentActivity.getString(com.selmetec.youla.R.string.your_account_is_blocked_description),
                )
            )
            .addButton(
                PopupComponent.Button(
                    text = currentActivity.getString(com.selmetec.youla.R.string.write_to_tech_service),
                    type = PopupComponent.Button.Type.PRIMARY,
                    listener = HelpClickAction(
                        delayMillis = 10L,
                        userId = userId,
                        activity = currentActivity
                    )
                )
            )
            .addButton(
                PopupComponent.Button(
                    text = currentActivity.getString(R.string.close),
                )
            ).build().show()
    }

    /**
     * Starts the phone-used screen for a result under request code 236, passing the event's
     * verification info and phone.
     */
    private fun openPhoneUsedIntent(routeEvent: PhoneAuthRouteEvent.PhoneUsed) {
        PhoneUsedIntent()
            .withPhoneVerifyInfo(routeEvent.phoneVerifyInfo)
            .withPhone(routeEvent.phone)
            .executeForResult(activity, 236)
    }

    /**
     * Reports a screen view for the two verification states only, adding the confirmation type's
     * analytics value for ENTER_SMS_CODE. Any other state reports nothing.
     */
    private fun trackVerificationState(
        analytics: AuthAnalytics,
        routeEvent: PhoneAuthRouteEvent.ChangeVerificationState,
    ) {
        if (routeEvent.state == VerificationController.State.ENTER_PHONE) {
            analytics.showPhoneNumberScreen()
        }
        if (routeEvent.state == VerificationController.State.ENTER_SMS_CODE) {
            analytics.showPhoneConfirmScreen(
                routeEvent.phoneConfirmationType.analyticsValue
            )
        }
    }

    /**
     * With no tagged fragment present, it adds one. With one present, it replaces it when its type
     * does not fit the state, or when isForceUpdate is set even though the type fits. Otherwise
     * nothing changes and no analytics event is sent.
     */
    private fun showVerificationFragment(
        verificationState: PhoneAuthRouteEvent.ChangeVerificationState,
    ) {
        val context = activity ?: return

        context.supportFragmentManager.apply {
            val fragment =
                findFragmentByTag("PhoneConfirmation") as? BaseFragment

            if (fragment == null) {
                val newFragment = createFragmentForState(
                    state = verificationState.state,
                    phone = verificationState.phone,
                    enterCodeTexts = verificationState.enterCodeTexts
                )
                // commitNowAllowingStateLoss runs synchronously, so the next findFragmentByTag
                // already finds this fragment, and it does not throw after the activity's state is
                // saved.
                beginTransaction().add(
                    com.selmetec.youla.R.id.auth_container,
                    newFragment,
                    "PhoneConfirmation",
                ).commitNowAllowingStateLoss()

                // Analytics fire only when a fragment actually changes, so repeated events for an
                // unchanged screen are not counted again.
                trackVerificationState(analytics, verificationState)
            } else {
                val isMatchState = fragmentMatchesState(
                    state = verificationState.state,
                    isWaitCode = verificationState.isWaitCode,
                    fragment = fragment,
                )

                if (!isMatchState) {
                    val newFragment = createFragmentForState(
                        state = verificationState.state,
                        phone = verificationState.phone,
                        enterCodeTexts = verificationState.enterCodeTexts
                    )

                    beginTransaction().replace(
                        com.selmetec.youla.R.id.auth_container,
                        newFragment,
                        "PhoneConfirmation",
                    ).commitNowAllowingStateLoss()
                    trackVerificationState(analytics, verificationState)
                } else if (verificationState.isForceUpdate) {
                    val newFragment = createFragmentForState(
                        state = verificationState.state,
                        phone = verificationState.phone,
                        enterCodeTexts = verificationState.enterCodeTexts
                    )
                    beginTransaction().replace(
                        com.selmetec.youla.R.id.auth_container,
                        newFragment,
                        "PhoneConfirmation",
                    ).commitNowAllowingStateLoss()
                    trackVerificationState(analytics, verificationState)
                }
            }
        }
    }

    /**
     * Example: with two back stack entries, the top one is popped. With one or none left, the
     * activity finishes instead.
     */
    override fun back() {
        val currentActivity = activity ?: return
        val fragmentManager = currentActivity.supportFragmentManager
        if (fragmentManager.backStackEntryCount > 1) {
            fragmentManager.popBackStack()
        } else {
            currentActivity.finish()
        }
    }

    /**
     * Each known event type goes to its handler; every other event, and null, is ignored.
     */
    override fun accept(routeEvent: RouteEvent?) {
        when (routeEvent) {
            is PhoneAuthRouteEvent.ChangeVerificationState ->
                showVerificationFragment(routeEvent)
            is PhoneAuthRouteEvent.CompleteConfirmationPhone -> {
                // With no follow-up action, RESULT_OK is set before finishing. A face-verification
                // action is handed to the phone-confirmed screen in the EXTRA_ACTION extra, and
                // any other action goes to the app router.
                val currentActivity = activity ?: return
                val action = routeEvent.action
                if (action == null) {
                    activity?.setResult(Activity.RESULT_OK)
                } else {
                    if (routeEvent.action is OpenFaceVerificationAction) {
                        val intent = createPhoneConfirmedIntent(currentActivity).apply {
                            putExtra("EXTRA_ACTION", action)
                        }
                        currentActivity.startActivity(intent)
                    } else {
                        appRouter.handleAction(action)
                    }
                }
                // Finishing happens on every branch that gets past the activity check, after any
                // follow-up screen or action has been started.
                activity?.finish()
            }
            is PhoneAuthRouteEvent.PhoneUsed -> {
                openPhoneUsedIntent(routeEvent)
            }
            is BaseRouteEvent.Help -> {
                // Help events show the blocked-account popup for the event's user id.
                showBlockedPopup(routeEvent.userId)
            }
            is BaseRouteEvent.Back -> back()
            is AuthRouteEvent.EditUser -> {
                startEditUser(routeEvent)
            }
            is PhoneAuthRouteEvent.OpenAppSettings -> activity.openAppSettings()
            else -> Unit
        }
    }

    /**
     * Replaces any earlier activity. Passing null turns most handlers into no-ops.
     */
    override fun attachActivity(activity: FragmentActivity?) {
        this.activity = activity
    }
}
