/*
 * Builds the screen data for one of three verification flows and hands it to
 * ValidatePhoneHelper.routing with the shared signUpRouter. The phone flow assembles libverify
 * data, a formatted phone and router info. The login flow builds masked-login data and starts a
 * passwordless libverify session before routing. The passkey flow derives both its alternative and
 * its web flow type from whether the validation result carries a resend type. Each method copies
 * result.sid into the data it builds and calls routing only after that data is complete.
 */
package com.vk.auth.init.login

import android.content.Context
import com.vk.auth.ValidatePhoneHelper
import com.vk.auth.VkValidatePhoneRouterInfo
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthModel
import com.vk.auth.main.SignUpRouter
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.main.VkClientLibverifyInfo
import com.vk.mail.auth.data.verification.PasskeyAlternative
import com.vk.auth.passkey.PasskeyCheckInfo
import com.vk.auth.passkey.web.PasskeyWebAuthScreen
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult

class ValidatePhoneRouter(
    val context: Context,
    val signUpModel: AuthModel,
    val signUpRouter: SignUpRouter
) {

    /**
     * Завершение авторизации с инициализацией процесса валидации по телефонному номеру через libverify
     */
    fun openValidatePhone(
        phone: String,
        result: VkAuthValidatePhoneResult,
        availableLoginByPassword: Boolean = false,
        afterPhoneReuse: Boolean = false
    ) {
        // canSkipLibverify is always true here; switching to the password process depends on
        // availableLoginByPassword, which defaults to false.
        val libverifyScreenData = ValidatePhoneHelper.getLibverifyData(
            context = context,
            phone = phone,
            validatePhoneResult = result,
            canSkipLibverify = true,
            canSwitchToPasswordProcess = availableLoginByPassword
        )
        // The raw phone is passed unchanged as phoneWoCode, while pretty holds the same number
        // reformatted in the Russian-specific mode for display.
        val phoneData = VerificationScreenData.Phone(
            phoneWoCode = phone,
            pretty = VkPhoneFormatUtils.formatPhone(
                context = context,
                phone = phone,
                mode = VkPhoneFormatUtils.PhoneFormatterMode.RUSSIAN_SPECIFIC
            ),
            sid = result.sid,
            validatePhoneResult = result,
            showInputCodeScreen = true,
            canSwitchToPasswordProcess = availableLoginByPassword,
            canSwitchToSilentTokenProcess = true
        )
        // hasExistingAuthProcess is always false on this path, and switching to the existing-user
        // process is allowed only when the caller sets afterPhoneReuse.
        val vkValidatePhoneRouterInfo = VkValidatePhoneRouterInfo(
            hasExistingAuthProcess = false,
            verificationData = phoneData,
            sid = result.sid,
            libverifyData = libverifyScreenData,
            authMetaInfo = VkAuthMetaInfo(silentAuthSource = SilentAuthSource.BY_PHONE),
            canSwitchToExistingUserProcess = afterPhoneReuse
        )
        ValidatePhoneHelper.routing(
            signUpRouter = signUpRouter,
            vkValidatePhoneRouterInfo = vkValidatePhoneRouterInfo
        )
    }

    /**
     * Завершение авторизации с инициализацией процесса валидации телефона при входе по логину
     */
    fun openValidatePhoneByLogin(
        login: String,
        result: VkAuthValidatePhoneResult
    ) {
        // When replacePhoneAsterisks returns null for the masked phone, the screen shows the login
        // itself instead.
        val maskedPhoneForScreen = VkPhoneFormatUtils.replacePhoneAsterisks(result.maskedPhone) ?: login
        val loginData = VerificationScreenData.Login(
            login = login,
            maskedLogin = maskedPhoneForScreen,
            sid = result.sid,
            canLogin = true,
            canRestore = true
        )

        // The libverify session delegate is told that a passwordless auth is starting before the
        // login screen is routed to.
        AuthLibBridge.libverifySessionDelegate.onStartAuth(VkClientLibverifyInfo.Service.PASSWORDLESS)

        ValidatePhoneHelper.routing(
            signUpRouter = signUpRouter,
            libverifyScreenData = loginData
        )
    }

    /**
     * Завершение авторизации с инициализацией процесса aka passkey
     */
    fun openValidatePhoneByPasskey(
        login: String,
        result: VkAuthValidatePhoneResult,
        isLoginPhone: Boolean
    ) {
        // true, если тип повторной отправки кода не задан
        val noResendType = result.validationResendType == null
        // isEmail is the inverse of isLoginPhone, and the two passkey fields both depend on
        // noResendType.
        val passkeyCheckInfo = PasskeyCheckInfo(
            login = login,
            sid = result.sid,
            passkeyAlternative = PasskeyAlternative.forSdkFlow(noResendType),
            passkeyWebAuthFlowType = PasskeyWebAuthScreen.fromFlowType(noResendType),
            isEmail = !isLoginPhone
        )
        ValidatePhoneHelper.routing(
            signUpRouter = signUpRouter,
            passkeyCheckInfo = passkeyCheckInfo
        )
    }

}
