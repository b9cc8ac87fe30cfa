/*
 * Route events specific to the resume screens, each carrying what its destination needs. They
 * extend BaseRouteEvent so ResumeRouter.accept can match them in the same `when` as the base
 * events Back, WebView and PhotoFromImagePicker.
 */
package com.selmetec.youla.resume.domain.router

import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.adapters.bubble.SelectableBubbleItem
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.resume.domain.model.ResumeInitData

sealed class ResumeRouteEvent : BaseRouteEvent() {
    /**
     * isCanceled selects RESULT_CANCELED instead of RESULT_OK before the activity finishes.
     */
    class Finish(
        val isCanceled: Boolean
    ) : ResumeRouteEvent()

    class ShowResume(
        val initData: ResumeInitData
    ) : ResumeRouteEvent()

    /**
     * A null value is passed unchanged to createBirthdayPickerDialog.
     */
    class ShowBirthdayDialog(
        val value: Long?
    ) : ResumeRouteEvent()

    class ShowConfirmPhone(
        val phone: String
    ) : ResumeRouteEvent()

    class ShowNationality(
        val currentKey: Int
    ) : ResumeRouteEvent()

    /**
     * The router forwards these fields one-to-one to ResumeExternalRouter.showChooseLocation and
     * adds CHOOSE_LOCATION_REQUEST_CODE.
     */
    class ShowChooseLocation(
        val title: String,
        val applyButtonText: String,
        val showSearchCounter: Boolean,
        val radiusList: List<SelectableBubbleItem>,
        val addNewAddress: Boolean,
        val startLocation: ExtendedLocation,
        val isDialog: Boolean
    ) : ResumeRouteEvent()
}
