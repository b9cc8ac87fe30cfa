/*
 * Supplies the app id as "android/" plus the build version code, fixed at construction, e.g. code
 * 123 gives "android/123".
 */
package com.selmetec.youla.network.providers

import com.selmetec.youla.data.network.providers.AppIdProvider
import com.selmetec.youla.domain.provider.BuildVersionProvider

class GoogleAppIdProvider(
    buildVersionProvider: BuildVersionProvider
) : AppIdProvider {

    override val appId: String = "android/" + buildVersionProvider.code
}
