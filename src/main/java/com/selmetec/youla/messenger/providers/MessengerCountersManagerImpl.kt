/*
 * Forwards counter refresh requests to CountersRepository, calling its force-update method each
 * time updateCounters runs.
 */
package com.selmetec.youla.messenger.providers

import com.selmetec.youla.data.repository.CountersRepository

class MessengerCountersManagerImpl(
    private val countersRepository: CountersRepository
) : MessengerCountersManager {

    override fun updateCounters() {
        countersRepository.forceUpdateCounters()
    }

}
