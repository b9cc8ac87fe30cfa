/*
 * Bridges page JavaScript in a WebView to a presenter delegate. Each public VKWebApp method is an
 * entry point that forwards its raw params string unchanged to the default in JsVkclientBridge.
 * Most entry points are paired by name with an Internal hook that takes that event's typed
 * JsBridgeParameterResult and does nothing by default, so an implementer overrides only the hooks
 * for events it supports. The three story box handlers have no default, so every implementer must
 * supply them. The companion's getStub wraps a BaseJsBridge in JsVkclientDelegateStub for callers
 * that need an instance of this type.
 */
package com.vk.superapp.vkclient.js.bridge.api

import android.webkit.JavascriptInterface
import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.JsBridgeParameterResult
import com.vk.superapp.base.js.bridge.RefreshablePresenterDelegate
import com.vk.superapp.vkclient.js.bridge.api.events.AddToCommunity
import com.vk.superapp.vkclient.js.bridge.api.events.AddToFavorites
import com.vk.superapp.vkclient.js.bridge.api.events.AllowNotifications
import com.vk.superapp.vkclient.js.bridge.api.events.AudioPaused
import com.vk.superapp.vkclient.js.bridge.api.events.AudioStopped
import com.vk.superapp.vkclient.js.bridge.api.events.AudioTrackChanged
import com.vk.superapp.vkclient.js.bridge.api.events.AudioUnpaused
import com.vk.superapp.vkclient.js.bridge.api.events.DenyNotifications
import com.vk.superapp.vkclient.js.bridge.api.events.DonutSubscriptionPaid
import com.vk.superapp.vkclient.js.bridge.api.events.FriendsSearch
import com.vk.superapp.vkclient.js.bridge.api.events.GetClientLogs
import com.vk.superapp.vkclient.js.bridge.api.events.GetClientLogsAvailability
import com.vk.superapp.vkclient.js.bridge.api.events.GetFriends
import com.vk.superapp.vkclient.js.bridge.api.events.GetGroupInfo
import com.vk.superapp.vkclient.js.bridge.api.events.GroupCreated
import com.vk.superapp.vkclient.js.bridge.api.events.InstallBundle
import com.vk.superapp.vkclient.js.bridge.api.events.LeaveGroup
import com.vk.superapp.vkclient.js.bridge.api.events.Logout
import com.vk.superapp.vkclient.js.bridge.api.events.OpenLiveCoverCamera
import com.vk.superapp.vkclient.js.bridge.api.events.OpenP2P
import com.vk.superapp.vkclient.js.bridge.api.events.ShowCommunityWidgetPreviewBox
import com.vk.superapp.vkclient.js.bridge.api.events.ShowInviteBox
import com.vk.superapp.vkclient.js.bridge.api.events.ShowOrderBox
import com.vk.superapp.vkclient.js.bridge.api.events.ShowSubscriptionBox
import com.vk.superapp.vkclient.js.bridge.api.events.ShowWallPostBox
import com.vk.superapp.vkclient.js.bridge.api.events.StoreRateDialog

/**
 * The entry points are reached from JavaScript through the WebView rather than from Kotlin call
 * sites, so the IDE would otherwise report them as unused.
 */
@Suppress("unused")
interface JsVkclientDelegate : JsVkclientBridge, RefreshablePresenterDelegate {

    @JavascriptInterface
    override fun VKWebAppStoreRateDialog(params: String?) =
        super.VKWebAppStoreRateDialog(params)

    /**
     * Internal hooks return Unit and ignore their argument. An implementer that needs the parsed
     * parameters or the failure carried by JsBridgeParameterResult must override the hook for that
     * event.
     */
    override fun VKWebAppStoreRateDialogInternal(parametersResult: JsBridgeParameterResult<StoreRateDialog.Parameters>) =
        Unit

    /**
     * Unlike most entry points, this one has no Internal hook overridden in this interface, so all
     * its behaviour comes from the inherited default.
     */
    @JavascriptInterface
    override fun VKWebAppAllowMessagesFromGroup(params: String?) =
        super.VKWebAppAllowMessagesFromGroup(params)

    override fun VKWebAppShowInviteBoxInternal(parametersResult: JsBridgeParameterResult<ShowInviteBox.Parameters>) =
        Unit

    @JavascriptInterface
    override fun VKWebAppShowInviteBox(params: String?) =
        super.VKWebAppShowInviteBox(params)

    /**
     * Logout follows the same pair shape. The typed Logout.Parameters reach only an overriding
     * implementation, never this default.
     */
    override fun VKWebAppLogoutInternal(parametersResult: JsBridgeParameterResult<Logout.Parameters>) =
        Unit

    @JavascriptInterface
    override fun VKWebAppLogout(params: String?) =
        super.VKWebAppLogout(params)

