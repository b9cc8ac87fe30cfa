/*
 * Routes the auth activity to its screens. Each override of ScreenOpenerDelegate logs, often
 * writes flow state into authConfig.dataHolder, and then hands off to authConfig.router or
 * authConfig.strategy. The first-screen and multi-account entry points load the saved users
 * asynchronously, on the io scheduler with the result delivered on the main thread, and pick
 * between the exchange-login screen and the landing screen. Values written to dataHolder
 * (initialAuthMetaInfo, forcedPassword, forcePhoneValidation, restoreHash and others) are always
 * set before the router call that opens the matching screen.
 */
package com.vk.auth

import com.vk.auth.credentials.VkCredentialsForcedPasswordBridge
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthConfig
import com.vk.auth.main.SignUpRouter
import com.vk.auth.main.UsersStore
import com.vk.auth.main.VkAuthActionsDelegate
import com.vk.mail.auth.data.verification.PasskeyAlternative
import com.vk.auth.passkey.PasskeyCheckInfo
import com.vk.auth.passkey.web.PasskeyWebAuthScreen
import com.vk.auth.restore.RestoreReason
import com.vk.auth.screendata.CreateVkEmailRequiredData
import com.vk.auth.screendata.DefaultFirstScreenData
import com.vk.auth.screendata.MultiAccountData
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.signup.VkAdditionalSignUpData
import com.vk.auth.smartflow.ValidateAccountRoutingData
import com.vk.auth.smartflow.validateaccount.AfterValidateAccountFlowsRouterImpl
import com.vk.auth.ui.checkaccess.PasswordCheckInitStructure
import com.vk.auth.utils.CodeStateUtils
import com.vk.auth.validation.VkBanRouterInfo
import com.vk.auth.validation.VkPassportRouterInfo
import com.vk.auth.validation.VkValidateRouterInfo
import com.vk.auth.validation.fullscreen.helper.PhoneValidationPendingEvent
import com.vk.auth.validation.internal.PhoneValidationContract
import com.vk.auth.verification.checkaccess.VkCheckAccessRequiredData
import com.vk.core.extensions.disposeOnDestroy
import com.vk.core.extensions.isNotEmpty
import com.vk.core.extensions.subscribeSuccess
import com.vk.odnoklassniki.contract.model.OkAuthUser
import com.vk.odnoklassniki.registration.data.StartOkMimicryRegData
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.api.analytics.RegistrationStatFlowType
import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import com.vk.superapp.core.utils.VKCLogger
import com.vk.whitelabelauth.di.data.WhiteLabelAuthData

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Open delegate whose state lives only in activity and authConfig. The saved-user store and stat
 * sender are read from AuthLibBridge on each call, so a store that is null at one call may be
 * present at the next.
 */
