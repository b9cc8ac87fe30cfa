package com.selmetec.youla.messenger.ui.chat

import javax.inject.Inject

class ChatAntiFraudInteractor @Inject constructor(){

    /**
     * Both checks match anywhere inside the message, not only the whole text.
     */
    fun isMessageContainsEmail(message: String): Boolean {
        return emailRegex().containsMatchIn(message)
    }

    fun isMessageContainsPhone(message: String): Boolean {
        return phoneRegex().containsMatchIn(message)
    }

}
