/*
 * Builds the RxJava login flows that turn user input into an emitted AuthResult. The input can be
 * an auth state, an OAuth code, a silent token, an exchange token, an access token or an existing
 * result. Most entry points first get a libverify session, then call the auth API. Error-recovery
 * operators follow: silent-token check, silent-auth fallback, white-label handling and the mail
 * block-status check. Most flows then run the private `map` post-auth routine, which saves users,
 * sends analytics, saves or deletes trusted hashes and may open phone actualization. DI
 * dependencies resolve lazily on first use. A failing auth-config read becomes null or false
 * instead of an error.
 */
package com.vk.auth

import android.annotation.SuppressLint
import android.app.backup.BackupManager
import android.content.Context
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.auth.api.models.AuthResult
import com.vk.auth.common.R
import com.vk.auth.exchangetokeninfo.ExchangeTokenInfoHelper
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthLib
import com.vk.auth.main.AuthModel
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.main.UsersStore
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.main.VkClientLibverifyInfo
import com.vk.auth.main.VkSilentTokenExchanger
import com.vk.auth.main.isWhiteLabelFlow
import com.vk.auth.main.mailAuthFlowConfig
import com.vk.auth.main.whiteLabelFlowAuthState
import com.vk.auth.main.whiteLabelFlowInputSat
import com.vk.auth.main.whiteLabelFlowOutputSat
import com.vk.auth.multiaccount.asVKApiCredentials
import com.vk.auth.oauth.OAuthResult
import com.vk.auth.oauth.silentAuthSource
import com.vk.auth.silent.SilentAuthLib
import com.vk.core.extensions.isNotEmpty
import com.vk.di.api.ComponentConsumer
import com.vk.di.context.getWeakRefDiContext
import com.vk.dto.common.id.UserId
import com.vk.dto.common.id.toUserId
import com.vk.mail.auth.contract.di.MailAuthInternalComponent
import com.vk.mail.auth.contract.result.userblockstatus.MailBlockStatusError
import com.vk.mail.auth.contract.result.userblockstatus.MailUserBlockStatusUseCase
import com.vk.mail.auth.contract.result.userblockstatus.MailUserBlockedStatus
import com.vk.phoneactualization.api.di.PhoneActualizationComponent
import com.vk.phoneactualization.api.domain.PhoneActualizationEntryPoint
import com.vk.phoneactualization.api.domain.PhoneActualizationResult
import com.vk.phoneactualization.api.router.PhoneActualizationRouter
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.silentauth.SilentAuthInfo
import com.vk.silentauth.SilentAuthInfoUtils
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.auth.AuthPayload
import com.vk.superapp.api.dto.auth.AuthTarget
import com.vk.superapp.api.dto.auth.VkAuthExchangeLoginData
import com.vk.superapp.api.exceptions.AuthException
import com.vk.superapp.api.internal.extensions.toBgObservable
import com.vk.superapp.api.internal.extensions.toUiObservable
import com.vk.superapp.api.internal.oauthrequests.AuthByExchangeToken
import com.vk.superapp.api.internal.oauthrequests.AuthGetAccessToken
import com.vk.superapp.api.internal.oauthrequests.AuthGetExchangeItemsCommand
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.bridges.dto.analytics.Params
import com.vk.superapp.bridges.superappAnalytics
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.bridges.superappAuth
import com.vk.superapp.core.utils.VKCLogger
import com.vk.toggle.anonymous.SakFeatures
import com.vk.trustedhash.di.TrustedHashComponent
import com.vk.trustedhash.domain.TrustedHashRepository
import com.vk.trustedhash.util.TrustedHashUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONException

/**
 * Apart from the lazily resolved dependencies below, the object keeps no state between calls; each
 * call builds a new Observable chain.
 */
object AuthHelper {

    /**
     * Newer trusted-hash store. `deleteTrustedHash` removes from it, and `saveTrustedHash` writes
     * to it only when the backup-saving feature is on. Being lazy, the component is fetched on
     * first access, not when the object is created.
     */
    private val trustedHashRepository: TrustedHashRepository by lazy {
        getWeakRefDiContext(
            object : ComponentConsumer {}
        ).obtainComponent(TrustedHashComponent::class).repository
    }

    /**
     * Older trusted-hash store. When backup sending is off, `auth` reads its first entry.
     * `saveTrustedHash` writes to it for every non-blank result hash that comes with an auth
     * state.
     */
    private val trustedHashDeprecated: TrustedHashRepository by lazy {
        getWeakRefDiContext(
            object : ComponentConsumer {}
        ).obtainComponent(TrustedHashComponent::class).deprecatedProvider
    }

    /**
     * Used by `actualizePhone` to open the actualization screen and, for the OpenVkIdLk result,
     * the phone-change screen.
     */
    private val phoneActualizationRouter: PhoneActualizationRouter by lazy {
        getWeakRefDiContext(
            object : ComponentConsumer {}
        ).obtainComponent(PhoneActualizationComponent::class).router
    }

    /**
     * Cleared by `map` after every post-auth observable terminates.
     */
    private val phoneActualizationEntryPoint: PhoneActualizationEntryPoint by lazy {
        getWeakRefDiContext(
            object : ComponentConsumer {}
        ).obtainComponent(PhoneActualizationComponent::class).entryPoint
    }

