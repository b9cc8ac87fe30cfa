package com.vk.superapp.browser.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.superapp.base.js.bridge.data.VkUiCloseData
import com.vk.superapp.bridges.superappInternalUi
import com.vk.superapp.bridges.superappUiRouter
import com.vk.superapp.core.ui.VkDelegatingActivity
import com.vk.superapp.core.utils.WebLogger

/**
 * Hosts one browser screen: either a fragment class given in the intent, or the mini app screen
 * the router builds for an app and a URL.
 */
open class VkBrowserActivity : VkDelegatingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(superappInternalUi.lightSakThemeRes)
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.id = com.vk.superapp.core.R.id.vk_fragment_container
        setContentView(container)

        // After recreation the fragment manager has already restored the fragment.
        if (supportFragmentManager.findFragmentById(container.id) != null) return

        try {
            if (intent?.getSerializableExtra(KEY_FRAGMENT_CLASS) != null) {
                openDelegatedFragment(container.id)
            } else {
                val fragment = createVkUiFragment()
                if (fragment == null) {
                    finish()
                } else {
                    supportFragmentManager.beginTransaction().replace(container.id, fragment).commit()
                }
            }
        } catch (e: Exception) {
            WebLogger.e(e)
            finish()
        }
    }

    private fun createVkUiFragment(): Fragment? {
        val url = intent?.getStringExtra(KEY_URL) ?: return null
        @Suppress("DEPRECATION")
        val app = intent.getParcelableExtra<WebApiApplication>(KEY_APP) ?: WebApiApplication(id = 0L, title = "")
        return superappUiRouter.createVkUiFragment(app, url, null, url, false)
    }

    /**
     * Called when the page inside asks to close. The activity finishes with an OK result.
     */
    open fun onClose(closeData: VkUiCloseData) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        private const val KEY_URL = "key_url"
        private const val KEY_APP = "key_app"

        @JvmStatic
        fun createIntent(context: Context, fragmentClass: Class<out Fragment>, args: Bundle?): Intent =
            createIntent(context, VkBrowserActivity::class.java, fragmentClass, args)

        @JvmStatic
        fun start(context: Context, fragmentClass: Class<out Fragment>, args: Bundle?) {
            context.startActivity(createIntent(context, fragmentClass, args))
        }

        @JvmStatic
        fun getIntentWithApp(context: Context, app: WebApiApplication, url: String?): Intent =
            Intent(context, VkBrowserActivity::class.java)
                .putExtra(KEY_APP, app)
                .putExtra(KEY_URL, url ?: app.webviewUrl)

        /**
         * Opens [url] in a browser screen. A context that is not an activity gets NEW_TASK.
         */
        @JvmStatic
        fun startWithVkUi(context: Context, url: String) {
            val intent = Intent(context, VkBrowserActivity::class.java).putExtra(KEY_URL, url)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
