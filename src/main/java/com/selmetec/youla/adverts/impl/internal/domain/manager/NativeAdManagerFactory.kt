/*
 * Hands out one ad manager per screen-type key, building it on first request and keeping it in a
 * concurrent map until remove or reset drops it. createManager picks, for each key, an advert
 * session, a loader type with its placement, and a named analytics delegate. The five filter keys
 * all share the feed setup. Feed and chats managers get a lambda that builds a loader on demand,
 * while product and similars managers get one loader built when the manager is created. Each
 * loader gets the same context, params repository, configurator and schedulers factory.
 */
package com.selmetec.youla.adverts.impl.internal.domain.manager

import android.content.Context
import com.selmetec.youla.adverts.api.domain.NativeAdAnalyticDelegate
import com.selmetec.youla.adverts.api.domain.NativeAdAnalyticDelegateFactory
import com.selmetec.youla.adverts.api.domain.NativeAdManager
import com.selmetec.youla.adverts.api.domain.NativeAdManagerFactoryProvider
import com.selmetec.youla.adverts.api.domain.NativeAdPlacement
import com.selmetec.youla.adverts.impl.internal.data.NativeAdParamsCommonRepository
import com.selmetec.youla.adverts.impl.internal.domain.MtNativeAdParamsConfigurator
import com.selmetec.youla.adverts.impl.internal.domain.cache.SingleAdAdvertSession
import com.selmetec.youla.adverts.impl.internal.domain.cache.WindowLruAdvertSession
import com.selmetec.youla.adverts.impl.internal.domain.loader.INativeAdLoader
import com.selmetec.youla.adverts.impl.internal.domain.loader.MtBannerNativeAdLoader
import com.selmetec.youla.adverts.impl.internal.domain.loader.MtMediationNativeAdLoader
import com.selmetec.youla.adverts.impl.internal.domain.placement.AdPlacementFactory
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.qualifier.ApplicationContext
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

private const val TYPE_SIMILARS = "SIMILARS"
private const val TYPE_PRODUCT = "PRODUCT_PAGE"
private const val TYPE_CHATS = "CHATS"

private const val TYPE_FILTER_PRODUCT_LIST = "PRODUCT_LIST_FILTER_KEY"
private const val TYPE_FILTER_CATEGORIES = "CATEGORY_FILTER_KEY"
private const val TYPE_FILTER_HOME = "HOME_FILTER_KEY"
private const val TYPE_FILTER_HOME_BUNDLES = "HOME_BUNDLES_FILTER_KEY"
private const val TYPE_FILTER_CATEGORY_SEARCH = "CATEGORY_SEARCH_FILTER_KEY"

/**
 * Фабрика менеджеров рекламы.
 * Дает возможность по типу (фильтры ленты, продукт, похожие, чаты) получить менеджер определенной реализации.
 */
