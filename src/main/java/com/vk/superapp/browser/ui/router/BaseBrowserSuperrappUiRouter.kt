/*
 * Serves as the browser module's UI router: it handles requests from mini apps by launching
 * screens from the current fragment, which `getFragment()` supplies. Many overrides are stubs that
 * do nothing, return false or null, or return a `Dismissible` that does nothing. The overrides
 * that do act follow one of three paths: they open a web URL through `superappLinksBridge`, start
 * a system share chooser, or start an activity for a result from the current fragment, often on
 * the UI thread through `runOnUiThreadWithFragment`. Some of these use fixed request codes (104,
 * 115, 117), and others pass on the caller's code. Concrete subclasses must supply
 * `openBannedScreen`.
 */
package com.vk.superapp.browser.ui.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.vk.api.sdk.VKHost
import com.vk.core.extensions.toUri
import com.vk.core.util.LangUtils
import com.vk.di.api.ComponentConsumer
import com.vk.di.context.weakRefDiContext
import com.vk.dto.common.id.UserId
import com.vk.dto.common.id.toUserId
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.external.miniapp.net.app.WebImage
import com.vk.rx.RxBus
import com.vk.search.restore.VkRestoreSearchActivity
import com.vk.search.restore.VkRestoreSearchFragment
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.app.AppsGroupsContainer
import com.vk.superapp.api.dto.clips.WebClipBox
import com.vk.superapp.api.dto.common.ShareMessage
import com.vk.superapp.bridges.SuperappUiRouterBridge.CallStateChangeCallback
import com.vk.superapp.bridges.SuperappUiRouterBridge.Dismissible
import com.vk.superapp.bridges.browser.VkWebFileChooser
import com.vk.superapp.bridges.dto.AddToChatAppData
import com.vk.superapp.bridges.dto.AddToProfileData
import com.vk.superapp.bridges.dto.CommunityWidget
import com.vk.superapp.bridges.dto.WebPostBoxData
import com.vk.superapp.bridges.dto.WebStoryBoxData
import com.vk.superapp.bridges.superappAuth
import com.vk.superapp.bridges.superappLinksBridge
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.ui.communitypicker.VkCommunityPickerActivity
import com.vk.superapp.browser.internal.ui.friends.VkFriendsPickerActivity
import com.vk.superapp.browser.internal.utils.VkWebFileChooserImpl
import com.vk.superapp.browser.internal.utils.share.SystemSharingRxEvent
import com.vk.superapp.browser.ui.VKPaySuperAppFragment
import com.vk.superapp.browser.ui.VkBrowserActivity
import com.vk.superapp.browser.ui.VkBrowserFragment
import com.vk.superapp.browser.ui.VkImagesPreviewActivity
import com.vk.superapp.catalog.api.di.AppsCatalogComponent
import com.vk.superapp.core.api.models.BanInfo
import com.vk.superapp.core.extensions.closePath
import com.vk.superapp.core.ui.VkDelegatingActivity
import com.vk.superapp.provider.SakFileProvider
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONObject

internal abstract class BaseBrowserSuperrappUiRouter : StackSuperrappUiRouter<Fragment>() {

    override fun openUserPage(context: Context, userId: UserId) {
        superappLinksBridge.openUri(context, "https://${VKHost.getHost()}/id${userId.value}".toUri())
    }

    override fun openGames(context: Context) {
        try {
            // The anonymous `ComponentConsumer` exists only to reach `weakRefDiContext`. If
            // obtaining or starting the catalog throws, the catch falls back to the games web
            // page.
            val componentConsumer = object : ComponentConsumer {}
            val catalogComponent: AppsCatalogComponent =
                componentConsumer.weakRefDiContext.obtainComponent(AppsCatalogComponent::class)
            // This passes `true`, while `openVkApps` starts the same catalog without that
            // argument.
            catalogComponent.startCatalogActivity(context, true)
        } catch (e: Exception) {
            superappLinksBridge.openUri(context, "https://${VKHost.getHost()}/games".toUri())
        }
    }

