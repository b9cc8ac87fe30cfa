/*
 * Serves counter state to callers. Observing counters and resetting subscription counters go
 * straight to the repository, while a refresh first checks the auth status and the state of the
 * common channel.
 */
package com.selmetec.youla.features.counter.domain

import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.data.model.Counters
import com.selmetec.youla.domain.channels.Channel
import com.selmetec.youla.domain.channels.ChannelManager
import com.selmetec.youla.domain.interactor.CountersInteractor
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.features.counter.data.CountersRepositoryImpl
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Предоставляет реализацию [CountersInteractor.updateCounters], которая использует
 * [ChannelManager] для решения о необходимости обновлять данные.
 *
 * Условия для обновления счетчиков:
 * а) коннекта нет и мы авторизованы
 * б) вызов с параметром forceUpdate = true
 */
class CountersInteractorImpl @Inject constructor(
    private val executors: YExecutors,
    private val countersRepository: CountersRepositoryImpl,
    private val authStatusProvider: AuthStatusProvider,
    private val channelManager: ChannelManager
) : CountersInteractor {
    /**
     * The channel is looked up through the manager on every access, so each update check sees the
     * current common channel.
     */
    private val commonChannel: Channel
        get() = channelManager.getCommonChannel()

    override fun observeCounters(): Flowable<Counters> {
        return countersRepository.counterChanges()
    }

    /**
     * Runs on the work scheduler. Both success and errors are ignored, and the returned Disposable
     * lets the caller cancel the reset.
     */
    override fun resetSubscriptionsCounters(): Disposable = countersRepository
        .resetSubscriptionsCounters()
        .subscribeOn(executors.work())
        .subscribe({}, {})

    override fun updateCounters(forceUpdate: Boolean) {
        val channelState = commonChannel.state()
        // && binds tighter than ||, so forceUpdate alone triggers a reload. For example, an
        // unauthorised user with an open channel and forceUpdate false triggers nothing.
        if (authStatusProvider.isAuthorised() && !channelState.isOpen || forceUpdate) {
            countersRepository.forceUpdateCountersAsync()
        }
    }
}
