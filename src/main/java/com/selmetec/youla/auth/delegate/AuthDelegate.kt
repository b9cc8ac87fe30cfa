package com.selmetec.youla.auth.delegate

import com.selmetec.youla.auth.data.analytics.AuthAnalytics
import com.selmetec.youla.auth.model.PhoneAuthMode
import com.selmetec.youla.auth.model.VkAccessToken
import com.selmetec.youla.base.action.api.model.IgnoreAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.data.model.auth.AuthType
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.delegate.VMEventsDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.Flowable

/**
 * Provide data and behavior for auth action.
 */
interface AuthDelegate : VMEventsDelegate {
    /**
     * Both streams are read-only Flowables. The delegate emits on them and callers only subscribe.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("serviceEventsProperty")
    override val serviceEvents: Flowable<ServiceEvent>
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("routeEventsProperty")
    override val routeEvents: Flowable<RouteEvent>

    /**
     * Initializes the delegate.
     *
     * @param action            the action to use, [IgnoreAction] by default
     * @param sourceScreenLabel - the label of the source screen.
     * @param authAction        - the label of the auth action.
     * @param accounts          list of accounts, may be null.
     */
    fun init(action: Action = IgnoreAction(), sourceScreenLabel: String, authAction: String, accounts: List<AdapterItem>?)

    // ---------------- HANDLE  SUCCESS AUTH ---------------- //
    fun successAuth(userEntity: UserEntity, authType: AuthType)

    // ---------------- HANDLE  ERROR AUTH ---------------- //
    fun errorAuth(error: Throwable, authModeType: PhoneAuthMode)
    /**
     * Unlike errorAuth, this takes no PhoneAuthMode, so it can be used where no auth mode is at
     * hand.
     */
    fun logErrorAuth(error: Throwable)

    // ---------------- HANDLE  SKIP AUTH ---------------- //
    /**
     * Called when auth steps are skipped.
     */
    fun skipAuth(fallback: () -> Unit)

    // ---------------- HANDLE  VK AUTH ---------------- //
    fun vkHandleAuth(token: VkAccessToken)

    fun authAnalytics(): AuthAnalytics
    /**
     * Sets a value on the delegate's analytics. Call it before the events that should carry it are
     * logged.
     */
    fun setPhonePhoneConfirmationTypeAnalyticsValue(value: String)
    /**
     * Pairs with init. Callers should call it once they are done with the delegate.
     */
    fun release()
}
