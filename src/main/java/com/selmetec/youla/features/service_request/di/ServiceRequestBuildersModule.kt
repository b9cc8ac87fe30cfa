/*
 * Dagger module that lets ServiceRequestActivity be member-injected through dagger.android, using
 * a subcomponent generated by @ContributesAndroidInjector.
 */
package com.selmetec.youla.features.service_request.di

import com.selmetec.youla.features.service_request.presentation.ServiceRequestActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ServiceRequestBuildersModule {
    @ContributesAndroidInjector
    abstract fun contributeServiceRequestActivity(): ServiceRequestActivity
}
