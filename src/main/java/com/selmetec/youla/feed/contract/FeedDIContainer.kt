/*
 * Gathers in one interface everything a feed screen needs: its key configuration and paging
 * position, Reactive Streams channels for ad-hidden, refresh and empty-data changes, a stream of
 * feed results, interactors for user actions, trackers, repositories and A/B switches.
 * Implementations own these objects, and callers read them through this contract. clear is
 * declared here for implementations to release them.
 */
package com.selmetec.youla.feed.contract

import com.selmetec.youla.analitycs.holder.SearchIdHolder
import com.selmetec.youla.feed.LoadingInteractor
import com.selmetec.youla.features.feed.domain.AllowComposeFeedStrategy
import com.selmetec.youla.feed.impl.FeedAbController
import com.selmetec.youla.features.feed.presentation.model.FeedState
import com.selmetec.youla.interactor.favorite.FavoriteClickInteractor
import com.selmetec.youla.interactor.product.HomeProductClickInteractor
import com.selmetec.youla.interactor.subscriptions.SubscribeInteractor
import com.selmetec.youla.interactor.user.LoadUserInteractor
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.nativead.manager.NativeAdManagerFactory
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.performance.AdTracker
import com.selmetec.youla.performance.FeedLoadingTracker
import com.selmetec.youla.performance.PerformanceManager
import com.selmetec.youla.performance.SFullTracker
import com.selmetec.youla.features.feed.data.CarouselRepository
import com.selmetec.youla.services.ChatService
import com.selmetec.youla.utils.YExecutors

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

import org.reactivestreams.Subscriber

interface FeedDIContainer {

    val keyConfig: KeyConfig

    /**
     * Typed as Number rather than Int, so callers convert it, for example with toInt(), before
     * using it as a page index.
     */
    fun getCurrentPage(): Number

    /**
     * Exposed as a Subscriber: the feed pushes hidden-advert events into the container with onNext
     * and does not subscribe to them here.
     */
    val advertHiddenSub: Subscriber<DataChange.NativeAdvertHidden>

    val loadingInteractor: LoadingInteractor

    /**
     * Also a sink only: refresh requests are sent in through onNext.
     */
    val refreshObserver: Subscriber<DataChange.Refresh>
    /**
     * A PublishProcessor both receives and re-emits empty-data signals, and it drops any item sent
     * while it has no subscriber.
     */
    val emptyItems: PublishProcessor<DataChange.EmptyData>

    /**
     * Consumers subscribe to this Flowable to get each new feed result built from YAdapterItem
     * entries.
     */
    val feedChangeObservable: Flowable<FeedState.FeedResult<YAdapterItem>>

    val performanceManager: PerformanceManager

    val executors: YExecutors

    val productClickInteractor: HomeProductClickInteractor
    val favoriteInteractor: FavoriteClickInteractor
    val subscribeInteractor: SubscribeInteractor
    val userInteractor: LoadUserInteractor
    val feedAbController: FeedAbController
    fun getFeedLoadingTracker(): FeedLoadingTracker

    val nativeAdManagerFactory: NativeAdManagerFactory

    val carouselRepository: CarouselRepository

    fun getChatService(): ChatService

    val productRepository: ProductRepository
    val accountManager: YAccountManager

    val adTracker: AdTracker

    val sFullTracker: SFullTracker

    val allowComposeFeed: AllowComposeFeedStrategy

    /**
     * Nullable, so any search-id tracking must handle its absence.
     */
    val searchIdHolder: SearchIdHolder?

    fun clear()
}
