/*
 * Hosts the VK Pay web app inside the browser fragment and connects a VkPayPresenter both to a JS
 * bridge that page scripts call and to a VKPayCallback. The Builder turns a link starting with
 * "vkpay" (or no link) into a URL on the configured VK Pay endpoint and stores it with an app id
 * in the fragment arguments. The companion builds such a link from an action and JSON params.
 * onAttach reads the "for_result" flag, which later decides whether finish closes the activity or
 * navigates back. A picked contact comes back through onActivityResult, which needs the contacts
 * permission before it passes the data to the contacts delegate.
 */
package com.vk.superapp.browser.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import com.vk.core.util.lazyUnsafe
import com.vk.permission.PermissionHelper
import com.vk.permission.R
import com.vk.superapp.bridges.superappAuth
import com.vk.superapp.browser.internal.bridges.JsApiEvent
import com.vk.superapp.browser.internal.bridges.VkJsInterfaceProvider
import com.vk.superapp.browser.internal.bridges.js.JavascriptInterface
import com.vk.superapp.browser.internal.bridges.js.JsVkPayBridge
import com.vk.superapp.browser.internal.delegates.VkUiVkPayView
import com.vk.superapp.browser.internal.delegates.presenters.VkPayPresenter
import com.vk.superapp.browser.internal.delegates.presenters.VkUiDataProvider
import com.vk.superapp.browser.internal.utils.VkUiAppIds
import com.vk.superapp.browser.ui.callback.VKPayCallback
import com.vk.superapp.browser.ui.callback.VkBrowserOnWebCallback
import com.vk.superapp.core.utils.ThreadUtils
import com.vk.superapp.core.utils.WebLogger
import java.net.URLEncoder
import org.json.JSONException
import org.json.JSONObject

open class VKPaySuperAppFragment : VkBrowserFragment(), VkUiVkPayView {
    /**
     * Set from the "for_result" argument in onAttach; when true, finish closes the host activity
     * instead of going back.
     */
    private var forResult = false

    /**
     * Created on first contact use; it reaches the browser through a lambda instead of holding it
     * from construction.
     */
    private val contactsDelegate by lazy { VkUIContactsDelegate { browserView.browser } }

    /**
     * The cast holds because providePresenter returns a VkPayPresenter.
     */
    override val jsProvider: VkJsInterfaceProvider by lazyUnsafe { provideJsInterfaceProvider(presenter as VkPayPresenter) }

