/*
 * Dagger factory that builds a FilterCreator from four dependencies, each read from its own
 * provider: an Android Context, an RxFilterManager, an RxLocationManager and a CategoryInteractor.
 * create() or the constructor stores the providers. Each get() then reads all four providers and
 * passes the results to newInstance, which calls the FilterCreator constructor, so every get()
 * returns a new FilterCreator.
 */
package com.selmetec.youla.filters;

import android.content.Context;

import com.selmetec.youla.filters.api.data.RxFilterManager;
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
  private final Provider<Context> contextProvider;

  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private final Provider<RxLocationManager> locationManagerProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  public FilterCreator_Factory(Provider<Context> contextProvider,
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<RxLocationManager> locationManagerProvider,
      Provider<CategoryInteractor> categoryInteractorProvider) {
    this.contextProvider = contextProvider;
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
  }

  @Override
  public FilterCreator get() {
    // Providers are read in constructor-parameter order, and the values are passed in that order.
    // Reordering them here without changing newInstance would hand the wrong object to a parameter
    // of the same type, or fail to compile.
    return newInstance(contextProvider.get(), rxFilterManagerProvider.get(), locationManagerProvider.get(), categoryInteractorProvider.get());
  }

  /**
   * Static helper equal to calling the constructor; it does no caching, so each call returns a new
   * factory.
   */
  public static FilterCreator_Factory create(Provider<Context> contextProvider,
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<RxLocationManager> locationManagerProvider,
      Provider<CategoryInteractor> categoryInteractorProvider) {
    return new FilterCreator_Factory(contextProvider, rxFilterManagerProvider, locationManagerProvider, categoryInteractorProvider);
  }

  /**
   * Lets callers build a FilterCreator from ready instances without providers, for example in
   * tests or hand-written modules.
   */
  public static FilterCreator newInstance(Context context, RxFilterManager rxFilterManager,
      RxLocationManager locationManager, CategoryInteractor categoryInteractor) {
    return new FilterCreator(context, rxFilterManager, locationManager, categoryInteractor);
  }
}
