/*
 * Sends at most one delayed show event per prepared ad, plus click events. prepare stores the ad
 * Data and clears the sent flag; show posts sendShow on the main handler after one second only
 * when data exists, nothing is pending and no show was sent yet; hide cancels a pending post, so
 * an ad visible for under a second reports nothing. sendShow marks the ad as sent and reports the
 * current data, while click reports immediately each time data is set.
 */
package com.selmetec.youla.analitycs

import android.os.Handler
import com.selmetec.youla.utils.YExecutors
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class ProductCardNativeAdAnalytics @Inject constructor(
    analyticsHolder: AnalyticsHolder,
    yExecutors: YExecutors
) : BaseAnalytics(analyticsHolder) {

    private val handler = yExecutors.mainHandler
    /**
     * Set once a show event goes out and cleared by prepare or reset, so later show calls for the
     * same Data do nothing.
     */
    private val isSent = AtomicBoolean(false)
    private var data: AtomicReference<Data> = AtomicReference(null)
    /**
     * True while a sendShow post is pending, blocking duplicate posts from repeated show calls.
     */
    private var isSending = false

    private val sendShow = Runnable {
        isSent.set(true)
        isSending = false
        data.get()?.run(::sendShowEvent)
    }

    fun prepare(d: Data) {
        isSent.set(false)
        data.set(d)
    }

    fun reset() {
        isSending = false
        isSent.set(false)
        data.set(null)
    }

    fun show() {
        if (data.get() != null && !isSent.get() && !isSending) {
            isSending = true
            handler.postDelayed(sendShow, 1_000)
        }
    }

    fun hide() {
        handler.removeCallbacks(sendShow)
        isSending = false
    }

    fun click() = data.get()?.run(::sendClickEvent)

    private fun sendShowEvent(data: Data) {
        queueYTrackerEvent(
            values(
                productId(
                    element(
                        actionShow(
                            createYTrackerEvent(
                                data.eventCategory,
                                data.eventCategory
                            )
                        ),
                        data.eventElement
                    ), data.productId
                ),
                data.values
            )
        )
    }

    private fun sendClickEvent(data: Data) {
        queueYTrackerEvent(
            values(
                productId(
                    element(
                        actionClick(
                            createYTrackerEvent(
                                data.eventCategory,
                                data.eventCategory
                            )
                        ),
                        data.eventElement
                    ), data.productId
                ),
                data.values
            )
        )
    }

    /**
     * Describes the ad for events: eventCategory serves as both category and subcategory, the
     * element is banner, and values carry position (default 2) and banner_type ad_mob.
     */
    class Data(
        private val isMyProduct: Boolean,
        val productId: String,
        private val position: Int = 2
    ) {
        val eventCategory: String = if (isMyProduct) "my_product" else "product"
        val eventElement: String = "banner"
        private val adapterName: String = "ad_mob"
        val values =
            JSONObject()
                .put("position", position)
                .put("banner_type", adapterName)
    }
}