open class AuthScreenOpenerDelegate(
    protected val activity: DefaultAuthActivity,
    protected open val authConfig: AuthConfig
) : ScreenOpenerDelegate {

    /**
     * Only reports the proceed-as event with the number of saved users and opens no screen. Every
     * step is a safe call, so nothing is loaded or reported when AuthLibBridge.usersStore is null.
     * Photos are preloaded here, unlike the default first-screen path.
     */
    protected fun sendOnStartWithProceedAsEvent() {
        AuthLibBridge.usersStore?.loadUsersAsync(activity, preloadPhoto = true)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribeSuccess {
                RegistrationFunnel.onStartWithProceedAs(
                    proceedAsUsersCount = it.size
                )
            }
            ?.disposeOnDestroy(activity)
    }

    /**
     * Same load chain as above, but on a non-null store, with the list handed to body. The load is
     * subscribed on io and observed on main, so body runs later on the main thread, after this
     * function has already returned. Callers must not rely on anything body does having happened
     * by then.
     */
    private inline fun UsersStore.loadUsersThen(preloadPhoto: Boolean, crossinline body: (List<UsersStore.UserEntry>) -> Unit) {
        loadUsersAsync(activity, preloadPhoto)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeSuccess { body(it) }
            .disposeOnDestroy(activity)
    }

    override fun openDefaultFirstScreen(firstScreenData: DefaultFirstScreenData, from: String?) {
        // A finishing or destroyed activity gets no navigation and no analytics at all.
        if (activity.isFinishing || activity.isDestroyed) return
        val router = authConfig.router
        val usersStore = AuthLibBridge.usersStore
        val authStatSender = AuthLibBridge.authStatSender

        // An invite hash has priority over every other branch. The password-less flag and the flow
        // type are set first, then registration starts, and saved users are never loaded.
        if (firstScreenData.inviteHash.isNotEmpty()) {
            RegistrationFunnel.onRegistrationStart()
            RegistrationStatParamsFactory.setFlowType(RegistrationStatFlowType.AUTH_WITHOUT_PASSWORD)
            authConfig.dataHolder.useFlowWithoutPassword = true
            return authConfig.strategy.startRegistration()
        }

        // With a store, the choice of screen waits for the async load. Without one, the landing
        // path below runs synchronously in this call.
        if (usersStore != null) {
            usersStore.loadUsersThen(preloadPhoto = false) { users ->
                if (users.isNotEmpty()) {
                    VKCLogger.d("$TAG open exchange users")
                    RegistrationFunnel.onStartWithProceedAs(
                        proceedAsUsersCount = users.size
                    )
                    authStatSender?.onStartWithProceedAs()

                    router.openExchangeLogin()
                } else {
                    VKCLogger.d("$TAG open landing")
                    RegistrationFunnel.onStartWithLanding()
                    authStatSender?.onStartWithLanding()

                    router.openEnterLogin(true, from = from)
                }

                // This is opened after the exchange or landing screen, so it sits on top of
                // whichever one was chosen.
                if (firstScreenData.openEnterLoginPassword) {
                    router.openEnterLoginPassword(true)
                }

                // The web-registration funnel event is sent only when an unauthorized registration
                // id was passed in.
                firstScreenData.registrationUnauthorizedId?.let { unauthId ->
                    RegistrationFunnel.onWebRegistrationStarted(unauthId)
                }
            }
        } else {
            // Mirrors the empty-users branch of the callback, including the optional
            // login-password screen and the funnel event.
            VKCLogger.d("$TAG open landing")
            RegistrationFunnel.onStartWithLanding()
            authStatSender?.onStartWithLanding()

            router.openEnterLogin(true, from = from)

            if (firstScreenData.openEnterLoginPassword) {
                router.openEnterLoginPassword(true)
            }

            firstScreenData.registrationUnauthorizedId?.let { unauthId ->
                RegistrationFunnel.onWebRegistrationStarted(unauthId)
            }
        }
    }

    override fun openOkRegistration(data: StartOkMimicryRegData) {
        authConfig.router.openOkRegistrationFragment(
            requiredPermissions = data.permissions,
            startRegistrationResponse = data.startRegistrationResponse
        )
    }

    override fun openAccessValidate(vkCheckAccessRequiredData: VkCheckAccessRequiredData) {
        VKCLogger.d("$TAG open validate access")
        authConfig.router.openAccessValidate(vkCheckAccessRequiredData)
    }

    /**
     * The multi-account flow source is set before any branch, so it applies even when the store is
     * null and the landing screen opens.
     */
    override fun openForMultiAccount(multiAccountData: MultiAccountData, from: String?) {
        val router = authConfig.router
        val usersStore = AuthLibBridge.usersStore
        RegistrationStatParamsFactory.setFlowSource(RegistrationStatParamsFactory.AnalyticsFlowSource.MULTIACCOUNT)
        if (usersStore == null) {
            openLandingFromMultiAccount(router, from)
        } else usersStore.loadUsersThen(preloadPhoto = true) { users ->
            if (multiAccountData.openJustAuth) {
                openLandingFromMultiAccount(router, from)
            } else if (users.isNotEmpty() && !(users.size == multiAccountData.usersInMultiAccount.size && users.map { it.userId }.toSet() == multiAccountData.usersInMultiAccount.toSet())) {
                VKCLogger.d("$TAG open exchange users from MultiAccount")
                RegistrationFunnel.onStartWithProceedAs(
                    proceedAsUsersCount = users.size
                )
                router.openExchangeLogin2(multiAccountData)
            } else {
                openLandingFromMultiAccount(router, from)
            }
        }
    }

    override fun openPhoneValidationOfferScreen(validationData: PhoneValidationContract.ValidationDialogMetaInfo) {
        VKCLogger.d("$TAG open verification ask number, $validationData")
        authConfig.router.openPhoneValidationOffer(validationData)
    }

    override fun openPhoneValidationSuccessScreen(eventData: PhoneValidationPendingEvent) {
        VKCLogger.d("$TAG open success verification, $eventData")
        authConfig.router.openPhoneValidationSuccess(eventData)
    }

    /**
     * Unlike the landing path in openDefaultFirstScreen, this one does not notify authStatSender
     * and passes an extra true to openEnterLogin.
     */
    private fun openLandingFromMultiAccount(
        authRouter: SignUpRouter,
        from: String?
    ) {
        VKCLogger.d("$TAG open landing from MultiAccount")
        RegistrationFunnel.onStartWithLanding()
        authRouter.openEnterLogin(true, true, from)
    }

    override fun openCheckUserAction(passwordCheckInitStructure: PasswordCheckInitStructure) {
        VKCLogger.d("$TAG open password check")
        authConfig.router.openCheckUserAction(passwordCheckInitStructure)
    }

    /**
     * Auth meta info is stored before the passport screen opens. Only the token, credentials and
     * utility tokens are passed to the router.
     */
    override fun openDeactivatedUserPage(passportData: VkPassportRouterInfo) {
        VKCLogger.d("$TAG open passport")
        authConfig.dataHolder.initialAuthMetaInfo = passportData.authMetaInfo
        authConfig.router.openPassport(
            accessToken = passportData.accessToken,
            authCredentials = passportData.credentials,
            utilityTokens = passportData.utilityTokens
        )
    }

    override fun openPassportPageScreen(passportData: VkPassportRouterInfo) {
        VKCLogger.d("$TAG open passport page")
        authConfig.dataHolder.initialAuthMetaInfo = passportData.authMetaInfo
        // When page is null, this falls back to the same general passport screen that
        // openDeactivatedUserPage opens.
        passportData.page?.let { page ->
            authConfig.router.openPassportPage(
                accessToken = passportData.accessToken,
                authCredentials = passportData.credentials,
                page = page,
                utilityTokens = passportData.utilityTokens
            )
        } ?: authConfig.router.openPassport(
            accessToken = passportData.accessToken,
            authCredentials = passportData.credentials,
            utilityTokens = passportData.utilityTokens
        )
    }

    override fun openBannedUserPage(banData: VkBanRouterInfo) {
        VKCLogger.d("$TAG open banned page")
        authConfig.dataHolder.initialAuthMetaInfo = banData.authMetaInfo
        authConfig.router.openBanScreen(banData.banInfo)
    }

    override fun openLoginConfirmation(loginConfirmationCode: Int) {
        VKCLogger.d("$TAG open login confirmation")
        authConfig.router.openLoginConfirmation(loginConfirmationCode)
    }

    override fun openExtendToken(extendTokenData: VkExtendTokenData) {
        VKCLogger.d("$TAG open extendToken, $extendTokenData")
        // The when has exactly two cases. SignUp sets forcePhoneValidation before opening phone
        // entry, while the login-password case leaves dataHolder unchanged.
        when (extendTokenData) {
            VkExtendTokenData.EnterByLoginPassword -> authConfig.router.openEnterLoginPassword(true)
            VkExtendTokenData.SignUp -> {
                authConfig.dataHolder.forcePhoneValidation = true
                authConfig.router.openEnterPhone()
            }
        }
    }

    override fun openValidateEmail(validateEmailData: VerificationScreenData.Email) {
        VKCLogger.d("$TAG open validate email")
        authConfig.router.openConfirmEmail(validateEmailData)
    }

    override fun openValidatePhone(validatePhoneData: VkValidatePhoneRouterInfo) {
        VKCLogger.d("$TAG open validate phone, libverify=${validatePhoneData.libverifyScreenData != null}, meta=${validatePhoneData.authMetaInfo}")
        val verificationScreenData = validatePhoneData.verificationScreenData
        val validationResult = verificationScreenData.validationResult
        // The passkey branch is taken only when a validation result exists and its type is
        // passkey. A null validationResendType marks the flow as recovery for both the alternative
        // and the web screen. isAuth is true only when the screen data is the Phone subtype. This
        // branch writes nothing to dataHolder.
        if (validationResult != null && validationResult.validationType == VkAuthValidatePhoneResult.ValidationType.VALIDATION_TYPE_PASSKEY) {
            VKCLogger.d("$TAG open passkey check")
            val passkeyAlternative = PasskeyAlternative.forSdkFlow(isRecovery = validationResult.validationResendType == null)
            authConfig.router.openPasskeyCheck(
                PasskeyCheckInfo(
                    login = verificationScreenData.login,
                    sid = verificationScreenData.sid,
                    passkeyAlternative = passkeyAlternative,
                    webAuthScreen = PasskeyWebAuthScreen.fromFlowType(isRecovery = validationResult.validationResendType == null),
                    isAuth = verificationScreenData is VerificationScreenData.Phone,
                )
            )
        } else {
            // On the non-passkey path, meta info, forced password and the bottom-sheet flag are
            // stored first. Then libverify confirmation opens when its data is present, and SMS
            // confirmation opens otherwise.
            authConfig.dataHolder.initialAuthMetaInfo = validatePhoneData.authMetaInfo
            authConfig.dataHolder.forcedPassword = validatePhoneData.forcedPassword
            authConfig.dataHolder.signUpStartedFromBottomSheet = true
            authConfig.router.run {
                val libverifyScreenData = validatePhoneData.libverifyScreenData
                if (libverifyScreenData != null) {
                    openLibverifyConfirmNumber(libverifyScreenData)
                } else {
                    openSmsConfirmNumber(validatePhoneData.verificationScreenData)
                }
            }
        }
    }

    override fun openValidateAccount(data: ValidateAccountRoutingData) {
        // The flows router gets a lambda returning authConfig.router instead of the router itself,
        // so the router is read each time the lambda is invoked.
        val afterValidateAccountFlowsRouter = AfterValidateAccountFlowsRouterImpl {
            authConfig.router
        }
        val vkCredentialsForcedPassword = VkCredentialsForcedPasswordBridge(authConfig.dataHolder)
        // Every branch except Passkey either forces the password from the credentials or clears it
        // when credentials are null, so a forced password from an earlier flow is not carried into
        // this one. The Passkey branch leaves the stored forced password as it was.
        when (data) {
            is ValidateAccountRoutingData.Otp -> {
                data.credentials?.let { vkCredentialsForcedPassword.forcePassword(it.forcedPassword) } ?: vkCredentialsForcedPassword.clearForcedPassword()
                afterValidateAccountFlowsRouter.openOtp(
                    data = data.verificationScreenData,
                    verificationMethodState = data.verificationMethodState
                )
            }
            is ValidateAccountRoutingData.SmartflowPassword -> {
                data.credentials?.let { vkCredentialsForcedPassword.forcePassword(it.forcedPassword) } ?: vkCredentialsForcedPassword.clearForcedPassword()
                afterValidateAccountFlowsRouter.openSmartflowPassword(data.data)
            }
            is ValidateAccountRoutingData.NoPasswordFlowPassword -> {
                data.credentials?.let { vkCredentialsForcedPassword.forcePassword(it.forcedPassword) } ?: vkCredentialsForcedPassword.clearForcedPassword()
                afterValidateAccountFlowsRouter.openNoPasswordFlowPassword(data.data)
            }
            is ValidateAccountRoutingData.Libverify -> {
                data.credentials?.let { vkCredentialsForcedPassword.forcePassword(it.forcedPassword) } ?: vkCredentialsForcedPassword.clearForcedPassword()
                afterValidateAccountFlowsRouter.openLibverify(data.data)
            }
            is ValidateAccountRoutingData.Passkey -> {
                afterValidateAccountFlowsRouter.openPasskey(data.data)
            }
        }
    }

    /**
     * Sign-up fields are completed through the strategy rather than the router.
     * VkAuthActionsDelegate.DUMMY is passed as the actions delegate.
     */
    override fun openAdditionalSignUp(additionalSignUpData: VkAdditionalSignUpData) {
        VKCLogger.d("$TAG open additional sign up, ${additionalSignUpData.signUpFields}")
        authConfig.dataHolder.initialAuthMetaInfo = additionalSignUpData.authMetaInfo
        authConfig.strategy.onNeedSignUpOnAuth(additionalSignUpData, VkAuthActionsDelegate.DUMMY)
    }

    override fun openCreateVkEmail(createVkEmailRequiredData: CreateVkEmailRequiredData) {
        VKCLogger.d(
            "$TAG open create vk email required, " +
                "domains=${createVkEmailRequiredData.domains.joinToString()}, " +
                "domain=${createVkEmailRequiredData.domain}, " +
                "username=${createVkEmailRequiredData.username}, " +
                "ads=${createVkEmailRequiredData.adsAcceptance}"
        )
        // Meta info is stored before the create-email screen opens, as in the other
        // auth-continuation screens.
        authConfig.dataHolder.initialAuthMetaInfo = createVkEmailRequiredData.authMetaInfo
        authConfig.router.openCreateVkEmail(createVkEmailRequiredData)
    }

    override fun openValidationScreen(validationData: VkValidateRouterInfo) {
        VKCLogger.d("$TAG open validation, $validationData")
        authConfig.router.run {
            // EnterPhone passes the sid as preselectedPhone and isAuth as validateSessionData.
            // EnterSmsCode passes a null sid, the data's sid as serviceSid and the phone mask as
            // phone. Its initial code state is derived from validatePhoneResult.
            when (validationData) {
                is VkValidateRouterInfo.EnterPhone -> openServiceValidationEnterPhone(
                    preselectedPhone = validationData.sid,
                    validateSessionData = validationData.isAuth
                )

                is VkValidateRouterInfo.EnterSmsCode -> openServiceValidationOTPConfirm(
                    sid = null,
                    phone = validationData.phoneMask,
                    serviceSid = validationData.sid,
                    authData = validationData.isAuth,
                    initialCodeState = CodeStateUtils.getCodeStateFromValidatePhone(validationData.validatePhoneResult),
                    isFromDialog = validationData.fromDialog,
                )
            }
        }
    }

    override fun openWhiteLabelAuth(whiteLabelAuthData: WhiteLabelAuthData) {
        VKCLogger.d("$TAG open White Label Flow with SAT")
        authConfig.router.openWhiteLabelAuth(whiteLabelAuthData)
    }

    override fun openOkHeadsAuth(okHeadsAuthData: List<OkAuthUser>?) {
        VKCLogger.d("$TAG open OK Heads screen")
        // A null user list is replaced by an empty list, so the OK heads screen always receives a
        // list.
        authConfig.router.openOkHeadsFragment(okHeadsAuthData ?: emptyList())
    }

    override fun openRustoreQrAuth() {
        VKCLogger.d("$TAG open rustore qr auth")
        authConfig.router.openRustoreQrAuth()
    }

    override fun openRestoreScreen(restoreReason: RestoreReason) {
        VKCLogger.d("$TAG open restore")
        // restoreHash is written only for VkidMailRestore. Any other reason leaves the previously
        // stored hash in dataHolder untouched.
        if (restoreReason is RestoreReason.VkidMailRestore) {
            authConfig.dataHolder.restoreHash = restoreReason.restoreHash
        }
        authConfig.router.openRestore(restoreReason)
    }

    /**
     * TAG prefixes every log line in this delegate. It is protected and JvmStatic, so subclasses
     * can use the same prefix.
     */
    companion object {
        @JvmStatic
        protected val TAG: String = "[AuthScreenOpenerDelegate]"
    }
}
