/*
 * Creates a KeyConfig by handing the Application from its provider to
 * FeedModule.provideKeyConfigMain and rejecting a null result.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.feed.contract.KeyConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideKeyConfigMainFactory implements Factory<KeyConfig> {
  private final FeedModule module;

  private final Provider<Application> appProvider;

  public FeedModule_ProvideKeyConfigMainFactory(FeedModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  /**
   * appProvider is queried on every call and the module method runs again each time; this factory
   * keeps no instance.
   */
  @Override
  public KeyConfig get() {
    return provideKeyConfigMain(module, appProvider.get());
  }

  public static FeedModule_ProvideKeyConfigMainFactory create(FeedModule module,
      Provider<Application> appProvider) {
    return new FeedModule_ProvideKeyConfigMainFactory(module, appProvider);
  }

  /**
   * checkNotNull throws NullPointerException with the given message if the module returns null.
   */
  public static KeyConfig provideKeyConfigMain(FeedModule instance, Application app) {
    return Preconditions.checkNotNull(instance.provideKeyConfigMain(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
