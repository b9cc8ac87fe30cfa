/*
 * Adds one app to and removes another from the profile services in a single execute call, with
 * privacy and ttl.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebBoolApiRequest

internal class AppsEditProfileServices(addAppId: Long, removeAppId: Long, privacy: String, ttl: Int) : WebBoolApiRequest("execute.editProfileServices") {
    init {
        param("add_app_id", addAppId)
        param("remove_app_id", removeAppId)
        param("privacy", privacy)
        param("ttl", ttl)
        // func_v is fixed at 1 for every call.
        param("func_v", 1)
    }
}
