/*
 * Registers a Dagger-Android injector for OrdersPageFragment, so the fragment gets its
 * dependencies from a subcomponent scoped with FragmentScope.
 */
package com.selmetec.youla.safe_deal.di

import com.selmetec.youla.di.qualifier.FragmentScope
import com.selmetec.youla.safe_deal.deals.presentation.OrdersPageFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class OrdersPageFragmentModule {

    @ContributesAndroidInjector
    @FragmentScope
    internal abstract fun contributeOrdersPageFragment(): OrdersPageFragment

}
