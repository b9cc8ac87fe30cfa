/*
 * Works out which web page, if any, sent the user into the app, and whether that page belongs to a
 * known search engine. Sources are tried in a fixed order of precedence, and the first one that
 * qualifies is returned.
 */
package com.selmetec.youla.applinks

import android.content.Intent
import android.net.Uri
import android.os.Build
import timber.log.Timber

object WebReferrer {
    private val searchEngineHosts = setOf(
        "search.brave",
        "duckduckgo",
        "ecosia",
        "bing",
        "startpage",
        "nova.rambler",
        "rambler",
        "ya",
        "yandex",
        "google",
    )

    @Suppress("DEPRECATION")
    fun getReferrerWebUri(intent: Intent, activityReferrer: Uri?): Uri? {
        val sdkInt = Build.VERSION.SDK_INT
        // From API 33 the typed getParcelableExtra overload is used; older releases use the
        // deprecated untyped one.
        val knownWebReferrer: Uri? = if (sdkInt >= 33) {
            intent.getParcelableExtra("known_web_referrer", Uri::class.java)
        } else {
            intent.getParcelableExtra("known_web_referrer")
        }
        knownWebReferrer?.let { return it }

        if (activityReferrer?.scheme?.startsWith("http") == true) {
            return activityReferrer
        }

        val extraReferrer: Uri? = if (sdkInt >= 33) {
            intent.getParcelableExtra(Intent.EXTRA_REFERRER, Uri::class.java)
        } else {
            intent.getParcelableExtra(Intent.EXTRA_REFERRER)
        }
        extraReferrer
            ?.takeIf { it.scheme?.startsWith("http") ?: false }
            ?.let { return it }

        val referrer = intent.getStringExtra("com.android.referrer")
        if (referrer != null) {
            Timber.d("Yandex case, parse referer \"$referrer\"")
            return when {
                referrer.startsWith("http://") -> {
                    Uri.parse(referrer)
                }
                referrer.startsWith("https://") -> {
                    Uri.parse(referrer)
                }
                referrer.startsWith("http:") -> {
                    Uri.parse("http://${referrer.substring(5)}/")
                }
                referrer.startsWith("https:") -> {
                    Uri.parse("https://${referrer.substring(6)}/")
                }
                else -> null
            }
        }
        return null
    }

    fun isFromSearchEngine(uri: Uri?): Boolean {
        // Only the last dot-label is dropped, so "nova.rambler.ru" gives "nova.rambler"; a host
        // without a dot is kept whole.
        val host = uri?.host?.substringBeforeLast('.') ?: return false
        val hostWithoutWww = if (host.startsWith("www.")) {
            host.substring(4)
        } else {
            host
        }

        return hostWithoutWww in searchEngineHosts
    }
}
