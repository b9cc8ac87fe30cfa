/*
 * Asks the common id services of other installed apps over Android IPC and merges their answers
 * into one CommonId. getCommonIdIPC finds the matching services in other packages and prepares
 * each under the base class's bind lock. It then runs fetchCommonId for every component on a small
 * thread pool and waits on each future, with timeouts counted from one shared start time. The
 * volatile in-progress flag stays raised for the whole fetch, so this app's own binder answers
 * with the "none" marker instead of its local id. The bind lock is released between finding the
 * components and fetching from them, then taken again.
 */
package com.vk.commonid.client

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.annotation.WorkerThread
import com.vk.commonid.CommonId
import com.vk.commonid.ICommonIdProvider
import com.vk.superapp.ipc.ConnectionInfo
import com.vk.superapp.ipc.IPCClientBaseProvider
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Common id client & ipc module impl
 */
object CommonIdIPCProvider : IPCClientBaseProvider<ICommonIdProvider>() {

    /**
     * common id host did not respond in specified timeout or ipc is in progress
     * (looks like in recursive method call from common id host)
     */
    const val COMMON_ID_HOST_DID_NOT_RESPOND_OR_IN_PROGRESS = "common_id_none"

    /**
     * Volatile so that binder threads running CommonIdBinderImpl see the value the worker thread
     * writes in getCommonIdIPC.
     */
    @Volatile
    private var _isIPCInProgress = false

    /**
     * Returns whether IPC is in progress
     */
    internal var isIPCInProgress: Boolean
        set(value) {
            _isIPCInProgress = value
        }
        get() = _isIPCInProgress

    private val commonIdAction = "com.vk.commonid.action.GET_COMMON_ID"

    /**
     * Created on first use, so a process that never queries starts no threads; at most three
     * fetches run at once and any others wait in the queue.
     */
    private val executor: Lazy<ExecutorService> = lazy {
        Executors.newFixedThreadPool(3) { runnable ->
            Thread(runnable, "SAK_common_id_")
        }
    }

    override fun getIntentName(): String = commonIdAction

    override fun setProvider(connectionInfo: ConnectionInfo<ICommonIdProvider>?, service: IBinder?) {
        // Wraps the raw binder in the AIDL proxy; when connectionInfo is null, nothing is stored.
        connectionInfo?.provider = ICommonIdProvider.Stub.asInterface(service)
    }

    /**
     * A missing provider gives a default CommonId, while any exception from the remote call or
     * from reading the bundle gives the dirty "none" marker.
     */
    private fun fetchCommonId(component: ComponentName, providerSearchStartTime: Long, timeout: Long): CommonId{
        val provider = getProvider(component, providerSearchStartTime, timeout)
        return if (provider == null) {
            CommonId()
        } else {
            try {
                CommonId.fromBundle(provider.commonId)
            } catch (ignored: Exception) {
                CommonId(COMMON_ID_HOST_DID_NOT_RESPOND_OR_IN_PROGRESS, true)
            }
        }
    }

    /**
     * Services of other apps that handle the common id action, sorted by the component comparator
     */
    private fun getComponents(): List<ComponentName> {
        val intent = Intent(getIntentName())
        // The app's own package is dropped, so it never queries its own host service.
        return getAppContext().packageManager.queryIntentServices(intent, 0)
            .mapNotNull { it.serviceInfo }
            .filter { it.packageName != getAppContext().packageName }
            .map { ComponentName(it.packageName, it.name) }
            .sortedWith(getComponentComparator())
    }

    @WorkerThread
    fun getCommonIdIPC(
        context: Context,
        timeout: Long = TimeUnit.SECONDS.toMillis(2)
    ): CommonId {
        setAppContext(context)

        getBindLock().lock()
        val components = try {
            val found = getComponents()

            for (component in found) {
                prepareSpecificApp(component)
            }

            found
        } finally {
            getBindLock().unlock()
        }

        val timeFirst = System.currentTimeMillis()

        // Raised before the fetch starts, so that a call back into this app's host during the
        // query gets the marker instead of the local id.
        _isIPCInProgress = true

        getBindLock().lock()

        try {
            return components
                .map { pc -> executor.value.submit(Callable { fetchCommonId(pc, timeFirst, timeout) }) }
                .map {
                    // Futures are waited on in component order, each with a timeout that
                    // calculateActualTimeout derives from the shared start time and the overall
                    // timeout; a timeout or any failure becomes the dirty marker.
                    val actualTimeout = calculateActualTimeout(timeFirst, timeout)
                    try {
                        it.get(actualTimeout, TimeUnit.MILLISECONDS)
                    } catch (ignored: Exception) {
                        CommonId(COMMON_ID_HOST_DID_NOT_RESPOND_OR_IN_PROGRESS, true)
                    }
                }
                .toList()
                .let {
                    // The result takes the first real id in component order. It is clean if any
                    // host gave a clean answer, and also clean when no id was found and no host
                    // returned the marker. Example: hosts return ("abc", false) and a timeout
                    // marker, so "abc" is chosen and dirty is true, but one answer is clean, so
                    // the result is ("abc", false).
                    val cachedCommonId = it.any { !it.isValueDirty }
                    val cachedLocalCommonId = !cachedCommonId
                    val commonId = it.firstOrNull { c ->
                        c.commonId != "" && c.commonId != COMMON_ID_HOST_DID_NOT_RESPOND_OR_IN_PROGRESS
                    } ?: CommonId()


                    val dirty = it.any { it.commonId == COMMON_ID_HOST_DID_NOT_RESPOND_OR_IN_PROGRESS }
                    val valueDirty = if (commonId.commonId.isEmpty() && !dirty) false else cachedLocalCommonId
                    CommonId(commonId.commonId, valueDirty)
                }
        } finally {
            // Runs even if a wait throws, so the lock is freed and the host stops answering with
            // the marker.
            getBindLock().unlock()
            _isIPCInProgress = false
        }
    }
}
