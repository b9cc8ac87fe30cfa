/*
 * Sealed set of UI events for VK binding: button clicks for cancel, repeat, token-state repeat and
 * rebind agree or cancel, plus password and phone-number dialog results.
 */
package com.selmetec.youla.auth.vkbinding.event

import com.selmetec.youla.auth.model.VkAccessToken
import com.selmetec.youla.presentation.events.UIEvent

sealed class VkBindingUiEvent : UIEvent {
    class CancelBtnClick : VkBindingUiEvent()
    class RepeatBtnClick : VkBindingUiEvent()
    class VkTokenStateRepeatBtnClick : VkBindingUiEvent()
    class RebindVkAccountAgreeBtnClick : VkBindingUiEvent()
    class RebindVkAccountCancelBtnClick : VkBindingUiEvent()
    /**
     * The token is nullable, so handlers of both dialog results must cope with a result that
     * carries no token.
     */
    class VkPasswordDialogResult(val vkAccessToken: VkAccessToken?) : VkBindingUiEvent()
    class VkPhoneNumberDialogResult(val vkAccessToken: VkAccessToken?) : VkBindingUiEvent()
}
