/*
 * Sealed set of service events that each ask for a bottom sheet to be shown, carrying the finished
 * list of entries the sheet should display.
 */
package com.selmetec.youla.resume.presentation.resume_form.event

import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.design.legacy.bottomsheet.selector.SelectorBottomSheetItem
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.resume.domain.model.Resume

sealed class ResumeFormServiceEvent : ServiceEvent {
    class ShowImagePickerBottomSheet(
        val actions: List<ActionSheetItem>,
    ) : ResumeFormServiceEvent()

    /**
     * Items are typed by Resume.CandidateStatus, so a picked entry yields a status value directly.
     */
    class ShowCandidateStatusBottomSheet(
        val items: List<SelectorBottomSheetItem<Resume.CandidateStatus>>,
    ) : ResumeFormServiceEvent()
}
