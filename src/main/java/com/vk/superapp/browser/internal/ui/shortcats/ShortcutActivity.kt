/*
 * Hosts a mini app opened from a home-screen shortcut. onCreate reads the required app_id extra,
 * then builds a ShortcutPresenter and attaches it. The presenter then drives the screen through
 * the ShortcutContract.View callbacks. On success a VkBrowserFragment is placed in the container,
 * and on error a panel is shown whose retry button calls back into the presenter. onDestroy
 * detaches the presenter only if onCreate got far enough to create it.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setVisible
import com.vk.superapp.api.dto.app.ResolvingResult
import com.vk.superapp.bridges.SuperappContext
import com.vk.superapp.bridges.superappAuth
import com.vk.superapp.bridges.superappInternalUi
import com.vk.superapp.bridges.superappUi
import com.vk.superapp.browser.R
import com.vk.superapp.browser.ui.VkBrowserFragment
import com.vk.superapp.core.ui.component.VkSdkActivity
import com.vk.superapp.core.utils.WebLogger

class ShortcutActivity : VkSdkActivity(), ShortcutContract.View {

    private lateinit var presenter: ShortcutPresenter
    private lateinit var errorContainer: ViewGroup

    override fun hideError() {
        errorContainer.setGone()
    }

    override fun onAppLoadedSuccess(resolvingResult: ResolvingResult) {
        // The container check stops a repeated success callback or a recreated activity from
        // adding a second browser fragment; commitAllowingStateLoss lets the add go through even
        // after state is saved.
        if (supportFragmentManager.findFragmentById(R.id.vk_miniapp_container_id) == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.vk_miniapp_container_id,
                    VkBrowserFragment.newInstance(
                        app = resolvingResult.app,
                        queryParam = resolvingResult.embeddedUrl.viewUrl,
                        navigationSourceScreen = intent?.getStringExtra("ref")
                    ),
                    "shortcut_open"
                )
                .commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so the layout inflates with
        // it.
        setTheme(superappInternalUi.getSakTheme(superappUi))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vk_shortcut_activity)

        // Without app_id the activity finishes before the presenter exists, so onDestroy must
        // check isInitialized.
        if (!intent.hasExtra("app_id")) {
            WebLogger.e("App id is required param!")
            finish()
            return
        }

        presenter = ShortcutPresenter(this, intent.getLongExtra("app_id", -1L))
        errorContainer = findViewById(R.id.error)
        findViewById<View>(com.vk.libuilight.R.id.error_retry).setOnClickListener {
            presenter.onTryAgainClick()
        }
        presenter.attachView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::presenter.isInitialized) presenter.detachView()
    }

    override fun openAuth(appId: Long) {
        superappAuth.openAuth(
            this,
            "ShortcutAuth",
            SuperappContext.MiniApp(appId)
        )
    }

    override fun showError() {
        errorContainer.setVisible()
    }

    companion object {
        /**
         * Builds the ACTION_VIEW launch intent carrying app_id; FLAG_ACTIVITY_NEW_TASK lets it
         * start from a non-activity context such as the launcher.
         */
        fun createIntentForShortcut(context: Context, appId: Long) =
            Intent(context, ShortcutActivity::class.java)
                .putExtra("app_id", appId)
                .setAction(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
