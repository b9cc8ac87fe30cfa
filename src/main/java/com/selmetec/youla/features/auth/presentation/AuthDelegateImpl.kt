/*
 * Implements the auth screen delegate. It records the source action and the analytics context,
 * turns auth results into UI events and drives what happens after login. A login, whether direct
 * or through the VK token exchange in vkHandleAuth, goes through successAuth, which runs
 * AuthHandler on the work scheduler and then either routes to user editing or passes the source
 * action to AppInitInteractor. Failures go through errorAuth, which logs them and maps known cases
 * to specific events. Events go out through the delegated EventsDelegate and subscriptions are
 * held in the delegated disposables. init should run before the other calls so they use the right
 * source action.
 */
package com.selmetec.youla.features.auth.presentation

import com.selmetec.youla.R
import com.selmetec.youla.auth.data.analytics.AuthAnalytics
import com.selmetec.youla.auth.data.exception.NotValidUserException
import com.selmetec.youla.auth.data.interactor.social.SocialAccountsInteractor
import com.selmetec.youla.auth.delegate.AuthDelegate
import com.selmetec.youla.auth.interactor.AuthHandler
import com.selmetec.youla.auth.model.PhoneAuthMode
import com.selmetec.youla.auth.model.VkAccessToken
import com.selmetec.youla.auth.presentation.model.AuthRouteEvent
import com.selmetec.youla.auth.presentation.model.AuthServiceEvents
import com.selmetec.youla.base.action.api.model.IgnoreAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.model.auth.AuthType
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.main.AppInitInteractor
import com.selmetec.youla.network.exceptions.ServerDetailException
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.delegates.EventsDelegateImpl
import com.selmetec.youla.utils.ktx.isEmpty
import com.selmetec.youla.utils.ktx.vkId
import timber.log.Timber
import javax.inject.Inject

