/*
 * Supplies the blocked-flow bridge and passes itself, so the bridge's forced-logout call can
 * finish this presenter.
 */
package com.vk.auth.vkui.blocked

import com.vk.auth.vkui.BaseAuthVkUiPresenter
import com.vk.auth.vkui.base.BaseAuthVkUiBridge

class BlockedVkUiPresenter(accessToken: String?, secret: String?) : BaseAuthVkUiPresenter(accessToken, secret) {
    override fun createBridge(startTime: Long): BaseAuthVkUiBridge {
        return BlockedAuthBridge(accessToken, secret, startTime, this)
    }
}
