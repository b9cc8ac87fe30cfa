/*
 * Registers the Dagger-Android injector for SafeDealActivity in ActivityScope; its subcomponent
 * installs both fragment modules, so the fragment injectors are children of the activity's graph.
 */
package com.selmetec.youla.safe_deal.di

import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.safe_deal.SafeDealActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SafeDealActivityModule {

    @ContributesAndroidInjector(
        modules = [
            SafeDealFragmentsModule::class,
            OrdersPageFragmentModule::class
        ]
    )
    @ActivityScope
    internal abstract fun contributeSafeDealActivity(): SafeDealActivity
}
