// Stand-in for the maker's SuperApp SDK screen router bridge (com.vk.superapp.bridges.SuperappUiRouterBridge): the members its callers and BaseBrowserSuperrappUiRouter use.
package com.vk.superapp.bridges

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.vk.dto.common.id.UserId
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.external.miniapp.net.app.WebImage
import com.vk.superapp.api.dto.app.AppsGroupsContainer
import com.vk.superapp.api.dto.app.WebAppEmbeddedUrl
import com.vk.superapp.api.dto.clips.WebClipBox
import com.vk.superapp.api.dto.common.ShareMessage
import com.vk.superapp.api.dto.group.WebGroup
import com.vk.superapp.bridges.browser.VkWebFileChooser
import com.vk.superapp.bridges.dto.AddToChatAppData
import com.vk.superapp.bridges.dto.AddToProfileData
import com.vk.superapp.bridges.dto.CommunityWidget
import com.vk.superapp.bridges.dto.VkAlertData
import com.vk.superapp.bridges.dto.WebAppBottomSheetData
import com.vk.superapp.bridges.dto.WebPostBoxData
import com.vk.superapp.bridges.dto.WebStoryBoxData
import com.vk.superapp.core.ui.VkDialogInterface
import com.vk.superapp.verification.account.VerificationFlow
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONObject

interface SuperappUiRouterBridge {

    fun showToast(text: String)
    fun showToast(context: Context, text: String)
    fun createLoadingDialog(cancelable: Boolean): VkDialogInterface
    fun createLoadingDialog(activity: Activity, cancelable: Boolean): VkDialogInterface
    fun showAlert(data: VkAlertData, callback: OnAlertClickCallback)
    fun showAlert(activity: Activity, data: VkAlertData, callback: OnAlertClickCallback)
    fun showBottomSheet(data: WebAppBottomSheetData)
    fun openConfirmationScreen(clientPermission: ClientPermission, onClickListener: WebAppBottomSheetData.OnClickListener)
    fun openWebApp(context: Context, app: WebApiApplication, embeddedUrl: WebAppEmbeddedUrl, ref: String?)
    fun openPhoneChange(context: Context, accessToken: String, onPhoneChanged: (String) -> Unit, onPhoneNotChanged: () -> Unit)
    fun openVerificationAccount(context: Context, service: String, verificationFlow: VerificationFlow)