    protected open fun requestOrientation() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * The two-argument setResult is used only when data is present, and finish is always run
     * through ThreadUtils.runUiThread.
     */
    override fun finishWithResult(resultCode: Int, data: Intent?) {
        if (data == null) {
            setResult(resultCode)
        } else {
            setResult(resultCode, data)
        }
        ThreadUtils.runUiThread { finish() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 21 is the request code of the contact picker
        if (requestCode == 21) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // A successful pick still needs the contacts permission before the data is read,
                // and a refused permission reaches the page as the same "Cancelled" error as an
                // aborted pick.
                PermissionHelper.checkAndRequestPermissionsWithCallback(activity, PermissionHelper.contactsPermissions, R.string.vk_permissions_contacts_vkpay, R.string.vk_permissions_contacts_vkpay_settings, { handleContactsIntent(data) }, { contactsDelegate.sendContactReceivedError("Cancelled") })
            } else {
                contactsDelegate.sendContactReceivedError("Cancelled")
            }
        }
    }

    private fun handleContactsIntent(data: Intent) {
        val activity = requireActivity()
        contactsDelegate.handleContactsData(activity, data.data!!)
    }

    /**
     * A null grantCallback becomes a no-op, and a denial is ignored here, unlike on the picker
     * path.
     */
    override fun requestContactsPermission(grantCallback: (() -> Unit)?) {
        PermissionHelper.checkAndRequestPermissionsWithCallback(
            activity, PermissionHelper.contactsPermissions, R.string.vk_permissions_contacts_vkpay, R.string.vk_permissions_contacts_vkpay_settings,
            grantCallback ?: {}, {}
        )
    }

    protected open fun provideJsInterfaceProvider(presenter: VkPayPresenter): VkJsInterfaceProvider = JsInternalPaymentProvider(presenter)

    class JsInternalPaymentProvider(
        private val presenter: VkPayPresenter
    ) : VkJsInterfaceProvider {
        // Page scripts see JsVkPayBridge under the name "AndroidBridge".
        override fun get(): JavascriptInterface = JavascriptInterface("AndroidBridge", JsVkPayBridge(presenter))
    }

    fun setResult(resultCode: Int, data: Intent) {
        activity?.setResult(resultCode, data)
    }

    fun setResult(resultCode: Int) {
        activity?.setResult(resultCode)
    }

    /**
     * Finishing the activity delivers the result set through setResult to its caller; without
     * for_result, back navigation is used instead.
     */
    open fun finish() {
        if (forResult) {
            activity?.finish()
        } else {
            activity?.onBackPressed()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag is false when the arguments or the key are missing.
        forResult = arguments?.getBoolean("for_result", false) ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestOrientation()
    }

    override fun onResume() {
        super.onResume()
        // The page is sent UPDATE_INFO with an empty JSON object on each resume, but only after
        // data has loaded at least once.
        if (dataWasLoaded) {
            browserView.browser.sendDataEvent(JsApiEvent.UPDATE_INFO, JSONObject())
        }
    }

    override fun openContacts() {
        contactsDelegate.openContacts(this)
    }

    /**
     * The token is ignored here.
     */
    override fun setPayToken(token: String) = Unit

    override fun providePresenter(
        dataProvider: VkUiDataProvider
    ): VkPayPresenter = VkPayPresenter(this, dataProvider, analyticFactory)

    /**
     * These lambdas let the callback read perfState, browserView and browser when it needs them
     * instead of capturing their current values.
     */
    override fun provideOnWebCallback(): VkBrowserOnWebCallback = VKPayCallback(
        this,
        presenter,
        identityController,
        { perfState },
        { browserView },
        { browser },
    )

    class Builder(url: String?) {
        private val args = Bundle()

        init {
            val appId = VkUiAppIds.APP_ID_VK_PAY.id
            val vkPayEndpointV2 = superappAuth.settings.vkPayEndpointV2
            // A null or empty url gives the bare endpoint, and non-vkpay urls pass through
            // unchanged. Only the first "vkpay" is replaced, so with endpoint E, "vkpay/pay?aid=5"
            // becomes "E/pay?aid=5".
            val resultUrl = when {
                url.isNullOrEmpty() -> vkPayEndpointV2
                url.startsWith("vkpay") -> {
                    val replaceLink = url.replaceFirst("vkpay", vkPayEndpointV2)
                    Uri.parse(replaceLink).buildUpon().toString()
                }
                else -> url
            }
            // Both branches store the same URL and differ only in the app id, which falls back to
            // VkUiAppIds.vkPayId when APP_ID_VK_PAY has id 0.
            if (appId != 0L) {
                args.putString("key_url", resultUrl)
                args.putLong("key_application_id", appId)
            } else {
                args.putString("key_url", resultUrl)
                args.putLong("key_application_id", VkUiAppIds.vkPayId.id)
            }
        }

        fun forResult() = apply { args.putBoolean("for_result", true) }

        fun build() = VKPaySuperAppFragment().also { it.arguments = args }

        // This returns the builder's own Bundle, so later forResult calls still change it.
        fun buildArgs() = args
    }

    companion object {
        /**
         * Example: appId "7", action "pay" and params {"sum":10} give "vkpay/pay?aid=7&sum=10".
         */
        fun builder(appId: String, action: String, params: JSONObject?) = Builder("vkpay/$action?aid=$appId${joinQueryParams(params)}")

        /**
         * Each value is stringified and URL-encoded, with "+" turned into "%20". A key whose get
         * throws JSONException is logged and dropped. Null params give "", but an empty object
         * gives a lone "&" because of the prefix.
         */
        private fun joinQueryParams(params: JSONObject?): String = if (params == null) "" else params.keys().asSequence().mapNotNull { param ->
            try {
                val encodedUrl = URLEncoder.encode(params.get(param).toString(), "utf-8")
                "$param=${encodedUrl.replace("+", "%20")}"
            } catch (e: JSONException) {
                WebLogger.e(e)
                null
            }
        }.joinToString(prefix = "&", separator = "&")
    }
}
