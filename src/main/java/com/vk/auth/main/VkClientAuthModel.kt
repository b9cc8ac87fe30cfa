/*
 * Implements the client-side auth model on top of DefaultAuthModel: after a successful login it
 * rewrites stored sessions and API credentials, optionally loads related sessions, then fetches
 * and caches the short profile. Repositories and delegates come lazily from a DI context tied to
 * one private ComponentConsumer, so nothing is resolved until first use. afterSuccessAuth drives
 * the order: decide whether the login is an account switch, clear old credentials, add the new
 * session, push the combined credentials to VK and the superapp API manager, then load profile
 * data and save the reordered sessions on completion. Legal links, cookie need and the ads flag
 * are read from VkClientAuthLib's global configuration.
 */
package com.vk.auth.main

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.annotation.WorkerThread
import com.vk.accountmanager.di.AccountManagerComponent
import com.vk.accountmanager.domain.AccountManagerRepository
import com.vk.api.sdk.VK
import com.vk.api.sdk.VKApiCredentials
import com.vk.auth.DefaultAuthModel
import com.vk.auth.api.commands.UploadAvatarCommand
import com.vk.auth.api.models.AuthResult
import com.vk.auth.exchangetoken.ExchangeTokenHelper
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.multiaccount.AccountManagerDelegate
import com.vk.auth.multiaccount.SessionManagerDelegate
import com.vk.auth.multiaccount.asAuthorizedSession
import com.vk.auth.multiaccount.asRelatedSession
import com.vk.auth.multiaccount.hasMultiAccountSwitchData
import com.vk.core.util.lazyUnsafe
import com.vk.di.api.ComponentConsumer
import com.vk.di.context.getWeakRefDiContext
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.account.ProfileShortInfo
import com.vk.superapp.api.dto.auth.VkAuthExchangeLoginData
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.multiaccount.api.MultiAccountAnalytics
import com.vk.superapp.multiaccount.api.MultiAccountComponent
import com.vk.superapp.multiaccount.api.RelatedProfileComponent
import com.vk.superapp.multiaccount.api.RelatedSessionSupportDelegate
import com.vk.superapp.sessionmanagment.api.domain.Session
import com.vk.superapp.sessionmanagment.api.domain.di.SessionManagementComponent
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionReadOnlyRepository
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionWriteOnlyRepository
import com.vk.superapp.sessionmanagment.api.domain.repository.findById
import com.vk.superapp.sessionmanagment.api.domain.utils.filterIsMaster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale

/**
 * sessionManagerDelegate and clientStorage are taken as functions, so each call reads the current
 * value from VkClientAuthLib instead of one captured at construction.
 */
open class VkClientAuthModel(protected val context: Context, data: VkClientAuthLibConfig.AuthModelData, protected val sessionManagerDelegate: () -> SessionManagerDelegate = { VkClientAuthLib.sessionManagerDelegate }, private val clientStorage: () -> VkClientStorage = { VkClientAuthLib.clientStorage }) : DefaultAuthModel(context) {

    override val libverifyInfo: VkClientLibverifyInfo = data.libverifyInfo

    internal val clientSecret: String = data.clientSecret

    override val isNeedCookiesForService: Boolean
        get() = VkClientAuthLib.isNeedCookiesForService

    // countryIsoCode is ignored here and in getTermsLink; every country gets the same configured
    // client link.
    override fun getPrivacyLink(countryIsoCode: String): String {
        return VkClientAuthLib.legalInfo.clientPrivacyPolicyLink
    }

    override fun getTermsLink(countryIsoCode: String): String {
        return VkClientAuthLib.legalInfo.clientUserAgreementLink
    }

    override val customTermsLinks: () -> List<TermsLink>
        get() = VkClientAuthLib.legalInfo.customLinks

