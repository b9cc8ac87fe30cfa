/*
 * Serves remote string settings by key, batching requests for uncached keys and loading them from
 * the API service on an IO thread. get builds each Single on the main thread: a cached key
 * resolves at once, while any other key is queued as a PendingRequest and the whole pending key
 * set is pushed into keysSubject. The init pipeline takes at most one set per 100 ms, fetches it,
 * then on the main thread merges the results into settingsCache and resolves the requests in that
 * batch. release stops the pipeline.
 */
package ru.ok.android.externcalls.sdk.settings

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import ru.ok.android.externcalls.sdk.api.OkApiServiceInternal
import ru.ok.android.externcalls.sdk.api.RemoteSettings
import ru.ok.android.webrtc.RTCLog

private class PendingRequest(val key: String, private val emitter: SingleEmitter<String>) {

    fun resolve(values: Map<String, String>) {
        // A key the server did not return still succeeds, with the empty default, instead of
        // signalling an error.
        emitter.onSuccess(values[key] ?: "")
    }
}

private object NonEmptyKeysPredicate : Predicate<Set<String>> {
    override fun test(t: Set<String>) = t.isNotEmpty()
}

class RemoteSettingsImpl(private val okApiService: OkApiServiceInternal, private val log: RTCLog) : RemoteSettings {

    private val settingsCache = mutableMapOf<String, String>()
    private var loadedKeys = emptySet<String>()
    private val pendingRequests = CopyOnWriteArrayList<PendingRequest>()
    private val keysSubject = BehaviorSubject.createDefault(emptySet<String>())
    private val subscription: Disposable

    init {
        // Requested keys are batched and loaded off the main thread
        subscription = keysSubject
            .throttleLast(100, TimeUnit.MILLISECONDS)
            .filter(NonEmptyKeysPredicate)
            .observeOn(Schedulers.io())
            .map { keys ->
                log.log(LOG_TAG, "Will now read settings by keys $keys")
                // A failed fetch is logged and becomes an empty map, so the stream keeps running
                // and the batch's pending requests still resolve with defaults.
                try {
                    return@map keys to okApiService.getSettings(keys)
                } catch (t: Throwable) {
                    log.logException(LOG_TAG, "Can't read settings", t)
                }
                return@map keys to emptyMap<String, String>()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    val (keys, settings) = result
                    log.log(LOG_TAG, "${settings.size} keys were loaded")
                    settingsCache.putAll(settings)
                    // Only the latest batch counts as loaded, and notifyPendingRequests resolves
                    // nothing outside it.
                    loadedKeys = keys
                    notifyPendingRequests()
                }, {
                    log.reportException(LOG_TAG, "Error reading remote SDK settings", it)
                }
            )
    }

    private fun notifyPendingRequests() {
        val loaded = pendingRequests.filter { it.key in loadedKeys }
        loaded.forEach {
            it.resolve(settingsCache)
        }
        // Every pending request whose key was in the loaded batch is resolved here, including
        // keys the server omitted.
        pendingRequests.removeAll(loaded)
    }

    private fun publishRequestedKeys() {
        // The full pending set is sent rather than only the new key, so throttleLast, which keeps
        // only the last set per window, drops nothing: requests for a then b emit {a} then {a, b},
        // and {a, b} is fetched.
        val requestedKeys = pendingRequests.map { it.key }.toSet()
        if (requestedKeys.isNotEmpty()) {
            keysSubject.onNext(requestedKeys)
        }
    }

    override fun get(key: String): Single<String> {
        log.log(LOG_TAG, "Request for a key $key")
        // Creation runs on the main thread, so handleRequest reads and changes settingsCache and
        // pendingRequests on the same thread as the result handler.
        return Single.create<String> { handleRequest(key, this, it) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun release() {
        subscription.dispose()
    }

    private companion object {
        const val LOG_TAG = "RemoteSettings"

        private fun handleRequest(key: String, impl: RemoteSettingsImpl, emitter: SingleEmitter<String>) {
            val listener = PendingRequest(key, emitter)
            if (impl.settingsCache.containsKey(key)) {
                listener.resolve(impl.settingsCache)
            } else {
                impl.pendingRequests.add(listener)
                // Disposing the Single before it resolves removes its request, so later batches no
                // longer include its key.
                emitter.setCancellable {
                    removeListener(impl, listener)
                }
                impl.publishRequestedKeys()
            }
        }

        private fun removeListener(impl: RemoteSettingsImpl, listener: PendingRequest) {
            impl.pendingRequests.remove(listener)
        }
    }
}
