/*
 * Supplies a String bound as the store id, which StoreModule derives from the StoreActivity
 * returned by the provider. Each get() resolves the activity and asks the module again. A null id
 * throws NullPointerException.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.store.presentation.StoreActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvideStoreIdFactory implements Factory<String> {
  private final StoreModule module;

  /**
   * Supplies the activity that the module reads the id from; it is resolved on every get().
   */
  private final Provider<StoreActivity> activityProvider;

  public StoreModule_ProvideStoreIdFactory(StoreModule module,
      Provider<StoreActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideStoreId(module, activityProvider.get());
  }

  public static StoreModule_ProvideStoreIdFactory create(StoreModule module,
      Provider<StoreActivity> activityProvider) {
    return new StoreModule_ProvideStoreIdFactory(module, activityProvider);
  }

  public static String provideStoreId(StoreModule instance, StoreActivity activity) {
    // The id may not be null: a module that returns null makes get() throw here, at the moment the
    // id is requested, rather than leaving a null for later use.
    return Preconditions.checkNotNull(instance.provideStoreId(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
