/*
 * Owns every messaging channel, keyed by ChannelKey, and every registered input provider, and
 * rebuilds the channel set whenever the cached user or a retry trigger changes. The user id and
 * the latest trigger are combined, with the trigger side debounced for five seconds. Each distinct
 * pair closes and clears all channels before reconnecting. Anonymous users, or a disabled test
 * flag, get a default common channel fed by all known inputs; otherwise Centrifuge credentials are
 * fetched and a Centrifuge-backed channel becomes the common one. Credential failures fall back to
 * the default channel and emit a fresh trigger while retries remain.
 */
package com.selmetec.youla.channels

import selmetec.com.centrifuge.v1.YCentrifugeFactory
import selmetec.com.centrifuge.v1.data.ConnectionParams
import com.selmetec.youla.utils.ktx.isAnonUser
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.channels.bundle.ChannelBundle
import com.selmetec.youla.channels.centrifuge.CentrifugeCredentials
import com.selmetec.youla.channels.centrifuge.CentrifugeCredentialsApi
import com.selmetec.youla.channels.input.CentrifugeProvider
import com.selmetec.youla.channels.state.StateFactory
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.domain.channels.Channel
import com.selmetec.youla.domain.channels.ChannelKey
import com.selmetec.youla.domain.channels.ChannelManager
import com.selmetec.youla.domain.channels.input.ChanelInput
import com.selmetec.youla.domain.channels.input.ChanelInputProvider
import com.selmetec.youla.domain.channels.state.ChannelState
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.features.p2p.domain.P2pConsumer
import com.selmetec.youla.messenger.interactor.MessengerSuggestInteractor
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class YChannelManger(
    currentUserInfoProvider: CurrentUserInfoProvider,
    private val ex: YExecutors,
    private val centrifugeCredentialsApi: CentrifugeCredentialsApi,
    private val factory: YCentrifugeFactory,
    private val channelBundle: ChannelBundle,
    private val messengerSuggestInteractor: MessengerSuggestInteractor,
    private val p2pConsumer: P2pConsumer,
    private val abConfigProvider: AbConfigProvider
) : ChannelManager {
    private var retryCount = 0
    /**
     * Seeded with a value so combineLatest can emit as soon as the user arrives; building this
     * seed uses up retry id 0.
     */
    private val triggers = BehaviorProcessor.createDefault("anon" to nextRetryId())
    private val channels = ConcurrentHashMap<ChannelKey, Channel>()
    private val inputProviders = ConcurrentHashMap<String, ChanelInputProvider>()
    private val commonChannelHolder = CommonChannel()
    private val pairConsumer = Consumer { logic: Pair<String, String> -> reconnect(logic) }
    private val credentialsConsumer = Consumer { cc: CentrifugeCredentials -> connectCentrifuge(cc) }

    init {
        ensureCommonChannel()

        Flowable.combineLatest(
            currentUserInfoProvider.getCachedUserFlowable().map { it.toUserPair() },
            triggers.debounce(5, TimeUnit.SECONDS),
            BiFunction { f: Pair<String, String>, s: Pair<String, String> -> pickFirstPair(f, s) }
        )
            .distinctUntilChanged()
            .observeOn(ex.work())
            .subscribe(pairConsumer, ::logError)
    }

    /**
     * Keeps the user id from the user stream and the retry id from the trigger, so a retry for the
     * same user still passes distinctUntilChanged.
     */
    private fun pickFirstPair(
        f: Pair<String, String>,
        s: Pair<String, String>
    ): Pair<String, String> = f.first to s.second


    /**
     * The second value is constant and is dropped by pickFirstPair, so only the id matters.
     */
    private fun UserEntity.toUserPair(): Pair<String, String> =
        this.id to "currentUserInfoProvider"

    private fun logError(it: Throwable) {
        it.printStackTrace()
    }

    private fun connectCentrifuge(it: CentrifugeCredentials) {
        // A successful connection restores the full retry budget.
        retryCount = 0
        val key = ChannelKey(it.commonChannel)
        val creds =
            ConnectionParams(it.userId, it.timestamp.toString(), "", it.token)
        val cip = CentrifugeProvider(key, factory, it.url, creds)
        // Order matters: get creates the channel first, so registerInput also adds the new
        // provider to it before it becomes the common channel.
        val channel = get(key)
        registerInput(cip)
        commonChannelHolder.replace(channel)
    }

    /**
     * After construction the counter is 1, so failures emit retry_1 through retry_4, which gives
     * four retries until a success resets it to 0.
     */
    private fun canRetry(): Boolean = retryCount < 5

    private fun nextRetryId(): String = "retry_" + retryCount++

    private fun ensureCommonChannel() {
        // Acts only when no channels exist, as after reconnect clears them. It replays every
        // stored input into the new default channel, because registerInput only reached the
        // channels present at the time.
        if (channels.isEmpty()) {
            val commonChannel = get(ChannelKey("cmn#defafult"))
            commonChannelHolder.replace(commonChannel)
            inputProviders.forEach { (_, cip) ->
                commonChannel.addInputSource(cip)
            }
        }
    }

    private fun reconnect(it: Pair<String, String>) {
        // Every channel is closed and dropped before either branch, so the previous user's
        // channels never survive a switch.
        channels.forEach {
            it.value.close()
        }
        channels.clear()
        val userId = it.first
        if (userId.isAnonUser() || !abConfigProvider.provideAbTestConfig().shouldConnectToCentrifuge()) {
            ensureCommonChannel()
        } else {
            // Success builds the Centrifuge channel; failure goes to onCredentialsError with this
            // user's id.
            centrifugeCredentialsApi.getCentrifugeCredentials()
                .subscribe(credentialsConsumer, { onCredentialsError(userId, it) })
        }
    }

    private fun onCredentialsError(userId: String, it: Throwable) {
        ensureCommonChannel()
        if (canRetry()) {
            // The new pair re-enters the debounced stream and, five seconds later, triggers
            // reconnect again.
            triggers.onNext(userId to nextRetryId())
        }
    }

    @Synchronized
    override fun get(key: ChannelKey): Channel {
        // Synchronized so two callers never build separate channels for one key; each new channel
        // gets a StateFactory bound to its key.
        return channels.getOrPut(key) {
            val stateFactory = StateFactory(key)
            SelfMaintenanceChannel(
                stateFactory,
                channelBundle,
                messengerSuggestInteractor,
                p2pConsumer
            )
        }
    }

    /**
     * Returns the wrapper rather than the current channel, so holders keep working after replace.
     */
    override fun getCommonChannel(): Channel = commonChannelHolder

    @Synchronized
    override fun registerInput(cip: ChanelInputProvider) {
        // A provider whose key is already stored overwrites the map entry, and the new provider is
        // added to all current channels.
        inputProviders[cip.key()] = cip
        channels.forEach { (_, channel) ->
            channel.addInputSource(cip)
        }
    }

    @Synchronized
    override fun remove(key: ChannelKey): Boolean {
        val channel = channels[key]
        // The channel is closed before removal; for an unknown key nothing happens and false is
        // returned.
        if (channel != null) {
            channel.close()
            channels.remove(key)
            return true
        }
        return false
    }

    @Synchronized
    override fun unregisterInput(cip: ChanelInputProvider) {
        inputProviders.remove(cip.key())
        channels.forEach { (_, channel) ->
            channel.removeInputSource(cip)
        }
    }

    // Delegates to the current common channel and forwards the events of every channel it was given
    private class CommonChannel : Channel {
        /**
         * Behavior semantics give each new subscriber the latest event at once.
         */
        private val eventsProcessor: BehaviorProcessor<ChanelInput> = BehaviorProcessor.create()
        private val currentChannel = AtomicReference<Channel>()

        override val channelEvents: Flowable<ChanelInput> get() = eventsProcessor

        /**
         * Before any replace, this reports a default state with an empty key.
         */
        override fun state(): ChannelState =
            currentChannel.get()?.state() ?: ChannelState(ChannelKey(""), false, false, false, true)

        override fun open() {
            currentChannel.get()?.open()
        }

        override fun close() {
            currentChannel.get()?.close()
        }

        override fun addInputSource(cip: ChanelInputProvider) {
            currentChannel.get()?.addInputSource(cip)
        }

        override fun removeInputSource(cip: ChanelInputProvider) {
            currentChannel.get()?.removeInputSource(cip)
        }

        fun replace(commonChannel: Channel) {
            // The processor subscribes before the swap, so no event from the new channel is missed
            // once it is current.
            commonChannel.channelEvents.subscribe(eventsProcessor)
            currentChannel.set(commonChannel)
        }
    }
}
