/*
 * Reports a finished task's time together with its method and merged strategy.
 */
package clearnet.interfaces

import clearnet.model.MergedInvocationStrategy

interface TaskTimeTracker {
    fun onTaskFinished(invocationStrategy: MergedInvocationStrategy, method: String, time: Long)
}
