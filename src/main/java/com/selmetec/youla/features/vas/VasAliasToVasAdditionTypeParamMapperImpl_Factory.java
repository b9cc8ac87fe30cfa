/*
 * Supplies VasAliasToVasAdditionTypeParamMapperImpl to Dagger. create() returns one shared, lazily
 * built factory, and every get() constructs a new mapper through the no-argument newInstance().
 */
package com.selmetec.youla.features.vas;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VasAliasToVasAdditionTypeParamMapperImpl_Factory implements Factory<VasAliasToVasAdditionTypeParamMapperImpl> {

    /**
     * Holding the factory in a nested class delays its construction until create() is first
     * called, and it is initialized only once.
     */
    private static final class InstanceHolder {
        static final VasAliasToVasAdditionTypeParamMapperImpl_Factory INSTANCE = new VasAliasToVasAdditionTypeParamMapperImpl_Factory();
    }

    public static VasAliasToVasAdditionTypeParamMapperImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VasAliasToVasAdditionTypeParamMapperImpl newInstance() {
        return new VasAliasToVasAdditionTypeParamMapperImpl();
    }

    @Override
    public VasAliasToVasAdditionTypeParamMapperImpl get() {
        // The factory keeps no instance between calls, so repeated get() calls never return the
        // same mapper object.
        return newInstance();
    }
}
