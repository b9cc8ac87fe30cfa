/*
 * Wraps a token source so that callers asking for a token while a request is pending join it
 * rather than starting another. The first subscriber to each shared stream triggers the source
 * call, and every waiter gets the one result. Once take(1) releases them all, the stream
 * disconnects, so the next request calls the source again.
 */
package ru.albenix.amru.utils

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import ru.albenix.amru.service.Log
import ru.albenix.amru.service.TokenObsoleteListener

internal class TokenObsoleteListenerMultiplexer(
    private val source: TokenObsoleteListener,
    private val globalTokenListener: TokenObsoleteListener.TokenRefreshListener? = null,
    private val serverLog: Log? = null,
    private val scheduler: Scheduler = Schedulers.io()
) : TokenObsoleteListener {
    //using an AtomicReference to disallow RxJava2 skip null value
    //it's more correct to return a <Result<new_token>> class here
    private val refreshCollector =
        newCall { source.refreshToken(it) }
            .share()

    /**
     * Kept apart from refreshCollector, so pending give and refresh requests never merge.
     */
    private val giveCollector =
        newCall { source.giveToken(it) }
            .share()

    /**
     * After the first result, take(1) unsubscribes this caller; once all callers are gone, share()
     * drops the upstream.
     */
    override fun refreshToken(callback: TokenObsoleteListener.TokenRefreshListener) {
        refreshCollector
            .take(1)
            .subscribe(callback)
    }

    override fun giveToken(callback: TokenObsoleteListener.TokenRefreshListener) {
        giveCollector
            .take(1)
            .subscribe(callback)
    }

    /**
     * Calls block once per connection of the shared stream. The 15-second timer only writes a log
     * entry, and either outcome disposes it.
     */
    private fun newCall(block: (TokenObsoleteListener.TokenRefreshListener) -> Unit) =
        Observable.fromPublisher<AtomicReference<String>> { emitter ->
            val logDisposable = Observable.timer(15, TimeUnit.SECONDS, scheduler).subscribe {
                serverLog?.log("Token not obtained during 15 seconds")
            }
            block(object : TokenObsoleteListener.TokenRefreshListener {
                override fun onTokenObtained(newToken: String) {
                    logDisposable.dispose()
                    globalTokenListener?.onTokenObtained(newToken)
                    emitter.onNext(AtomicReference(newToken))
                }

                override fun onFailure() {
                    logDisposable.dispose()
                    globalTokenListener?.onFailure()
                    // An empty reference marks failure.
                    emitter.onNext(AtomicReference())
                }
            })
        }

    /**
     * A null inside the reference becomes onFailure, and any other value is passed on as the
     * token.
     */
    private fun Observable<AtomicReference<String>>.subscribe(callback: TokenObsoleteListener.TokenRefreshListener): Disposable =
        subscribe {
            val token = it.get()
            if (token == null)
                callback.onFailure()
            else
                callback.onTokenObtained(token)
        }
}
