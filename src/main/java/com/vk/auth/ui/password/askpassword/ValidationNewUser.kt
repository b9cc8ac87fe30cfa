package com.vk.auth.ui.password.askpassword

import com.vk.api.sdk.VKApiCredentials

/**
 * An event carrying credentials, published as the new-user outcome of validation.
 */
class ValidationNewUser(val credentials: VKApiCredentials): AskPasswordEvent()
