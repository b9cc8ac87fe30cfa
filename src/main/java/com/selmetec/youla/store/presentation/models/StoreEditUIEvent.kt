/*
 * Lists the user actions the store-edit screen can report: init, avatar change, specialization
 * click and select, field text and focus changes, publish, clearing changes, and a bottom-sheet
 * menu choice.
 */
package com.selmetec.youla.store.presentation.models

import android.os.Bundle
import com.selmetec.youla.bottom_sheets.actions.ActionsBottomSheetItem
import com.selmetec.youla.models.FeatureImage
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.store.domain.models.StoreSpecialization

sealed class StoreEditUIEvent : BaseUiEvent() {
    /**
     * The bundle may be null when there is no saved or passed state.
     */
    class Init(val bundle: Bundle?) : StoreEditUIEvent()
    class ChangeAvatarClick(val photo: FeatureImage?) : StoreEditUIEvent()
    class SpecializationClick(val specialization: StoreSpecialization): StoreEditUIEvent()
    class SpecializationSelect(val specialization: StoreSpecialization): StoreEditUIEvent()
    /**
     * slug names the edited field, as the slug of a StoreEditEditItem does.
     */
    class EditAfterTextChanged(val text: String, val slug: String): StoreEditUIEvent()
    /**
     * Along with focus and slug, it carries position, the field's place in the list.
     */
    class EditFocusChanged(val isHasFocus: Boolean, val slug: String, val position: Int): StoreEditUIEvent()
    class PublishChangeClick : StoreEditUIEvent()
    class ClearChanges : StoreEditUIEvent()
    class ClickActionMenuItem(val item: ActionsBottomSheetItem) : StoreEditUIEvent()
}
