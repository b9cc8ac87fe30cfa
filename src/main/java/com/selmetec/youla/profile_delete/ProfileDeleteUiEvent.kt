/*
 * Screen-side events of the deletion flow, grouped by screen: warning, reasons, SMS confirmation
 * and result popups. Only ReasonClicked carries data. Most Presented and Clicked events have a
 * matching ProfileDeleteAnalyticsImpl method, but the closing events and
 * DeleteErrorContactSupportClicked have none there.
 */
package com.selmetec.youla.profile_delete

import com.selmetec.youla.presentation.events.UIEvent

internal sealed interface ProfileDeleteUiEvent : UIEvent {
    class WarningPresented : ProfileDeleteUiEvent
    class WarningContactSupportClicked : ProfileDeleteUiEvent
    class WarningAcknowledgedClicked : ProfileDeleteUiEvent

    class ReasonsPresented : ProfileDeleteUiEvent
    class ReasonClicked(val reason: ProfileDeleteReason) : ProfileDeleteUiEvent

    class SmsConfirmPresented : ProfileDeleteUiEvent
    class SmsConfirmClicked : ProfileDeleteUiEvent
    class IncorrectSmsSentPresented : ProfileDeleteUiEvent

    class DeleteSuccessPopupPresented : ProfileDeleteUiEvent
    class DeleteSuccessPopupClosed : ProfileDeleteUiEvent
    class DeleteErrorLimitReachedPopupClosed : ProfileDeleteUiEvent
    class DeleteErrorContactSupportClicked : ProfileDeleteUiEvent
}
