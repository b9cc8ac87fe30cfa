/*
 * Builds the myTarget placement manager for a native ad placement from slot lists in the A/B test
 * config. The config is read again on every call. Missing lists become empty through orEmpty,
 * which yields managers that return no slot. Placements without a branch throw
 * IllegalArgumentException.
 */
package com.selmetec.youla.nativead.placement

import com.selmetec.youla.nativead.NativeAdPlacement
import com.selmetec.youla.network.AbConfigProvider

class AdPlacementFactory(
    private val abConfigProvider: AbConfigProvider
) {

    fun createMtPlacement(placement: NativeAdPlacement): MtPlacementManager {
        val tests = abConfigProvider.provideAbTestConfig().tests
        return when (placement) {
            NativeAdPlacement.FEED -> MtPlacementManagerImpl(tests.advAppNativeRbFeedId.orEmpty())
            NativeAdPlacement.CHATS -> ChatsMtPlacementManager(
                tests.advAppNativeRbChatsId.orEmpty(),
                tests.advAppNativeRbChatsPosition.orEmpty()
            )
            NativeAdPlacement.PRODUCT -> MtPlacementManagerImpl(tests.adRbProductPageSlotsIds.orEmpty())
            NativeAdPlacement.SIMILAR_PRODUCTS -> MtPlacementManagerImpl(tests.advAppRbNativeSimilarSlotIds.orEmpty())
            else -> throw IllegalArgumentException("unknown MT advert type $placement")
        }
    }

    /**
     * Same mapping with different config keys. SIMILAR_PRODUCTS is not handled here. The chats
     * positions still come from the same key that createMtPlacement uses.
     */
    fun createOnlyMtPlacement(placement: NativeAdPlacement): MtPlacementManager {
        val tests = abConfigProvider.provideAbTestConfig().tests
        return when (placement) {
            NativeAdPlacement.FEED -> MtPlacementManagerImpl(tests.advHuaweiNativeRbFeedId.orEmpty())
            NativeAdPlacement.CHATS -> ChatsMtPlacementManager(
                tests.advHuaweiNativeRbChatsId.orEmpty(),
                tests.advAppNativeRbChatsPosition.orEmpty()
            )
            NativeAdPlacement.PRODUCT -> MtPlacementManagerImpl(tests.adHuaweiRbProductPageSlotsIds.orEmpty())
            else -> throw IllegalArgumentException("unknown MT advert type $placement")
        }
    }
}