    fun openUserPage(context: Context, userId: UserId)
    fun openGames(context: Context)
    fun openVkApps(context: Context)
    fun openGameFriendsList(app: WebApiApplication, requestKey: String?)
    fun openEditPost(data: WebPostBoxData, post: String): Boolean
    fun openNewPost(data: WebPostBoxData): Boolean
    fun openCommunityWidget(widget: CommunityWidget, request: Int)
    fun openVkPayFragment(activity: Activity, requestCode: Int, url: String?)
    fun openVkPay(appId: String, action: String, params: String)
    fun shareVkApp(app: WebApiApplication, url: String, requestCode: Int, predefinedMessage: ShareMessage?, miniAppRef: String?)
    fun enterPipMode(
        app: WebApiApplication,
        originalWidth: Int,
        originalHeight: Int,
        onSuccess: () -> Unit,
        onBeforeShow: () -> Unit,
        onError: () -> Unit,
        context: Context,
    )
    fun exitPipMode(context: Context)
    fun showJoinCallDialog(successCallback: () -> Unit, failCallback: () -> Unit)
    fun captureVmojiPhoto(request: Int, appId: Long, isFromCamera: Boolean, onCancel: () -> Unit): Boolean
    fun uploadVmojiPhoto(request: Int, filename: String): Boolean
    fun createVkUiFragment(app: WebApiApplication, viewUrl: String, ref: String?, originalUrl: String?, isNested: Boolean): Fragment?
    fun getPipAppId(): Long?
    fun shareLinkWithResult(url: String, requestCode: Int)
    fun openClipBox(box: WebClipBox, appId: Long?, requestId: String?): Disposable?
    fun joinCall(miniAppId: Long, joinLink: String, callStateChangeCallback: CallStateChangeCallback)
    fun isCallActive(): Boolean
    fun isMiniAppCallActive(miniAppId: Long): Boolean
    fun shareMiniAppInMessenger(requestCode: Int, appData: AddToChatAppData)
    fun openStoryBox(box: JSONObject, data: WebStoryBoxData, onOpenFailure: (Throwable) -> Unit = {}): Disposable?
    fun isHuaweiServicesAvailable(context: Context): Boolean
    fun checkPackageCertAsync(packageName: String)
    fun openAddToProfileDialog(context: Context, data: AddToProfileData, onAdd: (String, Int) -> Unit, onDismiss: () -> Unit)
    fun openPostPreview(appId: Long, isInternal: Boolean, params: String, isGame: Boolean, miniAppRef: String): Boolean
    fun openSearchRestoreUsers(token: String): Boolean
    fun openThirdPartyApp(packageName: String, fallback: () -> Unit)
    fun openQrReader(request: Int)
    fun openCommunityPicker(groups: List<AppsGroupsContainer>, request: Int)
    fun openListFriends(isMulti: Boolean, request: Int)
    fun openSubscriptionSettings(context: Context)
    fun openImageViewer(startIndex: Int, images: List<WebImage>): Boolean
    fun getFriendSelectedResult(intent: Intent?): List<UserId>?
    fun createWebFileChooser(fragment: Fragment): VkWebFileChooser
    fun openQrSharing(url: String, title: String, logo: String?)
    /** The hint over the menu's add-to-profile item at [rect]; by default none is shown. */
    fun showAddToProfileHint(activity: Activity, rect: Rect, onActionClickListener: () -> Unit): Dismissible? = null

    fun showBadgesIntroHint(activity: Activity, rect: Rect, onClick: () -> Unit): Dismissible?
    fun showBadgesActionMenuHint(activity: Activity, rect: Rect, onClick: () -> Unit): Dismissible?
    fun showImIntegrationCatalogHint(activity: Activity, rect: Rect): Dismissible?
    fun createSkeletonLoadingView(appId: Long, inflater: LayoutInflater, container: ViewGroup?, onClose: () -> Unit): ViewGroup?
    fun showThirdPartyProfileButtonsHint(activity: Activity, rect: Rect, onClick: () -> Unit): Dismissible?
    fun showReport(appId: Long)
    fun openAboutAppRedesign(context: Context, appId: Int, url: String)
    fun openDebugLogs(context: Context)
    fun openVkIdLk(context: Context, accessToken: String, args: Map<String, String>)
    fun openVkIdLk(context: Context, userId: UserId, args: Map<String, String>)

    /** Something shown on screen (a hint) that the caller can take away. */
    interface Dismissible {
        fun dismiss()
    }

    interface OnAlertClickCallback {
        fun onItemSelected(data: VkAlertData.Action)
    }

    interface CallStateChangeCallback {
        fun onStartCall()
        fun onFailStartCall()
        fun onFinishCallForAll()
        fun onLeftCall()
    }

    /** What a mini app asks the user to allow; the confirmation screen is built from it. */
    sealed class ClientPermission {
        object Notification : ClientPermission()
        object Email : ClientPermission()
        object Location : ClientPermission()
        data class GroupJoin(val group: WebGroup) : ClientPermission()
        data class Recommendation(val title: String, val subtitle: String) : ClientPermission()
        data class HomeScreenShortcut(val iconUrl: String, val title: String, val subtitle: String) : ClientPermission()
    }
}

lateinit var superappUiRouter: SuperappUiRouterBridge

/** The picture-in-picture app id in property form, as the cache reads it. */
val SuperappUiRouterBridge.pipAppId: Long? get() = getPipAppId()
