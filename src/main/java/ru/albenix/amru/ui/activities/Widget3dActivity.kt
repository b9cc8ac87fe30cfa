/*
 * Shows a full-screen WebView with the 3D page of one advert, whose URL is built from the
 * registry's base URL and the advert_id and contentType extras. Page start and finish callbacks
 * toggle the binding's loading flag. The activity finishes when the page navigates to any URL
 * containing "#dismiss" or when either close view is tapped.
 */
package ru.albenix.amru.ui.activities

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import ru.albenix.amru.R
import ru.albenix.amru.databinding.ActivityWidget3dBinding
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.utils.webview.WebViewClientListeners
import ru.albenix.amru.utils.withDefaultSettings

class Widget3dActivity : BaseActivity() {

    private lateinit var binding: ActivityWidget3dBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_widget_3d)

        // A missing extra is concatenated as the text null, so the URL is still loaded, just with
        // that segment.
        binding.wvContent
                .withDefaultSettings()
                .setJSEnabled(true)
                .onPageStarted(object : WebViewClientListeners.OnPageStartedListener {
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        binding.loading = true
                    }
                })
                .onPageFinished(object : WebViewClientListeners.OnPageFinishedListener {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        binding.loading = false
                    }
                })
                .doUpdateVisitedHistory(object : WebViewClientListeners.DoUpdateVisitedHistory {
                    override fun doUpdateVisitedHistory(view: WebView?, url: String, isReload: Boolean?) {
                        // The page asks to close by changing its URL; a substring check means
                        // "#dismiss" anywhere in the URL matches.
                        if (url.contains("#dismiss")) finish()
                    }
                })
                .apply()
                .loadUrl(Registry.registry().retrieveBaseUrl() + "/advert/" +
                        intent.getStringExtra("advert_id") + "/3d/" +
                        intent.getStringExtra("contentType"))
        binding.ivClose.setOnClickListener { finish() }
        // Both close views finish the activity in the same way.
        binding.ivCloseFake.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        // The client is removed before destruction so that no page callback can reach the binding
        // after onDestroy.
        binding.wvContent.setWebViewClient(null)
        super.onDestroy()
    }

}
