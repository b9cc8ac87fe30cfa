/*
 * Drives the choose-profile carousel from a fixed list of profiles instead of loading them. The
 * constructor copies each incoming profile into a new UserItem in a mutable list. loadUsers hands
 * that list to the base presenter and ignores the cache flag. Both delete handlers are empty, so
 * deletion does nothing here. Stat tracking reports the event screen the fragment passed in.
 */
package com.vk.auth.init.choose

import android.os.Bundle
import com.vk.auth.init.carousel.BaseProfileCarouselPresenter
import com.vk.auth.main.AuthStatSender
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.api.dto.auth.UserItem

class ChooseProfilePresenter(
    savedState: Bundle?,
    chooseProfileData: ChooseProfileData,
    private val eventScreen: SchemeStatSak.EventScreen
) : BaseProfileCarouselPresenter<ChooseProfileView>(savedState) {

    /**
     * Stat events from this screen are reported under the exchange-login screen.
     */
    override val authScreen: AuthStatSender.Screen
        get() = AuthStatSender.Screen.EXCHANGE_LOGIN

    private val items: ArrayList<UserItem> = ArrayList(chooseProfileData.profiles.map {
        UserItem(
            userId = it.userId,
            exchangeToken = it.exchangeToken,
            firstName = it.firstName,
            avatar = it.avatar,
            notificationsCount = it.notificationsCount,
            profileType = it.profileType
        )
    })

    override fun loadUsers(fromCache: Boolean) {
        onUsersLoaded(items)
    }

    override fun onUserDeleteClick(user: UserItem) {
        // nothing
    }

    override fun onUserDeleteClick(users: List<UserItem>, selectedIndex: Int) {
        // nothing
    }

    override fun updateCurrentStatScreen() {
        RegistrationFunnelsTracker.updateCurrent(eventScreen)
    }
}
