/*
 * Builds a fixed user agent from an app name and build prefix plus the Android release.
 */
package com.selmetec.youla.network.providers

import android.os.Build

class UserAgentProviderImpl : UserAgentProvider {
    override val userAgent: String =
            "Youla/4.15 (b61e2bf5ca) " +
            "(Android Version ${Build.VERSION.RELEASE})"
}
