/*
 * Provides the main navigation reducer, which NavigatorModule's singleton instance builds from the
 * RxFilterManager the stored provider returns. get resolves the filter manager afresh on each
 * call, and a null reducer from the module is rejected with an exception. The app-start scope name
 * is recorded, yet this class keeps no instance, so repeated get calls build new reducers.
 */
package com.selmetec.youla.main.navigation;

import com.selmetec.youla.filters.api.data.RxFilterManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.scope.AppStartScope")
@QualifierMetadata
@DaggerGenerated
public final class NavigatorModule_ProvideMainNavigationReducerFactory implements Factory<MainNavigationReducer> {
  private final Provider<RxFilterManager> filterManagerProvider;

  private NavigatorModule_ProvideMainNavigationReducerFactory(
      Provider<RxFilterManager> filterManagerProvider) {
    this.filterManagerProvider = filterManagerProvider;
  }

  @Override
  public MainNavigationReducer get() {
    return provideMainNavigationReducer(filterManagerProvider.get());
  }

  public static NavigatorModule_ProvideMainNavigationReducerFactory create(
      Provider<RxFilterManager> filterManagerProvider) {
    return new NavigatorModule_ProvideMainNavigationReducerFactory(filterManagerProvider);
  }

  public static MainNavigationReducer provideMainNavigationReducer(
      RxFilterManager filterManager) {
    return Preconditions.checkNotNullFromProvides(NavigatorModule.INSTANCE.provideMainNavigationReducer(filterManager));
  }
}
