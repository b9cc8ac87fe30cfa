/*
 * Dagger factory that assembles FilterCreator from six providers: application, filter manager,
 * location manager, category interactor, category manager and preset filter manager. create stores
 * the providers, get resolves all of them and forwards the results to newInstance, which calls the
 * injected constructor. No instance is cached, so each get call yields a new FilterCreator.
 */
package com.selmetec.youla.features.filters;

import android.app.Application;

import com.selmetec.youla.categories.api.domain.CategoryInteractor;
import com.selmetec.youla.categories.api.domain.YCategoryManager;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.domain.PresetFilterManager;
import com.selmetec.youla.location.RxLocationManager;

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
public final class FilterCreator_Factory implements Factory<FilterCreator> {
  // One provider per constructor parameter, kept final and only read inside get.
  private final Provider<Application> applicationProvider;

  private final Provider<RxFilterManager> filterManagerProvider;

  private final Provider<RxLocationManager> locationManagerProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<YCategoryManager> categoryManagerProvider;

  private final Provider<PresetFilterManager> presetFilterManagerProvider;

  // Private, so instances come only from create.
  private FilterCreator_Factory(Provider<Application> applicationProvider,
      Provider<RxFilterManager> filterManagerProvider,
      Provider<RxLocationManager> locationManagerProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<YCategoryManager> categoryManagerProvider,
      Provider<PresetFilterManager> presetFilterManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.filterManagerProvider = filterManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.categoryManagerProvider = categoryManagerProvider;
    this.presetFilterManagerProvider = presetFilterManagerProvider;
  }

  @Override
  public FilterCreator get() {
    // Each provider's get runs on every call, in constructor-parameter order, and a fresh
    // FilterCreator is built from the results.
    return newInstance(applicationProvider.get(), filterManagerProvider.get(), locationManagerProvider.get(), categoryInteractorProvider.get(), categoryManagerProvider.get(), presetFilterManagerProvider.get());
  }

  // Static entry point that only wraps the providers; nothing is resolved until get is called.
  public static FilterCreator_Factory create(Provider<Application> applicationProvider,
      Provider<RxFilterManager> filterManagerProvider,
      Provider<RxLocationManager> locationManagerProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<YCategoryManager> categoryManagerProvider,
      Provider<PresetFilterManager> presetFilterManagerProvider) {
    return new FilterCreator_Factory(applicationProvider, filterManagerProvider, locationManagerProvider, categoryInteractorProvider, categoryManagerProvider, presetFilterManagerProvider);
  }

  // Builds a FilterCreator from dependencies that are already resolved, bypassing the providers;
  // the constructor reads strings from the application at once, so application must be non-null
  // here.
  public static FilterCreator newInstance(Application application, RxFilterManager filterManager,
      RxLocationManager locationManager, CategoryInteractor categoryInteractor,
      YCategoryManager categoryManager, PresetFilterManager presetFilterManager) {
    return new FilterCreator(application, filterManager, locationManager, categoryInteractor, categoryManager, presetFilterManager);
  }
}
