/*
 * Base for VK API requests that always send client_id, send client_secret only when it is given,
 * and set v from the manager config just before executing.
 */
package com.vk.auth.api.commands

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.requests.VKRequest

abstract class BaseAuthRequest<T>(methodName: String, clientId: Int, clientSecret: String?) : VKRequest<T>(methodName) {

    init {
        addParam("client_id", clientId)
        if (clientSecret != null) {
            addParam("client_secret", clientSecret)
        }
    }

    override fun onExecute(manager: VKApiManager): T {
        // replace version
        addParam("v", manager.config.version)
        return super.onExecute(manager)
    }

}
