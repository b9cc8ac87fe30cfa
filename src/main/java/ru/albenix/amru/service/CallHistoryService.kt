/*
 * Runs call-history reads and writes as tasks on the supplied executor and hands results back
 * through callbacks, so the callbacks run on that executor's thread, not the caller's.
 */
package ru.albenix.amru.service

import ru.albenix.amru.db.repositories.CallHistoryRepository
import ru.albenix.amru.db.repositories.models.CallRecord
import java.util.concurrent.Executor

class CallHistoryService(
    val repository: CallHistoryRepository,
    val serviceExecutor: Executor
) {

    fun getHistory(callback: (List<CallRecord>) -> Unit) {
        serviceExecutor.execute {
            callback.invoke(repository.getHistory())
        }
    }

    @JvmOverloads
    fun saveRecord(callRecord: CallRecord, callback: () -> Unit = {}) {
        serviceExecutor.execute {
            repository.save(callRecord)
            // Runs only after save returns; if save throws, the callback is skipped.
            callback.invoke()
        }
    }
}
