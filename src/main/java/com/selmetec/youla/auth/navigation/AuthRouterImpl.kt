/*
 * Routes auth-screen events to navigation on an attached FragmentActivity. accept sends each
 * YRouteEvent subtype to one of four kinds of action: an activity launch, a finish, a back-stack
 * step or a swap of the phone verification fragment. attachActivity has to run first, because
 * every action works through the stored activity. The phone verification screens share one
 * container and one tag, so the router looks up the current fragment and adds, replaces or keeps
 * it to match the verification state. It then reports the shown screen to AuthAnalytics. Launches
 * that expect a result use the request codes in the companion object.
 */
package com.selmetec.youla.auth.navigation

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.selmetec.youla.R
import com.selmetec.youla.actions.YAction
import com.selmetec.youla.auth.toLocalUser
import com.selmetec.youla.auth.data.analytics.AuthAnalytics
import com.selmetec.youla.auth.intent.VkAuthIntent
import com.selmetec.youla.auth.model.EnterCodeTexts
import com.selmetec.youla.auth.presentation.model.AuthRouteEvent
import com.selmetec.youla.fragments.BaseFragment
import com.selmetec.youla.fragments.auth.ConfirmSmsFragment
import com.selmetec.youla.fragments.auth.InputNumberFragment
import com.selmetec.youla.intent.AdminIntent
import com.selmetec.youla.intent.EditUserNameIntent
import com.selmetec.youla.intent.PhoneAuthIntent
import com.selmetec.youla.intent.PhoneUsedIntent
import com.selmetec.youla.intent.SupportIntent
import com.selmetec.youla.intent.WebViewIntent
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.models.YRouteEvent
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.util.getSourceScreen
import com.selmetec.youla.util.getYAction
import com.selmetec.youla.utils.delegates.ExitBackPressDelegate
import com.selmetec.youla.utils.delegates.ToastDelegate
import io.reactivex.functions.Action
import javax.inject.Inject
import ru.pelraro.libverify.controls.VerificationController

