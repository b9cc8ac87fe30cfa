package com.vk.auth.api.commands

import com.vk.api.sdk.VKApiJSONResponseParser
import com.vk.api.sdk.exceptions.VKApiIllegalResponseException
import org.json.JSONObject

/**
 * A missing or null field becomes VKApiIllegalResponseException carrying the original cause, so
 * callers see a single response error type.
 */
internal class UploadedPhotoParser : VKApiJSONResponseParser<UploadAvatarCommand.UploadedPhotoInfo> {
    override fun parse(jo: JSONObject): UploadAvatarCommand.UploadedPhotoInfo {
        return try {
            UploadAvatarCommand.UploadedPhotoInfo(
                server = jo.getString("server"),
                photo = jo.getString("photo"),
                hash = jo.getString("hash")
            )
        } catch (e: Exception) {
            throw VKApiIllegalResponseException(e)
        }
    }
}
