/*
 * Shows the update screen described by the VersionInfoParams in the launching intent and sends the
 * user to a store or browser page for the app. Close and back finish the screen only when the
 * params are cancelable. Close, update and the first show are reported with the params code. The
 * intent must come from createVersionActivityIntent, which uses the same extra key that readParams
 * reads.
 */
package com.selmetec.youla.version.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.domain.provider.VersionServiceProvider
import com.selmetec.youla.market.facade.MarketResources
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.provider.MarketIntentProvider
import com.selmetec.youla.version.R
import com.selmetec.youla.version.analytics.VersionAnalyticsImpl
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class VersionActivity : BaseActivity(), HasAndroidInjector {
    @Inject lateinit var intentProvider: MarketIntentProvider
    @Inject lateinit var marketResources: MarketResources
    @Inject lateinit var versionAnalytics: VersionAnalyticsImpl
    @Inject lateinit var versionService: VersionServiceProvider
    /**
     * Lazy, so the intent is read on first use in onCreate; readParams throws if the extra is
     * absent.
     */
    private val params by lazy { readParams(intent) }

    /**
     * Tries the store intent first, then a browser intent, and shows a toast only when the
     * provider returns null for both.
     */
    private fun openMarket() {
        versionAnalytics.update(params.code)
        // A null applicationId falls back to this app's own package.
        val appPackageName = params.applicationId ?: packageName // getPackageName() from Context or Activity object
        val marketIntent = intentProvider.getMarketIntent(appPackageName)
        if (marketIntent != null) {
            startActivity(marketIntent)
            return
        }
        val browseIntent = intentProvider.getBrowserIntent(appPackageName)
        if (browseIntent != null) {
            startActivity(browseIntent)
            return
        }
        showToast(marketResources.getNeedInstallMarket())
    }

    private fun dismiss() {
        versionAnalytics.cancel(params.code)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.version_activity)
        val closeView = findViewById<View>(R.id.close_iv)
        closeView.visibility = if (params.isCancelable) View.VISIBLE else View.GONE
        (findViewById<TextView>(R.id.description_tv)).updateText(params.message)
        (findViewById<TextView>(R.id.title_tv)).updateText(params.title)
        closeView.setOnClickListener { dismiss() }
        findViewById<View>(R.id.update_tv).setOnClickListener { openMarket() }
        // Runs on every creation, including recreation, unlike the show event below.
        versionService.alertShown()
        // Null saved state means a first creation, so recreation does not log a second show.
        if (savedInstanceState == null) {
            versionAnalytics.show(params.code)
        }
        // When not cancelable, the callback still consumes back presses, so back cannot leave the
        // screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // если нельзя отменить, то не должны иметь возможность закрыть экран
                if (params.isCancelable) {
                    dismiss()
                }
            }
        })

        val container = findViewById<View>(R.id.root)
        container.applyInsets(sides = InsetsSides.VERTICAL)
    }

    companion object {
        const val NO_CANCELABLE_CODE = 1
        private const val KEY_VERSION_INFO = "key_version_info"

        fun createVersionActivityIntent(context: Context, versionInfoParams: VersionInfoParams): Intent {
            return Intent(context, VersionActivity::class.java)
                .putExtra(KEY_VERSION_INFO, versionInfoParams)
        }
    }

    private fun readParams(intent: Intent): VersionInfoParams {
        // From Android 13 the typed getParcelableExtra is used; older versions use the deprecated
        // untyped overload.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                KEY_VERSION_INFO,
                VersionInfoParams::class.java
            )!!
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(KEY_VERSION_INFO)!!
        }
    }
}
