/*
 * Converts an edited gallery-text block into the GraphQL input sent to the server, carrying over
 * the title, description, button and gallery settings.
 */
package com.selmetec.youla.store.edit.gallery_text_block.domain.mapper

import com.selmetec.youla.store.domain.models.StoreEditBlock
import com.selmetec.youla.type.StoreBlockGalleryTextGalleryInput
import com.selmetec.youla.type.StoreBlockGalleryTextInput
import com.apollographql.apollo.api.Optional

import javax.inject.Inject

class StoreGalleryTextInputMapper @Inject constructor() {

    fun map(block: StoreEditBlock.StoreEditGalleryTextBlock): StoreBlockGalleryTextInput {
        // The target is absent when there is no button item or its id is null.
        val targetId: Optional<String> = block.buttonItem?.id?.let { Optional.present(it) } ?: Optional.absent()
        return StoreBlockGalleryTextInput(
            title = block.name,
            description = block.description,
            buttonType = block.buttonType.slug,
            buttonTargetId = targetId,
            gallery = StoreBlockGalleryTextGalleryInput(
                position = block.position.slug,
                images = block.images.mapNotNull { photo -> photo?.takeIf { it.network } }.map { it.id }
            )
        )
    }
}
