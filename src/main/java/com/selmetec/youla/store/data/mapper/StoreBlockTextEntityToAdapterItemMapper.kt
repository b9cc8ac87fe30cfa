/*
 * Turns a text block entity into the list item that shows it, combining the entity's own fields
 * with display settings and button metadata looked up from two providers before the item is built.
 */
package com.selmetec.youla.store.data.mapper

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.model.ActionButtonMeta
import com.selmetec.youla.store.common.provider.ActionButtonMetaProvider
import com.selmetec.youla.store.common.provider.StoreBlockMainPageSettingsProvider
import com.selmetec.youla.store.data.models.blocks.StoreBlockTextEntity
import com.selmetec.youla.store.edit.text_block.domain.model.StoreBlockDestination
import com.selmetec.youla.store.info.pages.presentation.model.StoreTextBlockItem

import javax.inject.Inject

class StoreBlockTextEntityToAdapterItemMapper @Inject constructor(
    private val settingsProvider: StoreBlockMainPageSettingsProvider,
    private val resourceProvider: ResourceProvider,
    private val actionButtonMetaProvider: ActionButtonMetaProvider
) {
    fun map(from: StoreBlockTextEntity): StoreTextBlockItem {
        val settings = settingsProvider.getSettings(from)
        // The metadata is computed once and used both in the visibility check and as the item's
        // meta, so the two always agree.
        val meta = actionButtonMetaProvider.getMeta(
            from.buttonType,
            from.buttonItem
        )

        // The button shows only when three conditions hold: an item is set, the meta is not Empty
        // and the type is not NONE. For example, a block with a button item but type NONE stays
        // hidden. The label is the same resource string for every button type.
        return StoreTextBlockItem(
            blockId = from.id,
            title = from.title,
            text = from.description,
            actionBtnText = resourceProvider.getString(R.string.store_block_action_button_title),
            isActionBtnVisible = from.buttonItem != null && meta !is ActionButtonMeta.Empty && from.buttonType != StoreBlockDestination.NONE,
            editBtnBackgroundRes = settings.buttonBackgroundRes,
            editBtnIconRes = settings.iconRes,
            actions = from.actions,
            viewsOpacity = settings.opacity,
            errorText = settings.errorText,
            false,
            backgroundRes = settings.backgroundRes,
            meta = meta
        )
    }
}
