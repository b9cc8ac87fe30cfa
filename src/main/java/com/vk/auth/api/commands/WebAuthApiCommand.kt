/*
 * Runs a GET against the given URL through VKAuthApiManager as a WebAuthHttpUrlGetCall. It uses
 * the manager's default timeout, a retry count for backend errors (3 by default) and the name of
 * the access-token parameter ("access_token" by default).
 */
package com.vk.auth.api.commands

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.internal.ApiCommand
import com.vk.auth.api.VKAuthApiManager
import com.vk.auth.api.call.WebAuthHttpUrlGetCall
import com.vk.auth.api.models.WebAuthAnswer

/**
 * WebAuthApiCommand - GET request for any object containing an access token parameter
 */
internal class WebAuthApiCommand(
    private val url: String,
    private val accessTokenParameterName: String = "access_token",
    private val retryCount: Int = 3
) : ApiCommand<WebAuthAnswer>() {

    override fun onExecute(manager: VKApiManager): WebAuthAnswer {
        // The manager must be a VKAuthApiManager; with any other VKApiManager the cast throws
        // ClassCastException.
        return (manager as VKAuthApiManager).execute(
            WebAuthHttpUrlGetCall(
                url = url,
                timeoutMs = manager.config.defaultTimeoutMs,
                retryCountOnBackendError = retryCount,
                accessTokenParameterName = accessTokenParameterName
            )
        )
    }

}
