/*
 * Runs a web app's share flow and reports the outcome to the page as success or failure events for
 * the SHARE method. shareVkApp records whether the call came from native code and registers story
 * and news-feed notification callbacks plus an RxBus subscription for system sharing events. It
 * then opens the router's share screen. shareLink only opens link sharing and registers nothing.
 * Outcomes arrive through those callbacks or through handleShareResult with the activity result,
 * and a shared story or post, or onDestroy, removes the listeners.
 */
package com.vk.superapp.browser.internal.utils.share

import android.app.Activity
import android.content.Intent
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.rx.RxBus
import com.vk.superapp.api.dto.common.ShareMessage
import com.vk.superapp.bridges.superappNotification
import com.vk.superapp.bridges.superappUiRouter
import com.vk.superapp.bridges.dto.EventWallPost
import com.vk.superapp.bridges.dto.WebTarget
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.browser.VkBrowser
import com.vk.superapp.common.js.bridge.api.JsCommonMethods
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.navigation.data.AppShareType
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONArray
import org.json.JSONObject

class SharingController(
    private val browser: VkBrowser,
    private val sharingCompleteCallback: ((AppShareType) -> Unit)? = null
) {

    /**
     * Makes unregisterListeners act only once per registerListeners call.
     */
    private var registered = false
    private var subscription: Disposable? = null
    /**
     * Set by the latest shareLink or shareVkApp call. When true, a non-OK result sends no failure
     * event.
     */
    private var fromNativeApp = false

    private fun onPostShared(event: EventWallPost) {
        // Joins owner id and post id with an underscore: owner -5 and post 42 give "-5_42".
        val post = event.ownerId.toString() + "_" + event.postId
        val json = JSONObject()
            .put("type", AppShareType.POST.value)
            .put("post_id", post)
        browser.sendSuccessEvent(JsApiMethodType.SHARE, json)
        System.currentTimeMillis()
        unregisterListeners()
    }

    /**
     * Ignores both integer arguments, reports only the story id, then removes all listeners.
     */
    private val storyCallback: (Int, Int, String) -> Unit = { _: Int, _: Int, storyId: String ->
        val json = JSONObject()
            .put("type", AppShareType.STORY.value)
            .put("story_id", storyId)
        browser.sendSuccessEvent(JsApiMethodType.SHARE, json)
        System.currentTimeMillis()
        unregisterListeners()
    }

    private val postCallback: (Int, Int, EventWallPost) -> Unit = { _: Int, _: Int, eventWallPost: EventWallPost -> onPostShared(eventWallPost) }

    /**
     * Disposing first means only the first system sharing event after registration is handled.
     */
    private fun onSharingEvent(event: SystemSharingRxEvent) {
        subscription?.dispose()
        when (event) {
            is SystemSharingRxEvent.SharingIntentSent -> {
                val json = JSONObject()
                    .put("type", AppShareType.OTHER.value)
                sharingCompleteCallback?.invoke(AppShareType.OTHER)
                browser.sendSuccessEvent(JsApiMethodType.SHARE, json)
            }

            is SystemSharingRxEvent.SharingIntentFail -> {
                browser.sendFailureEvent(JsApiMethodType.SHARE, VkAppsErrors.Client.UNKNOWN_ERROR)
            }
        }
    }

    private fun registerListeners() {
        // Drops any earlier subscription so that repeated shareVkApp calls keep a single RxBus
        // handler.
        subscription?.dispose()
        registered = true
        superappNotification?.registerStoryNotification(STORY_TYPE, storyCallback)
        superappNotification?.registerNewsFeedNotification(POST_TYPE, postCallback)
        subscription = RxBus.instance.events
            .ofType(SystemSharingRxEvent::class.java)
            .subscribe { onSharingEvent(it) }
    }

    /**
     * Adds a {"type": ...} item and fires the completion callback only when the intent has a true
     * boolean extra keyed by the share type's value.
     */
    private fun addShareTypeExtra(data: Intent?, items: JSONArray, shareType: AppShareType) {
        val key = shareType.value
        if (data != null && data.hasExtra(key) && data.getBooleanExtra(key, false)) {
            val json = JSONObject().put("type", shareType.value)
            sharingCompleteCallback?.invoke(shareType)
            items.put(json)
        }
    }

    private fun unregisterListeners() {
        if (registered) {
            superappNotification?.unregisterStoryNotification(storyCallback)
            superappNotification?.unregisterNewsFeedNotification(postCallback)
            subscription?.dispose()
            registered = false
        }
    }

    /**
     * On RESULT_OK, builds one item per flagged share type in a fixed order: message first, then
     * QR, other, copy link, story, post, create chat and wall. The items are sent under "items".
     * If no type is flagged, nothing is sent and the request id is kept. Any other result code
     * sends USER_DENIED unless the share began from native code.
     */
    fun handleShareResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            val items = JSONArray()
            val msgKey = AppShareType.MESSAGE.value
            if (data != null && data.hasExtra(msgKey) && data.getBooleanExtra(msgKey, false)) {
                val json = JSONObject().put("type", AppShareType.MESSAGE.value)
                sharingCompleteCallback?.invoke(AppShareType.MESSAGE)
                val users = JSONArray()
                val targets = data.getParcelableArrayListExtra<WebTarget>(EXTRA_TARGETS)
                val targetsSize = targets?.size ?: 0
                for (i in 0 until targetsSize) {
                    val target = targets!![i]
                    // Skips targets that lack a first or last name. "users" is added only if at
                    // least one target remains.
                    if (target.firstName.isEmpty() || target.lastName.isEmpty()) continue

                    val user = JSONObject()
                        .put("id", target.id)
                        .put("first_name", target.firstName)
                        .put("last_name", target.lastName)
                        .put("photo", target.photoUrl)
                        .put("sex", target.sex)
                    users.put(user)
                }
                if (users.length() > 0) {
                    json.put("users", users)
                }
                items.put(json)
            }
            addShareTypeExtra(data, items, AppShareType.QR)
            addShareTypeExtra(data, items, AppShareType.OTHER)
            addShareTypeExtra(data, items, AppShareType.COPY_LINK)
            addShareTypeExtra(data, items, AppShareType.STORY)
            addShareTypeExtra(data, items, AppShareType.POST)
            addShareTypeExtra(data, items, AppShareType.CREATE_CHAT)
            addShareTypeExtra(data, items, AppShareType.WALL)


            if (items.length() > 0) {
                val json = JSONObject().put(ITEMS_KEY, items)
                browser.sendSuccessEvent(JsApiMethodType.SHARE, json)
                browser.clearRequestId(JsCommonMethods.methodVKWebAppShare())
                return
            }
        } else if (!fromNativeApp) {
            browser.sendFailureEvent(JsApiMethodType.SHARE, VkAppsErrors.Client.USER_DENIED)
            browser.clearRequestId(JsCommonMethods.methodVKWebAppShare())
        }
    }

    fun onDestroy() {
        unregisterListeners()
    }

    /**
     * No listeners are registered here, so the result comes only through handleShareResult.
     */
    fun shareLink(url: String, requestCode: Int, calledFromNativeApp: Boolean) {
        fromNativeApp = calledFromNativeApp
        superappUiRouter.shareLinkWithResult(url, requestCode)
    }

    fun shareVkApp(
        app: WebApiApplication,
        url: String,
        requestCode: Int,
        calledFromNativeApp: Boolean,
        ref: String,
        message: ShareMessage? = null
    ) {
        fromNativeApp = calledFromNativeApp
        registerListeners()
        superappUiRouter.shareVkApp(app, url, requestCode, message, ref)
    }

    companion object {
        /**
         * Type codes passed when registering the story and news-feed notification callbacks.
         */
        private const val STORY_TYPE = 113
        private const val POST_TYPE = 107
        /**
         * Intent extra that holds the WebTarget list for message shares.
         */
        const val EXTRA_TARGETS = "targets"
        const val ITEMS_KEY = "items"
    }
}
