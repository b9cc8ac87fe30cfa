package com.vk.auth.ui.password.askpassword

import com.vk.rx.RxBus

/**
 * A single shared RxBus that carries password validation outcomes to subscribers.
 */
val askPasswordBus = RxBus<AskPasswordEvent>()