    override fun openVkApps(context: Context) {
        try {
            val componentConsumer = object : ComponentConsumer {}
            val catalogComponent: AppsCatalogComponent =
                componentConsumer.weakRefDiContext.obtainComponent(AppsCatalogComponent::class)
            catalogComponent.startCatalogActivity(context)
        } catch (e: Exception) {
            // This is the fallback when the catalog component can't be obtained or started.
            superappLinksBridge.openUri(context, "https://${VKHost.getHost()}/services".toUri())
        }
    }

    /**
     * The game invite picker is started from the current fragment with the fixed request code 115,
     * so the fragment receives the result.
     */
    override fun openGameFriendsList(app: WebApiApplication, requestKey: String?) =
        runOnUiThreadWithFragment {
            startGameInviteFragment(app, requestKey, it)
        }

    override fun openEditPost(data: WebPostBoxData, post: String): Boolean = false

    override fun openNewPost(data: WebPostBoxData): Boolean = false

    override fun openCommunityWidget(widget: CommunityWidget, request: Int) = Unit

    override fun openVkPayFragment(activity: Activity, requestCode: Int, url: String?) = Unit

    override fun openVkPay(appId: String, action: String, params: String) {
        // When VK Pay is disabled in the auth settings, the request is dropped silently with no
        // callback or error.
        if (superappAuth.settings.vkPayEnabled) {
            runOnUiThreadWithFragment {
                startVkPayForResult(appId, action, params, it)
            }
        }
    }

    override fun shareVkApp(
        app: WebApiApplication,
        url: String,
        requestCode: Int,
        predefinedMessage: ShareMessage?,
        miniAppRef: String?
    ) {
        // If there is no current fragment or it has no context, nothing is shared and no `RxBus`
        // event is published. Only `url` is put into the share intent.
        getFragment()?.context?.let { context ->
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, url)
            }

            val chooserIntent = Intent.createChooser(intent, context.getString(R.string.vk_apps_share))

