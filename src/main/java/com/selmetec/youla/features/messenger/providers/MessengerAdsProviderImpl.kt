/*
 * Builds the chat list's ad slots from the native ad manager for "CHATS", one MessengerAdItem per
 * advert position that shares the manager.
 */
package com.selmetec.youla.features.messenger.providers

import com.selmetec.youla.adverts.api.domain.ChatsNativeAdManager
import com.selmetec.youla.adverts.api.domain.NativeAdManagerFactoryProvider
import com.selmetec.youla.messenger.providers.MessengerAdItem
import com.selmetec.youla.messenger.providers.MessengerAdsProvider

internal class MessengerAdsProviderImpl(
        nativeAdManagerFactory: NativeAdManagerFactoryProvider
) : MessengerAdsProvider {

    /**
     * The cast throws ClassCastException if the factory returns a manager of another type.
     */
    private val chatsNativeAdManager = nativeAdManagerFactory.getNativeManager("CHATS") as ChatsNativeAdManager

    /**
     * Computed once at construction, so later changes to advertPositions are not reflected.
     */
    override val items: List<MessengerAdItem> = chatsNativeAdManager.advertPositions
            .map { position -> MessengerAdItem(position, chatsNativeAdManager) }

    private val hasAds: Boolean = items.isNotEmpty()

    override val nativeAdManager: ChatsNativeAdManager
        get() = chatsNativeAdManager

    init {
        if (hasAds) {
            // Starts loading 4 ads only when there is at least one ad position.
            chatsNativeAdManager.loadMore(4)
        }
    }

}
