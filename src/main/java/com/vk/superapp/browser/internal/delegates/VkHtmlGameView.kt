/*
 * Extends the browser view and presenter contracts for HTML games, adding invite, leaderboard,
 * request-box and install notices to the view, plus a load signal and login-URL flag to the
 * presenter.
 */
package com.vk.superapp.browser.internal.delegates

import com.vk.dto.common.id.UserId
import com.vk.external.miniapp.net.app.WebApiApplication

internal interface VkHtmlGameView : VkUiBrowserView {
    fun onGameInstalled(app: WebApiApplication)
    fun showInviteBox(app: WebApiApplication, requestKey: String? = null)
    fun checkAndShowInviteFriendDialog(userId: UserId, requestKey: String?)
    fun showLeaderBoard(app: WebApiApplication, userResult: Int, global: Int)
    fun showRequestBox(uid: UserId, message: String, requestKey: String)

    interface Presenter : VkUiBrowserPresenter {
        // Narrows the inherited view type so game view methods are reachable without a cast.
        override val view: VkHtmlGameView
        var lastUrlIsLogin: Boolean
        fun onGameLoaded(trackCode: String? = null)
    }
}
