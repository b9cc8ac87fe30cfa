/*
 * Turns the server's verdict after a phone is confirmed into one concrete action of the sign-up
 * flow. performNextStep asks the companion factory for a PhoneConfirmedNextStep subclass, chosen
 * by the info's nextStep and its password-screen logic. It then either runs that step or, when the
 * step's checkInfoCorrect fails, falls back to the phone registration screen. Each step copies
 * what it needs from the info and from the strategy's data holder and router when it is built. Its
 * action either opens a screen through the router or builds an auth request and hands it to the
 * info's auth delegate.
 */
package com.vk.auth.main

import android.content.Context
import com.vk.accountrecovery.di.AccountRecoveryScreenData
import com.vk.auth.AuthHelper
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.screendata.VkExistingProfileScreenData
import com.vk.auth.fullscreenpassword.FullscreenPasswordData
import com.vk.superapp.api.dto.auth.validatephoneconfirm.NextStep
import com.vk.superapp.api.dto.auth.validatephoneconfirm.PasswordScreen
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.bridges.superappApi

/**
 * The nested steps reach back into this strategy for its context, data holder, router and
 * openNextScreen.
 */
internal open class PhoneConfirmedStrategy(
    context: Context,
    signUpDataHolder: SignUpDataHolder,
    signUpRouter: SignUpRouter,
    strategyInfo: VkSignUpStrategyInfo
) : SignUpStrategy(context, signUpDataHolder, signUpRouter, strategyInfo) {

    /**
     * The check must come before the action: the profile-based steps dereference profile with !!,
     * so skipping checkInfoCorrect would throw on a null profile instead of reopening
     * registration.
     */
    fun performNextStep(phoneConfirmedInfo: PhoneConfirmedInfo) {
        val nextStepCreator = PhoneConfirmedNextStep.fromPhoneConfirmedInfo(phoneConfirmedInfo, this)
        if (nextStepCreator.checkInfoCorrect()) {
            nextStepCreator.doNextStep()
        } else {
            nextStepCreator.doOnIncorrectInfo()
        }
    }

    sealed class PhoneConfirmedNextStep(
        info: PhoneConfirmedInfo,
        private val strategy: PhoneConfirmedStrategy
    ) {
        /**
         * These values are read from the info once, when the step is built; later reassignments on
         * the info object do not reach an existing step.
         */
        protected val verificationScreenData = info.verificationScreenData
        protected val canSkipPassword = info.canSkipPassword
        protected val profile = info.profile
        protected val sid = info.sid
        protected val authDelegate = info.authDelegate

        protected val signUpDataHolder = strategy.signUpDataHolder
        protected val signUpRouter = strategy.signUpRouter

        protected val registrationConfirmTexts = info.registrationConfirmTextsDto

        protected val afterPhoneReuseVerificationWay = info.afterPhoneReuseVerificationWay

        protected val showWithoutPasswordRedesign = info.showWithoutPasswordRedesign

        companion object {
            fun fromPhoneConfirmedInfo(
                phoneConfirmedInfo: PhoneConfirmedInfo,
                strategy: PhoneConfirmedStrategy
            ): PhoneConfirmedNextStep = when (phoneConfirmedInfo.nextStep) {
                NextStep.REGISTRATION -> PhoneConfirmedNextStep.Registration(phoneConfirmedInfo, strategy)
                NextStep.AUTH -> PhoneConfirmedNextStep.Auth(phoneConfirmedInfo, strategy)
                NextStep.SHOW_WITH_PASSWORD,
                NextStep.SHOW_WITHOUT_PASSWORD -> when {
                    phoneConfirmedInfo.nextStep == NextStep.SHOW_WITHOUT_PASSWORD ||
                            phoneConfirmedInfo.passwordScreenLogic == PasswordScreen.HIDE -> {
                        PhoneConfirmedNextStep.ShowWithOutPassword(phoneConfirmedInfo, strategy)
                    }
                    else -> PhoneConfirmedNextStep.ShowWithPassword(phoneConfirmedInfo, strategy)
                }
                // PASSWORD also honours HIDE: instead of the password selector, the user gets the
                // existing-profile screen with showPassword false.
                NextStep.PASSWORD -> when {
                    phoneConfirmedInfo.passwordScreenLogic == PasswordScreen.HIDE -> {
                        PhoneConfirmedNextStep.ShowWithOutPassword(phoneConfirmedInfo, strategy)
                    }
                    else -> PhoneConfirmedNextStep.Password(phoneConfirmedInfo, strategy)
                }
                NextStep.SHOW_WITH_ACCOUNT_RECOVERY -> PhoneConfirmedNextStep.ShowWithAccountRecovery(phoneConfirmedInfo, strategy)
                NextStep.ON_SUCCESS_VALIDATION -> PhoneConfirmedNextStep.OnSuccessValidation(phoneConfirmedInfo, strategy)
            }
        }

        /**
         * Gate for the four steps that read the profile (ShowWithPassword, ShowWithOutPassword,
         * ShowWithAccountRecovery, Password); when it returns false, performNextStep sends the
         * user to registration.
         */
        protected fun hasProfile(): Boolean = profile != null

        abstract fun doNextStep()

        abstract fun checkInfoCorrect(): Boolean

        fun doOnIncorrectInfo() {
            openRegistration()
        }

        /**
         * Only reached after hasProfile returned true, which is what keeps profile!! from
         * throwing; showPassword is the only thing the two Show steps pass differently.
         */
        protected fun openExistingProfile(showPassword: Boolean) {
            signUpRouter.openExistingProfile(
                VkExistingProfileScreenData(
                    login = verificationScreenData.login,
                    profileInfo = profile!!,
                    showPassword = showPassword,
                    sid = sid,
                    canSkipPassword = canSkipPassword,
                    registrationConfirmTexts = registrationConfirmTexts,
                    null,
                    afterPhoneReuseVerificationWay = afterPhoneReuseVerificationWay,
                    showWithoutPasswordRedesign = showWithoutPasswordRedesign
                )
            )
        }

        /**
         * Relies on the same hasProfile check as openExistingProfile for its profile!!.
         */
        protected fun openAccountRecoveryScreen() {
            signUpRouter.openAccountRecovery(
                accountRecoveryScreenData = AccountRecoveryScreenData(
                    login = verificationScreenData.login,
                    authProfileInfo = profile!!,
                    registrationConfirmTextsDto = registrationConfirmTexts,
                )
            )
        }

        /**
         * The Registration step and every failed check both end here, on the phone data screen
         * opened through the strategy.
         */
        protected fun openRegistration() {
            strategy.openNextScreen(SignUpRouter.DataScreen.PHONE, authDelegate)
        }

        /**
         * useLoginForPassword is true only for the Phone variant of the verification data, and the
         * sid comes from the verification data rather than from the info's sid used by runAuth.
         */
        protected fun openPasswordScreen() {
            signUpRouter.openPasswordMethodSelectorCheck(
                FullscreenPasswordData(
                    login = verificationScreenData.login,
                    useLoginForPassword = verificationScreenData is VerificationScreenData.Phone,
                    sid = verificationScreenData.sid,
                    assertToken = false
                )
            )
        }

        protected fun runAuth() {
            // Builds a direct-auth state from the info's sid and the verified login, with
            // blockPhoneCheck set.
            val vkAuthState = VkAuthState.forDirectAuth(
                sid,
                verificationScreenData.login,
                blockPhoneCheck = true
            )

            // The meta info sent with the request is the holder's meta info extended by
            // afterPhoneReuseVerificationWay.
            val authMetaInfo = signUpDataHolder.authMetaInfo.withAfterPhoneReuseVerificationWayOn1FA(
                afterPhoneReuseVerificationWay
            )

            val observableAuth = AuthHelper.auth(
                context = strategy.context,
                authState = vkAuthState,
                authMetaInfo = authMetaInfo
            )
            // Nothing is subscribed here; the delegate receives the observable and decides how it
            // runs.
            authDelegate.runAuth(observableAuth)
        }

        protected fun runSuccessValidation() {
            // Requests auth for the info's sid from the success-validation endpoint, then gives
            // that observable to the delegate together with the login and sid.
            val observableAuth = superappApi.auth.authOnSuccessValidation(sid).map { it }
            authDelegate.runOnSuccessValidation(observableAuth, verificationScreenData.login, sid)
        }

        class OnSuccessValidation(
            phoneConfirmedInfo: PhoneConfirmedInfo,
            strategy: PhoneConfirmedStrategy
        ) : PhoneConfirmedNextStep(phoneConfirmedInfo, strategy) {

            override fun doNextStep() {
                runSuccessValidation()
            }

            /**
             * Steps that need no profile (this one, Auth and Registration) always pass the check.
             */
            override fun checkInfoCorrect(): Boolean = true
        }

        class ShowWithPassword(
            phoneConfirmedInfo: PhoneConfirmedInfo,
            strategy: PhoneConfirmedStrategy
        ) : PhoneConfirmedNextStep(phoneConfirmedInfo, strategy) {

            override fun doNextStep() {
                openExistingProfile(true)
            }

            override fun checkInfoCorrect(): Boolean = hasProfile()
        }

        class ShowWithOutPassword(
            phoneConfirmedInfo: PhoneConfirmedInfo,
            strategy: PhoneConfirmedStrategy
        ) : PhoneConfirmedNextStep(phoneConfirmedInfo, strategy) {

            override fun doNextStep() {
                openExistingProfile(false)
            }

            override fun checkInfoCorrect(): Boolean = hasProfile()

        }

        class ShowWithAccountRecovery(
            phoneConfirmedInfo: PhoneConfirmedInfo,
            strategy: PhoneConfirmedStrategy
        ) : PhoneConfirmedNextStep(phoneConfirmedInfo, strategy) {

            override fun doNextStep() {
                openAccountRecoveryScreen()
            }

            override fun checkInfoCorrect(): Boolean = hasProfile()
        }

        class Auth(
            phoneConfirmedInfo: PhoneConfirmedInfo,
            strategy: PhoneConfirmedStrategy
        ) : PhoneConfirmedNextStep(phoneConfirmedInfo, strategy) {

            override fun doNextStep() {
                runAuth()
            }

            override fun checkInfoCorrect(): Boolean = true
        }

        class Registration(
            phoneConfirmedInfo: PhoneConfirmedInfo,
            strategy: PhoneConfirmedStrategy
        ) : PhoneConfirmedNextStep(phoneConfirmedInfo, strategy) {

            override fun doNextStep() {
                openRegistration()
            }

            override fun checkInfoCorrect(): Boolean = true
        }

        class Password(
            phoneConfirmedInfo: PhoneConfirmedInfo,
            strategy: PhoneConfirmedStrategy
        ) : PhoneConfirmedNextStep(phoneConfirmedInfo, strategy) {

            override fun doNextStep() {
                openPasswordScreen()
            }

            /**
             * This step requires a profile even though openPasswordScreen does not read it, so
             * without one it falls back to registration.
             */
            override fun checkInfoCorrect(): Boolean = hasProfile()
        }
    }
}
