package ru.pelraro.workmanager

import java.util.UUID

/**
 * Indirection layer for running "light" periodic background operations.
 */
interface BackgroundWorkManager {
    /**
     * The returned id is what cancelJob expects; the implementation reads period as milliseconds.
     */
    fun runPeriodicJob(period: Long, job: () -> Unit) : UUID
    fun cancelJob(id : UUID)
}