class NativeAdManagerFactory @Inject constructor(
        @ApplicationContext
        private val context: Context,
        private val adPlacementFactory: AdPlacementFactory,
        private val nativeAdAnalyticDelegateFactory: NativeAdAnalyticDelegateFactory,
        private val mtNativeAdParamsConfigurator: MtNativeAdParamsConfigurator,
        private val nativeAdParamsCommonRepository: NativeAdParamsCommonRepository,
        private val schedulersFactory: SchedulersFactory,
) : NativeAdManagerFactoryProvider {

    /**
     * Holds one manager per type key. The filter keys share a branch in createManager, but each
     * key still gets its own manager and cache, because the map is keyed by the raw type string.
     */
    private val managers = ConcurrentHashMap<String, NativeAdManager>()

    /**
     * Создание менеджера под конкретный тип
     */
    private fun createManager(type: String): NativeAdManager {
        // Chooses the session, loader kind, placement and delegate name for each type. Any other
        // type throws IllegalArgumentException, so a new type must be added here before
        // getNativeManager is called with it.
        return when (type) {
            TYPE_FILTER_CATEGORY_SEARCH,
            TYPE_FILTER_CATEGORIES,
            TYPE_FILTER_HOME,
            TYPE_FILTER_PRODUCT_LIST,
            TYPE_FILTER_HOME_BUNDLES -> {
                // This one delegate goes to the manager and, through the lambda's capture, to
                // every loader it builds, so both report under the same delegate name.
                val analyticDelegate = nativeAdAnalyticDelegateFactory.get("search")
                // The loader is passed as a lambda, so it is not built here. Each invocation
                // yields a new loader with its own event subject.
                DefaultNativeAdManager(
                        cache = WindowLruAdvertSession(),
                        loaderDelegate = { createFeedLoader(analyticDelegate) },
                        analyticDelegate = analyticDelegate
                )
            }
            TYPE_CHATS -> {
                val analyticDelegate = nativeAdAnalyticDelegateFactory.get("chat")
                // Same setup as the feed branch, but with a banner loader on the chats placement
                // and the "chat" delegate.
                ChatsNativeAdManagerImpl(
                        cache = WindowLruAdvertSession(),
                        createLoader = { createChatsLoader(analyticDelegate) },
                        nativeAdAnalyticDelegate = analyticDelegate
                )
            }
            TYPE_PRODUCT -> {
                val analyticDelegate = nativeAdAnalyticDelegateFactory.get("product")
                // Product and similars get a single-ad session and one loader, built right here,
                // instead of a windowed LRU session and a loader lambda.
                SingleAdNativeAdManager(
                        cache = SingleAdAdvertSession(),
                        loader = createProductLoader(
                                analyticDelegate = analyticDelegate
                        ),
                        nativeAdAnalyticDelegate = analyticDelegate
                )
            }
            TYPE_SIMILARS -> {
                val analyticDelegate = nativeAdAnalyticDelegateFactory.get("similar")
                SingleAdNativeAdManager(
                        cache = SingleAdAdvertSession(),
                        loader = createSimilarLoader(
                                analyticDelegate = analyticDelegate
                        ),
                        nativeAdAnalyticDelegate = analyticDelegate
                )
            }
            else -> throw IllegalArgumentException("Illegal type $type")
        }
    }

    /**
     * Создание загрузчика под фид
     */
    private fun createFeedLoader(analyticDelegate: NativeAdAnalyticDelegate): INativeAdLoader {
        // Mediation loader on the FEED placement. Creating a new PublishSubject on each call keeps
        // each loader's events separate.
        return MtMediationNativeAdLoader(
                context,
                events = PublishSubject.create(),
                placementManager = adPlacementFactory.createMtPlacement(NativeAdPlacement.FEED),
                paramsRepository = nativeAdParamsCommonRepository,
                paramsConfigurator = mtNativeAdParamsConfigurator,
                analyticDelegate,
                schedulersFactory = schedulersFactory
        )
    }

    /**
     * Создание загрузчика под чаты
     */
    private fun createChatsLoader(analyticDelegate: NativeAdAnalyticDelegate): INativeAdLoader {
        // Banner loader on the CHATS placement.
        return MtBannerNativeAdLoader(
                context,
                events = PublishSubject.create(),
                mtPlacementManager = adPlacementFactory.createMtPlacement(NativeAdPlacement.CHATS),
                paramsRepository = nativeAdParamsCommonRepository,
                paramsConfigurator = mtNativeAdParamsConfigurator,
                analyticDelegate,
                schedulersFactory = schedulersFactory
        )
    }

    /**
     * Создание загрузчика, который работает на экране с объявлением
     */
    private fun createProductLoader(analyticDelegate: NativeAdAnalyticDelegate): INativeAdLoader {
        // Built like the chats loader; only the placement differs (PRODUCT).
        return MtBannerNativeAdLoader(
                context,
                events = PublishSubject.create(),
                mtPlacementManager = adPlacementFactory.createMtPlacement(NativeAdPlacement.PRODUCT),
                paramsRepository = nativeAdParamsCommonRepository,
                paramsConfigurator = mtNativeAdParamsConfigurator,
                nativeAdAnalyticDelegate = analyticDelegate,
                schedulersFactory = schedulersFactory
        )
    }

    private fun createSimilarLoader(analyticDelegate: NativeAdAnalyticDelegate): INativeAdLoader {
        // Mediation loader on the SIMILAR_PRODUCTS placement, built like the feed loader.
        return MtMediationNativeAdLoader(
                context,
                events = PublishSubject.create(),
                placementManager = adPlacementFactory.createMtPlacement(NativeAdPlacement.SIMILAR_PRODUCTS),
                paramsRepository = nativeAdParamsCommonRepository,
                paramsConfigurator = mtNativeAdParamsConfigurator,
                analyticDelegate,
                schedulersFactory = schedulersFactory
        )
    }

    override fun getNativeManager(type: String): NativeAdManager {
        // Kotlin's getOrPut on a ConcurrentMap stores the value with putIfAbsent. If two threads
        // ask for a new type at once, both may run createManager, but only one manager is stored
        // and returned by later calls.
        return managers.getOrPut(type) {
            createManager(type)
        }
    }

    override fun remove(type: String) {
        // Removes only this entry. The next getNativeManager call for the type builds a new
        // manager with a new session and loader.
        managers.remove(type)
    }

    override fun reset() {
        // Drops every stored manager, so each type is rebuilt on its next request.
        managers.clear()
    }
}
