/*
 * Shows saved accounts in a profile carousel and handles this screen's sign-up, other-account
 * login, terms links and account removal. loadUsers reads stored entries on the io scheduler and
 * drops any whose userId is in usersToFilter. It maps each remaining entry to a UserItem and
 * passes the list to onUsersLoaded on the main thread. The subscription is disposed when the
 * presenter is destroyed. Removing an account deletes it from both usersStore and
 * multiAccountUsersProvider, then reloads the list.
 */
package com.vk.auth.init.exchange

import android.os.Bundle

import com.vk.auth.init.carousel.BaseProfileCarouselPresenter
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthStatSender
import com.vk.auth.terms.TermsPresenter
import com.vk.core.apps.BuildInfo
import com.vk.core.extensions.toUri
import com.vk.dto.common.id.UserId
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.api.analytics.RegistrationStatFlowType
import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.api.dto.auth.UserItem
import com.vk.superapp.bridges.superappLinksBridge

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

open class ExchangeLoginPresenter(
    savedState: Bundle?,
    private val usersToFilter: List<UserId> = emptyList()
) : BaseProfileCarouselPresenter<ExchangeLoginView>(savedState), TermsPresenter {

    override val authScreen = AuthStatSender.Screen.EXCHANGE_LOGIN

    /**
     * Starts as true, so the terms count as accepted from the moment the screen opens.
     */
    override var termsAreConfirmed = true

    /**
     * Left empty, so this presenter changes nothing when the stat screen would be updated.
     */
    override fun updateCurrentStatScreen() = Unit

    override fun loadUsers(fromCache: Boolean) {
        usersStore.loadUsersAsync(appContext, fromCache)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe {
                // Excludes filtered ids before mapping. For example, stored users 1, 2 and 3 with
                // usersToFilter [2] produce items for 1 and 3 only.
                it.filterNot { userEntry -> usersToFilter.contains(userEntry.userId) }.map { userEntry ->
                    with(userEntry) {
                        // The notification count comes from notificationsCountCache and is -1 when
                        // the cache has no entry for that user id.
                        UserItem(
                            userId = userId,
                            exchangeToken = exchangeToken,
                            firstName = firstName,
                            lastName = lastName,
                            avatar = avatar,
                            notificationsCount = notificationsCountCache.get(userId.value, -1),
                            profileType = profileType,
                            phone = phone,
                            email = email,
                            lastLogInTimeStamp = lastLogInTimeStamp
                        )
                    }
                }.let(::onUsersLoaded)
            }
            .disposeOnDestroy()
    }

    open fun onSignUpClick() {
        statSender.onClick(authScreen, AuthStatSender.Status.EXCHANGE_LOGIN, AuthStatSender.Element.SIGN_UP_BUTTON)
        RegistrationFunnel.onRegistrationStart()
        // The flow type and useFlowWithoutPassword are set before startRegistration, so
        // registration begins in the flow without a password.
        RegistrationStatParamsFactory.flowType = RegistrationStatFlowType.AUTH_WITHOUT_PASSWORD
        signUpData.useFlowWithoutPassword = true
        signUpStrategy.startRegistration()
    }

    open fun onUseAnotherAccountClick() {
        statSender.onClick(authScreen, AuthStatSender.Status.EXCHANGE_LOGIN, AuthStatSender.Element.LOGIN_BUTTON)
        // The flow type is set before routing, so the enter-login screen sees the without-password
        // flow.
        RegistrationStatParamsFactory.flowType = RegistrationStatFlowType.AUTH_WITHOUT_PASSWORD
        authRouter.openEnterLogin(
            login = false
        )
    }

    override fun onPrivacyLinkCLick() {
        superappLinksBridge.openTermsUri(
            context = appContext,
            uri = authModel.getPrivacyLink().toUri()
        )
    }

    override fun onTermsLinkClick() {
        superappLinksBridge.openTermsUri(
            context = appContext,
            uri = authModel.getTermsLink().toUri()
        )
    }

    fun onLogoClick() {
        // debugRouter is nullable, so a tap does nothing when it is absent.
        AuthLibBridge.debugRouter?.go(appContext)
    }

    override fun onUserDeleteClick(user: UserItem) {
        usersStore.delete(appContext, user.userId)
        multiAccountUsersProvider.delete(appContext, user.userId)
        loadUsers()
        // Re-selects the first carousel item (captainIndex 0), but only when more than one user is
        // in the list.
        if (users.size > 1) {
            (view as ExchangeLoginView?)?.selectUser(captainIndex = 0, users = users)
        }
    }

    override fun onUserDeleteClick(users: List<UserItem>, selectedIndex: Int) {
        // The funnel event is sent only in the VK app build.
        if (BuildInfo.isVkApp()) {
            RegistrationFunnelsTracker.event(SchemeStatSak.TypeRegistrationItem.EventType.DROP_ACCOUNT_FROM_SAVED)
        }
        // selectedIndex must be a valid index into users, or this throws
        // IndexOutOfBoundsException.
        val user = users[selectedIndex]
        usersStore.delete(appContext, user.userId)
        multiAccountUsersProvider.delete(appContext, user.userId)
        loadUsers()
        if (users.size > 1) {
            (view as ExchangeLoginView?)?.selectUser(captainIndex = 0, users = users)
        }
    }
}
