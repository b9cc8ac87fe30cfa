/*
 * Runs the VK login screen. accept passes each UI event to a handler, and most handlers call
 * AuthDelegate and then post route or service events. The route and service streams merge the
 * delegate's streams with the base ones, so navigation raised inside the delegate also reaches the
 * screen. Init hands the action and source labels to the delegate, and onCleared releases the
 * delegate.
 */
package com.selmetec.youla.auth.login.vk

import com.selmetec.youla.auth.delegate.AuthDelegate
import com.selmetec.youla.auth.presentation.model.AuthRouteEvent
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.Flowable
import javax.inject.Inject

class VkAuthViewModel @Inject constructor(
        private val authDelegate: AuthDelegate,
        private val abConfigProvider: AbConfigProvider,
) : BaseVm<ViewState>() {

    override fun getRouteEvents(): Flowable<RouteEvent> =
            authDelegate.routeEvents.mergeWith(super.getRouteEvents())

    override fun getServiceEvents(): Flowable<ServiceEvent> =
            authDelegate.serviceEvents.mergeWith(super.getServiceEvents())

    override fun onCleared() {
        super.onCleared()
        authDelegate.release()
    }

    override fun accept(event: UIEvent?) {
        // A when statement with no else branch, so null and any event without a branch are
        // silently ignored.
        when (event) {
            is VkAuthUiEvent.Init -> handleInit(event)
            is BaseUiEvent.NavigationBack -> authDelegate.skipAuth { closeOnNavigationBack() }
            is BaseUiEvent.SystemBack -> handleSystemBack()
            is VkAuthUiEvent.VkPhoneNumberDialogResult -> handlePhoneNumberDialogResult(event)
            is VkAuthUiEvent.ClickB2BAuthButton -> handleB2BAuthClick(event)
        }
    }

    /**
     * Reads the cached A/B config each time it is accessed. It is true unless authB2BDisabled is
     * set.
     */
    val isB2BLoginVisible: Boolean
        get() = !abConfigProvider.provideAbTestConfigCached().tests.authB2BDisabled

    private fun closeOnNavigationBack() {
        postEvent(BaseRouteEvent.Close())
    }

    private fun handleB2BAuthClick(event: VkAuthUiEvent.ClickB2BAuthButton) {
        authDelegate.authAnalytics().clickAuthByLoginFromVkConnect()
        postEvent(AuthRouteEvent.B2BAuth(event.action, event.sourceScreenLabel, event.authAction))
    }

    private fun handleInit(event: VkAuthUiEvent.Init) {
        authDelegate.init(event.action, event.sourceScreenLabel, event.authAction, listOf())
        // The bottom sheet and its show analytics fire only when the caller marks this as the
        // first launch.
        if (event.isFirstLaunch) {
            authDelegate.authAnalytics().vkConnectBottomSheetShow()
            postEvent(VkAuthServiceEvent.ShowVkAuthBottomSheetDialog())
        }
    }

    private fun handleSystemBack() {
        val abTestConfig = abConfigProvider.provideAbTestConfigCached()
        // When auth is optional, system back skips auth and closes the screen. When auth is
        // mandatory, it only posts Back and never calls skipAuth.
        if (!abTestConfig.isMandatoryAuth) {
            authDelegate.skipAuth { closeOnSkip() }
        } else {
            postEvent(BaseRouteEvent.Back())
        }
    }

    private fun closeOnSkip() {
        postEvent(BaseRouteEvent.Close())
    }

    private fun handlePhoneNumberDialogResult(event: VkAuthUiEvent.VkPhoneNumberDialogResult) {
        val vkAccessToken = event.vkAccessToken
        // A null token counts as the user leaving the dialog: auth is skipped and the screen
        // closes.
        if (vkAccessToken == null) {
            authDelegate.skipAuth { closeOnPhoneDialogSkip() }
        } else {
            // The success analytics run before the delegate handles the token.
            authDelegate.authAnalytics().vkLoginSuccessEvent(vkAccessToken.userId, event.vkAuthType!!)
            authDelegate.vkHandleAuth(vkAccessToken)
        }
    }

    private fun closeOnPhoneDialogSkip() {
        postEvent(BaseRouteEvent.Close())
    }
}
