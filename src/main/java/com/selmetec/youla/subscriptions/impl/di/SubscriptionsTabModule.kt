/*
 * Dagger module for the subscriptions tab that binds the fragment factory interface to its
 * implementation and generates an Android injector subcomponent, so SubscriptionsGroupFragment can
 * receive its dependencies through member injection.
 */
package com.selmetec.youla.subscriptions.impl.di

import com.selmetec.youla.subscriptions.api.SubscriptionsGroupFragmentFactory
import com.selmetec.youla.subscriptions.impl.internal.presentation.SubscriptionsGroupFragment
import com.selmetec.youla.subscriptions.impl.internal.presentation.SubscriptionsGroupFragmentFactoryImpl

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class SubscriptionsTabModule {

    @Binds
    internal abstract fun bindSubscriptionsGroupFragmentFactory(factory: SubscriptionsGroupFragmentFactoryImpl): SubscriptionsGroupFragmentFactory

    @ContributesAndroidInjector()
    internal abstract fun contributeSubscriptionsGroupFragment(): SubscriptionsGroupFragment
}
