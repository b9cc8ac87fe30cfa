/*
 * Dagger module that generates an Android injector, so OrderListFragment can receive its
 * dependencies.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.fragments.OrderListFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class OrdersFragmentBuilderModule {
    @ContributesAndroidInjector
    abstract fun contributeOrderListFragment(): OrderListFragment
}
