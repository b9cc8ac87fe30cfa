/*
 * Defines the chat-list adapter items as a sealed hierarchy: loading, permission block, error, ad
 * banner and chat. itemsTheSame decides identity per type: chats match by id, banners by manager
 * and position, and the other types by type alone. The base class compares contents with ==, which
 * is field equality for data classes but reference equality for Loading and AdMtBanner.
 * shouldCompareContents is true for every type except Loading, which inherits false.
 */
package com.selmetec.youla.messenger.ui.chats

import com.selmetec.youla.adverts.api.domain.NativeAdManager
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.AdapterItemMeta

sealed class ChatsItems : AdapterItem {
    override fun contentsTheSame(item: AdapterItem) = this == item

    override fun shouldCompareContents() = false

    class Loading : ChatsItems() {
        override fun itemsTheSame(item: AdapterItem) = item is Loading
    }

    data class PermissionBlock(
        val id: Int,
        val text: String,
        val description: String
    ) : ChatsItems() {
        /**
         * Only id is compared, so a change to text or description alone still counts as unchanged
         * contents.
         */
        override fun contentsTheSame(item: AdapterItem) = item is PermissionBlock && item.id == id

        /**
         * Any two permission blocks count as the same item whatever their id.
         */
        override fun itemsTheSame(item: AdapterItem) = item is PermissionBlock

        override fun shouldCompareContents() = true
    }

    data class Error(
        val text: String
    ) : ChatsItems() {
        override fun itemsTheSame(item: AdapterItem) = item is Error

        override fun shouldCompareContents() = true
    }

    class AdMtBanner(
        val position: Int,
        val adManager: NativeAdManager
    ) : ChatsItems() {
        /**
         * Mutable override: when set, meta returns it; otherwise meta falls back to the inherited
         * value.
         */
        var dynamicMeta: AdapterItemMeta? = null

        override fun itemsTheSame(item: AdapterItem) = item is AdMtBanner && item.adManager == adManager && item.position == position

        /**
         * Contents use the inherited ==, so a new instance with the same manager and position
         * still counts as changed.
         */
        override fun shouldCompareContents() = true

        override val meta get() = dynamicMeta ?: super.meta
    }

    data class Chat(
        val hasError: Boolean,
        val isAdmin: Boolean,
        val isDeliver: Boolean,
        val isOnline: Boolean,
        val isRead: Boolean,
        val count: Int,
        val date: String,
        val id: String,
        val message: String,
        val productImage: String,
        val productName: String,
        val userImage: String,
        val userName: String
    ) : ChatsItems() {

        /**
         * Identity is the chat id, while contents compare all thirteen fields through data-class
         * equality.
         */
        override fun itemsTheSame(item: AdapterItem) = item is Chat && item.id == id

        override fun shouldCompareContents() = true
    }
}
