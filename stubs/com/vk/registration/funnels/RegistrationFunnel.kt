// Stand-in for the maker's SDK sign-in funnel statistics (com.vk.registration.funnels.RegistrationFunnel):
// every step is dropped and no funnel state is kept.
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak

object RegistrationFunnel {

    fun onAuthStart() = Unit

    fun onAuthSubApp() = Unit

    fun onAvailableAuthWithoutPassword() = Unit

    fun onBindEnteredEmailCodeInputInteraction() = Unit

    fun onBindEnteredEmailInvalidCode() = Unit

    fun onBindEnteredEmailResendTapped() = Unit

    fun onBindEnteredEmailVerificationSuccess() = Unit

    fun onChangeNumberToVerifyClicked() = Unit

    fun onChooseAnotherAccountTap() = Unit

    fun onChooseEnterByMailPass() = Unit

    fun onContinueTap() = Unit

    fun onEnterEmailAlreadyUsedError() = Unit

    fun onEnterEmailDidNotSendErrorAlert() = Unit

    fun onEnterEmailInputError() = Unit

    fun onEnterEmailInputInteraction() = Unit

    fun onEnterEmailSkipTapped() = Unit

    fun onFastLoginButtonClicked() = Unit

    fun onFastLoginButtonShow() = Unit

    fun onFastLoginButtonUserFound() = Unit

    fun onFastLoginButtonUserFoundClicked() = Unit

    fun onFastLoginButtonUserNotFound() = Unit

    fun onFastLoginButtonUserNotFoundClicked() = Unit

    fun onGoogleIdNewNumberClick() = Unit

    fun onGooglePhoneHintAdded() = Unit

    fun onGooglePhoneHintNothingFound() = Unit

    fun onGooglePhoneHintSkip() = Unit

    fun onInputLogin() = Unit

    fun onInputPasswordInteraction() = Unit

    fun onInternalServerError() = Unit

    fun onInvalidRequestError() = Unit

    fun onNoAvailableFactors() = Unit

    fun onNoUserAccountTap() = Unit

    fun onOAuthConfirmed() = Unit

    fun onOkIdNewNumberClick() = Unit

    fun onPasswordAutofill() = Unit

    fun onPhoneReuseRequested() = Unit

    fun onPhoneRevalidationClosed() = Unit

    fun onPhoneValidationErrorOpened() = Unit

    fun onProceedToAlertUnlinkPhoneClosed() = Unit

    fun onProceedToAlertUnlinkPhoneOpened() = Unit

    fun onProceedToBindEnteredEmailScreen() = Unit

    fun onProceedToEnterEmailScreen() = Unit

    fun onProceedToFastSilentAuthDownload() = Unit

    fun onProceedToFastSilentAuthError() = Unit

    fun onProceedToFastSilentAuthSuccess() = Unit

    fun onProceedToFastSilentExistingAccount() = Unit

    fun onProceedToFastSilentExistingAccountWithSubstitute() = Unit

    fun onProceedToMigration() = Unit

    fun onProceedToNowhere() = Unit

    fun onProceedToPhoneChangeOpened() = Unit

    fun onProceedToPhoneRevalidationOpened() = Unit

    fun onProceedToSuccessConfirmPhoneOpened() = Unit

    fun onProceedToSuccessUnlinkPhoneOpened() = Unit

    fun onProceedToWhiteLabelSilentAuthExistingAccount() = Unit

    fun onQrInternalCameraDialogOpenClicked() = Unit

    fun onQrScreenClosed() = Unit

    fun onRegistrationStart() = Unit

    fun onSberIdNewNumberClick() = Unit

    fun onScreenLoadingError() = Unit

    fun onSignUpAgreementContinueClick() = Unit

    fun onStartWithLanding() = Unit

    fun onTinkoffIdNewNumberClick() = Unit

    fun onUseAuthDataFromAccountManager() = Unit

    fun onUserNotFound() = Unit

    fun onValidationServiceLogout() = Unit

    fun onVerificationSendAnotherWayTap() = Unit

    fun onVerificationSmsAlreadySent() = Unit

    fun onVkcMigrationLoading() = Unit

    fun onWhiteLabelAnotherAccount() = Unit

    fun onWhiteLabelAuthContinueClicked() = Unit

    fun onWhiteLabelForgotPassword() = Unit

    fun onWhiteLabelItsNotMyAccount() = Unit

    fun onYandexIdNewNumberClick() = Unit

    fun passkeyAlertKeysNotSupported() = Unit