class AuthRouterImpl @Inject constructor(
        private val authAnalytics: AuthAnalytics,
        private val backPressDelegate: ExitBackPressDelegate
    ): AuthRouter {
    /**
     * Stays null until attachActivity sets it. Steps that touch fragments or finish use safe
     * calls, so they are skipped while it is null. Intent launches pass it on as it is.
     */
    private var activity: FragmentActivity? = null

    /**
     * The when is used as a statement, so an event type not listed here is silently ignored.
     */
    override fun accept(event: YRouteEvent) {
        when (event) {
            is AuthRouteEvent.ChangeVerificationState ->
                switchPhoneAuthFragment(event)

            is AuthRouteEvent.CompleteConfirmationPhone -> {
                // The result is set before finish so that the calling screen receives RESULT_OK
                // when this activity closes.
                activity?.apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            is AuthRouteEvent.PhoneUsed -> openPhoneUsed(event)
            is BaseRouteEvent.EditUser -> openEditUser(event)
            is BaseRouteEvent.Help -> openHelp()
            is AuthRouteEvent.Admin -> openAdmin()
            is AuthRouteEvent.PhoneAuth -> openPhoneAuth(false)
            is AuthRouteEvent.VkOtherAccountAuth -> openVkAuth()
            is BaseRouteEvent.Back -> back()
            is AuthRouteEvent.Back -> (activity as? ToastDelegate)?.let { toastDelegate ->
                backPressDelegate.onBackPressed(
                    Action {
                        // This runs only when backPressDelegate decides the press should exit. If
                        // the activity does not implement ToastDelegate, the let block is skipped
                        // and the event does nothing.
                        activity?.finish()
                    },
                    toastDelegate
                )
            }

            is BaseRouteEvent.Close -> activity?.finish()
        }
    }

    fun openPhoneAuth(editMode: Boolean) {
        PhoneAuthIntent().apply {
            withEditMode(false)
            // Forwards the action and source screen carried by the current activity's intent, so
            // the phone auth screen gets the same context.
            withAction(activity?.intent?.getYAction())
            withSourceScreen(activity?.intent?.getSourceScreen())
        }.execute(activity)
    }

    fun openEditUser(event: BaseRouteEvent.EditUser) {
        // Reads the caller's action and source screen straight from the current intent's extras,
        // so the edit screen receives the same context as this one.
        val yAction = activity?.intent?.getParcelableExtra<YAction>("yaction")
        val sourceScreen = activity?.intent?.getParcelableExtra<SourceScreen>(YIntent.ExtraKeys.SOURCE_SCREEN)

        EditUserNameIntent().apply {
            withUser(event.user.toLocalUser())
            withReloadMode(event.reloadMode)
            withAuthType(event.authType)
            withAction(yAction)
            withSourceScreen(sourceScreen)
        }.executeForResult(activity, REQUEST_CODE_CHANGE_USER_DATA)
    }

    fun openAdmin() {
        AdminIntent().execute(activity)
    }

    fun openHelp() {
        SupportIntent().execute(activity)
    }

    override fun attachActivity(activity: FragmentActivity?) {
        this.activity = activity
    }

    /**
     * With two or more back-stack entries, it pops one, so a count of 2 returns to the first
     * screen. With a count of 1 or 0, it finishes the activity instead. Nothing happens if no
     * activity is attached.
     */
    fun back() {
        activity?.supportFragmentManager?.let { fm ->
            if (fm.backStackEntryCount > 1) {
                fm.popBackStack()
            } else {
                activity?.finish()
            }
        }
    }

    fun openVkAuth() {
        VkAuthIntent().executeForResult(activity, REQUEST_VK)
    }

    fun openPhoneUsed(event: AuthRouteEvent.PhoneUsed) {
        PhoneUsedIntent().apply {
            withPhoneVerifyInfo(event.phoneVerifyInfo)
            withPhone(event.phone)
        }.executeForResult(activity, REQUEST_CONFIRMATION_PHONE)
    }

    override fun openUrl(url: String) {
        WebViewIntent().apply {
            withURL(url)
        }.execute(activity)
    }

    /**
     * Keeps exactly one verification fragment under PHONE_CONFIRMATION_FRAGMENT_TAG in
     * R.id.content. It is added when absent, replaced when the attached one does not match the
     * state or isForceUpdate is set, and otherwise left alone with no analytics event.
     * commitNowAllowingStateLoss applies each change at once, so a later findFragmentByTag sees
     * it, and it does not throw after state is saved.
     */
    fun switchPhoneAuthFragment(verificationState: AuthRouteEvent.ChangeVerificationState) {
        activity?.supportFragmentManager?.let {
            val fragmentByTag = it.findFragmentByTag(PHONE_CONFIRMATION_FRAGMENT_TAG) as? BaseFragment
            authAnalytics.apply {
                if (fragmentByTag == null) {
                    val fragment = createPhoneVerificationFragment(
                        verificationState.state, verificationState.phone,
                        verificationState.isEditMode, verificationState.enterCodeTexts
                    )
                    it.beginTransaction()
                        .add(R.id.content, fragment, PHONE_CONFIRMATION_FRAGMENT_TAG)
                        .commitNowAllowingStateLoss()
                    showConfirmationScreen(verificationState)
                } else {
                    // Example: the state is ENTER_PHONE, isWaitCode is true and a
                    // ConfirmSmsFragment is attached. That counts as a match, so the code screen
                    // stays unless isForceUpdate asks to rebuild it.
                    val isAttachedMatchingFragment =
                        checkVerificationState(verificationState.state, verificationState.isWaitCode, fragmentByTag)
                    if (!isAttachedMatchingFragment) {
                        val fragment = createPhoneVerificationFragment(
                            verificationState.state, verificationState.phone,
                            verificationState.isEditMode, verificationState.enterCodeTexts
                        )
                        it.beginTransaction()
                            .replace(R.id.content, fragment, PHONE_CONFIRMATION_FRAGMENT_TAG)
                            .commitNowAllowingStateLoss()
                        showConfirmationScreen(verificationState)
                    } else if (verificationState.isForceUpdate) {
                        it.beginTransaction()
                            .replace(
                                R.id.content,
                                createPhoneVerificationFragment(
                                    verificationState.state, verificationState.phone,
                                    verificationState.isEditMode, verificationState.enterCodeTexts
                                ),
                                PHONE_CONFIRMATION_FRAGMENT_TAG
                            )
                            .commitNowAllowingStateLoss()
                        showConfirmationScreen(verificationState)
                    }
                }
            }
        }
    }

    /**
     * Fires the analytics event for the screen just shown; other states log nothing.
     */
    private fun AuthAnalytics.showConfirmationScreen(event: AuthRouteEvent.ChangeVerificationState) {
        if (event.state == VerificationController.State.ENTER_PHONE)
            showPhoneNumberScreen()
        if (event.state == VerificationController.State.ENTER_SMS_CODE)
            showPhoneConfirmScreen(event.phoneConfirmationType.analyticsValue)
    }

    /**
     * Maps the state to its screen. A null state or any state other than ENTER_PHONE and
     * ENTER_SMS_CODE throws IllegalArgumentException.
     */
    private fun createPhoneVerificationFragment(
        state: VerificationController.State?,
        phone: String,
        isEditMode: Boolean,
        enterCodeTexts: EnterCodeTexts?
    ): BaseFragment =
        when (state) {
            VerificationController.State.ENTER_PHONE ->
                InputNumberFragment.getInstance(isEditMode)

            VerificationController.State.ENTER_SMS_CODE ->
                ConfirmSmsFragment.getInstance(isEditMode, phone, enterCodeTexts!!)

            else -> throw IllegalArgumentException()
        }

    // Whether the attached fragment already matches the verification state
    private fun checkVerificationState(
        state: VerificationController.State?,
        isWaitCode: Boolean,
        fragment: BaseFragment
    ): Boolean =
        when (state) {
            // In ENTER_PHONE while a code is awaited, the SMS screen is still the expected one, so
            // it counts as matching.
            VerificationController.State.ENTER_PHONE ->
                if (isWaitCode) fragment is ConfirmSmsFragment else fragment is InputNumberFragment
            VerificationController.State.ENTER_SMS_CODE ->
                fragment is ConfirmSmsFragment

            else -> throw IllegalArgumentException()
        }

    /**
     * The request codes go with executeForResult launches. The tag is shared by the lookup and by
     * the add and replace calls, so findFragmentByTag can find the single verification fragment.
     */
    companion object {
        const val REQUEST_VK = 235
        const val REQUEST_CONFIRMATION_PHONE = 236
        const val REQUEST_CODE_CHANGE_USER_DATA = 2519
        const val PHONE_CONFIRMATION_FRAGMENT_TAG = "PhoneConfirmation"
    }
}
