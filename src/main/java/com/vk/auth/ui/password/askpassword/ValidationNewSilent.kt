package com.vk.auth.ui.password.askpassword

import com.vk.superapp.api.dto.auth.VkAuthExtendedSilentToken

/**
 * An event carrying the extended silent token produced by the validation.
 */
class ValidationNewSilent(val authExtendedSilentToken: VkAuthExtendedSilentToken): AskPasswordEvent()
