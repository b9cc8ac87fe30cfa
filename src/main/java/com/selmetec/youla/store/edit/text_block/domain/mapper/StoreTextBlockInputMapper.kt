/*
 * Turns an edited text block into the GraphQL input. The button type is sent as its slug. The
 * target id is Optional.present when a button item is set and Optional.absent otherwise.
 */
package com.selmetec.youla.store.edit.text_block.domain.mapper

import com.selmetec.youla.store.domain.models.StoreEditBlock
import com.selmetec.youla.type.StoreBlockTextInput
import com.apollographql.apollo.api.Optional
import javax.inject.Inject

class StoreTextBlockInputMapper @Inject constructor() {

    fun map(block: StoreEditBlock.StoreEditTextBlock) = StoreBlockTextInput(
        title = block.name,
        description = block.description,
        buttonType = block.buttonType.slug,
        buttonTargetId = block.buttonItem?.id?.let { Optional.present(it) } ?: Optional.absent()
    )
}