    override fun VKWebAppGetClientLogsAvailabilityInternal(parametersResult: JsBridgeParameterResult<GetClientLogsAvailability.Parameters>) =
        Unit

    @JavascriptInterface
    override fun VKWebAppGetClientLogsAvailability(params: String?) =
        super.VKWebAppGetClientLogsAvailability(params)

    override fun VKWebAppGetClientLogsInternal(parametersResult: JsBridgeParameterResult<GetClientLogs.Parameters>) =
        Unit

    @JavascriptInterface
    override fun VKWebAppGetClientLogs(params: String?) =
        super.VKWebAppGetClientLogs(params)

    override fun VKWebAppShowOrderBoxInternal(parametersResult: JsBridgeParameterResult<ShowOrderBox.Parameters>) =
        Unit

    @JavascriptInterface
    override fun VKWebAppShowOrderBox(params: String?) =
        super.VKWebAppShowOrderBox(params)

    /**
     * ShowGoodOrderBox shares nothing with ShowOrderBox here: it has no hook of its own in this
     * interface, and ShowOrderBoxInternal is a separate override.
     */
    @JavascriptInterface
    override fun VKWebAppShowGoodOrderBox(params: String?) =
        super.VKWebAppShowGoodOrderBox(params)

    override fun VKWebAppShowSubscriptionBoxInternal(parametersResult: JsBridgeParameterResult<ShowSubscriptionBox.Parameters>) =
        Unit

    @JavascriptInterface
    override fun VKWebAppShowSubscriptionBox(params: String?) =
        super.VKWebAppShowSubscriptionBox(params)

    override fun VKWebAppDonutSubscriptionPaidInternal(parametersResult: JsBridgeParameterResult<DonutSubscriptionPaid.Parameters>) =
        Unit

    @JavascriptInterface
    override fun VKWebAppDonutSubscriptionPaid(params: String?) =
        super.VKWebAppDonutSubscriptionPaid(params)

    override fun VKWebAppShowCommunityWidgetPreviewBoxInternal(parametersResult: JsBridgeParameterResult<ShowCommunityWidgetPreviewBox.Parameters>) =
        Unit

    @JavascriptInterface
    override fun VKWebAppShowCommunityWidgetPreviewBox(params: String?) =
        super.VKWebAppShowCommunityWidgetPreviewBox(params)

    override fun VKWebAppShowWallPostBoxInternal(parametersResult: JsBridgeParameterResult<ShowWallPostBox.Parameters>) =
        Unit

    @JavascriptInterface
    override fun VKWebAppShowWallPostBox(params: String?) =
        super.VKWebAppShowWallPostBox(params)

    /**
     * Abstract, with no default body, so every class implementing this interface must handle the
     * story box result code. Any meaning of specific code values is decided by the implementer,
     * not here.
     */
    fun handleStoryBoxResult(resultCode: Int)

    /**
     * Also abstract. It receives the story id as an Int and its owner id as a Long, so an owner id
     * beyond the Int range still fits without truncation.
     */
    fun handleStoryBoxFinish(storyId: Int, storyOwnerId: Long)

    /**
     * Abstract failure path for the story box. The description may be null, so implementations
     * must not assume a message is present.
     */
    fun handleStoryBoxFailed(desc: String?)

    /**
     * Pure pass-through with no Internal hook in this interface. Any link to the three story box
     * handlers above lies in code not declared here.
     */
    @JavascriptInterface
    override fun VKWebAppShowStoryBoxLoadFinish(params: String?) =
        super.VKWebAppShowStoryBoxLoadFinish(params)

    override fun VKWebAppOpenP2PInternal(parametersResult: JsBridgeParameterResult<OpenP2P.Parameters>) =
        Unit

    @JavascriptInterface
    override fun VKWebAppOpenP2P(params: String?) =
        super.VKWebAppOpenP2P(params)

    override fun VKWebAppOpenLiveCoverCameraInternal(parametersResult: JsBridgeParameterResult<OpenLiveCoverCamera.Parameters>) =
        Unit

    @JavascriptInterface
    override fun VKWebAppOpenLiveCoverCamera(params: String?) =
        super.VKWebAppOpenLiveCoverCamera(params)

    /**
     * JoinGroup, like AllowMessagesFromGroup, only forwards to the default. LeaveGroup below, by
     * contrast, also has a no-op typed hook.
     */
    @JavascriptInterface
    override fun VKWebAppJoinGroup(params: String?) =
        super.VKWebAppJoinGroup(params)

    override fun VKWebAppLeaveGroupInternal(parametersResult: JsBridgeParameterResult<LeaveGroup.Parameters>) =
        Unit

    @JavascriptInterface
    override fun VKWebAppLeaveGroup(params: String?) =
        super.VKWebAppLeaveGroup(params)

