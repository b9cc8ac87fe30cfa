/*
 * Builds ViewedProductRepository objects from two providers: one for the DAO and one for the
 * SchedulersFactory. create stores them, and get reads both on each call before passing them to
 * newInstance. The annotation records a Singleton scope, yet this factory itself caches nothing.
 */
package com.selmetec.youla.viewedproduct.data;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewedProductRepository_Factory implements Factory<ViewedProductRepository> {
  private final Provider<ViewedProductDao> daoProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private ViewedProductRepository_Factory(Provider<ViewedProductDao> daoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.daoProvider = daoProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public ViewedProductRepository get() {
    // The DAO is requested first, then the schedulers factory. Each call yields a new repository,
    // so having one shared instance relies on the scoping applied around this factory.
    return newInstance(daoProvider.get(), schedulersFactoryProvider.get());
  }

  public static ViewedProductRepository_Factory create(Provider<ViewedProductDao> daoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new ViewedProductRepository_Factory(daoProvider, schedulersFactoryProvider);
  }

  public static ViewedProductRepository newInstance(ViewedProductDao dao,
      SchedulersFactory schedulersFactory) {
    return new ViewedProductRepository(dao, schedulersFactory);
  }
}
