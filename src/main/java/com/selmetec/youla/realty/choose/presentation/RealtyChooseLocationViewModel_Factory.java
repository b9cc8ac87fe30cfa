/*
 * Produces RealtyChooseLocationViewModel instances from seven providers. get asks every provider
 * for a value and passes the seven values, in constructor order, to newInstance, which calls the
 * view model constructor. The dependencies cover geocoding, product location storage, field schema
 * loading, address mapping, schedulers, resources and the Android Application. create wraps a new
 * factory around the providers, and newInstance can be used directly with ready-made dependencies.
 */
package com.selmetec.youla.realty.choose.presentation;

import android.app.Application;

import com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor;
import com.selmetec.youla.geo.domain.mapper.AddressMapper;
import com.selmetec.youla.loader.FieldSchemaRxLoader;
import com.selmetec.youla.location.ProductLocationRepository;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RealtyChooseLocationViewModel_Factory implements Factory<RealtyChooseLocationViewModel> {
  private final Provider<GeoCoderInteractor> geoCoderInteractorProvider;

  private final Provider<ProductLocationRepository> locationRepositoryProvider;

  private final Provider<FieldSchemaRxLoader> fieldSchemaLoaderProvider;

  private final Provider<AddressMapper> addressMapperProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Despite the name, this field is a Provider of ResourceProvider. Its get method returns the
   * ResourceProvider object passed to the view model.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Supplies the Android Application that is handed to the view model constructor.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers without resolving them. The seventh parameter supplies the Application.
   */
  public RealtyChooseLocationViewModel_Factory(
      Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<ProductLocationRepository> locationRepositoryProvider,
      Provider<FieldSchemaRxLoader> fieldSchemaLoaderProvider,
      Provider<AddressMapper> addressMapperProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<Application> applicationProvider) {
    this.geoCoderInteractorProvider = geoCoderInteractorProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.fieldSchemaLoaderProvider = fieldSchemaLoaderProvider;
    this.addressMapperProvider = addressMapperProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProvider = resourceProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call resolves all seven providers again and constructs a separate view model, so this
   * factory keeps no view model between calls.
   */
  @Override
  public RealtyChooseLocationViewModel get() {
    return newInstance(geoCoderInteractorProvider.get(), locationRepositoryProvider.get(), fieldSchemaLoaderProvider.get(), addressMapperProvider.get(), schedulersFactoryProvider.get(), resourceProvider.get(), applicationProvider.get());
  }

  /**
   * Returns a new factory each time. Nothing is shared across calls.
   */
  public static RealtyChooseLocationViewModel_Factory create(
      Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<ProductLocationRepository> locationRepositoryProvider,
      Provider<FieldSchemaRxLoader> fieldSchemaLoaderProvider,
      Provider<AddressMapper> addressMapperProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<Application> applicationProvider) {
    return new RealtyChooseLocationViewModel_Factory(geoCoderInteractorProvider, locationRepositoryProvider, fieldSchemaLoaderProvider, addressMapperProvider, schedulersFactoryProvider, resourceProvider, applicationProvider);
  }

  /**
   * The parameter order must follow the RealtyChooseLocationViewModel constructor, because the
   * arguments are forwarded by position.
   */
  public static RealtyChooseLocationViewModel newInstance(GeoCoderInteractor geoCoderInteractor,
      ProductLocationRepository locationRepository, FieldSchemaRxLoader fieldSchemaLoader,
      AddressMapper addressMapper, SchedulersFactory schedulersFactory,
      ResourceProvider resourceProvider, Application application) {
    return new RealtyChooseLocationViewModel(geoCoderInteractor, locationRepository, fieldSchemaLoader, addressMapper, schedulersFactory, resourceProvider, application);
  }
}
