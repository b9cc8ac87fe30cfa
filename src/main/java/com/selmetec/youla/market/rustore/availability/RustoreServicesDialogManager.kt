package com.selmetec.youla.market.rustore.availability

import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.concurrent.TimeUnit

/**
 * Мы должны понимать:
 * Когда мы покажем диалог
 * Когда мы не покажем диалог
 * Когда показать диалог с текстом того, что разрешить сделать позже, нельзя.
 */
class RustoreServicesDialogManager(
    private val prefs: SharedPreferences
) {

    /**
     * The delay is checked before the counter. A missing timestamp reads as 0, so the first call
     * is never held back by the delay.
     */
    fun getDialogStatus(type: Type): Status {
        // Получаем время последнего показа диалога
        val lastDialogTime = prefs.getLong(type.timestampKey, 0L)

        // Вычисляем разницу во времени с последнего показа диалога
        if ((System.currentTimeMillis() - lastDialogTime) < type.delayMillis) {
            // Если прошло недостаточно времени, не показывать диалог
            return Status.NotShow
        }

        // Получаем количество нажатий на "Позже"
        val notNowCount = prefs.getInt(type.notNowLimitKey, 0)

        // With notNowLimit 1, a count of 0 gives ShowWithNotNow, 1 gives ShowWithNever, and 2 or
        // more gives NotShow.
        return if (notNowCount > type.notNowLimit) {
            Status.NotShow
        } else {
            // В случае если notNowCount == limit то показываем диалог с текстом без "Позже"
            if (notNowCount == type.notNowLimit) {
                Status.ShowWithNever
            } else {
                Status.ShowWithNotNow
            }
        }
    }

    /**
     * Every dismissal restarts the delay and raises the counter, whichever Status was shown.
     */
    fun onDialogDismissed(type: Type) {
        // Запоминаем время показа и увеличиваем счетчик нажатий на "Позже"
        prefs.edit {
            putLong(type.timestampKey, System.currentTimeMillis())
            putInt(type.notNowLimitKey, prefs.getInt(type.notNowLimitKey, 0) + 1)
        }
    }

    enum class Type(
        private val perfKey: String,
        val delayMillis: Long,
        val notNowLimit: Int,
    ) {

        /**
         * 7 days is 604,800,000 ms between shows.
         */
        BackgroundWork(
            "background_work",
            TimeUnit.DAYS.toMillis(7), 1
        );

        /**
         * Both keys derive from perfKey, so renaming it leaves stored timestamps and counts
         * unread.
         */
        val timestampKey: String
            get() = "${perfKey}_timestamp"

        val notNowLimitKey: String
            get() = "${perfKey}_notnowlimit"

    }

    enum class Status {
        NotShow,
        ShowWithNotNow,
        ShowWithNever,
    }

}
