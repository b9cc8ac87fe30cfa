/*
 * Wraps three VK SDK operations, posting a story photo, posting to a wall and joining a group, as
 * RxJava Single and Completable sources. Each public method hands off to a companion helper that
 * calls VK.executeSync, so the network work starts only on subscription and runs on the
 * subscriber's scheduler. Posting a story takes two steps: ask stories.getPhotoUploadServer for an
 * upload URL, then post the image there. The parsers read ids from the JSON and wrap any
 * JSONException in VKApiIllegalResponseException, so bad replies reach the Rx error channel.
 */
package com.selmetec.youla.features.social

import android.net.Uri
import com.google.gson.annotations.SerializedName
import com.vk.api.sdk.VK
import com.vk.api.sdk.VKApiJSONResponseParser
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.VKHttpPostCall
import com.vk.api.sdk.VKMethodCall
import com.vk.api.sdk.exceptions.VKApiIllegalResponseException
import com.vk.api.sdk.internal.ApiCommand
import com.vk.api.sdk.requests.VKRequest
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class VKApi @Inject constructor() {
    /**
     * Emits the story id that StoryPhotoUploadCommand parses from the upload reply.
     */
    fun shareImageToStories(image: Uri, link: String?) =
        Single.fromCallable { shareImageToStoriesSync(image, link) }

    /**
     * Emits the post_id that WallPostCommand returns.
     */
    fun shareToWall(message: String, attachments: String) =
        Single.fromCallable { shareToWallSync(message, attachments) }

    fun subscribeToGroup(groupId: String) =
        Completable.fromAction { subscribeToGroupSync(groupId) }

    private companion object {
        private fun shareImageToStoriesSync(image: Uri, link: String?) =
            VK.executeSync(StoryPhotoUploadCommand(image, link))

        private fun shareToWallSync(message: String, attachments: String) =
            VK.executeSync(WallPostCommand(message, attachments))

        private fun subscribeToGroupSync(groupId: String) =
            VK.executeSync(SubscribeToGroupRequest(groupId))
    }

    private class WallPostCommand(
        private val message: String,
        private val attachments: String
    ) : ApiCommand<Int>() {

        /**
         * Uses the SDK's configured API version, so calls follow whatever version the VK setup
         * declares.
         */
        override fun onExecute(manager: VKApiManager): Int {
            val post = VKMethodCall.Builder()
                .method("wall.post")
                .version(manager.config.version)
                .apply {
                    args("message", message)
                    args("attachments", attachments)
                }
                .build()

            return manager.execute(post, WallPostIdParser())
        }

        private class WallPostIdParser : VKApiJSONResponseParser<Int> {
            override fun parse(responseJson: JSONObject): Int {
                try {
                    val resp = responseJson.getJSONObject("response")
                    return resp.getInt("post_id")
                } catch (e: JSONException) {
                    throw VKApiIllegalResponseException(e)
                }
            }
        }
    }

    private class StoryPhotoUploadCommand(
        private val image: Uri,
        private val link: String?
    ) : ApiCommand<Int>() {

        /**
         * The upload server call must come first, because the photo can only be posted to the URL
         * it returns.
         */
        override fun onExecute(manager: VKApiManager): Int {
            val getUploadServer = VKMethodCall.Builder()
                .method("stories.getPhotoUploadServer")
                .version(manager.config.version)
                .apply {
                    args("add_to_news", "1")
                    // With a null link, link_url is left out of the request entirely.
                    if(link != null) args("link_url", link)
                }
                .build()

            // Only uploadUrl from this result is used below.
            val uploadServerInfo = manager.execute(getUploadServer, UploadServerParser())

            // Sends the image as multipart field "photo" named image.jpg, with a one-minute
            // timeout and a retry count of 3.
            val upload = VKHttpPostCall.Builder()
                .url(uploadServerInfo.uploadUrl)
                .args("photo", image, "image.jpg")
                .timeout(TimeUnit.MINUTES.toMillis(1))
                .retryCount(3)
                .build()

            // The story id comes from response.story.id of the upload server's reply.
            return manager.execute(upload, null, StoryIdParser())
        }

        private class StoryIdParser : VKApiJSONResponseParser<Int> {
            override fun parse(responseJson: JSONObject): Int {
                try {
                    return responseJson
                        .getJSONObject("response")
                        .getJSONObject("story")
                        .getInt("id")
                } catch (e: JSONException) {
                    throw VKApiIllegalResponseException(e)
                }
            }
        }
    }

    private class UploadServerParser : VKApiJSONResponseParser<VKServerUploadInfo> {
        override fun parse(responseJson: JSONObject): VKServerUploadInfo {
            try {
                return responseJson.getJSONObject("response").run {
                    // A missing upload_url throws and is wrapped. optInt gives 0 for an absent
                    // album_id or user_id, so these nullable fields are never null here.
                    VKServerUploadInfo(
                        getString("upload_url"),
                        optInt("album_id"),
                        optInt("user_id")
                    )
                }
            } catch (e: JSONException) {
                throw VKApiIllegalResponseException(e)
            }
        }
    }

    class VKServerUploadInfo(
        @SerializedName("upload_url")
        val uploadUrl: String,
        @SerializedName("album_id")
        val albumId: Int?,
        @SerializedName("user_id")
        val userId: Int?
    )

    /**
     * Sends groups.join with the given group_id. The Unit result means callers only learn whether
     * the call succeeded or failed.
     */
    class SubscribeToGroupRequest(groupId: String) : VKRequest<Unit>("groups.join") {
        init {
            addParam("group_id", groupId)
        }

    }
}
