/*
 * Declares the analytics calls made during sign-in. They cover the main authorize screen and its
 * account bottom sheet, phone number entry and code confirmation, the email login screen, and the
 * VK connect flow. AuthAnalyticsImpl expects init to run first, because it stores the source
 * screen and login type that many later events attach.
 */
package com.selmetec.youla.auth.data.analytics

import com.selmetec.youla.auth.model.VkAuthType
import com.selmetec.youla.data.model.auth.AuthType
import com.selmetec.youla.presentation.model.AdapterItem

interface AuthAnalytics {

    // base

    fun init(sourceScreen: String, authAction: String, accounts: List<AdapterItem>?)

    // auth

    fun auth(authType: AuthType)

    fun screenAuthorizeShow()

    fun clickAuthPhoneButton()

    fun clickAuthVkButton()

    fun clickAuthOkButton()

    fun clickContinueAs(authType: AuthType)

    /**
     * vkType is reported as a raw number, not mapped to a name.
     */
    fun clickAccountInBottomSheet(vkType: Int)

    fun clickOtherPhoneButton()

    fun clickAuthByLogin()

    // phone

    fun showPhoneNumberScreen()

    fun clickConfirmPhoneButton()

    fun showPhoneConfirmScreen(confirmType: String)

    fun clickSendCodeAgainButton(confirmType: String)

    fun clickReadyButton(confirmType: String)

    fun changePhoneButtonClick(confirmType: String)

    /**
     * Overload of auth for a finished phone confirmation; both ids go into a separate login
     * report.
     */
    fun auth(confirmType: String, userId: String, vkcUserId: String)

    // email

    fun showAuthByLoginScreen()

    fun clickCloseAuthByLoginScreen()

    fun clickShowSupportScreen()

    fun invalidEmail()

    // Vk

    fun showAccountsBottomSheet()

    fun uniqueAuth()

    fun vkConnectBottomSheetShow()

    fun clickLoginByVkConnect()

    fun vkLoginSuccessEvent(vkId: Long, vkAuthType: VkAuthType)

    fun clickAuthByLoginFromVkConnect()

    /**
     * Both flags are reported together in one event.
     */
    fun hasVkAccounts(hasVkAccounts: Boolean, isVkInstalled: Boolean)
}
