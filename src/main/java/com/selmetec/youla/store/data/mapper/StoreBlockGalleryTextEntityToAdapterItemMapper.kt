/*
 * Maps a gallery-with-text block entity to a StoreGalleryTextBlockItem. Each image becomes a
 * gallery item tied to the block id. The settings provider supplies the error text, edit button,
 * opacity and background. The action button meta comes from ActionButtonMetaProvider, based on the
 * button type and button item.
 */
package com.selmetec.youla.store.data.mapper

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.model.ActionButtonMeta
import com.selmetec.youla.store.common.provider.ActionButtonMetaProvider
import com.selmetec.youla.store.common.provider.StoreBlockMainPageSettingsProvider
import com.selmetec.youla.store.data.models.blocks.StoreBlockGalleryTextEntity
import com.selmetec.youla.store.edit.text_block.domain.model.StoreBlockDestination
import com.selmetec.youla.store.info.pages.presentation.model.StoreGalleryTextBlockItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreGalleryImageItem
import javax.inject.Inject

class StoreBlockGalleryTextEntityToAdapterItemMapper @Inject constructor(
    private val settingsProvider: StoreBlockMainPageSettingsProvider,
    private val resourceProvider: ResourceProvider,
    private val actionButtonMetaProvider: ActionButtonMetaProvider,
) {

    fun map(from: StoreBlockGalleryTextEntity): AdapterItem {
        val settings = settingsProvider.getSettings(from)
        // The meta is resolved and passed to the item even when the action button ends up hidden.
        val meta = actionButtonMetaProvider.getMeta(from.buttonType, from.buttonItem)
        val images = from.images.map {
            StoreGalleryImageItem(
                imageUrl = it.link,
                id = it.id ?: "",
                blockId = from.id
            )
        }
        // The counter text is formatted with 1 and the image count, so five images pass 1 and 5,
        // and no images pass 1 and 0. The action button shows only when buttonItem is non-null,
        // the meta is not ActionButtonMeta.Empty and the type is not NONE.
        return StoreGalleryTextBlockItem(
            blockId = from.id,
            images = images,
            title = from.title,
            description = from.description,
            errorText = settings.errorText,
            editBtnBackgroundRes = settings.buttonBackgroundRes,
            editBtnIconRes = settings.iconRes,
            actions = from.actions,
            viewsOpacity = settings.opacity,
            actionBtnText = resourceProvider.getString(R.string.store_block_action_button_title),
            imageCounterBadgeText = resourceProvider.getString(
                R.string.store_gallery_image_counter_text,
                1,
                images.size
            ),
            isActionBtnVisible = from.buttonItem != null && meta !is ActionButtonMeta.Empty && from.buttonType != StoreBlockDestination.NONE,
            isFocused = false,
            backgroundRes = settings.backgroundRes,
            meta = meta
        )
    }
}
