/*
 * Provides a KeyConfig by giving the Application taken from its provider to
 * FeedModule.provideKeyConfigCategorySearch, with a null result rejected.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.feed.contract.KeyConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideKeyConfigCategorySearchFactory implements Factory<KeyConfig> {
  private final FeedModule module;

  private final Provider<Application> appProvider;

  public FeedModule_ProvideKeyConfigCategorySearchFactory(FeedModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  /**
   * The Application is read from appProvider at call time, and each call invokes the module method
   * anew, as no result is stored.
   */
  @Override
  public KeyConfig get() {
    return provideKeyConfigCategorySearch(module, appProvider.get());
  }

  public static FeedModule_ProvideKeyConfigCategorySearchFactory create(FeedModule module,
      Provider<Application> appProvider) {
    return new FeedModule_ProvideKeyConfigCategorySearchFactory(module, appProvider);
  }

  /**
   * A null return from the module is turned into a NullPointerException carrying the given
   * message.
   */
  public static KeyConfig provideKeyConfigCategorySearch(FeedModule instance, Application app) {
    return Preconditions.checkNotNull(instance.provideKeyConfigCategorySearch(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