            // Checking `resolveActivity` before starting avoids a crash when no activity can
            // handle the chooser. Either branch publishes a `SystemSharingRxEvent`, so subscribers
            // learn whether sharing started.
            if (context.packageManager.resolveActivity(chooserIntent, 0) != null) {
                context.startActivity(chooserIntent)
                RxBus.instance.publishEvent(SystemSharingRxEvent.SharingIntentSent())
            } else {
                showToast(context.getString(R.string.vk_apps_error_has_occured))
                RxBus.instance.publishEvent(SystemSharingRxEvent.SharingIntentFail())
            }
        }
    }

    override fun enterPipMode(
        app: WebApiApplication,
        originalWidth: Int,
        originalHeight: Int,
        onSuccess: () -> Unit,
        onBeforeShow: () -> Unit,
        onError: () -> Unit,
        context: Context
    ) = Unit

    override fun exitPipMode(context: Context) = Unit

    override fun showJoinCallDialog(successCallback: () -> Unit, failCallback: () -> Unit) = Unit

    override fun captureVmojiPhoto(
        request: Int,
        appId: Long,
        isFromCamera: Boolean,
        onCancel: () -> Unit
    ): Boolean = false

    override fun uploadVmojiPhoto(request: Int, filename: String): Boolean = false

    /**
     * `isNested` is passed by name; the other arguments go through to
     * `VkBrowserFragment.newInstance` unchanged.
     */
    override fun createVkUiFragment(
        app: WebApiApplication,
        viewUrl: String,
        ref: String?,
        originalUrl: String?,
        isNested: Boolean
    ): Fragment? = VkBrowserFragment.newInstance(app, viewUrl, ref, originalUrl, isNested = isNested)

    override fun getPipAppId(): Long? = null

    override fun shareLinkWithResult(url: String, requestCode: Int) = Unit

    override fun openClipBox(
        box: WebClipBox,
        appId: Long?,
        requestId: String?
    ): Disposable? = null

    override fun joinCall(miniAppId: Long, joinLink: String, callStateChangeCallback: CallStateChangeCallback) {
        // Calls always fail at once here: the callback's failure method runs synchronously, and
        // both call-state queries below report false.
        callStateChangeCallback.onFailStartCall()
    }

    override fun isCallActive(): Boolean = false

    override fun isMiniAppCallActive(miniAppId: Long): Boolean = false

    override fun shareMiniAppInMessenger(requestCode: Int, appData: AddToChatAppData) = Unit

    override fun openStoryBox(
        box: JSONObject,
        data: WebStoryBoxData,
        onOpenFailure: (Throwable) -> Unit
    ): Disposable? = null

    override fun isHuaweiServicesAvailable(context: Context): Boolean = false

    override fun checkPackageCertAsync(packageName: String) = Unit

    override fun openAddToProfileDialog(
        context: Context,
        data: AddToProfileData,
        onAdd: (String, Int) -> Unit,
        onDismiss: () -> Unit
    ) = Unit

    override fun openPostPreview(
        appId: Long,
        isInternal: Boolean,
        params: String,
        isGame: Boolean,
        miniAppRef: String
    ): Boolean = false

    override fun openSearchRestoreUsers(token: String): Boolean {
        // This returns false only when there is no current fragment. Otherwise it returns true
        // right after starting the restore-search screen inside `VkDelegatingActivity` with the
        // fixed request code 117.
        val fragment = getFragment() ?: return false
        VkDelegatingActivity.startForResult(
            fragment,
            VkRestoreSearchActivity::class.java,
            VkRestoreSearchFragment::class.java,
            VkRestoreSearchFragment.createArgs(token),
            117
        )
        return true
    }

    override fun openThirdPartyApp(packageName: String, fallback: () -> Unit) = Unit

    override fun openQrReader(request: Int) {
        val fragment = getFragment() ?: return
        try {
            // The implicit scan action is limited by `setPackage` to this app's own package. If
            // nothing handles it, `startActivityForResult` throws and the catch shows a toast.
            val intent = Intent("com.vk.camera.SCAN_QR")
            intent.setPackage(fragment.context?.packageName)
            fragment.startActivityForResult(intent, request)
        } catch (e: Exception) {
            // The toast appears only while the fragment still has a context.
            fragment.context?.getString(R.string.vk_apps_error_has_occured)?.let(::showToast)
        }
    }

    override fun openCommunityPicker(groups: List<AppsGroupsContainer>, request: Int) {
        val fragment = getFragment() ?: return
        try {
            // `requireContext()` throws when the fragment is detached. That exception lands in the
            // same catch, where `fragment.context` is then null, so no toast is shown.
            fragment.startActivityForResult(
                VkCommunityPickerActivity.createIntent(fragment.requireContext(), groups),
                request
            )
        } catch (e: Exception) {
            fragment.context?.getString(R.string.vk_apps_error_has_occured)?.let(::showToast)
        }
    }

    /**
     * The caller's request code is used here; the selected ids are later read from the result
     * intent by `getFriendSelectedResult`.
     */
    override fun openListFriends(isMulti: Boolean, request: Int) =
        runOnUiThreadWithFragment {
            startFriendsPickerFragment(isMulti, request, it)
        }

    override fun openSubscriptionSettings(context: Context) = Unit

    override fun openImageViewer(
        startIndex: Int,
        images: List<WebImage>
    ): Boolean {
        // An empty list opens nothing and returns false. Otherwise this returns true once the
        // launch is handed to `runOnUiThreadWithFragment`; `startIndex` is not range-checked here.
        if (images.isNotEmpty()) {
            runOnUiThreadWithFragment { startImagesPreview(images, startIndex, it) }
            return true
        }
        return false
    }

    override fun getFriendSelectedResult(intent: Intent?): List<UserId>? {
        // A null intent or a missing `result_ids` extra yields an empty list, so this never
        // returns null. For example, the ids [5, 7] become two `UserId` values.
        return intent?.getLongArrayExtra("result_ids")
            ?.toList()
            .orEmpty()
            .map { it.toUserId() }
    }

    /**
     * The chooser is bound to the given fragment, and it gets the file provider authorities
     * resolved from that fragment's context.
     */
    override fun createWebFileChooser(fragment: Fragment): VkWebFileChooser =
        VkWebFileChooserImpl(
            fragment,
            SakFileProvider.getAuthorities(fragment.context)
        )

    override fun openQrSharing(url: String, title: String, logo: String?) = Unit

    /**
     * No hint is shown: the returned `Dismissible` does nothing on dismiss, and `onClick` is never
     * invoked. The other hint methods below behave the same way.
     */
    override fun showBadgesIntroHint(
        activity: Activity,
        rect: Rect,
        onClick: () -> Unit
    ): Dismissible? = object : Dismissible {
        override fun dismiss() = Unit
    }

    override fun showBadgesActionMenuHint(
        activity: Activity,
        rect: Rect,
        onClick: () -> Unit
    ): Dismissible = object : Dismissible {
        override fun dismiss() = Unit
    }

    override fun showImIntegrationCatalogHint(activity: Activity, rect: Rect): Dismissible? =
        object : Dismissible {
            override fun dismiss() = Unit
        }

    override fun createSkeletonLoadingView(
        appId: Long,
        inflater: LayoutInflater,
        container: ViewGroup?,
        onClose: () -> Unit
    ): ViewGroup? = null

    override fun showThirdPartyProfileButtonsHint(
        activity: Activity,
        rect: Rect,
        onClick: () -> Unit
    ): Dismissible? = object : Dismissible {
        override fun dismiss() = Unit
    }

    override fun showReport(appId: Long) {
        val context = getFragment()?.context ?: return

        val builtUri = Uri.Builder()
            .scheme("https")
            .authority(SuperappApiCore.staticHost)
            .appendPath("reports")
            .closePath()
            .appendQueryParameter("lang", LangUtils.getAppLanguage())
            .appendQueryParameter("type", "app")
            .appendQueryParameter("app_id", appId.toString())
            .build()

        // The report opens as a VK UI page in `VkBrowserActivity`. Without a fragment context, the
        // method returns early and shows nothing.
        VkBrowserActivity.startWithVkUi(context, builtUri.toString())
    }

    /**
     * No default implementation exists, so every concrete router must decide how a ban is shown.
     */
    abstract fun openBannedScreen(banInfo: BanInfo)

    private fun startVkPayForResult(appId: String?, service: String?, data: String?, fragment: Fragment) {
        // For appId "7", service "pay" and data "&x=1", the hash is "aid=7&action=pay&x=1". A null
        // appId drops the "aid=…&" prefix, and a null service or data counts as empty.
        val hash = buildString {
            if (appId != null) {
                append("aid=$appId&")
            }
            append("action=${service.orEmpty()}${data.orEmpty()}")
        }

        // `Uri.encode` escapes the `&` and `=` inside the hash, so the whole hash stays a single
        // value after `vkpay&hash=`.
        val fragmentArgs = VKPaySuperAppFragment.Builder("vkpay&hash=${Uri.encode(hash)}").forResult().buildArgs()

        // Request code 104 is fixed and does not depend on the caller.
        VkDelegatingActivity.startForResult(
            fragment,
            VkBrowserActivity::class.java,
            VKPaySuperAppFragment::class.java,
            fragmentArgs,
            104
        )
    }

    companion object {
        /**
         * Each of these helpers does nothing when the fragment has no activity, for example after
         * it has been detached.
         */
        private fun startImagesPreview(
            imagesList: List<WebImage>,
            startPosition: Int,
            fragment: Fragment
        ) {
            // The preview is started with plain `startActivity`, so no result comes back to the
            // fragment.
            fragment.activity?.let { context ->
                context.startActivity(VkImagesPreviewActivity.createIntent(context, imagesList, startPosition))
            }
        }

        private fun startGameInviteFragment(
            app: WebApiApplication,
            requestKey: String?,
            fragment: Fragment
        ) {
            fragment.activity?.let {
                // The invite intent carries the mini app's id and the optional request key; its
                // result arrives under the fixed code 115.
                fragment.startActivityForResult(
                    VkFriendsPickerActivity.createGameInviteIntent(
                        it,
                        app.id,
                        requestKey
                    ),
                    115
                )
            }
        }

        private fun startFriendsPickerFragment(
            isMulti: Boolean,
            request: Int,
            fragment: Fragment
        ) {
            fragment.activity?.let {
                // `isMulti` is passed into the default picker intent, and the result comes back
                // under the caller's request code.
                fragment.startActivityForResult(VkFriendsPickerActivity.createDefaultIntent(it, isMulti), request)
            }
        }
    }
}
