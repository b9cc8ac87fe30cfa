/*
 * Hands Dagger new VasAlisCheckerImpl objects. create() always returns the same lazily initialized
 * factory, and get() calls the no-argument newInstance().
 */
package com.selmetec.youla.features.vas;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VasAlisCheckerImpl_Factory implements Factory<VasAlisCheckerImpl> {

    /**
     * The instance is created on first access to the holder through create().
     */
    private static final class InstanceHolder {
        static final VasAlisCheckerImpl_Factory INSTANCE = new VasAlisCheckerImpl_Factory();
    }

    public static VasAlisCheckerImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VasAlisCheckerImpl newInstance() {
        return new VasAlisCheckerImpl();
    }

    @Override
    public VasAlisCheckerImpl get() {
        // Each call yields a separate checker, with no caching.
        return newInstance();
    }
}
