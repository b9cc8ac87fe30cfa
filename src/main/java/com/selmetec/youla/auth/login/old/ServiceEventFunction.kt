/*
 * Wraps OldAuthFragment.handleServiceEvent as a (ServiceEvent) -> Unit function object for use as
 * an event callback.
 */
package com.selmetec.youla.auth.login.old

import com.selmetec.youla.presentation.events.ServiceEvent

internal class ServiceEventFunction(
    private val receiver: OldAuthFragment
) : (ServiceEvent) -> Unit {
    override fun invoke(p1: ServiceEvent) = receiver.handleServiceEvent(p1)
}
