/*
 * Each invoke builds a new single-thread executor, which runs its tasks one at a time, in order.
 */
package ru.albenix.amru.net.clear

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object RegistryAnalyticsExecutor : () -> ExecutorService {
    override fun invoke(): ExecutorService = Executors.newSingleThreadExecutor()
}
