/*
 * Registers a Dagger-Android injector for SafeDealFragment with FragmentScope;
 * SafeDealActivityModule installs this module under the activity subcomponent.
 */
package com.selmetec.youla.safe_deal.di

import com.selmetec.youla.di.qualifier.FragmentScope
import com.selmetec.youla.safe_deal.presentation.SafeDealFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SafeDealFragmentsModule {

    @ContributesAndroidInjector
    @FragmentScope
    internal abstract fun contributeSafeDealFragment(): SafeDealFragment

}
