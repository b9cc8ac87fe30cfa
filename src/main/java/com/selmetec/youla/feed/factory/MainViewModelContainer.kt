/*
 * Holds the main screen's activity-scoped view models and a cache of HomeVM instances, one per
 * fragment class simple name. prepare must run first, because it fills the lateinit fields that
 * subscribeToEvents reads. ensureVmCreation creates or reuses a fragment's HomeVM through the
 * activity's ViewModelStore, sends its route events to the activity's router and unlocks its data
 * updates, and safelyUnsubscribe locks them again. The hash code of the last prepared activity
 * gates clear and safelyUnsubscribe, so calls from any other activity leave the cache and locks as
 * they are.
 */
package com.selmetec.youla.feed.factory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.activities.main.CasaActivity
import com.selmetec.youla.activities.main.MainScreenRouter
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.features.feed.presentation.HomeVM
import com.selmetec.youla.group_unarchive.view_models.GroupUnarchivePopupViewModel
import com.selmetec.youla.interactor.product.GetChatByProductInteractor
import com.selmetec.youla.models.YRouteEvent
import com.selmetec.youla.utils.ProductWriteHelper
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.vm.CategorySearchVm
import com.selmetec.youla.vm.CountersVm
import com.selmetec.youla.vm.ProductListVm

import java.util.concurrent.atomic.AtomicInteger

class MainViewModelContainer(
    private val pVmFactory: ViewModelFactory<ProductListVm>,
    private val countersVmFactory: ViewModelFactory<CountersVm>,
    private val categorySearchVmFactory: ViewModelFactory<CategorySearchVm>,
    private val groupUnarchivePopupVmFactory: ViewModelFactory<GroupUnarchivePopupViewModel>,
    getChatByProductInteractor: GetChatByProductInteractor,
    schedulersFactory: SchedulersFactory
) {
    lateinit var countersVm: CountersVm
    lateinit var productListVm: ProductListVm
    lateinit var categorySearchVm: CategorySearchVm
    lateinit var groupUnarchivePopupVm: GroupUnarchivePopupViewModel
    /**
     * Keyed by fragment simple name, so two fragment classes with the same simple name share one
     * entry.
     */
    private val vmMap = linkedMapOf<String, HomeVM>()
    private var productWriteHelper: ProductWriteHelper? = null

    // hash code of the activity that currently owns the view models
    private val holderRef = AtomicInteger()
    /**
     * Set by prepare; it makes ensureVmCreation call localRefresh the first time each tag is
     * cached after a restore.
     */
    private var isRestored = false

    fun prepare(activity: FragmentActivity, isActivityRestored: Boolean) {
        holderRef.set(activity.hashCode())

        categorySearchVm = ViewModelRequest(categorySearchVmFactory, CategorySearchVm::class.java).of(activity)
        countersVm = ViewModelRequest(countersVmFactory, CountersVm::class.java).of(activity)
        productListVm = ViewModelRequest(pVmFactory, ProductListVm::class.java).of(activity)
        groupUnarchivePopupVm = ViewModelRequest(groupUnarchivePopupVmFactory, GroupUnarchivePopupViewModel::class.java).of(activity)

        isRestored = isActivityRestored
    }

    fun subscribeToEvents(host: YActivity, mainRouter: MainScreenRouter) {
        host.addDisposable(
            categorySearchVm.routeEvents().subscribe(mainRouter)
        )
        host.addDisposable(
            productListVm.routeEvents().subscribe(mainRouter)
        )
        host.addDisposable(
            groupUnarchivePopupVm.routeEvents().subscribe(mainRouter)
        )
    }

    /**
     * Precondition: ensureVmCreation must already have run for this fragment's class, or the !!
     * throws NullPointerException.
     */
    fun getVm(fragment: Fragment): HomeVM {
        val tag = fragment.javaClass.simpleName
        return vmMap[tag]!!
    }

    fun ensureVmCreation(activity: CasaActivity, fragment: Fragment, scf: ViewModelFactory<HomeVM>) {
        val tag = fragment.javaClass.simpleName
        var isAlreadyCreated = vmMap.containsKey(tag)
        // On a cache miss, ViewModelProvider.get with the tag as key returns the HomeVM already
        // stored under that key, or creates one with scf. Subscribing and caching happen only on
        // this path, so repeat calls never subscribe twice.
        val vm = vmMap[tag] ?: ViewModelProvider(activity.viewModelStore, scf)
                .get(tag, HomeVM::class.java)
                .also {
                    subscribeRoute(tag, it, activity)
                    vmMap[tag] = it
                }
        // Runs on every call, undoing any lock set by safelyUnsubscribe.
        vm.config.unlockDataUpdates()
        // After a restore, the first call for "FeedFragment" refreshes; a second call finds the
        // tag cached and skips it.
        if (!isAlreadyCreated && isRestored) vm.localRefresh()
    }

    private fun subscribeRoute(key: String, vm: HomeVM, activity: CasaActivity) {
        // For the tag "FeedFragment" this gives "FeedFragment_route", the key the disposable is
        // stored under in the activity.
        val routeKey = "${key}_route"
        vm.getRouteEvents().ofType(YRouteEvent::class.java).subscribe(activity.mainRouter).also { disposable ->
            activity.addDisposable(routeKey, disposable)
        }
    }

    fun clear(activity: FragmentActivity) {
        // Only the activity passed to the last prepare empties the cache.
        if (holderRef.get() == activity.hashCode()) {
            vmMap.clear()
        }
        productWriteHelper?.release()
    }

    fun safelyUnsubscribe(fragment: Fragment) {
        val activityHash = holderRef.get()
        //если activity меняется, то ничего не делаем
        if (fragment.activity == null || activityHash != fragment.activity?.hashCode()) return
        // A fragment whose HomeVM was never cached has nothing to lock.
        val vm = vmMap[fragment.javaClass.simpleName] ?: return
        vm.config.lockDataUpdates()
    }
}
