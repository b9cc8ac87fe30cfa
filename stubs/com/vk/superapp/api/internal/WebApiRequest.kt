// Stand-in for the VK SuperApp SDK's com.vk.superapp.api.internal.WebApiRequest (the maker's own SDK): base of the super-app's API method calls (parameters, answer parsing). Calls go through VKApiManager, which reaches no server in this build.
package com.vk.superapp.api.internal

import android.content.Context
import com.vk.api.sdk.VKApiJSONResponseParser
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.VKMethodCall
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.api.sdk.internal.ApiCommand
import com.vk.dto.common.id.UserId
import org.json.JSONObject

open class WebApiRequest<T>(val method: String) : ApiCommand<T>(), VKApiJSONResponseParser<T> {

    val params: MutableMap<String, Any?> = LinkedHashMap()

    private var isAnonymous = false

    private var noAuthAllowed = false

    private var cacheControl: String? = null

    private var removeAccessToken = false

    /** The request asks to be kept until it is delivered; this stand-in sends it like any other request. */
    open var persistent: Boolean = false

    open fun getApiVersion(): String = ""

    /** The token and secret the call is signed with instead of the session's. */
    var overriddenAccessToken: String? = null
        private set
    var overriddenSecret: String? = null
        private set

    fun overrideAuth(accessToken: String?, secret: String?): WebApiRequest<T> = apply {
        overriddenAccessToken = accessToken
        overriddenSecret = secret
    }

    fun setAnonymous(anonymous: Boolean): WebApiRequest<T> = apply { isAnonymous = anonymous }

    /** The same switch in property form (the search call sets it for signed-out users). */
    var anonymous: Boolean
        @JvmName("isAnonymousProperty") get() = isAnonymous
        @JvmName("setAnonymousProperty") set(value) { isAnonymous = value }

    fun allowNoAuth(): WebApiRequest<T> = apply { noAuthAllowed = true }

    /** Sends the call without the user's access token. */
    fun forceRemoveAccessToken(remove: Boolean): WebApiRequest<T> = apply { removeAccessToken = remove }

    fun setCacheControl(cacheControl: String?): WebApiRequest<T> = apply { this.cacheControl = cacheControl }

    fun param(name: String, value: String?): WebApiRequest<T> = apply { if (value != null) params[name] = value }

    fun param(name: String, value: Int): WebApiRequest<T> = apply { params[name] = value.toString() }

    fun param(name: String, value: Long): WebApiRequest<T> = apply { params[name] = value.toString() }

    fun param(name: String, value: Float): WebApiRequest<T> = apply { params[name] = value.toString() }

    fun param(name: String, value: Double): WebApiRequest<T> = apply { params[name] = value.toString() }

    fun param(name: String, value: Boolean): WebApiRequest<T> = apply { params[name] = if (value) "1" else "0" }

    fun param(name: String, value: UserId?): WebApiRequest<T> = apply { if (value != null) params[name] = value.value.toString() }

    /** The numbers joined by commas, e.g. [1, 2] gives "1,2". */
    fun param(name: String, values: IntArray): WebApiRequest<T> = apply { params[name] = values.joinToString(",") }

    fun param(name: String, values: Collection<*>?): WebApiRequest<T> =
        apply { if (values != null) params[name] = values.joinToString(",") }

    fun addParam(name: String, value: String?): WebApiRequest<T> = param(name, value)

    fun addParam(name: String, value: Int): WebApiRequest<T> = param(name, value)

    fun addParam(name: String, value: Long): WebApiRequest<T> = param(name, value)

    fun addParam(name: String, value: Boolean): WebApiRequest<T> = param(name, value)

    fun addParam(name: String, value: UserId?): WebApiRequest<T> = param(name, value)

    fun addParam(name: String, values: Collection<*>?): WebApiRequest<T> = param(name, values)

    fun addParam(name: String, values: Array<*>?): WebApiRequest<T> = param(name, values?.asList())

    override fun onExecute(manager: VKApiManager): T {
        val call = VKMethodCall.Builder()
            .method(method)
            .version(getApiVersion().ifEmpty { manager.config.version })
            .args(params.filterValues { it != null }.mapValues { it.value.toString() })
            .allowNoAuth(noAuthAllowed)
            .forceAnonymous(isAnonymous)
            .forceRemoveAuth(removeAccessToken)
            .build()
        return manager.execute(call, this)
    }

    /** Reads the answer; the default hands back the `response` member as it is. */
    @Suppress("UNCHECKED_CAST")
    override fun parse(responseJson: JSONObject): T = responseJson.opt("response") as T

    companion object {
        const val ERROR_IO = -1

        /** The error an unreachable server turns into for the callers. */
        @JvmStatic
        fun createIOError(context: Context?, method: String): VKApiExecutionException =
            VKApiExecutionException(ERROR_IO, method, false, "I/O error while calling $method")
    }
}
