// Stand-in for the VK API SDK's com.vk.api.sdk.VKApiManager (the maker's own SDK): runs API calls through a chain of wrappers to the HTTP executor (which, in this build, reaches no server).
package com.vk.api.sdk

import com.vk.api.sdk.chain.ChainArgs
import com.vk.api.sdk.chain.ChainCall
import com.vk.api.sdk.chain.MethodChainCall
import com.vk.api.sdk.chain.ValidationHandlerChainCall
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.exceptions.VKApiIllegalResponseException
import com.vk.api.sdk.okhttp.OkHttpExecutor
import com.vk.api.sdk.okhttp.OkHttpExecutorConfig
import com.vk.api.sdk.okhttp.OkHttpMethodCall
import com.vk.api.sdk.utils.VKValidationLocker
import com.vk.dto.common.id.UserId
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

open class VKApiManager(val config: VKApiConfig) {

    @Volatile
    @set:JvmName("illegalCredentialsListenerValue")
    var illegalCredentialsListener: VKApiIllegalCredentialsListener? = null

    @Volatile
    var credentialsChangeListener: VKApiCredentialsChangeListener? = null
        private set

    fun setIllegalCredentialsListener(listener: VKApiIllegalCredentialsListener?) {
        illegalCredentialsListener = listener
    }

    fun setCredentialsChangeListener(listener: VKApiCredentialsChangeListener?) {
        credentialsChangeListener = listener
    }

    /** The lock that API calls wait on while the user answers a captcha or confirmation. */
    val validationLock: VKValidationLocker get() = VKValidationLocker

    private val defaultExecutor: OkHttpExecutor by lazy { OkHttpExecutor(OkHttpExecutorConfig(config)) }

    open fun getExecutor(): OkHttpExecutor = defaultExecutor

    @get:JvmName("executorValue")
    val executor: OkHttpExecutor get() = getExecutor()

    fun setCredentials(credentials: List<VKApiCredentials>) {
        getExecutor().setCredentials(credentials)
        credentialsChangeListener?.onCredentialsChanged(credentials)
    }

    fun setCredentials(accessToken: String, secret: String?) {
        setCredentials(listOf(VKApiCredentials(accessToken, secret)))
    }

    /** One session token with its lifetime ([expiresAt] seconds from [createdAtMillis], 0 for no end). */
    fun setCredentials(accessToken: String, secret: String?, expiresAt: Int, createdAtMillis: Long) {
        setCredentials(listOf(VKApiCredentials(accessToken, secret, expiresAt, createdAtMillis)))
    }

    fun setCredentials(userId: UserId, accessToken: String, secret: String?) {
        setCredentials(listOf(VKApiCredentials(accessToken, secret, userId = userId)))
    }

    fun ignoreAccessToken(accessToken: String?) {
        getExecutor().ignoredAccessToken = accessToken
    }

    @Throws(VKApiException::class, IOException::class, InterruptedException::class)
    fun <T> execute(call: VKMethodCall, parser: VKApiResponseParser<T>?): T =
        executeWithExceptionAdjust(wrapCall(call, createMethodChainCall(call, parser)))

    @Throws(VKApiException::class, IOException::class, InterruptedException::class)
    fun <T> execute(call: VKMethodCall, parser: VKApiJSONResponseParser<T>?): T =
        executeWithExceptionAdjust(wrapCall(call, createMethodChainCall(call, parser)))

    @Throws(VKApiException::class, IOException::class, InterruptedException::class)
    fun <T> execute(call: VKHttpPostCall, progressListener: VKApiProgressListener?, parser: VKApiJSONResponseParser<T>?): T {
        val postChain = object : ChainCall<T>(this) {
            override fun call(args: ChainArgs): T {
                val response = getExecutor().execute(call)
                return parseJson(response, parser)
            }
        }
        return executeWithExceptionAdjust(wrapCall(call, postChain))
    }

    open fun <T> createMethodChainCall(call: VKMethodCall, parser: VKApiResponseParser<T>?): ChainCall<T> =
        MethodChainCall(this, getExecutor(), OkHttpMethodCall.Builder().from(call), config.deviceId.value, config.lang, parser)

    open fun <T> createMethodChainCall(call: VKMethodCall, parser: VKApiJSONResponseParser<T>?): ChainCall<T> =
        createMethodChainCall(call, VKApiResponseParser { parseJson(it, parser) })

    /**
     * Only the validation wrapper is added here, in this overload and the POST one below. The
     * SDK's own chain also wraps calls in its retry wrappers, such as the internal-error retry, so
     * in this build a failed call is never retried.
     */
    open fun <T> wrapCall(call: VKMethodCall, chainCall: ChainCall<out T>): ChainCall<T> {
        return if (call.skipValidation) chainCall else ValidationHandlerChainCall(this, call.retryCount, chainCall)
    }

    open fun <T> wrapCall(call: VKHttpPostCall, chainCall: ChainCall<out T>): ChainCall<T> {
        return if (call.skipValidation) chainCall else ValidationHandlerChainCall(this, call.retryCount, chainCall)
    }

    @Throws(VKApiException::class, IOException::class, InterruptedException::class)
    fun <T> executeWithExceptionAdjust(chainCall: ChainCall<out T>): T = chainCall.call(ChainArgs())

    @Suppress("UNCHECKED_CAST")
    private fun <T> parseJson(response: String, parser: VKApiJSONResponseParser<T>?): T {
        if (parser == null) return Unit as T
        val json = try {
            JSONObject(response)
        } catch (e: JSONException) {
            throw VKApiIllegalResponseException(e)
        }
        return parser.parse(json)
    }
}
