/*
 * Routes authentication errors of known kinds to the screen or flow that can resolve them, and
 * reports whether the error was taken. The caller passes an error into handleInternalError, where
 * a when over its type builds the data the next screen needs and opens that screen through a
 * router made from the activity. Errors of any other type return false. For sign-up, deactivated,
 * banned and email errors, a self-removing AuthCallback is registered on AuthLib before the screen
 * opens, so the later outcome reaches onSuccess or onError. Phone validation instead goes through
 * a separate handler and the shared phone validation manager.
 */
package com.vk.auth.handlers

import androidx.fragment.app.FragmentActivity
import com.vk.auth.api.models.AuthResult
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthCallback
import com.vk.auth.main.AuthLib
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.screendata.CreateVkEmailRequiredData
import com.vk.auth.signup.VkAdditionalSignUpData
import com.vk.auth.signupagreement.SignUpAgreementInfo
import com.vk.auth.validation.VkBanRouterInfo
import com.vk.auth.validation.VkExtraValidationRouter
import com.vk.auth.validation.VkPassportRouterInfo
import com.vk.auth.validation.VkValidatePhoneInfo
import com.vk.auth.validation.internal.PhoneValidationContract
import com.vk.superapp.api.exceptions.AuthException
import io.reactivex.rxjava3.core.Observable

/**
 * authAction is the default consumer for sign-up Observables and is also handed to the phone
 * validation handler built below.
 */
class VkInternalErrorHandler(val activity: FragmentActivity, val authAction: (signUpAction: Observable<AuthResult>) -> Unit) {

    /**
     * The router is created once per handler from the activity, so every screen it opens is tied
     * to that activity.
     */
    private val extraValidationRouter: VkExtraValidationRouter = AuthLibBridge.extraValidationRouterFactory.invoke(activity)
    private val phoneValidationRequiredHandler = PhoneValidationRequiredHandler(activity, authAction)

    /**
     * Returns true only when the error matched one of the listed AuthException subtypes and a flow
     * was started; true does not mean the flow succeeded, which is reported later through
     * onSuccess or onError. customAuthAction is used only in the phone validation branch.
     */
    fun handleInternalError(
        error: Throwable,
        authMetaInfo: VkAuthMetaInfo,
        onSuccess: (authResult: AuthResult) -> Unit,
        onError: () -> Unit,
        customAuthAction: (signUpAction: Observable<AuthResult>) -> Unit = authAction
    ): Boolean {
        val internalErrorHandled = when (error) {
            is AuthException.PhoneValidationRequiredException -> {
                // The handler receives onError and the sign-up action, and this branch then also
                // opens a validation UI, so both steps run for one error.
                phoneValidationRequiredHandler.onPhoneValidationRequired(error, authMetaInfo, onError, customAuthAction)
                val validatePhoneInfo = VkValidatePhoneInfo.fromAuthException(error)
                // A ConfirmPhone result shows an offer dialog built from it; any other variant
                // goes to the phone validation manager with canCancelValidation and
                // showNotificationOnBgMode both set to true.
                if (validatePhoneInfo is VkValidatePhoneInfo.ConfirmPhone) {
                    extraValidationRouter.openPhoneValidationOffer(
                        PhoneValidationContract.ValidationDialogMetaInfo.fromValidatePhoneInfo(validatePhoneInfo)
                    )
                } else {
                    AuthLibBridge.phoneValidationManager.verifyUserPhone(
                        activity = activity,
                        vkValidatePhoneInfo = validatePhoneInfo,
                        canCancelValidation = true,
                        showNotificationOnBgMode = true
                    )
                }
                true
            }
            is AuthException.NeedSignUpException -> {
                // canSkipAdditionalSignUp is the inverse of isForceSignUp, so a forced sign-up
                // cannot be skipped.
                val additionalSignUpData = VkAdditionalSignUpData(
                    signUpFields = error.signUpFields,
                    skippableFields = error.signUpSkippableFields,
                    sid = error.sid,
                    signUpIncompleteFields = error.signUpIncompleteFieldsModel,
                    authMetaInfo = authMetaInfo,
                    canSkipAdditionalSignUp = !error.isForceSignUp,
                    signUpAgreementInfo = SignUpAgreementInfo(
                        isRequired = error.isSignUpAgreementRequired,
                        isAccountExisting = error.isAccountExisting
                    )
                )
                // The callback is added before the screen opens so its result is not missed, and
                // it removes itself on the first error or auth event, so it does not stay
                // registered after the outcome; each call registers its own callback.
                AuthLib.addAuthCallback(object : AuthCallback {
                    override fun onAdditionalSignUpError() {
                        AuthLib.removeAuthCallback(this)
                        onError.invoke()
                    }

                    override fun onAuth(authResult: AuthResult) {
                        AuthLib.removeAuthCallback(this)
                        onSuccess.invoke(authResult)
                    }
                })
                extraValidationRouter.openAdditionSignUp(additionalSignUpData)
                true
            }
            is AuthException.DeactivatedUserException -> {
                val validatePassportInfo = VkPassportRouterInfo(
                    accessToken = error.accessToken,
                    credentials = error.authCredentials,
                    authMetaInfo = authMetaInfo,
                    utilityTokens = error.utilityTokens
                )
                // Same self-removing pattern, here ending on the deactivated-user restore error or
                // on auth.
                AuthLib.addAuthCallback(object : AuthCallback {
                    override fun onRestoreDeactivatedUserError() {
                        AuthLib.removeAuthCallback(this)
                        onError.invoke()
                    }

                    override fun onAuth(authResult: AuthResult) {
                        AuthLib.removeAuthCallback(this)
                        onSuccess.invoke(authResult)
                    }
                })
                extraValidationRouter.openPassport(validatePassportInfo)
                true
            }
            is AuthException.BannedUserException -> {
                val banRouterInfo = VkBanRouterInfo(
                    banInfo = error.banInfo,
                    metaInfo = authMetaInfo
                )
                // Same self-removing pattern, here ending on the banned-user restore error or on
                // auth.
                AuthLib.addAuthCallback(object : AuthCallback {
                    override fun onRestoreBannedUserError() {
                        AuthLib.removeAuthCallback(this)
                        onError.invoke()
                    }

                    override fun onAuth(authResult: AuthResult) {
                        AuthLib.removeAuthCallback(this)
                        onSuccess.invoke(authResult)
                    }
                })
                extraValidationRouter.openBannedUserPage(banRouterInfo)
                true
            }
            is AuthException.VkEmailSignUpRequiredException -> {
                // The email ads acceptance value is read from the shared sign-up model at the time
                // of the error rather than supplied by the caller.
                val info = CreateVkEmailRequiredData.fromException(
                    exception = error,
                    emailAdsAcceptance = AuthLibBridge.signUpModel.emailAdsAcceptance,
                    authMetaInfo = authMetaInfo
                )
                // Same self-removing pattern, here ending on the email sign-up error or on auth.
                AuthLib.addAuthCallback(object : AuthCallback {
                    override fun onEmailSignUpError() {
                        AuthLib.removeAuthCallback(this)
                        onError.invoke()
                    }

                    override fun onAuth(authResult: AuthResult) {
                        AuthLib.removeAuthCallback(this)
                        onSuccess.invoke(authResult)
                    }
                })
                extraValidationRouter.openCreateVkEmail(info)
                true
            }
            else -> false
        }
        // False tells the caller that no flow was started and the error is still theirs to handle.
        return internalErrorHandled
    }

}
