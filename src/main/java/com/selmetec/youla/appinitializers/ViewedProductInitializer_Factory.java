/*
 * Creates ViewedProductInitializer objects from a repository provider, the application and a
 * schedulers factory. get resolves the application and the schedulers factory immediately but
 * passes the repository provider itself. As a result, the repository is obtained only when the
 * initializer asks for it. A new initializer is built per get call, and newInstance allows the
 * same construction without this factory.
 */
package com.selmetec.youla.appinitializers;

import android.app.Application;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.viewedproduct.data.ViewedProductRepository;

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
public final class ViewedProductInitializer_Factory implements Factory<ViewedProductInitializer> {
  private final Provider<ViewedProductRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private ViewedProductInitializer_Factory(
      Provider<ViewedProductRepository> repositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public ViewedProductInitializer get() {
    // The repository provider is handed over unresolved. Replacing it with
    // repositoryProvider.get() would create the repository as soon as the initializer is
    // constructed.
    return newInstance(repositoryProvider, applicationProvider.get(), schedulersFactoryProvider.get());
  }

  public static ViewedProductInitializer_Factory create(
      Provider<ViewedProductRepository> repositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new ViewedProductInitializer_Factory(repositoryProvider, applicationProvider, schedulersFactoryProvider);
  }

  // Takes a javax.inject provider for the repository, which the stored provider is passed as.
  public static ViewedProductInitializer newInstance(
      javax.inject.Provider<ViewedProductRepository> repositoryProvider, Application application,
      SchedulersFactory schedulersFactory) {
    return new ViewedProductInitializer(repositoryProvider, application, schedulersFactory);
  }
}