    /**
     * The factory is invoked once, on first access; every later mail block-status check reuses the
     * same use case.
     */
    private val mailUserBlockStatusUseCase: MailUserBlockStatusUseCase by lazy {
        getWeakRefDiContext(
            object : ComponentConsumer {}
        ).obtainComponent(MailAuthInternalComponent::class).mailUserBlockStatusUseCaseFactory.create()
    }

    /**
     * Login from a VkAuthState. It reads the white-label, mail-flow and feature settings, picks a
     * trusted hash, then runs the API call through exchange-account checks, the silent-token
     * check, the optional mail block check and the post-auth routine.
     */
    fun auth(
        context: Context,
        authState: VkAuthState,
        trustedHash: String? = null,
        authMetaInfo: VkAuthMetaInfo = VkAuthMetaInfo.EMPTY,
    ): Observable<AuthResult> {
        // `dataHolder` becomes null when the auth config cannot be read, so every metadata read
        // below degrades instead of failing the login.
        val signUpModel: AuthModel = AuthLibBridge.signUpModel
        val appContext = context.applicationContext
        val dataHolder = try {
            AuthLib.getAuthConfig().dataHolder
        } catch (_: Throwable) {
            null
        }
        // In white-label mode the state is stored in the metadata, so `handleWhiteLabelFlow` can
        // later repeat the silent-token check with it. Any failure here is ignored.
        try {
            if (dataHolder != null) {
                val currentMetadata = dataHolder.metadata
                if (currentMetadata != null && currentMetadata.isWhiteLabelFlow) {
                    dataHolder.editMetadata { whiteLabelFlowAuthState = authState }
                }
            }
        } catch (_: Throwable) {}
        // Each guarded read below falls back to null or false, which switches the related feature
        // off for this login.
        val whiteLabelFlowInputSat = try {
            dataHolder?.metadata?.whiteLabelFlowInputSat
        } catch (_: Throwable) {
            null
        }
        // True only when a mail flow config is present; this enables `checkMailFlowIfNeeded`
        // further down the chain.
        val isMailAuthFlow = try {
            dataHolder?.metadata?.mailAuthFlowConfig != null
        } catch (_: Throwable) {
            false
        }
        val maxMessengerHash = try {
            dataHolder?.maxMessengerHash
        } catch (_: Throwable) {
            null
        }
        val isVkcBackupSendingSat = try {
            SakFeatures.Type.VKC_BACKUP_SENDING.hasFeatureEnabled()
        } catch (_: Throwable) {
            false
        }
        // With the backup-sending flag on, the caller's hash is used. With it off, the argument is
        // ignored and the first stored deprecated hash is used. Example: flag off with trustedHash
        // "x" sends the stored hash, or null if the store is empty.
        val localTrustedHash = if (isVkcBackupSendingSat) {
            trustedHash
        } else {
            trustedHashDeprecated.getAll().firstOrNull()
        }
        // Runs once a session, possibly null, is known. `backupTrustedHash` is non-null only in
        // backup-sending mode, so clearing the backup flow info and deleting from the newer
        // repository happen only then. The seventh API argument is true only when the flag is on,
        // the hash is non-blank and `TrustedHashUtils.fromBackupFlow` agrees. Order matters: the
        // silent-token check must see the API's NeedCheckSilentTokenException, the mail check
        // needs a successful result, and `map` runs last.
        val operation: (String?) -> Observable<AuthResult> = { libverifySession ->
            if (libverifySession != null) {
                // The state's session is replaced only when one was obtained; `operation(null)`
                // leaves the existing session untouched.
                authState.setLibverifySession(libverifySession)
            }
            val backupTrustedHash = if (isVkcBackupSendingSat) trustedHash else null
            superappApi.auth
                .auth(
                    authState,
                    localTrustedHash,
                    signUpModel.libverifyInfo.libverifySupport,
                    signUpModel.scopeForAuth,
                    signUpModel.isNeedCookiesForService,
                    whiteLabelFlowInputSat,
                    isVkcBackupSendingSat && !trustedHash.isNullOrBlank() && TrustedHashUtils.fromBackupFlow(context),
                    isVkcBackupSendingSat,
                    null,
                    maxMessengerHash
                )
                .getSuccessAuthAndCheckExchangeTokenInfo(signUpModel, authMetaInfo, authState, backupTrustedHash)
                .checkSilentToken()
                .checkMailFlowIfNeeded(isMailAuthFlow)
                .map(appContext, authMetaInfo, authState, backupTrustedHash)
                .observeOn(AndroidSchedulers.mainThread())
        }
        // A state that already holds a session skips the session delegate entirely.
        return if (authState.hasLibverifySession()) {
            operation(null)
        } else {
            withLibverifySession(operation)
        }
    }

