// Stand-in for the maker's sign-in SDK sign-up flow (com.vk.auth.main.SignUpStrategy): stores what each sign-up screen
// entered and opens the next data screen, in the configured order, that still has missing fields.
package com.vk.auth.main

import android.content.Context
import android.net.Uri
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.entername.EnterProfileData
import com.vk.auth.screendata.EnterProfileScreenData
import com.vk.auth.signup.VkAdditionalSignUpData
import com.vk.superapp.api.VkGender
import com.vk.superapp.core.api.models.SignUpField

open class SignUpStrategy(
    val context: Context,
    val signUpDataHolder: SignUpDataHolder,
    val signUpRouter: SignUpRouter,
    val strategyInfo: VkSignUpStrategyInfo
) {

    fun startRegistration() {
        signUpDataHolder.reset()
        openNextScreen(null, VkAuthActionsDelegate.DUMMY)
    }

    /** Opens the first screen after [current] (or the first one) that still has something to enter. */
    fun openNextScreen(current: SignUpRouter.DataScreen?, authDelegate: VkAuthActionsDelegate) {
        val order = strategyInfo.screensOrder
        val start = if (current == null) 0 else order.indexOf(current) + 1
        when (order.drop(start).firstOrNull { isNeeded(it) }) {
            SignUpRouter.DataScreen.AGREEMENT ->
                signUpDataHolder.signUpAgreementInfo?.let { signUpRouter.openSignUpAgreement(it) }
            SignUpRouter.DataScreen.PHONE ->
                signUpRouter.openEnterPhone(sid = signUpDataHolder.signUpSid)
            SignUpRouter.DataScreen.NAME -> openEnterProfile()
            SignUpRouter.DataScreen.PASSWORD ->
                signUpRouter.openEnterPassword(signUpDataHolder.isAdditionalSignUp)
            SignUpRouter.DataScreen.EMAIL ->
                signUpRouter.openEnterEmail(SignUpField.EMAIL in signUpDataHolder.skippableFields)
            null -> Unit
        }
    }

    fun openEnterProfile() {
        signUpRouter.openEnterProfile(EnterProfileScreenData(signUpDataHolder.isAdditionalSignUp))
    }

    fun onSignUpAgreementConfirmed(authDelegate: VkAuthActionsDelegate) {
        signUpDataHolder.signUpAgreementConfirmed = true
        openNextScreen(SignUpRouter.DataScreen.AGREEMENT, authDelegate)
    }

    fun onEmailEnteredInternal(sid: String, email: String, skippable: Boolean, timeoutInSeconds: Int?, codeLength: Int?) {
        signUpDataHolder.setEnteredEmail(email)
        openNextScreen(SignUpRouter.DataScreen.EMAIL, VkAuthActionsDelegate.DUMMY)
    }

    fun onEmailEnteringSkippedInternal(authDelegate: VkAuthActionsDelegate) {
        signUpDataHolder.skipEmail()
        openNextScreen(SignUpRouter.DataScreen.EMAIL, authDelegate)
    }

    fun onNameEnteredInternal(firstName: String, lastName: String?, gender: VkGender, avatarUri: Uri?, presenter: BaseAuthPresenter<*>) {
        signUpDataHolder.setName(
            EnterProfileData(firstName, lastName, null, gender, avatarUri, signUpDataHolder.birthday)
        )
        openNextScreen(SignUpRouter.DataScreen.NAME, VkAuthActionsDelegate.DUMMY)
    }

    /** A signed-in account still lacks fields: the holder takes them and the first data screen opens. */
    fun onNeedSignUpOnAuth(data: VkAdditionalSignUpData, authDelegate: VkAuthActionsDelegate) {
        signUpDataHolder.reset()
        signUpDataHolder.isAdditionalSignUp = true
        signUpDataHolder.signUpSid = data.sid
        signUpDataHolder.requiredFields = data.signUpFields
        signUpDataHolder.skippableFields = data.skippableFields
        signUpDataHolder.signUpIncompleteFieldsModel = data.signUpIncompleteFields
        signUpDataHolder.signUpAgreementInfo = data.signUpAgreementInfo
        signUpDataHolder.authMetaInfo = data.authMetaInfo
        openNextScreen(null, authDelegate)
    }

    /** A sign-in through an outside service needs a phone: the phone screen opens for that validation session. */
    fun onNeedOAuthPhoneValidation(validationSid: String, authMetaInfo: VkAuthMetaInfo) {
        signUpRouter.openEnterPhone(sid = validationSid, authMetaInfo = authMetaInfo)
    }

    private fun isNeeded(screen: SignUpRouter.DataScreen): Boolean = when (screen) {
        SignUpRouter.DataScreen.AGREEMENT ->
            signUpDataHolder.signUpAgreementInfo != null && !signUpDataHolder.signUpAgreementConfirmed
        SignUpRouter.DataScreen.PHONE -> signUpDataHolder.phone == null
        else -> screen.fields.any { it in signUpDataHolder.missingFields }
    }
}
