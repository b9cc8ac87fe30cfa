/*
 * Declares the fragments that can be injected inside StoreActivity, which StoreBuildersModule
 * pairs with this module. Each contribution generates a child subcomponent of the activity
 * injector for one fragment type. These share StoreModule, StoreBindModule and the included filter
 * modules.
 */
package com.selmetec.youla.features.store.di

import com.selmetec.youla.impl.di.FastFiltersModule
import com.selmetec.youla.impl.di.InternalFilterDialogModule
import com.selmetec.youla.store.edit.presentation.dialog.StoreEditPageNameDialogFragment
import com.selmetec.youla.store.info.address_map.presentation.StoreAddressMapFragment
import com.selmetec.youla.store.info.pages.presentation.fragment.StorePageFragment
import com.selmetec.youla.store.info.pages.presentation.fragment.StorePageProductFragment
import com.selmetec.youla.store.info.search.presentation.fragment.StoreSearchProductsFragment
import com.selmetec.youla.store.info.search.presentation.fragment.StoreSearchQueryFragment
import com.selmetec.youla.store.info.show_case.presentation.fragment.StoreShowCaseFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Included so the filter bindings reach every fragment injector listed below, matching the edit
 * activity's builders module.
 */
@Module(
    includes = [
        InternalFilterDialogModule::class,
        FastFiltersModule::class
    ]
)
internal abstract class StoreFragmentBuildersModule {

    @ContributesAndroidInjector
    abstract fun contributeStoreProductListFragment(): StoreShowCaseFragment

    @ContributesAndroidInjector
    abstract fun contributeStorePageFragment(): StorePageFragment

    @ContributesAndroidInjector
    abstract fun contributeStorePageProductFragment(): StorePageProductFragment

    @ContributesAndroidInjector
    abstract fun contributeStoreSearchProductsFragment(): StoreSearchProductsFragment

    @ContributesAndroidInjector
    abstract fun contributeStoreSearchQueryFragment(): StoreSearchQueryFragment

    @ContributesAndroidInjector
    abstract fun contributeStoreAddressMapFragment(): StoreAddressMapFragment

    /**
     * The page name dialog is contributed here as well as in the edit builders module, so it can
     * be injected under either activity.
     */
    @ContributesAndroidInjector
    abstract fun contributeStoreEditPageNameDialogFragment(): StoreEditPageNameDialogFragment
}
