/*
 * Dagger module whose ContributesAndroidInjector method makes Dagger generate an injector so
 * ServiceRequestActivity can receive its dependencies.
 */
package com.selmetec.youla.service_request.di

import com.selmetec.youla.service_request.presentation.ServiceRequestActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ServiceRequestBuildersModule {

    @ContributesAndroidInjector
    abstract fun contributeServiceRequestActivity(): ServiceRequestActivity
}
