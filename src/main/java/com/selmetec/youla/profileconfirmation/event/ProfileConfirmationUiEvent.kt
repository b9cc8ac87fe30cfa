/*
 * UI events fed into the profile confirmation screen: initial setup, state restoration, button and
 * link clicks, the VK binding result, and selections from the verification types sheet.
 */
package com.selmetec.youla.profileconfirmation.event

import android.os.Bundle
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.profileconfirmation.ProfileConfirmationInitData
import com.selmetec.youla.profileconfirmation.bottomsheet.VerificationTypeItem

sealed class ProfileConfirmationUiEvent : UIEvent {
    class Init(val initData: ProfileConfirmationInitData) : ProfileConfirmationUiEvent()
    class OpenProfileBtnClick() : ProfileConfirmationUiEvent()
    class VerifyProfileBtnClick() : ProfileConfirmationUiEvent()
    class VerifyVkBtnClick() : ProfileConfirmationUiEvent()
    /**
     * Pairs the launch init data with a saved Bundle, so the handler receives both the original
     * arguments and the previous state.
     */
    class Restore(
        val initData: ProfileConfirmationInitData,
        val savedState: Bundle
    ) : ProfileConfirmationUiEvent()

    /**
     * Reports how VK binding ended. isCanceled separates a dismissal from completion, and
     * prevSource keeps the analytics source for the event.
     */
    class VkBindingClosed(
        val isCanceled: Boolean,
        val prevSource: Source
    ) : ProfileConfirmationUiEvent()

    class ClickPrivacyPolicy(val link: String) : ProfileConfirmationUiEvent()

    /**
     * A row of the verification types sheet was clicked.
     */
    class VerificationTypeItemClick(val item: VerificationTypeItem) : ProfileConfirmationUiEvent()
}
