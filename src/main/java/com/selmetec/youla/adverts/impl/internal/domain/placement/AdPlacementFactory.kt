/*
 * Builds the MT placement manager for a native ad placement from slot ids in the current A/B test
 * config, which is read anew on each call. A missing list becomes an empty one, so the manager
 * then yields no slot instead of failing.
 */
package com.selmetec.youla.adverts.impl.internal.domain.placement

import com.selmetec.youla.adverts.api.domain.NativeAdPlacement
import com.selmetec.youla.config.api.AbConfigProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdPlacementFactory @Inject constructor(
    private val abConfigProvider: AbConfigProvider
) {

    /**
     * Placements other than the four handled here throw IllegalArgumentException.
     */
    fun createMtPlacement(placement: NativeAdPlacement): MtPlacementManager = with(abConfigProvider.provideAbTestConfig().tests) {
        when (placement) {
            NativeAdPlacement.FEED -> MtPlacementManagerImpl(advAppNativeRbFeedId.orEmpty())
            NativeAdPlacement.CHATS -> ChatsMtPlacementManager(advAppNativeRbChatsId.orEmpty(),
                    advAppNativeRbChatsPosition.orEmpty())
            NativeAdPlacement.PRODUCT -> MtPlacementManagerImpl(adRbProductPageSlotsIds.orEmpty())
            NativeAdPlacement.SIMILAR_PRODUCTS -> MtPlacementManagerImpl(advAppRbNativeSimilarSlotIds.orEmpty())
            else -> throw IllegalArgumentException("unknown MT advert type $placement")
        }
    }
}
