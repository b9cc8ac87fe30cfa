/*
 * Generates a dagger.android injector subcomponent so ProfilePaymentsFragment can be
 * member-injected from the enclosing component's bindings.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.features.profile_payments.presentation.ProfilePaymentsFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ProfilePaymentsFragmentBuildersModule {
    @ContributesAndroidInjector
    abstract fun contributeProfilePaymentsFragment(): ProfilePaymentsFragment
}
