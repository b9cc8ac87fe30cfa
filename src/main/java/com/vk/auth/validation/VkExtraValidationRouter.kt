package com.vk.auth.validation

import com.vk.auth.screendata.CreateVkEmailRequiredData
import com.vk.auth.signup.VkAdditionalSignUpData
import com.vk.auth.validation.internal.PhoneValidationContract

/**
 * Callers use these methods to open each extra validation screen from its router info.
 */
interface VkExtraValidationRouter {
    /**
     * Open ban page.
     */
    fun openBannedUserPage(info: VkBanRouterInfo)

    /**
     * Open page for changing phone.
     */
    fun openChangePhone(info: VkChangePhoneRouterInfo)

    /**
     * Open additional sign up screen with required fields.
     */
    fun openAdditionSignUp(data: VkAdditionalSignUpData)

    /**
     * Opens the passport screen described by the given router info.
     */
    fun openPassport(info: VkPassportRouterInfo)

    /**
     * Open phone validation confirmation screen.
     */
    fun openPhoneValidation(info: VkValidateRouterInfo, reuseActivity: Boolean = false)

    /**
     * Open email creation screen.
     */
    fun openCreateVkEmail(info: CreateVkEmailRequiredData)

    /**
     * Open phone validation offer dialog activity
     */
    fun openPhoneValidationOffer(info: PhoneValidationContract.ValidationDialogMetaInfo)

    fun openInstallService(info: VkInstallServiceRouterInfo)
}
