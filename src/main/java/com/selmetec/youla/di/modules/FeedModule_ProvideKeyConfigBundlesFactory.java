/*
 * Supplies a KeyConfig by passing the Application from its provider to
 * FeedModule.provideKeyConfigBundles and refusing a null result.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.feed.contract.KeyConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideKeyConfigBundlesFactory implements Factory<KeyConfig> {
  private final FeedModule module;

  private final Provider<Application> appProvider;

  public FeedModule_ProvideKeyConfigBundlesFactory(FeedModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  /**
   * The Application is fetched from appProvider on every call, and the module method runs again
   * each time, since nothing is cached here.
   */
  @Override
  public KeyConfig get() {
    return provideKeyConfigBundles(module, appProvider.get());
  }

  public static FeedModule_ProvideKeyConfigBundlesFactory create(FeedModule module,
      Provider<Application> appProvider) {
    return new FeedModule_ProvideKeyConfigBundlesFactory(module, appProvider);
  }

  /**
   * Throws NullPointerException with the given message when the module returns null.
   */
  public static KeyConfig provideKeyConfigBundles(FeedModule instance, Application app) {
    return Preconditions.checkNotNull(instance.provideKeyConfigBundles(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
