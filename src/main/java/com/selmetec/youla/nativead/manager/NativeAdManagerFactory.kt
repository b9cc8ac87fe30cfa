/*
 * Builds and caches NativeAdManager instances keyed by a screen type string, choosing for each
 * type an ad cache and one or more ad loaders. getNativeManager derives the key from the type and
 * the current filter's category, then returns the cached manager or creates one through
 * createManagerByType. The first creation also initializes the Mobile Ads SDK once. Which feed
 * loader is used depends on the AB config and on a time stored in SharedPreferences that keeps FB
 * off until that time passes.
 */
package com.selmetec.youla.nativead.manager

import android.content.Context
import android.content.SharedPreferences

import com.selmetec.youla.R
import com.selmetec.youla.filters.data.provider.CurrentFilterProvider
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.nativead.NativeAdType
import com.selmetec.youla.nativead.cache.SingleAdAdvertSession
import com.selmetec.youla.nativead.cache.WindowLruAdvertSession
import com.selmetec.youla.nativead.loaders.AdMobNativeAdLoader
import com.selmetec.youla.nativead.loaders.FBNativeAdLoader
import com.selmetec.youla.nativead.loaders.INativeAdLoader
import com.selmetec.youla.nativead.loaders.MtNativeAdLoader
import com.selmetec.youla.nativead.loaders.RewardedAdLoader
import com.selmetec.youla.nativead.placement.AdMobPlacementFactory
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.providers.MyUserInfoProvider
import com.selmetec.youla.utils.YTimeHelper
import com.google.android.gms.ads.MobileAds

import io.reactivex.subjects.PublishSubject

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

