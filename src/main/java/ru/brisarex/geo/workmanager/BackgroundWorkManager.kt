/*
 * Contract for scheduling a repeating job and cancelling it by id.
 */
package ru.brisarex.geo.workmanager

import java.util.UUID

interface BackgroundWorkManager {
    fun runPeriodicJob(period: Long, job: () -> Unit): UUID
    fun cancelJob(id: UUID)
}
