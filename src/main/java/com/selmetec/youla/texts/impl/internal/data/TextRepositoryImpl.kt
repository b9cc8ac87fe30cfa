/*
 * Serves typed text models by mapping each model class to a group id and looking that group up
 * first in the memory cache, then in the database cache, and only then on the network. JSON
 * fetched from the network is written to both caches before Gson parses it. If the fetch fails,
 * the delegate's default JSON is cached and used in its place. Per-group locks keep concurrent
 * callers from fetching the same group twice. The batch path locks all of its missing groups
 * together and fetches them in one request.
 */
package com.selmetec.youla.texts.impl.internal.data

import com.selmetec.youla.texts.api.data.TextRepository
import com.selmetec.youla.texts.api.data.TextsApi
import com.selmetec.youla.texts.api.data.model.CardbindTexts
import com.selmetec.youla.texts.api.data.model.DailyBonusTexts
import com.selmetec.youla.texts.api.data.model.EmailTexts
import com.selmetec.youla.texts.api.data.model.FirePromoTexts
import com.selmetec.youla.texts.api.data.model.FreeBoostPayment
import com.selmetec.youla.texts.api.data.model.LoginTexts
import com.selmetec.youla.texts.api.data.model.MessageFraudTexts
import com.selmetec.youla.texts.api.data.model.P2pRatingReasonsTexts
import com.selmetec.youla.texts.api.data.model.PhoneBindTexts
import com.selmetec.youla.texts.api.data.model.PromotionsTexts
import com.selmetec.youla.texts.api.data.model.ServiceRequestTexts
import com.selmetec.youla.texts.api.data.model.TooltipTexts
import com.selmetec.youla.texts.api.data.model.VasPaymentText
import com.selmetec.youla.texts.api.data.model.WheelFortuneTexts
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class TextRepositoryImpl(
    private val gson: Gson,
    private val textsDbCache: TextCache,
    private val textsLruCache: TextCache,
    private val textsApi: TextsApi,
    private val textsDelegate: TextsDelegate
) : TextRepository {

    /**
     * Holds one lock per group id, created on first need and kept for the life of the repository.
     */
    private val locks = ConcurrentHashMap<String, ReentrantLock>()

    override fun <DataT> getTexts(clazz: Class<DataT>): Single<DataT> =
        loadTextAsync(groupIdOf(clazz))
            .map { parseJson(clazz, it) }

    override fun <DataT : Any?> getCachedTextsBlocking(clazz: Class<DataT>): DataT {
        val groupId = groupIdOf(clazz)
        val json = when {
            // This blocking read never touches the database or the network. If the memory cache
            // lacks the group, the delegate's default JSON is parsed, even when the database holds
            // the group.
            isNotInMemory(groupId) -> textsDelegate.getDefaultItem(groupId)
            else -> getCachedText(groupId)
        }
        return parseJson(clazz, json)
    }

    override fun resetTexts(): Completable = Completable.fromCallable { resetCaches() }

    override fun getTexts(clazzs: Set<Class<*>>): Single<Map<Class<*>, *>> {
        // The result maps each requested class to its parsed model. Classes without a group id
        // make groupIdOf throw before anything is loaded.
        val groups: Map<String, Class<out Any?>> = clazzs.associateBy { groupIdOf(it) }
        return loadJsonForGroups(groups)
            .map { jsonByClass -> parseAllTexts(jsonByClass) }
    }

    private fun loadTextAsync(groupId: String): Single<String> =
        Single.fromCallable { loadTextLocked(groupId) }

    private fun loadJsonForGroups(
        groups: Map<String, Class<out Any?>>
    ): Single<Map<Class<out Any?>, String>> =
        Single.fromCallable { loadJsonBatch(groups) }

    private fun loadTextLocked(group: String): String {
        // This fast path skips locking when either cache already has the group.
        if (!isMissing(group)) return getCachedText(group)

        val lock = locks.getOrPut(group) { ReentrantLock() }
        lock.withLock {
            // The check is repeated under the lock, so a caller that waited while another thread
            // fetched the group reads that thread's cached copy instead of fetching again.
            return if (isMissing(group)) {
                loadTextJson(group)
                    .onErrorReturn { textsDelegate.getDefaultItem(group).also { cached -> saveText(group, cached) } }
                    .map { cacheJsonText(group, it) }
                    .blockingGet()
            } else {
                getCachedText(group)
            }
        }
    }

    private fun loadJsonBatch(
        groups: Map<String, Class<out Any?>>
    ): Map<Class<out Any?>, String> {
        val cached = mutableMapOf<Class<out Any?>, String>()
        val missing = mutableMapOf<String, Class<out Any?>>()

        // The first pass runs without locks and splits the groups into those that can be answered
        // from cache and those that need fetching.
        groups.forEach { (groupId, clazz) ->
            if (isMissing(groupId)) {
                missing[groupId] = clazz
            } else {
                cached[clazz] = getCachedText(groupId)
            }
        }

        if (missing.isNotEmpty()) {
            // Per-group locks are always taken in sorted key order
            val groupLocks = missing.keys
                .sorted()
                .map { key -> locks.getOrPut(key) { ReentrantLock() } }
            // Every group that needs fetching is locked before the request, always in the same
            // sorted order. Two overlapping batches therefore queue behind each other instead of
            // each holding a lock the other needs.
            groupLocks.forEach(ReentrantLock::lock)
            try {
                // Re-check the caches now that the locks are held
                missing.clear()
                groups.forEach { (groupId, clazz) ->
                    if (isMissing(groupId)) {
                        missing[groupId] = clazz
                    } else {
                        cached[clazz] = getCachedText(groupId)
                    }
                }
                if (missing.isNotEmpty()) {
                    // A single network request covers all remaining groups. Its results are saved
                    // to both caches and then keyed back to their classes through the groups map.
                    val fetched = loadTextsJsonBatch(missing)
                        .onErrorReturn {
                            // On failure, each missing group gets the delegate's default JSON,
                            // which doOnSuccess then caches like a real response.
                            missing.keys.associateWith { textsDelegate.getDefaultItem(it) }
                        }
                        .doOnSuccess { texts ->
                            texts.forEach { (groupId, json) -> saveText(groupId, json) }
                        }
                        .map { texts ->
                            texts.mapNotNull { (groupId, json) ->
                                groups[groupId]?.let { clazz -> clazz to json }
                            }.toMap()
                        }
                        .blockingGet()
                    // Fetched entries are merged with the cache hits, so the result covers every
                    // requested class.
                    cached.putAll(fetched)
                }
            } finally {
                groupLocks.forEach(ReentrantLock::unlock)
            }
        }
        return cached
    }

    private fun cacheJsonText(group: String, json: String): String {
        saveText(group, json)
        return json
    }

    private fun resetCaches() {
        textsLruCache.reset()
        textsDbCache.reset()
    }

    private fun saveText(group: String, text: String) {
        // The expiry is absolute. For example, at a time of 1,000,000 ms with a group expire time
        // of 60,000 ms, the stored expiry is 1,060,000.
        val expireTime = System.currentTimeMillis() + textsDelegate.getExpireTimeItem(group)
        // Both caches are cleared before the new text is written, so an old entry for the group
        // cannot remain next to the new one.
        textsDbCache.clear(group)
        textsLruCache.clear(group)
        textsDbCache.setText(group, text, expireTime)
        textsLruCache.setText(group, text, 0)
    }

    private fun isMissing(group: String): Boolean {
        // A group counts as present if either cache has it.
        return !textsDbCache.contains(group) && !textsLruCache.contains(group)
    }

    private fun isNotInMemory(group: String) = !textsLruCache.contains(group)

    private fun loadTextJson(group: String): Single<String> = textsApi.loadTextsJson(group)

    private fun loadTextsJsonBatch(groups: Map<String, Class<out Any?>>): Single<Map<String, String>> =
        textsApi.loadTextsJson(groups.keys.toList())

    /**
     * Each supported model class has its own group id. Any other class throws
     * IllegalArgumentException.
     */
    private fun groupIdOf(clazz: Class<out Any?>): String {
        return when (clazz) {
            EmailTexts::class.java -> "email"
            CardbindTexts::class.java -> "cardbind"
            TooltipTexts::class.java -> "tooltips"
            LoginTexts::class.java -> "login"
            DailyBonusTexts::class.java -> "daily_bonus"
            WheelFortuneTexts::class.java -> "wheel_of_fortune"
            PhoneBindTexts::class.java -> "phone_bind"
            VasPaymentText::class.java -> "vas"
            PromotionsTexts::class.java -> "promotions"
            ServiceRequestTexts::class.java -> "service_request"
            FirePromoTexts::class.java -> "fire_promo"
            MessageFraudTexts::class.java -> "fraud_message"
            P2pRatingReasonsTexts::class.java -> "p2p_call_rating"
            FreeBoostPayment::class.java -> "boost"
            else -> throw IllegalArgumentException("invalid clazz")
        }
    }

    private fun getCachedText(group: String): String {
        return if (isNotInMemory(group)) {
            // A database hit is copied into the memory cache, so later reads and
            // getCachedTextsBlocking find it there.
            textsDbCache.getText(group).also { textsLruCache.setText(group, it, 0) }
        } else {
            textsLruCache.getText(group)
        }
    }

    private fun <DataT> parseJson(clazz: Class<DataT>, json: String): DataT {
        return gson.fromJson(json, TypeToken.get(clazz).type)
    }

    private fun parseAllTexts(
        jsonByClass: Map<Class<out Any?>, String>
    ): Map<Class<out Any?>, Any?> {
        return jsonByClass.map { (clazz, json) ->
            clazz to parseJson(clazz, json)
        }.toMap()
    }
}
