/*
 * Builds TariffPreviewMapper objects from six dependencies: a ResourceProvider, a CostFormatter
 * and four other preview mappers for benefits, features, paid features and button text. Each of
 * those four mapper types has its own factory in this package. create() stores six providers. Each
 * get() pulls one value from every provider and passes all six to newInstance, which calls the
 * constructor. The four sub-mappers are built or fetched through their providers, so one get()
 * call can trigger construction of further mappers.
 */
package com.selmetec.youla.tariff.domain.mappers;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.utils.CostFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TariffPreviewMapper_Factory implements Factory<TariffPreviewMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  // This field and the next three supply the sub-mappers that TariffPreviewMapper receives, and
  // each is asked once per get().
  private final Provider<TariffPreviewBenefitMapper> benefitMapperProvider;

  private final Provider<TariffPreviewFeaturesMapper> featuresMapperProvider;

  private final Provider<TariffPreviewPaidFeatureMapper> paidFeatureMapperProvider;

  private final Provider<TariffPreviewButtonTextMapper> buttonTextMapperProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  // Parameter order here must match create() and newInstance(), because the values are passed
  // positionally.
  private TariffPreviewMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<TariffPreviewBenefitMapper> benefitMapperProvider,
      Provider<TariffPreviewFeaturesMapper> featuresMapperProvider,
      Provider<TariffPreviewPaidFeatureMapper> paidFeatureMapperProvider,
      Provider<TariffPreviewButtonTextMapper> buttonTextMapperProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.benefitMapperProvider = benefitMapperProvider;
    this.featuresMapperProvider = featuresMapperProvider;
    this.paidFeatureMapperProvider = paidFeatureMapperProvider;
    this.buttonTextMapperProvider = buttonTextMapperProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public TariffPreviewMapper get() {
    // Arguments are evaluated left to right, so providers are queried in declaration order, ending
    // with the cost formatter. If any provider throws, the remaining ones are not called and no
    // mapper is built.
    return newInstance(resourceProvider.get(), benefitMapperProvider.get(), featuresMapperProvider.get(), paidFeatureMapperProvider.get(), buttonTextMapperProvider.get(), costFormatterProvider.get());
  }

  public static TariffPreviewMapper_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<TariffPreviewBenefitMapper> benefitMapperProvider,
      Provider<TariffPreviewFeaturesMapper> featuresMapperProvider,
      Provider<TariffPreviewPaidFeatureMapper> paidFeatureMapperProvider,
      Provider<TariffPreviewButtonTextMapper> buttonTextMapperProvider,
      Provider<CostFormatter> costFormatterProvider) {
    return new TariffPreviewMapper_Factory(resourceProvider, benefitMapperProvider, featuresMapperProvider, paidFeatureMapperProvider, buttonTextMapperProvider, costFormatterProvider);
  }

  // Builds the mapper from already constructed sub-mappers and services, for callers that do not
  // use providers. The argument order follows the constructor.
  public static TariffPreviewMapper newInstance(ResourceProvider resourceProvider,
      TariffPreviewBenefitMapper benefitMapper, TariffPreviewFeaturesMapper featuresMapper,
      TariffPreviewPaidFeatureMapper paidFeatureMapper,
      TariffPreviewButtonTextMapper buttonTextMapper, CostFormatter costFormatter) {
    return new TariffPreviewMapper(resourceProvider, benefitMapper, featuresMapper, paidFeatureMapper, buttonTextMapper, costFormatter);
  }
}
