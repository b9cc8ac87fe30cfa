// Stand-in for the VK SuperApp SDK's com.vk.superapp.vkclient.js.bridge.api.JsVkclientBridge (the maker's own SDK): the page's
// vkclient bridge calls; each parses its parameters and hands the result to its ...Internal hook (the same form as JsLocationBridge).
package com.vk.superapp.vkclient.js.bridge.api

import android.webkit.JavascriptInterface
import com.vk.superapp.base.js.bridge.JsBridgeParameterResult
import com.vk.superapp.vkclient.js.bridge.api.events.AddToCommunity
import com.vk.superapp.vkclient.js.bridge.api.events.AddToFavorites
import com.vk.superapp.vkclient.js.bridge.api.events.AllowMessagesFromGroup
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
import com.vk.superapp.vkclient.js.bridge.api.events.JoinGroup
import com.vk.superapp.vkclient.js.bridge.api.events.LeaveGroup
import com.vk.superapp.vkclient.js.bridge.api.events.Logout
import com.vk.superapp.vkclient.js.bridge.api.events.OpenLiveCoverCamera
import com.vk.superapp.vkclient.js.bridge.api.events.OpenP2P
import com.vk.superapp.vkclient.js.bridge.api.events.ShowCommunityWidgetPreviewBox
import com.vk.superapp.vkclient.js.bridge.api.events.ShowGoodOrderBox
import com.vk.superapp.vkclient.js.bridge.api.events.ShowInviteBox
import com.vk.superapp.vkclient.js.bridge.api.events.ShowOrderBox
import com.vk.superapp.vkclient.js.bridge.api.events.ShowStoryBox
import com.vk.superapp.vkclient.js.bridge.api.events.ShowStoryBoxLoadFinish
import com.vk.superapp.vkclient.js.bridge.api.events.ShowSubscriptionBox
import com.vk.superapp.vkclient.js.bridge.api.events.ShowWallPostBox
import com.vk.superapp.vkclient.js.bridge.api.events.StoreRateDialog

@Suppress("FunctionName")
interface JsVkclientBridge {

