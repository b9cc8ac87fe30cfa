/*
 * Shows an app alert when the user switches to the home or stores tab of the bottom navigation
 * bar. On resume it turns tab selections into alert filters, waits for the current user, requests
 * an alert for the latest filter and posts it through the router on the main scheduler. On pause
 * that subscription is disposed, and on destroy the alert manager's data handler is cleared. A set
 * of delivered filters, reset on each subscription, stops the same filter from being requested
 * twice within one resume.
 */
package com.selmetec.youla.activities.main

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.app_alert.AlertScreenFilter
import com.selmetec.youla.app_alert.AppAlertManager
import com.selmetec.youla.providers.CurrentUserInfoProvider
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.views.YBottomNavigationBar
import io.reactivex.BackpressureStrategy
import java.util.Collections
import java.util.concurrent.TimeUnit

class MainAlertDelegate(
    private val bottomNavigationBar: YBottomNavigationBar,
    private val userInfoProvider: CurrentUserInfoProvider,
    private val schedulersFactory: SchedulersFactory,
    private val mainRouter: MainScreenRouter,
    private val alertManager: AppAlertManager
) : DisposableDelegate by DisposableDelegateImpl(), DefaultLifecycleObserver {

    /**
     * Synchronized because it is cleared on subscribe, read in the filter step and added to after
     * the delay on the work scheduler, so these steps can run on different threads.
     */
    private val alertFilters = Collections.synchronizedSet(mutableSetOf<AlertScreenFilter>())

    /**
     * Tabs other than stores and home map to ANY, which the stream then drops, so no alert is
     * asked for them.
     */
    private val tabToFilter : (Int) -> AlertScreenFilter = { tabId ->
        when (tabId) {
            YUIEvent.STORES_TAB_EVENT_ID -> AlertScreenFilter.STORES
            YUIEvent.MAIN_TAB_EVENT_ID -> AlertScreenFilter.HOME
            else -> AlertScreenFilter.ANY
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        alertManager.alertDataHandler.clearOnDetach()
    }

    /**
     * The subscription only lives between resume and pause; the next onResume builds a new one and
     * starts again with an empty filter set.
     */
    override fun onPause(owner: LifecycleOwner) {
        clearDisposable(ALERT_KEY)
    }

    override fun onResume(owner: LifecycleOwner) {

        //Поток нажатия на вкладки
        val stream = bottomNavigationBar.selectChanges()
            .distinctUntilChanged()
            .map(tabToFilter)
            .filter { it != AlertScreenFilter.ANY && !alertFilters.contains(it) }
            // Очищаем набор ранее показанных фильтров при каждой подписке
            .doOnSubscribe { alertFilters.clear() }

        //Залогиненный юзер, ждем какой либо экран
        val pair = userInfoProvider.userSingle
            .flatMapObservable { stream }
            // Ждем самый последний фильтр, все предыдущие не должны запрашиваться
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMapSingle { filter ->
                // Запрос алерта для фильтра
                alertManager.alert(filter)
                    .map { it to filter}
            }
            // Намеренная задержка перед показом алерта
            .delay(200L, TimeUnit.MILLISECONDS, schedulersFactory.work)
            .doOnNext { alertFilters.add(it.second) }
            .map { it.first }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe { alertWrapper ->
                mainRouter.postAlert(alertWrapper)
            }

        // Keeping it under one key lets onPause dispose exactly this subscription.
        disposables[ALERT_KEY] = pair
    }

    companion object {
        private const val ALERT_KEY = "alertKey"
    }
}
