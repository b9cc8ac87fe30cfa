package com.selmetec.youla.presentation.delegate

import android.app.Activity

/**
 * Делегат для работы с Activity.
 */
interface ActivityDelegate {
    val activity: Activity

    /**
     * Returns Activity.isFinishing at the moment of the call.
     */
    fun isActivityFinishing(): Boolean

    /**
     * @return была ли Activity восстановлена из сохранённого состояния.
     */
    fun isActivityRestored(): Boolean
}
