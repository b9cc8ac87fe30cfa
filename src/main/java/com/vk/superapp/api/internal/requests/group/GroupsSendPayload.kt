/*
 * Sends a payload to a group, signed at construction with a hash of the time, the app secret, the
 * app id, the group id and a fixed salt.
 */
package com.vk.superapp.api.internal.requests.group

import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.internal.WebBoolApiRequest
import java.security.MessageDigest

internal class GroupsSendPayload(
    val appId: Long,
    val groupId: Long,
    val payload: String,
    val time: Long
) : WebBoolApiRequest("groups.sendPayload") {

    private fun computeSignature(
        time: Long,
        accessKey: String,
        appId: Long,
        userId: Long,
        salt: String,
    ): String {
        val array = listOf(time.toString(), accessKey, appId.toString(), userId.toString(), salt)
        // Fields are joined in this exact order with "|", and the SHA-256 hex of that text is the
        // signature.
        return sha256Hex(array.joinToString(separator = "|"))
    }

    private fun sha256Hex(text: String): String {
        val bytes = text.toByteArray(Charsets.UTF_8)
        val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
        var hex = ""
        for (b in digest)
            // %02x on a byte prints its unsigned value as two hex digits, so -1 becomes "ff" and
            // the 32-byte digest yields 64 characters.
            hex += String.format("%02x", b)
        return hex
    }

    init {
        param("app_id", appId)
        param("group_id", groupId)
        param("payload", payload)
        param("time", time)
        param("signature", computeSignature(time, SuperappApiCore.apiAppSecret, appId, groupId, PAYLOAD_SALT))
    }

    companion object {
        const val PAYLOAD_SALT = "PAYLOAD_SALT_PLACEHOLDER"
    }


}
