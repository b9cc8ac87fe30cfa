/*
 * Sealed set of feed updates: refreshes, item pages with a sort order, hidden native adverts, page
 * loading outcomes, favorite ids and chat send states.
 */
package com.selmetec.youla.feed.contract

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.nativead.INativeAd
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.presentation.model.YAdapterItem

sealed class DataChange {
    /**
     * Open, so NativeAdvertPageLoaded also counts as a Refresh in any type check.
     */
    open class Refresh : DataChange()

    data class FeedItems(
        val products: List<AdapterItem>,
        val sortOrder: String?
    ) : DataChange()

    class NativeAdvertPageLoaded : Refresh()

    data class NativeAdvertHidden(val nativeAd: INativeAd?) : DataChange()

    abstract class Loading : DataChange() {
        /**
         * Carries the page number so an empty or failed result can be tied to its page.
         */
        data class Empty(val pageNumber: Int) : Loading()

        data class Error(
            val error: Throwable,
            val pageNumber: Int
        ) : Loading()

        /**
         * Plain class without data equality, so two instances are never equal; match it with is.
         */
        class Success : Loading()
    }

    data class Favorites(val favoriteIds: Set<String>) : DataChange()

    /**
     * Send button states of chat similar products by product id.
     */
    data class ChatSimilarSendStates(val updates: Map<String, UpdateData>) : DataChange() {
        data class UpdateData(
            val messageChat: ChatEntity?,
            val action: YAdapterItem.ChatSimilarProductItem.Action,
            val text: Int
        )
    }

    /**
     * Like Success, compared by identity only.
     */
    class EmptyData : DataChange()
}
