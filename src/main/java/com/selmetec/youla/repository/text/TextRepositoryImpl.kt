/*
 * Serves text models by group. A model class maps to a group id, and that group's JSON comes from
 * the memory cache, else the persistent cache, else the network, and Gson then parses it into the
 * class. A network result, or the delegate's default when the network fails, is written to both
 * caches with the delegate's expiry. Loading runs when the Single is subscribed and blocks that
 * thread.
 */
package com.selmetec.youla.repository.text

import com.selmetec.youla.api.TextsApi
import com.selmetec.youla.texts.impl.internal.data.TextsDelegate
import com.selmetec.youla.models.texts.CardbindTexts
import com.selmetec.youla.models.texts.CreatePromoTexts
import com.selmetec.youla.models.texts.DailyBonusTexts
import com.selmetec.youla.models.texts.EmailTexts
import com.selmetec.youla.models.texts.FirePromoTexts
import com.selmetec.youla.models.texts.GroupUnarchiveTexts
import com.selmetec.youla.models.texts.LoginTexts
import com.selmetec.youla.models.texts.NotificationSettingsTexts
import com.selmetec.youla.models.texts.P2pRatingReasonsTexts
import com.selmetec.youla.models.texts.PhoneBindTexts
import com.selmetec.youla.models.texts.TooltipTexts
import com.selmetec.youla.models.texts.VasPaymentText
import com.selmetec.youla.models.texts.WheelFortuneTexts
import com.selmetec.youla.utils.ktx.getRawType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class TextRepositoryImpl(
    private val gson: Gson,
    private val textsDbCache: TextCache,
    private val textsLruCache: TextCache,
    private val textsApi: TextsApi,
    private val textsDelegate: TextsDelegate
) : TextRepository {

    /**
     * Holds one lock per requested group id, and entries are not removed. Kotlin's getOrPut on a
     * ConcurrentMap returns the lock that was inserted first, so racing threads share it.
     */
    private val locks = ConcurrentHashMap<String, ReentrantLock>()

    override fun <DataT> getTexts(clazz: Class<DataT>): Single<DataT> {
        // The group id is resolved eagerly, so an unmapped class makes this call throw
        // IllegalArgumentException directly instead of through the Single's error.
        return loadJson(getGroupIdByClass(clazz))
            .map { mapToTextsModel(clazz, it) }
    }

    private fun loadJson(groupId: String): Single<String> = Single.fromCallable {
        // This fast path takes no lock when either cache already holds the group.
        if (!emptyCache(groupId)) return@fromCallable getText(groupId)

        // one lock per group, so a group is loaded from the network only once at a time
        val lock = locks.getOrPut(groupId) { ReentrantLock() }
        lock.withLock {
            // The cache is checked again under the lock. A thread that waited finds the group
            // already stored by the previous holder and skips the network.
            if (!emptyCache(groupId)) return@fromCallable getText(groupId)

            getData(groupId)
                .onErrorReturn {
                    // A failed load falls back to the delegate's default text for the group.
                    textsDelegate.getDefaultItem(groupId)
                        .also { updateText(groupId, it) }
                }
                .map {
                    // The text that reaches this point, whether fetched or default, is stored
                    // before it is returned.
                    updateText(groupId, it)
                    it
                }
                .blockingGet()
        }
    }

    private fun getData(group: String): Single<String> {
        return textsApi.loadTextsJson(group)
    }

    private fun getGroupIdByClass(clazz: Class<*>): String {
        return when (clazz) {
            EmailTexts::class.java -> "email"
            NotificationSettingsTexts::class.java -> "notifications"
            CardbindTexts::class.java -> "cardbind"
            TooltipTexts::class.java -> "tooltips"
            LoginTexts::class.java -> "login"
            CreatePromoTexts::class.java -> "promo_create"
            DailyBonusTexts::class.java -> "daily_bonus"
            WheelFortuneTexts::class.java -> "wheel_of_fortune"
            PhoneBindTexts::class.java -> "phone_bind"
            GroupUnarchiveTexts::class.java -> "batch_unarchive"
            VasPaymentText::class.java -> "vas"
            FirePromoTexts::class.java -> "fire_promo"
            P2pRatingReasonsTexts::class.java -> "p2p_call_rating"
            else -> throw IllegalArgumentException("invalid clazz")
        }
    }

    private fun emptyLruCache(group: String): Boolean {
        return !textsLruCache.contains(group)
    }

    /**
     * True only when neither cache holds the group.
     */
    private fun emptyCache(group: String): Boolean =
        !textsDbCache.contains(group) && !textsLruCache.contains(group)

    private fun getText(group: String): String {
        // The memory cache wins. On a miss, the persistent copy is read and copied into memory so
        // later reads skip that cache.
        return if (emptyLruCache(group)) {
            textsDbCache.getText(group).also { textsLruCache.setText(group, it, 0) }
        } else {
            textsLruCache.getText(group)
        }
    }

    private fun updateText(group: String, text: String) {
        // The delegate's per-group duration is added to the current time; for example, 1,000,000
        // ms plus 60,000 gives 1,060,000. The memory copy receives 0.
        val expireTime = System.currentTimeMillis() + textsDelegate.getExpireTimeItem(group)
        textsDbCache.clear(group)
        textsLruCache.clear(group)
        textsDbCache.setText(group, text, expireTime)
        textsLruCache.setText(group, text, 0)
    }

    private fun <DataT> mapToTextsModel(clazz: Class<DataT>, json: String): DataT {
        // Builds a parameterized type whose raw type comes from getRawType and whose single
        // argument is clazz, and Gson parses the JSON into that type.
        val parameterizedType = TypeToken
            .getParameterized(clazz.getRawType(), clazz)
            .type
        return gson.fromJson(json, parameterizedType)
    }
}
