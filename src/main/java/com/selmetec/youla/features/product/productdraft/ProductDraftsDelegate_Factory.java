/*
 * Produces ProductDraftsDelegate objects from four providers: draft storage, scheduler factory,
 * draft mapper and current-user info. get() reads each provider once and hands the values to
 * newInstance, which calls the delegate constructor. create() wraps the providers in a new factory
 * because the constructor is private. No delegate is cached, so each get() builds a fresh one.
 */
package com.selmetec.youla.features.product.productdraft;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductDraftsDelegate_Factory implements Factory<ProductDraftsDelegate> {
  private final Provider<ProductDraftsStorage> storageProvider;

  private final Provider<SchedulersFactory> schedulersProvider;

  private final Provider<ProductDraftMapper> mapperProvider;

  private final Provider<CurrentUserInfoProvider> userInfoProvider;

  private ProductDraftsDelegate_Factory(Provider<ProductDraftsStorage> storageProvider,
      Provider<SchedulersFactory> schedulersProvider, Provider<ProductDraftMapper> mapperProvider,
      Provider<CurrentUserInfoProvider> userInfoProvider) {
    this.storageProvider = storageProvider;
    this.schedulersProvider = schedulersProvider;
    this.mapperProvider = mapperProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public ProductDraftsDelegate get() {
    // Providers are read exactly once per call, storage first and user info last, matching the
    // parameter order of newInstance and the delegate constructor.
    return newInstance(storageProvider.get(), schedulersProvider.get(), mapperProvider.get(), userInfoProvider.get());
  }

  public static ProductDraftsDelegate_Factory create(Provider<ProductDraftsStorage> storageProvider,
      Provider<SchedulersFactory> schedulersProvider, Provider<ProductDraftMapper> mapperProvider,
      Provider<CurrentUserInfoProvider> userInfoProvider) {
    return new ProductDraftsDelegate_Factory(storageProvider, schedulersProvider, mapperProvider, userInfoProvider);
  }

  public static ProductDraftsDelegate newInstance(ProductDraftsStorage storage,
      SchedulersFactory schedulers, ProductDraftMapper mapper, CurrentUserInfoProvider userInfoProvider) {
    return new ProductDraftsDelegate(storage, schedulers, mapper, userInfoProvider);
  }
}
