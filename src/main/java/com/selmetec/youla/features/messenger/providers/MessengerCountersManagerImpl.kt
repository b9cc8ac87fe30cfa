/*
 * Lets the messenger request a counter refresh by delegating to the forced asynchronous update in
 * CountersRepository; the caller gets no result or completion signal.
 */
package com.selmetec.youla.features.messenger.providers

import androidx.compose.runtime.internal.StabilityInferred

import com.selmetec.youla.data.repository.CountersRepository
import com.selmetec.youla.messenger.providers.MessengerCountersManager

@StabilityInferred(parameters = 0)
class MessengerCountersManagerImpl(
    private val countersRepository: CountersRepository
) : MessengerCountersManager {

    override fun updateCounters() {
        countersRepository.forceUpdateCountersAsync()
    }
}
