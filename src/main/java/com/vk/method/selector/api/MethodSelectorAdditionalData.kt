package com.vk.method.selector.api

import com.vk.auth.smartflow.api.data.VerificationMethodTypes

/**
 * @param sid session ID
 */
class MethodSelectorAdditionalData(
    val sid: String,
    val login: String,
    val selectedType: VerificationMethodTypes?,
    val isOkMimicry: Boolean = false
)
