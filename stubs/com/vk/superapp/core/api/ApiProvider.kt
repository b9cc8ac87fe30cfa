// Stand-in for the maker's SDK API manager source (com.vk.superapp.core.api.ApiProvider): either a manager the host
// app gives, or one made once from an API config and set up by a callback.
package com.vk.superapp.core.api

import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager

sealed class ApiProvider {

    abstract fun provide(): VKApiManager

    class Manager(private val manager: () -> VKApiManager) : ApiProvider() {
        override fun provide(): VKApiManager = manager()
    }

    class Config(
        private val config: () -> VKApiConfig,
        private val setUp: (VKApiManager) -> Unit = {},
    ) : ApiProvider() {
        private val manager: VKApiManager by lazy { SuperappApiManager(config()).also(setUp) }

        override fun provide(): VKApiManager = manager
    }
}
