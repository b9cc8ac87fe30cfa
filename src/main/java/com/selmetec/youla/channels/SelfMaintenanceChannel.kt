/*
 * Keeps a channel state fed by Centrifuge events from registered input providers, handled on the
 * work executor. Each event builds a new state from the old one, and the new state is stored
 * before side effects run. Each Subscribed event wires the receiver's stream twice: once to a
 * MessageConsumer and once into channelEvents. A subscription that follows a socket failure also
 * refreshes counters and reloads chats. All subscriptions share one keyed disposables map, which
 * close clears.
 */
package com.selmetec.youla.channels

import selmetec.com.centrifuge.v1.data.Event
import com.selmetec.youla.channels.bundle.ChannelBundle
import com.selmetec.youla.channels.state.StateFactory
import com.selmetec.youla.domain.channels.Channel
import com.selmetec.youla.domain.channels.input.ChanelInput
import com.selmetec.youla.domain.channels.input.ChanelInputProvider
import com.selmetec.youla.domain.channels.state.ChannelState
import com.selmetec.youla.features.p2p.domain.P2pConsumer
import com.selmetec.youla.messenger.interactor.MessengerSuggestInteractor
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class SelfMaintenanceChannel(
        private val factory: StateFactory,
        private val bundle: ChannelBundle,
        messengerSuggestInteractor: MessengerSuggestInteractor,
        p2pConsumer: P2pConsumer
) : Channel {

    private val state = AtomicReference(factory.create())
    private val disposables = CompositeDisposablesMap()
    /**
     * A socket connection failure sets this flag, and the next Subscribed event clears it.
     * Recovery work therefore runs once after a failure, not on every subscription.
     */
    private val reconnectPending = AtomicBoolean(false)
    /**
     * Because this is a BehaviorProcessor, a new subscriber to channelEvents first receives the
     * latest input, then later ones.
     */
    private val eventProcessor = BehaviorProcessor.create<ChanelInput>()
    private val inputProviders = mutableListOf<ChanelInputProvider>()
    /**
     * A CentrifugeEvent input is applied to whatever state is current when it arrives.
     */
    private val inputConsumer = Consumer<ChanelInput> { input -> state.get().let { state ->
        when (input) {
            is ChanelInput.CentrifugeEvent -> input.e.let { e ->
                state.update(e)
            }
        }
    } }

    private val messageConsumer = let {
        val globalEventConsumer = ChatEventConsumer(
                messengerBundle = bundle,
                channelUserId = -1002,
                disposables = disposables,
                resetChatCounters = { bundle.countersRepository.resetChatCounters(it) }
        )
        MessageConsumer(
                bundle = bundle,
                messengerSuggestInteractor = messengerSuggestInteractor,
                p2pConsumer = p2pConsumer,
                chatEventConsumer = globalEventConsumer
        )
    }

    override fun state(): ChannelState = state.get()

    override val channelEvents: Flowable<ChanelInput>
        get() = eventProcessor

    override fun addInputSource(i: ChanelInputProvider) {
        inputProviders += i
        // Provider subscriptions sit in the same map as the fixed keys such as messages and
        // outer_key, each stored under the provider's own key.
        disposables.put(i.key(), i
                .input()
                .observeOn(bundle.yExecutors.work())
                .subscribe(inputConsumer))
    }

    override fun removeInputSource(i: ChanelInputProvider) {
        // Unlike close, this disposes the subscription and drops the provider without calling the
        // provider's close.
        disposables.clear(i.key())
        inputProviders -= i
    }

    /**
     * Input starts flowing on addInputSource, so opening has no work of its own.
     */
    override fun open() {
        /* Nothing to do */
    }

    override fun close() {
        inputProviders.forEach { it.close() }
        inputProviders.clear()
        // This also disposes the messages, outer_key and restore subscriptions made on Subscribed.
        disposables.clearAll()
    }

    private fun ChannelState.update(e: Event) {
        // The new state is set first, so state() already reflects this event while its side
        // effects run.
        factory.create(this, e).let { newState ->
            state.set(newState)

            when(e) {
                is Event.Subscribed -> {

                    // after a failed connection, refresh counters and restore chats
                    if (reconnectPending.getAndSet(false)) {
                        bundle.countersRepository.forceUpdateCountersAsync()

                        // restore chats
                        if (bundle.chatManager.sessionIsOpened()) {
                            // Loads the last 20 chats on the work executor with no consumer, so
                            // only the load's own effects matter.
                            bundle.chatRepository
                                    .loadLastChats(20)
                                    .subscribeOn(bundle.yExecutors.work())
                                    .subscribe()
                                    .also { disposables.put("restore_chats", it) }

                            bundle.chatManager.withCurrentId { chatId ->
                                // restore messages
                                bundle.chatRepository
                                        .loadLastMessages(chatId, 100)
                                        .subscribeOn(bundle.yExecutors.work())
                                        .subscribe()
                                        .also { disposables.put("restore_messages", it) }
                            }
                        }
                    }

                    e.receiver.observe()
                            .observeOn(bundle.yExecutors.work())
                            .subscribe(messageConsumer)
                            .let { disposables.put("messages", it) }

                    // convert Event to CentrifugeEvent and emit in eventProcessor
                    disposables.put("outer_key", e.receiver.observe()
                            .filter { it is Event.MessageReceived || it is Event.Error }
                            .map { ChanelInput.CentrifugeEvent(it) }
                            .subscribe { eventProcessor.onNext(it) })
                }
                is Event.SocketConnectionFailed -> reconnectPending.set(true)
                is Event.Unsubscribed -> {
                    // Both receiver subscriptions are disposed, which stops delivery to the
                    // MessageConsumer and channelEvents; the restore loads are not cleared here.
                    disposables.clear("messages")
                    disposables.clear("outer_key")
                }
                else -> Unit
            }
        }
    }
}
