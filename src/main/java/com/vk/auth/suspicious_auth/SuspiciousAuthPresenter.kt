/*
 * Drives the suspicious-auth screen. On open it sends analytics, and on attach it stores the
 * SendOtpInfo given at construction in the repository. On the action button it turns ValidateInfo
 * and the credentials into AuthBySmartflowData and starts the method-selector flow through a
 * smartflow router.
 */
package com.vk.auth.suspicious_auth

import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.main.AuthStatSender
import com.vk.auth.smartflow.validateaccount.AfterValidateAccountFlowsRouterImpl
import com.vk.auth.smartflow.validateaccount.AuthBySmartflowData
import com.vk.auth.smartflow.validateaccount.SmartflowInValidateAccountRouter
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.api.dto.auth.VkAuthValidateAccountResponse
import com.vk.superapp.core.api.models.SendOtpInfo
import com.vk.superapp.core.api.models.ValidateInfo

internal class SuspiciousAuthPresenter(
    private val sendOtpInfo: SendOtpInfo,
    private val repository: SuspiciousAuthRepository,
    private val analytics: SuspiciousAuthAnalytics
) : BaseAuthPresenter<SuspiciousContract.View>(), SuspiciousContract.Presenter {
    /**
     * Built at construction with appContext; the lambda reads authRouter only when the inner
     * router calls it, not at construction.
     */
    private val router = SmartflowInValidateAccountRouter(
        router = AfterValidateAccountFlowsRouterImpl { authRouter },
        context = appContext
    )

    override val authScreen: AuthStatSender.Screen = AuthStatSender.Screen.UNKNOWN

    override fun onActionButtonClicked(
        validateInfo: ValidateInfo,
        sendOtpInfo: SendOtpInfo,
        credentials: VkAuthCredentials
    ) {
        analytics.trackSuspiciousAuthCheck()
        // Uses the parsed method if parse gives non-null; otherwise it falls back by login kind,
        // so an email login gets EMAIL and any other login gets SMS.
        val verificationMethodType = VkAuthValidateAccountResponse.NextStep.VerificationMethod.parse(
            validateInfo.nextStep.verificationMethod
        ) ?: if (validateInfo.isEmail()) {
            VkAuthValidateAccountResponse.NextStep.VerificationMethod.EMAIL
        } else {
            VkAuthValidateAccountResponse.NextStep.VerificationMethod.SMS
        }
        // The data sets availableNextSteps to empty and the last three NextStep fields to null, so
        // the flow gets only the method and the hasAnotherVerificationMethods flag. isPhone is the
        // negation of isEmail.
        router.startAuthByMethodSelectorFlow(
            authBySmartflowData = AuthBySmartflowData(
                login = credentials.username,
                forcedPassword = credentials.password,
                sid = validateInfo.sid,
                isPhone = !validateInfo.isEmail(),
                availableNextSteps = emptyList(),
                nextStep = AuthBySmartflowData.NextStep(
                    verificationMethod = verificationMethodType,
                    hasAnotherVerificationMethods = validateInfo.nextStep.hasAnotherVerificationMethods,
                    null,
                    null,
                    null
                )
            )
        )
    }

    override fun onScreenOpened() {
        analytics.trackSuspiciousAuthOpen()
        analytics.addSuspiciousAuthFlowSource()
    }

    /**
     * Stores the OTP info after super.attachView, and every later attach overwrites the stored
     * value with the same constructor value.
     */
    override fun attachView(view: SuspiciousContract.View) {
        super.attachView(view)
        repository.putOtpInfo(sendOtpInfo)
    }
}
