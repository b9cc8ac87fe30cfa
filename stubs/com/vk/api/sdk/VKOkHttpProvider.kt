// Stand-in for the VK API SDK's com.vk.api.sdk.VKOkHttpProvider (the maker's own SDK): supplies and updates the OkHttp client of the API layer.
package com.vk.api.sdk

import okhttp3.OkHttpClient

abstract class VKOkHttpProvider {

    abstract fun getClient(): OkHttpClient

    abstract fun updateClient(f: BuilderUpdateFunction)

    fun interface BuilderUpdateFunction {
        fun update(builder: OkHttpClient.Builder): OkHttpClient.Builder
    }

    open class DefaultProvider : VKOkHttpProvider() {
        @Volatile
        private var client: OkHttpClient? = null

        override fun getClient(): OkHttpClient = client ?: OkHttpClient().also { client = it }

        override fun updateClient(f: BuilderUpdateFunction) {
            client = f.update(getClient().newBuilder()).build()
        }
    }
}