    override var emailAdsAcceptance: AuthModel.EmailAdsAcceptance
        get() {
            // Stored as the enum name and read back upper-cased with Locale.US, so lower-case
            // stored text still matches. No stored value, or text matching no constant (valueOf
            // throws and null is returned), reads as UNKNOWN.
            return VkClientAuthLib.apiConfig.keyValueStorage.get(PREF_KEY_EMAIL_ADS_ACCEPTANCE)?.let {
                try {
                    AuthModel.EmailAdsAcceptance.valueOf(it.uppercase(Locale.US))
                } catch (e: IllegalArgumentException) {
                    null
                }
            } ?: AuthModel.EmailAdsAcceptance.UNKNOWN
        }
        set(value) {
            VkClientAuthLib.apiConfig.keyValueStorage.put(PREF_KEY_EMAIL_ADS_ACCEPTANCE, value.name)
        }

    private val ignoreSuccessAuth = data.ignoreSuccessAuth
    protected val isRelatedSessionsSupported = data.isRelatedSessionsAuthSupported
    private val avatarUploadBlocking = data.isAvatarUploadBlocking

    // A single anonymous consumer shared by every lazy lookup below, so all of them obtain
    // components from the same weak-reference DI context.
    private val componentConsumer = object : ComponentConsumer {}

    internal val accountManagerRepository: AccountManagerRepository by lazy {
        val diContext = getWeakRefDiContext(componentConsumer)
        val accountManagerComponent = diContext.obtainComponent(AccountManagerComponent::class)
        accountManagerComponent.repository
    }

    protected val sessionReadOnlyRepository: SessionReadOnlyRepository by lazy {
        val diContext = getWeakRefDiContext(componentConsumer)
        val sessionManagementComponent = diContext.obtainComponent(SessionManagementComponent::class)
        sessionManagementComponent.readOnlyRepository
    }

    protected val sessionWriteOnlyRepository: SessionWriteOnlyRepository by lazy {
        val diContext = getWeakRefDiContext(componentConsumer)
        val sessionManagementComponent = diContext.obtainComponent(SessionManagementComponent::class)
        sessionManagementComponent.writeOnlyRepository
    }

    protected val relatedSessionSupportDelegate: RelatedSessionSupportDelegate by lazy {
        val diContext = getWeakRefDiContext(componentConsumer)
        val relatedProfileComponent = diContext.obtainComponent(RelatedProfileComponent::class)
        relatedProfileComponent.relatedSessionDelegate
    }

    private val multiAccountAnalytics: MultiAccountAnalytics by lazyUnsafe {
        val diContext = getWeakRefDiContext(componentConsumer)
        val multiAccountComponent = diContext.obtainComponent(MultiAccountComponent::class)
        multiAccountComponent.analytics
    }

    // Resolving this helper, or accountManagerDelegate that wraps it, also forces
    // accountManagerRepository to be obtained from DI.
    private val exchangeTokenHelper by lazy {
        ExchangeTokenHelper(accountManagerRepository, AuthLibBridge.exchangeTokenRepository)
    }

    private val accountManagerDelegate by lazy {
        AccountManagerDelegate(accountManagerRepository, exchangeTokenHelper)
    }

    // Open hook: updateCredentials and clearAccessTokenData route the superapp API credentials
    // through it, so a subclass can redirect or extend that step.
    protected open fun updateApiCredentials(credentials: List<VKApiCredentials>) {
        SuperappApiCore.apiManager.setCredentials(credentials)
    }

    // Clearing runs before the lookup and the add, so when switching is false the old master
    // sessions are trimmed first and the new one fits the limit. Only a switch into an existing
    // Related session keeps its profile type and master id; every other login is stored as a plain
    // authorized session. The credentials of all valid sessions then go to both VK and the
    // superapp API manager.
    protected open fun updateCredentials(authResult: AuthResult, isSwitchAccounts: Boolean) {
        clearExtraCredentials(isSwitchAccounts)
        val relatedSession = sessionReadOnlyRepository.authorizedSessions.firstOrNull {
            it.userData.userId.value == authResult.uid.value
        }
        if (isSwitchAccounts && relatedSession is Session.Authorized.Related) {
            val masterUserId = relatedSession.masterAccountId
            sessionManagerDelegate().addSession(authResult.asRelatedSession(relatedSession.userData.profileType, masterUserId))
        } else {
            sessionManagerDelegate().addSession(authResult.asAuthorizedSession())
        }

        val allValidSession = sessionManagerDelegate().getApiCredentials()
        VK.setCredentials(allValidSession)
        updateApiCredentials(allValidSession)
    }

