/*
 * Exposes silent-auth info as a sequence of per-provider queries, one element for each component
 * name returned by prepare(true). Each element runs querySilentAuthInfos with the caller's timeout
 * when invoked. That call holds bindLock, submits querySpecificApp to executor and waits at most
 * that timeout. It then calls updateReleaseTimer, and any failure or timeout turns into an empty
 * list. The services provider is built with WeightComparator, which ranks higher weights first.
 */
package com.vk.silentauth.client

import android.content.ComponentName
import android.content.Context
import androidx.annotation.WorkerThread
import com.vk.silentauth.SilentAuthInfo
import com.vk.superapp.core.utils.VKCLogger
import java.util.Collections.emptyIterator
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import kotlin.concurrent.withLock

class VkIteratorSilentAuthInfoProvider(
    context: Context,
    holdBindings: Boolean = false,
    defaultTimeout: Long = TimeUnit.SECONDS.toMillis(30)
) : VkSilentAuthInfoProvider(context, holdBindings, defaultTimeout) {
    override var servicesProvider: VkSilentAuthServicesProvider = VkSilentAuthServicesProvider.Default(context, weightComparator = WeightComparator())

    /**
     *  Каждый элемент итератора синхронно запрашивает [SilentAuthInfo] у одного внешнего приложения с переданным таймаутом. Всегда вызывать в отдельном потоке.
     **/
    @WorkerThread
    fun getSilentAuthInfoIterator(): Iterator<SilentAuthInfosFromOneProvider> {
        if (isIncorrectAppId()) return emptyIterator()
        // Mapping only wraps each component name, so no provider is contacted until invoke is
        // called on that element.
        return prepare(true).map<ComponentName, SilentAuthInfosFromOneProvider> { providerName ->
            SilentAuthInfosFromOneProvider { timeoutMs ->
                querySilentAuthInfos(providerName, timeoutMs)
            }
        }.iterator()
    }

    private fun querySpecificApp(
        component: ComponentName,
        timeoutTimeMs: Long,
        timeoutMs: Long
    ): SilentAuthResult = getSpecificAppSilentAuthInfos(
        component,
        timeoutTimeMs,
        timeoutMs
    )

    private fun querySilentAuthInfos(provider: ComponentName, timeoutMs: Long): List<SilentAuthInfo> {
        // Holding bindLock serialises queries that take this lock, so a second element's invoke
        // waits for the previous query to finish.
        val result = bindLock.withLock {
            val startTime = System.currentTimeMillis()
            val future = executor.submit(
                Callable {
                    querySpecificApp(
                        provider,
                        startTime,
                        timeoutMs
                    )
                }
            )
            val result: SilentAuthResult? = try {
                future.get(timeoutMs, TimeUnit.MILLISECONDS)
            } catch (e: Exception) {
                // A timeout, interruption or failure inside the task becomes a SilentAuthResult
                // carrying the exception instead of being thrown to the caller.
                SilentAuthResult(e)
            }
            // Runs after every query, successful or not, while the lock is still held.
            updateReleaseTimer()
            result
        }
        // Logs the exception message, or the item count when there is no exception.
        VKCLogger.d("SilentAuthInfosFromOneProvider for ${provider.packageName} was return: ${result?.exception?.message ?: result?.infoItems?.size}")
        // A null result falls back to an empty list, so errors reach only the log.
        return result?.infoItems ?: emptyList()
    }

    /**
     * Orders by descending weight: weights 5 and 2 give 2.compareTo(5) = -1, so 5 comes first, and
     * null entries sort last.
     */
    private class WeightComparator : Comparator<VkExternalAuthProviderInfo?> {
        override fun compare(o1: VkExternalAuthProviderInfo?, o2: VkExternalAuthProviderInfo?): Int =
            if (o1 != null && o2 != null) {
                o2.weight.compareTo(o1.weight)
            } else if (o1 == null && o2 == null) {
                0
            } else if (o1 == null && o2 != null) {
                1
            } else {
                -1
            }
    }

    /**
     * Invoking this blocks for up to the timeout in milliseconds and returns that provider's
     * infos, or an empty list on failure.
     */
    fun interface SilentAuthInfosFromOneProvider {
        @WorkerThread
        fun invoke(timeout: Long): List<SilentAuthInfo>
    }
}
