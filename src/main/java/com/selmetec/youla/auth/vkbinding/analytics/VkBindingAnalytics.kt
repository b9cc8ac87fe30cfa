/*
 * Declares the analytics events of the VK binding flow. Several events carry the current and
 * previous screen Source, while the token-extend and login success events carry the VK user id.
 */
package com.selmetec.youla.auth.vkbinding.analytics

import com.selmetec.youla.analitycs.Source

interface VkBindingAnalytics {
    fun vkConnectPasswordViewShow()
    fun continueBtnInsideVkConnectClick(source: Source, prevSource: Source)
    fun defaultErrorDialogShow(source: Source, prevSource: Source)
    fun tokenAlreadyUsedDialogShow(source: Source, prevSource: Source)
    fun accountBlockedDialogShow(source: Source, prevSource: Source)
    fun repeatBtnClick(source: Source, prevSource: Source)
    fun vkTokenExtendSuccessEvent(vkId: Long, source: Source)
    fun vkTokenExtendCancelEvent(source: Source)
    fun vkLoginSuccessEvent(vkId: Long)
}
