/*
 * Carries login, sid, auth URI and uuid into VkPasskeyWebAuthActivity.startForResult.
 */
package com.vk.auth.oauth.passkey

import android.net.Uri

data class VkPasskeyOauthStartParams(
    val login: String,
    val sid: String,
    val uri: Uri,
    val uuid: String,
)
