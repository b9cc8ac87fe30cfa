/*
 * Builds RealtyChooseLocationViewModel objects from six providers stored by create. Every call to
 * get pulls one value from each provider and passes them to newInstance. newInstance calls the
 * view model constructor with the same six values in the same order. Nothing is cached here, so
 * each get returns a new view model.
 */
package com.selmetec.youla.features.realty.choose.presentation;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.features.dynamic.data.FieldSchemaRxLoader;
import com.selmetec.youla.location.ProductLocationRepository;
import com.selmetec.youla.location.geo.api.domain.AddressMapper;
import com.selmetec.youla.location.geo.api.domain.GeoCoderInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RealtyChooseLocationViewModel_Factory implements Factory<RealtyChooseLocationViewModel> {
  private final Provider<GeoCoderInteractor> geoCoderInteractorProvider;

  private final Provider<ProductLocationRepository> productLocationRepositoryProvider;

  private final Provider<FieldSchemaRxLoader> fieldSchemaRxLoaderProvider;

  private final Provider<AddressMapper> addressMapperProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * This field holds a Provider wrapping the ResourceProvider dependency. get calls
   * resourceProvider.get() to obtain the ResourceProvider itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private RealtyChooseLocationViewModel_Factory(
      Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<ProductLocationRepository> productLocationRepositoryProvider,
      Provider<FieldSchemaRxLoader> fieldSchemaRxLoaderProvider,
      Provider<AddressMapper> addressMapperProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.geoCoderInteractorProvider = geoCoderInteractorProvider;
    this.productLocationRepositoryProvider = productLocationRepositoryProvider;
    this.fieldSchemaRxLoaderProvider = fieldSchemaRxLoaderProvider;
    this.addressMapperProvider = addressMapperProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Each call resolves all six providers again, in argument order. If one provider throws, the
   * view model is never built and the providers after it are not asked.
   */
  @Override
  public RealtyChooseLocationViewModel get() {
    return newInstance(
        geoCoderInteractorProvider.get(),
        productLocationRepositoryProvider.get(),
        fieldSchemaRxLoaderProvider.get(),
        addressMapperProvider.get(),
        schedulersFactoryProvider.get(),
        resourceProvider.get());
  }

  /**
   * The private constructor forces callers through this method. The providers are kept but not
   * called, so building the factory resolves nothing.
   */
  public static RealtyChooseLocationViewModel_Factory create(
      Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<ProductLocationRepository> productLocationRepositoryProvider,
      Provider<FieldSchemaRxLoader> fieldSchemaRxLoaderProvider,
      Provider<AddressMapper> addressMapperProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new RealtyChooseLocationViewModel_Factory(
        geoCoderInteractorProvider,
        productLocationRepositoryProvider,
        fieldSchemaRxLoaderProvider,
        addressMapperProvider,
        schedulersFactoryProvider,
        resourceProvider);
  }

  /**
   * Builds the view model from ready-made values without any providers. Its parameters follow the
   * same order as get and the constructor, so changing the constructor's order means updating both
   * call sites.
   */
  public static RealtyChooseLocationViewModel newInstance(
      GeoCoderInteractor geoCoderInteractor,
      ProductLocationRepository productLocationRepository,
      FieldSchemaRxLoader fieldSchemaRxLoader,
      AddressMapper addressMapper,
      SchedulersFactory schedulersFactory,
      ResourceProvider resourceProvider) {
    return new RealtyChooseLocationViewModel(
        geoCoderInteractor,
        productLocationRepository,
        fieldSchemaRxLoader,
        addressMapper,
        schedulersFactory,
        resourceProvider);
  }
}
