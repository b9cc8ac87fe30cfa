/*
 * Supplies the app id as "rustore/" plus the build version code, fixed at construction, e.g. code
 * 123 gives "rustore/123".
 */
package com.selmetec.youla.network.providers

import com.selmetec.youla.data.network.providers.AppIdProvider
import com.selmetec.youla.domain.provider.BuildVersionProvider

class RustoreAppIdProvider(
    buildVersionProvider: BuildVersionProvider
) : AppIdProvider {

    override val appId: String = "rustore/" + buildVersionProvider.code
}
