/*
 * Produces the main navigation container from a MainNavigationReducer. get resolves the reducer,
 * passes it to NavigatorModule's singleton instance and rejects a null result. With the reducer
 * and owner factories it forms a chain from filter manager to reducer to container to owner, and
 * the main router factory also takes each of these pieces directly. The app-start scope is
 * recorded but not applied within this class.
 */
package com.selmetec.youla.main.navigation;

import com.selmetec.youla.navigation.NavigationContainer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.scope.AppStartScope")
@QualifierMetadata("com.selmetec.youla.main.navigation.MainNavigator")
@DaggerGenerated
public final class NavigatorModule_ProvideNavigatorFactory implements Factory<NavigationContainer<?>> {
  private final Provider<MainNavigationReducer> mainNavigationReducerProvider;

  private NavigatorModule_ProvideNavigatorFactory(
      Provider<MainNavigationReducer> mainNavigationReducerProvider) {
    this.mainNavigationReducerProvider = mainNavigationReducerProvider;
  }

  @Override
  public NavigationContainer<?> get() {
    return provideNavigator(mainNavigationReducerProvider.get());
  }

  public static NavigatorModule_ProvideNavigatorFactory create(
      Provider<MainNavigationReducer> mainNavigationReducerProvider) {
    return new NavigatorModule_ProvideNavigatorFactory(mainNavigationReducerProvider);
  }

  public static NavigationContainer<?> provideNavigator(MainNavigationReducer reducer) {
    return Preconditions.checkNotNullFromProvides(NavigatorModule.INSTANCE.provideNavigator(reducer));
  }
}
