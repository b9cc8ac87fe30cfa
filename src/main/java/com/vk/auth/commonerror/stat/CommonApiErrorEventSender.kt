/*
 * Turns a raw API error, plus the view it was actually shown in, into one statistics event. Fields
 * are filled by error kind: VK errors split their method into service and method, OAuth errors
 * keep the method as the service, and any other error leaves most fields undefined or null. Both
 * the expected view, read from the error, and the actual view are mapped into the stat scheme
 * before the event is built and sent.
 */
package com.vk.auth.commonerror.stat

import com.vk.api.sdk.exceptions.ApiErrorViewType
import com.vk.auth.commonerror.error.api.ApiRawError
import com.vk.auth.commonerror.error.api.OauthRawError
import com.vk.auth.commonerror.error.api.VkRawError
import com.vk.stat.sak.model.builders.CommonApiErrorEventBuilder
import com.vk.stat.sak.scheme.SchemeStatSak

/**
 * Формирует статистику ошибки API.
 */
internal object CommonApiErrorEventSender {

    fun sendEvent(
        apiError: ApiRawError,
        actualView: ApiErrorViewType,
        source: SchemeStatSak.EventScreen = SchemeStatSak.EventScreen.NOWHERE
    ) {
        // Fills fields that must not be null when the error kind has no value for them.
        val unknown = "undefined"
        val serviceName: String
        val methodName: String
        val responseErrorMessage: String?
        val errorType: String
        val vkErrorCode: String?
        val vkSubCode: String?
        val message: String?

        if (apiError is VkRawError) {
            // Example: "auth.validate" gives service "auth" and method "validate". A method with
            // no dot gives the whole string as the service and "undefined" as the method. Parts
            // after the second are dropped.
            val methodSplitted = apiError.method.split(".")
            serviceName = methodSplitted.getOrNull(0) ?: unknown
            methodName = methodSplitted.getOrNull(1) ?: unknown
            responseErrorMessage = apiError.errorMessage
            errorType = apiError.error ?: unknown
            // Codes are converted with toString, so the event carries them as text.
            vkErrorCode = apiError.errorCode.toString()
            vkSubCode = apiError.errorSubcode.toString()
            message = responseErrorMessage
        } else if (apiError is OauthRawError) {
            serviceName = apiError.method
            methodName = unknown
            responseErrorMessage = apiError.errorDescription
            errorType = apiError.error
            // OAuth errors carry no VK code or subcode, so these stay null.
            vkErrorCode = null
            vkSubCode = null
            message = responseErrorMessage
        } else {
            serviceName = apiError.method
            methodName = unknown
            responseErrorMessage = null
            errorType = unknown
            vkErrorCode = null
            vkSubCode = null
            message = null
        }

        // Отсылаем сообщение только для ошибок без поля ввода
        val shownErrorMessage = message.takeIf { actualView != ApiErrorViewType.INPUT }

        // CUSTOM and SKIP have no stat view of their own and are reported as ALERT. For example,
        // an error whose viewType is SKIP is logged with an ALERT expected view.
        val expectedErrorView = when (apiError.viewType) {
            ApiErrorViewType.INPUT -> SchemeStatSak.ErrorView.INPUT
            ApiErrorViewType.FULLSCREEN -> SchemeStatSak.ErrorView.FULLSCREEN
            ApiErrorViewType.ALERT -> SchemeStatSak.ErrorView.ALERT
            ApiErrorViewType.CUSTOM -> SchemeStatSak.ErrorView.ALERT
            ApiErrorViewType.SKIP -> SchemeStatSak.ErrorView.ALERT
        }

        // Same mapping, applied to the view the error was really shown in, so a mismatch with the
        // expected view stays visible in the event.
        val actualErrorView = when (actualView) {
            ApiErrorViewType.INPUT -> SchemeStatSak.ErrorView.INPUT
            ApiErrorViewType.FULLSCREEN -> SchemeStatSak.ErrorView.FULLSCREEN
            ApiErrorViewType.ALERT -> SchemeStatSak.ErrorView.ALERT
            ApiErrorViewType.CUSTOM -> SchemeStatSak.ErrorView.ALERT
            ApiErrorViewType.SKIP -> SchemeStatSak.ErrorView.ALERT
        }

        CommonApiErrorEventBuilder(
            source, SchemeStatSak.TypeErrorShownItem(
                service = serviceName,
                errorView = actualErrorView,
                errorType = errorType,
                method = methodName,
                expectedErrorView = expectedErrorView,
                responseErrorMessage = responseErrorMessage,
                showedErrorMessage = shownErrorMessage,
                vkErrorCode = vkErrorCode,
                vkSubCode = vkSubCode,
            )
        ).buildAndSend()
    }

}
