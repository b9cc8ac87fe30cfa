/*
 * Defines the contract between a profile carousel screen and its presenter. The view shows,
 * selects and updates users and toggles a loading state. The presenter handles clicks and
 * deletions, loads users and starts authentication for a chosen user. The presenter is tied to a
 * view type through its generic parameter.
 */
package com.vk.auth.init.carousel

import com.vk.auth.base.AuthPresenter
import com.vk.auth.base.LoginView
import com.vk.auth.main.AuthStatSender
import com.vk.auth.utils.VkAuthErrorsUtils
import com.vk.superapp.api.dto.auth.UserItem

interface ProfileCarouselContract {

    interface View : LoginView {
        fun showLoadingState()
        fun hideLoadingState()
        fun showUsers(users: List<UserItem>, selectedIndex: Int)
        fun selectUser(users: List<UserItem>, selectedIndex: Int)
        fun closeScreen()
        fun updateUser(user: UserItem)

        /**
         * Empty default, so carousel views ignore requests to fill a login and password.
         */
        override fun fillLoginAndPassword(login: String, password: String?) {}

        override fun showError(error: VkAuthErrorsUtils.VkError) =
            super<LoginView>.showError(error)
    }

    interface Presenter<V : View> : AuthPresenter<V> {
        fun onContinueClick()
        fun onUserClick(users: List<UserItem>, selectedIndex: Int)
        fun onUserDeleteClick(user: UserItem)
        fun onUserDeleteClick(users: List<UserItem>, selectedIndex: Int)
        fun onDeleteUserDialogShowed(user: UserItem) {}
        fun loadUsers(fromCache: Boolean = true)
        fun doAuthByUser(userEntry: UserItem, from: AuthStatSender.Element)
    }

}
