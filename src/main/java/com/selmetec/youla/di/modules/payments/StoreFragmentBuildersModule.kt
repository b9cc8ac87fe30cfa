/*
 * Registers Android injectors for the fragments and dialogs hosted by StoreActivity, covering
 * filters, store pages, the showcase, the address map, product search and the page-name edit
 * dialog. StoreBuildersModule installs it in the StoreActivity subcomponent, so each generated
 * fragment subcomponent is a child of that activity's graph and can use its StoreModule and
 * StoreBindModule bindings. No entry lists extra modules, so these fragments get only what that
 * parent graph offers.
 */
package com.selmetec.youla.di.modules.payments

import com.selmetec.youla.filters.presentation.fragment.FastFiltersFragment
import com.selmetec.youla.filters.presentation.fragment.RangeFilterDialog
import com.selmetec.youla.filters.presentation.fragment.SelectFilterDialog
import com.selmetec.youla.store.edit.presentation.dialog.StoreEditPageNameDialogFragment
import com.selmetec.youla.store.info.address_map.presentation.StoreAddressMapFragment
import com.selmetec.youla.store.info.pages.presentation.fragment.StorePageFragment
import com.selmetec.youla.store.info.pages.presentation.fragment.StorePageProductFragment
import com.selmetec.youla.store.info.search.presentation.fragment.StoreSearchProductsFragment
import com.selmetec.youla.store.info.search.presentation.fragment.StoreSearchQueryFragment
import com.selmetec.youla.store.info.show_case.presentation.fragment.StoreShowCaseFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class StoreFragmentBuildersModule {

    /**
     * The filter screens are registered here so they can be injected while hosted by the store
     * activity; the injector is looked up by exact class in the host's graph.
     */
    @ContributesAndroidInjector
    abstract fun contributeFastFiltersFragment(): FastFiltersFragment

    @ContributesAndroidInjector
    abstract fun contributeRangeFilterDialog(): RangeFilterDialog

    @ContributesAndroidInjector
    abstract fun contributeSelectFilterDialog(): SelectFilterDialog

    @ContributesAndroidInjector
    abstract fun contributeStorePageFragment(): StorePageFragment

    /**
     * Being internal limits who can call this method; Dagger still generates the injector.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeStoreAddressMapFragment(): StoreAddressMapFragment

    /**
     * The method name says product list, but the registered type is StoreShowCaseFragment; Dagger
     * goes by the return type.
     */
    @ContributesAndroidInjector
    abstract fun contributeStoreProductListFragment(): StoreShowCaseFragment

    @ContributesAndroidInjector
    abstract fun contributeStorePageProductFragment(): StorePageProductFragment

    @ContributesAndroidInjector
    abstract fun contributeStoreSearchProductsFragment(): StoreSearchProductsFragment

    @ContributesAndroidInjector
    abstract fun contributeStoreSearchQueryFragment(): StoreSearchQueryFragment

    /**
     * Listed here, this edit dialog becomes injectable when hosted by StoreActivity, whose
     * subcomponent installs this module.
     */
    @ContributesAndroidInjector
    abstract fun contributeStoreEditPageNameDialogFragment(): StoreEditPageNameDialogFragment
}
