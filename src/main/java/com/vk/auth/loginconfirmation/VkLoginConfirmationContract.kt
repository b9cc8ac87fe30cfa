/*
 * Defines how the login confirmation screen and its presenter talk: the presenter reacts to allow,
 * deny, reload and status-button clicks, and drives the view through user info, detail rows,
 * progress states and full-screen statuses.
 */
package com.vk.auth.loginconfirmation

import com.vk.auth.base.AuthPresenter
import com.vk.auth.base.AuthView

interface VkLoginConfirmationContract {

    interface View : AuthView {

        fun showUserInfo(avatarUrl: String?, username: String, city: String?)

        fun showDetailInfo(infoItems: List<InfoItem>)

        fun showAllowButtonProgress()

        fun showDenyButtonProgress()

        fun showDataError()

        fun showScreenProgress()

        fun showScreenContent()

        fun closeScreen()

        fun hideButtonProgress()

        fun showFullScreenStatus(statusType: VkLoginConfirmationStatusType)
    }

    interface Presenter : AuthPresenter<View> {

        fun onAllowClicked()

        fun onDenyClicked()

        fun onReloadDataClicked()

        fun onStatusButtonClicked(statusType: VkLoginConfirmationStatusType)
    }

    /**
     * One detail row, shown by the info adapter as a title and a subtitle.
     */
    data class InfoItem(
        val title: String,
        val subtitle: String
    )
}
