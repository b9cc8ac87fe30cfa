/*
 * Sealed set of UI events raised by the resume form: lifecycle start, link and menu taps, edit
 * field focus and text changes, date and status picks, and the avatar, send and legal text taps.
 * Field events name their field by a string key.
 */
package com.selmetec.youla.resume.presentation.resume_form.event

import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.resume.domain.model.Resume

sealed class ResumeFormUiEvent : UIEvent {

    /**
     * Init and the other no-argument events are plain classes, not objects, so every instance is
     * distinct and compares only by identity.
     */
    class Init : ResumeFormUiEvent()

    class LinkClick(val link: String) : ResumeFormUiEvent()

    class ClickActionMenuItem(
        val action: ActionSheetItem,
    ) : ResumeFormUiEvent()

    /**
     * Besides the key, this carries the field's current value, which may be null, and its adapter
     * position.
     */
    class EditFieldFocusChanged(
        val hasFocus: Boolean,
        val key: String,
        val value: String?,
        val adapterPosition: Int
    ) : ResumeFormUiEvent()

    class EditFieldAfterTextChanged(val text: String, val key: String) : ResumeFormUiEvent()
    /**
     * The date arrives as a raw Long.
     */
    class BirthdaySelected(val date: Long) : ResumeFormUiEvent()
    class ClickableFieldClick(val key: String) : ResumeFormUiEvent()
    class SelectCandidateStatus(val status: Resume.CandidateStatus) : ResumeFormUiEvent()

    class ChangeAvatarClick : ResumeFormUiEvent()

    class SendClick : ResumeFormUiEvent()

    /** A tap on the placeholder appended to the legal text, asking for the rest of it. */
    class ShowMoreLegalClick : ResumeFormUiEvent()
}
