/*
 * Chats native ad manager built on DefaultNativeAdManager, adding ad positions taken from the
 * loader's placement manager and a way to push NoAd through the inherited proxy subject.
 */
package com.selmetec.youla.adverts.impl.internal.domain.manager

import com.selmetec.youla.adverts.api.domain.ChatsNativeAdManager
import com.selmetec.youla.adverts.api.domain.NativeAdAnalyticDelegate
import com.selmetec.youla.adverts.api.domain.NativeAdEvent
import com.selmetec.youla.adverts.impl.internal.domain.cache.AdvertSession
import com.selmetec.youla.adverts.impl.internal.domain.loader.INativeAdLoader
import com.selmetec.youla.adverts.impl.internal.domain.placement.ChatsPositionsPlacement

class ChatsNativeAdManagerImpl(
	cache: AdvertSession,
	createLoader: () -> INativeAdLoader,
	nativeAdAnalyticDelegate: NativeAdAnalyticDelegate
) : DefaultNativeAdManager(cache, createLoader, nativeAdAnalyticDelegate), ChatsNativeAdManager {

	override val advertPositions: List<Int>
		get() {
			// Positions are deduplicated in first-seen order, so [3, 3, 10] gives [3, 10]. Any
			// other placement type gives no positions.
			return when (val placement = loader.getPlacementManager()) {
				is ChatsPositionsPlacement -> placement.advertPositions.distinct()
				else -> emptyList()
			}
		}

	override fun sendNoAd() {
		// No ad object is attached, matching the loader's NoAd(null) form.
		eventProxySubject.onNext(NativeAdEvent.NoAd(null))
	}

}