    @JavascriptInterface
    fun VKWebAppStoreRateDialog(data: String?) {
        try {
            val parameters = StoreRateDialog.Parameters.parse(data)
            VKWebAppStoreRateDialogInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppStoreRateDialogInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppStoreRateDialogInternal(parametersResult: JsBridgeParameterResult<StoreRateDialog.Parameters>)

    @JavascriptInterface
    fun VKWebAppAllowMessagesFromGroup(data: String?) {
        try {
            val parameters = AllowMessagesFromGroup.Parameters.parse(data)
            VKWebAppAllowMessagesFromGroupInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppAllowMessagesFromGroupInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppAllowMessagesFromGroupInternal(parametersResult: JsBridgeParameterResult<AllowMessagesFromGroup.Parameters>)

    @JavascriptInterface
    fun VKWebAppShowInviteBox(data: String?) {
        try {
            val parameters = ShowInviteBox.Parameters.parse(data)
            VKWebAppShowInviteBoxInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppShowInviteBoxInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppShowInviteBoxInternal(parametersResult: JsBridgeParameterResult<ShowInviteBox.Parameters>)

    @JavascriptInterface
    fun VKWebAppLogout(data: String?) {
        try {
            val parameters = Logout.Parameters.parse(data)
            VKWebAppLogoutInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppLogoutInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppLogoutInternal(parametersResult: JsBridgeParameterResult<Logout.Parameters>)

    @JavascriptInterface
    fun VKWebAppGetClientLogsAvailability(data: String?) {
        try {
            val parameters = GetClientLogsAvailability.Parameters.parse(data)
            VKWebAppGetClientLogsAvailabilityInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppGetClientLogsAvailabilityInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppGetClientLogsAvailabilityInternal(parametersResult: JsBridgeParameterResult<GetClientLogsAvailability.Parameters>)

    @JavascriptInterface
    fun VKWebAppGetClientLogs(data: String?) {
        try {
            val parameters = GetClientLogs.Parameters.parse(data)
            VKWebAppGetClientLogsInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppGetClientLogsInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppGetClientLogsInternal(parametersResult: JsBridgeParameterResult<GetClientLogs.Parameters>)

    @JavascriptInterface
    fun VKWebAppShowOrderBox(data: String?) {
        try {
            val parameters = ShowOrderBox.Parameters.parse(data)
            VKWebAppShowOrderBoxInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppShowOrderBoxInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppShowOrderBoxInternal(parametersResult: JsBridgeParameterResult<ShowOrderBox.Parameters>)

    @JavascriptInterface
    fun VKWebAppShowGoodOrderBox(data: String?) {
        try {
            val parameters = ShowGoodOrderBox.Parameters.parse(data)
            VKWebAppShowGoodOrderBoxInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppShowGoodOrderBoxInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppShowGoodOrderBoxInternal(parametersResult: JsBridgeParameterResult<ShowGoodOrderBox.Parameters>)

    @JavascriptInterface
    fun VKWebAppShowSubscriptionBox(data: String?) {
        try {
            val parameters = ShowSubscriptionBox.Parameters.parse(data)
            VKWebAppShowSubscriptionBoxInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppShowSubscriptionBoxInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppShowSubscriptionBoxInternal(parametersResult: JsBridgeParameterResult<ShowSubscriptionBox.Parameters>)

    @JavascriptInterface
    fun VKWebAppDonutSubscriptionPaid(data: String?) {
        try {
            val parameters = DonutSubscriptionPaid.Parameters.parse(data)
            VKWebAppDonutSubscriptionPaidInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppDonutSubscriptionPaidInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppDonutSubscriptionPaidInternal(parametersResult: JsBridgeParameterResult<DonutSubscriptionPaid.Parameters>)

    @JavascriptInterface
    fun VKWebAppShowCommunityWidgetPreviewBox(data: String?) {
        try {
            val parameters = ShowCommunityWidgetPreviewBox.Parameters.parse(data)
            VKWebAppShowCommunityWidgetPreviewBoxInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppShowCommunityWidgetPreviewBoxInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppShowCommunityWidgetPreviewBoxInternal(parametersResult: JsBridgeParameterResult<ShowCommunityWidgetPreviewBox.Parameters>)

    @JavascriptInterface
    fun VKWebAppShowWallPostBox(data: String?) {
        try {
            val parameters = ShowWallPostBox.Parameters.parse(data)
            VKWebAppShowWallPostBoxInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppShowWallPostBoxInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppShowWallPostBoxInternal(parametersResult: JsBridgeParameterResult<ShowWallPostBox.Parameters>)

    @JavascriptInterface
    fun VKWebAppShowStoryBoxLoadFinish(data: String?) {
        try {
            val parameters = ShowStoryBoxLoadFinish.Parameters.parse(data)
            VKWebAppShowStoryBoxLoadFinishInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppShowStoryBoxLoadFinishInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppShowStoryBoxLoadFinishInternal(parametersResult: JsBridgeParameterResult<ShowStoryBoxLoadFinish.Parameters>)

    @JavascriptInterface
    fun VKWebAppOpenP2P(data: String?) {
        try {
            val parameters = OpenP2P.Parameters.parse(data)
            VKWebAppOpenP2PInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppOpenP2PInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppOpenP2PInternal(parametersResult: JsBridgeParameterResult<OpenP2P.Parameters>)

    @JavascriptInterface
    fun VKWebAppOpenLiveCoverCamera(data: String?) {
        try {
            val parameters = OpenLiveCoverCamera.Parameters.parse(data)
            VKWebAppOpenLiveCoverCameraInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppOpenLiveCoverCameraInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppOpenLiveCoverCameraInternal(parametersResult: JsBridgeParameterResult<OpenLiveCoverCamera.Parameters>)

    @JavascriptInterface
    fun VKWebAppJoinGroup(data: String?) {
        try {
            val parameters = JoinGroup.Parameters.parse(data)
            VKWebAppJoinGroupInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppJoinGroupInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppJoinGroupInternal(parametersResult: JsBridgeParameterResult<JoinGroup.Parameters>)

    @JavascriptInterface
    fun VKWebAppLeaveGroup(data: String?) {
        try {
            val parameters = LeaveGroup.Parameters.parse(data)
            VKWebAppLeaveGroupInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppLeaveGroupInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppLeaveGroupInternal(parametersResult: JsBridgeParameterResult<LeaveGroup.Parameters>)

    @JavascriptInterface
    fun VKWebAppAddToCommunity(data: String?) {
        try {
            val parameters = AddToCommunity.Parameters.parse(data)
            VKWebAppAddToCommunityInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppAddToCommunityInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppAddToCommunityInternal(parametersResult: JsBridgeParameterResult<AddToCommunity.Parameters>)

    @JavascriptInterface
    fun VKWebAppAddToFavorites(data: String?) {
        try {
            val parameters = AddToFavorites.Parameters.parse(data)
            VKWebAppAddToFavoritesInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppAddToFavoritesInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppAddToFavoritesInternal(parametersResult: JsBridgeParameterResult<AddToFavorites.Parameters>)

    @JavascriptInterface
    fun VKWebAppGetFriends(data: String?) {
        try {
            val parameters = GetFriends.Parameters.parse(data)
            VKWebAppGetFriendsInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppGetFriendsInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppGetFriendsInternal(parametersResult: JsBridgeParameterResult<GetFriends.Parameters>)

    @JavascriptInterface
    fun VKWebAppFriendsSearch(data: String?) {
        try {
            val parameters = FriendsSearch.Parameters.parse(data)
            VKWebAppFriendsSearchInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppFriendsSearchInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppFriendsSearchInternal(parametersResult: JsBridgeParameterResult<FriendsSearch.Parameters>)

    @JavascriptInterface
    fun VKWebAppAudioPaused(data: String?) {
        try {
            val parameters = AudioPaused.Parameters.parse(data)
            VKWebAppAudioPausedInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppAudioPausedInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppAudioPausedInternal(parametersResult: JsBridgeParameterResult<AudioPaused.Parameters>)

    @JavascriptInterface
    fun VKWebAppAudioStopped(data: String?) {
        try {
            val parameters = AudioStopped.Parameters.parse(data)
            VKWebAppAudioStoppedInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppAudioStoppedInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppAudioStoppedInternal(parametersResult: JsBridgeParameterResult<AudioStopped.Parameters>)

    @JavascriptInterface
    fun VKWebAppAudioUnpaused(data: String?) {
        try {
            val parameters = AudioUnpaused.Parameters.parse(data)
            VKWebAppAudioUnpausedInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppAudioUnpausedInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppAudioUnpausedInternal(parametersResult: JsBridgeParameterResult<AudioUnpaused.Parameters>)

    @JavascriptInterface
    fun VKWebAppAudioTrackChanged(data: String?) {
        try {
            val parameters = AudioTrackChanged.Parameters.parse(data)
            VKWebAppAudioTrackChangedInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppAudioTrackChangedInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppAudioTrackChangedInternal(parametersResult: JsBridgeParameterResult<AudioTrackChanged.Parameters>)

    @JavascriptInterface
    fun VKWebAppInstallBundle(data: String?) {
        try {
            val parameters = InstallBundle.Parameters.parse(data)
            VKWebAppInstallBundleInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppInstallBundleInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppInstallBundleInternal(parametersResult: JsBridgeParameterResult<InstallBundle.Parameters>)

    @JavascriptInterface
    fun VKWebAppAllowNotifications(data: String?) {
        try {
            val parameters = AllowNotifications.Parameters.parse(data)
            VKWebAppAllowNotificationsInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppAllowNotificationsInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppAllowNotificationsInternal(parametersResult: JsBridgeParameterResult<AllowNotifications.Parameters>)

    @JavascriptInterface
    fun VKWebAppDenyNotifications(data: String?) {
        try {
            val parameters = DenyNotifications.Parameters.parse(data)
            VKWebAppDenyNotificationsInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppDenyNotificationsInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppDenyNotificationsInternal(parametersResult: JsBridgeParameterResult<DenyNotifications.Parameters>)

    @JavascriptInterface
    fun VKWebAppGetGroupInfo(data: String?) {
        try {
            val parameters = GetGroupInfo.Parameters.parse(data)
            VKWebAppGetGroupInfoInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppGetGroupInfoInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppGetGroupInfoInternal(parametersResult: JsBridgeParameterResult<GetGroupInfo.Parameters>)

    @JavascriptInterface
    fun VKWebAppGroupCreated(data: String?) {
        try {
            val parameters = GroupCreated.Parameters.parse(data)
            VKWebAppGroupCreatedInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppGroupCreatedInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppGroupCreatedInternal(parametersResult: JsBridgeParameterResult<GroupCreated.Parameters>)

    @JavascriptInterface
    fun VKWebAppShowStoryBox(data: String?) {
        try {
            val parameters = ShowStoryBox.Parameters.parse(data)
            VKWebAppShowStoryBoxInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppShowStoryBoxInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppShowStoryBoxInternal(parametersResult: JsBridgeParameterResult<ShowStoryBox.Parameters>)
}
