/*
 * Bridges raw promo code push JSON into an Observable of PromoCodePush objects through one shared
 * relay.
 */
package com.selmetec.youla.channels

import com.selmetec.youla.analitycs.PushAnalytics
import com.selmetec.youla.models.PromoCodePush
import com.google.gson.Gson
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PromoCodeConsumer @Inject constructor(
    private val gson: Gson,
    private val pushAnalytics : PushAnalytics
) : Consumer<JSONObject> {
    /**
     * PublishRelay keeps nothing, so pushes accepted while nothing subscribes to getUpdates are
     * dropped.
     */
    private val relay: Relay<JSONObject> = PublishRelay.create<JSONObject>()
    override fun accept(t: JSONObject) {
        relay.accept(t)
    }

    fun getUpdates(): Observable<PromoCodePush> {
        // map runs once per subscriber, so each subscriber parses and logs validateSuccess
        // separately. A Gson exception ends that subscriber's stream before the analytics call.
        return relay.map { jsonObject ->
            val push = gson.fromJson(jsonObject.toString(), PromoCodePush::class.java)
            pushAnalytics.validateSuccess(jsonObject)
            return@map push
        }
    }
}
