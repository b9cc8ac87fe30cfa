package com.vk.auth.smartflow.validateaccount.resolver

import com.vk.superapp.api.dto.auth.VkAuthValidateAccountResponse.ValidateAccountFlow

/**
 * Helper для работы с потоками passkey авторизации
 */
class PasskeyHelper {

    /**
     * Удаляет из потоков passkey (первый флоу) в случае, если это возможно
     */
    fun getFlowsForPasskey(
        flows: List<ValidateAccountFlow>
    ): List<ValidateAccountFlow> =
        if (isPasskeyFlow(flows)) {
            // Only a leading PASSKEY is removed, e.g. [PASSKEY, SMS] becomes [SMS]. A PASSKEY
            // later in the list stays.
            flows.drop(1)
        } else {
            // An empty list or one not starting with PASSKEY is returned unchanged.
            flows
        }

    /**
     * Первый флоу должен быть паскеем
     */
    fun isPasskeyFlow(flows: List<ValidateAccountFlow>): Boolean =
        flows.firstOrNull() == ValidateAccountFlow.PASSKEY
}
