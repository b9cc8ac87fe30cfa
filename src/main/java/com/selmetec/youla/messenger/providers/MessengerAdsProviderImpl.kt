package com.selmetec.youla.messenger.providers

import com.selmetec.youla.adverts.api.domain.CHATS_KEY
import com.selmetec.youla.adverts.api.domain.ChatsNativeAdManager
import com.selmetec.youla.adverts.api.domain.NativeAdManager
import com.selmetec.youla.adverts.api.domain.NativeAdManagerFactoryProvider

class MessengerAdsProviderImpl(
    nativeAdManagerFactory: NativeAdManagerFactoryProvider
) : MessengerAdsProvider {

    companion object {
        /**
         * Number of ads requested up front in init, before anything subscribes.
         */
        private const val preload = 2
    }

    override val nativeAdManager: NativeAdManager = nativeAdManagerFactory.getNativeManager(CHATS_KEY)

    /**
     * One slot per configured chats position; with no positions there are no slots and nothing
     * is requested.
     */
    override val items: List<MessengerAdItem> =
        (nativeAdManager as? ChatsNativeAdManager)?.advertPositions.orEmpty()
            .map { MessengerAdItem(it, nativeAdManager) }

    init {
        if (items.isNotEmpty()) {
            nativeAdManager.loadMore(preload)
        }
    }
}
