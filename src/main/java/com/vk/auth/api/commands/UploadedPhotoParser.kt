/*
 * Turns the upload server's JSON reply into an UploadedPhotoInfo by reading its server, photo and
 * hash strings.
 */
package com.vk.auth.api.commands

import com.vk.api.sdk.VKApiJSONResponseParser
import com.vk.api.sdk.exceptions.VKApiIllegalResponseException
import org.json.JSONObject

internal class UploadedPhotoParser : VKApiJSONResponseParser<UploadAvatarCommand.UploadedPhotoInfo> {
    override fun parse(responseJson: JSONObject): UploadAvatarCommand.UploadedPhotoInfo {
        return try {
            UploadAvatarCommand.UploadedPhotoInfo(
                server = responseJson.getString("server"),
                photo = responseJson.getString("photo"),
                hash = responseJson.getString("hash")
            )
        } catch (e: Exception) {
            // Any missing or non-string key is rethrown as the SDK's illegal-response exception.
            throw VKApiIllegalResponseException(e)
        }
    }
}
