/*
 * Shows an advert's car-price report as a web page inside a WebView. The advert is kept in
 * instance state; onCreate registers it with the analytics tracker and builds the page URL from
 * it. buildWebPage enables JavaScript and closes this screen once the page navigates to a URL that
 * contains "#dismiss".
 */
package ru.albenix.amru.ui.fragments.carprice

import android.os.Bundle
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentWebViewBinding
import ru.albenix.amru.model.Advert
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.ui.fragments.WebViewFragment
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.analytics.AdvertAnalyticsTracker
import ru.albenix.amru.utils.analytics.Analytics
import ru.albenix.amru.utils.webview.WebViewClientListeners
import ru.albenix.amru.utils.webview.WebViewWrapper
import ru.albenix.amru.utils.withDefaultSettings

class CarPriceReportFragment : WebViewFragment() {

    /**
     * Must be assigned before onCreate runs, because onCreate reads it for analytics and the URL.
     */
    var advert: Advert by lateinitInstanceState()

    private val advertAnalyticsTracker =
        Registry.registry().let {
            AdvertAnalyticsTracker(it.konevAnalytics, it.analyticsLog, it.analyticsExecutor, it.analyticsTracker)
        }
    override val analytics: Analytics = Registry.registry().provideAnalytics(advertAnalyticsTracker)

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        layoutId = R.layout.fragment_web_view
        return navigation(lf).toolbarTitleRes(R.string.car_price_inspection_report_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        advertAnalyticsTracker.registeredAdvertIdentifiable = advert
        // For advert id 123, the URL is the base URL followed by /advert/123/car-price.
        url = "${Registry.registry().retrieveBaseUrl()}/advert/${advert.id}/car-price"
    }

    override fun buildWebPage(): WebViewWrapper {
        return binding.wvContent.withDefaultSettings()
            .setJSEnabled(true)
            .setProgressView(progressView)
            .doUpdateVisitedHistory(WebViewClientListeners.DoUpdateVisitedHistory { _, url, _ ->
                if (url.contains("#dismiss")) {
                    this@CarPriceReportFragment.back()
                }
            })
    }
}
