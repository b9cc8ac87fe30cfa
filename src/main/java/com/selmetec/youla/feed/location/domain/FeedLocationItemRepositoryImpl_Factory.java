/*
 * Supplies FeedLocationItemRepositoryImpl objects to Dagger. The factory holds one provider per
 * constructor dependency. Each get() call pulls a value from every provider and passes them to
 * newInstance, which calls the constructor in the same parameter order. create is how the graph
 * builds the factory from its providers, while newInstance can also be called directly with ready
 * objects. get() itself never caches, so each call builds a new repository; the singleton scope
 * named in the metadata is applied outside this class.
 */
package com.selmetec.youla.feed.location.domain;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.filters.api.data.SessionLocationProvider;
import com.selmetec.youla.location.geo.api.domain.AddressMapper;
import com.selmetec.youla.location.geo.api.domain.GeoCoderInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Metadata read by Dagger: the bound type is in the singleton scope and carries no qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FeedLocationItemRepositoryImpl_Factory implements Factory<FeedLocationItemRepositoryImpl> {
  private final Provider<SessionLocationProvider> sessionLocationProvider;

  private final Provider<GeoCoderInteractor> geoCoderInteractor;

  private final Provider<SchedulersFactory> schedulersFactory;

  private final Provider<AddressMapper> addressMapper;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Private so that instances come only from create; the providers are stored unresolved and are
   * read only when get runs.
   */
  private FeedLocationItemRepositoryImpl_Factory(
      Provider<SessionLocationProvider> sessionLocationProvider,
      Provider<GeoCoderInteractor> geoCoderInteractor, Provider<SchedulersFactory> schedulersFactory,
      Provider<AddressMapper> addressMapper, Provider<ResourceProvider> resourceProvider) {
    this.sessionLocationProvider = sessionLocationProvider;
    this.geoCoderInteractor = geoCoderInteractor;
    this.schedulersFactory = schedulersFactory;
    this.addressMapper = addressMapper;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public FeedLocationItemRepositoryImpl get() {  
    // Resolves the five providers in the constructor's argument order. A provider that throws here
    // fails the whole call, and no repository is built.
    return newInstance(
        sessionLocationProvider.get(),
        geoCoderInteractor.get(),
        schedulersFactory.get(),
        addressMapper.get(),
        resourceProvider.get());
  }

  public static FeedLocationItemRepositoryImpl_Factory create(
      Provider<SessionLocationProvider> sessionLocationProvider,
      Provider<GeoCoderInteractor> geoCoderInteractor, Provider<SchedulersFactory> schedulersFactory,
      Provider<AddressMapper> addressMapper, Provider<ResourceProvider> resourceProvider) {  
    return new FeedLocationItemRepositoryImpl_Factory(
        sessionLocationProvider, geoCoderInteractor, schedulersFactory, addressMapper, resourceProvider);
  }

  /** Proxies {@link FeedLocationItemRepositoryImpl#FeedLocationItemRepositoryImpl(SessionLocationProvider, GeoCoderInteractor, SchedulersFactory, AddressMapper, ResourceProvider)}. */
  public static FeedLocationItemRepositoryImpl newInstance(
      SessionLocationProvider sessionLocationProvider, GeoCoderInteractor geoCoderInteractor,
      SchedulersFactory schedulersFactory, AddressMapper addressMapper, ResourceProvider resourceProvider) {  
    return new FeedLocationItemRepositoryImpl(sessionLocationProvider, geoCoderInteractor, schedulersFactory, addressMapper, resourceProvider);
  }
}