    override fun VKWebAppAddToCommunityInternal(parametersResult: JsBridgeParameterResult<AddToCommunity.Parameters>) =
        Unit

    @JavascriptInterface
    override fun VKWebAppAddToCommunity(params: String?) =
        super.VKWebAppAddToCommunity(params)

    override fun VKWebAppAddToFavoritesInternal(parametersResult: JsBridgeParameterResult<AddToFavorites.Parameters>) =
        Unit

    @JavascriptInterface
    override fun VKWebAppAddToFavorites(params: String?) =
        super.VKWebAppAddToFavorites(params)

    override fun VKWebAppGetFriendsInternal(parametersResult: JsBridgeParameterResult<GetFriends.Parameters>) =
        Unit

    @JavascriptInterface
    override fun VKWebAppGetFriends(params: String?) =
        super.VKWebAppGetFriends(params)

    override fun VKWebAppFriendsSearchInternal(parametersResult: JsBridgeParameterResult<FriendsSearch.Parameters>) =
        Unit

    @JavascriptInterface
    override fun VKWebAppFriendsSearch(params: String?) =
        super.VKWebAppFriendsSearch(params)

    /**
     * The four audio events (paused, stopped, unpaused, track changed) each get their own hook.
     * Overriding one does not affect the other three.
     */
    override fun VKWebAppAudioPausedInternal(parametersResult: JsBridgeParameterResult<AudioPaused.Parameters>) =
        Unit

    @JavascriptInterface
    override fun VKWebAppAudioPaused(params: String?) =
        super.VKWebAppAudioPaused(params)

    override fun VKWebAppAudioStoppedInternal(parametersResult: JsBridgeParameterResult<AudioStopped.Parameters>) =
        Unit

    @JavascriptInterface
    override fun VKWebAppAudioStopped(params: String?) =
        super.VKWebAppAudioStopped(params)

    override fun VKWebAppAudioUnpausedInternal(parametersResult: JsBridgeParameterResult<AudioUnpaused.Parameters>) =
        Unit

    @JavascriptInterface
    override fun VKWebAppAudioUnpaused(params: String?) =
        super.VKWebAppAudioUnpaused(params)

    override fun VKWebAppAudioTrackChangedInternal(parametersResult: JsBridgeParameterResult<AudioTrackChanged.Parameters>) =
        Unit

    @JavascriptInterface
    override fun VKWebAppAudioTrackChanged(params: String?) =
        super.VKWebAppAudioTrackChanged(params)

    override fun VKWebAppInstallBundleInternal(parametersResult: JsBridgeParameterResult<InstallBundle.Parameters>) =
        Unit

    @JavascriptInterface
    override fun VKWebAppInstallBundle(params: String?) =
        super.VKWebAppInstallBundle(params)

    /**
     * Allow and deny notifications are separate entry points with separate hooks. An implementer
     * tracking notification state must override both to see every change.
     */
    override fun VKWebAppAllowNotificationsInternal(parametersResult: JsBridgeParameterResult<AllowNotifications.Parameters>) =
        Unit

    @JavascriptInterface
    override fun VKWebAppAllowNotifications(params: String?) =
        super.VKWebAppAllowNotifications(params)

    override fun VKWebAppDenyNotificationsInternal(parametersResult: JsBridgeParameterResult<DenyNotifications.Parameters>) =
        Unit

    @JavascriptInterface
    override fun VKWebAppDenyNotifications(params: String?) =
        super.VKWebAppDenyNotifications(params)

    override fun VKWebAppGetGroupInfoInternal(parametersResult: JsBridgeParameterResult<GetGroupInfo.Parameters>) =
        Unit

    @JavascriptInterface
    override fun VKWebAppGetGroupInfo(params: String?) =
        super.VKWebAppGetGroupInfo(params)

    override fun VKWebAppGroupCreatedInternal(parametersResult: JsBridgeParameterResult<GroupCreated.Parameters>) =
        Unit

    @JavascriptInterface
    override fun VKWebAppGroupCreated(params: String?) =
        super.VKWebAppGroupCreated(params)

    /**
     * The story box entry point itself only forwards params to the default. Its outcomes are
     * delivered to the abstract handleStoryBox methods, which implementers must provide.
     */
    @JavascriptInterface
    override fun VKWebAppShowStoryBox(params: String?) =
        super.VKWebAppShowStoryBox(params)

    /**
     * The companion holds no state; each call to getStub builds a new stub.
     */
    companion object {
        // Returns the interface type, so callers depend only on JsVkclientDelegate and the given
        // bridge is passed straight to the stub's constructor.
        fun getStub(bridge: BaseJsBridge): JsVkclientDelegate = JsVkclientDelegateStub(bridge)
    }
}
