/*
 * Passes a callback URL to registered listeners and replays the last delivered URL to each
 * listener added later. When no listener is registered, sendResult can launch a fallback Intent
 * instead. removeObservers clears both the listeners and the remembered URL.
 */
package com.vk.confirmaccount.api

import android.content.Context
import android.content.Intent
import java.util.concurrent.CopyOnWriteArrayList

class ConfirmUserByServiceInteractor {
    private val callbacks = CopyOnWriteArrayList<(String) -> Unit>()
    private var lastCallbackURL: String = ""

    fun observeResult(callback: (String) -> Unit) {
        //Если последний URL был, то отдаем его сразу
        if (lastCallbackURL.isNotBlank()) {
            callback(lastCallbackURL)
        }
        //В любом случае добавляем коллбек
        callbacks.add(callback)
    }

    fun removeObservers() {
        lastCallbackURL = ""
        callbacks.clear()
    }

    fun sendResult(callbackURL: String, fallbackIntent: Intent? = null, fallbackContext: Context? = null) {
        // With no listeners the URL is not remembered, so a later observer gets nothing. The
        // fallback starts only when both the intent and the context are non-null.
        if (callbacks.isEmpty()) {
            fallbackIntent ?: return
            fallbackContext ?: return
            fallbackContext.startActivity(fallbackIntent)
        } else {
            lastCallbackURL = callbackURL
            callbacks.forEach { it(callbackURL) }
        }
    }
}
