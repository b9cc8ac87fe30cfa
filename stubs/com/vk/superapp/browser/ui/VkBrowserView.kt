// Stand-in for the maker's SuperApp SDK browser screen view (com.vk.superapp.browser.ui.VkBrowserView), from its delegates and screens:
// it holds the page browser and the screen's work; menus, pip, home-screen shortcuts, discounts and recommendations are not offered in this build.
package com.vk.superapp.browser.ui

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import androidx.fragment.app.Fragment
import com.vk.superapp.browser.internal.browser.VkBrowser
import com.vk.superapp.browser.internal.ui.shortcats.ShortcutPendingData
import com.vk.superapp.browser.ui.model.PersonalDiscountTransitionFrom
import io.reactivex.rxjava3.disposables.CompositeDisposable

open class VkBrowserView(
    private val fragment: Fragment,
    val browser: VkBrowser,
) {
    /** Work tied to the screen's life; cleared when the screen's view goes. */
    val disposables = CompositeDisposable()

    /** The snackbar shown over the page (a VkSnackbar, which hides itself); typed loosely so the view does not wait on the snackbar widget. */
    private var snackbar: Any? = null

    fun activity(): Activity? = fragment.activity

    fun isViewOrientationLandscape(): Boolean =
        fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    fun loadUrl(url: String) = browser.loadUrl(url)

    fun clearWebViewCache(clearLocalStorage: Boolean) {
        browser.clearCache(clearLocalStorage)
    }

    /** Shares a link through the system chooser. */
    fun doShare(url: String, fromMenu: Boolean) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        fragment.startActivity(Intent.createChooser(send, null))
    }

    fun showSnackbar(snackbar: Any) {
        this.snackbar = snackbar
    }

    /** Called once the snackbar hid. */
    fun clearSnackbar() {
        snackbar = null
    }

    /** No recommendation is sent in this build: the error callback hears so. */
    fun sendRecommendation(
        appId: Long,
        recommend: Boolean,
        onSuccess: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
        sendFromServer: Boolean = true,
    ) {
        onError?.invoke(UnsupportedOperationException("App recommendations are not available"))
    }

    fun updateNotificationMenu(notificationsAllowed: Boolean) = Unit

    fun allowNotifications() = Unit

    fun denyNotifications() = Unit

    fun updateAppInfo() = Unit

    fun showMenuPopup() = Unit

    fun enterPipMode() = Unit

    fun showPersonalDiscountBottomSheet(from: PersonalDiscountTransitionFrom) = Unit

    fun addToHomeScreen(source: ShortcutPendingData.ShortcutSource) = Unit

    fun onDestroyView() {
        clearSnackbar()
        disposables.clear()
    }
}
