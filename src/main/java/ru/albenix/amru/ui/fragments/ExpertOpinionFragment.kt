/*
 * Shows an expert opinion page in a web view with a share item in the menu, and reports sharing to
 * analytics linked to the current advert. The analytics tracker is built when the fragment is
 * constructed, and onCreate attaches the advert to it, so advert must be set before onCreate runs.
 */
package ru.albenix.amru.ui.fragments

import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.am.navigation.menu.MenuAction
import ru.am.navigation.menu.MenuActions
import ru.albenix.amru.R
import ru.albenix.amru.model.Advert
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.utils.NavigationUtils
import ru.albenix.amru.utils.analytics.AdvertAnalyticsTracker
import ru.albenix.amru.utils.analytics.Analytics

class ExpertOpinionFragment : WebViewFragment() {
    var advert: Advert by lateinitInstanceState()

    private val advertAnalyticsTracker: AdvertAnalyticsTracker

    override val analytics: Analytics

    init {
        val registry = Registry.registry()
        // The analytics object is created from this tracker, so the tracker has to be built first
        // within the same init block.
        advertAnalyticsTracker = AdvertAnalyticsTracker(registry.konevAnalytics,
                registry.analyticsLog,
                registry.analyticsExecutor,
                registry.analyticsTracker)
        analytics = Registry.registry().provideAnalytics(advertAnalyticsTracker)
    }

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        return super.buildNavigation(lf).menuRes(R.menu.menu_share_new, MenuActions.MenuActionItem.item(
                R.id.shareMenuItem, MenuAction { shareMenuItemClick() }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        advertAnalyticsTracker.registeredAdvertIdentifiable = advert
    }

    private fun shareMenuItemClick() {
        // Sharing needs a URL. With a non-empty url, the share event is logged and an app chooser
        // opens. Otherwise only a toast is shown and no event is recorded.
        if (!TextUtils.isEmpty(url)) {
            analytics.experts.expertsShare()
            NavigationUtils.openAppChooser(activity!!, url)
        } else {
            Toast.makeText(activity, R.string.toast_message_no_url_for_sharing, Toast.LENGTH_SHORT).show()
        }
    }
}
