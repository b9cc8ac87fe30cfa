/*
 * Supplies VasPromotionMetaMapper objects to Dagger. The factory keeps three providers, and each
 * get() call draws one value from every provider and passes them on through newInstance. create()
 * is how the component wires the providers in, and newInstance() builds a mapper directly from
 * ready values. No state is shared between calls, and nothing here caches, so every get() returns
 * a new mapper.
 */
package com.selmetec.youla.domain.mappers;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.utils.CostFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty qualifier and scope metadata mean the mapper is unscoped and its inputs carry no
 * qualifiers.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VasPromotionMetaMapper_Factory implements Factory<VasPromotionMetaMapper> {
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<CostFormatter> costFormatter;
    private final Provider<AbConfigProvider> abConfigProvider;

    private VasPromotionMetaMapper_Factory(Provider<ResourceProvider> resourceProvider,
                                           Provider<CostFormatter> costFormatter,
                                           Provider<AbConfigProvider> abConfigProvider) {
        this.resourceProvider = resourceProvider;
        this.costFormatter = costFormatter;
        this.abConfigProvider = abConfigProvider;
    }

    @Override
    public VasPromotionMetaMapper get() {
        // The arguments must stay in the order the mapper constructor takes them: resources, cost
        // formatter, then A/B config.
        return newInstance(resourceProvider.get(), costFormatter.get(), abConfigProvider.get());
    }

    public static VasPromotionMetaMapper_Factory create(Provider<ResourceProvider> resourceProvider,
                                                        Provider<CostFormatter> costFormatter,
                                                        Provider<AbConfigProvider> abConfigProvider) {
        return new VasPromotionMetaMapper_Factory(resourceProvider, costFormatter, abConfigProvider);
    }

    /**
     * Callers that already hold the three dependencies can use this to skip the providers.
     */
    public static VasPromotionMetaMapper newInstance(ResourceProvider resourceProvider, CostFormatter costFormatter, AbConfigProvider abConfigProvider) {
        return new VasPromotionMetaMapper(resourceProvider, costFormatter, abConfigProvider);
    }
}
