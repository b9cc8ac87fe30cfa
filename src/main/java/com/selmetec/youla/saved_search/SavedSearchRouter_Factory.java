/*
 * Supplies SavedSearchRouter objects to the injection graph by pulling an AppRouter from its
 * provider on every get() call and wrapping it in a new router. create() binds the provider, and
 * newInstance() skips it for callers that already hold an AppRouter.
 */
package com.selmetec.youla.saved_search;

import com.selmetec.youla.presentation.router.AppRouter;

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
public final class SavedSearchRouter_Factory implements Factory<SavedSearchRouter> {
  private final Provider<AppRouter> routerProvider;

  private SavedSearchRouter_Factory(Provider<AppRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public SavedSearchRouter get() {
    // The provider is consulted at get() time, not when the factory is created.
    return newInstance(routerProvider.get());
  }

  public static SavedSearchRouter_Factory create(Provider<AppRouter> routerProvider) {
    return new SavedSearchRouter_Factory(routerProvider);
  }

  public static SavedSearchRouter newInstance(AppRouter router) {
    return new SavedSearchRouter(router);
  }
}
