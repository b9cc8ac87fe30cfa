/*
 * Sealed service events for the carousel block edit screen. Its one case carries a title and the
 * options to offer for a button, each option holding a CarouselBlockDestination.
 */
package com.selmetec.youla.store.edit.carousel_block.presentation.model

import com.selmetec.youla.design.legacy.bottomsheet.selector.SelectorBottomSheetItem
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.store.edit.carousel_block.domain.mapper.CarouselBlockDestination

internal sealed class StoreEditCarouselBlockServiceEvent : ServiceEvent {
    internal class ShowButtonOptions(
        val title: String,
        val options: List<SelectorBottomSheetItem<CarouselBlockDestination>>
    ) : StoreEditCarouselBlockServiceEvent()
}
