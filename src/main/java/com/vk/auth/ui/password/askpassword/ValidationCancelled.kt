package com.vk.auth.ui.password.askpassword

/**
 * An event with no payload, marking that password validation was cancelled.
 */
data object ValidationCancelled : AskPasswordEvent()
