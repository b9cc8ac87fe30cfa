/*
 * Defines the store edit screen's events: initialization from arguments and saved state, avatar
 * and publish clicks, specialization and action-sheet choices, text edits keyed by slug, and
 * gallery image clicks, load errors and drags.
 */
package com.selmetec.youla.store.edit.info.presentation.models

import android.os.Bundle
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.design.component.image_field.adapter.ImageFieldClickMetaInfo
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.store.domain.models.StoreSpecialization

sealed class StoreEditUIEvent : BaseUiEvent() {
    /**
     * arguments must be present, while savedInstanceState may be null.
     */
    class InitWithSavedState(val arguments: Bundle, val savedInstanceState: Bundle?) : StoreEditUIEvent()
    class Init(val bundle: Bundle?) : StoreEditUIEvent()
    class ChangeAvatarClick(val photo: FeatureImage?) : StoreEditUIEvent()
    class PublishChangeClick : StoreEditUIEvent()
    class SpecializationClick(val specialization: StoreSpecialization) : StoreEditUIEvent()
    class ClickActionMenuItem(val item: ActionSheetItem) : StoreEditUIEvent()
    class SpecializationSelect(val specialization: StoreSpecialization) : StoreEditUIEvent()
    class EditFocusChanged(val isHasFocus: Boolean, val slug: String, val position: Int) : StoreEditUIEvent()
    class EditAfterTextChanged(val text: String, val slug: String) : StoreEditUIEvent()
    /**
     * This event and the next extend BaseUiEvent directly, so they are not StoreEditUIEvent
     * subtypes and a when over StoreEditUIEvent does not cover them.
     */
    class ImageFieldItemClick(val position: Int, val uniqueId: String, val imageId: ImageFieldClickMetaInfo?) : BaseUiEvent()
    class ImageFieldErrorLoadImage(val position: Int, val uniqueId: String, val imageId: ImageFieldClickMetaInfo?) : BaseUiEvent()
    /**
     * fromPos and toPos are positions within the gallery named by galleryId.
     */
    class ImageFieldItemDrag(val fromPos: Int, val toPos: Int, val galleryId: String) : StoreEditUIEvent()
}
