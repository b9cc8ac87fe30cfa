package com.selmetec.youla.filters;

import android.app.Application;

import com.selmetec.youla.category.YCategoryManager;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.domain.interactor.PresetFilterManager;
import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.location.RxLocationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterCreator_Factory implements Factory<FilterCreator> {
  private final Provider<Application> applicationProvider;

  private final Provider<RxFilterManager> filterManagerProvider;

  private final Provider<RxLocationManager> locationManagerProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<YCategoryManager> categoryManagerProvider;

  private final Provider<PresetFilterManager> presetFilterManagerProvider;

  public FilterCreator_Factory(Provider<Application> applicationProvider,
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
    // The providers are called left to right, so any side effects happen in argument order, all
    // before FilterCreator is constructed. If one throws, the remaining providers are not called
    // and nothing is built.
    return newInstance(applicationProvider.get(), filterManagerProvider.get(), locationManagerProvider.get(), categoryInteractorProvider.get(), categoryManagerProvider.get(), presetFilterManagerProvider.get());
  }

  public static FilterCreator_Factory create(Provider<Application> applicationProvider,
      Provider<RxFilterManager> filterManagerProvider,
      Provider<RxLocationManager> locationManagerProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<YCategoryManager> categoryManagerProvider,
      Provider<PresetFilterManager> presetFilterManagerProvider) {
    // Only stores the providers; none of them is called until get().
    return new FilterCreator_Factory(applicationProvider, filterManagerProvider, locationManagerProvider, categoryInteractorProvider, categoryManagerProvider, presetFilterManagerProvider);
  }

  public static FilterCreator newInstance(Application application,
      RxFilterManager filterManager, RxLocationManager locationManager,
      CategoryInteractor categoryInteractor, YCategoryManager categoryManager,
      PresetFilterManager presetFilterManager) {
    // Takes dependencies that are already resolved and calls no provider.
    return new FilterCreator(application, filterManager, locationManager, categoryInteractor, categoryManager, presetFilterManager);
  }
}