    /**
     * Exchanges an OAuth authorization code for a token using its code verifier, then runs the
     * post-auth routine.
     */
    fun authByOauth(
        appContext: Context,
        data: OAuthResult.SuccessAuthCode,
        authMetaInfo: VkAuthMetaInfo,
    ): Observable<AuthResult> {
        // Without a code verifier the exchange cannot be made, so the flow fails at once with
        // UnknownException and no request is sent.
        val codeVerifier = data.codeVerifier ?: return Observable.error(AuthException.UnknownException())
        return with(SuperappApiCore) {
            AuthGetAccessToken(
                oauthHost,
                apiAppId,
                codeVerifier,
                data.authCode,
                data.redirectUrl
            ).toBgObservable(apiManager)
        }
            .map(appContext, authMetaInfo)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Exchanges a silent token synchronously on the io scheduler. Anything `exchangeSilentToken`
     * throws becomes onError. With `makeAfterAuthRoutine` false, the raw result is returned
     * without `map` or the main-thread switch. `handleNeedSilentAuthException` relies on this,
     * because the `map` that called it will finish the routine.
     */
    fun authBySilentTokenWithoutCheck(
        appContext: Context,
        user: SilentAuthInfo,
        authMetaInfo: VkAuthMetaInfo,
        makeAfterAuthRoutine: Boolean = true,
        authPayload: AuthPayload? = null,
    ): Observable<AuthResult> {
        val silentTokenExchanger = AuthLibBridge.silentTokenExchanger
        val result = Observable.fromCallable {
            exchangeSilentToken(authMetaInfo, user, silentTokenExchanger, appContext)
        }.subscribeOn(Schedulers.io())
        return if (makeAfterAuthRoutine) {
            result
                .map(appContext, authMetaInfo, authPayload = authPayload)
                .observeOn(AndroidSchedulers.mainThread())
        } else {
            result
        }
    }

    /**
     * Lite login: runs only `afterSuccessAuth` and the completed analytics event with the lite
     * flag set. It saves no users or trusted hashes. The `prevUserId` default is read at call
     * time.
     */
    fun authLite(
        authResult: AuthResult,
        prevUserId: UserId = superappAuth.getAuth().userId,
        authMetaInfo: VkAuthMetaInfo = VkAuthMetaInfo.EMPTY,
    ): Observable<AuthResult> {
        return Observable.just(authResult)
            .linkLiteAuthFlow(authMetaInfo, prevUserId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Turns NeedCheckSilentTokenException into a checkSilentToken request built from the error's
     * answer. The answer's trusted hash is attached to the result, and to a
     * NeedSilentAuthException, by `setTrustedHash`. The credentials of the error's auth state are
     * copied onto the result. Other errors pass through unchanged.
     */
    fun Observable<AuthResult>.checkSilentToken(): Observable<AuthResult> {
        return onErrorResumeNext { error ->
            if (error is AuthException.NeedCheckSilentTokenException) {
                val authAnswer = error.authAnswer
                val whiteLabelFlowInputSat = try {
                    AuthLib.getAuthConfig().dataHolder.metadata?.whiteLabelFlowInputSat
                } catch (_: Throwable) {
                    null
                }
                superappApi.auth
                    .checkSilentToken(
                        error.authState,
                        authAnswer.silentToken,
                        authAnswer.silentTokenUuid,
                        authAnswer.sid,
                        whiteLabelFlowInputSat
                    )
                    .setTrustedHash(authAnswer.trustedHash)
                    .map { result -> result.copy(authCredentials = error.authState.authCredentials) }
            } else {
                Observable.error<AuthResult>(error)
            }
        }
    }

    /**
     * Silent-token login whose target uses the EDU profile type. It keeps the default
     * `makeAfterAuthRoutine`, so the full post-auth routine runs.
     */
    fun eduAuth(
        silentInfo: SilentAuthInfo,
        authMetaInfo: VkAuthMetaInfo = VkAuthMetaInfo.EMPTY,
        authPayload: AuthPayload? = null,
    ): Observable<AuthResult> {
        return authBySilentTokenWithoutCheck(
            appContext = AuthLibBridge.appContext,
            user = silentInfo,
            authMetaInfo = authMetaInfo.copy(
                authTarget = AuthTarget(AccountProfileType.EDU, true)
            ),
            authPayload = authPayload
        )
    }

    /**
     * Marks the start of a passwordless auth before asking for a session. `singleOrError` makes
     * any result other than exactly one emission an error. No post-auth routine runs here.
     */
    fun eduGetAccessTokenByExchangeToken(exchangeToken: String, userId: UserId): Observable<AuthResult> {
        AuthLibBridge.libverifySessionDelegate.onStartAuth(VkClientLibverifyInfo.Service.PASSWORDLESS)
        return withLibverifySession { libverifySession ->
            with(SuperappApiCore) {
                AuthByExchangeToken(
                    oauthHost,
                    userId,
                    exchangeToken,
                    apiAppId,
                    AuthByExchangeToken.Initiator.ADD_EDU_PROFILE,
                    sid = libverifySession
                ).toUiObservable(apiManager)
            }.singleOrError().toObservable()
        }
    }

    /**
     * Exchange-token login without the post-auth routine; the caller gets the raw API result on
     * the main thread.
     */
    fun getAccessTokenByExchangeToken(exchangeToken: String, userId: UserId): Observable<AuthResult> {
        return withLibverifySession { libverifySession ->
            superappApi.auth
                .authByExchangeToken(userId, exchangeToken, libverifySession = libverifySession)
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Fallback for NeedSilentAuthException: builds SilentAuthInfo from the error, keeping the
     * phone to actualize from the meta info. It stores the error's white-label output value in the
     * metadata, then exchanges the token without the after-auth routine, because the enclosing
     * `map` runs it downstream. The result keeps its own trusted hash, falling back to the
     * error's, and takes the error's credentials.
     */
    fun Observable<AuthResult>.handleNeedSilentAuthException(authMetaInfo: VkAuthMetaInfo): Observable<AuthResult> {
        return onErrorResumeNext { error ->
            if (error is AuthException.NeedSilentAuthException) {
                val silentAuthInfo = SilentAuthInfoUtils.createSilentAuthInfo(
                    error.silentToken,
                    error.silentTokenUuid,
                    error.silentTokenTimeout,
                    authMetaInfo.externalOauthService
                ).copy(phoneToActualize = authMetaInfo.phoneToActualize)
                // A metadata write failure is ignored so the fallback still proceeds.
                try {
                    AuthLib.getAuthConfig().dataHolder.metadata?.whiteLabelFlowOutputSat = error.whiteLabelFlowOutputSat
                } catch (_: Throwable) {}
                authBySilentTokenWithoutCheck(AuthLibBridge.appContext, silentAuthInfo, authMetaInfo, false)
                    .map { result ->
                        result.copy(
                            trustedHash = result.trustedHash ?: error.trustedHash,
                            authCredentials = error.authCredentials
                        )
                    }
            } else {
                Observable.error<AuthResult>(error)
            }
        }
    }

    /**
     * Exchange-token login with the full post-auth routine.
     */
    fun auth(
        context: Context,
        exchangeToken: String,
        userId: UserId,
        authMetaInfo: VkAuthMetaInfo = VkAuthMetaInfo.EMPTY,
        authPayload: AuthPayload? = null,
        forceCheckBannedStatus: Boolean = false
    ): Observable<AuthResult> {
        // The banned-status check is skipped only for a direct login that is not forced. Example:
        // isDirectLogin true and force false gives false; force true always gives true.
        val needCheckBannedStatus = forceCheckBannedStatus || !authMetaInfo.authTarget.isDirectLogin
        return withLibverifySession { libverifySession ->
            authByExchangeTokenFlow(
                authUserId = userId,
                accessToken = exchangeToken,
                needCheckBannedStatus = needCheckBannedStatus,
                authMetaInfo = authMetaInfo,
                appContext = context,
                authPayload = authPayload,
                libverifySession = libverifySession
            )
        }
    }

    /**
     * Runs only the post-auth routine on an existing result: the work runs on io and the result is
     * delivered on the main thread.
     */
    fun auth(
        context: Context,
        authResult: AuthResult,
        authMetaInfo: VkAuthMetaInfo = VkAuthMetaInfo.EMPTY
    ): Observable<AuthResult> {
        return Observable.just(authResult)
            .observeOn(Schedulers.io())
            .map(context, authMetaInfo)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Login with a silent user. Exchange users go to the exchange-token overload with
     * UserId.DEFAULT, and that path passes no `sid` and no payload. Other users get a passwordless
     * session and a silent-token check.
     */
    fun auth(
        context: Context,
        authState: VkAuthState,
        silentUser: SilentAuthInfo,
        authMetaInfo: VkAuthMetaInfo,
        sid: String? = null,
    ): Observable<AuthResult> {
        return if (silentUser.isExchangeUser()) {
            auth(context, silentUser.token, UserId.DEFAULT, authMetaInfo)
        } else {
            val whiteLabelFlowInputSat = try {
                AuthLib.getAuthConfig().dataHolder.metadata?.whiteLabelFlowInputSat
            } catch (_: Throwable) {
                null
            }
            val appContext = context.applicationContext
            // The passwordless start is reported before the session is requested, the same order
            // as the other passwordless entry points.
            AuthLibBridge.libverifySessionDelegate.onStartAuth(VkClientLibverifyInfo.Service.PASSWORDLESS)
            withLibverifySession { libverifySession ->
                authBySilentInfoFlow(
                    authState,
                    silentUser,
                    sid,
                    whiteLabelFlowInputSat,
                    appContext,
                    authMetaInfo,
                    libverifySession
                )
            }
        }
    }

    /**
     * Access-token login: starts a passwordless auth, gets a session, then runs the post-auth
     * routine.
     */
    fun auth(
        context: Context,
        accessToken: String,
        authMetaInfo: VkAuthMetaInfo
    ): Observable<AuthResult> {
        val appContext = context.applicationContext
        AuthLibBridge.libverifySessionDelegate.onStartAuth(VkClientLibverifyInfo.Service.PASSWORDLESS)
        return withLibverifySession { libverifySession ->
            authByAccessTokenFlow(accessToken, appContext, authMetaInfo, libverifySession)
        }
    }

    /**
     * Asks the session delegate for a session and starts `work` for each emitted value. `flatMap`
     * merges their results, so several emissions would start several flows.
     */
    private fun withLibverifySession(work: (libverifySession: String?) -> Observable<AuthResult>): Observable<AuthResult> =
        AuthLibBridge.libverifySessionDelegate
            .onAuthorizeSession()
            .flatMap {
                invokeIfNotEmpty(it, work)
            }

    /**
     * Calls the access-token API and runs the post-auth routine.
     */
    private fun authByAccessTokenFlow(
        accessToken: String,
        appContext: Context,
        authMetaInfo: VkAuthMetaInfo,
        libverifySession: String?
    ): Observable<AuthResult> =
        superappApi.auth.authByAccessToken(accessToken, libverifySession)
            .map(appContext, authMetaInfo)
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * `handleWhiteLabelFlow` comes before `map`. In white-label mode, NeedSilentAuthException is
     * therefore answered by a silent-token check with the stored state. Otherwise it reaches
     * `map`'s generic silent-auth fallback.
     */
    private fun authByExchangeTokenFlow(
        authUserId: UserId,
        accessToken: String,
        needCheckBannedStatus: Boolean,
        authMetaInfo: VkAuthMetaInfo,
        appContext: Context,
        authPayload: AuthPayload?,
        libverifySession: String?,
    ): Observable<AuthResult> =
        superappApi.auth.authByExchangeToken(
            authUserId,
            accessToken,
            needCheckBannedStatus,
            libverifySession,
            authMetaInfo.authTarget.isSilentAuthByLogin
        )
            .toObservable()
            .handleWhiteLabelFlow()
            .map(appContext.applicationContext, authMetaInfo, authPayload = authPayload)
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Copies the user's phone to actualize into the meta info so a later silent-auth fallback
     * keeps it. `authState` is passed to `map` because `saveTrustedHash` stores nothing without a
     * state.
     */
    private fun authBySilentInfoFlow(
        authState: VkAuthState,
        silentUser: SilentAuthInfo,
        sid: String?,
        whiteLabelFlowInputSat: String?,
        appContext: Context,
        authMetaInfo: VkAuthMetaInfo,
        libverifySession: String?
    ): Observable<AuthResult> {
        if (libverifySession != null) {
            authState.setLibverifySession(libverifySession)
        }
        return superappApi.auth.checkSilentToken(
            authState,
            silentUser.token,
            silentUser.uuid,
            sid,
            whiteLabelFlowInputSat
        )
            .map(appContext, authMetaInfo.copy(phoneToActualize = silentUser.phoneToActualize), authState)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The direct-login flag from the meta info is copied onto the result first, because
     * `getExchangeUsersByAuthAnswer` reads it from the result.
     */
    private fun Observable<AuthResult>.getSuccessAuthAndCheckExchangeTokenInfo(
        authModel: AuthModel,
        authMetaInfo: VkAuthMetaInfo,
        authState: VkAuthState?,
        trustedHash: String?
    ): Observable<AuthResult> {
        return map { authResult ->
            authResult.copy(
                authTarget = authResult.authTarget.copy(isDirectLogin = authMetaInfo.authTarget.isDirectLogin)
            )
        }
            .getExchangeUsersByAuthAnswer(authModel, authState, trustedHash)
    }

    private fun Observable<AuthResult>.handleWhiteLabelFlow(): Observable<AuthResult> {
        // Metadata is read once, when the chain is built, not when an error arrives.
        val metadata = try {
            val config = AuthLib.getAuthConfig()
            config.dataHolder.metadata
        } catch (_: Throwable) {
            null
        }
        val state = metadata?.whiteLabelFlowAuthState
        // Recovery is installed only in white-label mode and only when the first `auth` overload
        // stored a state; otherwise the stream is returned as is.
        return if (metadata != null && metadata.isWhiteLabelFlow && state != null) {
            onErrorResumeNext { error ->
                if (error is AuthException.NeedSilentAuthException) {
                    superappApi.auth
                        .checkSilentToken(
                            state,
                            error.silentToken,
                            error.silentTokenUuid,
                            AuthLib.signUpDataHolder.signUpSid,
                            metadata.whiteLabelFlowInputSat
                        )
                        .map { result -> result.copy(authCredentials = state.authCredentials) }
                } else {
                    Observable.error<AuthResult>(error)
                }
            }
        } else {
            this
        }
    }

    /**
     * For each result, runs `afterSuccessAuth`. When that inner stream completes, it sends the
     * completed event with the lite flag and the previous user id. Each emission is replaced by
     * the original result.
     */
    private fun Observable<AuthResult>.linkLiteAuthFlow(
        authMetaInfo: VkAuthMetaInfo,
        prevUserId: UserId
    ): Observable<AuthResult> = flatMap { result ->
        AuthLibBridge.signUpModel.afterSuccessAuth(result)
            .doOnComplete {
                AuthAnalyticsCompletedDelegate(
                    authMetaInfo,
                    result,
                    true,
                    RegistrationStatParamsFactory.flowSource
                ).sendCompleted(prevUserId, result.uid)
            }
            .map { result }
    }

    // Stops the flow so that the user can choose one of the additional accounts
    private fun Observable<AuthResult>.getExchangeUsersByAuthAnswer(
        authModel: AuthModel,
        authState: VkAuthState?,
        trustedHash: String?
    ): Observable<AuthResult> = flatMap { authResult ->
        val exchangeData: Observable<VkAuthExchangeLoginData> =
            if (authModel.shouldCheckForAdditionalAccounts() && !authResult.authTarget.isDirectLogin) {
                // Additional accounts are queried only when the model asks for them and the login
                // is not direct; otherwise the INVALID sentinel stands for "no data".
                AuthGetExchangeItemsCommand(authResult.asVKApiCredentials()).toBgObservable()
            } else {
                Observable.just(VkAuthExchangeLoginData.INVALID)
            }
        // When additional accounts exist, the trusted hash is saved first. The flow then fails
        // with InterruptForUserChooseException carrying the data, so `map`'s post-auth work never
        // runs for this result.
        exchangeData.flatMap { data ->
            if (data.additionalDataItems.isNotEmpty()) {
                saveTrustedHash(authResult, authState, trustedHash)
                    .subscribeOn(Schedulers.io())
                    .andThen(Observable.error<AuthResult>(AuthException.InterruptForUserChooseException(data)))
            } else {
                Observable.just(authResult)
            }
        }
    }

    /**
     * Hands the client session to `work` only when `isNotEmpty` holds; otherwise `work` receives
     * null.
     */
    private fun invokeIfNotEmpty(
        libverifySessionFromClient: String?,
        work: (sessionId: String?) -> Observable<AuthResult>,
    ): Observable<AuthResult> {
        return if (libverifySessionFromClient.isNotEmpty()) {
            work(libverifySessionFromClient)
        } else {
            work(null)
        }
    }

    /**
     * Runs the block-status check only for a mail flow whose result has a silent token, a uuid and
     * an email, all non-empty. The non-null assertions rely on these checks. Any other result
     * passes through untouched.
     */
    private fun Observable<AuthResult>.checkMailFlowIfNeeded(isMailAuthFlow: Boolean): Observable<AuthResult> {
        return flatMap { result ->
            if (isMailAuthFlow &&
                !result.silentToken.isNullOrEmpty() &&
                !result.silentTokenUuid.isNullOrEmpty() &&
                !result.email.isNullOrEmpty()
            ) {
                mailUserBlockStatusUseCase(result.email!!, result.silentToken!!, result.silentTokenUuid!!)
                    .onErrorResumeNext { error ->
                        Observable.error<MailUserBlockedStatus>(
                            if (error is JSONException) {
                                // Parse failures and other request errors are both reported as
                                // CheckAccBlockRequestException; a missing message becomes an
                                // empty string.
                                MailBlockStatusError.CheckAccBlockRequestException("parsing error!")
                            } else {
                                MailBlockStatusError.CheckAccBlockRequestException(error.message ?: "")
                            }
                        )
                    }
                    .flatMap { status -> handleMailUserBlockedStatus(result, status) }
            } else {
                Observable.just(result)
            }
        }
    }

    /**
     * Only AVAILABLE lets the login continue. BLOCKED fails with UserBlockedException, and null or
     * any other status fails as an unknown status.
     */
    private fun handleMailUserBlockedStatus(
        result: AuthResult,
        status: MailUserBlockedStatus?
    ): Observable<AuthResult> =
        when (status) {
            MailUserBlockedStatus.AVAILABLE -> Observable.just(result)
            MailUserBlockedStatus.BLOCKED -> Observable.error(
                MailBlockStatusError.UserBlockedException()
            )
            else -> Observable.error(
                MailBlockStatusError.CheckAccBlockRequestException("unknown status!")
            )
        }

    // Common post-auth routine: silent auth fallback, saving users, analytics, trusted hash and phone actualization
    private fun Observable<AuthResult>.map(
        context: Context,
        authMetaInfo: VkAuthMetaInfo,
        authState: VkAuthState? = null,
        trustedHash: String? = null,
        authPayload: AuthPayload? = null
    ): Observable<AuthResult> {
        // Read when the chain is built, so the completed analytics compare against the user who
        // was signed in before this result arrived.
        val prevUserId = superappAuth.getAuth().userId
        // `deleteTrustedHash` wraps the upstream, so the given hash is removed on completion,
        // error or dispose. The silent-auth fallback then converts NeedSilentAuthException before
        // each result is processed.
        return deleteTrustedHash(trustedHash)
            .handleNeedSilentAuthException(authMetaInfo)
            .flatMap { result ->
                val authSource = authMetaInfo.authSource
                // Overrides the target's flag: true only for the FAST_LOGIN and SILENT_LOGIN
                // sources.
                val authTarget = authMetaInfo.authTarget.copy(
                    isSilentAuthByLogin = authSource == SilentAuthSource.FAST_LOGIN ||
                        authSource == SilentAuthSource.SILENT_LOGIN
                )
                // The result's own metadata wins; otherwise the sign-up holder's is used, or null
                // if it cannot be read.
                val metadata = result.metadata ?: try {
                    AuthLib.signUpDataHolder.metadata
                } catch (_: Throwable) {
                    null
                }
                val authResult = result.copy(
                    authPayload = authPayload,
                    authTarget = authTarget,
                    metadata = metadata
                )
                val delegate = AuthAnalyticsCompletedDelegate(
                    authMetaInfo,
                    authResult,
                    false,
                    RegistrationStatParamsFactory.flowSource
                )
                // Cold Completable: nothing is saved or tracked until the branch below subscribes.
                val afterAuth = runAfterAuthRoutine(authResult, context, delegate, prevUserId, authState, trustedHash)
                // When the phone must be actualized, `afterAuth` runs only after the actualization
                // screen returns; the router call is subscribed on the main thread. Otherwise
                // `afterAuth` runs and the result is emitted afterwards.
                val observable = if (authResult.shouldActualizePhone) {
                    actualizePhone(context, authResult, afterAuth).subscribeOn(AndroidSchedulers.mainThread())
                } else {
                    afterAuth.andThen(Observable.just(authResult))
                }
                // The entry point is resolved now and cleared once the chosen branch completes or
                // fails.
                val entryPoint = phoneActualizationEntryPoint
                observable.doAfterTerminate { entryPoint.clear() }
            }
    }

    private fun Observable<AuthResult>.deleteTrustedHash(trustedPassword: String?): Observable<AuthResult> {
        // `doFinally` runs once on completion, error or disposal.
        return doFinally {
            trustedHashRepository.delete(trustedPassword)
        }
    }

    private fun AuthResult.setTrustedHash(trustedHash: String?): AuthResult = copy(trustedHash = trustedHash)

    /**
     * Attaches the hash both to a successful result and to a NeedSilentAuthException, so
     * `handleNeedSilentAuthException` can fall back to it.
     */
    private fun Observable<AuthResult>.setTrustedHash(trustedHash: String?): Observable<AuthResult> =
        onErrorResumeNext { error ->
            Observable.error<AuthResult>(
                if (error is AuthException.NeedSilentAuthException) {
                    error.copy(trustedHash = trustedHash)
                } else {
                    error
                }
            )
        }.map { result -> result.setTrustedHash(trustedHash) }

    /**
     * Saving users, login analytics and trusted-hash saving run together and finish when all three
     * finish; the first error fails the merge. The completed events are sent only after the users
     * are saved.
     */
    private fun runAfterAuthRoutine(
        authResult: AuthResult,
        context: Context,
        delegate: AuthAnalyticsCompletedDelegate,
        prevUserId: UserId,
        authState: VkAuthState?,
        trustedHash: String?
    ): Completable = Completable.merge(
        listOf(
            saveUsersAfterAuth(context, authResult).doOnComplete {
                delegate.sendAuthTokenProvided()
                delegate.sendCompleted(prevUserId, authResult.uid)
            },
            Completable.fromAction {
                superappAnalytics.updateParams(Params.withId(authResult.uid))
                superappAnalytics.trackLogin(authResult.uid)
            }.subscribeOn(Schedulers.io()),
            saveTrustedHash(authResult, authState, trustedHash).subscribeOn(Schedulers.io())
        )
    )

    /**
     * The incoming hash only triggers clearing of the backup flow info; the stored value is the
     * result's own hash. Nothing is stored for a blank hash or a null state. The deprecated store
     * always receives it; the newer repository and the Android backup notification only do so when
     * backup saving is on.
     */
    private fun saveTrustedHash(
        authResult: AuthResult,
        authState: VkAuthState?,
        trustedHash: String?
    ): Completable = Completable.fromAction {
        if (trustedHash != null) {
            TrustedHashUtils.clearBackupFlowInfo(AuthLibBridge.appContext)
        }
        val resultTrustedHash = authResult.trustedHash
        if (!resultTrustedHash.isNullOrBlank() && authState != null) {
            trustedHashDeprecated.save(resultTrustedHash)
            val isBackupSaving = try {
                SakFeatures.Type.VKC_BACKUP_SAVING.hasFeatureEnabled()
            } catch (_: Throwable) {
                false
            }
            if (isBackupSaving) {
                trustedHashRepository.save(resultTrustedHash)
                BackupManager(AuthLibBridge.appContext).dataChanged()
            }
        }
    }

    /**
     * Each `afterSuccessAuth` emission saves the users into both stores in parallel on io.
     */
    private fun saveUsersAfterAuth(context: Context, authResult: AuthResult): Completable =
        AuthLibBridge.signUpModel.afterSuccessAuth(authResult)
            .flatMapCompletable { data ->
                Completable.merge(
                    listOf(
                        saveUsers(AuthLibBridge.usersStore, context, data, authResult),
                        saveUsers(AuthLibBridge.multiAccountUsersProvider, context, data, authResult)
                    )
                ).subscribeOn(Schedulers.io())
            }

    /**
     * Skips a null store and the INVALID sentinel, which is compared by identity. The current user
     * is marked true and added last; additional accounts are marked false. An unknown profile type
     * code becomes NORMAL. Saves run concurrently, so the collected list follows completion order,
     * not input order.
     */
    private fun saveUsers(
        store: UsersStore?,
        context: Context,
        data: VkAuthExchangeLoginData,
        authResult: AuthResult
    ): Completable {
        if (store == null || data === VkAuthExchangeLoginData.INVALID) {
            return Completable.complete()
        }
        val currentUser = UsersStore.UserEntry(
            authResult.uid,
            data.name,
            data.avatar,
            data.exchangeToken,
            true,
            AccountProfileType.findByCode(data.profileType.code) ?: AccountProfileType.NORMAL
        )
        val users = data.additionalDataItems.asSequence()
            .map { personality ->
                UsersStore.UserEntry(
                    personality.userId,
                    personality.name,
                    personality.avatar,
                    personality.exchangeToken,
                    false,
                    AccountProfileType.findByCode(personality.profileType.code) ?: AccountProfileType.NORMAL
                )
            } + currentUser
        return Single.merge(
            users.map { user ->
                Single.fromCallable {
                    store.save(context, user)
                    user
                }.subscribeOn(Schedulers.io())
            }.toList()
        )
            .observeOn(Schedulers.io())
            .collectInto(ArrayList<UsersStore.UserEntry>()) { list, user -> list.add(user) }
            .flatMapCompletable { savedUsers ->
                Completable.fromRunnable { updateUsersInfo(context, savedUsers, store, authResult.uid) }
            }
    }

    /**
     * Fire-and-forget: the subscription is not linked to the returned Completable, and its errors
     * are only logged. Tokens are de-duplicated by user id, keeping the first. Each reply is
     * matched to an entry by profile id, and the current flag is recomputed. Example: with A
     * current and B additional, a reply for B updates B as not current.
     */
    @SuppressLint("CheckResult")
    private fun updateUsersInfo(
        context: Context,
        users: List<UsersStore.UserEntry>,
        store: UsersStore,
        currentUserId: UserId
    ) {
        val exchangeTokens = users.distinctBy { it.userId }.map { it.exchangeToken }
        ExchangeTokenInfoHelper.getExchangeTokenInfo(exchangeTokens)
            .subscribe(
                { dto ->
                    val profileId = dto.profile?.id
                    if (profileId != null) {
                        val entry = users.firstOrNull { it.userId == profileId }
                        val exchangeToken = entry?.exchangeToken
                        if (entry != null && exchangeToken != null) {
                            store.update(
                                context,
                                with(ExchangeTokenInfoHelper) {
                                    dto.toUserEntry(
                                        profileId,
                                        exchangeToken,
                                        entry.profileType,
                                        profileId == currentUserId
                                    )
                                }
                            )
                        }
                    }
                },
                { error -> VKCLogger.e("Error in AuthHelper: " + error.message) }
            )
    }

    /**
     * A missing phone is passed as an empty string. All three results run `afterAuth`. OpenVkIdLk
     * then opens phone change on the main thread with the returned token. The auth result is
     * emitted last.
     */
    private fun actualizePhone(
        context: Context,
        authResult: AuthResult,
        afterAuth: Completable
    ): Observable<AuthResult> =
        phoneActualizationRouter.openPhoneActualization(
            authResult.phoneToActualize ?: "",
            authResult.accessToken,
            authResult.uid
        )
            .flatMapCompletable { phoneResult ->
                when (phoneResult) {
                    is PhoneActualizationResult.PhoneActualized -> afterAuth
                    is PhoneActualizationResult.Dismissed -> afterAuth
                    is PhoneActualizationResult.OpenVkIdLk -> afterAuth.andThen(
                        Completable.fromAction {
                            phoneActualizationRouter.openPhoneChange(context, phoneResult.accessToken)
                        }.subscribeOn(AndroidSchedulers.mainThread())
                    )
                }
            }
            .andThen(Observable.just(authResult))

    private fun exchangeSilentToken(
        authMetaInfo: VkAuthMetaInfo,
        user: SilentAuthInfo,
        silentTokenExchanger: VkSilentTokenExchanger,
        appContext: Context
    ): AuthResult {
        // Any throwable in this block, including one from the funnel tracker, becomes an Error
        // result marked as having used the silent token.
        val exchangeResult = try {
            val metadata = runCatching { AuthLib.signUpDataHolder.metadata }.getOrNull()
            // ADDITIONAL_OAUTH in the sign-up metadata wins; otherwise the meta info's source is
            // used, with INTERNAL as the default.
            val source = if (metadata?.silentAuthSource == SilentAuthSource.ADDITIONAL_OAUTH) {
                SilentAuthSource.ADDITIONAL_OAUTH
            } else {
                authMetaInfo.authSource ?: SilentAuthSource.INTERNAL
            }
            RegistrationFunnelsTracker.onExchangeSilentToken(user.token, user.uuid, toRegistrationEventType(source))
            silentTokenExchanger.exchangeSilentToken(user, authMetaInfo.modifiedUser, source)
        } catch (e: Throwable) {
            VKCLogger.e("Exception during silent-token exchange", e)
            VkSilentTokenExchanger.Result.Error(
                e,
                appContext.getString(R.string.vk_auth_silent_token_exchange_error_dialog_description),
                true
            )
        }
        return when (exchangeResult) {
            is VkSilentTokenExchanger.Result.Success -> {
                // A non-positive uid counts as a failed exchange. Example: uid 0 throws with
                // "Wrong user id (0)!".
                if (exchangeResult.uid <= 0L) {
                    throw AuthException.ExchangeSilentTokenException(
                        true,
                        R.string.vk_auth_silent_token_exchange_error_dialog_title,
                        "Wrong user id (" + exchangeResult.uid + ")!",
                        null
                    )
                }
                // The token is reported as exchanged only after the uid passes the check.
                SilentAuthLib.onSilentTokenExchanged(user.token)
                AuthResult(
                    exchangeResult.accessToken,
                    null,
                    exchangeResult.uid.toUserId(),
                    phoneToActualize = user.phoneToActualize
                )
            }
            is VkSilentTokenExchanger.Result.Error -> throw AuthException.ExchangeSilentTokenException(
                exchangeResult.silentTokenWasUsed,
                R.string.vk_auth_silent_token_exchange_error_dialog_title,
                exchangeResult.message
                    ?: appContext.getString(R.string.vk_auth_silent_token_exchange_error_dialog_description),
                exchangeResult.cause
            )
        }
    }

    /**
     * FAST_LOGIN and every unlisted source map to the plain authorization event, SILENT_LOGIN to
     * the fast authorization event, and REGISTRATION to the registration event.
     */
    private fun toRegistrationEventType(source: SilentAuthSource): SchemeStatSak.TypeRegistrationItem.EventType =
        when (source) {
            SilentAuthSource.FAST_LOGIN ->
                SchemeStatSak.TypeRegistrationItem.EventType.SILENT_TOKEN_PROVIDED_AUTHORIZATION
            SilentAuthSource.REGISTRATION ->
                SchemeStatSak.TypeRegistrationItem.EventType.SILENT_TOKEN_PROVIDED_REGISTRATION
            SilentAuthSource.SILENT_LOGIN ->
                SchemeStatSak.TypeRegistrationItem.EventType.FAST_SILENT_TOKEN_PROVIDED_AUTHORIZATION
            else ->
                SchemeStatSak.TypeRegistrationItem.EventType.SILENT_TOKEN_PROVIDED_AUTHORIZATION
        }
}