class NativeAdManagerFactory(
    private val context: Context,
    private val filterManager: CurrentFilterProvider,
    private val sp: SharedPreferences,
    private val userInfoProvider: MyUserInfoProvider,
    private val abConfigProvider: AbConfigProvider,
    private val adMobPlacementFactory: AdMobPlacementFactory
) {

    /**
     * Concurrent map, so putIfAbsent in getNativeManager settles which of two racing creations is
     * kept; keys are the bare type, or type plus category id for targeted category screens.
     */
    private val map = ConcurrentHashMap<String, NativeAdManager>()
    /**
     * Holds every category-specific key produced by generateKey, so clearCategoriesNativeManagers
     * can find those managers; the reference is never swapped, only the list inside it is appended
     * to.
     */
    private val categoriesKey = AtomicReference<ArrayList<String>>(ArrayList())

    fun getNativeManager(type: String): NativeAdManager {
        // lastNotFakeChildCategory is null when the filter has no category, and then the key is
        // the bare type.
        val key = generateKey(type, filterManager.currentFilter.category?.lastNotFakeChildCategory)
        var nativeAdManager: NativeAdManager? = map[key]
        if (nativeAdManager == null) {
            // Creation runs outside any lock; if another thread stored a manager for this key in
            // the meantime, putIfAbsent returns that one and the new one is dropped, so all
            // callers share one manager per key.
            nativeAdManager = createManagerByType(type)
            val prev = map.putIfAbsent(key, nativeAdManager)
            if (prev != null) {
                nativeAdManager = prev
            }
        }
        return nativeAdManager
    }

    /**
     * Drops every cached manager without calling clear() on them, and the next getNativeManager
     * builds new ones; categoriesKey keeps its entries.
     */
    fun reset() {
        map.clear()
    }

    /**
     * Removes only the entry stored under exactly this string; a category-specific manager is
     * stored under type_id.
     */
    fun remove(type: String) {
        map.remove(type)
    }

    private fun createManagerByType(type: String): NativeAdManager {
        // Ensures the Mobile Ads SDK is initialized before any loader is built; only the first
        // call does the work.
        getInitMobileAds()
        return when (type) {
            PRODUCT_PAGE_KEY -> {
                val cache = SingleAdAdvertSession()
                val loader = createProductPageLoader()
                SingleAdNativeAdManager(cache, loader)
            }
            CHATS_KEY -> {
                // Chat managers keep a window of 2 ads, and their secondary loader is always null.
                val cache = WindowLruAdvertSession(2)
                // Loaders are passed as functions, so a loader is only built when the manager
                // invokes the lambda, and each invocation builds a new one.
                val loader: () -> INativeAdLoader = {
                    createChatLoader()
                }
                val secondaryLoader: () -> INativeAdLoader? = {
                     null
                }
                ChatsNativeAdManager(sp, cache, loader, secondaryLoader)
            }
            REWARDED_VIDEO -> {
                val cache = SingleAdAdvertSession()
                val loader = createRewardedVideoLoader()
                SingleAdNativeAdManager(cache, loader)
            }
            "HOME_FILTER_KEY",
            "HOME_BUNDLES_FILTER_KEY",
            "CATEGORY_FILTER_KEY",
            "CATEGORY__SEARCH_FILTER_KEY",
            "PRODUCT_LIST_FILTER_KEY" -> {
                // Building any feed-type manager first clears every category-specific manager
                // still in the map; with no targeted categories the list is empty and nothing
                // happens.
                clearCategoriesNativeManagers()
                val feedLoader: () -> INativeAdLoader = {
                    createFeedLoader()
                }
                // Mt backs up the feed only while FB is enabled; once FB is switched off this
                // yields null, and createFeedLoader itself falls back to Mt unless AdMob is
                // chosen.
                val secondaryLoader: () -> INativeAdLoader? = {
                    if (isFBEnabled()) {
                        createMtLoader()
                    } else {
                        null
                    }
                }
                // The cache window size is read from the AB config once, at creation, and passed
                // in as a plain value.
                DefaultNativeAdManager(sp,
                        WindowLruAdvertSession(abConfigProvider.provideAbTestConfig().tests.advertCacheSize),
                        feedLoader,
                        secondaryLoader)
            }
            else -> {
                // Any other type throws before anything is put into the map, so the exception
                // reaches the caller of getNativeManager.
                throw IllegalArgumentException()
            }
        }
    }

    private fun createFeedLoader(): INativeAdLoader {
        // Priority: AdMob when the AB config asks for it, else FB while it is not disabled, else
        // Mt.
        return when {
            abConfigProvider.provideAbTestConfig().shouldUseAdMob() -> {
                createAdMobLoader()
            }
            isFBEnabled() -> {
                createFbLoader()
            }
            else -> {
                createMtLoader()
            }
        }
    }

    /**
     * FB counts as enabled once the current time in seconds is past the stored disable-until
     * value; with nothing stored, the default 0 keeps it enabled. Example: stored 1000 and now
     * 1000 gives false, while now 1001 gives true.
     */
    private fun isFBEnabled() = YTimeHelper.getCurrentTimeSeconds() > sp.getLong(SP_FB_DISABLED_TO, 0)

    // Category screens targeted by the AB config get a separate manager per category
    private fun generateKey(type: String, category: Category?): String {
        var key = type
        // Example: CATEGORY_FILTER_KEY with a category whose id is a key of advCategoryTarget
        // gives CATEGORY_FILTER_KEY_<id>, while the same category on HOME_FILTER_KEY keeps the
        // bare type.
        val target = abConfigProvider.provideAbTestConfig().tests.advCategoryTarget
        if (target != null &&
                category != null &&
                target.containsKey(category.id) &&
                isCategoryType(type)) {
            key = "${type}_${category.id}"
            categoriesKey.get().add(key)
        }
        return key
    }

    private fun clearCategoriesNativeManagers() {
        // Matching managers are cleared but stay in the map; keys with no manager are skipped by
        // mapNotNull.
        categoriesKey.get()
                .mapNotNull { map[it] }
                .forEach { it.clear() }
    }

    private fun isCategoryType(type: String): Boolean {
        // Only these two types, the second with a double underscore, get category-specific keys.
        return type == "CATEGORY_FILTER_KEY" || type == "CATEGORY__SEARCH_FILTER_KEY"
    }

    /**
     * Each loader gets its own new PublishSubject and a placement built for its ad type.
     */
    private fun createProductPageLoader(): INativeAdLoader {
        return AdMobNativeAdLoader(context, filterManager, PublishSubject.create(), adMobPlacementFactory.createPlacement(NativeAdType.AD_MOB_PRODUCT))
    }

    private fun createChatLoader(): INativeAdLoader {
        return AdMobNativeAdLoader(context, filterManager, PublishSubject.create(), adMobPlacementFactory.createPlacement(NativeAdType.AD_MOB_CHATS))
    }

    private fun createAdMobLoader(): INativeAdLoader {
        return AdMobNativeAdLoader(context, filterManager, PublishSubject.create(), adMobPlacementFactory.createPlacement(NativeAdType.AD_MOB))
    }

    private fun createFbLoader(): INativeAdLoader {
        return FBNativeAdLoader(context, adMobPlacementFactory.createFbPlacement(), sp, PublishSubject.create())
    }

    private fun createMtLoader(): INativeAdLoader {
        return MtNativeAdLoader(context, filterManager, PublishSubject.create(), abConfigProvider)
    }

    private fun createRewardedVideoLoader(): INativeAdLoader {
        return RewardedAdLoader(context, filterManager, PublishSubject.create(), adMobPlacementFactory.createPlacement(NativeAdType.REWARDED), userInfoProvider)
    }

    /**
     * Calls MobileAds.initialize with the app id resource at most once per factory; Kotlin's
     * default lazy is synchronized, so concurrent first calls share a single initialization, and
     * the true value only gives the lazy something to hold.
     */
    private val initMobileAdsLazy = lazy {
        MobileAds.initialize(context.applicationContext,
                context.applicationContext.getString(R.string.ad_mob_ads_app_id))
        true
    }

    private fun getInitMobileAds(): Boolean = initMobileAdsLazy.value
}
