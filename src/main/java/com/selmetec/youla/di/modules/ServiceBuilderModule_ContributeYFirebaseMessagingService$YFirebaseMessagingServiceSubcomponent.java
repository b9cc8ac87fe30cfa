/*
 * Declares a dagger.android injector for YFirebaseMessagingService, with a nested Factory that
 * takes the service instance to inject.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.fcm.YFirebaseMessagingService;

import dagger.android.AndroidInjector;

public interface ServiceBuilderModule_ContributeYFirebaseMessagingService$YFirebaseMessagingServiceSubcomponent
        extends AndroidInjector<YFirebaseMessagingService> {
    interface Factory
            extends AndroidInjector.Factory<YFirebaseMessagingService> {}
}
