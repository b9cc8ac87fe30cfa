/*
 * Keeps paging state per payments tab and publishes screen states through one BehaviorProcessor
 * per tab. Each load zips the processor's current state with a repository page request, lets
 * ProfilePaymentsScreenFabric merge them and emits the result; a failure emits an error state.
 * Per-tab atomic flags prevent overlapping loads and stop paging after an empty page or an error.
 */
package com.selmetec.youla.vm

import androidx.lifecycle.ViewModel
import com.selmetec.youla.ProfilePaymentsTab
import com.selmetec.youla.models.payments.ProfilePaymentItem
import com.selmetec.youla.network.YParams
import com.selmetec.youla.repository.profile.ProfilePaymentsRepositoryFabric
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

class ProfilePaymentsVm @Inject constructor(
        private val screenFabric: ProfilePaymentsScreenFabric,
        private val repositoryFabric: ProfilePaymentsRepositoryFabric
) : ViewModel() {
    private val loadsKey = "loads_key"

    private val loadData: MutableMap<String, ProfilePaymentsVMData> = mutableMapOf()
    private val disposables = CompositeDisposablesMap()

    fun observe(key: ProfilePaymentsTab) = getData(key).processor

    private fun getData(key: ProfilePaymentsTab): ProfilePaymentsVMData {
        val keyString = key.name
        // Tab data is created on first access and keyed by the tab's name, so every method for a
        // tab shares one processor and page counter.
        if (!loadData.containsKey(keyString)) loadData[keyString] = ProfilePaymentsVMData()
        return loadData.getValue(keyString)
    }

    private fun getLoadsKey(key: ProfilePaymentsTab): String {
        return key.name + loadsKey
    }

    fun initIfNeeded(key: ProfilePaymentsTab) {
        val processor = observe(key)
        // Seeding only when empty keeps a tab that already holds a state from being reset to the
        // initial one.
        if (!processor.hasValue()) {
            processor.onNext(screenFabric.firstItem())
        }
    }

    fun loadFirstPage(key: ProfilePaymentsTab) {
        // Cancels any in-flight load for this tab so a stale page cannot be merged in after the
        // reset.
        disposables.clear(getLoadsKey(key))
        val data = getData(key)
        data.isLoadingNow.set(true)
        data.page.set(0)
        // Empties the list inside the currently emitted state in place, so the merge starts from
        // no rows; stopPagination is not reset here, but the response sets it again.
        data.processor.value?.items?.clear()
        loadPage(key, data.page.get())
    }

    fun loadNextPage(key: ProfilePaymentsTab, onStartLoad: () -> Unit) {
        val data = getData(key)
        if (!data.stopPagination.get() && !data.isLoadingNow.get()) {
            onStartLoad()
            data.isLoadingNow.set(true)
            // The counter advances before the request and stays advanced on failure, so retry
            // reloads that same page.
            val nextPage: Int = data.page.incrementAndGet()
            loadPage(key, nextPage)
        }
    }

    fun retry(key: ProfilePaymentsTab) {
        val data = getData(key)
        // retry ignores stopPagination, which the error path sets; a successful response then
        // resets it from whether the page was empty.
        if (!data.isLoadingNow.get()) {
            data.isLoadingNow.set(true)
            loadPage(key, data.page.get())
        }
    }

    private fun loadPage(key: ProfilePaymentsTab, page: Int) {
        val params = YParams()
        // Requests 20 items per page.
        params.addPagination(page, 20)
        // firstOrError takes the state the processor holds, so the zip waits until a state exists,
        // which initIfNeeded provides.
        getData(key).also { data ->
            disposables.put(
                    getLoadsKey(key),
                    data.processor
                            .firstOrError()
                            .zipWith(
                                    repositoryFabric.getRepository(key).getProfilePayments(params),
                                    BiFunction { currentState: ProfilePaymentsScreenState, resp: List<ProfilePaymentItem> ->
                                        data.stopPagination.set(resp.isEmpty())
                                        // An empty page ends further paging before the merged
                                        // state is built.
                                        screenFabric.newPageItem(currentState, resp)
                                    }
                            )
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                    Consumer {
                                        data.processor.onNext(it)
                                        data.isLoadingNow.set(false)
                                    },
                                    Consumer { error ->
                                        data.processor.onNext(
                                                screenFabric.errorState(
                                                        prevState = data.processor.value!!,
                                                        error = error
                                                )
                                        )
                                        data.isLoadingNow.set(false)
                                        // Errors also stop paging, so only retry or loadFirstPage
                                        // start another request.
                                        data.stopPagination.set(true)
                                    }
                            )
            )
        }
    }

    override fun onCleared() {
        // Disposes every tab's pending load when the ViewModel is destroyed.
        disposables.clearAll()
        super.onCleared()
    }

    /**
     * Atomics are used because loads finish on the io scheduler while the public methods may run
     * on another thread.
     */
    private class ProfilePaymentsVMData {
        val processor: BehaviorProcessor<ProfilePaymentsScreenState> = BehaviorProcessor.create()
        val page = AtomicInteger(0)
        val isLoadingNow = AtomicBoolean(false)
        val stopPagination = AtomicBoolean(false)
    }
}
