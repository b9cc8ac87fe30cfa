package com.selmetec.youla.features.messenger.providers


import com.selmetec.youla.data.repository.CountersRepository
import com.selmetec.youla.messenger.providers.MessengerCountersManager

class MessengerCountersManagerImpl(
    private val countersRepository: CountersRepository
) : MessengerCountersManager {

    /**
     * Any result of the forced refresh is discarded here, so callers cannot wait for or observe
     * its outcome.
     */
    override fun updateCounters() {
        countersRepository.forceUpdateCountersAsync()
    }
}
