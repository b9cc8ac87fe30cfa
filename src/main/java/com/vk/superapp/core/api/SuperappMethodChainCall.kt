/*
 * Before each run of an anonymous call, decides how the request identifies itself. It sends the
 * anonymous token when that token is enabled and non-empty, and otherwise the app id and client
 * secret from config. The builder must be a SuperappOkHttpMethodCall.Builder, and for anonymous
 * calls the manager must be a SuperappApiManager.
 */
package com.vk.superapp.core.api

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.VKApiResponseParser
import com.vk.api.sdk.chain.ChainArgs
import com.vk.api.sdk.chain.MethodChainCall
import com.vk.api.sdk.okhttp.OkHttpExecutor
import com.vk.api.sdk.okhttp.OkHttpMethodCall
import com.vk.superapp.core.api.okhttp.SuperappOkHttpMethodCall

open class SuperappMethodChainCall<T>(
        manager: VKApiManager,
        okHttpExecutor: OkHttpExecutor,
        callBuilder: OkHttpMethodCall.Builder,
        defaultDeviceId: String,
        defaultLang: String,
        parser: VKApiResponseParser<T>?
) : MethodChainCall<T>(
        manager,
        okHttpExecutor,
        callBuilder,
        defaultDeviceId,
        defaultLang,
        parser
) {
    @Throws(Exception::class)
    override fun call(args: ChainArgs): T {
        if ((callBuilder as SuperappOkHttpMethodCall.Builder).isAnonymous) {
            val anonymToken = (manager as SuperappApiManager).anonymTokenManager.provide()

            // Both conditions must hold for the token to be used. A null or empty token goes to
            // the client-credential branch even when the token is enabled.
            if ((manager as SuperappApiManager).anonymTokenManager.isTokenUsed() && (anonymToken?.isNotEmpty() == true)) {
                callBuilder.args("anonymous_token", anonymToken)
                callBuilder.args.remove("client_id")
                callBuilder.args.remove("client_secret")
            } else {
                callBuilder.args("client_id", manager.config.appId.toString())
                callBuilder.args("client_secret", manager.config.clientSecret)
                // Each branch removes the other branch's parameters, so a reused builder never
                // sends both. For example, if the stored token becomes empty, the next run drops
                // anonymous_token and sends client_id.
                callBuilder.args.remove("anonymous_token")
            }
        }
        return super.call(args)
    }
}
