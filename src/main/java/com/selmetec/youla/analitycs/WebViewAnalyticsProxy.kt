/*
 * Sends analytics for a web view built from the launching intent's extras. The URL, source screen
 * and order status are read from the Bundle once, at construction. open() reports the add-card
 * form only for card-binding URLs, after fetching the user's cards. Post messages from the page go
 * to the cashback helper, which is created only on first use.
 */
package com.selmetec.youla.analitycs

import android.annotation.SuppressLint
import android.os.Bundle
import com.selmetec.youla.analitycs.helper.CashbackAnalytics
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.features.user_cards.data.Params
import com.selmetec.youla.data.model.bank_cards.UserCard
import com.selmetec.youla.utils.YExecutors
import org.json.JSONObject

class WebViewAnalyticsProxy(
    tracker: YTracker,
    private val accManager: YAccountManager,
    private val ex: YExecutors,
    b: Bundle?
) {
    /**
     * Empty when the Bundle is null or has no URL, so open() then reports nothing.
     */
    private val url = b?.getString(YIntent.ExtraKeys.URL, "").orEmpty()
    private val sourceScreen = b?.getParcelable<SourceScreen>(YIntent.ExtraKeys.E_SOURCE_SCREEN) ?: SourceScreen.IGNORED
    /**
     * Null only when the Bundle itself is null; a missing key gives Bundle's default of 0.
     */
    private val orderStatus = b?.getInt(YIntent.ExtraKeys.ORDER_STATUS)
    private val cbAnalyticsHelper by  lazy { CashbackAnalytics(tracker) }
    private val cardAnalytics by lazy { CardAnalytics((tracker)) }

    @SuppressLint("CheckResult")
    fun open() {
        // Plain substring match, so the path may sit anywhere in the URL, query included.
        if (url.contains("payment/bind_card")) {
            // Cards are fetched with cache off, so the reported count reflects the repository's
            // fresh load on the work scheduler. Fetch errors are swallowed by the empty handler
            // and no event is sent.
            accManager
                .getCardRepository()
                .getCards(Params(cache = false))
                .subscribeOn(ex.work())
                .subscribe({ cards: List<UserCard> -> cardAnalytics.showAddCardForm(sourceScreen, cards.size, orderStatus) }, {})
        }
    }

    fun onPostMessage(json: JSONObject) {
        cbAnalyticsHelper.handlePostMessage(json)
    }
}
