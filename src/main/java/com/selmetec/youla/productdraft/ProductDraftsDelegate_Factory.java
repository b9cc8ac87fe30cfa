/*
 * Supplies ProductDraftsDelegate objects to Dagger from four providers: drafts storage, the Rx
 * schedulers factory, the draft mapper and the current user info provider. The constructor only
 * stores the providers. get() resolves each one in that order and passes the values through
 * newInstance to the delegate's constructor. create builds the factory from providers, and
 * newInstance serves callers that already hold the four dependencies.
 */
package com.selmetec.youla.productdraft;

import com.selmetec.youla.providers.CurrentUserInfoProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductDraftsDelegate_Factory implements Factory<ProductDraftsDelegate> {
  /**
   * This dependency can come from ProductDraftsStorage_Factory, and the mapper below can come from
   * ProductDraftMapper_Factory, since a Dagger Factory is also a Provider.
   */
  private final Provider<ProductDraftsStorage> productDraftsStorageProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ProductDraftMapper> productDraftMapperProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  public ProductDraftsDelegate_Factory(
      Provider<ProductDraftsStorage> productDraftsStorageProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ProductDraftMapper> productDraftMapperProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    this.productDraftsStorageProvider = productDraftsStorageProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.productDraftMapperProvider = productDraftMapperProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
  }

  @Override
  public ProductDraftsDelegate get() {
    // The providers are resolved left to right. Each call builds a new delegate, so two callers
    // get separate delegates unless the binding is scoped where this factory is wrapped.
    return newInstance(productDraftsStorageProvider.get(), schedulersFactoryProvider.get(), productDraftMapperProvider.get(), currentUserInfoProvider.get());
  }

  public static ProductDraftsDelegate_Factory create(
      Provider<ProductDraftsStorage> productDraftsStorageProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ProductDraftMapper> productDraftMapperProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    // The argument order follows the delegate constructor. The four parameter types differ, so a
    // reordering is caught by the compiler.
    return new ProductDraftsDelegate_Factory(productDraftsStorageProvider, schedulersFactoryProvider, productDraftMapperProvider, currentUserInfoProvider);
  }

  public static ProductDraftsDelegate newInstance(ProductDraftsStorage productDraftsStorage,
      SchedulersFactory schedulersFactory, ProductDraftMapper productDraftMapper,
      CurrentUserInfoProvider currentUserInfoProvider) {
    return new ProductDraftsDelegate(productDraftsStorage, schedulersFactory, productDraftMapper, currentUserInfoProvider);
  }
}
