/*
 * Serves two bridge requests about identity verification through external OAuth services.
 * verifyUserByService resolves the requested service name and checks that the manager has a
 * dependency for it. If both pass, it opens the verification screen in web or app-to-app mode;
 * otherwise it sends an invalid-params error. verifyUserServicesInfo reports the manager's
 * supported providers and their versions as a success event. The manager is held lazily, so it is
 * created on the first call that reads it.
 */
package com.vk.superapp.auth.js.bridge.impl.delegate

import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.oauth.di.VerificationOAuthManager
import com.vk.superapp.auth.js.bridge.api.events.VerifyUserByService
import com.vk.superapp.auth.js.bridge.api.events.VerifyUserServicesInfo
import com.vk.superapp.auth.js.bridge.impl.domain.ErrorEventSender
import com.vk.superapp.auth.js.bridge.impl.domain.SuccessEventSender
import com.vk.superapp.base.js.bridge.ClientErrorFactory
import com.vk.superapp.bridges.superappUiRouter
import com.vk.superapp.verification.account.VerificationFlow

/**
 * Delegate that handles OAuth verification flow bridge methods.
 * Contains all verification-related logic: verifyUserByService, verifyUserServicesInfo.
 *
 * @param verificationOAuthManager Lazily provided verification OAuth manager.
 * @param successSender Sender for success events.
 * @param errorSender Sender for error events.
 */
internal class VerificationFlowDelegate(
    private val verificationOAuthManager: Lazy<VerificationOAuthManager>,
    private val successSender: SuccessEventSender,
    private val errorSender: ErrorEventSender,
) {

    /**
     * Handles [VerifyUserByService.Parameters] request from bridge and opens verification.
     */
    fun verifyUserByService(parameters: VerifyUserByService.Parameters) {
        // Null when the name matches no known service, which leads to the error in the outer else.
        val service = VkOAuthService.valueOfByServiceName(parameters.service)
        if (service != null) {
            val context = VerificationContext(
                service = service,
                providerAppLinks = parameters.providerAppLinks,
                requestId = parameters.requestId
            )
            // A known service still fails when the manager has no dependency registered for it;
            // the error names the service.
            if (verificationOAuthManager.value.isDependencyAdded(context.service)) {
                openVerificationFlow(context)
            } else {
                // Opening the flow sends no success event here; only these failure paths answer
                // the request immediately.
                errorSender.sendAppVerifyUserByServiceError(
                    clientError = ClientErrorFactory.createReasonInvalidParamsError(
                        requestId = context.requestId,
                        description = "Verification for '${context.service}' is not supported."
                    )
                )
            }
        } else {
            errorSender.sendAppVerifyUserByServiceError(
                clientError = ClientErrorFactory.createReasonInvalidParamsError(
                    requestId = parameters.requestId,
                    description = "Could not find VkOAuthService for '${parameters.service}' service name."
                )
            )
        }
    }

    /**
     * Handles [VerifyUserServicesInfo.Parameters] request from bridge.
     */
    fun verifyUserServicesInfo(parameters: VerifyUserServicesInfo.Parameters) {
        // With no supported providers the list is empty and a success event is still sent.
        val providers = verificationOAuthManager.value.supportedVerificationProviders
            .map {
                // A null service name is reported as an empty string.
                VerifyUserServicesInfo.Response.Data.SupportedOauthVerificationProviders(
                    serviceName = it.service.serviceName ?: "",
                    serviceVersion = it.version
                )
            }
        successSender.sendVerifyUserServicesInfoSuccess(
            supportedProviders = providers,
            requestId = parameters.requestId
        )
    }

    private fun openVerificationFlow(context: VerificationContext) {
        // A null or empty link list selects the web flow; any links select app-to-app with those
        // links.
        val verificationFlow = if (context.providerAppLinks.isNullOrEmpty()) {
            VerificationFlow.Web
        } else {
            VerificationFlow.App2App(context.providerAppLinks)
        }
        // Opens with the application context rather than an activity and passes the enum
        // constant's name, not its service name.
        superappUiRouter.openVerificationAccount(
            context = AuthLibBridge.appContext,
            service = context.service.name,
            verificationFlow = verificationFlow
        )
    }

    /**
     * Holds the resolved service together with the request fields needed to open the flow or
     * report its error.
     */
    private data class VerificationContext(
        val service: VkOAuthService,
        val providerAppLinks: List<String>?,
        val requestId: String?
    )
}
