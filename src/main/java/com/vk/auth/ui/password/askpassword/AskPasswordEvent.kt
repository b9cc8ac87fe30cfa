package com.vk.auth.ui.password.askpassword

/**
 * The sealed root of the events on askPasswordBus, so subscribers can match every outcome.
 */
sealed class AskPasswordEvent
