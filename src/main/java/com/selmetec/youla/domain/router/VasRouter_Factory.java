/*
 * Supplies VasRouter objects to Dagger from two providers, one for resources and one for the VAS
 * external router. Each get() reads both providers and passes the values to newInstance, which
 * calls the VasRouter constructor. The factory is unscoped and caches nothing, so every call
 * returns a new router.
 */
package com.selmetec.youla.domain.router;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.payment_services.domain.provider.YVasExternalRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VasRouter_Factory implements Factory<VasRouter> {
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<YVasExternalRouter> yVasExternalRouter;

    private VasRouter_Factory(Provider<ResourceProvider> resourceProvider,
                              Provider<YVasExternalRouter> yVasExternalRouter) {
        this.resourceProvider = resourceProvider;
        this.yVasExternalRouter = yVasExternalRouter;
    }

    @Override
    public VasRouter get() {
        // Resources come first, then the external router, matching the constructor.
        return newInstance(resourceProvider.get(), yVasExternalRouter.get());
    }

    public static VasRouter_Factory create(Provider<ResourceProvider> resourceProvider,
                                           Provider<YVasExternalRouter> yVasExternalRouter) {
        return new VasRouter_Factory(resourceProvider, yVasExternalRouter);
    }

    /**
     * Lets a caller that already holds both dependencies build a router without providers.
     */
    public static VasRouter newInstance(ResourceProvider resourceProvider, YVasExternalRouter yVasExternalRouter) {
        return new VasRouter(resourceProvider, yVasExternalRouter);
    }
}