    fun passkeyConfirmAuthFailed() = Unit

    fun passkeyNativeScreenCanceled() = Unit

    fun passkeyNativeScreenOpened() = Unit

    fun passkeyStartAgainTap() = Unit

    fun passkeyVerification() = Unit

    fun proceedDialogReturnAlertKeysNotSupported() = Unit

    fun vkcMigrationNetworkError() = Unit

    fun vkcMigrationNewUserScreen() = Unit

    fun vkcMigrationTokenError() = Unit

    /**
     * Always null in this stub, because no funnel state is kept, so callers never get a field
     * recorded on an earlier screen; the SDK's funnel can instead return such a field from the
     * state it keeps.
     */
    fun getPreviousScreenField(name: SchemeStatSak.RegistrationFieldItem.Name): SchemeStatSak.RegistrationFieldItem? = null

    fun onAccessTokenProvided(flowSource: String?) = Unit

    fun onAccountTapedFromSelector(authId: Any?, appId: Any?, currentScreen: SchemeStatSak.EventScreen?) = Unit

    fun onAllowModalAuth(authId: Any?, currentScreen: SchemeStatSak.EventScreen?, appId: Any?, isSelectorEnabled: Boolean) = Unit

    fun onAuthFullyCompleted(type: Any?, list: List<SchemeStatSak.RegistrationFieldItem>?, uid: Any?, flowSource: String?) = Unit

    fun onEmailErrorAlertClose(fields: List<SchemeStatSak.RegistrationFieldItem>) = Unit

    fun onEnterEmailAlertResendTapped(fields: List<SchemeStatSak.RegistrationFieldItem>) = Unit

    fun onIncorrectPhone(fields: Any?) = Unit

    fun onMailLinkedAnotherAccountLogin(serviceName: String) = Unit

    fun onModalAuthFlowStart(authId: Any?, appId: Any?, isSelectorEnabled: Boolean) = Unit

    fun onMvkAuthOpened(authId: Any?, appId: Any?, isSelectorEnabled: Boolean) = Unit

    fun onQrCameraSource(isExternalCameraFlow: Boolean, authId: Any?) = Unit

    fun onQrScreenOpened(authId: Any?, appId: Any?, isExternalCameraFlow: Boolean, isSelectAccountAvailable: Boolean) = Unit

    fun onReturnFromSelectorToQr(authId: Any?, appId: Any?, currentScreen: SchemeStatSak.EventScreen?) = Unit

    fun onStartWithProceedAs(proceedAsUsersCount: Int) = Unit

    fun onWebRegistrationStarted(unauthId: String) = Unit

    fun openQrErrorAlert(
        schemeStat: SchemeStatSak.EventScreen?,
        currentScreen: SchemeStatSak.EventScreen?,
        authId: Any?,
        appId: Any?,
        isSelectorEnabled: Boolean,
    ) = Unit

    fun openSelectorFromQr(fromScreen: SchemeStatSak.EventScreen?, nextScreen: SchemeStatSak.EventScreen?, authId: Any?, appId: Any?) = Unit

    fun vkcMigrationAccountsFound(count: Int, hasUser: Boolean) = Unit

    fun vkcMigrationNoAccounts(isOldPhone: Boolean) = Unit

    fun onResendSmsFailed() = Unit

    fun onSelectAuthByPassword() = Unit

    object MethodSelector {
        fun onAvailableFactors() = Unit

        fun onFactorAvailable() = Unit

        fun onChooseAppGenerator() = Unit

        fun onChooseCallReset() = Unit

        fun onChooseEcosystemPush() = Unit

        fun onChooseEmail() = Unit

        fun onChooseMaxMessenger() = Unit

        fun onChooseOfficialMessenger() = Unit

        fun onChoosePasskey() = Unit

        fun onChooseReserveCode() = Unit

        fun onChooseRestore() = Unit

        fun onChooseSms() = Unit

        fun onProceedToPrimaryFactorChoice() = Unit

        fun clearFullscreenPasswordScreenFields() = Unit

        fun setFullscreenPasswordScreenFields(verificationFlow: Any?, emailForwardingConfig: Any?) = Unit
    }

    object MultiAccount {
        fun onCloseAddAccount() = Unit

        fun onOpenAddAccount() = Unit
    }

    object QrWebToApp {
        fun onPasskeyErrorAuthByQrClicked() = Unit

        fun onSignInByQrButtonClickedOnLoginScreen() = Unit

        fun onSignInByQrButtonShownOnLoginScreen() = Unit
    }
}
