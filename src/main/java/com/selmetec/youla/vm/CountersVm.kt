package com.selmetec.youla.vm

import androidx.lifecycle.ViewModel
import com.selmetec.youla.domain.channels.ChannelManager
import com.selmetec.youla.data.model.Counters
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.features.counter.data.CountersRepositoryImpl
import com.selmetec.youla.utils.YExecutors
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class CountersVm @Inject constructor(
        private val executors: YExecutors,
        private val countersRepository: CountersRepositoryImpl,
        private val accountManager : YAccountManager,
        private val channelManager: ChannelManager) : ViewModel() {

    private val commonChannel
        get() =  channelManager.getCommonChannel()

    fun updateCounters(forceUpdate : Boolean = false) {
        val isOpen = commonChannel.state().isOpen

        // forceUpdate refreshes even for an unauthorised account or an open common channel.
        if ((accountManager.isAuthorised() && !isOpen) || forceUpdate)
            countersRepository.forceUpdateCountersAsync()
    }

    fun observeCounters(): Flowable<Counters> {
        return countersRepository.counterChanges()
    }

    /**
     * The caller owns the returned Disposable; with no observeOn, completion runs on the work
     * executor.
     */
    fun resetSubscriptionsCounters(): Disposable {
        return countersRepository.resetSubscriptionsCounters()
                .subscribeOn(executors.work())
                .subscribe({}, {})
    }
}
