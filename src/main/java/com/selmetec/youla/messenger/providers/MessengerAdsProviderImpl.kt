/*
 * Supplies native ad slots for the chats list as a stream of MessengerAdItem lists. The
 * constructor builds one Loading slot per configured position only when both an ad id and
 * positions are set, and then preloads ads; with no slots, every method does nothing and
 * getUpdates is empty. getUpdates listens to the ad manager's events and rebuilds the slot list on
 * each load or no-ad event, pushing changed lists through the relay. load and recycle hand ads
 * back to the manager and then call sendNoAd.
 */
package com.selmetec.youla.messenger.providers

import com.selmetec.youla.nativead.AdMobNativeAd
import com.selmetec.youla.nativead.NativeAdEvent
import com.selmetec.youla.nativead.manager.CHATS_KEY
import com.selmetec.youla.nativead.manager.ChatsNativeAdManager
import com.selmetec.youla.nativead.manager.NativeAdManagerFactory
import com.selmetec.youla.nativead.models.ListPositionData
import com.selmetec.youla.network.AbConfigProvider
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class MessengerAdsProviderImpl(
    private val messengerAnalyticsProvider: MessengerAnalyticsProvider,
    abConfigProvider: AbConfigProvider,
    nativeAdManagerFactory: NativeAdManagerFactory
) : MessengerAdsProvider {

    companion object {
        /**
         * Number of ads requested from the manager at construction when slots exist.
         */
        private const val preload = 2
    }

    private val compositeDisposable = CompositeDisposable()
    private val relay: PublishRelay<List<MessengerAdItem>> = PublishRelay.create()
    /**
     * Shared by every getForPosition call in this class; both values start at 0.
     */
    private val listPositionData = ListPositionData(0, 0)
    private val nativeAdManager: ChatsNativeAdManager
    private var adItems: List<MessengerAdItem>
    private val hasAdverts: Boolean

    init {
        val apiConfigFull = abConfigProvider.provideAbTestConfig()
        val tests = apiConfigFull.tests
        val androidChatsId = tests.advAppNativeChatsId
        val androidChatsPosition = tests.advAppNativeChatsPosition ?: listOf()
        nativeAdManager = nativeAdManagerFactory.getNativeManager(CHATS_KEY) as ChatsNativeAdManager
        // Example: an id set and positions [3, 10] give two Loading slots at 3 and 10; a null or
        // empty id, or no positions, give no slots.
        adItems = if (!androidChatsId.isNullOrEmpty() && androidChatsPosition.isNotEmpty()) {
            androidChatsPosition.map { MessengerAdItem.Loading(it) }
        } else {
            emptyList()
        }
        hasAdverts = adItems.isNotEmpty()
        if (hasAdverts) {
            nativeAdManager.loadMore(preload)
        }
    }

    override fun getUpdates(): Observable<List<MessengerAdItem>> {
        if (!hasAdverts) {
            return Observable.empty()
        }
        // Drops any earlier subscription, so repeated getUpdates calls keep a single event
        // subscription.
        compositeDisposable.clear()
        compositeDisposable += nativeAdManager.eventsProxy
            .doOnNext { event ->
                if (event is NativeAdEvent.AdClick) {
                    val ad = event.nativeAd
                    if (ad is AdMobNativeAd) {
                        messengerAnalyticsProvider.chatsAdClick(ad.nativeAd.mediationAdapterClassName)
                    }
                }
            }
            .filter { event -> event is NativeAdEvent.AdLoad || event is NativeAdEvent.NoAd }
            .doOnNext {
                nativeAdManager.start()
                // Slot i takes the manager's ad for index i only while i is below its size, and
                // anything that is not an AdMobNativeAd leaves the slot Loading; with size 1 and
                // two slots, the second stays Loading.
                val list = adItems.mapIndexed { index, adItem ->
                    val value = if (index < nativeAdManager.size) {
                        nativeAdManager.getForPosition(index, listPositionData)
                    } else {
                        null
                    }
                    if (value is AdMobNativeAd) {
                        MessengerAdItem.Loaded(value, adItem.position)
                    } else {
                        MessengerAdItem.Loading(adItem.position)
                    }
                }
                update(list)
            }
            .subscribe()
        // Subscribers first receive the current slots, then each changed list passed to update.
        return relay.startWith(adItems)
    }

    override fun clear() {
        if (!hasAdverts) {
            return
        }
        compositeDisposable.clear()
    }

    override fun load() {
        if (!hasAdverts) {
            return
        }
        nativeAdManager.start()
        nativeAdManager.getForPosition(0, listPositionData)
        adItems.forEach {
            if (it is MessengerAdItem.Loaded) {
                // Loaded ads are handed back to the manager before every slot is reset to Loading.
                nativeAdManager.recycle(it.adMobNativeAd)
            }
        }
        update(adItems.map { MessengerAdItem.Loading(it.position) })
        nativeAdManager.sendNoAd()
    }

    override fun recycle(adMobNativeAd: AdMobNativeAd) {
        if (!hasAdverts) {
            return
        }
        nativeAdManager.start()
        nativeAdManager.recycle(adMobNativeAd)
        nativeAdManager.sendNoAd()
    }

    private fun update(items: List<MessengerAdItem>) {
        // List equality skips the emission when the rebuilt slots match the current ones, so
        // subscribers get no duplicate lists.
        if (items == adItems) {
            return
        }
        adItems = items
        relay.accept(adItems)
    }

}
