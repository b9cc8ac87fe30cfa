/*
 * Checks validate-account responses for smartflow: one predicate spots a method-selector response,
 * the other rejects responses missing the data smartflow needs.
 */
package com.vk.auth.smartflow.validateaccount.resolver

import com.vk.superapp.api.dto.auth.VkAuthValidateAccountResponse
import com.vk.superapp.core.utils.VKCLogger

class SmartflowHelper {
    /** Ответ с not null nextStep и null или пустым trusted hash */
    fun isMethodSelectorFlow(response: VkAuthValidateAccountResponse) =
        (response.nextStep != null) && response.trustedHash.isNullOrBlank()


    fun isValidValidateAccountResponseForSmartflow(response: VkAuthValidateAccountResponse): Boolean {
        val nextStep = response.nextStep

        // If sid, nextStep or its verificationMethod is null, it logs all three values in one
        // error and returns false; a blank but non-null sid still passes.
        if ((response.sid == null) || (nextStep == null) || (nextStep.verificationMethod == null)) {
            VKCLogger.e(
                "Required Smartflow Data is null: ${response.sid}, or ${response.nextStep}, " +
                        "or ${response.nextStep?.verificationMethod}"
            )
            return false
        }

        return true
    }

}
