/*
 * Registers an activity-scoped Dagger Android subcomponent for PhoneConfirmActivity and installs
 * the fragment builders module in it, so the fragments it hosts can be injected.
 */
package com.selmetec.youla.phone_confirm.di

import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.phone_confirm.presentation.PhoneConfirmActivity
import dagger.android.ContributesAndroidInjector
import dagger.Module

@Module
abstract class PhoneConfirmActivityModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [PhoneConfirmFragmentBuildersModule::class])
    internal abstract fun contributePhoneConfirmActivity(): PhoneConfirmActivity
}