internal class AuthDelegateImpl @Inject constructor(
    private val appInitInteractor: AppInitInteractor,
    private val abConfigProvider: AbConfigProvider,
    private val analytics: AuthAnalytics,
    private val schedulers: SchedulersFactory,
    private val resourceProvider: ResourceProvider,
    private val socialAccountsInteractor: SocialAccountsInteractor,
    private val authHandler: AuthHandler
) : AuthDelegate,
    EventsDelegate by EventsDelegateImpl(),
    DisposableDelegate by DisposableDelegateImpl() {

    /**
     * Confirmation type sent with the last analytics call in sendAnalytics; it stays "unknown"
     * until setPhonePhoneConfirmationTypeAnalyticsValue is called.
     */
    private var phoneConfirmationTypeAnalyticsValue = "unknown"
    /**
     * Action handed to AppInitInteractor after login or skip; it is an IgnoreAction until init
     * replaces it.
     */
    private var sourceAction: Action = IgnoreAction()

    override fun setPhonePhoneConfirmationTypeAnalyticsValue(value: String) {
        this.phoneConfirmationTypeAnalyticsValue = value
    }

    override fun logErrorAuth(throwable: Throwable) {
        // Wraps the original error so auth failures are grouped in logs
        class AuthFailedException(cause: Throwable) : Exception(cause)

        // A ServerDetailException carries the server response, so its text becomes the log
        // message; other errors are logged with only the local wrapper exception.
        if (throwable is ServerDetailException) {
            Timber.e(AuthFailedException(throwable), throwable.response.toString())
        } else {
            Timber.e(AuthFailedException(throwable))
        }
    }

    override fun authAnalytics(): AuthAnalytics = analytics

    override fun init(
        action: Action,
        sourceScreenLabel: String,
        authAction: String,
        accounts: List<AdapterItem>?
    ) {
        sourceAction = action
        analytics.init(sourceScreenLabel, authAction, accounts)
    }

    /**
     * Posts one UI event per failure. An invalid user gets a toast, status 404 shows the
     * deleted-user screen, and status 423 opens the help route for that user id only in
     * PhoneAuthMode.Auth. Anything else becomes a generic Error event, so a 423 in any other mode
     * also ends as Error.
     */
    override fun errorAuth(throwable: Throwable, mode: PhoneAuthMode) {
        logErrorAuth(throwable)
        when (throwable) {
            is NotValidUserException -> {
                postEvent(
                    Toast(
                        resourceProvider.getString(
                            R.string.phone_auth_validation_error_copyright_user
                        )
                    )
                )
            }
            is ServerDetailException -> when (throwable.statusCode) {
                404 -> postEvent(AuthServiceEvents.ShowUserDeleted())
                423 -> when (mode) {
                    PhoneAuthMode.Auth -> postEvent(BaseRouteEvent.Help(throwable.userId))
                    else -> postEvent(Error(throwable))
                }
                else -> postEvent(Error(throwable))
            }
            else -> postEvent(Error(throwable))
        }
    }

    /**
     * Calls clearAll on the disposable delegate, which holds the subscriptions made in successAuth
     * and vkHandleAuth.
     */
    override fun release() {
        clearAll()
    }

    override fun skipAuth(fallback: () -> Unit) {
        // The cached A/B config is read rather than fetched, and its optional-auth flag goes with
        // the source action to AppInitInteractor; fallback is passed through unchanged.
        val optionalAuth = abConfigProvider.provideAbTestConfigCached().isOptionalAuth
        appInitInteractor.onSkipAuthorize(
            sourceAction,
            optionalAuth,
            fallback
        )
    }

    /**
     * Runs AuthHandler's post-login work on the work scheduler and delivers results on the main
     * one, with loading shown while it runs. sendAnalytics is passed in as the analytics callback
     * and loadSecondary as a no-op.
     */
    override fun successAuth(user: UserEntity, authType: AuthType) {
        authHandler.successAuth(user, authType,
            loadSecondary = {}, sendAnalytics = ::sendAnalytics)
            .subscribeOn(schedulers.work)
            .observeOn(schedulers.main)
            .doOnSubscribe { postEvent(Loading(true)) }
            .doOnDispose { postEvent(Loading(false)) }
            .subscribe(
                {
                    // When isEmpty reports the user as empty, the edit-user route is opened with
                    // the auth type; otherwise the stored source action continues through
                    // AppInitInteractor.
                    if (user.isEmpty()) {
                        postEvent(AuthRouteEvent.EditUser(user, true, authType))
                    } else {
                        appInitInteractor.onAuthorized(sourceAction)
                    }
                    postEvent(Loading(false))
                },
                {
                    // Loading is hidden before the error is logged and posted, matching the
                    // success branch.
                    postEvent(Loading(false))
                    Timber.e(it)
                    postEvent(Error(it))
                }
            ).let { disposables += it }
    }

    /**
     * Exchanges the VK token for a user and feeds it into successAuth with AuthType.VK, so two
     * chains show loading in turn. Errors are handled as PhoneAuthMode.Auth, where a 423 opens the
     * help route. The subscription is stored in disposables under the "DSP_AUTH" key.
     */
    override fun vkHandleAuth(vkAccessToken: VkAccessToken) {
        socialAccountsInteractor.vkAuth(vkAccessToken)
            .subscribeOn(schedulers.work)
            .observeOn(schedulers.main)
            .doOnSubscribe { postEvent(Loading(true)) }
            .doOnTerminate { postEvent(Loading(false)) }
            .subscribe(
                { successAuth(it, AuthType.VK) },
                { errorAuth(it, PhoneAuthMode.Auth) }
            )
            .run { disposables["DSP_AUTH"] = this }
    }

    /**
     * Makes three analytics calls per login: one by auth type, the unique-auth event, and one with
     * the stored confirmation type, the user id and the VK id, or an empty string when the user
     * has none.
     */
    private fun sendAnalytics(user: UserEntity, authType: AuthType) {
        analytics.auth(authType)
        analytics.uniqueAuth()
        analytics.auth(
            phoneConfirmationTypeAnalyticsValue,
            user.id,
            user.vkId.orEmpty()
        )
    }
}
