/*
 * Reports card-form and cashback analytics for web view pages. When an opened URL contains
 * "payment/bind_card", either open overload fetches the user's cards with Params(cache = true) on
 * the work scheduler. It then reports showAddCardForm with the source screen, the number of cards
 * and the order status. The bundle overload reads these three values from extras. Fetch errors are
 * swallowed, and the subscription is not kept, which is why CheckResult is suppressed. Post
 * messages go straight to the cashback analytics.
 */
package com.selmetec.youla.features.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.analitycs.api.YTracker
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.analytics.CashbackAnalytics
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.features.user_cards.data.Params
import com.selmetec.youla.features.user_cards.data.UserCardRepository
import com.selmetec.youla.features.user_cards.domain.CardAnalytics
import org.json.JSONObject
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class WebViewAnalyticsProxy @Inject constructor(
    tracker: YTracker,
    private val cardRepository: UserCardRepository,
    private val ex: YExecutors
) {

    /**
     * Kotlin's default lazy is synchronized, so the card callback running on the work thread and
     * callers on other threads share one instance built from the same tracker.
     */
    private val cashbackAnalytics = lazy { createCashbackAnalytics(tracker) }
    private val cardAnalytics = lazy { createCardAnalytics(tracker) }

    private val getCardAnalytics: CardAnalytics
        get() = cardAnalytics.value

    private val getCashbackAnalytics: CashbackAnalytics
        get() = cashbackAnalytics.value

    @SuppressLint("CheckResult")
    fun open(url: String, orderStatus: Int?, sourceScreen: Source.Screen) {
        if (url.contains("payment/bind_card")) {
            cardRepository.getCards(Params(cache = true))
                .subscribeOn(ex.work())
                .subscribe({
                    getCardAnalytics.showAddCardForm(
                        sourceScreen.asString,
                        it.size,
                        orderStatus
                    )
                }, this::ignoreScreenError)
        }
    }

    private fun ignoreScreenError(throwable: Throwable) = Unit

    @SuppressLint("CheckResult")
    fun open(bundle: Bundle?) {
        if (getUrl(bundle).contains("payment/bind_card")) {
            cardRepository.getCards(Params(cache = true))
                .subscribeOn(ex.work())
                .subscribe({
                    getCardAnalytics.showAddCardForm(
                        getSourceScreenName(bundle),
                        it.size,
                        getOrderStatus(bundle)
                    )
                }, this::ignoreError)
        }
    }

    @Suppress("EmptyFunctionBlock")
    private fun ignoreError(throwable: Throwable) {
    }

    fun onPostMessage(json: JSONObject) {
        getCashbackAnalytics.handlePostMessage(json)
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so a bundle without the extra reports order
     * status 0, while a null bundle gives null.
     */
    private fun getOrderStatus(bundle: Bundle?) = bundle?.getInt("y_extra_key_order_status")

    /**
     * Falls back to an empty string when the bundle is null or the key is missing, so the
     * bind_card check in open is simply false.
     */
    private fun getUrl(bundle: Bundle?) = bundle?.getString("y_extra_key_url", "") ?: ""

    /**
     * Prefers the label of the SourceScreen extra. If that extra or its label is null, it uses a
     * Source.Screen stored under the source key, and returns null when neither is present.
     */
    private fun getSourceScreenName(bundle: Bundle?): String? {
        val sourceScreen = bundle?.getParcelable<SourceScreen>("y_extra_key_e_source_screen")
        sourceScreen?.label?.let {
            return it
        }
        val source = bundle?.getParcelable<Parcelable?>("y_extra_key_source")
        return (source as? Source.Screen)?.asString
    }

    companion object {
        private fun createCashbackAnalytics(tracker: YTracker) = CashbackAnalytics(tracker)

        private fun createCardAnalytics(tracker: YTracker) = CardAnalytics(tracker)
    }
}
