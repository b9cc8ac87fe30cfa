/*
 * Builds MarketFeatureConfig objects from a FlavorBranch, reading the provider once per get and
 * returning a new config each time.
 */
package com.selmetec.youla.market.facade;

import com.selmetec.youla.market.interfaces.FlavorBranch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class MarketFeatureConfig_Factory implements Factory<MarketFeatureConfig> {
    private final Provider<FlavorBranch> flavorBranch;

    private MarketFeatureConfig_Factory(Provider<FlavorBranch> flavorBranch) {
        this.flavorBranch = flavorBranch;
    }

    /**
     * Nothing is cached here, so repeated calls yield distinct configs even when the provider
     * returns the same FlavorBranch.
     */
    @Override
    public MarketFeatureConfig get() {
        return newInstance(flavorBranch.get());
    }

    public static MarketFeatureConfig_Factory create(Provider<FlavorBranch> flavorBranch) {
        return new MarketFeatureConfig_Factory(flavorBranch);
    }

    public static MarketFeatureConfig newInstance(FlavorBranch flavorBranch) {
        return new MarketFeatureConfig(flavorBranch);
    }
}
