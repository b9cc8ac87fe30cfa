/*
 * Keeps one paged payments state stream per filter tab and fetches pages from a tab-specific
 * repository. Each tab gets a lazily created record holding a replaying processor, the current
 * page number, and end and loading flags. initIfNeeded seeds the stream with a first-load state.
 * loadFirstPage, loadNextPage and retry all go through requestPage, which merges the latest state
 * with the fetched page. The error path reads the processor's value with a non-null assertion, so
 * initIfNeeded should run before any load.
 */
package com.selmetec.youla.features.profile_payments.presentation

import androidx.lifecycle.ViewModel
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.features.profile_payments.data.ProfilePaymentsRepositoryFabric
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

class ProfilePaymentsVm @Inject constructor(
    private val screenFabric: ProfilePaymentsScreenFabric,
    private val schedulersFactory: SchedulersFactory,
    private val repositoryFabric: ProfilePaymentsRepositoryFabric,
) : ViewModel() {

    companion object {
        const val PAGE_SIZE = 20
    }

    private val loadsKeySuffix = "loads_key"

    private class TabState() {
        val processor = BehaviorProcessor.create<ProfilePaymentsScreenState>()
        val page = AtomicInteger(0)
        val endReached = AtomicBoolean(false)
        val loading = AtomicBoolean(false)
    }
    private val tabStates = mutableMapOf<String, TabState>()
    /**
     * Creates the tab's record on first access, so callers need no separate setup per tab.
     */
    private fun ProfilePaymentsTab.tabState(): TabState {
        if (!tabStates.containsKey(name)) {
            tabStates[name] = TabState()
        }
        return tabStates.getValue(name)
    }
    private fun ProfilePaymentsTab.disposableKey() = "${name}${loadsKeySuffix}"

    private val disposables = CompositeDisposablesMap()

    fun initIfNeeded(key: ProfilePaymentsTab) {
        val processor = observe(key)
        if (!processor.hasValue()) {
            processor.onNext(screenFabric.firstItem())
        }
    }

    /**
     * Disposes the tab's running load, resets the page to 0 and empties the current list before
     * requesting page 0.
     */
    fun loadFirstPage(key: ProfilePaymentsTab) {
        disposables.clear(key.disposableKey())

        val tab = key.tabState()
        tab.loading.set(true)
        tab.page.set(0)
        // This mutates the last emitted state's list in place, and nothing is emitted until the
        // request finishes.
        tab.processor.value?.items?.clear()
        requestPage(key, tab.page.get())
    }

    fun loadNextPage(key: ProfilePaymentsTab, onStartLoad: () -> Unit) {
        val tab = key.tabState()
        // Skips while a load runs or after the end. For example, after page 2 has loaded, this
        // increments to 3 and requests page 3.
        if (!tab.endReached.get() && !tab.loading.get()) {
            onStartLoad()
            tab.loading.set(true)
            requestPage(key, tab.page.incrementAndGet())
        }
    }

    /**
     * Zips the tab's latest state with the response, so the merge builds on whatever was emitted
     * last.
     */
    private fun requestPage(key: ProfilePaymentsTab, page: Int) {
        val params = mapOf(
            "page" to page.toString(),
            "limit" to PAGE_SIZE.toString()
        )
        val tab = key.tabState()
        // An empty response sets endReached, which stops further loadNextPage calls.
        disposables.put(
            key = key.disposableKey(),
            disposable = tab.processor.firstOrError().zipWith(
                repositoryFabric.getRepository(key).getProfilePayments(params)
            ) { current, resp ->
                tab.endReached.set(resp.isEmpty())
                screenFabric.newPageItem(current, resp)
            }
                .subscribeOn(schedulersFactory.work)
                .subscribe(
                    { newState ->
                        tab.processor.onNext(newState)
                        // The loading flag is released only after the new state is emitted.
                        tab.loading.set(false)
                    },
                    { error ->
                        tab.processor.onNext(
                            screenFabric.errorState(tab.processor.value!!, error)
                        )
                        tab.loading.set(false)
                        // A failure also blocks loadNextPage. retry re-requests the same page, and
                        // a successful retry sets endReached again from its response.
                        tab.endReached.set(true)
                    }
                )
        )
    }

    fun observe(key: ProfilePaymentsTab): BehaviorProcessor<ProfilePaymentsScreenState> {
        return key.tabState().processor
    }

    /**
     * Re-requests the current page number without incrementing it.
     */
    fun retry(key: ProfilePaymentsTab) {
        val tab = key.tabState()
        if (!tab.loading.get()) {
            tab.loading.set(true)
            requestPage(key, tab.page.get())
        }
    }

    override fun onCleared() {
        // Disposes every tab's pending load before the view model goes away.
        disposables.clearAll()
        super.onCleared()
    }
}
