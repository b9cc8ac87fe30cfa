/*
 * Adds multi-account analytics to ExchangeLoginPresenter for the add-account screen. Most tap
 * handlers first send a registration event through MultiAccountAnalytics and then defer to the
 * base class. Attach and detach mark the opening and closing of the add-account funnel. The
 * "another account" tap does not call the base class: it logs a click, sets the flow type to
 * authorisation without a password and opens the login entry screen. Events carry the signed-in
 * user's id, loaded lazily on first use.
 */
package com.vk.auth.init.exchange2

import android.os.Bundle

import com.vk.auth.init.exchange.ExchangeLoginPresenter
import com.vk.auth.init.exchange.ExchangeLoginView
import com.vk.auth.main.AuthStatSender
import com.vk.dto.common.id.UserId
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.api.analytics.RegistrationStatFlowType
import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.api.dto.auth.UserItem
import com.vk.superapp.bridges.getSuperappAuth
import com.vk.superapp.multiaccount.api.MultiAccountAnalytics

import java.util.Locale

class ExchangeLoginPresenter2(
    savedState: Bundle?,
    usersToFilter: List<UserId>,
    private val analytics: MultiAccountAnalytics
) : ExchangeLoginPresenter(savedState, usersToFilter) {

    /**
     * Read from superapp auth on the first event and then cached for this presenter's lifetime, so
     * a later change of the signed-in account does not show up here.
     */
    private val currentUserId: UserId by lazy { loadCurrentUserId() }

    private val eventScreen = SchemeStatSak.EventScreen.MULTI_ACC_ADD_ACCOUNT

    override val showBackButtonOnEnterLogin: Boolean = true

    override fun attachView(view: ExchangeLoginView) {
        super.attachView(view)
        RegistrationFunnel.MultiAccount.onOpenAddAccount()
    }

    override fun detachView() {
        super.detachView()
        RegistrationFunnel.MultiAccount.onCloseAddAccount()
    }

    override fun doAuthByUser(userEntry: UserItem, from: AuthStatSender.Element) {
        // The tap event is sent before the base class starts authorisation, so it is recorded even
        // if that step fails.
        sendRegistrationEvent(this, SchemeStatSak.TypeRegistrationItem.EventType.MULTI_ACC_ADD_ACCOUNT_TAP)
        super.doAuthByUser(userEntry, from)
    }

    override fun onDeleteUserDialogShowed(user: UserItem) {
        sendRegistrationEvent(this, SchemeStatSak.TypeRegistrationItem.EventType.DROP_ACCOUNT_TAP)
        super.onDeleteUserDialogShowed(user)
    }

    override fun onUseAnotherAccountClick() {
        sendRegistrationEvent(this, SchemeStatSak.TypeRegistrationItem.EventType.MULTIACC_ADD_ANOTHER_ACCOUNT_TAP)
        statSender.onClick(authScreen, AuthStatSender.Status.EXCHANGE_LOGIN, AuthStatSender.Element.LOGIN_BUTTON)
        // The flow type is set before the router opens the enter-login screen, so that screen's
        // statistics use the password-less flow.
        RegistrationStatParamsFactory.setFlowType(RegistrationStatFlowType.AUTH_WITHOUT_PASSWORD)
        authRouter.openEnterLogin(false)
    }

    override fun onUserDeleteClick(user: UserItem) {
        // Unlike the other events, this one uses the deleted user's id, not the current user's. It
        // is sent before the base class removes the user.
        analytics.sendRegistration(
            MultiAccountAnalytics.SendRegistrationData(
                screen = eventScreen,
                eventType = SchemeStatSak.TypeRegistrationItem.EventType.FULL_LOGOUT,
                uid = user.userId,
                fields = listOfNotNull(
                    SchemeStatSak.RegistrationFieldItem(
                        SchemeStatSak.RegistrationFieldItem.Name.LOGOUT_REASON,
                        "",
                        "",
                        "DROP_ACCOUNT_TAP".toLowerCase(Locale.ROOT)
                    )
                )
            )
        )
        super.onUserDeleteClick(user)
    }

    private fun loadCurrentUserId(): UserId {
        return getSuperappAuth().getAuth().userId
    }

    /**
     * Every caller passes this presenter. The fields list is empty, so only the screen, the event
     * type and the current user's id are reported.
     */
    private fun sendRegistrationEvent(
        presenter: ExchangeLoginPresenter2,
        eventType: SchemeStatSak.TypeRegistrationItem.EventType
    ) {
        presenter.analytics.sendRegistration(
            MultiAccountAnalytics.SendRegistrationData(
                screen = presenter.eventScreen,
                eventType = eventType,
                uid = presenter.currentUserId,
                fields = listOfNotNull()
            )
        )
    }
}
