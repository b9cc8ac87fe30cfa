/*
 * Input events the view sends to VkLinkingViewModel.accept; Init carries the setup data and must
 * come first, and the rest are button or link-result signals with no parameters.
 */
package com.selmetec.youla.profileconfirmation.vk_linking.presentation.event

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.profileconfirmation.vk_linking.presentation.VkLinkingInitData

sealed interface VkLinkingUiEvent : UIEvent {
    class LinkVkIdBtnClick: VkLinkingUiEvent
    class LinkVkIdGreatBtnClick: VkLinkingUiEvent
    class LinkVkIdCloseBtnClick: VkLinkingUiEvent
    class LinkVkIdSuccess: VkLinkingUiEvent
    class AlertLinkVkIdBtnClick: VkLinkingUiEvent
    class AlertLinkVkIdLaterBtnClick: VkLinkingUiEvent
    class Init(val initData: VkLinkingInitData): VkLinkingUiEvent
}