    // VK.logout always runs first. When the session manager or multi-account is off, every account
    // and session is wiped; with both on and a fresh login, only surplus master sessions go; with
    // both on and a switch, nothing more is removed.
    protected fun clearExtraCredentials(isSwitchAccounts: Boolean) {
        VK.logout()

        when {
            !VkClientAuthLib.isSessionManagerEnabled -> {
                clearAllAccountsAndSessions()
            }
            !VkClientAuthLib.isMultiAccountEnabled && VkClientAuthLib.isSessionManagerEnabled -> {
                clearAllAccountsAndSessions()
            }
            VkClientAuthLib.isSessionManagerEnabled && !isSwitchAccounts -> {
                val sessions = sessionReadOnlyRepository.authorizedSessions
                val masterSessions = sessions.filterIsMaster()
                val maxAccount = AuthLibBridge.multiAccountConfig.maxUsersAccount.maxMasterUsers
                // Removes the master sessions at positions maxMasterUsers - 1 through the last
                // master index, so the incoming login takes the last free slot. With
                // maxMasterUsers = 3 and five sessions that are all master, positions 2..4 go, two
                // stay, and the new one makes three. When there are too few sessions, the range is
                // empty and nothing is removed.
                val otherMasterSessionsSliced = masterSessions.slice((maxAccount - 1)..masterSessions.lastIndex)
                // Each dropped master session is removed from the session store and its account is
                // cleared from the account manager, so the two stay in step.
                otherMasterSessionsSliced.map { session ->
                    sessionWriteOnlyRepository.removeSession(session)
                    accountManagerRepository.clearAccount(session.userData.userId)
                }
            }
        }

    }

    // Accounts are cleared one by one from the account manager; sessions are removed only when the
    // session manager is enabled, since otherwise the session repositories are not consulted.
    private fun clearAllAccountsAndSessions() {
        val manager = accountManagerRepository
        manager.allAccounts.forEach {
            manager.clearAccount(it.uid)
        }

        if (VkClientAuthLib.isSessionManagerEnabled) {
            sessionReadOnlyRepository.authorizedSessions.forEach {
                sessionWriteOnlyRepository.removeSession(it)
            }
        }
    }

    // Counts as a switch only if the metadata carries multi-account switch data and a session with
    // this uid is already stored; either alone yields false.
    protected fun AuthResult.isAccountSwitching(): Boolean {
        return this.metadata.hasMultiAccountSwitchData() &&
                sessionReadOnlyRepository.findById(this.uid) != null
    }

    // Removes the matching session if one exists, clears the VK token and the stored account, then
    // rebuilds API credentials from the remaining sessions and clears the cached profile. Any
    // Throwable from those last two steps is caught and dropped, so the method returns normally.
    @SuppressWarnings("TooGenericExceptionCaught")
    internal fun clearAccessTokenData(userId: UserId) {
        sessionReadOnlyRepository.authorizedSessions.firstOrNull {
            it.userData.userId.value == userId.value
        }?.let {
            sessionWriteOnlyRepository.removeSession(it)
        }

        VK.clearAccessToken(context)
        accountManagerRepository.clearAccount(userId)
        try {
            updateApiCredentials(sessionManagerDelegate().getApiCredentials())
            clientStorage().saveProfileInfo(null)
        } catch (t: Throwable) {

        }
    }

