/*
 * Presenter for the restore flow; its one override makes each createBridge call return a new
 * RestoreAuthBridge holding this presenter's token and secret.
 */
package com.vk.auth.vkui.restore

import com.vk.auth.vkui.BaseAuthVkUiPresenter
import com.vk.auth.vkui.base.BaseAuthVkUiBridge

internal class RestoreVkUiPresenter(accessToken: String?, secret: String?) : BaseAuthVkUiPresenter(accessToken, secret) {
    override fun createBridge(startTime: Long): BaseAuthVkUiBridge {
        return RestoreAuthBridge(accessToken, secret, startTime, this)
    }
}
