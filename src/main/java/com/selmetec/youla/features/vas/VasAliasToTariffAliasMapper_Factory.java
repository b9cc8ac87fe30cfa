/*
 * Gives Dagger VasAliasToTariffAliasMapper instances. One shared factory comes from create(), and
 * get() delegates to newInstance(), which needs no dependencies.
 */
package com.selmetec.youla.features.vas;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VasAliasToTariffAliasMapper_Factory implements Factory<VasAliasToTariffAliasMapper> {

    /**
     * The nested holder class builds INSTANCE only when create() first reads it, and the JVM's
     * class initialization runs that step just once.
     */
    private static final class InstanceHolder {
        static final VasAliasToTariffAliasMapper_Factory INSTANCE = new VasAliasToTariffAliasMapper_Factory();
    }

    public static VasAliasToTariffAliasMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VasAliasToTariffAliasMapper newInstance() {
        return new VasAliasToTariffAliasMapper();
    }

    @Override
    public VasAliasToTariffAliasMapper get() {
        // Nothing is cached here, so each get() returns a distinct mapper.
        return newInstance();
    }
}
