// Stand-in for the maker's SuperApp SDK page callback of the browser screen (com.vk.superapp.browser.ui.callback.VkBrowserOnWebCallback), from VKPayCallback:
// links stay in the page, results close the screen; install screens, menus and system-bar changes are not offered.
package com.vk.superapp.browser.ui.callback

import android.app.Activity
import android.content.Intent
import com.vk.superapp.base.js.bridge.VkUiPresenter
import com.vk.superapp.browser.internal.browser.VkBrowser
import com.vk.superapp.browser.internal.data.SystemBarsConfig
import com.vk.superapp.browser.internal.ui.identity.VkIdentityController
import com.vk.superapp.browser.internal.ui.identity.WebIdentityContext
import com.vk.superapp.browser.ui.VkBrowserFragment
import com.vk.superapp.browser.ui.VkBrowserView
import com.vk.superapp.core.perf.BrowserPerfState

open class VkBrowserOnWebCallback(
    protected val fragment: VkBrowserFragment,
    protected val presenter: VkUiPresenter,
    protected val identityController: VkIdentityController,
    protected val perfStateProvider: () -> BrowserPerfState,
    protected val browserViewProvider: () -> VkBrowserView,
    protected val browserProvider: () -> VkBrowser,
) : OnWebCallback {

    override fun onWebAppInit(stopCache: Boolean) = presenter.onAppInitialised()

    override fun isInErrorState(): Boolean = presenter.isInErrorState

    override fun onWebLoadingError(cause: Throwable) {
        presenter.isInErrorState = true
    }

    override fun onWebLoadingPageFinished() = Unit

    override fun onWebShowInstallScreen() = Unit

    override fun onWebShowContent() = Unit

    /** Every link opens in the page itself. */
    override fun onWebShouldOverrideUrlLoading(url: String): Boolean = false

    override fun onWebUpdateMenu() = Unit

    override fun onWebPostResult(resultCode: Int, data: Intent?) = fragment.finishWithResult(resultCode, data)

    override fun onWebFriendSelectResult(data: Intent?) = Unit

    override fun onWebGameDeleted(withFinish: Boolean) {
        if (withFinish) fragment.finishWithResult(Activity.RESULT_OK, null)
    }

    override fun onWebSuccessResult(withFinish: Boolean) {
        if (withFinish) fragment.finishWithResult(Activity.RESULT_OK, null)
    }

    override fun setFullscreenMode(useFullscreenMode: Boolean) {
        presenter.isFullscreenMode = useFullscreenMode
    }

    override fun onWebRequestContacts(identityContext: WebIdentityContext) = identityController.openIdentityList(identityContext)

    override fun onWebIdentityContext(data: Intent?) = Unit

    override fun onWebConfigUpdated(config: SystemBarsConfig) = Unit

    override fun requestAndroidPermissions(permissions: List<String>) {
        @Suppress("DEPRECATION")
        fragment.requestPermissions(permissions.toTypedArray(), PERMISSIONS_REQUEST_CODE)
    }

    private companion object {
        const val PERMISSIONS_REQUEST_CODE = 1001
    }
}
