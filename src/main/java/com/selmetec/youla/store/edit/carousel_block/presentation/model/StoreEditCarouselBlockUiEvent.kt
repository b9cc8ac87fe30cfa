/*
 * Sealed UI events for the carousel block; its one case carries a Bundle for selecting product
 * ids.
 */
package com.selmetec.youla.store.edit.carousel_block.presentation.model

import android.os.Bundle
import com.selmetec.youla.presentation.events.UIEvent

internal sealed class StoreEditCarouselBlockUiEvent : UIEvent {
    internal class SelectProductIds(
        val bundle: Bundle
    ) : StoreEditCarouselBlockUiEvent()
}
