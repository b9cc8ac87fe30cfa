/*
 * One check step, PHONE_VALIDATION, carrying a fixed string in alias.
 */
package com.vk.superapp.api.dto.auth

enum class VkCheckSilentTokenStep {
    PHONE_VALIDATION;

    val alias = "phone_validation_required"
}
