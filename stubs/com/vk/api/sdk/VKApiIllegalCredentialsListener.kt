// Stand-in for the VK API SDK's com.vk.api.sdk.VKApiIllegalCredentialsListener (the maker's own SDK): told when the server rejects the session.
package com.vk.api.sdk

import com.vk.dto.common.id.UserId
import org.json.JSONObject

interface VKApiIllegalCredentialsListener {
    /** The session of [userId] was refused by [methodName]; [userBanInfo] is set when the user is banned. */
    fun onInvalidCredentials(methodName: String?, userBanInfo: JSONObject?, userId: UserId, cause: Throwable?)

    fun onUserDeactivated(methodName: String?, userId: UserId) {}
}
