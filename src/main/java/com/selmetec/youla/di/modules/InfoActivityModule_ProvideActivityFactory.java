/*
 * Exposes the InfoActivity as a BaseActivity binding for Dagger, resolving the activity from its
 * provider on each get().
 */
package com.selmetec.youla.di.modules;

import javax.inject.Provider;

import com.selmetec.youla.activities.BaseActivity;
import com.selmetec.youla.activities.info.InfoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoActivityModule_ProvideActivityFactory implements Factory<BaseActivity> {
  private final InfoActivityModule module;

  private final Provider<InfoActivity> activityProvider;

  public InfoActivityModule_ProvideActivityFactory(InfoActivityModule module, Provider<InfoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public BaseActivity get() {
    return provideActivity(module, activityProvider.get());
  }

  public static InfoActivityModule_ProvideActivityFactory create(InfoActivityModule module, Provider<InfoActivity> activityProvider) {
    return new InfoActivityModule_ProvideActivityFactory(module, activityProvider);
  }

  /**
   * Calls the module's provideActivity with the activity, then returns the activity argument
   * itself, upcast to BaseActivity, not the module's return value.
   */
  public static BaseActivity provideActivity(InfoActivityModule instance, InfoActivity activity) {
    instance.provideActivity(activity);
    // The null check therefore applies to the resolved InfoActivity and throws a
    // NullPointerException if that provider yielded null.
    return Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
  }
}
