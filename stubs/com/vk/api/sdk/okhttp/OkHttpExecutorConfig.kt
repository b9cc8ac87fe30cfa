// Stand-in for the VK API SDK's com.vk.api.sdk.okhttp.OkHttpExecutorConfig (the maker's own SDK): what the HTTP layer needs from the API config.
package com.vk.api.sdk.okhttp

import com.vk.api.sdk.VKApiConfig

open class OkHttpExecutorConfig(val apiConfig: VKApiConfig) {
    val host: String get() = apiConfig.apiHostProvider()
    val lang: String get() = apiConfig.lang
}
