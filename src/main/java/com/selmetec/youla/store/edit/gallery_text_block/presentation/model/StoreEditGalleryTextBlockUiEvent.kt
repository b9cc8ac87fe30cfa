/*
 * Holds the event a position row sends when the user taps the left or right gallery preview.
 */
package com.selmetec.youla.store.edit.gallery_text_block.presentation.model

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.data.models.blocks.GalleryPosition

sealed class StoreEditGalleryTextBlockUiEvent : UIEvent {

    class GalleryPositionSelected(val position: GalleryPosition) : StoreEditGalleryTextBlockUiEvent()

}
