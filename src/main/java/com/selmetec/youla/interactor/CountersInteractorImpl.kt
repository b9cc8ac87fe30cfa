/*
 * Wraps the counters repository: it observes counter changes, resets subscription counters in the
 * background and requests a refresh when the common channel is not open.
 */
package com.selmetec.youla.interactor

import com.selmetec.youla.domain.channels.Channel
import com.selmetec.youla.domain.channels.ChannelManager
import com.selmetec.youla.domain.channels.state.ChannelState
import com.selmetec.youla.models.counters.Counters
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.providers.CountersInteractor
import com.selmetec.youla.repository.impl.CountersRepositoryImpl
import com.selmetec.youla.utils.YExecutors
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class CountersInteractorImpl @Inject constructor(
    private val executors: YExecutors,
    private val countersRepository: CountersRepositoryImpl,
    private val authStatusProvider: AuthStatusProvider,
    private val channelManager: ChannelManager
) : CountersInteractor {

    /**
     * Runs on the work executor; the empty handlers ignore both the result and any error, and the
     * caller owns the returned Disposable.
     */
    override fun resetSubscriptionsCounters(): Disposable =
        countersRepository.resetSubscriptionsCounters()
            .subscribeOn(executors.work())
            .subscribe({}, {})

    override fun updateCounters(forceUpdate: Boolean) {
        val state: ChannelState = channel.state()
        // Since && binds before ||, forceUpdate alone triggers a refresh; otherwise the user must
        // be authorised and the common channel not open.
        if (authStatusProvider.isAuthorised() && !state.isOpen || forceUpdate) {
            countersRepository.forceUpdateCountersAsync()
        }
    }

    override fun observeCounters(): Flowable<Counters> = countersRepository.counterChanges()

    private val channel: Channel
        get() = channelManager.getCommonChannel()
}
