/*
 * Holds per-section counts, all defaulting to zero, and sums them into one total for each screen.
 */
package com.selmetec.youla.data.model

class Counters(
        val moderationCount: Int = 0,
        val archiveCount: Int = 0,
        val chatsCount: Int = 0,
        val soldCount: Int = 0,
        val reviewsCount: Int = 0,
        val ordersBuyerCount: Int = 0,
        val ordersSellerCount: Int = 0,
        val subscriptionsCount: Int = 0,
        val savedSearchesCount: Int = 0
) {
    enum class CountersScreen {
        MAIN,
        CHATS,
        FAVORITES
    }

    /**
     * MAIN adds six counters, e.g. archive 2 plus reviews 3 gives 5; FAVORITES adds the
     * subscription and saved-search counts, which MAIN leaves out.
     */
    fun countByScreen(source: CountersScreen): Int = when(source) {
        CountersScreen.MAIN -> archiveCount + soldCount + ordersBuyerCount + ordersSellerCount + moderationCount + reviewsCount
        CountersScreen.CHATS -> chatsCount
        CountersScreen.FAVORITES -> savedSearchesCount + subscriptionsCount
    }
}
