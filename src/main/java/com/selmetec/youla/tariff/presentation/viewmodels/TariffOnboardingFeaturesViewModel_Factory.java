/*
 * Builds TariffOnboardingFeaturesViewModel objects from seven providers: a bundle factory, four
 * mappers, a resource provider and an OnbordingInteractorFactory. The constructor and create only
 * store the providers, so no dependency is requested until get runs. get reads all seven providers
 * in constructor parameter order and passes the values to newInstance, which calls the view model
 * constructor. No view model is cached, so each get call builds a new one.
 */
package com.selmetec.youla.tariff.presentation.viewmodels;

import com.selmetec.youla.tariff.domain.interactors.OnbordingInteractorFactory;
import com.selmetec.youla.tariff.domain.mappers.TariffBannersToOnboardingPagesMapper;
import com.selmetec.youla.tariff.domain.mappers.TariffPaidFeatureToOnboardingPageMapper;
import com.selmetec.youla.tariff.domain.mappers.TariffPreviewToOnboardingPagesMapper;
import com.selmetec.youla.tariff.domain.mappers.TariffToOnboardingPagesMapper;
import com.selmetec.youla.utils.BundleFactory;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TariffOnboardingFeaturesViewModel_Factory implements Factory<TariffOnboardingFeaturesViewModel> {
    private final Provider<BundleFactory> bundleFactoryProvider;

    /**
     * This is the first of four mapper providers, and because each has a different type, the
     * positional order used in get and newInstance cannot swap two of them silently.
     */
    private final Provider<TariffBannersToOnboardingPagesMapper> bannersMapperProvider;

    private final Provider<TariffToOnboardingPagesMapper> tariffMapperProvider;

    private final Provider<TariffPaidFeatureToOnboardingPageMapper> paidFeatureMapperProvider;

    private final Provider<TariffPreviewToOnboardingPagesMapper> previewMapperProvider;

    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<OnbordingInteractorFactory> onboardingInteractorFactoryProvider;

    /**
     * The parameter order must stay the same here, in create and in newInstance, because get
     * forwards the values by position.
     */
    public TariffOnboardingFeaturesViewModel_Factory(Provider<BundleFactory> bundleFactoryProvider,
                                                   Provider<TariffBannersToOnboardingPagesMapper> bannersMapperProvider,
                                                   Provider<TariffToOnboardingPagesMapper> tariffMapperProvider,
                                                   Provider<TariffPaidFeatureToOnboardingPageMapper> paidFeatureMapperProvider,
                                                   Provider<TariffPreviewToOnboardingPagesMapper> previewMapperProvider,
                                                   Provider<ResourceProvider> resourceProvider,
                                                   Provider<OnbordingInteractorFactory> onboardingInteractorFactoryProvider) {
        this.bundleFactoryProvider = bundleFactoryProvider;
        this.bannersMapperProvider = bannersMapperProvider;
        this.tariffMapperProvider = tariffMapperProvider;
        this.paidFeatureMapperProvider = paidFeatureMapperProvider;
        this.previewMapperProvider = previewMapperProvider;
        this.resourceProvider = resourceProvider;
        this.onboardingInteractorFactoryProvider = onboardingInteractorFactoryProvider;
    }

    @Override
    public TariffOnboardingFeaturesViewModel get() {
        // Seven provider reads happen on every call, and whether each read builds a new object or
        // returns a shared one depends on that provider, which also sets the cost of get.
        return newInstance(bundleFactoryProvider.get(), bannersMapperProvider.get(), tariffMapperProvider.get(), paidFeatureMapperProvider.get(), previewMapperProvider.get(), resourceProvider.get(), onboardingInteractorFactoryProvider.get());
    }

    /**
     * This returns a new factory on every call, wrapping the same seven providers passed in.
     */
    public static TariffOnboardingFeaturesViewModel_Factory create(Provider<BundleFactory> bundleFactoryProvider,
                                                                 Provider<TariffBannersToOnboardingPagesMapper> bannersMapperProvider,
                                                                 Provider<TariffToOnboardingPagesMapper> tariffMapperProvider,
                                                                 Provider<TariffPaidFeatureToOnboardingPageMapper> paidFeatureMapperProvider,
                                                                 Provider<TariffPreviewToOnboardingPagesMapper> previewMapperProvider,
                                                                 Provider<ResourceProvider> resourceProvider,
                                                                 Provider<OnbordingInteractorFactory> onboardingInteractorFactoryProvider) {
        return new TariffOnboardingFeaturesViewModel_Factory(bundleFactoryProvider, bannersMapperProvider, tariffMapperProvider, paidFeatureMapperProvider, previewMapperProvider, resourceProvider, onboardingInteractorFactoryProvider);
    }

    /**
     * Lets callers that already hold all seven dependencies construct the view model without
     * providers, and it adds no checks of its own.
     */
    public static TariffOnboardingFeaturesViewModel newInstance(BundleFactory bundleFactory,
                                                              TariffBannersToOnboardingPagesMapper bannersMapper,
                                                              TariffToOnboardingPagesMapper tariffMapper,
                                                              TariffPaidFeatureToOnboardingPageMapper paidFeatureMapper,
                                                              TariffPreviewToOnboardingPagesMapper previewMapper,
                                                              ResourceProvider resourceProvider,
                                                              OnbordingInteractorFactory onboardingInteractorFactory) {
        return new TariffOnboardingFeaturesViewModel(bundleFactory, bannersMapper, tariffMapper, paidFeatureMapper, previewMapper, resourceProvider, onboardingInteractorFactory);
    }
}
