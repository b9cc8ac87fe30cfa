// Stand-in for the VK Connect SDK's com.vk.silentauth.client.VkSilentAuthInfoProvider (the maker's own SDK): asks other apps on the device for their VK accounts; the stand-in binds to none and asks the VK sign-in of the servers' stand-in (system property apiserver.url, path vkid/accounts) for the VK accounts on this device (none without it).
package com.vk.silentauth.client

import android.content.ComponentName
import android.content.Context
import com.vk.dto.common.id.UserId
import com.vk.silentauth.SilentAuthInfo
import org.json.JSONObject
import java.net.URL
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

open class VkSilentAuthInfoProvider(
    context: Context,
    protected val holdBindings: Boolean = false,
    private val defaultTimeout: Long = TimeUnit.SECONDS.toMillis(30),
    executorProvider: (() -> Executor)? = null
) : SilentAuthInfoProvider {

    protected val appContext: Context = context.applicationContext ?: context

    protected val bindLock = ReentrantLock()

    protected val executor: ExecutorService by lazy {
        (executorProvider?.invoke() as? ExecutorService) ?: Executors.newSingleThreadExecutor()
    }

    private var appId: Int = 0

    private var apiVersion: String = ""

    override var servicesProvider: VkSilentAuthServicesProvider = VkSilentAuthServicesProvider.Default(appContext)

    override fun setAppId(appId: Int) {
        this.appId = appId
    }

    override fun setApiVersion(apiVersion: String) {
        this.apiVersion = apiVersion
    }

    override fun getDefaultTimeout(): Long = defaultTimeout

    override fun canUsersExist(): Boolean = prepare().isNotEmpty()

    /** The device's VK accounts as the servers' stand-in holds them, each with a silent token (whatever the app id). */
    override fun getSilentAuthInfos(timeout: Long): List<SilentAuthInfo> {
        val base = System.getProperty("apiserver.url") ?: return emptyList()
        val accounts = JSONObject(URL("$base/vkid/accounts").readText()).getJSONArray("accounts")
        return (0 until accounts.length()).map { i ->
            val a = accounts.getJSONObject(i)
            SilentAuthInfo(
                userId = UserId(a.getLong("user_id")),
                uuid = a.getString("uuid"),
                token = a.getString("token"),
                expireTime = 0L,
                firstName = a.optString("first_name"),
                photo50 = null,
                photo100 = null,
                photo200 = null,
                lastName = a.optString("last_name"),
                phone = a.optString("phone")
            )
        }
    }

    /** The apps that would be asked; none in the stand-in. */
    fun prepare(): List<ComponentName> = prepare(holdBindings)

    protected fun prepare(holdBindings: Boolean): List<ComponentName> = servicesProvider.getServices()

    fun release() {}

    protected fun isIncorrectAppId(): Boolean = appId <= 0

    protected fun getSpecificAppSilentAuthInfos(
        component: ComponentName,
        timeoutTimeMs: Long,
        timeoutMs: Long
    ): SilentAuthResult = SilentAuthResult(emptyList())

    protected fun updateReleaseTimer() {}

    class SilentAuthResult(val infoItems: List<SilentAuthInfo>, val exception: Throwable? = null) {
        constructor(exception: Throwable) : this(emptyList(), exception)
    }
}
