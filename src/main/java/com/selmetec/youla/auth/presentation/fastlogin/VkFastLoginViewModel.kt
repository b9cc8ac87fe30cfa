/*
 * Handles the events of the VK fast-login dialog and starts the matching auth request. The request
 * is a silent login with token, uuid and social id, a social auth built from an activity result,
 * or a VK Connect auth whose result count decides the next step. Each request passes through
 * transform(schedulersFactory) and loading(). Results go to authDelegate.successAuth or
 * authDelegate.errorAuth, and each subscription is stored through plusAssign. Service events from
 * authDelegate are merged into the base stream, so observers see both.
 */
package com.selmetec.youla.auth.presentation.fastlogin

import android.app.Activity
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.auth.data.interactor.social.SocialAccountsInteractor
import com.selmetec.youla.auth.delegate.AuthDelegate
import com.selmetec.youla.auth.model.AuthParamsProvider
import com.selmetec.youla.auth.model.PhoneAuthMode
import com.selmetec.youla.auth.model.AuthVkSdkResult
import com.selmetec.youla.auth.presentation.authResult
import com.selmetec.youla.auth.presentation.model.AuthRouteEvent
import com.selmetec.youla.auth.presentation.model.AuthServiceEvents
import com.selmetec.youla.auth.presentation.model.AuthUIEvent
import com.selmetec.youla.models.ServiceEvent
import com.selmetec.youla.data.model.auth.AuthType
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import com.selmetec.youla.vm.BaseVm
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

/**
 * View Model для диалога быстрой авторизации через ВК
 *
 * Содержит логику авторизации в ВК через SilentAuthSdk
 *
 */
class VkFastLoginViewModel @Inject constructor(
    private val socialAccountsInteractor: SocialAccountsInteractor,
    private val schedulersFactory: SchedulersFactory,
    private var authParamsProvider: AuthParamsProvider,
    private var authDelegate: AuthDelegate
) : BaseVm() {

    /**
     * ofType keeps only the items from authDelegate that are ServiceEvent instances and drops the
     * rest.
     */
    override fun getServiceEvents(): Flowable<ServiceEvent> =
        super.getServiceEvents()
            .mergeWith(authDelegate.serviceEvents.ofType(ServiceEvent::class.java))

    /**
     * Choosing another account posts a route event without starting a request. Unlisted events are
     * ignored.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is VkFastLoginUiEvent.VkFastUserLoginClick -> handleLoginClick(event)
            is VkFastLoginUiEvent.VkFastOtherLoginClick -> postEvent(AuthRouteEvent.VkOtherAccountAuth())
            is BaseUiEvent.ActivityResult -> handleVkActivityResult(event)
            is AuthUIEvent.AuthSocial -> handleSocialAuth(event)
            else -> {
                // do nothing
            }
        }
    }

    private fun handleVkActivityResult(event: BaseUiEvent.ActivityResult) {
        val requestCode = event.requestCode
        val resultCode = event.resultCode
        val data = event.data

        // All three checks must pass: an OK result, the expected request code, and non-null data.
        // Any other result is dropped silently.
        if (resultCode == Activity.RESULT_OK && requestCode == 235 && data != null) {
            // If the intent carries no auth result, nothing happens. Otherwise the access token
            // and the uid, as a string, are sent together with the current auth params for VK.
            data.authResult?.let { vkResult ->
                val disposable = (socialAccountsInteractor.socialAuth(
                        vkResult.accessToken,
                        vkResult.uid.toString(),
                        authParamsProvider.authParams,
                        AuthType.VK
                    )).transform(schedulersFactory)
                    .loading()
                    .subscribe(
                        { authDelegate.successAuth(it, AuthType.VK) },
                        { authDelegate.errorAuth(it, PhoneAuthMode.Auth) }
                    )
                plusAssign(disposable)
            }
        }
    }

    private fun handleSocialAuth(event: AuthUIEvent.AuthSocial) {
        // Any social type other than VK is ignored here.
        if (event.type == AuthType.VK) {
            val disposable = socialAccountsInteractor.vkConnectAuth().transform(schedulersFactory)
                .loading()
                .subscribe({
                    // Empty sends the user to other-account login. One completes auth directly
                    // with its user entity. Many posts VkConnectAuth instead of picking an
                    // account.
                    when (it) {
                        is AuthVkSdkResult.Empty -> {
                            postEvent(AuthRouteEvent.VkOtherAccountAuth())
                        }
                        is AuthVkSdkResult.One -> {
                            authDelegate.successAuth(it.userEntity, AuthType.VK)
                        }
                        is AuthVkSdkResult.Many -> {
                            postEvent(AuthServiceEvents.VkConnectAuth())
                        }
                    }
                }, {
                    authDelegate.errorAuth(it, PhoneAuthMode.Auth)
                })
            plusAssign(disposable)
        }
    }

    private fun handleLoginClick(event: VkFastLoginUiEvent.VkFastUserLoginClick) {
        // The argument order is token, uuid, id, which differs from the event's constructor order
        // (uuid, token, id). The Int id is turned back into a string.
        val disposable = (socialAccountsInteractor.silentAuth(
                event.token,
                event.uuid,
                event.socialUserId.toString()
            )).transform(schedulersFactory)
            .loading()
            .subscribe(
                { authDelegate.successAuth(it, AuthType.VK) },
                { authDelegate.errorAuth(it, PhoneAuthMode.Auth) }
            )
        plusAssign(disposable)
    }

    /**
     * The loader is shown on subscribe. doAfterTerminate runs after either the success or the
     * error callback, so the loader is hidden on both paths. Disposing before the Single
     * terminates does not run it.
     */
    private fun <T> Single<T>.loading(): Single<T> =
        this
            .doOnSubscribe { postEvent(AuthServiceEvents.FullScreenLoading(true)) }
            .doAfterTerminate { postEvent(AuthServiceEvents.FullScreenLoading(false)) }

}
