/*
 * Builds VasListMapper, the widest mapper in this package. It combines the discount-switch,
 * promotion, boost, banner and offert-item mappers with a ResourceProvider and an
 * AbConfigProvider. create stores the seven providers, and they are read only when get runs. Each
 * get resolves them left to right in constructor order and passes the results to newInstance. The
 * boost and promotion mappers have factories with further dependencies of their own, so one get
 * call can pull in a sizable part of the graph.
 */
package com.selmetec.youla.domain.mappers;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;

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
public final class VasListMapper_Factory implements Factory<VasListMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  // The sub-mapper providers are kept as providers rather than resolved up front, so this factory
  // can be built before those mappers exist.
  private final Provider<VasDiscountSwitchMapper> vasDiscountSwitchMapperProvider;

  private final Provider<VasPromotionMapper> vasPromotionMapperProvider;

  private final Provider<VasBoostMapper> vasBoostMapperProvider;

  private final Provider<VasBannerMapper> vasBannerMapperProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  // Last dependency, the offert-item mapper, whose own factory needs only a ResourceProvider.
  private final Provider<VasOffertItemMapper> vasOffertItemMapperProvider;

  private VasListMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<VasDiscountSwitchMapper> vasDiscountSwitchMapperProvider,
      Provider<VasPromotionMapper> vasPromotionMapperProvider,
      Provider<VasBoostMapper> vasBoostMapperProvider,
      Provider<VasBannerMapper> vasBannerMapperProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<VasOffertItemMapper> vasOffertItemMapperProvider) {
    this.resourceProvider = resourceProvider;
    this.vasDiscountSwitchMapperProvider = vasDiscountSwitchMapperProvider;
    this.vasPromotionMapperProvider = vasPromotionMapperProvider;
    this.vasBoostMapperProvider = vasBoostMapperProvider;
    this.vasBannerMapperProvider = vasBannerMapperProvider;
    this.abConfigProvider = abConfigProvider;
    this.vasOffertItemMapperProvider = vasOffertItemMapperProvider;
  }

  @Override
  public VasListMapper get() {
    // Makes seven provider calls per invocation. A change to the VasListMapper constructor needs
    // matching updates here, in create, in newInstance and in the fields.
    return newInstance(resourceProvider.get(), vasDiscountSwitchMapperProvider.get(), vasPromotionMapperProvider.get(), vasBoostMapperProvider.get(), vasBannerMapperProvider.get(), abConfigProvider.get(), vasOffertItemMapperProvider.get());
  }

  public static VasListMapper_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<VasDiscountSwitchMapper> vasDiscountSwitchMapperProvider,
      Provider<VasPromotionMapper> vasPromotionMapperProvider,
      Provider<VasBoostMapper> vasBoostMapperProvider,
      Provider<VasBannerMapper> vasBannerMapperProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<VasOffertItemMapper> vasOffertItemMapperProvider) {
    return new VasListMapper_Factory(resourceProvider, vasDiscountSwitchMapperProvider, vasPromotionMapperProvider, vasBoostMapperProvider, vasBannerMapperProvider, abConfigProvider, vasOffertItemMapperProvider);
  }

  // Parameter order is resource provider, discount switch, promotion, boost, banner, AB config,
  // offert item, matching the constructor it calls.
  public static VasListMapper newInstance(ResourceProvider resourceProvider,
      VasDiscountSwitchMapper vasDiscountSwitchMapper, VasPromotionMapper vasPromotionMapper,
      VasBoostMapper vasBoostMapper, VasBannerMapper vasBannerMapper,
      AbConfigProvider abConfigProvider, VasOffertItemMapper vasOffertItemMapper) {
    return new VasListMapper(resourceProvider, vasDiscountSwitchMapper, vasPromotionMapper, vasBoostMapper, vasBannerMapper, abConfigProvider, vasOffertItemMapper);
  }
}
