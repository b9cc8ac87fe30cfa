/*
 * Stores, in the default shared preferences, a global count of how often the anti-fraud phone
 * warning dialog has been shown, plus a per-chat flag marking that it was shown in that chat.
 * Reads return 0 or false when nothing was stored yet; writes go through the edit extension, which
 * applies asynchronously by default.
 */
package com.selmetec.youla.messenger.data

import android.content.SharedPreferences
import androidx.core.content.edit
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import javax.inject.Inject

private const val WARNING_PHONE_DIALOG_SHOW_COUNT_KEY = "CHAT_ANTI_FRAUD_WARNING_PHONE_SHOW_COUNT"

class ChatAntiFraudSharedPrefs @Inject constructor(
        @DefaultSharedPreferences private val sharedPreferences: SharedPreferences
) {

    val warningPhoneDialogShowCount: Int
        get() = sharedPreferences.getInt(WARNING_PHONE_DIALOG_SHOW_COUNT_KEY, 0)

    /**
     * Overwrites the stored count; callers read, change and write it back themselves.
     */
    fun setWarningPhoneDialogShowCount(value: Int) {
        sharedPreferences.edit {
            putInt(WARNING_PHONE_DIALOG_SHOW_COUNT_KEY, value)
        }
    }

    // The per-chat flag key is the show-count key with the chat id appended
    fun isWarningPhoneDialogShownInThisChat(chatId: String): Boolean =
            sharedPreferences.getBoolean(WARNING_PHONE_DIALOG_SHOW_COUNT_KEY + chatId, false)

    fun setWarningPhoneDialogShownInThisChat(chatId: String) {
        sharedPreferences.edit {
            putBoolean(WARNING_PHONE_DIALOG_SHOW_COUNT_KEY + chatId, true)
        }
    }

}
