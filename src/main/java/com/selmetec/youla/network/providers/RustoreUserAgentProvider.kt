/*
 * Builds the user agent once at construction, e.g. name 5.1 and release 12 give "Youla/5.1
 * (Rustore Version 12)".
 */
package com.selmetec.youla.network.providers

import com.selmetec.youla.data.network.providers.UserAgentProvider
import com.selmetec.youla.domain.provider.BuildVersionProvider

class RustoreUserAgentProvider(
    buildVersionProvider: BuildVersionProvider
) : UserAgentProvider {

    override val userAgent: String = "Youla/" + buildVersionProvider.name + " (Rustore Version " + buildVersionProvider.release + ")"
}
