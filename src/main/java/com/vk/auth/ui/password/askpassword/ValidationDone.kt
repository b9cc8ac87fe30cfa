package com.vk.auth.ui.password.askpassword

import com.vk.api.sdk.VKApiCredentials

/**
 * An event carrying the credentials obtained after password validation finished.
 */
class ValidationDone(val credentials: VKApiCredentials): AskPasswordEvent()
