/*
 * Exposes the AppInitActivity as a BaseActivity. get() resolves the activity from its provider and
 * returns that same object after calling the module's provideActivity.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.AppInitActivity;
import com.selmetec.youla.activities.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInitActivityModule_ProvideActivityFactory implements Factory<BaseActivity> {
  private final AppInitActivityModule module;

  private final Provider<AppInitActivity> appInitActivityProvider;

  public AppInitActivityModule_ProvideActivityFactory(
      AppInitActivityModule module,
      Provider<AppInitActivity> appInitActivityProvider) {
    this.module = module;
    this.appInitActivityProvider = appInitActivityProvider;
  }

  @Override
  public BaseActivity get() {
    return provideActivity(module, appInitActivityProvider.get());
  }

  public static AppInitActivityModule_ProvideActivityFactory create(
      AppInitActivityModule module,
      Provider<AppInitActivity> appInitActivityProvider) {
    return new AppInitActivityModule_ProvideActivityFactory(module, appInitActivityProvider);
  }

  public static BaseActivity provideActivity(AppInitActivityModule instance,
      AppInitActivity appInitActivity) {
    // The module method runs, but its return value is discarded. The result of this method is
    // always the appInitActivity argument itself.
    instance.provideActivity(appInitActivity);
    // The null check applies to the passed activity. A null from the provider therefore throws
    // NullPointerException here, after the module call has already run.
    return Preconditions.checkNotNull(appInitActivity, "Cannot return null from a non-@Nullable @Provides method");
  }
}
