package com.vk.silentauth.client

import com.vk.silentauth.SilentAuthInfo
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executor

/**
 * Возвращает закешированный список пользователей, пока в нём нет записей с истекшим временем жизни.
 * Если кеша нет или время жизни записи истекло, обращается к [original]
 * @param original object that provide real data
 * @param isCachingAfterReceivingEnabled если true, то все данные полученные от провайдера не зависимо от их свежести сохранятся внутри этого класса и будут использоваться в качестве кеша, при следующем обращении
 */
class VkOneTimeCacheSilentAuthInfoProvider(
    override val original: SilentAuthInfoProvider,
    private val isCachingAfterReceivingEnabled: Boolean = false
) : CachedSilentAuthInfoProvider {

    /**
     * Volatile because updateCache writes this from an executor thread while other threads read
     * it.
     */
    @Volatile
    override var cachedUsers: List<SilentAuthInfo>? = null
        private set

    /**
     * A non-empty cache is enough. Otherwise the interface default decides.
     */
    override fun canUsersExist(): Boolean =
        cachedUsers.isNullOrEmpty().not() || super.canUsersExist()

    override fun clearCache() {
        cachedUsers = null
    }

    override fun getDefaultTimeout(): Long = original.getDefaultTimeout()

    override fun onCancelSilentAuth() {
        original.onCancelSilentAuth()
    }

    /**
     * Возвращает данные из кеша, если он есть и в нём нет записей с истекшим временем жизни.
     *
     * Иначе обращается к основному провайдеру.
     * @param timeout таймаут на получение данных
     */
    override fun getSilentAuthInfos(timeout: Long): List<SilentAuthInfo> {
        // The cache is used if it is empty or no entry has an expireTime at or before now. A
        // single expired entry discards the whole list.
        val states = cachedUsers?.takeIf { statesList ->
            statesList.isEmpty() || statesList.none {
                it.expireTime <= System.currentTimeMillis()
            }
        }

        return if (states != null) {
            VKCLogger.d("VkOneTimeCacheSilentAuthInfoProvider - cache hit")
            states
        } else {
            VKCLogger.d("VkOneTimeCacheSilentAuthInfoProvider - cache miss")
            // If isCachingAfterReceivingEnabled is false, a miss leaves the cache unchanged, so an
            // expired cache keeps missing until updateCache or clearCache runs.
            original.getSilentAuthInfos(timeout).also {
                if (isCachingAfterReceivingEnabled) {
                    cachedUsers = it
                }
            }
        }
    }

    /**
     * Загружает данные от основного провайдера в [executor] и сохраняет их в кеш,
     * не блокируя вызывающий поток. При ошибке кеш сбрасывается.
     *
     * @param callback наблюдатель, который вызывается в главном потоке по факту выполнения:
     * true если получен непустой список, false если нет.
     */
    override fun updateCache(
        timeout: Long,
        executor: Executor,
        callback: ((Boolean) -> Unit)?
    ): Disposable {
        // Runs on the given executor and delivers to the callback on the main thread. Disposing
        // the returned Disposable stops the callback from being delivered.
        return Observable.fromCallable {
            VKCLogger.d("VkOneTimeCacheSilentAuthInfoProvider - start cache update")
            // Any Throwable clears the cache to null rather than keeping the old data, and the
            // callback then gets false.
            val states = try {
                original.getSilentAuthInfos(timeout)
            } catch (e: Throwable) {
                null
            }
            cachedUsers = states
            VKCLogger.d("VkOneTimeCacheSilentAuthInfoProvider - finish cache update")
            states.isNullOrEmpty().not()
        }.subscribeOn(Schedulers.from(executor, true))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                callback?.invoke(it)
            }
    }

    /*
     * Загрузка выполняется на computationExecutor.
     */
    override fun updateCache(
        timeout: Long,
        callback: ((Boolean) -> Unit)?
    ): Disposable = updateCache(timeout, SuperappApiCore.executorProvider.computationExecutor, callback)

    companion object {
        @Deprecated("Unused")
        const val TAG = "VkOneTimeCacheSilentAuthInfoProvider"
    }
}
