/*
 * Builds GoogleWorkAroundFactory objects from a single Application provider. get reads the
 * provider and passes the Application to newInstance, which calls the constructor. No instance is
 * cached, so every get returns a new object wrapping whatever Application the provider supplies.
 */
package com.selmetec.youla.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleWorkAroundFactory_Factory implements Factory<GoogleWorkAroundFactory> {
    private final Provider<Application> appProvider;

    public GoogleWorkAroundFactory_Factory(
            Provider<Application> appProvider) {
        this.appProvider = appProvider;
    }

    @Override
    public GoogleWorkAroundFactory get() {
        return newInstance(appProvider.get());
    }

    public static GoogleWorkAroundFactory_Factory create(
            Provider<Application> appProvider) {
        return new GoogleWorkAroundFactory_Factory(appProvider);
    }

    public static GoogleWorkAroundFactory newInstance(Application app) {
        return new GoogleWorkAroundFactory(app);
    }
}
