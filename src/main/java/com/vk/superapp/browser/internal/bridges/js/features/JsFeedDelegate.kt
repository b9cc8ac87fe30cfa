package com.vk.superapp.browser.internal.bridges.js.features

import android.webkit.JavascriptInterface
import com.vk.core.extensions.getStringOrNull
import com.vk.dto.common.id.toUserId
import com.vk.superapp.bridges.getSuperappApi
import com.vk.superapp.bridges.getSuperappAuth
import com.vk.superapp.bridges.getSuperappUiRouter
import com.vk.superapp.bridges.dto.WebPostBoxData
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.data.UploadAttachmentsPostParams
import com.vk.superapp.browser.internal.delegates.VkUiBrowserPresenter
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONObject

/**
 * Delegate class for handling JS messages related to the feed, such as opening and editing posts.
 *
 * @param bridge The [JsVkBrowserCoreBridge] instance.
 * @param presenter The [VkUiBrowserPresenter] instance.
 */
class JsFeedDelegate(
    private val bridge: JsVkBrowserCoreBridge,
    private var presenter: VkUiBrowserPresenter?
) : RefreshableBrowserPresenterDelegate {
    /**
     * Handles JS message to open a new post dialog.
     *
     * @param s The JSON string containing the post data.
     */
    @JavascriptInterface
    fun VKWebAppShowNewPostBox(s: String?) {
        // Stops here when the bridge rejects the call; this method then sends no failure event of
        // its own.
        if (!bridge.onJsApiCalled(
                JsApiMethodType.SHOW_NEW_POST_BOX,
                s
            )
        ) return
        try {
            // A null string becomes "", which org.json rejects with a JSONException, so a missing
            // payload is reported through the catch below.
            val json = JSONObject(s ?: "")
            // The opt getters return 0 for absent numbers and "" for absent strings, so missing
            // ids reach toUserId() as 0.
            val postBoxData = WebPostBoxData(
                json.optLong("owner_id").toUserId(),
                json.optLong("author_id").toUserId(),
                json.optInt("textlive_id"),
                json.optString("allowed_attachments"),
                json.optInt("character_limit"),
                json.optInt("situational_suggest_id"),
            )
            val post = json.optString("post")
            // A missing or empty "post" opens a new post; any other value opens the editor with
            // that value.
            val result = if (post.isEmpty()){
                getSuperappUiRouter().openNewPost(postBoxData)
            } else {
                getSuperappUiRouter().openEditPost(postBoxData, post)
            }
            // The router returning false means this platform cannot show the box.
            if (!result) {
                bridge.sendEventFailed(
                    JsApiMethodType.SHOW_NEW_POST_BOX,
                    VkAppsErrors.Client.UNSUPPORTED_PLATFORM
                )
            }
        } catch (t: Throwable) {
            // Any failure, including malformed JSON, is forwarded with the throwable itself.
            bridge.sendEventFailed(
                JsApiMethodType.SHOW_NEW_POST_BOX,
                t
            )
        }
    }

    /**
     * Handles JS message to show the wall post box.
     *
     * @param params The JSON-formatted parameters for the wall post.
     * @see JsApiMethodType.SHOW_WALL_POST_BOX
     */
    @JavascriptInterface
    fun VKWebAppShowWallPostBox(params: String?) {
        if (!bridge.onJsApiCalled(
                JsApiMethodType.SHOW_WALL_POST_BOX, params
            )
        ) return
        try {
            val newParams = JSONObject()
            val paramsJson = JSONObject(params)
            // request_id is not a post parameter; it is dropped so it is neither forwarded nor
            // counted below.
            paramsJson.remove("request_id")
            // A payload holding only request_id, or nothing, counts as missing parameters.
            if (!paramsJson.keys().hasNext()) {
                bridge.sendEventFailed(
                    JsApiMethodType.SHOW_WALL_POST_BOX,
                    VkAppsErrors.Client.MISSING_PARAMS
                )
                return
            } else if (!paramsJson.has("owner_id")) {
                // Without an explicit owner the post goes to the current user's wall.
                paramsJson.put("owner_id", getSuperappAuth().getAuth().userId)
            }

            if (paramsJson.has(UPLOAD_ATTACHMENTS)) {
                // Existing attachments are a comma-separated string, e.g. "a,b,c" counts as 3; an
                // absent key counts as 0.
                val attachmentsCount = paramsJson.getStringOrNull(ATTACHMENTS)
                    ?.split(",")?.size ?: 0
                // The floor at 0 matters because take() throws on a negative count, e.g. 12
                // existing attachments would give -2.
                val maxAttachmentsCount = (MAX_ATTACHMENT_SIZE - attachmentsCount).coerceAtLeast(0)

                // If attachment count is already at max, we ignore `upload_attachments` from request
                if (maxAttachmentsCount == 0) {
                    paramsJson.remove(UPLOAD_ATTACHMENTS)
                } else {
                    val jsonArray = paramsJson.getJSONArray(UPLOAD_ATTACHMENTS)
                    // Non-photo entries are dropped before the limit applies, e.g. 3 existing and
                    // 9 photos keep 7 photos.
                    val uploadAttachments = (0 until jsonArray.length())
                        .map { UploadAttachmentsPostParams.parse(jsonArray.getJSONObject(it)) }
                        .filter { it.isTypePhoto() }
                        .take(maxAttachmentsCount)
                        .map { it.toJsonObject() }
                    paramsJson.put(UPLOAD_ATTACHMENTS, uploadAttachments)
                    // The size is taken after filtering and trimming, so it matches the list
                    // actually sent.
                    paramsJson.put(UPLOAD_ATTACHMENTS_SIZE_KEY, uploadAttachments.size)
                }
            }

            newParams.put("params", paramsJson)
            // After release() the presenter is null and the request ends silently with no event.
            presenter?.let { presenter ->
                presenter.view.disposables.add(
                    getSuperappApi().app.sendAppsCheckAllowPosting(presenter.appId)
                        .subscribe({ result ->
                            handlePostBoxPermission(presenter, newParams, this, result)
                        }, { t ->
                            bridge.sendEventFailed(JsApiMethodType.SHOW_WALL_POST_BOX, t)
                        })
                )
            }
        } catch (t: Throwable) {
            // Unlike VKWebAppShowNewPostBox, every failure here is reported as INVALID_PARAMS
            // without the throwable.
            bridge.sendEventFailed(
                JsApiMethodType.SHOW_WALL_POST_BOX,
                VkAppsErrors.Client.INVALID_PARAMS
            )
        }
    }

    /**
     * Refreshes the delegate with the provided [VkUiBrowserPresenter].
     *
     * @param presenter The [VkUiBrowserPresenter] instance to use.
     */
    override fun refresh(presenter: VkUiBrowserPresenter) {
        this.presenter = presenter
    }

    /**
     * Handles the result of checking for post permission and opens the post preview if allowed.
     *
     * @param presenter The [VkUiBrowserPresenter] instance.
     * @param newParams The JSON containing the post parameters.
     * @param delegate The [JsFeedDelegate] instance.
     * @param isPostAllowed Boolean indicating whether posting is allowed
     * @see JsApiMethodType.SHOW_WALL_POST_BOX
     */
    private fun handlePostBoxPermission(
        presenter: VkUiBrowserPresenter,
        newParams: JSONObject,
        delegate: JsFeedDelegate,
        isPostAllowed: Boolean
    ) {
        if (isPostAllowed) {
            // Only the first "&" becomes "?", e.g. "&a=1&b=2" turns into "?a=1&b=2".
            val args = presenter.processParamsFromJson(newParams).replaceFirst("&", "?")
            val result =
                getSuperappUiRouter().openPostPreview(
                    presenter.appId,
                    presenter.isInternal,
                    args,
                    presenter.isHtmlGame,
                    if (presenter.isHtmlGame) "html_game_from_post" else "html_service_from_post"
                )
            // The router returning false means this platform cannot show the preview.
            if (!result) {
                delegate.bridge.sendEventFailed(
                    JsApiMethodType.SHOW_WALL_POST_BOX,
                    VkAppsErrors.Client.UNSUPPORTED_PLATFORM
                )
            }
        } else {
            // The permission check answered no, so the preview is never opened.
            delegate.bridge.sendEventFailed(
                JsApiMethodType.SHOW_WALL_POST_BOX,
                VkAppsErrors.Client.ACCESS_DENIED
            )
        }
    }

    /**
     * Releases the delegate by setting the [presenter] to null.
     */
    override fun release() {
        presenter = null
    }

    companion object {
        /**
         * Constant for `attachments` key
         */
        @Deprecated("Used in real server param")
        const val ATTACHMENTS = "attachments"

        /**
         * Constant for `upload_attachments` key
         */
        @Deprecated("Used in real server param")
        const val UPLOAD_ATTACHMENTS = "upload_attachments"

        /**
         * Constant for `upload_attachments_size` key
         */
        @Deprecated("Used in real server param")
        const val UPLOAD_ATTACHMENTS_SIZE_KEY = "upload_attachments_size"

        /**
         * Constant for maximum amount of attachment in post
         */
        @Deprecated("Server check")
        const val MAX_ATTACHMENT_SIZE = 10
    }
}
