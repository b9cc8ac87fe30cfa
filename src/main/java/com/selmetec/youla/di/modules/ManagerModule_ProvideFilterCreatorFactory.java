/*
 * Provides a FilterCreator by passing six values to ManagerModule.provideFilterCreator: the
 * Application, an RxFilterManager, an RxLocationManager, a CategoryInteractor, a YCategoryManager
 * and a PresetFilterManager. create captures the providers and get reads them, so each request
 * reads every provider again and invokes the module anew. The static provideFilterCreator gives
 * direct access to the same call with values supplied by the caller.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.categories.api.domain.CategoryInteractor;
import com.selmetec.youla.categories.api.domain.YCategoryManager;
import com.selmetec.youla.features.filters.FilterCreator;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.domain.PresetFilterManager;
import com.selmetec.youla.location.RxLocationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unlike the Singleton-scoped bindings beside it, this one records no scope name, and nothing is
 * cached, so each get call yields whatever the module returns for that call.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ManagerModule_ProvideFilterCreatorFactory implements Factory<FilterCreator> {
  /**
   * The module whose provideFilterCreator does the building.
   */
  private final ManagerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<RxFilterManager> filterManagerProvider;

  private final Provider<RxLocationManager> locationManagerProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<YCategoryManager> categoryManagerProvider;

  private final Provider<PresetFilterManager> presetFilterManagerProvider;

  /**
   * Private; instances are made only through create, which passes the six providers in this exact
   * order.
   */
  private ManagerModule_ProvideFilterCreatorFactory(
      ManagerModule module,
      Provider<Application> applicationProvider,
      Provider<RxFilterManager> filterManagerProvider,
      Provider<RxLocationManager> locationManagerProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<YCategoryManager> categoryManagerProvider,
      Provider<PresetFilterManager> presetFilterManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.filterManagerProvider = filterManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.categoryManagerProvider = categoryManagerProvider;
    this.presetFilterManagerProvider = presetFilterManagerProvider;
  }

  @Override
  public FilterCreator get() {
    // Arguments are evaluated left to right, so the Application is obtained first and the
    // PresetFilterManager last. The module is not called if any provider throws, and a null
    // FilterCreator raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.provideFilterCreator(
            applicationProvider.get(),
            filterManagerProvider.get(),
            locationManagerProvider.get(),
            categoryInteractorProvider.get(),
            categoryManagerProvider.get(),
            presetFilterManagerProvider.get()));
  }

  /**
   * Holding providers instead of values lets the graph be wired before any filter dependency
   * exists.
   */
  public static ManagerModule_ProvideFilterCreatorFactory create(
      ManagerModule module,
      Provider<Application> applicationProvider,
      Provider<RxFilterManager> filterManagerProvider,
      Provider<RxLocationManager> locationManagerProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<YCategoryManager> categoryManagerProvider,
      Provider<PresetFilterManager> presetFilterManagerProvider) {
    return new ManagerModule_ProvideFilterCreatorFactory(
        module,
        applicationProvider,
        filterManagerProvider,
        locationManagerProvider,
        categoryInteractorProvider,
        categoryManagerProvider,
        presetFilterManagerProvider);
  }

  /** Proxies {@link ManagerModule#provideFilterCreator(Application, RxFilterManager, RxLocationManager, CategoryInteractor, YCategoryManager, PresetFilterManager)}. */
  public static FilterCreator provideFilterCreator(
      ManagerModule instance,
      Application application,
      RxFilterManager filterManager,
      RxLocationManager locationManager,
      CategoryInteractor categoryInteractor,
      YCategoryManager categoryManager,
      PresetFilterManager presetFilterManager) {
    // Applies the same null check as get to values the caller already holds.
    return Preconditions.checkNotNullFromProvides(
        instance.provideFilterCreator(
            application,
            filterManager,
            locationManager,
            categoryInteractor,
            categoryManager,
            presetFilterManager));
  }
}
