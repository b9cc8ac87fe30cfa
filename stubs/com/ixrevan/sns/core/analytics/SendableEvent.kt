// Stand-in for the verification SDK copy's missing last step of its analytics event builder.
package com.ixrevan.sns.core.analytics

interface SendableEvent {
    /** Queues the event; immediately flushes the queue at once. */
    fun send(immediately: Boolean = false)
}
