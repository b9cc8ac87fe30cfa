/*
 * Dagger factory for AdvertPlacementRepository, which needs no dependencies. create() returns one
 * shared factory, while get() builds a new repository on every call.
 */
package com.selmetec.youla.feed.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AdvertPlacementRepository_Factory implements Factory<AdvertPlacementRepository> {
    /**
     * The holder class defers creating the shared factory until create() first touches it.
     */
    private static final class InstanceHolder {
        private static final AdvertPlacementRepository_Factory INSTANCE = new AdvertPlacementRepository_Factory() ;
    }

    @Override
    public AdvertPlacementRepository get() {
        return newInstance();
    }

    public static AdvertPlacementRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AdvertPlacementRepository newInstance() {
        return new AdvertPlacementRepository();
    }
}
