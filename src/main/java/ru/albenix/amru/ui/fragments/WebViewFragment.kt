/*
 * Shows a URL kept in instance state in a WebView, with a toolbar only when a title is set.
 * onViewCreated builds the page through buildWebPage, then applies it and loads the url. Back
 * presses walk the page history first.
 */
package ru.albenix.amru.ui.fragments

import android.os.Bundle
import android.view.View

import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentWebViewBinding
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.withDefaultSettings
import ru.albenix.amru.utils.webview.WebViewWrapper

open class WebViewFragment : AmBindingNavigationFragment<FragmentWebViewBinding>() {
    var url: String by lateinitInstanceState()
    var title: String? by instanceState()

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        layoutId = R.layout.fragment_web_view
        return navigation(lf).apply {
            // An empty title counts like null, so the toolbar is dropped instead of showing a
            // blank title.
            if (title.isNullOrEmpty()) {
                excludeToolbar()
            } else toolbarTitle(title!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buildWebPage()
                .apply()
                .loadUrl(url)
    }

    /**
     * Subclasses extend this chain with super.buildWebPage() and add their own hooks on top of
     * these defaults.
     */
    protected open fun buildWebPage(): WebViewWrapper {
        return binding
                .wvContent
                .withDefaultSettings(callbackHolder)
                .enableZoom()
                .enableOverviewAndWidePortMode()
                .setJSEnabled(true)
                .setProgressView(progressView)
    }

    override fun onBackPressed(): Boolean {
        // Returning true consumes the press, so the fragment stays open while the WebView still
        // has history.
        if (binding.wvContent.canGoBack()) {
            binding.wvContent.goBack()
            return true
        }
        return super.onBackPressed()
    }
}
