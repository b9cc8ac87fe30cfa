/*
 * Builds MarketResources objects from a FlavorBranch and a ResourceProvider, with both resolved
 * from their providers on each get.
 */
package com.selmetec.youla.market.facade;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.market.interfaces.FlavorBranch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class MarketResources_Factory implements Factory<MarketResources> {
    private final Provider<FlavorBranch> flavorBranch;
    private final Provider<ResourceProvider> resourceProvider;

    private MarketResources_Factory(
        Provider<FlavorBranch> flavorBranch,
        Provider<ResourceProvider> resourceProvider) {
        this.flavorBranch = flavorBranch;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Every call makes a new MarketResources. newInstance skips the providers entirely, so a
     * caller that already holds both values can pass them directly.
     */
    @Override
    public MarketResources get() {
        return newInstance(flavorBranch.get(), resourceProvider.get());
    }

    public static MarketResources_Factory create(
        Provider<FlavorBranch> flavorBranch,
        Provider<ResourceProvider> resourceProvider) {
        return new MarketResources_Factory(flavorBranch, resourceProvider);
    }

    /**
     * Parameter order matches the MarketResources constructor: the branch first, then the resource
     * provider.
     */
    public static MarketResources newInstance(FlavorBranch flavorBranch,
        ResourceProvider resourceProvider) {
        return new MarketResources(flavorBranch, resourceProvider);
    }
}