    // The profile is saved to client storage on the computation scheduler, then the result is
    // delivered on the Android main thread.
    fun loadUserInfo(): Single<ProfileShortInfo> {
        val request = superappApi
                .account
                .sendGetProfileShortInfo()
        val pinCodeObs = request
                .observeOn(Schedulers.computation())
                .doOnSuccess { userInfo -> VkClientAuthLib.clientStorage.saveProfileInfo(userInfo) }
        return pinCodeObs.observeOn(AndroidSchedulers.mainThread())
    }

    fun logout(accessToken: String): Observable<Boolean> {
        return superappApi.auth.logout(accessToken)
    }

    // With ignoreSuccessAuth the sessions and credentials are left untouched and INVALID is
    // emitted on the main thread. Otherwise the credentials update runs synchronously before any
    // request, and every profile emission is mapped to INVALID as well.
    public override fun afterSuccessAuth(authResult: AuthResult): Observable<VkAuthExchangeLoginData> {
        return if (ignoreSuccessAuth) {
            Observable
                    .just(VkAuthExchangeLoginData.INVALID)
                    .observeOn(AndroidSchedulers.mainThread())

        } else {
            val isSwitchAccounts = authResult.isAccountSwitching()
            updateCredentials(authResult, isSwitchAccounts)
            // Related sessions are loaded only for a fresh login, not a switch. If that load
            // fails, the session just added for this uid is cleared through clearAccessTokenData,
            // and the error still reaches the subscriber.
            val loadProfile = if (isRelatedSessionsSupported && !isSwitchAccounts) {
                relatedSessionSupportDelegate.loadRelatedSessions(authResult.uid)
                        .doOnError {
                            val serviceToClear = sessionReadOnlyRepository.authorizedSessions.firstOrNull {
                                it.userData.userId.value == authResult.uid.value
                            }
                            serviceToClear?.let { clearAccessTokenData(it.userData.userId) }
                        }
                        .flatMap {
                            loadUserInfo().toObservable()
                        }
            } else {
                loadUserInfo().toObservable()
            }
            loadProfile
                    .observeOn(Schedulers.computation())
                    .map { VkAuthExchangeLoginData.INVALID }
                    .doOnComplete {
                        VkClientAuthLib.setBadAccessTokenRemoved(appContext)
                        accountManagerDelegate.saveSessionWithReordering(sessionManagerDelegate().getAllSessions())
                    }
        }
    }

    // The optional query params are passed through unchanged, and the file is staged via the app
    // cache directory.
    override fun uploadAvatar(uid: UserId, avatarFileUri: String, additionalQueryParams: Map<String, Int>?): Observable<Unit> {
        val command = UploadAvatarCommand(uid, avatarFileUri, additionalQueryParams = additionalQueryParams, cacheDir = appContext.cacheDir)
        return command.toUiObservable()
    }

    // The profile reload starts only after the upload emits, so the cached profile reflects the
    // new avatar.
    private fun uploadAvatarThenLoadUserInfo(authResult: AuthResult, uri: Uri): Observable<ProfileShortInfo> {
        val command = UploadAvatarCommand(authResult.uid, uri.toString(), cacheDir = appContext.cacheDir)
        return command.toUiObservable().flatMap { loadUserInfo().toObservable() }
    }

    // Both paths discard results and errors through empty handlers. The blocking path holds the
    // calling thread until upload and reload finish, which is why this must run off the main
    // thread.
    @WorkerThread
    @SuppressLint("CheckResult")
    override fun uploadAvatar(authResult: AuthResult, avatarFileUri: Uri) {
        val observable = uploadAvatarThenLoadUserInfo(authResult, avatarFileUri)
        if (avatarUploadBlocking) {
            observable.blockingSubscribe({ }, { })
        } else {
            observable.subscribe({ }, { })
        }
    }

    companion object {
        private const val PREF_KEY_EMAIL_ADS_ACCEPTANCE = "__VkConnect_AdsAcceptance__"
    }

}
