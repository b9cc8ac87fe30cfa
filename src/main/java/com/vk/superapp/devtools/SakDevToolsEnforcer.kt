/*
 * Adds or removes OkHttp interceptors on the client held by a VKOkHttpProvider by passing it a
 * builder update function.
 */
package com.vk.superapp.devtools

import androidx.annotation.VisibleForTesting
import com.vk.api.sdk.VKOkHttpProvider
import com.vk.superapp.annotations.InternalVkSdkApi
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@InternalVkSdkApi
@VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
object SakDevToolsEnforcer {
    fun applyInterceptors(
        provider: VKOkHttpProvider,
        debugNetworkInterceptors: List<Interceptor> = listOf(),
        debugApplicationInterceptors: List<Interceptor> = listOf()
    ) {
        // With both lists empty there is nothing to add, so updateClient is not called at all.
        if (debugNetworkInterceptors.isEmpty() && debugApplicationInterceptors.isEmpty()) return

        provider.updateClient(
            object : VKOkHttpProvider.BuilderUpdateFunction {
                override fun update(builder: OkHttpClient.Builder): OkHttpClient.Builder {
                    // Network interceptors go in through addNetworkInterceptor and application
                    // ones through addInterceptor, each kept in list order.
                    debugNetworkInterceptors.forEach { builder.addNetworkInterceptor(it) }
                    debugApplicationInterceptors.forEach { builder.addInterceptor(it) }

                    return builder
                }
            }
        )
    }

    fun removeInterceptor(
        provider: VKOkHttpProvider,
        interceptor: Interceptor
    ) {
        provider.updateClient(object : VKOkHttpProvider.BuilderUpdateFunction {
            override fun update(builder: OkHttpClient.Builder): OkHttpClient.Builder {
                // Only the builder's application interceptor list is searched, so an interceptor
                // added as a network interceptor stays in place.
                builder.interceptors()
                    .remove(interceptor)

                return builder
            }
        })
    }
}
