/*
 * Wraps one Centrifuge connection per channel key as a chat input source. The connection opens on
 * construction, and input() subscribes to the channel once a Connected event arrives. close() asks
 * to unsubscribe, then disconnects and drops its watcher when the Unsubscribed event comes back.
 */
package com.selmetec.youla.channels.input

import selmetec.com.centrifuge.v1.YCentrifuge
import selmetec.com.centrifuge.v1.YCentrifugeFactory
import selmetec.com.centrifuge.v1.data.ConnectionConfig
import selmetec.com.centrifuge.v1.data.ConnectionParams
import selmetec.com.centrifuge.v1.data.Event
import selmetec.com.centrifuge.v1.data.SubscribeParams
import com.selmetec.youla.domain.channels.ChannelKey
import com.selmetec.youla.domain.channels.input.ChanelInput
import com.selmetec.youla.domain.channels.input.ChanelInputProvider
import io.reactivex.Flowable
import io.reactivex.Notification
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

class CentrifugeProvider (
    private val channelKey: ChannelKey,
    cF: YCentrifugeFactory,
    url: String,
    params: ConnectionParams
) : ChanelInputProvider {

    companion object {
        private const val PREFIX = "CCISP_"
    }

    private val centrifuge: YCentrifuge = cF.create(ConnectionConfig())
    private val pendingDisposable: AtomicReference<Disposable> = AtomicReference()

    private val eventFlow: Flowable<Event> = centrifuge.events()
        .doOnNext(this::onUnsubscribed)

    /**
     * Runs after the property initializers above, so centrifuge already exists when connect is
     * called.
     */
    init {
        centrifuge.connect(url, params)
    }

    private fun onUnsubscribed(event: Event) {
        when (event) {
            is Event.Unsubscribed -> {
                centrifuge.disconnect()

                pendingDisposable.get()?.takeIf { !it.isDisposed }?.dispose()
            }
            else -> Unit
        }
    }

    /**
     * doOnEach also passes completion and error notifications, whose value is null, so those fall
     * to the else branch.
     */
    private fun onConnected(notification: Notification<Event>) {
        when (notification.value) {
            is Event.Connected -> {
                centrifuge.subscribe(SubscribeParams(channelKey.id))
            }
            else -> Unit
        }
    }

    override fun close() {
        // Subscribing before unsubscribe lets the Unsubscribed event be observed; the handler then
        // disconnects and disposes this subscription itself.
        pendingDisposable.set(eventFlow.subscribe())

        centrifuge.unsubscribe(channelKey.id)
    }

    override fun key(): String {
        return PREFIX + channelKey + "}"
    }

    override fun input(): Flowable<ChanelInput> {
        return centrifuge.events()
            .doOnEach(this::onConnected)
            .onBackpressureBuffer()
            .map { ChanelInput.CentrifugeEvent(it) }
    }

}
