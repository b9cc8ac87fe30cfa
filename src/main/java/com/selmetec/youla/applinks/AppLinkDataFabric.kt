/*
 * Turns an incoming app-link Intent into a Single of AppLinkData. buildAppLinkData accepts only
 * URIs whose host is in a fixed set. For those, it records an analytics event and picks the source
 * screen from the referrer found by WebReferrer. It first asks ActionParamsFactory and
 * ActionFacade for an action. Only when that yields a DefaultAction does it parse the path itself
 * into a user slug, a product id or a search-link resolution. Untrusted hosts, null data and empty
 * paths end in DefaultAppLinkData.
 */
package com.selmetec.youla.applinks

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.action.api.factory.ActionFacade
import com.selmetec.youla.base.action.api.factory.ActionParamsFactory
import com.selmetec.youla.base.action.api.model.DefaultAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.utils.ktx.isDebuggableBuild
import com.selmetec.youla.di.qualifier.ApplicationContext
import com.selmetec.youla.domain.interactor.SEOLinkResolverInteractor
import com.selmetec.youla.features.service_request.domain.ServiceRequestAnalytics
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class AppLinkDataFabric @Inject constructor(
    private val searchLinkResolver: SEOLinkResolverInteractor,
    private val serviceRequestAnalytics: ServiceRequestAnalytics,
    private val actionParamsFactory: ActionParamsFactory,
    private val actionFacade: ActionFacade,
    @ApplicationContext private val context: Context
) {
    /**
     * Chosen once at construction: debuggable builds accept one extra host that release builds
     * reject.
     */
    private val trustedHosts: Set<String> =
        if (context.isDebuggableBuild()) {
            setOf(
                "marketplace.example",
                "short-link.example",
                "links.marketplace.example",
                "dev.marketplace.example"
            )
        } else {
            setOf(
                "marketplace.example",
                "short-link.example",
                "links.marketplace.example",
            )
        }

    fun buildAppLinkData(intent: Intent, activityReferrer: Uri?): Single<AppLinkData> {
        try {
            // A missing data Uri throws here and is caught below, so it yields DefaultAppLinkData.
            // A null host is not in the set and falls through to the same result.
            val uri = intent.data!!
            val host = uri.host
            if (host in trustedHosts) {
                return resolveDeeplink(uri, intent, activityReferrer)
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
        return Single.just(DefaultAppLinkData())
    }

    private fun resolveDeeplink(
        uri: Uri,
        intent: Intent,
        activityReferrer: Uri?
    ): Single<AppLinkData> {
        // Deferring moves the referrer lookup, the analytics call and action resolution to
        // subscription time, and repeats them on each subscription. Exceptions thrown there reach
        // the subscriber as errors instead of the catch above.
        return Single.defer { resolveReferrerDeeplink(intent, activityReferrer, uri) }
    }

    private fun resolveReferrerDeeplink(
        intent: Intent,
        activityReferrer: Uri?,
        deeplinkUri: Uri
    ): Single<AppLinkData> {
        val referrerWebUri = WebReferrer.getReferrerWebUri(
            intent = intent,
            activityReferrer = activityReferrer
        )

        serviceRequestAnalytics.serviceRequestOpenDeeplink(
            deeplinkUri.toString(),
            referrerWebUri
        )

        val screen: Source.Screen
        var referrerName: String? = null
        // Order matters: a search-engine web referrer wins even when the activity referrer is an
        // android-app URI, and then referrerName stays null.
        when {
            WebReferrer.isFromSearchEngine(referrerWebUri) -> screen = Source.Screen.APP_LINK_SEARCH_ENGINE
            // referrer host is the package name of the calling app
            activityReferrer?.scheme == "android-app" -> {
                screen = Source.Screen.APP_LINK
                // Only two known browser packages get a name in screenExtras; any other calling
                // app gets null.
                referrerName = when (activityReferrer?.host) {
                    "com.duckduckgo.mobile.android" -> "duckduckgo"
                    "org.mozilla.firefox" -> "firefox"
                    else -> null
                }
            }

            else -> screen = Source.Screen.APP_LINK

        }

        val pathSegments = deeplinkUri.pathSegments
        // A link with no path, such as a bare host, skips action resolution entirely.
        return if (pathSegments.isNotEmpty()) {
            resolveActionLink(
                uri = deeplinkUri,
                sourceScreen = screen,
                screenExtras = referrerName
            ).flatMap {
                // Path parsing is only a fallback for when the action facade cannot map the link
                // to a specific action.
                if (it.action is DefaultAction) {
                    resolveWebLink(
                        uri = deeplinkUri,
                        pathSegments = pathSegments,
                        sourceScreen = screen,
                        screenExtras = referrerName
                    )
                } else {
                    Single.just(it)
                }
            }
        } else {
            Single.just(DefaultAppLinkData())
        }
    }

    /**
     * Both product branches keep the caller's screen and extras. The search-link fallback always
     * reports plain APP_LINK without extras and wraps the resolved action.
     */
    private fun resolveWebLink(
        uri: Uri,
        pathSegments: List<String>,
        sourceScreen: Source.Screen,
        screenExtras: String?,
    ): Single<AppLinkData> {
        // On the short-link hosts the last path segment is the user slug, so /abc gives "abc".
        return if (uri.host == "short-link.example" || uri.host == "links.marketplace.example") {
            Single.just(SlugUserAppLinkData(pathSegments.last()))
        } else {
            // product ids are recognised by their length in the path
            when {
                // The last segment minus its first character becomes the id. With a single
                // 25-character segment "a" plus 24 characters, the id is those 24 characters.
                pathSegments[0].length == 25 ->
                    Single.just(
                        ProductAppLinkData(
                            pathSegments.last().substring(1),
                            Source(sourceScreen, screenExtras = screenExtras)
                        )
                    )
                // For "red-bike-" plus 24 characters, the id is the 24-character tail. A segment
                // with no dash is taken whole, so a bare 24-character segment also matches.
                pathSegments.last().substringAfterLast("-").length == 24 ->
                    Single.just(
                        ProductAppLinkData(
                            pathSegments.last().substringAfterLast("-"),
                            Source(sourceScreen, screenExtras = screenExtras)
                        )
                    )

                else ->
                    searchLinkResolver.resolveSearchLinkAsAction(
                        uri,
                        Source(Source.Screen.APP_LINK)
                    ).map { toResolvedAppLinkData(it) }
            }
        }
    }

    /**
     * Builds facade parameters from the raw Uri and looks up an action under the given source. The
     * result is always wrapped, including a DefaultAction, which the caller checks.
     */
    private fun resolveActionLink(
        uri: Uri,
        sourceScreen: Source.Screen,
        screenExtras: String?
    ): Single<AppLinkData> =
        actionParamsFactory.applink(uri)
            .let { params ->
                actionFacade.getActionByParams(
                    params, Source(sourceScreen, screenExtras = screenExtras)
                )
            }
            .map(::toActionAppLinkData)

    private fun toActionAppLinkData(action: Action): AppLinkData = ActionAppLinkData(action)

    private fun toResolvedAppLinkData(action: Action): AppLinkData = ActionAppLinkData(action)


    companion object {
        /**
         * Hosts that AmAppLinkAction accepts. This generation of the fabric trusts no separate
         * host for those links, so the set is empty and such an action is never valid.
         */
        @JvmStatic
        fun getAutoDomains(): Set<String> = emptySet()
    }
}
